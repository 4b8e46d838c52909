package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Second stage of the authorization step. Given the StringTriple from the user-identifier lookup,
 * it asks the session repository to fetch the reply, passing the captured header's device id, the
 * configured redirect URI and the captured point. AuthFlowHandler$AccountsMapper builds one
 * instance per header and chains it after AuthFlowHandler.startAuthorizationFlow. The seed helper
 * caches SystemClock.elapsedRealtime.
 */
final class AuthFlowHandler$AccountsMapper$5<T, R> implements Function {
    public static int seedValue;
    public static int seedCalls;
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    private AuthFlowHandler handler;
    /**
     * The header from the outer mapper; only its device id is read here.
     */
    private AuthHeader details;
    private EcPublicPoint point;

    public AuthFlowHandler$AccountsMapper$5(AuthFlowHandler handler, AuthHeader details, EcPublicPoint point) {
        this.handler = handler;
        this.details = details;
        this.point = point;
    }

    public static int seed() {
        int calls = AuthFlowHandler$AccountsMapper$5.seedCalls;
        int remainder = calls % 6290246;
        AuthFlowHandler$AccountsMapper$5.seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // elapsedRealtime is a long count of milliseconds since boot; the cast keeps its low 32
        // bits and refreshes on the first call and every 6290246th after it.
        return seedValue = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        int primary = AuthFlowHandler$AccountsMapper$5.primaryCounter;
        int step = (primary & ~0x15 | ~primary & 0x15) + ((primary & 0x15) << 1);
        secondaryCounter = step % 128;
        int parity = step % 2;
        // A non-StringTriple input fails here with ClassCastException.
        StringTriple triple = (StringTriple) o;
        if (parity == 0) {
            exchange(triple);
            throw null;
        }
        return exchange(triple);
    }

    public final H_2 exchange(StringTriple triple) {
        int primary = AuthFlowHandler$AccountsMapper$5.primaryCounter;
        int xored = primary & ~0x55 | ~primary & 0x55;
        int carried = -(-((primary & 0x55) << 1));
        secondaryCounter = (((xored | carried) << 1) - (carried ^ xored)) % 128;
        // Exactly one redirect URI is sent. It is read from the handler's ApiConfig on each call
        // through the getConfig bridge, because the field is private to AuthFlowHandler.
        String[] redirectUris = {AuthFlowHandler.getConfig(handler).getRedirectUri()};
        // fetchRequest receives the device id, the triple, the URI array and the point in that
        // order; the repository is reached through the getSessionRepository bridge for the same
        // reason.
        D_2<HexByteString> result = AuthFlowHandler.getSessionRepository(handler).fetchRequest(details.getDeviceId(), triple, redirectUris, point);
        int step = AuthFlowHandler$AccountsMapper$5.primaryCounter + 31;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return result;
    }
}
