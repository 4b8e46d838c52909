/*
 * An IOException subtype whose only added code is a static accessor caching i_2.e(2038267848),
 * refreshed when the call counter is a multiple of 5744242.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import java.io.IOException;

public final class SdkIoException extends IOException {
    public static int sCallCount = 0;
    public static int sErrorCode = 0;

    // Refreshes the cached code only once every 5744242 calls.
    public static int getErrorCode() {
        int count = sCallCount;
        int remainder = count % 5744242;
        sCallCount = count + 1;
        if (remainder != 0) {
            return sErrorCode;
        }
        return sErrorCode = i_2.e(2038267848);
    }
}
