/*
 * Supplies RandomGenerator objects built from SecureRandom values as a Dagger Provider. create,
 * generate and wrap all go through dispatch, which uses M_2.g over its mixed integer keys to
 * either wrap args[0] as a SecureRandom in a RandomGenerator or wrap it as a Provider in a new
 * RandomSourceProvider. The static counters stateA and stateB are shared by get, generate and
 * dispatch. processId caches the process id and resamples it only on call 0 and every 5578017th
 * call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import java.security.SecureRandom;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class RandomSourceProvider implements Provider {

    private static int stateA = 1;
    private static int stateB;
    public static int pidCache;
    public static int pidValue;

    /**
     * Supplies the SecureRandom that generate passes on; set through the Lombok all-args
     * constructor.
     */
    private final Provider source;

    /**
     * The cast requires dispatch to take its Provider branch for these keys; otherwise a
     * ClassCastException follows.
     */
    public static RandomSourceProvider create(Provider source) {
        Object[] args = {source};
        // Taken before the three inline seeds and passed as ds.
        int primarySeed = TickSource.seed();
        return (RandomSourceProvider) dispatch(-529192490, TickSource.seed(), TickSource.seed(),
                primarySeed, TickSource.seed(), args, 529192491);
    }

    @Override
    public Object get() {
        int state = stateA;
        int flipped = state ^ 0x41;
        int carry = -(-((state & 0x41) << 1));
        // The bit terms add up to stateA + 65, so stateA 1 gives stateB 66.
        stateB = ((flipped & carry) + (carry | flipped)) % 128;
        RandomGenerator data = generate();
        int next = stateB;
        int mixed = next ^ 0x77;
        int shifted = (next & 0x77 | mixed) << 1;
        int negated = -mixed;
        // These steps add 119, so stateB 66 gives stateA 185 % 128 = 57.
        stateA = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
        return data;
    }

    public RandomGenerator generate() {
        int state = stateB;
        int low = state & 0x39;
        int shifted = (state ^ 0x39 | low) << 1;
        int negated = -((state | 0x39) & ~low);
        // next equals stateB + 57; stateB 66 gives 123, an odd value.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        stateA = next % 128;
        int parity = next % 2;
        // source must yield a SecureRandom, or the cast throws ClassCastException.
        Object[] args = {(SecureRandom) source.get()};
        int sharedSeed = TickSource.seed();
        if (parity == 0) {
            RandomGenerator data = (RandomGenerator) dispatch(203007788, TickSource.seed(), TickSource.seed(),
                    sharedSeed, TickSource.seed(), args, -203007788);
            throw null;
        }
        return (RandomGenerator) dispatch(203007788, TickSource.seed(), TickSource.seed(),
                sharedSeed, TickSource.seed(), args, -203007788);
    }

    /**
     * Uses the same dispatch keys as generate, but takes the SecureRandom directly instead of
     * asking source.
     */
    public static RandomGenerator wrap(SecureRandom secureRandom) {
        Object[] args = {secureRandom};
        int sharedSeed = TickSource.seed();
        return (RandomGenerator) dispatch(203007788, TickSource.seed(), TickSource.seed(),
                sharedSeed, TickSource.seed(), args, -203007788);
    }

    // Refreshes the cached process id only once every 5578017 calls
    public static int processId() {
        int count = pidCache;
        int index = count % 5578017;
        pidCache = count + 1;
        if (index != 0) return pidValue;
        return (pidValue = android.os.Process.myPid());
    }

    // The mixed key values decide whether args[0] is wrapped as a provider or as request data
    public static Object dispatch(int ss, int ms, int ns, int ds, int ps, Object[] args, int ls) {
        int notLs = ~ls;
        int notDs = ~ds;
        // mixA, mixB and mixC are bitwise blends of ss, ds and ls that feed the M_2.g check
        // together with the hashed value.
        int mixA = ~(~ss | notDs) | notLs;
        int mixB = ~(ds | ss) | ~(notLs | notDs);
        int mixC = ~(notDs | ls | ss);
        int hashed = M_2.t(ps, 9035316, -194346734 * ns + (ls + ss + ms));
        if (M_2.g(hashed, 168099840,
                ps * 107475828 + (ns * -1060063438 + (ms * 1174986385
                + (mixC * 213 + (mixB * 213 + (mixA * -213 + (ss * 1174986598 + (ls * 1174986172 + 1294669563))))))),
                40566784,
                -1774911488 * hashed + (1456996352 * ps + (1190920192 * ns + (-1139933184 * ms + (-352114683 * mixC
                + (mixB * -352114683 + (352114683 * mixA + (-1492047866 * ss + (-787818500 * ls - 443744256))))))))) != 1) {
            // This branch expects args[0] to be a SecureRandom.
            SecureRandom secureRandom = (SecureRandom) args[0];
            RandomGenerator data = new RandomGenerator(secureRandom);
            int state = stateA;
            int low = state & 0x2f;
            // The sum equals stateA + 47, so stateA 1 gives stateB 48.
            stateB = (low + (state ^ 0x2f | low)) % 128;
            return data;
        }
        // This branch expects args[0] to be a Provider.
        Provider source = (Provider) args[0];
        RandomSourceProvider wrapper = new RandomSourceProvider(source);
        int state = stateA;
        int high = state | 0x27;
        int doubled = high << 1;
        int carry = -(~(state & 0x27) & high);
        // The steps add 39, so stateA 1 gives stateB 40.
        stateB = (((doubled | carry) << 1) - (carry ^ doubled)) % 128;
        return wrapper;
    }
}
