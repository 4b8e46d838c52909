// Stand-in for Bouncy Castle's JcaPGPSecretKeyRingCollection under its shrunk name, over the real one.
package o7;

import java.io.IOException;
import java.io.InputStream;

import n7.A_2;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.jcajce.JcaPGPSecretKeyRingCollection;

public final class c_2 extends A_2 {
    public c_2(InputStream in) throws IOException, PGPException {
        super(new JcaPGPSecretKeyRingCollection(in));
    }
}
