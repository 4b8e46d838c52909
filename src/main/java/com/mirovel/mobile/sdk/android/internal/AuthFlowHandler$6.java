package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.util.List;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * BiFunction that joins the pending-request list and the EcPublicPoint into a Kotlin Pair.
 * AuthFlowHandler.loadTokens passes the shared INSTANCE to D_2.s to combine loadPendingRequests
 * with loadPageAccounts, and AuthFlowHandler$7 later splits the pair again. Apart from building
 * the pair, it only steps its static counters.
 */
final class AuthFlowHandler$6<T1, T2, R> implements BiFunction {
    private static int primaryCounter;
    private static int secondaryCounter;
    private static int initSeed;
    public static final AuthFlowHandler$6 INSTANCE;
    private static int initCounter;

    static {
        // The fields are assigned here rather than at declaration, so initCounter and
        // secondaryCounter are 1 before INSTANCE is built, while initSeed keeps its default 0.
        initCounter = 1;
        secondaryCounter = 1;
        INSTANCE = new AuthFlowHandler$6<>();
        int seed = initSeed;
        int masked = seed & 3;
        // With initSeed at 0, masked is 0 and the second argument reduces to ~3, that is -4.
        initCounter = M_2.f(masked, ~-(-(seed ^ 3 | masked)), 1, 128);
    }

    @Override
    public Object apply(Object o, Object o2) {
        int primary = AuthFlowHandler$6.primaryCounter;
        int step = ((primary ^ 0x2f | primary & 0x2f) << 1) - (~primary & 0x2f | primary & ~0x2f);
        secondaryCounter = step % 128;
        int parity = step % 2;
        List list = (List) o;
        // The first argument must be a List and the second an EcPublicPoint; the list's element
        // type is not checked at runtime.
        EcPublicPoint point = (EcPublicPoint) o2;
        if (parity == 0) {
            pairOf(list, point);
            throw null;
        }
        Pair<List<byte[]>, EcPublicPoint> pair = pairOf(list, point);
        int current = AuthFlowHandler$6.primaryCounter;
        int masked = current & 0x1f;
        int next = masked - ~(current ^ 0x1f | masked) - 1;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 14 / 0;
        }
        return pair;
    }

    public final Pair<List<byte[]>, EcPublicPoint> pairOf(List<byte[]> list, EcPublicPoint point) {
        // The pair is built before the counter check and holds the list and point by reference.
        Pair pair = new Pair<>(list, point);
        int primary = AuthFlowHandler$6.primaryCounter;
        int step = (primary ^ 0x11) + ((primary & 0x11) << 1);
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return pair;
    }

    public AuthFlowHandler$6() {}
}
