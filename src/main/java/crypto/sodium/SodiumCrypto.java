/*
 * Holds the loaded SodiumLibrary that CryptoBase's final methods call through; super(0) selects
 * the base constructor that does nothing.
 */
package crypto.sodium;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SodiumCrypto extends CryptoBase {

	public final SodiumLibrary sodium;

	public SodiumCrypto(SodiumLibrary sodium) {
		super(0);
		Charset charset = StandardCharsets.UTF_8;
		this.sodium = sodium;
	}

}
