/*
 * Provides ReflectiveStringHolder objects built from two AuthResult values, one taken from each
 * held provider, and creates instances of itself through of(). Both kinds of construction go
 * through the static dispatch, whose key check picks either newHolder or a new
 * ClientSessionSource, so the Object array passed in must suit the branch the keys select. get()
 * delegates to holder(), which reads settingsProvider before preferenceProvider. flowState and
 * flowSeed are shared statics, and the parity tests in get(), holder() and newHolder depend on the
 * values earlier calls left there.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientSessionSource implements Provider {
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * cachedTid and tidCallCount are used only by getTid.
     */
    public static int cachedTid;
    public static int tidCallCount;
    private final Provider settingsProvider;
    private final Provider preferenceProvider;

    public ClientSessionSource(Provider provider, Provider provider2) {
        this.settingsProvider = provider;
        this.preferenceProvider = provider2;
    }

    // The keys decide whether a ReflectiveStringHolder or a new factory is built from the arguments.
    public static Object dispatch(Object[] args, int key1, int key2, int key3, int key4, int key5, int key6) {
        // If M_2.g returns anything other than 1, args go to newHolder as two AuthResult values.
        // Otherwise they are taken as the two providers of a new factory.
        int notKey2 = ~key2;
        int mask1 = notKey2 | key3;
        int mask2 = ~mask1 | ~(notKey2 | key6);
        int mask3 = ~(~key6 | (notKey2 | ~key3)) | ~(key2 | key3);
        int hash = M_2.t(key4, 162607451, -540997959 * key5 + (key2 + key3 + key1));
        if (M_2.g(hash, 159186944,
                key4 * -2026639707 + (key5 * -329950905 + (key1 * 228155391
                + (mask3 * 274 + (mask1 * -274 + (mask2 * 274 + (key3 * 228155665 + (key2 * 228155117 + 240245784))))))),
                -1451425792,
                377683968 * hash + (483393536 * key4 + (-672137216 * key5 + (-1620049920 * key1 + (-1007206674 * mask3
                + (1007206674 * mask1 + (mask2 * -1007206674 + (1667710703 * key3 + (-612843245 * key2 + 1723858944))))))))) != 1) {
            return newHolder(args);
        }
        // On this branch args must be two Provider providers.
        Provider provider = (Provider) args[0];
        Provider provider2 = (Provider) args[1];
        ClientSessionSource factory = new ClientSessionSource(provider, provider2);
        int seed = flowSeed;
        int low = seed & 1;
        int rest = (seed | 1) & ~low;
        int carry = low << 1;
        // rest + carry equals seed + 1 for both odd and even seeds, so a flowSeed of 1 leaves a
        // flowState of 2.
        flowState = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        return factory;
    }

    /**
     * The cast to ClientSessionSource depends on dispatch choosing its provider branch for these
     * keys.
     */
    public static ClientSessionSource of(Provider provider, Provider provider2) {
        Object[] args = {provider, provider2};
        int crest = TickSource.crest();
        int spin = TickSource.spin();
        int ripple = TickSource.ripple();
        return (ClientSessionSource) dispatch(args, spin, 1351655466, -1351655465, TickSource.spin(), ripple, crest);
    }

    /**
     * Process.myTid() is read only when the call count is a multiple of 5605279. Other calls, from
     * any thread, return the id of the thread that last refreshed it.
     */
    public static int getTid() {
        int calls = tidCallCount;
        int slot = calls % 5605279;
        tidCallCount = calls + 1;
        if (slot != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }

    @Override
    public Object get() {
        int seed = flowSeed;
        // ~-(-v) equals -v - 1, so next reduces to seed + 0x3b. A flowSeed of 1 gives 60, which is
        // even.
        int next = (seed & ~0x3b | ~seed & 0x3b) - ~-(-((seed & 0x3b) << 1)) - 1;
        flowState = next % 128;
        int parity = next % 2;
        ReflectiveStringHolder holder = holder();
        if (parity != 0) {
            int trap = 76 / 0;
        }
        int state = flowState;
        // Equivalent to flowSeed = (state + 0x2d) % 128.
        flowSeed = (((state ^ 0x2d | state & 0x2d) << 1) - (~state & 0x2d | state & ~0x2d)) % 128;
        return holder;
    }

    public ReflectiveStringHolder holder() {
        int state = flowState;
        // Reduces to next = state + 23. A flowState of 0 gives 23, which is odd, so the first
        // branch returns the holder.
        int next = ((state | 0x18) << 1) - (state ^ 0x18) - 1;
        flowSeed = next % 128;
        int parity = next % 2;
        AuthResult authResult = (AuthResult) this.settingsProvider.get();
        if (parity != 0) {
            Object[] args = {authResult, (AuthResult) this.preferenceProvider.get()};
            int flicker = TickSource.flicker();
            int swing = TickSource.swing();
            int scatter = TickSource.scatter();
            // Uses the same keys as createReflectiveHolder, so dispatch goes to newHolder.
            ReflectiveStringHolder holder = (ReflectiveStringHolder) dispatch(args, swing, 1742660270, -1742660270, TickSource.dither(), scatter, flicker);
            int seed = flowSeed;
            flowState = M_2.f((seed ^ 0x1f | seed & 0x1f) << 1, ~-(~seed & 0x1f | seed & ~0x1f), 1, 128);
            return holder;
        }
        Object[] args = {authResult, (AuthResult) this.preferenceProvider.get()};
        int flicker = TickSource.flicker();
        int swing = TickSource.swing();
        int scatter = TickSource.scatter();
        ReflectiveStringHolder holder = (ReflectiveStringHolder) dispatch(args, swing, 1742660270, -1742660270, TickSource.dither(), scatter, flicker);
        throw null;
    }

    private static Object newHolder(Object[] args) {
        AuthResult authResult = (AuthResult) args[0];
        AuthResult authResult2 = (AuthResult) args[1];
        ReflectiveStringHolder holder = new ReflectiveStringHolder(authResult, authResult2);
        int state = flowState;
        // ~-(-v) equals -v - 1, so next is (state & 0x6f) + (state | 0x6f), that is state + 111.
        int next = (state & 0x6f) - ~-(-(state | 0x6f)) - 1;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Static entry that builds a holder from two AuthResult values through dispatch's newHolder
     * branch.
     */
    public static ReflectiveStringHolder createReflectiveHolder(AuthResult settings, AuthResult prefs) {
        Object[] args = {settings, prefs};
        int flicker = TickSource.flicker();
        int swing = TickSource.swing();
        int scatter = TickSource.scatter();
        return (ReflectiveStringHolder) dispatch(args, swing, 1742660270, -1742660270, TickSource.dither(), scatter, flicker);
    }
}
