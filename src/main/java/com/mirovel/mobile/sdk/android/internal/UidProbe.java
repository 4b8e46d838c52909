/*
 * Returns Process.myUid, queried on the first call and every 7400938th call and cached otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class UidProbe {
	public static int callCount;
	public static int cachedUid;


	public static int readUid() {
		int uid;
		if (callCount++ % 7400938 != 0) {
			return cachedUid;
		} else {
			uid = Process.myUid();
			cachedUid = uid;

			return uid;
		}
	}
}
