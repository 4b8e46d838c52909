package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

/**
 * Builds a Result from a ReflectiveTaskFactory, a CredentialRepository and a SecurePreferences,
 * either directly through create or on each get() from two injected providers. Every path,
 * including construction through of, goes through dispatch, whose branch depends on what M_2.g
 * returns for values mixed from its integer arguments. create and provide cast the outcome to
 * Result, and of casts it to ProviderFactory2, so each fixed selector and complement pair must
 * steer dispatch to the matching branch. The static stateCounter and lastState fields are
 * rewritten modulo 128 on every path but never reach a returned value.
 */
public final class ProviderFactory2 implements Provider {
    private final Provider keyProvider;
    private static int stateCounter = 1;
    private final Provider userProvider;
    private static int lastState;
    private final ReflectiveTaskFactory resolver;

    public ProviderFactory2(final ReflectiveTaskFactory resolver, final Provider userProvider, final Provider keyProvider) {
        this.resolver = resolver;
        this.userProvider = userProvider;
        this.keyProvider = keyProvider;
    }

    public static int callCount;
    public static int cachedStartUptime;

    /**
     * Uses the same counter-gated cache as the sibling helpers and refreshes only on counts
     * divisible by 6149216.
     */
    public static int getStartUptime() {
        int count = callCount;
        int mod = count % 6149216;
        callCount = count + 1;
        if (mod != 0) {
            return cachedStartUptime;
        }
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    // Selects between building the provided value and building a new factory, depending on the opaque arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int selector, Object[] args, int complement) {
        // These masks depend only on selector, fourth and complement and feed only the M_2.g call,
        // so they affect which branch runs and nothing else.
        int notSelector = ~selector;
        int notFourth = ~fourth;
        int partialMask = notSelector | complement;
        int leftMask = ~(notSelector | notFourth) | ~partialMask | ~(notFourth | complement);
        int rightMask = ~(fourth | complement) | ~(notSelector | fourth);
        int combinedMask = partialMask | notFourth;
        int mixed = M_2.t(first, -695401848, 988256597 * second + (complement + selector + third));
        // A result other than 1 builds a Result from args holding a factory, a repository and
        // preferences; exactly 1 builds a new ProviderFactory2 from a factory and two Providers.
        // Elements of the wrong type throw ClassCastException.
        if (M_2.g(mixed, -418185216,
                first * 1127043160 + (second * 1512018807 + (third * -1367684709
                + (combinedMask * 286 + (rightMask * -286 + (leftMask * -286 + (selector * -1367684423 + (complement * -1367684995 + 376186498))))))),
                1903099904,
                1273561088 * mixed + (1063256064 * first + (479985664 * second + (-1171521536 * third + (-291357638 * combinedMask
                + (291357638 * rightMask + (leftMask * 291357638 + (-1462879173 * selector + (-880163897 * complement - 1270611968))))))))) != 1) {
            ReflectiveTaskFactory taskFactory = (ReflectiveTaskFactory) args[0];
            CredentialRepository preferenceProvider = (CredentialRepository) args[1];
            SecurePreferences securePreferences = (SecurePreferences) args[2];
            int shifted = stateCounter + 126;
            // Starting from stateCounter 1, shifted is 127, ~127 is -128 and 127 << 1 is 254, so
            // lastState becomes 126.
            lastState = (~shifted + (shifted << 1)) % 128;

            Result result = taskFactory.createNamedTask(preferenceProvider, securePreferences);
            a.a_2.k(result);
            int state = lastState;
            // The xor plus shifted-and form adds 0x57, so this is (lastState + 87) % 128; 126
            // gives 85.
            stateCounter = ((state ^ 0x57) + ((state & 0x57) << 1)) % 128;
            return result;
        } else {
            ReflectiveTaskFactory taskFactory = (ReflectiveTaskFactory) args[0];
            Provider preferenceProvider = (Provider) args[1];
            Provider securePreferences = (Provider) args[2];
            ProviderFactory2 factory = new ProviderFactory2(taskFactory, preferenceProvider, securePreferences);
            int state = lastState;
            int lowBit = state & 1;
            int doubled = (state ^ 1 | lowBit) << 1;
            int negated = -((state | 1) & ~lowBit);
            // This works out to (lastState + 1) % 128 for even and odd states alike; 126 gives
            // 127.
            stateCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            return factory;
        }
    }

    /**
     * Packs the arguments so dispatch can unpack them by position, and passes three TickSource
     * reads and a cpu time as its first four inputs.
     */
    public static Result create(ReflectiveTaskFactory taskFactory, CredentialRepository preferenceProvider, SecurePreferences securePreferences) {
        Object[] args = new Object[]{taskFactory, preferenceProvider, securePreferences};
        int counter = TickSource.read();
        int cpuTime = TickSource.queryCpuTime();
        int sample = TickSource.read();
        return (Result) dispatch(TickSource.read(), sample, cpuTime, counter, -577042673, args, 577042673);
    }

    @Override
    public Object get() {
        stateCounter = (lastState + 3) % 128;
        Result result = this.provide();
        int state = stateCounter;
        lastState = i_2.B(state ^ 0xa, (state & 0xa) << 1, 1, 128);
        return result;
    }

    /**
     * Asks both injected providers again on every call, then builds the Result with the same
     * selector pair that create uses.
     */
    public Result provide() {
        lastState = (stateCounter + 83) % 128;

        Object[] taskFactory = {resolver, (CredentialRepository) userProvider.get(), (SecurePreferences) keyProvider.get()};
        int counter = TickSource.read();
        int cpuTime = TickSource.queryCpuTime();
        int sample = TickSource.read();
        Result resultTask = (Result) dispatch(TickSource.read(), sample, cpuTime, counter, -577042673, taskFactory, 577042673);

        int state = lastState;
        int shared = state & 0x75;
        // Same add-by-bitwise pattern: this is (lastState + 117) % 128, since 0x75 is 117.
        stateCounter = (((state | 0x75) & ~shared) + (shared << 1)) % 128;

        return resultTask;
    }

    /**
     * Feeds dispatch two max-memory reads, a sequence number and cpu time, and a selector pair
     * whose sum is 1 rather than 0.
     */
    public static ProviderFactory2 of(ReflectiveTaskFactory taskFactory, Provider userProvider, Provider keyProvider) {
        Object[] args = new Object[]{taskFactory, userProvider, keyProvider};
        int firstMemory = TickSource.queryMaxMemory();
        int secondMemory = TickSource.queryMaxMemory();
        int sequence = DependencyProvider2.nextSequence();
        return (ProviderFactory2) dispatch(TickSource.queryCpuTime(), sequence, secondMemory, firstMemory, -399720572, args, 399720573);
    }
}
