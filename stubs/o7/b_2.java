// Stand-in for Bouncy Castle's JcaPGPPublicKeyRingCollection under its shrunk name, over the real one.
package o7;

import java.io.IOException;
import java.io.InputStream;

import n7.x_2;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.jcajce.JcaPGPPublicKeyRingCollection;

public final class b_2 extends x_2 {
    public b_2(InputStream in) throws IOException, PGPException {
        super(new JcaPGPPublicKeyRingCollection(in));
    }
}
