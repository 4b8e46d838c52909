/*
 * Rx consumer that ignores the emitted value and completes registration for the stored
 * ErrorStrings, passing null as the second argument; a static helper caches the process id.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

import errors.ErrorStrings;

class ResultConsumer5 implements Consumer {

    private final ErrorStrings user;

    public ResultConsumer5(final ErrorStrings user) {
        this.user = user;
    }

    public static int callCounter = 0;
    public static int cachedPid = 0;
    private static final int CALL_FREQUENCY = 5696649;

    public static int getProcessId() {
        ResultConsumer5.callCounter++;
        // The remainder is zero only on calls 1, 5696650, 11393299 and so on, so only those call
        // Process.myPid(); every other call returns cachedPid, which is 0 before the first call.
        final int callCounterRemainder = (ResultConsumer5.callCounter - 1) % ResultConsumer5.CALL_FREQUENCY;
        if (callCounterRemainder != 0) {
            return ResultConsumer5.cachedPid;
        }
        ResultConsumer5.cachedPid = android.os.Process.myPid();
        return ResultConsumer5.cachedPid;
    }

    @Override
    public void accept(Object o) {
        RegistrationHandler.completeRegistration(user, null);
    }
}
