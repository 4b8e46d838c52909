/*
 * Maps a ClientRegistration to a HexByteString through SessionManager.buildResult, with apply
 * casting its argument and delegating to mapResult. The methods pass values through two statics:
 * apply sets state from cachedValue, and mapResult reads that state and writes cachedValue for the
 * next call.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Function;

final class ClientRegistrationResultMapper<T, R> implements Function {
    private static int state = 1;
    private SessionManager sessionManager;
    private static int cachedValue;
    public static int threadCount;
    public static int flag;

    public ClientRegistrationResultMapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object apply(Object obj) {
        int x = cachedValue;
        int combined = (x ^ 0x43 | x & 0x43) << 1;
        int neg = -(~x & 0x43 | x & ~0x43);
        // This reduces to x + 0x43, so on the first call, with cachedValue 0, state is 67.
        state = (((combined | neg) << 1) - (neg ^ combined)) % 128;
        HexByteString result = mapResult((ClientRegistration) obj);
        int y = cachedValue;
        state = i_2.B(y ^ 0x4c, (y & 0x4c) << 1, 1, 128);
        return result;
    }

    public final HexByteString mapResult(ClientRegistration clientRegistration) {
        int var6 = state;
        int var7 = var6 & 0x1f;
        int var8 = var6 ^ 0x1f;
        // var7 plus (var7 | var8) is var6 + 0x1f, so 67 gives 98. Through apply, an even
        // cachedValue always yields an even var9, so the throwing branch is skipped.
        int var9 = var7 + (var7 | var8);
        cachedValue = (var9 % 128);
        int var12 = var9 % 2;
        SessionManager sm = sessionManager;
        if (var12 != 0) {
            SessionManager.buildResult(sm, clientRegistration);
            throw null;
        }
        HexByteString result = SessionManager.buildResult(sm, clientRegistration);
        int var17 = cachedValue;
        int var18 = var17 & 0x4d;
        int var19 = -(-(var17 ^ 0x4d | var18));
        state = (((var18 | var19) << 1) - (var19 ^ var18)) % 128;
        return result;
    }

    /**
     * Refreshes threadCount from Thread.activeCount on the first call and on every 8506153rd call.
     */
    public static int getThreadCount() {
        int tmp = flag;
        if ((tmp % 8506153) == 0) {
            flag = tmp + 1;
            threadCount = Thread.activeCount();
            return threadCount;
        }
        flag = tmp + 1;
        return threadCount;
    }
}
