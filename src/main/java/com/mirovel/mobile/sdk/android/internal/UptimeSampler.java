package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeSampler
{
	public static int callCount;
	public static int cachedElapsed;

	// Refreshes the cached value only once every 6127803 calls.
	public static int getUptime() {
		int ranAt = callCount % 6127803;
		++callCount;
		if(ranAt != 0)
			return cachedElapsed;
		return cachedElapsed = (int)SystemClock.elapsedRealtime();
	}
}
