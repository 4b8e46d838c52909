package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMapper6 implements Function {
    public static int pid;
    public static int pidCounter;
    private final MobileAuthDenyRequest errorHandler;

    public ErrorMapper6(MobileAuthDenyRequest mobileAuthDenyRequest) {
        this.errorHandler = mobileAuthDenyRequest;
    }

    // Refreshes the cached process id once every 8072047 calls.
    public static int getDuration() {
        int i = pidCounter;
        int i2 = i % 8072047;
        pidCounter = i + 1;
        if (i2 != 0) {
            return pid;
        }
        return pid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object obj) {
        return MobileAuthDenyRequest.toErrorSingle(this.errorHandler, (Throwable) obj);
    }
}
