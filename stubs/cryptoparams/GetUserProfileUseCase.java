// Stand-in for BouncyCastle's ECPublicKeyParameters under a renamed name: a point on the domain's
// curve, as a public key.
package cryptoparams;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class GetUserProfileUseCase extends ECPublicKeyParameters implements AsymmetricKey {
    public GetUserProfileUseCase(ECPoint point, CurveDomain domain) {
        super(point, domain);
    }
}
