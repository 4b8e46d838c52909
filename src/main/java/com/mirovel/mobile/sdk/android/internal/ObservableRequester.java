/*
 * Builds a Completable request chain around a SettingsProvider. invokeChain folds its ints through
 * M_2.t and M_2.g and then takes one of three branches. Branch 1 fetches a Boolean now and feeds
 * it to ConditionalMapper. Branch 2 goes through requestChainFrom, which calls invokeChain again
 * with the requestChain constants. Any other result flatMaps a Single from SettingsProvider
 * through BooleanErrorMapper. buildObservable, requestFor and requestChain differ only in the
 * callCounter and hookSeq pair they pass. args[0] must always be an ObservableRequester.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

public final class ObservableRequester {
    private static int stepState = 1;
    private static int stepCount;
    public static int uptimeCallCount;
    public static int cachedUptime;
    /**
     * The only instance state. It is passed to each SettingsProvider.dispatch call.
     */
    private final SettingsProvider requestSource;

    public ObservableRequester(SettingsProvider settingsProvider) {
        this.requestSource = settingsProvider;
    }

    // Mixes the arguments to choose how the request chain is built.
    public static Object invokeChain(int callId, int machineNum, Object[] args, int methodNumber, int opcode, int callCounter, int hookSeq) {
        int notHook = ~hookSeq;
        int methodOnly = ~(methodNumber | notHook);
        int firstMix = ~(~callCounter | notHook) | methodOnly;
        int secondMix = methodOnly | callCounter;
        int thirdMix = ~(notHook | callCounter);
        // The callCounter and hookSeq constants from the caller, along with the seeds, decide the
        // branch returned by M_2.g.
        int mixed = M_2.t(machineNum, 977123338, 1577873432 * callId + (hookSeq + callCounter + opcode));
        int branch = M_2.g(mixed, 70909952,
                machineNum * -1884272278 + (callId * 1546282648 + (opcode * -1177406223
                + (thirdMix * 503 + (secondMix * -503 + (firstMix * 503 + (callCounter * -1177405720 + (hookSeq * -1177406726 + 1326046462))))))),
                451280896,
                -539361280 * mixed + (1290797056 * machineNum + (-767557632 * callId + (-837287936 * opcode + (189531495 * thirdMix
                + (-189531495 * secondMix + (firstMix * 189531495 + (-647756440 * callCounter + (-1026819430 * hookSeq - 865599488)))))))));
        if (branch != 1) {
            if (branch != 2) {
                Object[] flowArgs = new Object[1];
                ObservableRequester requester = (ObservableRequester) args[0];
                int state = stepState;
                // (s & 0x39) + (s | 0x39) = s + 57, modulo 128.
                stepCount = ((state & 0x39) + (state | 0x39)) % 128;
                flowArgs[0] = requester.requestSource;
                int hookSeed = TickSource.seed();
                int machineSeed = TickSource.seed();
                // SettingsProvider's Single is mapped through the shared BooleanErrorMapper, so a
                // false value gives i_2.c and a true value gives the IOException error.
                Completable chainStep = ((Single) SettingsProvider.dispatch(TickSource.seed(), machineSeed, 904322010, flowArgs, -904322004, hookSeed, TickSource.seed()))
                        .flatMapCompletable(BooleanErrorMapper.instance);
                int after = stepState;
                // (a ^ 0x61) + 2(a & 0x61) makes this (stepState + 97) % 128.
                stepCount = ((after & ~0x61 | ~after & 0x61) + ((after & 0x61) << 1)) % 128;
                return chainStep;
            }
            return requestChainFrom(args);
        }
        Object[] flowArgs = new Object[1];
        ObservableRequester requester = (ObservableRequester) args[0];
        flowArgs[0] = requester.requestSource;
        int hookSeed = TickSource.seed();
        int machineSeed = TickSource.seed();
        // The Boolean is fetched synchronously while the chain is being built, not at
        // subscription. Single.just then replays that one value.
        Boolean available = (Boolean) SettingsProvider.dispatch(TickSource.seed(), machineSeed, 1348553232, flowArgs, -1348553216, hookSeed, TickSource.seed());
        // A new ConditionalMapper holding this requester continues the chain when the value is
        // true.
        Completable chainStep = Single.just(available).flatMapCompletable(new ConditionalMapper<>(requester));
        TickSource.seed();
        System.identityHashCode(requester);
        return chainStep;
    }

    /**
     * Static entry with the same constants ConditionalMapper uses, so both start the chain the
     * same way.
     */
    public static final Completable requestFor(ObservableRequester requester) {
        Object[] args = {requester};
        int methodSeed = TickSource.seed();
        int opcodeSeed = TickSource.seed();
        return (Completable) invokeChain(TickSource.seed(), TickSource.seed(), args, methodSeed, opcodeSeed, -898657845, 898657847);
    }

    private final Completable requestChain() {
        Object[] args = {this};
        int methodSeed = TickSource.seed();
        int opcodeSeed = TickSource.seed();
        return (Completable) invokeChain(TickSource.seed(), TickSource.seed(), args, methodSeed, opcodeSeed, -764287230, 764287230);
    }

    // Refreshes the cached uptime once every 8080484 calls.
    public static int getUptime() {
        // Call 0 reads uptime, and later calls reuse it until the next multiple of 8080484. The
        // int cast wraps after 2^31 ms.
        int calls = uptimeCallCount;
        int phase = calls % 8080484;
        uptimeCallCount = calls + 1;
        if (phase != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    public final Completable buildObservable() {
        Object[] args = {this};
        int methodSeed = TickSource.seed();
        int opcodeSeed = TickSource.seed();
        // The public entry point. Its constant pair differs from requestFor's and requestChain's.
        return (Completable) invokeChain(TickSource.seed(), TickSource.seed(), args, methodSeed, opcodeSeed, 11460170, -11460169);
    }

    private static Object requestChainFrom(Object[] args) {
        ObservableRequester requester = (ObservableRequester) args[0];
        int state = stepState;
        int shifted = (state ^ 0x71 | state & 0x71) << 1;
        int negated = -(~state & 0x71 | state & ~0x71);
        // This reduces to stepState + 113. From stepState 1 it gives 114, which is even, so the
        // first branch runs.
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        ObservableRequester.stepCount = sum % 128;
        if (sum % 2 == 0) {
            Object[] chainArgs = {requester};
            int methodSeed = TickSource.seed();
            int opcodeSeed = TickSource.seed();
            // Calls invokeChain again with requestChain's constants, so which branch comes next
            // depends on the new seeds.
            Completable chainStep = (Completable) invokeChain(TickSource.seed(), TickSource.seed(), chainArgs, methodSeed, opcodeSeed, -764287230, 764287230);
            int count = ObservableRequester.stepCount;
            int shiftedCount = (count ^ 0x5d | count & 0x5d) << 1;
            int negatedCount = -(~count & 0x5d | count & ~0x5d);
            // Works out to stepCount + 93, where stepCount may have been changed by the nested
            // invokeChain.
            int total = ((shiftedCount | negatedCount) << 1) - (negatedCount ^ shiftedCount);
            stepState = total % 128;
            if (total % 2 == 0) {
                throw null;
            }
            return chainStep;
        }
        Object[] chainArgs = {requester};
        int methodSeed = TickSource.seed();
        int opcodeSeed = TickSource.seed();
        Completable chainStep = (Completable) invokeChain(TickSource.seed(), TickSource.seed(), chainArgs, methodSeed, opcodeSeed, -764287230, 764287230);
        throw null;
    }
}
