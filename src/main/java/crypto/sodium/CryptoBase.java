/*
 * Wraps libsodium HMAC-SHA256 and detached signature verification. Each method rejects a length
 * outside 0 to message.length and turns a zero native return into true. Both reach the library
 * through the sodium field of SodiumCrypto, so they work only on that subclass.
 */
package crypto.sodium;

import app.bridge.HashCombiner;

import util.IntMixer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CryptoBase {

	/**
	 * Uppercase hex lookup indexed by a nibble value from 0 to 15, so 10 gives 'A' and 15 gives
	 * 'F'.
	 */
	public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public CryptoBase() {
		Charset charset = StandardCharsets.UTF_8;
	}

	public CryptoBase(int ignored) {
	}

	public final boolean hmacSha256(byte[] out, byte[] message, long inLen, byte[] key) {
		if (inLen < 0 || inLen > message.length) {
			throw new IllegalArgumentException(HashCombiner.concat(inLen, "inLen out of bounds: "));
		}
		int result = ((SodiumCrypto) this).sodium.crypto_auth_hmacsha256(out, message, inLen, key);
		return (result == 0 ? true : false);
	}

	public final boolean verifySignature(byte[] signature, byte[] message, byte[] publicKey, int messageLen) {
		if (messageLen < 0 || messageLen > message.length) {
			throw new IllegalArgumentException(IntMixer.concat(messageLen, "messageLen out of bounds: "));
		}
		int result = ((SodiumCrypto) this).sodium.crypto_sign_verify_detached(signature, message, messageLen, publicKey);
		return (result == 0 ? true : false);
	}
}
