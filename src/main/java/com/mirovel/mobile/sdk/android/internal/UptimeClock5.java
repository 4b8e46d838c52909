package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeClock5 {
	public static int callCounter;
	public static int cachedUptime;

	// Refreshes the cached uptime only once every 7905613 calls.
	public static int nextUptime() {
		int remainder = callCounter % 7905613;
		callCounter++;
		// uptimeMillis() returns a long, and the int cast wraps after 2^31 ms, about 24.8 days of
		// uptime.
		cachedUptime = remainder == 0 ? (int) SystemClock.uptimeMillis() : cachedUptime;
		return cachedUptime;
	}
}
