/*
 * Acts as an injection Provider that turns five stored suppliers into an AuthRequestHandler5. get
 * calls getHandler, which takes one value from each supplier, packs them by position into an array
 * and passes that array to dispatch. dispatch derives a route from its numeric arguments and then
 * does one of two things: it builds the handler through createHandler, or, for the key pair that
 * create uses, it builds a new AuthHandlerProvider from an array of suppliers. The static
 * parityState and parityMirror are shared by every instance and rewritten as these methods run,
 * and getMaxMemory keeps its own counter-based cache of the runtime's memory limit.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class AuthHandlerProvider implements Provider {
    /**
     * Shared by all instances; createHandler and dispatch write it, and get and getHandler read
     * it.
     */
    private static int parityState = 1;
    public static int maxMemoryCounter;
    public static int cachedMaxMemory;
    /**
     * Written by get and getHandler and read by createHandler and dispatch, so each method's
     * update feeds the next one's.
     */
    private static int parityMirror;
    /**
     * The suppliers are stored in the order getHandler reads them, which matches the positions
     * createHandler casts: client, session, token store, settings, error mapper.
     */
    private final Provider clientSupplier;
    private final Provider sessionSupplier;
    private final Provider keySupplier;
    private final Provider settingsSupplier;
    private final Provider dataSupplier;

    public AuthHandlerProvider(Provider clientSupplier, Provider sessionSupplier, Provider keySupplier, Provider settingsSupplier, Provider dataSupplier) {
        this.clientSupplier = clientSupplier;
        this.sessionSupplier = sessionSupplier;
        this.keySupplier = keySupplier;
        this.settingsSupplier = settingsSupplier;
        this.dataSupplier = dataSupplier;
    }

    public static AuthRequestHandler5 newInstance(ObservableRequester client, ConditionalFlow session, ObservableRequestFactory tokenStore, IdentityFlow settings, ErrorMapper10 errorMapper) {
        Object[] args = {client, session, tokenStore, settings, errorMapper};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        // Arguments evaluate left to right, so the four TickSource samples land as jitter (first),
        // drift (second), seed (third) and entropy (fourth); the key pair is the same one
        // getHandler passes, and the cast expects the handler branch.
        return (AuthRequestHandler5) dispatch(TickSource.sample(), args, -1595788162, secondSample, firstSample, TickSource.sample(), 1595788162);
    }

    public static int getMaxMemory() {
        int i = maxMemoryCounter;
        maxMemoryCounter = i + 1;
        // Only a call that finds the counter at a multiple of 6248771 reads the runtime: call 1
        // (counter 0) refreshes the cache, calls 2 through 6248771 return it, and call 6248772
        // refreshes again.
        if (i % 6248771 != 0) {
            return cachedMaxMemory;
        }
        // Runtime.maxMemory returns a long, and the int cast keeps only its low 32 bits.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        cachedMaxMemory = maxMemory;
        return maxMemory;
    }

    /**
     * Expects exactly the array order getHandler builds; an element of another type fails its cast
     * with ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException, both
     * before any handler exists.
     */
    private static Object createHandler(Object[] args) {
        ObservableRequester client = (ObservableRequester) args[0];
        ConditionalFlow session = (ConditionalFlow) args[1];
        ObservableRequestFactory tokenStore = (ObservableRequestFactory) args[2];
        IdentityFlow settings = (IdentityFlow) args[3];
        ErrorMapper10 errorMapper = (ErrorMapper10) args[4];
        AuthRequestHandler5 handler = new AuthRequestHandler5(client, session, tokenStore, settings, errorMapper);
        int next = parityMirror + 103;
        parityState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return handler;
    }

    // Picks the routine to run from the mixed key arguments: a handler instance or a new provider.
    public static Object dispatch(int seed, Object[] args, int key, int drift, int jitter, int entropy, int keyOffset) {
        // These three bitwise mixes of key, jitter and keyOffset feed only the route value below,
        // together with seed, drift and entropy.
        int notKey = ~key;
        int mixLow = ~(notKey | jitter) | ~(notKey | keyOffset);
        int keyMask = ~jitter | key;
        int mixHigh = ~(keyMask | keyOffset);
        int mixCross = ~(jitter | ~keyOffset) | ~keyMask;
        int folded = M_2.t(entropy, 549715570, 243328196 * seed + (key + keyOffset + drift));
        if (M_2.g(folded, 484507648,
                entropy * 1030937622 + (seed * -1383267380 + (drift * 1467388771
                + (mixCross * 934 + (mixHigh * -934 + (mixLow * -934 + (keyOffset * 1467387837 + (key * 1467389705 + 421362043))))))),
                1164771328,
                1005256704 * folded + (665583616 * entropy + (781713408 * seed + (1552285696 * drift + (-1643121246 * mixCross
                + (1643121246 * mixHigh + (mixLow * 1643121246 + (-1099560353 * keyOffset + (-90835549 * key + 1264254976))))))))) != 1) {
            // Any route other than 1 builds an AuthRequestHandler5 from the args; route 1 reads
            // the same five slots as Provider suppliers, so the array must hold the types the
            // chosen branch casts.
            return createHandler(args);
        }
        Provider clientSupplier = (Provider) args[0];
        Provider sessionSupplier = (Provider) args[1];
        Provider keySupplier = (Provider) args[2];
        Provider settingsSupplier = (Provider) args[3];
        Provider dataSupplier = (Provider) args[4];
        AuthHandlerProvider provider = new AuthHandlerProvider(clientSupplier, sessionSupplier, keySupplier, settingsSupplier, dataSupplier);
        // Advances parityState from parityMirror; the remainder by 128 keeps it within -127..127,
        // and the new provider carries none of this state.
        int mirror = AuthHandlerProvider.parityMirror;
        int shared = mirror & 0x59;
        int doubled = (mirror ^ 0x59 | shared) << 1;
        int negated = -((mirror | 0x59) & ~shared);
        parityState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return provider;
    }

    @Override
    public Object get() {
        int next = parityState + 73;
        parityMirror = next % 128;
        if (next % 2 != 0) {
            getHandler();
            throw null;
        }
        return getHandler();
    }

    /**
     * Routes the suppliers with a key pair different from newInstance and getHandler, and the cast
     * expects dispatch to take the provider branch.
     */
    public static AuthHandlerProvider create(Provider clientSupplier, Provider sessionSupplier, Provider keySupplier, Provider settingsSupplier, Provider dataSupplier) {
        Object[] args = {clientSupplier, sessionSupplier, keySupplier, settingsSupplier, dataSupplier};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        return (AuthHandlerProvider) dispatch(TickSource.sample(), args, -33650998, secondSample, firstSample, TickSource.sample(), 33650999);
    }

    public AuthRequestHandler5 getHandler() {
        int state = parityState;
        int flipped = state ^ 0x43;
        // parityMirror is recomputed from parityState here before the suppliers are read, and
        // again after dispatch returns.
        AuthHandlerProvider.parityMirror = M_2.f((state & 0x43 | flipped) << 1, ~-flipped, 1, 128);
        // Calls each supplier's get once per handler, in array order; a supplied value of the
        // wrong type fails its cast here with ClassCastException.
        Object[] args = {(ObservableRequester) clientSupplier.get(), (ConditionalFlow) this.sessionSupplier.get(), (ObservableRequestFactory) keySupplier.get(), (IdentityFlow) settingsSupplier.get(),
                (ErrorMapper10) dataSupplier.get()};
        int firstSample = TickSource.sample();
        int secondSample = TickSource.sample();
        AuthRequestHandler5 handler = (AuthRequestHandler5) dispatch(TickSource.sample(), args, -1595788162, secondSample, firstSample, TickSource.sample(), 1595788162);
        int current = parityState;
        int doubled = (current ^ 0x2f | current & 0x2f) << 1;
        int negated = -(~current & 0x2f | current & ~0x2f);
        int next = (doubled & negated) + (negated | doubled);
        AuthHandlerProvider.parityMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return handler;
    }
}
