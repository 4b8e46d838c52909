// Stands in for Bouncy Castle's KeyParser under its shrunk name: k reads a public key from the stream.
package w6;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public interface u_2 {
    AsymmetricKeyParameter k(ByteArrayInputStream stream) throws IOException;
}
