/*
 * Wraps a byte copy in SPHINCS key parameters whose private flag is true, passing message as the
 * tree digest.
 */
package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import org.bouncycastle.util.Arrays;

public final class TruePayload extends SPHINCSKeyParameters {

	public final byte[] data;

	public TruePayload(byte[] data, String message) {
		super(true, message);
		// Stores Arrays.clone's result, so later writes to the caller's array leave data
		// unchanged.
		this.data = Arrays.clone(data);
	}
}
