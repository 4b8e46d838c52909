/*
 * A UriResolver backed by android.net.Uri: parseUri calls Uri.parse and appendPath calls
 * Uri.withAppendedPath, each first updating state2 from state1 modulo 128; elapsedCpuTime caches
 * the process CPU time, re-reading it only every 6928200th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

public class UriBuilder implements UriResolver {

    public static int cachedCpuTime;
    private static int state1 = 1;
    public static int callCount;
    private static int state2;

    @Override
    public Uri parseUri(String rawUri) {
        // (flag0 & 13) + (flag0 | 13) equals flag0 + 13, so state1 = 1 gives checkOdd = 14 and
        // state2 = 14.
        int flag0 = state1;
        int temp1 = flag0 & 13;
        int temp2 = flag0 | 13;
        int checkOdd = temp1 + temp2;
        state2 = checkOdd % 128;

        boolean isOdd = checkOdd % 2 != 0;
        if (isOdd) {
            Uri out = Uri.parse(rawUri);
            throw null;
        }

        return Uri.parse(rawUri);
    }

    @Override
    public Uri appendPath(Uri base, String segment) {
        int flag = state1;

        // join is flag | 13 and bits is flag & 13; their carry-style sum equals flag + 13, the
        // same update as parseUri.
        int join = (flag & 13) | (flag ^ 13);
        int bits = flag & 13;

        state2 = ((bits ^ join) + ((join & bits) << 1)) % 128;

        Uri result = Uri.withAppendedPath(base, segment);

        int next = state1;
        // mixed + carry equals next + 45, so state1 = 1 leaves state2 = 46 after the append.
        int mixed = next ^ 45;
        int carry = -(-((next & 45) << 1));
        state2 = ((mixed & carry) + (carry | mixed)) % 128;
        return result;
    }

    /**
     * Reads Process.getElapsedCpuTime, a long in milliseconds truncated to int, on the first call
     * and then every 6928200th call; other calls return the cached value.
     */
    public static int elapsedCpuTime() {

        int count = callCount;
        int mod = count % 6928200;
        int next = count + 1;
        callCount = next;

        if (mod == 0) {
            cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
            return cachedCpuTime;
        }

        return cachedCpuTime;
    }
}
