package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import org.bouncycastle.util.Arrays;

public final class FalsePayload extends SPHINCSKeyParameters {

	public final byte[] data;

	public FalsePayload(byte[] data, String message) {
		super(false, message);
		// Stores Arrays.clone's result, not necessarily the caller's array.
		this.data = Arrays.clone(data);
	}
}
