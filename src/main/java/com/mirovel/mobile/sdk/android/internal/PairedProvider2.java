/*
 * Dagger Provider that builds a ClientResolver on every get call, from a ProfileStore and an
 * AuthenticatorManager taken from two other providers. Both building this provider and building a
 * resolver go through dispatch, which receives its inputs in an Object array and picks its branch
 * from the result of M_2.g over the integer keys. The static state and lastState fields are shared
 * by all instances and advance by fixed offsets modulo 128 at each step. In some steps the parity
 * of the sum makes the call throw NullPointerException instead of returning.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class PairedProvider2 implements Provider {

    public static int callCount;
    public static int cachedCpuTime;

    private static int state = 1;

    private static int lastState;

    /**
     * Queried on each createClient call; its value is cast to ProfileStore, so it must yield one.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;

    public PairedProvider2(final Provider firstProvider, final Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getElapsedCpuTime() {
        // On the first call callCount is 0, so the CPU time is read; the long millisecond value is
        // truncated to int.
        int count = callCount;
        int remainder = count % 7027990;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    // Chooses between a new provider and a new client through an opaque predicate over the keys.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        int i6 = ~i5;
        int i7 = ~(i6 | i);
        int i8 = ~(i6 | ~i | i4) | ~(i4 | i5 | i);
        int i9 = ~i4;
        int i10 = ~(i | i5) | (~(i9 | i) | ~(i9 | i5));
        // Both branches read args[0] and args[1] but cast them to different types, so the array a
        // caller packs must match the branch its keys select.
        int t = M_2.t(i1, 1466394737, 1698977638 * i3 + (i4 + i5 + i2));
        if (M_2.g(t, -429457408,
                i1 * -2013897159 + (i3 * 552005654 + (i2 * -1787955639
                + (i10 * 441 + (i8 * -441 + (i7 * -441 + (i5 * -1787955198 + (i4 * -1787956080 - 1478154965))))))),
                -402587648,
                925827072 * t + (1859780608 * i1 + (1553727488 * i3 + (-1183186944 * i2 + (67104753 * i10
                + (-67104753 * i8 + (i7 * -67104753 + (-1116082190 * i5 + (-1250291696 * i4 - 490274816))))))))) != 1) {
            return newInstance(args);
        }
        // Expects args[0] as a ProfileStore and args[1] as an AuthenticatorManager, the order in
        // which newClient and createClient pack them.
        ProfileStore profileStore = (ProfileStore) args[0];
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[1];
        ClientResolver resolver = new ClientResolver(profileStore, authenticatorManager);
        int current = state;
        // Reduces to state + 97 modulo 128; with state 1, lastState becomes 98.
        lastState = ((current & ~0x61 | ~current & 0x61) + ((current & 0x61) << 1)) % 128;
        return resolver;
    }

    @Override
    public Object get() {
        int i = lastState;
        // i1 is lastState + 9. With lastState 0 it is 9, which is odd, so get returns
        // createClient's result; an even sum calls createClient and then throws
        // NullPointerException.
        int i1 = (i & 9) + (i | 9);
        state = i1 % 128;
        if (i1 % 2 == 0) {
            createClient();
            throw null;
        }
        return createClient();
    }

    public ClientResolver createClient() {
        int i = lastState;
        // Reduces to lastState + 107 modulo 128.
        state = ((i & ~0x6b | ~i & 0x6b) + ((i & 0x6b) << 1)) % 128;
        // Both providers are queried on every call, so each call builds a new ClientResolver from
        // whatever they return at that moment.
        Object[] args = { (ProfileStore) firstProvider.get(), (AuthenticatorManager) secondProvider.get() };
        int key = RetrofitServiceProvider.getThreadCount();
        int key1 = RetrofitServiceProvider.getThreadCount();
        int key2 = SecretKeyGenerator.getCachedPid();
        ClientResolver resolver = (ClientResolver) dispatch(key, TickSource.getCpuTime(), key1, key2, 347601225, args, -347601224);
        int i1 = lastState;
        int i2 = i1 & ~0xf | ~i1 & 0xf;
        int i3 = (i1 & 0xf) << 1;
        // i2 + i3 equals lastState + 15, so state becomes that sum modulo 128.
        state = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        return resolver;
    }

    public static PairedProvider2 of(final Provider firstProvider, final Provider secondProvider) {
        // Packs the two providers in the order newInstance reads them.
        Object[] args = { firstProvider, secondProvider };
        int key = RetrofitServiceProvider.getThreadCount();
        int key1 = CallableTask7.currentPriority();
        int key2 = ErrorReportRunnable.readStartTime();
        return (PairedProvider2) dispatch(key, StringDecoder3.cachedUptimeMillis(), key1, key2, 297046891, args, -297046891);
    }

    public static ClientResolver newClient(final ProfileStore profileStore, final AuthenticatorManager authenticatorManager) {
        // Uses the same key sources and constants as createClient, but takes the stores directly
        // instead of from providers.
        Object[] args = { profileStore, authenticatorManager };
        int key = RetrofitServiceProvider.getThreadCount();
        int key1 = RetrofitServiceProvider.getThreadCount();
        int key2 = SecretKeyGenerator.getCachedPid();
        return (ClientResolver) dispatch(key, TickSource.getCpuTime(), key1, key2, 347601225, args, -347601224);
    }

    private static Object newInstance(Object[] args) {
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        PairedProvider2 provider = new PairedProvider2(first, second);
        // With lastState 98, i is 119, which is odd, so the provider is returned; an even value
        // throws NullPointerException.
        int i = lastState + 21;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

}
