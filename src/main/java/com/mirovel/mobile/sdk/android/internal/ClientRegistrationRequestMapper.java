/*
 * Turns a SessionRequest into the client registration request. apply casts its argument and calls
 * requestRegistration, which gets SessionManager's API service, asks it for the response and wraps
 * that result in a D_2 typed by ClientRegistration. Along the way both methods set flagState from
 * state, modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ClientRegistrationRequestMapper<T, R> implements Function {
    public static int counter;
    public static int cachedPid;
    private static int flagState = 1;
    private static int state;
    private SessionManager sessionManager;

    public ClientRegistrationRequestMapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Reads the process id on the first call and on every 6615480th call; between refreshes it
     * returns the cached pid.
     */
    public static int getPid() {
        int tmp = counter;
        int remainder = tmp % 6615480;
        counter = tmp + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object obj) {
        int val = state;
        int part1 = val & 0x53;
        int combined = val ^ 0x53 | part1;
        // part1 plus combined equals val + 0x53. state is private and never written here, so it
        // stays 0, toggled is 83 and odd, and apply takes the final return.
        int toggled = (part1 & combined) + (combined | part1);
        flagState = toggled % 128;
        int finalRes = toggled % 2;
        SessionRequest request = (SessionRequest) obj;
        if (finalRes == 0) {
            requestRegistration(request);
            throw null;
        }
        return requestRegistration(request);
    }

    public final H_2 requestRegistration(SessionRequest sessionRequest) {
        int v1 = state;
        int shifted = (v1 ^ 0x43 | v1 & 0x43) << 1;
        int neg = -(~v1 & 0x43 | v1 & ~0x43);
        // This reduces to v1 + 0x43, which is 67 for v1 = 0.
        flagState = ((shifted ^ neg) + ((neg & shifted) << 1)) % 128;
        D_2<ClientRegistration> pipeline = new D_2<>(SessionManager.getApiService(this.sessionManager).requestResponse(sessionRequest));
        int resVal = state;
        flagState = M_2.f((resVal | 0x41) << 1, ~-(resVal ^ 0x41), 1, 128);
        return pipeline;
    }
}
