/*
 * Supplies PermissionChecker objects built from the ProfileRepository2 returned by a wrapped
 * Provider, and can also build a new ElapsedClockProvider around a Provider. Both products come
 * out of dispatch, which takes an args array and integer keys and, through the M_2 checks, calls
 * either newProvider or newSession. Each public entry point sends its arguments through dispatch.
 * The static nextState and lastState fields are shared by all instances, rewritten on each build
 * and reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider that builds a PermissionChecker from a ProfileRepository2 supplied by the wrapped Provider.
 */
public final class ElapsedClockProvider implements Provider {
    /**
     * createSession calls get() on this once per call to obtain the ProfileRepository2.
     */
    private final Provider provider;
    public static int callCount;
    public static int cachedElapsed;
    private static int nextState = 1;
    private static int lastState;

    public ElapsedClockProvider(final Provider provider) {
        this.provider = provider;
    }

    /**
     * args[0] must be a Provider, or the cast throws ClassCastException.
     */
    private static Object newProvider(Object[] args) {
        Provider source = (Provider) args[0];
        ElapsedClockProvider clockProvider = new ElapsedClockProvider(source);
        int state = nextState;
        int low = state & 0x3f;
        int high = (state | 0x3f) & ~low;
        int shifted = low << 1;
        int mixed = (high & shifted) + (high | shifted);
        // With nextState 1: low is 1, high is 62 and shifted is 2. mixed = (62 & 2) + (62 | 2) = 2
        // + 62 = 64, so lastState becomes 64.
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return clockProvider;
    }

    // Picks which object to build from the mixed keys.
    public static Object dispatch(int first, Object[] args, int third, int fourth, int fifth, int sixth, int seventh) {
        int notSeventh = ~seventh;
        int notFourth = ~fourth;
        // term1 to term3 are bitwise mixes of fourth, fifth and seventh, weighted into the second
        // M_2.g argument.
        int term1 = ~(notSeventh | notFourth | fifth) | ~(seventh | fourth | fifth);
        int notFifth = ~fifth;
        int term2 = ~(notFourth | seventh) | ~(notFourth | notFifth);
        int term3 = ~(fifth | fourth) | ~(notSeventh | notFifth);
        // hash and linear mixes of all seven keys go to M_2.g. A result of exactly 1 leads to
        // newSession, and any other result leads to newProvider.
        int hash = M_2.t(third, 483938512, -564018846 * sixth + (seventh + fourth + first));
        if (M_2.g(hash, 1868693504,
                third * 1098359728 + (sixth * 578355822 + (first * 1456093799
                + (term3 * 877 + (term2 * -1754 + (term1 * -877 + (fourth * 1456095553 + (seventh * 1456092922 - 824780772))))))),
                2110914560,
                -1135738880 * hash + (452984832 * third + (1390411776 * sixth + (477102080 * first + (-996813045 * term3
                + (1993626090 * term2 + (996813045 * term1 + (-1516524009 * fourth + (1473915126 * seventh + 752877568))))))))) != 1) {
            return newProvider(args);
        }
        return newSession(args);
    }

    private static Object newSession(Object[] args) {
        // args[0] must be a ProfileRepository2 here, while newProvider casts it to Provider. The
        // caller's key pair decides which cast runs.
        ProfileRepository2 repository = (ProfileRepository2) args[0];
        PermissionChecker collector = new PermissionChecker(repository);
        int stepped = nextState + 2;
        // ~stepped + 2*stepped equals stepped - 1, so with nextState 1, stepped is 3 and lastState
        // becomes 2.
        int mixed = ~stepped + (stepped << 1);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return collector;
    }

    // Refreshes the cached elapsed time once every 7506527 calls.
    public static int getElapsedRealtime() {
        // The long millisecond count is cast to int, which keeps only its low 32 bits.
        return callCount++ % 7506527 != 0 ? cachedElapsed : (cachedElapsed = (int) SystemClock.elapsedRealtime());
    }

    @Override
    public Object get() {
        int state = nextState;
        int low = state & 0xf;
        // With nextState 1: low is 1, (1 ^ 15) | 1 is 15 and mixed is 16, so lastState becomes 16.
        int mixed = low + (state ^ 0xf | low);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            createSession();
            throw null;
        }
        return createSession();
    }

    /**
     * Every path calls provider.get() once and routes through dispatch with the key pair
     * -1086166768 and 1086166769, the same pair createSessionFor uses.
     */
    public PermissionChecker createSession() {
        int mixed = nextState + 109;
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            Object[] args = {(ProfileRepository2) provider.get()};
            int fifth = TickSource.sample();
            int first = TickSource.sample();
            int sixth = TickSource.sample();
            PermissionChecker collector = (PermissionChecker) dispatch(first, args, UptimeCallable.uptimeMillis(), -1086166768, fifth, sixth, 1086166769);
            int trap = 41 / 0;
            return collector;
        }
        Object[] args = {(ProfileRepository2) provider.get()};
        int fifth = TickSource.sample();
        int first = TickSource.sample();
        int sixth = TickSource.sample();
        // The cast needs dispatch to have taken the newSession branch. An ElapsedClockProvider
        // result would throw ClassCastException here.
        return (PermissionChecker) dispatch(first, args, UptimeCallable.uptimeMillis(), -1086166768, fifth, sixth, 1086166769);
    }

    /**
     * Builds a PermissionChecker from a repository the caller already holds, with no Provider
     * involved.
     */
    public static PermissionChecker createSessionFor(ProfileRepository2 instance) {
        Object[] args = {instance};
        int fifth = TickSource.sample();
        int first = TickSource.sample();
        int sixth = TickSource.sample();
        return (PermissionChecker) dispatch(first, args, UptimeCallable.uptimeMillis(), -1086166768, fifth, sixth, 1086166769);
    }

    /**
     * Passes a different key pair, 1329427671 and -1329427671, and uses the process id as third.
     * The cast needs dispatch to take the newProvider branch.
     */
    public static ElapsedClockProvider wrap(Provider instance) {
        Object[] args = {instance};
        int fifth = TickSource.sample();
        int first = TickSource.sample();
        int sixth = TickSource.sample();
        return (ElapsedClockProvider) dispatch(first, args, TickSource.getProcessId(), 1329427671, fifth, sixth, -1329427671);
    }
}
