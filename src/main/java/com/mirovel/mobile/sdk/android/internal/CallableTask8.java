/*
 * Packages one SessionManager.createRequest call as a Callable: the constructor captures the
 * target, method name, context, arguments and listener, and call() passes them through unchanged,
 * so the request runs only when the Callable is invoked. nextSampleTime separately caches a
 * SystemClock uptime reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class CallableTask8 implements Callable {
    public static int counter;
    public static int cachedTime;

    /**
     * Reads the clock on calls 0, 7475290, 14950580 and so on, and returns cachedTime on every
     * other call. The long uptime is truncated to int.
     */
    public static int nextSampleTime() {
        int sample;
        if (counter++ % 7475290 == 0) {
            sample = ((int) SystemClock.uptimeMillis());
            cachedTime = sample;
        } else {
            sample = cachedTime;
        }
        return sample;
    }

    private final SessionManager target;
    private final String methodName;
    private final StringTriple context;
    private final String[] arguments;
    private final EcPublicPoint listener;

    public CallableTask8(final SessionManager target, final String methodName, final StringTriple context, final String[] args, final EcPublicPoint listener) {
        this.target = target;
        this.methodName = methodName;
        this.context = context;
        this.arguments = args;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return SessionManager.createRequest(target, methodName, context, arguments, listener);
    }
}
