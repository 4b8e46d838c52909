/*
 * Returns Process.getStartElapsedRealtime truncated to an int, reading it on call 0 and each
 * 5470614th call after and returning the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class StartTimeProbe {
	public static int callCount;
	public static int cachedStartTime;


	public static int readStartElapsedRealtime() {
		int startTime;
		if (callCount++ % 5470614 != 0) {
			return cachedStartTime;
		} else {
			startTime = (int) Process.getStartElapsedRealtime();
			cachedStartTime = startTime;

			return startTime;
		}
	}
}
