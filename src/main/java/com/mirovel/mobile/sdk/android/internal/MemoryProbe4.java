/*
 * Returns Runtime.totalMemory as an int, reading it on call 0 and each 5085800th call after that
 * and returning the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe4 {
	public static int callCount;
	public static int totalMemory;


	public static int readTotalMemory() {
		int memory;
		if (callCount++ % 5085800 != 0) {
			return totalMemory;
		} else {
			memory = (int) Runtime.getRuntime().totalMemory();
			totalMemory = memory;

			return memory;
		}
	}
}
