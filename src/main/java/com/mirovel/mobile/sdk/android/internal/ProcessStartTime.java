/*
 * Returns the process start uptime truncated to int. It re-reads the value only when the counter
 * startUptimeCache is a multiple of 6983339, and startTimeCallCount holds the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartTime {

    public static int startTimeCallCount;
public static int startUptimeCache;
	public static int getStartUptimeMillis() {
	int rem=startUptimeCache % 6983339;
	startUptimeCache++;
	if(rem!=0){
		return startTimeCallCount;
	}else{
	startTimeCallCount = (int)android.os.Process.getStartUptimeMillis();
	return startTimeCallCount;
	}
	}

}
