/*
 * Supplies MobileAuthDenyRequest objects for dagger, built from a ConfigProvider provider and an
 * ErrorMapper14 provider. The static factories createFlow and create and the instance path get()
 * through buildFlow all go through the shared dispatch method. dispatch mixes its integer
 * arguments through M_2 and either builds a MobileAuthDenyRequest from args or wraps two providers
 * in a new FlowProvider. Each path moves the static guardState and guardSeed values, kept in 0 to
 * 127, and get() and buildFlow depend on their parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class FlowProvider implements Provider {
    /**
     * pidCounter counts calls to currentPid, and cachedPid holds the last value from
     * Process.myPid.
     */
    public static int pidCounter;
    public static int cachedPid;
    private static int guardState;
    private static int guardSeed = 1;

    private final Provider firstProvider;
    private final Provider secondProvider;

    public FlowProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static MobileAuthDenyRequest createFlow(ConfigProvider mobileAuthenticationFlowContext, ErrorMapper14 mobileAuthenticationFlowManager) {
        Object[] args = {mobileAuthenticationFlowContext, mobileAuthenticationFlowManager};
        int startRealtime = TickSource.getStartElapsedRealtime();
        int time = TickSource.nextTimestamp();
        int memory = CallbackTask3.getPriority12();
        // The type and expectedType keys 1685170864 and -1685170864 sum to 0, the case whose
        // result is cast to MobileAuthDenyRequest.
        return (MobileAuthDenyRequest) dispatch(args, 1685170864, time, TickSource.seed(), -1685170864, memory, startRealtime);
    }

    public static FlowProvider create(Provider profileStorageProvider, Provider accessTokenProvider) {
        Object[] args = {profileStorageProvider, accessTokenProvider};
        int priority13 = TickSource.getPriority13();
        int priority14 = TickSource.getPriority13();
        int time = TickSource.nextTimestamp();
        // These keys sum to 1, the case whose result is cast to FlowProvider.
        // TickSource.getPriority13 is called twice, and the two results fill separate argument
        // slots.
        return (FlowProvider) dispatch(args, -89431513, priority14, TickSource.getElapsedRealtime(), 89431514, time, priority13);
    }

    /**
     * Refreshes the cached pid only when the counter, read before the increment, is a multiple of
     * 8241085, so the first call samples and the rest reuse the cached value.
     */
    public static int currentPid() {
        int counter = pidCounter;
        int remainder = counter % 8241085;
        pidCounter = counter + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }

    /**
     * type and expectedType go into M_2.t as their sum plus arg2, and all seven integers also feed
     * the M_2.g check. arg must hold the two objects that the chosen branch casts.
     */
    public static Object dispatch(Object[] arg, int type, int arg2, int arg3, int expectedType, int hash, int expectedArg3) {
        int notExpectedType = ~expectedType;
        int notExpectedArg3 = ~expectedArg3;
        int mixed = type | notExpectedType | notExpectedArg3;
        int mixed2 = ~(notExpectedType | expectedArg3) | ~(notExpectedArg3 | type);
        int mixed3 = ~(expectedArg3 | type) | ~(notExpectedType | ~type | notExpectedArg3);
        int hashResult = M_2.t(arg3, 1883135422, -160716491 * hash + (type + expectedType + arg2));
        // Any check result other than 1 builds the request; 1 builds the provider
        if (M_2.g(hashResult, -1341325312,
                arg3 * 972447206 + (hash * -526956143 + (arg2 * 1975846509
                + (mixed3 * 867 + (mixed2 * 867 + (mixed * -867 + (expectedType * 1975845642 + (type * 1975847376 + 750996803))))))),
                1929838592,
                -870252544 * hashResult + (-2092695552 * arg3 + (-1967783936 * hash + (748552192 * arg2 + (1711230735 * mixed3
                + (mixed2 * 1711230735 + (-1711230735 * mixed + (-962678542 * expectedType + (-1835184368 * type - 666828800))))))))) != 1) {
            ConfigProvider context = (ConfigProvider) arg[0];
            ErrorMapper14 manager = (ErrorMapper14) arg[1];
            MobileAuthDenyRequest created = new MobileAuthDenyRequest(context, manager);
            int guardSeedValue = guardSeed;
            int updated = (guardSeedValue | 87) << 1;
            int updated2 = guardSeedValue ^ 87;
            // This is (guardSeed + 87) % 128, since (g | 87) * 2 - (g ^ 87) equals g + 87. For
            // example, a guardSeed of 1 gives 88.
            guardState = (updated - updated2) % 128;
            return created;
        }
        Provider profileStorageProvider = (Provider) arg[0];
        Provider accessTokenProvider = (Provider) arg[1];
        FlowProvider created = new FlowProvider(profileStorageProvider, accessTokenProvider);
        int stateValue = guardState;
        int masked = stateValue & 67;
        int combined = -(-(stateValue ^ 67 | masked));
        // The expression reduces to (guardState & 67) + (guardState | 67), so guardSeed becomes
        // (guardState + 67) % 128.
        guardSeed = ((masked & combined) + (combined | masked)) % 128;
        return created;
    }

    @Override
    public Object get() {
        int stateValue = guardState;
        // flipped + doubled equals guardState + 79, so guardSeed becomes (guardState + 79) % 128.
        // With the initial guardState of 0 it is 79, which is odd, so execution reaches the return
        // of buildFlow's result.
        int flipped = stateValue & ~79 | ~stateValue & 79;
        int doubled = -(-((stateValue & 79) << 1));
        int guardSeedValue = (flipped ^ doubled) + ((doubled & flipped) << 1);
        guardSeed = guardSeedValue % 128;
        if (guardSeedValue % 2 == 0) {
            buildFlow();
            throw null;
        }
        MobileAuthDenyRequest result = buildFlow();
        return result;
    }

    public MobileAuthDenyRequest buildFlow() {
        // updated works out to guardSeed + 99. For example, a guardSeed of 79 gives 178, so
        // guardState becomes 50 and the parity is 0, which takes the second block. firstProvider
        // is resolved before that choice.
        int period = guardSeed;
        int masked = period & 99;
        int updated = masked - ~((period ^ 99) | masked) - 1;
        guardState = updated % 128;
        int parity = updated % 2;
        ConfigProvider context = (ConfigProvider) firstProvider.get();
        if (parity != 0) {
            Object[] args = {context, (ErrorMapper14) secondProvider.get()};
            int startRealtime = TickSource.getStartElapsedRealtime();
            int time = TickSource.nextTimestamp();
            int memory = CallbackTask3.getPriority12();
            MobileAuthDenyRequest created = (MobileAuthDenyRequest) dispatch(args, 1685170864, time, TickSource.seed(), -1685170864, memory, startRealtime);
            int fail = 66 / 0;
            return created;
        }
        // Resolves the ErrorMapper14 provider, then dispatches with the same zero-sum keys as
        // createFlow.
        Object[] args = {context, (ErrorMapper14) secondProvider.get()};
        int startRealtime = TickSource.getStartElapsedRealtime();
        int time = TickSource.nextTimestamp();
        int memory = CallbackTask3.getPriority12();
        MobileAuthDenyRequest flow = (MobileAuthDenyRequest) dispatch(args, 1685170864, time, TickSource.seed(), -1685170864, memory, startRealtime);
        return flow;
    }
}
