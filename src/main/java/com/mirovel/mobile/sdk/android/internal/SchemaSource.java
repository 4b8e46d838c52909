/*
 * Acts as a Provider whose get asks two wrapped providers for values and builds a new FlagChecker
 * from them. Every construction path packs the two values into an Object[] and calls
 * fetchTitlePartsPlease with a pair of key ints and seed ints taken from TickSource. That method
 * then builds either a SchemaSource or a FlagChecker. Each caller casts the result to the type it
 * expects, so a key pair that reaches the other branch throws ClassCastException. Static counter
 * and counterMirror are updated along these paths as in the other classes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class SchemaSource implements Provider {
    // Rolling state values that drive the opaque branch checks below.
    private static int counter;
    /**
     * Number of getCpuTime calls, incremented on every call.
     */
    public static int callCount;
    /**
     * Last sampled CPU time, returned between refreshes.
     */
    public static int cachedCpuTime;
    private static int counterMirror = 1;

    /**
     * buildSession casts this provider's value to BooleanFlowProvider, so it must yield that type.
     */
    private final Provider tokenProvider;
    /**
     * buildSession casts this provider's value to StatusProbe.
     */
    private final Provider profileProvider;

    /**
     * The constructor only stores the providers; nothing is fetched until get.
     */
    public SchemaSource(Provider tokenProvider, Provider profileProvider) {
        this.tokenProvider = tokenProvider;
        this.profileProvider = profileProvider;
    }

    public static SchemaSource create(Provider tokenProvider, Provider profileProvider) {
        // Both branches read the array at index 0 and index 1, so this order is required.
        Object[] args = {tokenProvider, profileProvider};
        int threadSeed = TickSource.tokenizeThreadId();
        int processSeed = TickSource.current();
        int memorySeed = TickSource.getAvailableMemory();
        // Here the two key ints, 71787945 and -71787945, sum to 0. createFlagChecker passes a pair
        // that sums to 1.
        return (SchemaSource) fetchTitlePartsPlease(71787945, processSeed, TickSource.getUseruid(), threadSeed, args, memorySeed, -71787945);
    }

    /*
     * Opaque dispatch: depending on the mixed arguments either a SchemaSource
     * or a FlagChecker is built from the two values in the argument array.
     */
    public static Object fetchTitlePartsPlease(int multiSelect, int title, int i, int swell, Object[] resyncPushIfValid, int vulkanNoDependencyLines, int imgShowArtistsMobileComposer) {
        // i7, i9 and i10 mix only the two key ints and swell; t also folds in i, title and
        // vulkanNoDependencyLines.
        int i6 = ~swell;
        int i7 = ~(~multiSelect | i6) | ~(multiSelect | swell) | ~(imgShowArtistsMobileComposer | swell);
        int i8 = ~imgShowArtistsMobileComposer;
        int i9 = ~(i8 | swell) | multiSelect;
        int i10 = ~(swell | (multiSelect | imgShowArtistsMobileComposer)) | ~(i8 | i6);
        int t = M_2.t(i, -1711780345, -373584967 * vulkanNoDependencyLines + (multiSelect + imgShowArtistsMobileComposer + title));
        if (M_2.g(t, 1974403072,
                i * -1709701169 + (vulkanNoDependencyLines * 915899377 + (title * 235013625
                + (i10 * 632 + (i9 * 1264 + (i7 * -632 + (imgShowArtistsMobileComposer * 235012993 + (multiSelect * 235012993 - 778813113))))))),
                -848756736,
                585564160 * t + (-1109524480 * i + (-375259136 * vulkanNoDependencyLines + (1538392064 * title + (462509112 * i10
                + (925018224 * i9 + (-462509112 * i7 + (1075882953 * imgShowArtistsMobileComposer + (multiSelect * 1075882953 + 1902575616))))))))) != 1) {
            // This branch reads the array entries as Provider instances.
            Provider tokenProvider = (Provider) resyncPushIfValid[0];
            Provider profileProvider = (Provider) resyncPushIfValid[1];
            SchemaSource schemaSource = new SchemaSource(tokenProvider, profileProvider);
            int i11 = counterMirror;
            counter = ((i11 & 0xb) + (i11 | 0xb)) % 128;
            return schemaSource;
        }
        // Any other result builds a FlagChecker from the same array.
        return buildFromArgs(resyncPushIfValid);
    }

    public static FlagChecker createFlagChecker(BooleanFlowProvider booleanFlowProvider, StatusProbe statusProbe) {
        Object[] args = {booleanFlowProvider, statusProbe};
        int monitorSeed = TickSource.getTrapImage();
        int stateSeed = TickSource.value();
        int memorySeed = TickSource.getUnclaimedMemory();
        // TickSource.value() is called twice, once for title and once for i, so the two arguments
        // may differ.
        return (FlagChecker) fetchTitlePartsPlease(-1025379620, stateSeed, TickSource.value(), monitorSeed, args, memorySeed, 1025379621);
    }

    @Override
    public Object get() {
        int i = counter + 1;
        counterMirror = i % 128;
        if (i % 2 == 0) {
            buildSession();
            throw null;
        }
        FlagChecker flagChecker = buildSession();
        int i1 = counterMirror;
        int i2 = i1 & 0x73;
        int i3 = (i1 | 0x73) & ~i2;
        int i4 = -(-(i2 << 1));
        counter = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        return flagChecker;
    }

    public FlagChecker buildSession() {
        int mirror = counterMirror;
        counter = (-2 - ~((mirror ^ 8) + ((mirror & 8) << 1))) % 128;
        // tokenProvider is queried before profileProvider; either cast throws ClassCastException
        // if its provider yields another type.
        Object[] args = {(BooleanFlowProvider) tokenProvider.get(), (StatusProbe) this.profileProvider.get()};
        int monitorSeed = TickSource.getTrapImage();
        int stateSeed = TickSource.value();
        int memorySeed = TickSource.getUnclaimedMemory();
        // This uses the same key pair as createFlagChecker, so the result is expected to be a
        // FlagChecker.
        FlagChecker flagChecker = (FlagChecker) fetchTitlePartsPlease(-1025379620, stateSeed, TickSource.value(), monitorSeed, args, memorySeed, 1025379621);
        int i2 = counterMirror;
        counter = ((i2 ^ 0x4f) + ((i2 & 0x4f) << 1)) % 128;
        return flagChecker;
    }

    private static Object buildFromArgs(Object[] args) {
        BooleanFlowProvider booleanFlowProvider = (BooleanFlowProvider) args[0];
        StatusProbe statusProbe = (StatusProbe) args[1];
        // The two values are cast straight from the array and passed to the constructor in array
        // order.
        FlagChecker flagChecker = new FlagChecker(booleanFlowProvider, statusProbe);
        int i = counter;
        int i1 = (i ^ 0x34) + ((i & 0x34) << 1) - 1;
        counterMirror = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 40 / 0;
        }
        return flagChecker;
    }

    // Returns the process CPU time, refreshed only once every 7697745 calls.
    public static int getCpuTime() {
        // The count is read before it is incremented, so the first call (count 0) samples; later
        // calls sample again each time the count reaches a multiple of 7697745.
        int calls = callCount;
        int result = calls % 7697745;
        callCount = calls + 1;
        if (result != 0) {
            return cachedCpuTime;
        }
        // getElapsedCpuTime returns milliseconds as a long, and the int cast keeps its low 32
        // bits.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }
}
