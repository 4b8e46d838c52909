/*
 * Provides an ErrorMapper3. get() calls provideSnapshot(), which samples TickSource four times and
 * passes those values with a fixed constant pair to dispatch(). dispatch() runs M_2.t and M_2.g
 * over them and either builds a new ErrorMapper3 in createInstance() or returns the shared
 * provider from loadInstance(); create() takes the same route with another pair to get the
 * provider. The static rotationIndex and sequenceIndex feed each other step by step through
 * add-and-mod-128 updates, so each call depends on the ones before it. readUptimeMillis() caches
 * the uptime clock.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SnapshotProvider implements Provider {

    public static final class InstanceHolder {
        private static int seed;
        static final SnapshotProvider instance;
        private static int state;

        static {
            state = 1;
            instance = new SnapshotProvider();
            // seed is never assigned, so it keeps its default of 0 and state becomes 53.
            state = (seed + 53) % 128;
        }
    }

    public ErrorMapper3 provideSnapshot() {
        int rotation = rotationIndex;
        int low = rotation & 0x6b;
        // Equals rotation + 0x6b. With rotationIndex at 1 this is 108, so the else branch runs.
        int mixed = low + (rotation ^ 0x6b | low);
        sequenceIndex = mixed % 128;
        ErrorMapper3 snapshot;
        if (mixed % 2 != 0) {
            Object[] args = new Object[0];
            // The three seeds are sampled before the fourth call inside the argument list, because
            // Java evaluates arguments left to right.
            int dSeed = TickSource.sample();
            int indexSeed = TickSource.sample();
            int aSeed = TickSource.sample();
            snapshot = (ErrorMapper3) dispatch(indexSeed, TickSource.sample(), args, aSeed, 343386503, -343386503, dSeed);
            int unused = 85 / 0;
        } else {
            Object[] args = new Object[0];
            int dSeed = TickSource.sample();
            int indexSeed = TickSource.sample();
            int aSeed = TickSource.sample();
            snapshot = (ErrorMapper3) dispatch(indexSeed, TickSource.sample(), args, aSeed, 343386503, -343386503, dSeed);
        }
        // Read after dispatch(), which may have rewritten sequenceIndex through loadInstance().
        int sequence = sequenceIndex;
        int lowBits = sequence & 0x19;
        // Adds 0x19, so a sequenceIndex of 108 left unchanged gives rotationIndex (108 + 25) % 128
        // = 5.
        rotationIndex = (((sequence | 0x19) & ~lowBits) + (lowBits << 1)) % 128;
        return snapshot;
    }

    // Refreshes the cached value only once every 7292596 calls.
    public static int readUptimeMillis() {
        // With callCounter at 0, the first call reads the clock. The long is narrowed to int, so
        // an uptime past Integer.MAX_VALUE milliseconds wraps to a negative value.
        if(callCounter % 7292596 != 0) { callCounter++; return cachedUptimeMillis; }
        callCounter++;
        return cachedUptimeMillis = (int)SystemClock.uptimeMillis();
    }

    public static int callCounter = 0;

    public static int cachedUptimeMillis = 0;

    private static int sequenceIndex = 0;

    private static int rotationIndex = 1;

    private static Object createInstance(Object[] args) {
        ErrorMapper3 snapshot = new ErrorMapper3();
        int sequence = sequenceIndex;
        // The expression equals sequence + 0x6f, since -~x is x + 1. For a sequenceIndex of 108
        // this is 219, so rotationIndex becomes 91.
        int mixed = (sequence & 0x6f) - ~(sequence | 0x6f) - 1;
        rotationIndex = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return snapshot;
    }

    private static Object loadInstance(Object[] args) {
        // sequenceIndex is set from rotationIndex first, and then rotationIndex is set from the
        // new sequenceIndex plus 0x2d.
        sequenceIndex = (rotationIndex + 125) % 128;
        SnapshotProvider instance = InstanceHolder.instance;
        int sequence = sequenceIndex;
        int mixed = (sequence & 0x2d) + (sequence | 0x2d);
        rotationIndex = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return instance;
    }

    // Chooses between the two factories through an opaque arithmetic predicate on the seeds.
    public static Object dispatch(int index, int i, Object[] args, int a, int b, int c, int d) {
        // The masks mix c, b and d bitwise and carry equal weights in both sums given to M_2.g. A
        // result other than 1 means createInstance().
        int notC = ~c;
        int notB = ~b;
        int notD = ~d;
        int maskA = ~(notC | d) | ~(notB | notD | c);
        int maskB = ~(d | (notB | c)) | ~(notC | notD);
        int maskC = ~(notC | notB);
        int seed = M_2.t(i, 1579510587, 762713021 * a + (b + c + index));
        if (M_2.g(seed, -1162149888,
                i * 986770329 + (a * -893132913 + (index * -1364308165
                + (maskC * 659 + (maskB * 659 + (maskA * 659 + (c * -1364308824 + (b * -1364308824 - 1074288667))))))),
                -1529413632,
                -1971257344 * seed + (-523632640 * i + (-750387200 * a + (834535424 * index + (-1613556599 * maskC
                + (maskB * -1613556599 + (maskA * -1613556599 + (-1846875272 * c + (b * -1846875272 - 1480523776)))))))))
                != 1) {
            return createInstance(args);
        }
        return loadInstance(args);
    }

    public static ErrorMapper3 createSnapshot() {
        Object[] args = new Object[0];
        int dSeed = TickSource.sample();
        int indexSeed = TickSource.sample();
        int aSeed = TickSource.sample();
        return (ErrorMapper3) dispatch(indexSeed, TickSource.sample(), args, aSeed, 343386503, -343386503, dSeed);
    }

    @Override
    public Object get() {
        int rotation = rotationIndex;
        // Equals rotation + 0x45, because the trailing -1 offsets 0x46. With rotationIndex at 1 it
        // is 70, which is even. provideSnapshot() overwrites sequenceIndex at once, so this value
        // only chooses the branch.
        int mixed = ((rotation | 0x46) << 1) - (rotation ^ 0x46) - 1;
        sequenceIndex = mixed % 128;
        if (mixed % 2 != 0) {
            provideSnapshot();
            throw null;
        }
        ErrorMapper3 snapshot = provideSnapshot();
        int rotationAfter = rotationIndex;
        int low = rotationAfter & 0x7d;
        int high = -(-(rotationAfter ^ 0x7d | low));
        // Equals rotationAfter + 0x7d before the mod.
        sequenceIndex = (((low | high) << 1) - (high ^ low)) % 128;
        return snapshot;
    }

    public static SnapshotProvider create() {
        Object[] args = new Object[0];
        int dSeed = TickSource.sample();
        int indexSeed = TickSource.sample();
        int aSeed = TickSource.sample();
        // Passes MemorySampler.getTotalMemory() as i; the cast needs dispatch() to take the
        // loadInstance() path.
        return (SnapshotProvider) dispatch(indexSeed, MemorySampler.getTotalMemory(), args, aSeed, 1380871685, -1380871684, dSeed);
    }

}
