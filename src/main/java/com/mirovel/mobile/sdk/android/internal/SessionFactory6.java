/*
 * Supplies CallbackHub instances assembled from five collaborators, each pulled from its own
 * wrapped provider. Every construction, of a hub or of a new SessionFactory6, goes through the
 * static dispatch method. It chooses the builder from a predicate over integer keys and reads a
 * five-slot argument array whose types must match the chosen branch. get delegates to
 * fetchSession, while createSession and create are static routes into the same dispatch. The
 * static stateLeft and stateRight are shared across instances and rewritten on each path, and
 * readStartTime caches a truncated process start time behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory6 implements Provider {

    /**
     * Holds the low 32 bits of the process start time cached by readStartTime. It is 0 before that
     * method first runs.
     */
    public static int cachedStartTime;
    /**
     * Starts at 1. Together with stateRight it is static, so all instances and static entry points
     * share and overwrite the pair, each value reduced modulo 128.
     */
    private static int stateLeft = 1;
    /**
     * Call counter for readStartTime. It advances on every call and can wrap past
     * Integer.MAX_VALUE.
     */
    public static int sampleCount;
    private static int stateRight;

    /**
     * Only fetchSession reads the five provider fields, and it places their results in the
     * argument array in declaration order.
     */
    private final Provider authProvider;

    private final Provider keyStoreProvider;

    private final Provider tokenStoreProvider;

    private final Provider signingProvider;

    private final Provider deviceInfoProvider;

    /**
     * Stores the providers by position, and newFactory passes args[0] through args[4] in this same
     * order.
     */
    public SessionFactory6(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        super();
        this.authProvider = provider;
        this.keyStoreProvider = provider2;
        this.tokenStoreProvider = provider3;
        this.signingProvider = provider4;
        this.deviceInfoProvider = provider5;
    }

    private static Object newCallbackHub(final Object[] args) {
        // Slot types must follow the order in which createSession and fetchSession build the
        // array, because CallbackHub receives the values in that order.
        ProfileStore sessionState = (ProfileStore) args[0];
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[1];
        RequestHandler2 requestHandler2 = (RequestHandler2) args[2];
        DeregistrationRequestHandler deregistrationRequestHandler = (DeregistrationRequestHandler) args[3];
        ThrowableErrorMapper throwableErrorMapper = (ThrowableErrorMapper) args[4];
        CallbackHub hub = new CallbackHub(sessionState, authenticatorManager, requestHandler2,
                deregistrationRequestHandler, throwableErrorMapper);
        int i = stateLeft + 97;
        stateRight = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hub;
    }

    public static CallbackHub createSession(final ProfileStore sessionState, final AuthenticatorManager authenticatorManager, final RequestHandler2 requestHandler2, final DeregistrationRequestHandler deregistrationRequestHandler, final ThrowableErrorMapper throwableErrorMapper) {
        final Object[] args = { sessionState, authenticatorManager, requestHandler2, deregistrationRequestHandler, throwableErrorMapper };
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        // The key pair -246020013 and 246020014 sums to 1, the same pair fetchSession uses, and
        // that sum enters the first M_2.t call. create's pair sums to 0 instead.
        return (CallbackHub) dispatch(i1, TickSource.sample(), -246020013, args, i, i2, 246020014);
    }

    /**
     * The slot order decides which field each provider lands in. All five slots share the Provider
     * type, so a swapped order compiles and runs without any error.
     */
    private static Object newFactory(final Object[] args) {
        Provider provider = (Provider) args[0];
        Provider provider2 = (Provider) args[1];
        Provider provider3 = (Provider) args[2];
        Provider provider4 = (Provider) args[3];
        Provider provider5 = (Provider) args[4];
        SessionFactory6 factory = new SessionFactory6(provider, provider2, provider3, provider4, provider5);
        int i = stateRight;
        int i1 = (i & 0x3d) - ~-(-(i | 0x3d)) - 1;
        stateLeft = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 56 / 0;
        }
        return factory;
    }

    // Opaque predicate over the keys decides whether a hub or a factory is built.
    public static Object dispatch(final int i, final int i1, final int i2, final Object[] args, final int i3, final int i4, final int i5) {
        // i7 to i9 are bitwise combinations of i2, i3 and i5. They feed the second M_2 call
        // together with the raw keys.
        int i6 = ~i2;
        int i7 = ~(i6 | i5) | ~(i6 | i3) | ~(i5 | i3);
        int i8 = ~(i2 | i3) | i5;
        int i9 = ~(i3 | (i2 | i5)) | ~(i6 | ~i5 | ~i3);
        int t = M_2.t(i1, 395103901, 862446602 * i4 + (i2 + i5 + i));
        if (M_2.g(t, 2025127936,
                i1 * 120803543 + (i4 * 1640285726 + (i * 1384179971
                + (i9 * 503 + (i8 * -1006 + (i7 * 503 + (i5 * 1384180977 + (i2 * 1384179468 + 550727958))))))),
                -275709952,
                -1108934656 * t + (-674496512 * i1 + (-128450560 * i4 + (-1489240064 * i + (402996989 * i9
                + (-805993978 * i8 + (i7 * 402996989 + (-683246085 * i5 + (-1892237052 * i2 - 438566912))))))))) != 1) {
            // Any result other than 1 treats all five slots as Provider, while 1 sends them to
            // newCallbackHub as the five collaborator types. A mismatched array therefore throws
            // ClassCastException.
            return newFactory(args);
        }
        return newCallbackHub(args);
    }

    @Override
    public Object get() {
        // Because get delegates to fetchSession, each call builds a new CallbackHub. The writes
        // around the call only advance stateLeft.
        int i = stateRight;
        int i1 = i & 0x33;
        int i2 = (i | 0x33) & ~i1;
        int i3 = i1 << 1;
        stateLeft = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        CallbackHub hub = this.fetchSession();
        int i4 = stateRight;
        int i5 = (i4 & 0x76) + (i4 | 0x76) - 1;
        stateLeft = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 60 / 0;
        }
        return hub;
    }

    // Refreshes the cached value only on every 8613696th call.
    public static int readStartTime() {
        int count = sampleCount;
        // Example: sampleCount 0 gives remainder 0 and a fresh read, counts 1 through 8613695
        // return the cache, and 8613696 reads again. The increment comes before the branch, so
        // cached calls also advance the counter.
        int i = count % 8613696;
        sampleCount = count + 1;
        if (i != 0) {
            return cachedStartTime;
        }
        // getStartElapsedRealtime returns a long in milliseconds, and the cast keeps only its low
        // 32 bits.
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    /**
     * Builds a new hub on every call. The field names do not match what they supply: authProvider
     * must yield ProfileStore, keyStoreProvider AuthenticatorManager, tokenStoreProvider
     * RequestHandler2, signingProvider DeregistrationRequestHandler, and deviceInfoProvider
     * ThrowableErrorMapper. Any other type throws ClassCastException in the array initialiser.
     */
    public CallbackHub fetchSession() {
        int i = stateRight;
        int i1 = i & 0x23;
        int i2 = (i ^ 0x23 | i1) << 1;
        int i3 = -((i | 0x23) & ~i1);
        SessionFactory6.stateLeft = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        // Each provider is asked for a value on every call, so two hubs share a collaborator only
        // if its provider returns the same object.
        final Object[] args = { (ProfileStore) this.authProvider.get(), (AuthenticatorManager) this.keyStoreProvider.get(), (RequestHandler2) this.tokenStoreProvider.get(), (DeregistrationRequestHandler) this.signingProvider.get(), (ThrowableErrorMapper) this.deviceInfoProvider.get() };
        int i4 = TickSource.sample();
        int i5 = TickSource.sample();
        int i6 = TickSource.sample();
        CallbackHub hub = (CallbackHub) dispatch(i5, TickSource.sample(), -246020013, args, i4, i6, 246020014);
        int left = SessionFactory6.stateLeft;
        // Advances stateRight from stateLeft after dispatch, and the hub itself does not depend on
        // it.
        stateRight = ((left & 0x5f) + (left | 0x5f)) % 128;
        return hub;
    }

    /**
     * Uses fixed key constants different from the hub paths, and the array holds the raw Provider
     * providers that newFactory expects.
     */
    public static SessionFactory6 create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        final Object[] args = { provider, provider2, provider3, provider4, provider5 };
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        // The array holds raw providers, so this zero-sum key pair must lead to the newFactory
        // branch for the casts to succeed.
        return (SessionFactory6) dispatch(i1, TickSource.sample(), 2027239419, args, i, i2, -2027239419);
    }
}
