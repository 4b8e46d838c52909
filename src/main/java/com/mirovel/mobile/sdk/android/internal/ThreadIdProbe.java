/*
 * Returns Process.myTid, querying it on the first call and every 5322604th call, and the cached
 * value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class ThreadIdProbe {
	public static int callCount;
	public static int cachedTid;


	public static int readTid() {
		int tid;
		if (callCount++ % 5322604 != 0) {
			return cachedTid;
		} else {
			tid = Process.myTid();
			cachedTid = tid;

			return tid;
		}
	}
}
