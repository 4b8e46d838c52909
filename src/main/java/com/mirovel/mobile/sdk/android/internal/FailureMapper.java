/*
 * Adapts ConfigHolder.ErrorRecoveryFunction to an RxJava Function by passing each incoming
 * Throwable to callRecover together with the wrapped target.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class FailureMapper implements Function {

    public static int callCount = 0;

    public static int cachedStartElapsedRealtime;

    private final ConfigHolder.ErrorRecoveryFunction target;

    public FailureMapper(ConfigHolder.ErrorRecoveryFunction target) {
        this.target = target;
    }

    /**
     * Reads the process start time on call 0 and on each 8945373rd call after it. Other calls
     * return the cached int.
     */
    public static int getStartElapsedRealtime() {
        return callCount++ % 8945373 != 0 ? cachedStartElapsedRealtime : (cachedStartElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public Object apply(Object o) {
        return ConfigHolder.ErrorRecoveryFunction.callRecover(target, (Throwable) o);
    }
}
