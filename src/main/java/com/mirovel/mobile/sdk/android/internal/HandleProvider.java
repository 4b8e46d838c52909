/*
 * Supplies EntityCollector objects built from the AuthenticatorManager returned by a wrapped
 * Provider, and can also wrap a Provider in a new HandleProvider. dispatch chooses between
 * newProvider and newHandle from its integer keys through the M_2 checks. The public methods pass
 * their arguments in an args array, and createHandle uses key pairs that differ from those used by
 * wrap. Shared static nextState and lastState fields are rewritten on each call and reduced modulo
 * 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider that builds an EntityCollector from an AuthenticatorManager supplied by the wrapped
 * Provider.
 */
public final class HandleProvider implements Provider {
    public static int cachedMemory;
    private static int nextState = 1;
    private static int lastState;
    public static int callCount;
    /**
     * createHandle calls get() on this once per call to obtain the AuthenticatorManager.
     */
    private final Provider provider;

    public HandleProvider(final Provider provider) {
        this.provider = provider;
    }

    // Picks which object to build from the mixed keys.
    public static Object dispatch(int first, int second, int third, Object[] args, int fifth, int sixth, int seventh) {
        int notThird = ~third;
        int term1 = fifth | notThird;
        int term2 = ~(seventh | third) | fifth;
        int notSeventh = ~seventh;
        int term3 = ~(third | (seventh | fifth)) | (~(notThird | notSeventh) | ~(~fifth | notSeventh));
        // Only an M_2.g result of exactly 1 leads to newHandle. Any other result builds a
        // HandleProvider through newProvider.
        int hash = M_2.t(sixth, 1307081305, 1609234610 * first + (seventh + fifth + second));
        if (M_2.g(hash, -2011693056,
                sixth * -73506199 + (first * -770635566 + (second * 273352337
                + (term3 * 309 + (term2 * -618 + (term1 * 309 + (fifth * 273352646 + (seventh * 273352028 + 245730370))))))),
                1080557568,
                -2103967744 * hash + (23068672 * sixth + (-2101346304 * first + (543162368 * second + (1033423461 * term3
                + (-2066846922 * term2 + (term1 * 1033423461 + (1576585830 * fifth + (-490261092 * seventh - 1772093440))))))))) != 1) {
            return newProvider(args);
        }
        return newHandle(args);
    }

    private static Object newProvider(Object[] args) {
        // args[0] must be a Provider here, while newHandle casts args[0] to AuthenticatorManager.
        Provider source = (Provider) args[0];
        HandleProvider handleProvider = new HandleProvider(source);
        int state = lastState;
        // Adding xor to twice the and gives state + 0x19, so lastState 0 makes nextState 25.
        int mixed = (state ^ 0x19) + ((state & 0x19) << 1);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return handleProvider;
    }

    @Override
    public Object get() {
        int state = lastState;
        // With lastState 0: (0x63 << 1) is 198 and ~-99 is 98, so mixed = 198 - 98 - 1 = 99 and
        // nextState becomes 99.
        int mixed = ((state | 0x63) << 1) - ~-(state ^ 0x63) - 1;
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            createHandle();
            throw null;
        }
        return createHandle();
    }

    // Refreshes the cached memory value once every 5900809 calls.
    public static int getCachedMemory() {
        // totalMemory() returns a long in bytes, and the cast keeps only its low 32 bits.
        return callCount++ % 5900809 != 0 ? cachedMemory : (cachedMemory = (int) Runtime.getRuntime().totalMemory());
    }

    public EntityCollector createHandle() {
        int state = nextState;
        int low = state & 0x1d;
        int high = state ^ 0x1d | low;
        // With nextState 1: low is 1 and high is 29, so mixed = (1 ^ 29) + ((29 & 1) << 1) = 28 +
        // 2 = 30, and lastState becomes 30.
        int mixed = (low ^ high) + ((high & low) << 1);
        lastState = mixed % 128;
        int parity = mixed % 2;
        // provider.get() runs once before the branch, so each call asks the wrapped Provider for a
        // new value exactly once.
        Object[] args = {(AuthenticatorManager) provider.get()};
        int third = TickSource.sample();
        if (parity != 0) {
            int second = FlagProfileMapper.currentTid();
            EntityCollector collector = (EntityCollector) dispatch(FlagProfileMapper.currentTid(), second, third, args, -601101541, FlagProfileMapper.currentTid(), 601101542);
            throw null;
        }
        int second = FlagProfileMapper.currentTid();
        // FlagProfileMapper.currentTid() is read three times, as first, second and sixth, with the
        // key pair -601101541 and 601101542 in fifth and seventh.
        return (EntityCollector) dispatch(FlagProfileMapper.currentTid(), second, third, args, -601101541, FlagProfileMapper.currentTid(), 601101542);
    }

    private static Object newHandle(Object[] args) {
        AuthenticatorManager manager = (AuthenticatorManager) args[0];
        EntityCollector collector = new EntityCollector(manager);
        // With nextState 0, mixed is 67 and lastState becomes 67.
        int mixed = nextState + 67;
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            int trap = 85 / 0;
        }
        return collector;
    }

    public static HandleProvider wrap(Provider instance) {
        Object[] args = {instance};
        int third = TickSource.sample();
        int second = TickSource.sample();
        // Passes the key pair -1839359869 and 1839359869, and TickSource.sampleCount() as sixth.
        // The cast needs the newProvider branch.
        return (HandleProvider) dispatch(TickSource.sample(), second, third, args, -1839359869, TickSource.sampleCount(), 1839359869);
    }

    /**
     * Uses the same keys as createHandle, but with a manager the caller supplies.
     */
    public static EntityCollector createHandleFor(AuthenticatorManager instance) {
        Object[] args = {instance};
        int third = TickSource.sample();
        int second = FlagProfileMapper.currentTid();
        return (EntityCollector) dispatch(FlagProfileMapper.currentTid(), second, third, args, -601101541, FlagProfileMapper.currentTid(), 601101542);
    }
}
