/*
 * Builds an app-info string by joining the app identifier, the platform and either a transaction
 * id from SignatureData or the device name, then a token suffix read once at construction. Every
 * call also rewrites the static nextState and lastState fields, which all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import y3.ApiConfig;

public class AppInfoBuilder {
    private final ApiConfig platformInfo;
    private final SignatureData deviceSource;
    private final String suffix;
    public static int callCount = 0;
    public static int cachedThreadId = 0;

    private static int nextState = 1;
    private static int lastState;

    public AppInfoBuilder(final ApiConfig platformInfo,
                          final SignatureData deviceSource,
                          final TokenSupplier tokenSource) {
        this.platformInfo = platformInfo;
        this.deviceSource = deviceSource;
        // blockingGet() runs in the constructor, so the suffix is read once here and reused by
        // both getters.
        this.suffix = (String) tokenSource.getToken().blockingGet();
    }

    // Refreshes the cached thread id once every 5897951 calls.
    public static int getCallerThreadId() {
        // callCount starts at 0 and 0 % 5897951 == 0, so the first call reads the id. Calls 1 to
        // 5897950 return the cached value, and call 5897951 reads it again.
        return callCount++ % 5897951 != 0 ? cachedThreadId : (cachedThreadId = (int) Thread.currentThread().getId());
    }

    private String readDeviceId() {
        int state = lastState;
        nextState = ((state ^ 0x51) + ((state & 0x51) << 1)) % 128;
        String result = deviceSource.getTransactionId();
        int current = lastState;
        nextState = ((current & 5) + (current | 5)) % 128;
        return result;
    }

    public String getAppInfo() {
        // The parts are joined with no separator, so "app", "android", "tx1" and "tok" give
        // "appandroidtx1tok". Java string concatenation turns a null part into "null".
        String result = platformInfo.getAppIdentifier() + platformInfo.getAppPlatform() + readDeviceId() + suffix;
        int state = nextState;
        int low = state & 0x19;
        int mixed = ((state | 0x19) & ~low) - ~-(-(low << 1)) - 1;
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Deprecated
    public String getAppInfoWithDeviceName() {
        // Same layout as getAppInfo, with the device name in place of the transaction id.
        String result = platformInfo.getAppIdentifier() + platformInfo.getAppPlatform() + platformInfo.getDeviceName() + suffix;
        int state = lastState;
        nextState = (((state | 0xd) << 1) - (state ^ 0xd)) % 128;
        return result;
    }

}
