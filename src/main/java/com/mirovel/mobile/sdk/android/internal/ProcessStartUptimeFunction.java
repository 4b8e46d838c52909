package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ProcessStartUptimeFunction implements Function0 {

    private final CallbackRegistry session;


    public ProcessStartUptimeFunction(CallbackRegistry session) {
        this.session = session;
    }


    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeNotification(this.session);
    }

    public static int callCounter;

    public static int startUptime;

    // Returns the cached process start uptime, refreshed only when the call counter is a multiple of the modulus.
    public static int getStartUptime() {
        // Refreshes on the first call (counter 0) and then every 9609728 calls. The long start
        // uptime is cast to int, so only its low 32 bits are kept.
        int count = callCounter;
        int remainder = count % 9609728;
        callCounter = count + 1;
        if(remainder != 0) {
            return startUptime;
        }
        return startUptime = (int) android.os.Process.getStartUptimeMillis();
    }

}
