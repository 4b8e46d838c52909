/*
 * Binds the native methods of Sodium and of this class to libsodium through JNA, then calls
 * sodium_init. It fails only on -1, since a return of 1 means the library was already initialised.
 */
package crypto.sodium;

import com.goterl.lazysodium.Sodium;
import com.sun.jna.Native;

public class SodiumLibrary extends Sodium {

	public SodiumLibrary() {
		super();

		Native.register(Sodium.class, "sodium");
		Native.register(SodiumLibrary.class, "sodium");

		if (sodium_init() == -1) {
			throw new IllegalStateException("Sodium library could not be initialised properly.");
		}
	}

}
