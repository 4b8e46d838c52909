/*
 * Dagger Provider that combines two Providers: get pulls a SignatureData from primary and a
 * JsonMapper2 from secondary and builds a TargetTask from them. The factory of, buildPairFrom and
 * buildPair all go through the single dispatch method. dispatch builds either a PairSupplier or a
 * TargetTask from a two-element argument array, chosen by a checksum over its int arguments
 * computed with M_2. Each caller passes its own fixed selector pair and casts the result to the
 * type it expects. The static stateCounter and flipState fields are rewritten along each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PairSupplier implements Provider {
    /**
     * Shared by every instance and every static call; the instance methods and dispatch overwrite
     * them in turn.
     */
    private static int stateCounter = 0;
    private static int flipState = 1;

    public static int callCounter;
    public static int cachedCounter;

    /**
     * primary must yield a SignatureData and secondary a JsonMapper2, because buildPair casts
     * their get results to those types.
     */
    private final Provider primary;
    private final Provider secondary;

    // Caches the process uid, refreshing it every 5617486 calls.
    public static int currentUid() {
        // Counter 0 makes the first call read myUid, and each later multiple of 5617486 reads it
        // again.
        int c = callCounter++;
        if (c % 5617486 == 0) {
            cachedCounter = android.os.Process.myUid();
            return cachedCounter;
        } else {
            return cachedCounter;
        }
    }

    public static PairSupplier of(Provider primary, Provider secondary) {
        // The order here matches the PairSupplier branch of dispatch, which reads args[0] as the
        // first Provider and args[1] as the second.
        Object[] pipelineArgs = new Object[2];
        pipelineArgs[0] = primary;
        pipelineArgs[1] = secondary;
        // ctx and steps are two separate getFreeMemory samples and enter dispatch at different
        // positions.
        int ctx = TickSource.getFreeMemory();
        int steps = TickSource.getFreeMemory();
        // Only the PairSupplier branch of dispatch returns a value this cast accepts.
        return (PairSupplier) dispatch(ctx, 965876022, -965876022, pipelineArgs,
                MatcherSessionProvider.sampleTotalMemory(), steps, TickSource.currentThreadCount());
    }


    /**
     * Uses the same selector pair and sampled arguments as buildPair, but with caller-supplied
     * values instead of ones pulled from providers.
     */
    public static TargetTask buildPairFrom(SignatureData timeSource, JsonMapper2 schema) {
        Object[] pipelineArgs = new Object[2];
        pipelineArgs[0] = timeSource;
        pipelineArgs[1] = schema;
        int ctx = TickSource.getStartUptime();
        int forwarded = MaxMemoryProbe3.maxMemory5();
        return (TargetTask) dispatch(ctx, -381064211, 381064212, pipelineArgs,
                TickSource.contextId(), forwarded, TickSource.getProcessUid());
    }

    public PairSupplier(Provider primary, Provider secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Builds either a PairSupplier or a TargetTask from args, chosen by a checksum over the int arguments.
    public static Object dispatch(int seedA, int selectorA, int selectorB, Object[] args, int seedB, int seedC, int seedD) {
        // args needs at least two elements of the types the chosen branch casts to: two Providers,
        // or a SignatureData then a JsonMapper2.
        int notSelectorA = ~selectorA;
        // The four masks are bitwise combinations of the two selectors and seedA, and they only
        // feed the checksum below.
        int maskA = ~(notSelectorA | selectorB);
        int notSelectorB = ~selectorB;
        int maskB = ~(~seedA | selectorB);
        int maskC = ~(notSelectorB | selectorA) | maskB;
        int maskD = maskB | ~(notSelectorA | notSelectorB);
        // check mixes seedD, seedB, seedC and both selectors through M_2.t. M_2.g then compares it
        // with a weighted sum of all inputs and masks, and any result other than 1 selects the
        // PairSupplier branch.
        int check = M_2.t(seedD, -263306238, -1232316077 * seedB + (selectorB + selectorA + seedC));
        if (M_2.g(check, 1719271424,
                seedD * -1095616598 + (seedB * 1526207759 + (seedC * -2046307883
                + (maskD * 556 + (maskC * -556 + (maskA * 1112 + (selectorA * -2046308995 + (selectorB * -2046307327 - 1888090795))))))),
                2111700992,
                1334968320 * check + (1514668032 * seedD + (1319895040 * seedB + (1696858112 * seedC + (-1765973124 * maskD
                + (1765973124 * maskC + (763021048 * maskA + (933837065 * selectorA + (-69115011 * selectorB - 1785593856))))))))) != 1) {
            Provider first = (Provider) args[0];
            Provider second = (Provider) args[1];
            PairSupplier supplier = new PairSupplier(first, second);
            int state = stateCounter;
            int lowBits = state & 121;
            flipState = M_2.f(lowBits, ~-(-(state ^ 121 | lowBits)), 1, 128);
            return supplier;
        }
        // Reached only when M_2.g returns exactly 1.
        SignatureData timeSource = (SignatureData) args[0];
        JsonMapper2 schema = (JsonMapper2) args[1];
        TargetTask task = new TargetTask(timeSource, schema);
        int state = flipState;
        int highBits = state | 81;
        int doubled = highBits << 1;
        int negated = -(~(state & 81) & highBits);
        // This branch writes stateCounter, while the PairSupplier branch writes flipState.
        stateCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return task;
    }

    @Override
    public Object get() {
        int state = stateCounter;
        flipState = ((state ^ 21) + ((state & 21) << 1)) % 128;
        // Nothing is cached, so each get builds a new TargetTask and queries both providers again.
        TargetTask task = buildPair();
        state = stateCounter;
        int lowBits = state & 79;
        int highBits = -(-(state | 79));
        int mixed = (lowBits ^ highBits) + ((highBits & lowBits) << 1);
        flipState = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = 32 / 0;
        }
        return task;
    }

    public TargetTask buildPair() {
        int state = stateCounter;
        int lowBits = state & 47;
        flipState = (((state | 47) & ~lowBits) + (lowBits << 1)) % 128;
        Object[] pipelineArgs = new Object[2];
        // Both providers are asked for new values on every call, and these casts throw
        // ClassCastException if either yields another type.
        pipelineArgs[0] = (SignatureData) this.primary.get();
        pipelineArgs[1] = (JsonMapper2) this.secondary.get();
        // ctx, forwarded and the trailing dispatch arguments are sampled again on each call rather
        // than stored.
        int ctx = TickSource.getStartUptime();
        int forwarded = MaxMemoryProbe3.maxMemory5();
        TargetTask result = (TargetTask) dispatch(ctx, -381064211, 381064212, pipelineArgs,
                TickSource.contextId(), forwarded, TickSource.getProcessUid());
        flipState = (stateCounter + 99) % 128;
        return result;
    }

}
