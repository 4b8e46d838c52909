package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class BooleanResultMapper4 implements Function {

    private final SigningTransaction owner;

    public BooleanResultMapper4(SigningTransaction owner) {
        this.owner = owner;
    }


    @Override
    public Object apply(Object isFederated) {
        return AuthenticatorRegistrationHandler.resolveRegistration(this.owner, (Boolean)isFederated);
    }

    public static int startUptime;

    public static int callCounter;

    // Returns the cached process start uptime, refreshed only when the call counter is a multiple of the modulus.
    public static int getStartUptime() {
        int count = callCounter;
        int remainder = count % 5007086;
        callCounter = count + 1;
        if(remainder != 0) {
            return startUptime;
        }
        return startUptime = (int) android.os.Process.getStartUptimeMillis();
    }

}
