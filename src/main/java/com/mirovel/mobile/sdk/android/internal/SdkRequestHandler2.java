/*
 * Sends a key enrollment request. requestData packs this instance, the Utf8ByteString and the
 * public key into an array and calls dispatch, where M_2.g, fed with TickSource readings, picks
 * the branch. One branch returns the stored ErrorMapper15; the other runs executeRequest. The
 * static sFlag and sStateIndex are each written by one branch and read by the other.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.g_2;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;

public final class SdkRequestHandler2 {
    public static int sCallCount = 0;
    private static int sFlag = 1;
    private static int sStateIndex;
    public static int sTimestamp = 0;
    private final EnrollmentApi clientConfig;
    private final UserProfile repository;
    private final ErrorMapper15 handler;

    public SdkRequestHandler2(EnrollmentApi clientConfig, UserProfile repository, ErrorMapper15 handler) {
        this.clientConfig = clientConfig;
        this.repository = repository;
        this.handler = handler;
    }

    public static final ErrorMapper15 getHandler(SdkRequestHandler2 sdkRequestHandler2) {
        Object[] args = {sdkRequestHandler2};
        int mask = TickSource.value();
        int bias = TickSource.readCpuTime();
        int salt = SaltSource.nextMaxThreads();
        // Only the instance is passed in args, so this depends on dispatch taking the handler
        // branch, which reads only args[0]. executeRequest also reads args[1] and args[2].
        return (ErrorMapper15) dispatch(TickSource.readCpuTime(), salt, 1842544236, args, mask, -1842544236, bias);
    }

    private static Object executeRequest(Object[] args) {
        SdkRequestHandler2 sdkRequestHandler2 = (SdkRequestHandler2) args[0];
        Utf8ByteString registrationCallback = (Utf8ByteString) args[1];
        String publicKey = (String) args[2];
        String describe = sdkRequestHandler2.repository.describe(registrationCallback);
        // UserProfile.describe turns the callback into the string sent to enrollKeys. The result
        // is wrapped in D_2 and passed through l with an EnrollmentErrorMapper bound to this
        // instance.
        g_2 resumed = new D_2<>(sdkRequestHandler2.clientConfig.enrollKeys(describe, new PublicKeyHolder2(publicKey))).l(new EnrollmentErrorMapper<>(sdkRequestHandler2));
        int flag = sFlag;
        int flagAnd = flag & 0x35;
        int flagOr = flag | 0x35;
        // Because (a & b) + (a | b) equals a + b, sum is sFlag + 0x35. With sFlag at 1 it is 54,
        // so sStateIndex becomes 54 and the even sum returns resumed.
        int sum = (flagAnd & flagOr) + (flagOr | flagAnd);
        sStateIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return resumed;
    }

    // Refreshes the cached uptime only once every 9897733 calls.
    public static int getUptime() {
        int count = sCallCount;
        int remainder = count % 9897733;
        sCallCount = count + 1;
        if (remainder != 0) {
            return sTimestamp;
        }
        // The cast keeps only the low 32 bits of the uptime.
        return sTimestamp = (int) SystemClock.uptimeMillis();
    }

    // Returns the handler or runs the request, depending on the key values passed in.
    public static Object dispatch(int seed, int salt, int key, Object[] args, int mask, int keyOffset, int bias) {
        // keyMaskOr, invertedUnion and keyMaskAnd are bitwise mixes of mask, key and keyOffset.
        // With seed, salt and bias they feed M_2.t and M_2.g, and only a result of 1 from M_2.g
        // selects executeRequest.
        int keyMaskOr = ~(~mask | key) | keyOffset;
        int invertedOffset = ~keyOffset;
        int invertedUnion = ~(invertedOffset | key) | ~(invertedOffset | mask) | ~(key | mask);
        int keyMaskAnd = ~(mask | ~key) | invertedOffset;
        int mixed = M_2.t(seed, 111092868, -2137991558 * salt + (keyOffset + key + bias));
        if (M_2.g(mixed, -1529348096,
                seed * -746069772 + (salt * 1951436498 + (bias * -1469268067
                + (keyMaskAnd * 362 + (invertedUnion * -362 + (keyMaskOr * -362 + (key * -1469268429 + (keyOffset * -1469267343 + 1003592187))))))),
                1762131968,
                -591921152 * mixed + (-1807745024 * seed + (-1247805440 * salt + (-1290797056 * bias + (-1717982222 * keyMaskAnd
                + (1717982222 * invertedUnion + (keyMaskOr * 1717982222 + (427185167 * key + (-431794203 * keyOffset - 566755328))))))))) != 1) {
            SdkRequestHandler2 sdkRequestHandler2 = (SdkRequestHandler2) args[0];
            int state = sStateIndex;
            sFlag = ((state & 0x43) + (state | 0x43)) % 128;
            ErrorMapper15 handler = sdkRequestHandler2.handler;
            int sum = (state & 2) + (state | 2);
            // ~sum + (sum << 1) equals sum - 1, so sFlag ends as (sStateIndex + 1) % 128. That is
            // 1 from the initial 0, or 55 after executeRequest has stored 54.
            sFlag = (~sum + (sum << 1)) % 128;
            return handler;
        }
        return executeRequest(args);
    }

    public final D_2<PublicKeyHolder> requestData(Utf8ByteString registrationCallback, String publicKey) {
        Object[] args = {this, registrationCallback, publicKey};
        int mask = TickSource.value();
        int bias = TickSource.value();
        int salt = TickSource.value();
        return (D_2) dispatch(TickSource.value(), salt, -1325357556, args, mask, 1325357557, bias);
    }
}
