// Stand-in for BouncyCastle's ECDomainParameters under a renamed name, whose curve is read as a
// field and hands on to the library's ECCurve.
package cryptoparams;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;

public class CurveDomain extends ECDomainParameters {
    public final Curve curve;

    public CurveDomain(X9ECParameters parameters) {
        super(parameters);
        this.curve = new Curve(parameters.getCurve());
    }

    /** The curve, by the names its callers use. */
    public static final class Curve {
        private final ECCurve curve;

        Curve(ECCurve curve) {
            this.curve = curve;
        }

        public int fieldSize() {
            return curve.getFieldSize();
        }

        public ECPoint decodePoint(byte[] encoded) {
            return curve.decodePoint(encoded);
        }
    }
}
