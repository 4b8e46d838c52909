/*
 * Returns the current thread's priority, but queries Thread only on call 0 and every 7173339th
 * call after it, handing back the stored value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CurrentPriorityProbe {
	public static int cachedPriority;
	public static int callCount;


	public static int readCurrentPriority() {
		int priority;
		if (callCount++ % 7173339 != 0) {
			return cachedPriority;
		} else {
			priority = Thread.currentThread().getPriority();
			cachedPriority = priority;

			return priority;
		}
	}
}
