/*
 * Supplies UserProfile objects for dependency injection. provide() takes a TextCodec from the
 * wrapped provider on each call and sends it in a one-element array through dispatch, whose first
 * branch builds a UserProfile. create(Provider) uses the same dispatch with another key pair and a
 * Provider array to build a new TidProvider. create(TextCodec) builds a UserProfile with no
 * provider. The static counters dispatchCounter and dispatchState are rewritten on each path and
 * shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Despite the tid-related names, get() returns a UserProfile built from a TextCodec. The thread id
 * only appears in the cached getTid helper.
 */
public final class TidProvider implements Provider {

    public static int tidCallCount;
    private static int dispatchCounter;
    private static int dispatchState = 1;
    /**
     * Holds the last id getTid read, and is filled on the first call.
     */
    public static int cachedTid;
    private final Provider provider;

    public TidProvider(Provider provider) {
        this.provider = provider;
    }

    // The key arguments decide whether a UserProfile or a new TidProvider is built.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        // Values i6 through i11 are bitwise mixes of i, i2 and i3. They are used only in the
        // weighted sums.
        int i6 = ~i2;
        int i7 = ~i3;
        int i8 = ~(~i | i7 | i2);
        int i9 = ~(i6 | i7 | i) | i8;
        int i10 = ~(i7 | i2);
        int i11 = ~(i | i6) | ~(i6 | i3) | i8;
        // The keys here are i2 and i3. For the UserProfile calls, -1980316595 + 1980316595 = 0, so
        // the sum reduces to i4. For create(Provider), 706436684 - 706436683 = 1, giving i4 + 1.
        int mixed = M_2.t(i1, 1101416392, 1787548100 * i5 + (i2 + i3 + i4));
        // The branch depends only on whether M_2.g returns 1. Any other value builds a
        // UserProfile.
        if (M_2.g(mixed, -2028863488,
                i1 * 749768216 + (i5 * 2052861356 + (i4 * -930661477
                + (i11 * 757 + (i10 * -757 + (i9 * -757 + (i3 * -930660720 + (i2 * -930662234 + 656878810))))))),
                -1850081280,
                324403200 * mixed + (-46137344 * i1 + (-778043392 * i5 + (250085376 * i4 + (311495855 * i11
                + (-311495855 * i10 + (i9 * -311495855 + (561581232 * i3 + (-61410478 * i2 - 623378432))))))))) != 1) {
            // This branch needs objArr[0] to be a TextCodec and the other needs a Provider, so an array
            // sent to the wrong branch fails with ClassCastException.
            TextCodec textCodec = (TextCodec) objArr[0];
            // The codec is passed straight to the new UserProfile, with no other state attached.
            UserProfile userProfile = new UserProfile(textCodec);
            dispatchCounter = (dispatchState + 19) % 128;
            return userProfile;
        }
        Provider codecProvider = (Provider) objArr[0];
        TidProvider tidProvider = new TidProvider(codecProvider);
        int counter = dispatchCounter;
        dispatchState = (((counter | 0x57) << 1) - (counter ^ 0x57)) % 128;
        return tidProvider;
    }

    // Reads the thread id again only once every 8771396 calls.
    public static int getTid() {
        int count = tidCallCount;
        int result = count % 8771396;
        tidCallCount = count + 1;
        if (result != 0) {
            return cachedTid;
        }
        // The id belongs to whichever thread made the reading call. Later calls from other threads
        // get that same value until the next read.
        int tid = android.os.Process.myTid();
        cachedTid = tid;
        return tid;
    }

    @Override
    public Object get() {
        int i = dispatchState;
        int i1 = i & 0x71;
        int i2 = ((i ^ 0x71 | i1) << 1) - ~-((i | 0x71) & ~i1) - 1;
        dispatchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            provide();
            throw null;
        }
        // The UserProfile comes from provide. get adds only the counter update after it.
        UserProfile userProfile = provide();
        int i3 = dispatchState;
        int i4 = (i3 ^ 0x2d | i3 & 0x2d) << 1;
        int i5 = -(~i3 & 0x2d | i3 & ~0x2d);
        dispatchCounter = ((i4 & i5) + (i5 | i4)) % 128;
        return userProfile;
    }

    public UserProfile provide() {
        int counter = dispatchCounter;
        int i = counter & 0x4f;
        dispatchState = M_2.f((counter | 0x4f) & ~i, ~-(-(i << 1)), 1, 128);
        // provider.get() runs on every call. A value that is not a TextCodec throws
        // ClassCastException here, before dispatch.
        Object[] objArr = {(TextCodec) this.provider.get()};
        int i1 = TickSource.value();
        int i2 = TickSource.value();
        int i3 = TickSource.getSdkLevel();
        // This uses the same key pair and array layout as create(TextCodec).
        UserProfile userProfile = (UserProfile) dispatch(i1, TickSource.getConnectionType(), -1980316595, objArr, 1980316595, i2, i3);
        int i4 = dispatchState;
        int i5 = (i4 | 0x69) << 1;
        int i6 = -(~i4 & 0x69 | i4 & ~0x69);
        dispatchCounter = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
        return userProfile;
    }

    /**
     * Builds a UserProfile from a codec the caller already has, with no Provider involved.
     */
    public static UserProfile create(TextCodec textCodec) {
        Object[] objArr = {textCodec};
        int i = TickSource.value();
        int i1 = TickSource.value();
        int i2 = TickSource.getSdkLevel();
        return (UserProfile) dispatch(i, TickSource.getConnectionType(), -1980316595, objArr, 1980316595, i1, i2);
    }

    public static TidProvider create(Provider provider) {
        Object[] objArr = {provider};
        int i = TickSource.getCallCount();
        int i1 = TickSource.value();
        int i2 = TickSource.value();
        // The key pair 706436684 and -706436683 differs from the UserProfile calls. Keep it with
        // an array that holds a Provider.
        return (TidProvider) dispatch(i, TickSource.check(), 706436684, objArr, -706436683, i1, i2);
    }
}
