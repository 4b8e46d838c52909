/*
 * Supplies an AuthenticatorRegistrationHandler built from seven providers. get() calls assemble(),
 * which takes one dependency from each provider in a fixed order and passes them to createObject
 * as a seven-element array. createObject builds either a new SessionBundleFactory, reading the
 * array as providers, or a new AuthenticatorRegistrationHandler, reading it as dependencies,
 * depending on whether M_2.g returns 1. createFrom and create reuse createObject with their own
 * constant keys and cast the result. The static index and state update each other, and their
 * parity decides whether get() returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class SessionBundleFactory implements Provider {

    /**
     * Call counter for readMaxMemory; it starts at 0, so the first call fills maxMemory.
     */
    public static int callCounter;
    public static int maxMemory;
    private static int index = 1;
    private static int state;

    public SessionBundleFactory(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    // Returns the cached maximum heap size, refreshed once every 6477038 calls.
    public static int readMaxMemory() {
        final int cc = callCounter;
        final int remainder = cc % 6477038;
        callCounter = cc + 1;
        // Runtime.maxMemory returns a long, and the int cast keeps only its low 32 bits.
        return remainder != 0 ? maxMemory : (maxMemory = (int) Runtime.getRuntime().maxMemory());
    }

    public static SessionBundleFactory createFrom(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        final int objectCacheName = EntityListErrorForwarder.getCpuTime();
        final int compilerName = SeedSource2.getMaxMemory();
        final int repositoryTag = TickSource.getActiveThreads();
        final Object[] argSnapshot = { provider, provider2, provider3, provider4, provider5, provider6, provider7 };
        // The result is cast to SessionBundleFactory, so this key pair must send createObject to
        // its factory branch. The array order must match the constructor's parameter order.
        return (SessionBundleFactory) createObject(-1738220051, SeedSource2.getMaxMemory(), compilerName, repositoryTag, objectCacheName, 1738220051, argSnapshot);
    }

    public static AuthenticatorRegistrationHandler create(final ProfileRepository profileRepository, final ApiComponent apiComponent, final AuthHandler authHandler, final AuthRequestHandler4 authRequestHandler, final TokenRepository tokenRepository, final ErrorMapper8 errorMapper, final RequestFactory requestFactory) {
        final int objectCacheName = EnrollmentErrorMapper.getThreadPriority();
        final int repositoryTag = TickSource.nextTickMark();
        final int eventId = TickSource.nextTickMark();
        final Object[] argSnapshot = { profileRepository, apiComponent, authHandler, authRequestHandler, tokenRepository, errorMapper, requestFactory };
        // Same constant keys as assemble. The cast needs the handler branch, and the array order
        // must match the handler constructor.
        return (AuthenticatorRegistrationHandler) createObject(-190671279, SeedSource2.getMaxMemory(), repositoryTag, eventId, objectCacheName, 190671280, argSnapshot);
    }

    @Override
    public Object get() {
        final int current = state;
        final int next = current + 117;
        // From the initial state of 0, next is 117, which is odd, so index becomes 117 and
        // assemble() is returned without reaching the division.
        index = next % 128;
        if (next % 2 == 0) {
            final AuthenticatorRegistrationHandler handler = this.assemble();
            // Always throws ArithmeticException on this branch.
            int trap = 14 / 0;
            return handler;
        }
        return this.assemble();
    }

    public AuthenticatorRegistrationHandler assemble() {
        final int current = index;
        final int low = current & 45;
        // This value is replaced at the end of assemble() before anything reads it, so only the
        // later assignment reaches get().
        state = M_2.f(low, ~(-(-(current ^ 45 | low))), 1, 128);
        // Each provider's get() runs once per assemble(), in the same order as the handler
        // constructor's parameters.
        ProfileRepository profileRepository = (ProfileRepository) this.firstProvider.get();
        ApiComponent apiComponent = (ApiComponent) this.secondProvider.get();
        AuthHandler authHandler = (AuthHandler) this.thirdProvider.get();
        AuthRequestHandler4 authRequestHandler = (AuthRequestHandler4) this.fourthProvider.get();
        TokenRepository tokenRepository = (TokenRepository) this.fifthProvider.get();
        ErrorMapper8 errorMapper = (ErrorMapper8) this.sixthProvider.get();
        RequestFactory requestFactory = (RequestFactory) this.seventhProvider.get();
        final int objectCacheName = EnrollmentErrorMapper.getThreadPriority();
        final int repositoryTag = TickSource.nextTickMark();
        final int eventId = TickSource.nextTickMark();
        final Object[] argSnapshot = { profileRepository, apiComponent, authHandler, authRequestHandler, tokenRepository, errorMapper, requestFactory };
        AuthenticatorRegistrationHandler handler = (AuthenticatorRegistrationHandler) createObject(-190671279, SeedSource2.getMaxMemory(), repositoryTag, eventId, objectCacheName, 190671280, argSnapshot);
        int after = index;
        int shared = after & 81;
        int merged = after ^ 81 | shared;
        // shared and merged sum to index + 81. With index 117 that is 198 % 128 = 70, so the next
        // get() computes 70 + 117 = 187, which is odd again.
        state = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        return handler;
    }

    /**
     * Kept in the order the handler constructor expects: profile repository, API component, auth
     * handler, auth request handler, token repository, error mapper, request factory.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;

    // Builds either a factory or a handler, chosen by an opaque predicate over the keys.
    public static Object createObject(final int first, final int second, final int third, final int fourth, final int fifth, final int sixth, final Object[] values) {
        final int notFirst = ~first;
        final int notFifth = ~fifth;
        final int leftMask = ~(notFirst | notFifth) | ~(notFirst | sixth);
        final int notSixth = ~sixth;
        final int crossMask = ~(fifth | (notFirst | notSixth)) | ~(first | sixth);
        final int rightMask = notFirst | ~(notFifth | notSixth);
        // The masks and keys feed only the M_2 calls. values is read only after a branch is
        // chosen, and each branch casts all seven entries, so an entry of the wrong type throws
        // ClassCastException.
        final int mixed = M_2.t(second, -1409401439, -1570926368 * fourth + (first + sixth + third));
        if (M_2.g(mixed, -1287520256,
                -1948647807 * second + (1126552800 * fourth + (1410159841 * third
                + (rightMask * 809 + (crossMask * -809 + (leftMask * -1618 + (sixth * 1410159032 + (first * 1410161459 + 847508490))))))),
                -1577189376,
                -1182662656 * mixed + (-332922880 * second + (1124073472 * fourth + (1797783552 * third + (976596809 * rightMask
                + (-976596809 * crossMask + (-1953193618 * leftMask + (821186744 * sixth + (-543990125 * first - 657981440))))))))) != 1) {
            final SessionBundleFactory factory = new SessionBundleFactory((Provider) values[0], (Provider) values[1], (Provider) values[2], (Provider) values[3], (Provider) values[4], (Provider) values[5], (Provider) values[6]);
            final int current = index;
            final int flipped = current ^ 9;
            // ((current & 9 | flipped) << 1) - flipped equals index + 9.
            state = (((current & 9 | flipped) << 1) - flipped) % 128;
            return factory;
        }
        final AuthenticatorRegistrationHandler handler = new AuthenticatorRegistrationHandler((ProfileRepository) values[0], (ApiComponent) values[1], (AuthHandler) values[2], (AuthRequestHandler4) values[3], (TokenRepository) values[4], (ErrorMapper8) values[5], (RequestFactory) values[6]);
        final int current = index;
        state = IntMixer.sumMod(current & 94, current | 94, 1, 128);
        return handler;
    }
}
