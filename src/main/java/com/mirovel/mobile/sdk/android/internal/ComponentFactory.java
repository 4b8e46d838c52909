/*
 * Supplies UserAuthenticator instances as a dagger Provider built from ten dependency providers,
 * and also builds itself through the same static dispatch route. create packs ten Providers into
 * an array, and dispatch returns a new ComponentFactory from newFactory. buildComponent and
 * createComponent pack ten concrete dependencies, and dispatch returns a UserAuthenticator. Which
 * object dispatch builds depends only on whether M_2.g, fed with the selector, the check value and
 * four seeds, returns 1. The paths through dispatch, newFactory, get and createComponent rewrite
 * the shared static counters stateX and stateY, each derived from the other.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory implements Provider {
    /**
     * Incremented on every readElapsedRealtime call and never reset. Its remainder modulo 9204733
     * decides when elapsedBase is refreshed. Past Integer.MAX_VALUE it wraps to negative values,
     * whose nonzero remainders just return the cached value.
     */
    public static int callCount;

    private static int stateX;

    private static int stateY = 1;

    public static int elapsedBase;

    /**
     * The ten providers keep the positional order of the UserAuthenticator constructor parameters.
     * createComponent casts first.get() to TokenRequestGateway and so on through tenth.get() to
     * ByteCharWiper, so a provider in the wrong slot fails with ClassCastException.
     */
    private final Provider first;

    private final Provider second;

    private final Provider third;

    private final Provider fourth;

    private final Provider fifth;

    private final Provider sixth;

    private final Provider seventh;

    private final Provider eighth;

    private final Provider ninth;

    private final Provider tenth;

    public ComponentFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth, Provider tenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    // Obfuscated dispatch: the arguments decide whether a UserAuthenticator or a ComponentFactory is built.
    public static Object dispatch(int selector, Object[] args, int check, int seedA, int seedB, int seedC, int seedD) {
        // The masks are bitwise mixes of selector, check and seedD that only feed the two sums
        // passed to M_2.g. Changing any constant here changes which branch a given set of
        // arguments takes.
        int notCheck = ~check;
        int notSeedD = ~seedD;
        int maskA = ~(notCheck | notSeedD);
        int mixed = notCheck | selector;
        int maskB = ~mixed | maskA;
        int notSelector = ~selector;
        int maskC = ~(seedD | mixed) | (~(notSelector | check) | ~(notSeedD | notSelector));
        int mixedSeed = M_2.t(seedC, 461141949, -1017789379 * seedA + (check + selector + seedB));
        // A result other than 1 builds a UserAuthenticator, reading args by position from index 0
        // to index 9. A result of 1 builds a ComponentFactory. Callers cast the returned Object,
        // so each caller's constants and seeds must lead to the matching branch, or the cast
        // throws ClassCastException.
        if (M_2.g(mixedSeed, 816250880,
                -1548859681 * seedC + (-90181537 * seedA + (-1063000885 * seedB
                + (maskA * 489 + (maskC * 489 + (maskB * -978 + (selector * -1063001374 + (check * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * mixedSeed + (1912995840 * seedC + (-1727660032 * seedA + (1065222144 * seedB + (-1616703077 * maskA
                + (maskC * -1616703077 + (-1061561142 * maskB + (-1613042074 * selector + (-551480932 * check + 431816704)))))))))
                != 1) {
            UserAuthenticator authenticator = new UserAuthenticator((TokenRequestGateway) args[0], (ProfileRepository) args[1],
                    (RequestFactory2) args[2], (CredentialRepository) args[3], (HttpClient) args[4],
                    (ErrorTranslator) args[5], (UserClient) args[6], (SchedulerHolder) args[7],
                    (ComponentHolder) args[8], (ByteCharWiper) args[9]);
            int y = stateY;
            stateX = M_2.f(y ^ 0x2b, ~-(-((y & 0x2b) << 1)), 1, 128);
            return authenticator;
        }
        return newFactory(args);
    }

    private static Object newFactory(Object[] args) {
        ComponentFactory factory = new ComponentFactory((Provider) args[0], (Provider) args[1], (Provider) args[2], (Provider) args[3],
                (Provider) args[4], (Provider) args[5], (Provider) args[6], (Provider) args[7], (Provider) args[8], (Provider) args[9]);
        int x = stateX;
        int low = x & 0x15;
        int shifted = (x ^ 0x15 | low) << 1;
        int negated = -((x | 0x15) & ~low);
        int sum = (shifted & negated) + (negated | shifted);
        stateY = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Builds a UserAuthenticator straight from dependencies, with no providers involved. It uses
     * the selector 1034693683 and the check -1034693683, which negate each other and are the same
     * pair createComponent uses.
     */
    public static UserAuthenticator buildComponent(final TokenRequestGateway configProvider, final ProfileRepository secretKeyDeriver, final RequestFactory2 itemRepository, final CredentialRepository preferenceStorageProvider, final HttpClient authorizationFlow, final ErrorTranslator errorTranslator, final UserClient entityRequestHandler, final SchedulerHolder requestChain, final ComponentHolder componentHolder, final ByteCharWiper byteCharWiper) {
        Object[] objArr = {configProvider, secretKeyDeriver, itemRepository, preferenceStorageProvider, authorizationFlow, errorTranslator, entityRequestHandler, requestChain, componentHolder, byteCharWiper};
        int seedD = TickSource.readSeed();
        int seedB = TickSource.readSeed();
        return (UserAuthenticator) dispatch(1034693683, objArr, -1034693683, ScopeUpdater.getLimit(), seedB, CancelConsumer.seed(), seedD);
    }

    /**
     * Updates stateY from stateX before delegating to createComponent, and stateX from stateY
     * afterwards, so each call advances both counters.
     */
    @Override
    public Object get() {
        int x = stateX;
        int mixed = x ^ 0x5d;
        int carry = -(-((x & 0x5d) << 1));
        stateY = ((mixed & carry) + (carry | mixed)) % 128;
        UserAuthenticator result = createComponent();
        int y = stateY;
        int low = y & 0x19;
        int high = -(-(y | 0x19));
        int sum = (low ^ high) + ((high & low) << 1);
        stateX = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Calls get on the providers in order from first to tenth, so their side effects happen in
     * that order. The collected dependencies then go through dispatch exactly as in
     * buildComponent.
     */
    public UserAuthenticator createComponent() {
        int x = stateX;
        int mixed = x ^ 0x39;
        stateY = (((x & 0x39 | mixed) << 1) - mixed) % 128;
        Object[] objArr = {(TokenRequestGateway) first.get(), (ProfileRepository) second.get(), (RequestFactory2) third.get(),
                (CredentialRepository) fourth.get(), (HttpClient) fifth.get(), (ErrorTranslator) sixth.get(),
                (UserClient) seventh.get(), (SchedulerHolder) eighth.get(), (ComponentHolder) ninth.get(),
                (ByteCharWiper) tenth.get()};
        int seedD = TickSource.readSeed();
        int seedB = TickSource.readSeed();
        UserAuthenticator result = (UserAuthenticator) dispatch(1034693683, objArr, -1034693683, ScopeUpdater.getLimit(), seedB, CancelConsumer.seed(), seedD);
        stateY = (stateX + 117) % 128;
        return result;
    }

    /**
     * Uses the selector -595593736 with the check 595593737, which is the selector negated plus 1.
     * Its seeds come from SessionProvider.getUid, SessionFactory2.cachedFreeMemory,
     * ServiceProvider7.nextThreadCount and TickSource.readSeed, and the result is cast to
     * ComponentFactory.
     */
    public static ComponentFactory create(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth, Provider tenth) {
        Object[] objArr = {first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth};
        int seedD = TickSource.readSeed();
        int seedB = SessionFactory2.cachedFreeMemory();
        return (ComponentFactory) dispatch(-595593736, objArr, 595593737, SessionProvider.getUid(), seedB, ServiceProvider7.nextThreadCount(), seedD);
    }

    // Re-reads the process start elapsed realtime only every 9204733 calls.
    public static int readElapsedRealtime() {
        // Call counts 0, 9204733, 18409466 and so on read
        // android.os.Process.getStartElapsedRealtime, narrowing the long to int. Every other call
        // returns elapsedBase.
        int count = callCount;
        int rest = count % 9204733;
        callCount = count + 1;
        if (rest != 0) {
            return elapsedBase;
        }
        return elapsedBase = (int) android.os.Process.getStartElapsedRealtime();
    }
}
