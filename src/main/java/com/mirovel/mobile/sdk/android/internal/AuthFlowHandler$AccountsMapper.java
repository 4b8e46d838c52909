package com.mirovel.mobile.sdk.android.internal;

import F4.g_2;

import android.os.SystemClock;

import java.util.List;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function built by AuthFlowHandler.loadAccountsFlow that turns the AuthHeader from CallableTask2
 * into the authorization reply. authorize starts the user-identifier lookup through
 * AuthFlowHandler.startAuthorizationFlow with the captured requests and flag. It then chains
 * AuthFlowHandler$AccountsMapper$5, built with the same header and point, to fetch the reply. Both
 * stages are assembled inside authorize, so each header gets its own chain.
 */
final class AuthFlowHandler$AccountsMapper<T, R> implements Function {
    private static int secondaryCounter = 1;
    public static int seedCalls;
    private static int primaryCounter;
    public static int seedValue;
    private AuthFlowHandler handler;
    /**
     * The pending request bytes from loadPendingRequests, passed on to the authorization request
     * unchanged.
     */
    private List<byte[]> requests;
    private LabeledFlag flag;
    private EcPublicPoint point;

    public AuthFlowHandler$AccountsMapper(AuthFlowHandler handler, List<byte[]> requests, LabeledFlag flag, EcPublicPoint point) {
        this.handler = handler;
        this.requests = requests;
        this.flag = flag;
        this.point = point;
    }

    public static int seed() {
        int calls = AuthFlowHandler$AccountsMapper.seedCalls;
        int remainder = calls % 7328206;
        AuthFlowHandler$AccountsMapper.seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // Refreshes from SystemClock.elapsedRealtime on the first call and on every 7328206th call
        // after it, truncated to int.
        return seedValue = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        int secondary = secondaryCounter;
        int masked = secondary & 0x37;
        int doubled = (secondary ^ 0x37 | masked) << 1;
        int negated = -((secondary | 0x37) & ~masked);
        AuthFlowHandler$AccountsMapper.primaryCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        // The input must be an AuthHeader; other types fail with ClassCastException.
        H_2 result = authorize((AuthHeader) o);
        int primary = AuthFlowHandler$AccountsMapper.primaryCounter;
        int step = ((primary ^ 1 | primary & 1) << 1) - ~-(~primary & 1 | primary & ~1) - 1;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 1 / 0;
        }
        return result;
    }

    public final H_2 authorize(AuthHeader details) {
        // The same header goes to both stages, the request encoder's flow and the fetch stage, so
        // both read the same device and session data.
        g_2 result = AuthFlowHandler.startAuthorizationFlow(handler, details, requests, flag)
                .g(new AuthFlowHandler$AccountsMapper$5<>(handler, details, point));
        int primary = AuthFlowHandler$AccountsMapper.primaryCounter;
        int step = ((primary | 0x35) << 1) - (~primary & 0x35 | primary & ~0x35);
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        return result;
    }
}
