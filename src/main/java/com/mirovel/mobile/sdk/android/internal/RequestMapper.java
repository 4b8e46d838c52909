/*
 * Turns the string emitted upstream into a registration call. It wraps the stored key in a
 * ProtectedValue, fetches the owner's client through AuthFlow.dispatch with the getClient key
 * pair, and wraps the client's completeRegistration result in a D_2.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class RequestMapper<T, R> implements Function {
    public static int cachedValue;

    private static int flowState = 1;

    public static int callCount = 0;

    private static int flowCounter;

    private String key;
    private AuthFlow owner;
    private String name;

    public RequestMapper(String key, AuthFlow owner, String name) {
        this.key = key;
        this.owner = owner;
        this.name = name;
    }

    /**
     * Refreshes cachedValue from i_2.d on call 0 and on each 7508300th call after it. Every other
     * call returns the cached value.
     */
    public static int getCachedIndex() {
        return callCount++ % 7508300 != 0 ? cachedValue : (cachedValue = i_2.d());
    }

    @Override
    public Object apply(Object o) {
        int state = flowState;
        int both = state & 0x61;
        int either = state ^ 0x61 | both;
        int next = ((both | either) << 1) - (either ^ both);
        flowCounter = next % 128;
        int parity = next % 2;
        H_2 result = request((String) o);
        if (parity != 0) {
            int unused = 21 / 0;
        }
        return result;
    }

    public final H_2 request(String token) {
        // The emitted string goes first, name second and the wrapped key third. As set up by
        // AuthFlow.buildFlow, name holds that method's token and key holds its secret.
        ProtectedValue wrappedKey = new ProtectedValue(key);
        Object[] args = {owner};
        int noise = TickSource.next();
        int tweak = TickSource.next();
        int salt = TickSource.next();
        D_2<AccessTokenHolder> response = new D_2<>(((CustomAuthenticatorApi) AuthFlow.dispatch(TickSource.next(), salt, tweak, 1793414726, noise, -1793414723, args))
                .completeRegistration(token, name, wrappedKey));
        int state = flowState;
        int both = state & 0x49;
        int either = -(-(state | 0x49));
        flowCounter = ((both & either) + (either | both)) % 128;
        return response;
    }
}
