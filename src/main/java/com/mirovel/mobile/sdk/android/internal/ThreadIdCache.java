package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache
{
	public static int callCount;
	public static int cachedThreadId;

	// Refreshes the cached value only once every 6261176 calls.
	public static int getThreadId() {
		int cycle = callCount % 6261176;
		++callCount;
		if(cycle != 0)
			return cachedThreadId;
		return cachedThreadId = (int)Thread.currentThread().getId();
	}
}
