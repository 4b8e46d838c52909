/*
 * Supplies RequestClient interceptors for dependency injection. provide() takes a ProfileStore
 * from the wrapped provider on each call and sends it in a one-element array through dispatch,
 * whose first branch calls wrapInterceptor to build the RequestClient. create(ProfileStore)
 * reaches the same branch layout without a provider. create(Provider) uses other keys to build a
 * new UidProvider. The static counters dispatchState and stateCounter are shared and rewritten on
 * every path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Wraps a ProfileStore provider and turns each value it returns into a RequestClient.
 */
public final class UidProvider implements Provider {

    private static int dispatchState;
    private static int stateCounter = 1;
    /**
     * Holds the last uid getUid read, and is filled on the first call.
     */
    public static int uidCache;
    public static int uidCallCount;
    private final Provider provider;

    public UidProvider(Provider provider) {
        this.provider = provider;
    }

    // The key arguments decide whether a RequestClient or a new UidProvider is built.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] objArr, int i5) {
        int i6 = ~i;
        int i7 = ~i1;
        int i8 = i6 | i7;
        int i9 = ~i2 | i6;
        int i10 = ~(i8 | i2) | ~(i9 | i1);
        int i11 = ~(i2 | i6) | ~i8;
        int i12 = ~i9 | ~(i7 | i);
        // For the RequestClient calls, 1609662595 + -1609662595 = 0, so the sum is just i3. For
        // create(Provider), 1146837218 - 1146837217 = 1, giving i3 + 1.
        int mixed = M_2.t(i4, -786872706, 783392123 * i5 + (i + i1 + i3));
        // Only a return value of exactly 1 from M_2.g selects the UidProvider branch.
        if (M_2.g(mixed, -763691008,
                i4 * 763984278 + (i5 * -117547465 + (i3 * 375824245
                + (i12 * 563 + (i11 * 1126 + (i10 * 563 + (i1 * 375823682 + (i * 375823119 + 1642083618))))))),
                1830354944,
                -600899584 * mixed + (-471334912 * i4 + (-1731985408 * i5 + (1963720704 * i3 + (1744850439 * i12
                + (-805266418 * i11 + (i10 * 1744850439 + (218870266 * i1 + (-1525980173 * i + 1729888256))))))))) != 1) {
            // wrapInterceptor expects objArr[0] to be a ProfileStore, and the other branch expects
            // a Provider.
            return wrapInterceptor(objArr);
        }
        // Builds a UidProvider around the given provider without calling its get.
        Provider sessionProvider = (Provider) objArr[0];
        UidProvider uidProvider = new UidProvider(sessionProvider);
        int i13 = stateCounter;
        int i14 = i13 ^ 0x65;
        int i15 = -(-((i13 & 0x65) << 1));
        dispatchState = ((i14 & i15) + (i15 | i14)) % 128;
        return uidProvider;
    }

    private static Object wrapInterceptor(Object[] objArr) {
        ProfileStore sessionState = (ProfileStore) objArr[0];
        // Each call makes a new RequestClient. Instances are not cached or shared.
        RequestClient requestClientInterceptor = new RequestClient(sessionState);
        int state = dispatchState;
        int i = state & 0x3b;
        int i1 = state ^ 0x3b | i;
        int i2 = (i & i1) + (i1 | i);
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return requestClientInterceptor;
    }

    /**
     * Builds a RequestClient from a store the caller already has, with no Provider involved.
     */
    public static RequestClient create(ProfileStore sessionState) {
        Object[] objArr = {sessionState};
        int i = TickSource.value();
        int i1 = TickSource.elapsedRealtimeCached();
        int i2 = TickSource.getThreadId();
        return (RequestClient) dispatch(1609662595, -1609662595, i, i1, TickSource.getMaxMemory(), objArr, i2);
    }

    @Override
    public Object get() {
        int state = dispatchState;
        int i = state & 0x31;
        int i1 = i + (state ^ 0x31 | i);
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            provide();
            throw null;
        }
        return provide();
    }

    public RequestClient provide() {
        // For example, stateCounter 20 gives 137 % 128 = 9.
        dispatchState = (stateCounter + 117) % 128;
        // provider.get() runs on every call, so each RequestClient wraps the ProfileStore returned
        // at that moment.
        Object[] objArr = {(ProfileStore) provider.get()};
        int i = TickSource.value();
        int i1 = TickSource.elapsedRealtimeCached();
        int i2 = TickSource.getThreadId();
        RequestClient requestClient = (RequestClient) dispatch(1609662595, -1609662595, i, i1, TickSource.getMaxMemory(), objArr, i2);
        int i3 = stateCounter;
        int i4 = i3 ^ 7;
        int i5 = (i3 & 7 | i4) << 1;
        int i6 = -i4;
        int i7 = (i5 & i6) + (i5 | i6);
        dispatchState = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 12 / 0;
        }
        return requestClient;
    }

    /**
     * Three separate TickSource.value() reads fill the free arguments, and the two keys sum to 1.
     */
    public static UidProvider create(Provider provider) {
        Object[] objArr = {provider};
        int i = TickSource.value();
        int i1 = TickSource.value();
        int i2 = TickSource.value();
        return (UidProvider) dispatch(1146837218, -1146837217, i, i1, TickSource.sample(), objArr, i2);
    }

    // Reads the process uid again only once every 8828719 calls.
    public static int getUid() {
        int i = uidCallCount;
        int i2 = i % 8828719;
        uidCallCount = i + 1;
        if (i2 != 0) {
            return uidCache;
        }
        // A process uid does not change while the process runs, so the cached value always matches
        // a fresh read.
        int myUid = android.os.Process.myUid();
        uidCache = myUid;
        return myUid;
    }
}
