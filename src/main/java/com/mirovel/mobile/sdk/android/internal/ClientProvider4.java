/*
 * Wraps a Provider of ServerVersionGuard values and turns each value into a ScopeNameResolver,
 * with both the wrapper and the resolver built through the static dispatch method. Callers pack
 * their single argument into a one-element array, sample runtime values for the mixing arguments
 * and pass a fixed constant pair, and dispatch casts args[0] to match its branch. The static
 * fields state and stateIndex are shared by every instance and are rewritten, modulo 128, on each
 * pass through get, createClient and dispatch.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientProvider4 implements Provider {
    /**
     * Clock sample cached by nextTimestamp and returned unchanged between refreshes.
     */
    public static int lastTimestamp;
    private static int state = 1;
    /**
     * Number of nextTimestamp calls so far; only its remainder against the refresh interval
     * matters.
     */
    public static int callCounter;
    private static int stateIndex;
    private final Provider provider;

    public ClientProvider4(Provider provider) {
        this.provider = provider;
    }

    // Builds either a ClientProvider4 or a ScopeNameResolver, selected by the mixed arguments
    public static Object dispatch(int sel, int mask, Object[] args, int seed, int salt1, int salt2, int salt3) {
        // The four mix values combine mask, salt1 and salt3 bitwise and feed only the sums passed
        // to M_2.g, so changing any input can change the branch taken.
        int notSalt1 = ~salt1;
        int mix1 = ~(notSalt1 | salt3);
        int notSalt3 = ~salt3;
        int mix2 = ~(notSalt3 | salt1);
        int mix3 = ~(~mask | notSalt3) | mix2;
        int mix4 = ~(mask | notSalt1) | (mix2 | mix1);
        // t depends on sel, seed and all three salts, and is reused as the first argument of M_2.g
        // and inside its fourth.
        int t = M_2.t(salt2, 1787681333, -168536539 * sel + (salt3 + salt1 + seed));
        // The result of this test decides both the type args[0] is cast to and what is returned. A
        // caller must therefore pass a Provider or a ServerVersionGuard that matches the constant pair
        // it uses.
        if (M_2.g(t, -2030960640,
                salt2 * 30625011 + (sel * 1252505731 + (seed * -925913209
                + (mix4 * 432 + (mix3 * 432 + (mix1 * -864 + (salt1 * -925912777 + (salt3 * -925914073 + 175428941))))))),
                899809280,
                1778253824 * t + (216268800 * salt2 + (1604583424 * sel + (366215168 * seed + (-1289454384 * mix4
                + (mix3 * -1289454384 + (-1716058528 * mix1 + (-923239215 * salt1 + (-1349843359 * salt3 + 1460535296)))))))))
                != 1) {
            Provider innerProvider = (Provider) args[0];
            ClientProvider4 clientProvider = new ClientProvider4(innerProvider);
            int index = stateIndex;
            // ((x | 1) << 1) - (x ^ 1) equals x + 1, so state becomes stateIndex + 1 modulo 128;
            // from 0 that is 1.
            state = (((index | 1) << 1) - (index ^ 1)) % 128;
            return clientProvider;
        }
        ServerVersionGuard guard = (ServerVersionGuard) args[0];
        ScopeNameResolver resolver = new ScopeNameResolver(guard);
        int index = stateIndex;
        int low = index & 0x3d;
        // (index | m) & ~(index & m) is index ^ m, and adding the doubled common bits restores
        // index + m, so state ends up as stateIndex + 61 modulo 128.
        int high = (index | 0x3d) & ~low;
        int shifted = low << 1;
        state = ((high ^ shifted) + ((high & shifted) << 1)) % 128;
        return resolver;
    }

    public static int nextTimestamp() {
        // The remainder is taken before incrementing, so call 0 reads the clock, calls 1 to
        // 6612082 return the cached value, and call 6612083 reads it again.
        int c = callCounter;
        int r = c % 6612083;
        callCounter = c + 1;
        if (r != 0) {
            return lastTimestamp;
        }
        // The long from uptimeMillis is narrowed to int, so the cached value wraps once uptime
        // passes 2^31 milliseconds.
        return lastTimestamp = (int) SystemClock.uptimeMillis();
    }

    @Override
    public Object get() {
        int current = state;
        // This adds 35 to state modulo 128; from the initial state of 1, stateIndex becomes 36,
        // which createClient then reads.
        stateIndex = ((current & 0x23) + (current | 0x23)) % 128;
        ScopeNameResolver resolver = this.createClient();
        int next = state;
        // Adds 13 to the state that createClient left, modulo 128.
        stateIndex = ((next ^ 0xd) + ((next & 0xd) << 1)) % 128;
        return resolver;
    }

    public ScopeNameResolver createClient() {
        int index = stateIndex;
        int merged = index | 0x17;
        // This works out to stateIndex + 23 modulo 128; from 36 it gives state 59.
        state = ((merged << 1) - (~(index & 0x17) & merged)) % 128;
        // The provider must yield a ServerVersionGuard, otherwise this cast throws before dispatch
        // runs.
        Object[] args = new Object[]{(ServerVersionGuard) this.provider.get()};
        int mask = TickSource.getPid();
        int seed = ResultSupplier2.readValues();
        // This constant pair is shared with createClientFrom; its result is cast to
        // ScopeNameResolver, so the pair must select that branch.
        ScopeNameResolver resolver = (ScopeNameResolver) dispatch(ActionRunnable2.nextMaxMemory(), mask, args, seed, -2094586498, TickSource.nextSeed(), 2094586499);
        int current = state;
        // Again an addition: stateIndex becomes state + 41 modulo 128.
        stateIndex = (((current ^ 0x29 | current & 0x29) << 1) - (~current & 0x29 | current & ~0x29)) % 128;
        return resolver;
    }

    public static ScopeNameResolver createClientFrom(ServerVersionGuard guard) {
        Object[] args = new Object[]{guard};
        int mask = TickSource.getPid();
        int seed = ResultSupplier2.readValues();
        return (ScopeNameResolver) dispatch(ActionRunnable2.nextMaxMemory(), mask, args, seed, -2094586498, TickSource.nextSeed(), 2094586499);
    }

    public static ClientProvider4 ofProvider(Provider provider) {
        Object[] args = new Object[]{provider};
        int mask = TickSource.getPid();
        int seed = SessionFactory8.getProcessUid();
        // A different constant pair and different samples are used here, and the result is cast to
        // ClientProvider4, so this pair must select the wrapping branch.
        return (ClientProvider4) dispatch(RequestCallback.nextKey(), mask, args, seed, -235553111, EntityObservable.getThreadId(), 235553111);
    }
}
