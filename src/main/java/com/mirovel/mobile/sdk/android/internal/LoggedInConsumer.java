/*
 * Implements an RxJava Consumer that RequestExecutor subscribes as the success handler of its
 * request chain. Each accepted value goes through handleResult, which ignores the Boolean and
 * passes the stored tag and callback to the owning executor's scheduler via
 * RequestExecutor.access$getScheduler. getProcessId separately caches the process id and re-reads
 * it only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackD;

import io.reactivex.rxjava3.functions.Consumer;

final class LoggedInConsumer<T> implements Consumer {

    public static int pidCache;
    public static int pidCounter;
    // Counters that only steer control flow.
    private static int flowState;
    private static int flowStep = 1;
    private RequestExecutor owner;
    private String tag;
    private ErrorOnlyCallbackD callback;

    public LoggedInConsumer(RequestExecutor owner, String tag, ErrorOnlyCallbackD callback) {
        this.owner = owner;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Re-reads the pid when the call count is a multiple of 9822829: the first call (count 0)
     * fetches it, the next 9822828 calls return pidCache, and call 9822830 fetches again.
     */
    public static int getProcessId() {
        int count = pidCounter;
        int remainder = count % 9822829;
        pidCounter = count + 1;
        if (remainder != 0) {
            return pidCache;
        }
        return pidCache = android.os.Process.myPid();
    }

    @Override
    public void accept(Object isDeviceLoggedIn) {
        int state = flowState;
        // XOR plus shifted common bits is plain addition, so next is flowState + 37.
        int next = (state ^ 0x25) + ((state & 0x25) << 1);
        flowStep = next % 128;
        int parity = next % 2;
        handleResult((Boolean) isDeviceLoggedIn);
        if (parity == 0) {
            int unused = 68 / 0;
        }
        int current = flowState;
        int flipped = current ^ 0xf;
        int carry = (current & 0xf) << 1;
        flowStep = ((flipped & carry) + (carry | flipped)) % 128;
    }

    public final void handleResult(Boolean isDeviceLoggedIn) {
        int step = flowStep;
        // ((a | b) << 1) - (a ^ b) equals a + b, giving (flowStep + 33) % 128.
        flowState = (((step | 0x21) << 1) - (step ^ 0x21)) % 128;
        // Goes through the static accessor because scheduler is private to RequestExecutor;
        // profileId and the caller's callback are handed on unchanged.
        RequestExecutor.access$getScheduler(owner).execute(tag, callback);
        int next = flowStep + 75;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 17 / 0;
        }
    }
}
