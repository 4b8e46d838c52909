/*
 * Returns SystemClock.elapsedRealtime cut to its low 32 bits, refreshing it on call 0 and every
 * 6341678th call after and returning the cached value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeProbe {
	public static int cachedElapsed;
	public static int callCount;


	public static int readElapsedRealtime() {
		int elapsed;
		if (callCount++ % 6341678 != 0) {
			return cachedElapsed;
		} else {
			elapsed = (int) SystemClock.elapsedRealtime();
			cachedElapsed = elapsed;

			return elapsed;
		}
	}
}
