/*
 * Checks SodiumCrypto against Bouncy Castle and the JDK. An Ed25519 signature made over the first
 * 7 bytes must verify only when 7 is the length given. The HMAC-SHA256 written into out must equal
 * javax.crypto's Mac over the same key and data. A length past the end of the message must be
 * rejected with IllegalArgumentException.
 */
package crypto.sodium;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SodiumCryptoTest {
    private final SodiumCrypto sodium = new SodiumCrypto(new SodiumLibrary());
    private final byte[] message = "message and trailer".getBytes(StandardCharsets.UTF_8);

    @Test
    public void detachedSignatureVerifiesOverGivenLength() {
        Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(new byte[32]);
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, key);
        // Signs only the word message, the first 7 of the 19 bytes.
        signer.update(message, 0, 7);
        byte[] signature = signer.generateSignature();
        byte[] publicKey = key.generatePublicKey().getEncoded();
        assertTrue(sodium.verifySignature(signature, message, publicKey, 7));
        // Checked over all 19 bytes, the same signature fails, so the length argument bounds what
        // is verified.
        assertFalse(sodium.verifySignature(signature, message, publicKey, message.length));
    }

    @Test
    public void hmacSha256MatchesJavaAndRejectsBadLength() throws Exception {
        byte[] key = new byte[32];
        byte[] out = new byte[32];
        assertTrue(sodium.hmacSha256(out, message, message.length, key));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        assertArrayEquals(mac.doFinal(message), out);
        try {
            sodium.hmacSha256(out, message, message.length + 1, key);
            // Reached only if no exception was thrown; the expected IllegalArgumentException is
            // swallowed below.
            throw new AssertionError("accepted a length past the message");
        } catch (IllegalArgumentException expected) {
        }
    }
}
