/*
 * Caches IntMixer.mix of a fixed argument, recomputing it on the first call and then on every
 * 8301623rd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class HashProbe {
	public static int callCount;
	public static int cachedHash;


	public static int readHash() {
		int size;
		if (callCount++ % 8301623 != 0) {
			return cachedHash;
		} else {
			size = IntMixer.mix(1471302277);
			cachedHash = size;

			return size;
		}
	}
}
