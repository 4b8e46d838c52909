/*
 * Returns Process.myPid, querying it on the first call and every 5315118th call, and the stored
 * value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class PidProbe {
	public static int callCount;
	public static int cachedPid;


	public static int readPid() {
		int pid;
		if (callCount++ % 5315118 != 0) {
			return cachedPid;
		} else {
			pid = Process.myPid();
			cachedPid = pid;

			return pid;
		}
	}
}
