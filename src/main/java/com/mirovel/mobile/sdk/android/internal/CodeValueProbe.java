/*
 * Caches the int returned by i_2.e for one fixed argument, re-calling it only when the call
 * counter is a multiple of 6810904, so the first call always computes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class CodeValueProbe {
    public static int cachedCodeValue = 0;
    public static int callCounter = 0;

    public static int getCodeValue() {
        int currentCall = callCounter;
        int refreshCheck = currentCall % 6810904;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedCodeValue;
        }
        cachedCodeValue = i_2.e(806009747);
        return cachedCodeValue;
    }
}
