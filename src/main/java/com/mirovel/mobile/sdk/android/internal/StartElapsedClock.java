package com.mirovel.mobile.sdk.android.internal;

public class StartElapsedClock {

    public static int callCounter;

    public static int startElapsed;

    // Returns the cached process start elapsed time, refreshed only when the call counter is a multiple of the modulus.
    public static int getStartElapsedRealtime() {
        // Refreshes on the first call and then every 6431703 calls. The long value is narrowed to
        // int.
        int count = callCounter;
        int remainder = count % 6431703;
        callCounter = count + 1;
        if(remainder != 0) {
            return startElapsed;
        }
        return startElapsed = (int)android.os.Process.getStartElapsedRealtime();
    }

}
