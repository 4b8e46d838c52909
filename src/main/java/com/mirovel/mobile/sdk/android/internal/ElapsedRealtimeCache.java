/*
 * Caches SystemClock.elapsedRealtime, truncated to int, in shared statics: the first call reads
 * the clock and later calls reuse the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeCache
{
	public static int callCount;
	public static int cachedElapsed;

	// Refreshes the cached value only once every 7936985 calls.
	public static int getElapsedRealtime() {
		int ranAt = callCount % 7936985;
		++callCount;
		if(ranAt != 0)
			return cachedElapsed;
		return cachedElapsed = (int)SystemClock.elapsedRealtime();
	}
}
