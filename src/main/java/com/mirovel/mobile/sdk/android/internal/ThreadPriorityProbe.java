/*
 * Returns the current thread's priority, reading it on call 0 and every 9772729th call after, and
 * the stored value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityProbe {
	public static int callCount;
	public static int cachedPriority;


	public static int readThreadPriority() {
		int priority;
		if (callCount++ % 9772729 != 0) {
			return cachedPriority;
		} else {
			priority = Thread.currentThread().getPriority();
			cachedPriority = priority;

			return priority;
		}
	}
}
