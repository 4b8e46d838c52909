package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache
{
	public static int callCount;
	public static int cachedFreeMemory;

	// Refreshes the cached value only once every 8118201 calls.
	public static int getFreeMemory() {
		int ranAt = callCount % 8118201;
		++callCount;
		if(ranAt != 0)
			return cachedFreeMemory;
		return cachedFreeMemory = (int)Runtime.getRuntime().freeMemory();
	}
}
