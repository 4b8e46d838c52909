/*
 * Forwards build to CallAdapterFactory.createCall, passing the wrapped AppInfo and the request
 * spec, and offers a static, rarely refreshed reading of process CPU time.
 */
package com.mirovel.mobile.sdk.android.internal;

import request.ChallengeException;
import request.RequestSpec;

import handler.AppInfo;
import handler.ChallengeCallback;

class ProcessTimeBuilder implements AppInfo {

    public static int cpuTimeCallCount = 0;

    public static int cpuTimeCached = 0;

    private final AppInfo delegate;

    public ProcessTimeBuilder(AppInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public ChallengeCallback build(RequestSpec spec) throws ChallengeException {
        return CallAdapterFactory.createCall(delegate, spec);
    }

    /**
     * Calls Process.getElapsedCpuTime on call 0 and on every 7040762nd call after it. Other calls
     * return cpuTimeCached, and the long result is narrowed to int.
     */
    public static int getElapsedCpuTime() {
        int count = cpuTimeCallCount;
        int remainder = count % 7040762;
        cpuTimeCallCount = count + 1;
        if (remainder != 0) {
            return cpuTimeCached;
        }
        int elapsedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        cpuTimeCached = elapsedCpuTime;
        return elapsedCpuTime;
    }
}
