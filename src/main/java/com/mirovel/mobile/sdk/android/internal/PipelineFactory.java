/*
 * Builds either a PipelineFactory from forty providers or a CallbackRouter from thirty-nine Lazy
 * values plus a CallbackRegistry, both through the static dispatch method, whose branch depends on
 * whether an M_2.g result equals 1. create packs providers and expects the factory branch.
 * createPipeline and buildRouter pack Lazy values and a registry and expect the router branch, so
 * each cast works only when dispatch takes the matching branch. get calls createPipeline, which
 * reads all forty stored providers each time. The static guardState and guardSeed fields are
 * shared across instances and are updated on most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.Lazy;

import P3.b_2;
import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PipelineFactory implements Provider {

    /**
     * Holds the low 32 bits of the last Process.getElapsedCpuTime reading, which is in
     * milliseconds; it stays 0 until cpuTime first runs.
     */
    public static int cachedCpuTime;
    public static int callCount;
    private static int guardState = 1;
    private static int guardSeed;
    /**
     * Task providers 1..39 are stored in constructor order and read only in createPipeline, where
     * each passes through b_2.a into array slots 0..38. Renumbering them changes which
     * CallbackRouter parameter each one reaches.
     */
    private final Provider task1;
    private final Provider task2;
    private final Provider task3;
    private final Provider task4;
    private final Provider task5;
    private final Provider task6;
    private final Provider task7;
    private final Provider task8;
    private final Provider task9;
    private final Provider task10;
    private final Provider task11;
    private final Provider task12;
    private final Provider task13;
    private final Provider task14;
    private final Provider task15;
    private final Provider task16;
    private final Provider task17;
    private final Provider task18;
    private final Provider task19;
    private final Provider task20;
    private final Provider task21;
    private final Provider task22;
    private final Provider task23;
    private final Provider task24;
    private final Provider task25;
    private final Provider task26;
    private final Provider task27;
    private final Provider task28;
    private final Provider task29;
    private final Provider task30;
    private final Provider task31;
    private final Provider task32;
    private final Provider task33;
    private final Provider task34;
    private final Provider task35;
    private final Provider task36;
    private final Provider task37;
    private final Provider task38;
    private final Provider task39;
    /**
     * Read on every createPipeline call; its get() result is cast to CallbackRegistry for slot 39,
     * so any other type throws ClassCastException there.
     */
    private final Provider callbackRegistry;

    /**
     * Only stores the references; nothing is called or checked here, so problems with an argument
     * surface only when createPipeline uses it.
     */
    public PipelineFactory(Provider t1, Provider t2, Provider t3, Provider t4, Provider t5,
                           Provider t6, Provider t7, Provider t8, Provider t9, Provider t10,
                           Provider t11, Provider t12, Provider t13, Provider t14, Provider t15,
                           Provider t16, Provider t17, Provider t18, Provider t19, Provider t20,
                           Provider t21, Provider t22, Provider t23, Provider t24, Provider t25,
                           Provider t26, Provider t27, Provider t28, Provider t29, Provider t30,
                           Provider t31, Provider t32, Provider t33, Provider t34, Provider t35,
                           Provider t36, Provider t37, Provider t38, Provider t39, Provider cb) {
        task1 = t1;
        task2 = t2;
        task3 = t3;
        task4 = t4;
        task5 = t5;
        task6 = t6;
        task7 = t7;
        task8 = t8;
        task9 = t9;
        task10 = t10;
        task11 = t11;
        task12 = t12;
        task13 = t13;
        task14 = t14;
        task15 = t15;
        task16 = t16;
        task17 = t17;
        task18 = t18;
        task19 = t19;
        task20 = t20;
        task21 = t21;
        task22 = t22;
        task23 = t23;
        task24 = t24;
        task25 = t25;
        task26 = t26;
        task27 = t27;
        task28 = t28;
        task29 = t29;
        task30 = t30;
        task31 = t31;
        task32 = t32;
        task33 = t33;
        task34 = t34;
        task35 = t35;
        task36 = t36;
        task37 = t37;
        task38 = t38;
        task39 = t39;
        callbackRegistry = cb;
    }

    // Cached elapsed CPU time, refreshed once every 5220535 calls.
    public static int cpuTime() {
        // Call 0 reads the CPU time, calls 1 through 5220534 return the cached value, and call
        // 5220535 reads it again; callCount is incremented before the branch in both cases.
        int count = callCount;
        int remainder = count % 5220535;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    /**
     * Needs at least 40 slots: indices 0..38 become task1..task39 and index 39 becomes the
     * callback provider. A shorter array throws ArrayIndexOutOfBoundsException, and a non-Provider
     * element throws ClassCastException.
     */
    private static Object newFactory(Object[] args) {
        Provider t1 = (Provider) args[0];
        Provider t2 = (Provider) args[1];
        Provider t3 = (Provider) args[2];
        Provider t4 = (Provider) args[3];
        Provider t5 = (Provider) args[4];
        Provider t6 = (Provider) args[5];
        Provider t7 = (Provider) args[6];
        Provider t8 = (Provider) args[7];
        Provider t9 = (Provider) args[8];
        Provider t10 = (Provider) args[9];
        Provider t11 = (Provider) args[10];
        Provider t12 = (Provider) args[11];
        Provider t13 = (Provider) args[12];
        Provider t14 = (Provider) args[13];
        Provider t15 = (Provider) args[14];
        Provider t16 = (Provider) args[15];
        Provider t17 = (Provider) args[16];
        Provider t18 = (Provider) args[17];
        Provider t19 = (Provider) args[18];
        Provider t20 = (Provider) args[19];
        Provider t21 = (Provider) args[20];
        Provider t22 = (Provider) args[21];
        Provider t23 = (Provider) args[22];
        Provider t24 = (Provider) args[23];
        Provider t25 = (Provider) args[24];
        Provider t26 = (Provider) args[25];
        Provider t27 = (Provider) args[26];
        Provider t28 = (Provider) args[27];
        Provider t29 = (Provider) args[28];
        Provider t30 = (Provider) args[29];
        Provider t31 = (Provider) args[30];
        Provider t32 = (Provider) args[31];
        Provider t33 = (Provider) args[32];
        Provider t34 = (Provider) args[33];
        Provider t35 = (Provider) args[34];
        Provider t36 = (Provider) args[35];
        Provider t37 = (Provider) args[36];
        Provider t38 = (Provider) args[37];
        Provider t39 = (Provider) args[38];
        Provider cb = (Provider) args[39];
        PipelineFactory factory = new PipelineFactory(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26,
                t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, cb);
        // The bit expression reduces to guardSeed + 0x17, so guardState becomes (guardSeed + 23) %
        // 128; for example, guardSeed 0 gives 23.
        int seed = guardSeed;
        int doubled = (seed ^ 0x17 | seed & 0x17) << 1;
        int negated = -(~seed & 0x17 | seed & ~0x17);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    // Opaque predicate selects between building a CallbackRouter and a new PipelineFactory.
    public static Object dispatch(int key, Object[] args, int seed, int mix, int offset, int salt, int bias) {
        int notKey = ~key;
        // seedAndKey is seed & key, offsetTerm is ~offset | (key & ~seed), and unionTerm is seed |
        // offset | ~key. They enter the second M_2.g argument with weights -227, -227 and 227, and
        // the fourth with matching multiples of 1309823443.
        int seedAndKey = ~(~seed | notKey);
        int offsetTerm = ~offset | ~(notKey | seed);
        int unionTerm = seed | offset | notKey;
        // key + offset feeds this argument. createPipeline and buildRouter pass 1763785605 and
        // -1763785605, so that sum is 0, while create passes 23225926 and -23225925, a sum of 1.
        int mixed = M_2.t(mix, -1141649966, 1635157569 * salt + (offset + key + bias));
        if (M_2.g(mixed, -671350784,
                37969358 * mix + (-1382509809 * salt + (1521345871 * bias
                + (unionTerm * 227 + (offsetTerm * -227 + (seedAndKey * -227 + (key * 1521346098 + (offset * 1521345644 + 2088555610))))))),
                -1069809664,
                1631846400 * mixed + (1566572544 * mix + (1462763520 * salt + (1798307840 * bias + (-1309823443 * unionTerm
                + (1309823443 * offsetTerm + (seedAndKey * 1309823443 + (488484398 * key + (-1186836012 * offset - 711983104))))))))) != 1) {
            // Slots 0..38 must be resolved Lazy values, not providers.
            Lazy t1 = (Lazy) args[0];
            Lazy t2 = (Lazy) args[1];
            Lazy t3 = (Lazy) args[2];
            Lazy t4 = (Lazy) args[3];
            Lazy t5 = (Lazy) args[4];
            Lazy t6 = (Lazy) args[5];
            Lazy t7 = (Lazy) args[6];
            Lazy t8 = (Lazy) args[7];
            Lazy t9 = (Lazy) args[8];
            Lazy t10 = (Lazy) args[9];
            Lazy t11 = (Lazy) args[10];
            Lazy t12 = (Lazy) args[11];
            Lazy t13 = (Lazy) args[12];
            Lazy t14 = (Lazy) args[13];
            Lazy t15 = (Lazy) args[14];
            Lazy t16 = (Lazy) args[15];
            Lazy t17 = (Lazy) args[16];
            Lazy t18 = (Lazy) args[17];
            Lazy t19 = (Lazy) args[18];
            Lazy t20 = (Lazy) args[19];
            Lazy t21 = (Lazy) args[20];
            Lazy t22 = (Lazy) args[21];
            Lazy t23 = (Lazy) args[22];
            Lazy t24 = (Lazy) args[23];
            Lazy t25 = (Lazy) args[24];
            Lazy t26 = (Lazy) args[25];
            Lazy t27 = (Lazy) args[26];
            Lazy t28 = (Lazy) args[27];
            Lazy t29 = (Lazy) args[28];
            Lazy t30 = (Lazy) args[29];
            Lazy t31 = (Lazy) args[30];
            Lazy t32 = (Lazy) args[31];
            Lazy t33 = (Lazy) args[32];
            Lazy t34 = (Lazy) args[33];
            Lazy t35 = (Lazy) args[34];
            Lazy t36 = (Lazy) args[35];
            Lazy t37 = (Lazy) args[36];
            Lazy t38 = (Lazy) args[37];
            Lazy t39 = (Lazy) args[38];
            // Slot 39 must hold a CallbackRegistry itself, whereas newFactory reads the same index
            // as a Provider.
            CallbackRegistry cb = (CallbackRegistry) args[39];
            CallbackRouter router = new CallbackRouter(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                    t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25,
                    t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37,
                    t38, t39, cb);
            // merged is seedValue | 0x4d, and the shift-minus-xor form reduces to addition, so
            // guardState becomes (guardSeed + 77) % 128 before the router is returned; guardSeed
            // 23 gives 100.
            int seedValue = guardSeed;
            int masked = seedValue & 0x4d;
            int merged = -(-(seedValue ^ 0x4d | masked));
            guardState = (((masked | merged) << 1) - (merged ^ masked)) % 128;
            return router;
        }
        // A result of exactly 1 hands the same array to newFactory, which reads every slot,
        // including slot 39, as a Provider.
        return newFactory(args);
    }

    @Override
    public Object get() {
        int seed = guardSeed;
        // Equals guardSeed + 0x71, so guardState becomes (guardSeed + 113) % 128, and the parity
        // of that sum picks the path.
        int next = ((seed | 0x71) << 1) - (~seed & 0x71 | seed & ~0x71);
        guardState = next % 128;
        if (next % 2 == 0) {
            createPipeline();
            throw null;
        }
        // The odd path keeps this router. guardSeed is read again afterwards because
        // createPipeline has just rewritten it.
        CallbackRouter router = createPipeline();
        int seedAfter = guardSeed;
        int masked = seedAfter & 0x57;
        // ((seedAfter | 0x57) & ~masked) is seedAfter ^ 0x57, and subtracting ~(masked << 1) adds
        // twice the masked bits plus one, which the final -1 cancels. adjusted is therefore
        // seedAfter + 87; for example, 100 gives 187 and guardState 59.
        int adjusted = ((seedAfter | 0x57) & ~masked) - ~(masked << 1) - 1;
        guardState = adjusted % 128;
        if (adjusted % 2 == 0) {
            // always throws ArithmeticException
            int trap = 40 / 0;
        }
        return router;
    }

    public CallbackRouter createPipeline() {
        int state = guardState;
        // The doubled and negated terms sum to guardState + 0x65, so guardSeed becomes (guardState
        // + 101) % 128 before the array is built; guardState 23 gives 124.
        int doubled = (state ^ 0x65 | state & 0x65) << 1;
        int negated = -(~state & 0x65 | state & ~0x65);
        guardSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        // Every call runs b_2.a on all thirty-nine providers and calls callbackRegistry.get()
        // again, so whether routers share one registry depends on that provider.
        Object[] args = {
                b_2.a(task1),
                b_2.a(task2),
                b_2.a(task3),
                b_2.a(task4),
                b_2.a(task5),
                b_2.a(task6),
                b_2.a(task7),
                b_2.a(task8),
                b_2.a(task9),
                b_2.a(task10),
                b_2.a(task11),
                b_2.a(task12),
                b_2.a(task13),
                b_2.a(task14),
                b_2.a(task15),
                b_2.a(task16),
                b_2.a(task17),
                b_2.a(task18),
                b_2.a(task19),
                b_2.a(task20),
                b_2.a(task21),
                b_2.a(task22),
                b_2.a(task23),
                b_2.a(task24),
                b_2.a(task25),
                b_2.a(task26),
                b_2.a(task27),
                b_2.a(task28),
                b_2.a(task29),
                b_2.a(task30),
                b_2.a(task31),
                b_2.a(task32),
                b_2.a(task33),
                b_2.a(task34),
                b_2.a(task35),
                b_2.a(task36),
                b_2.a(task37),
                b_2.a(task38),
                b_2.a(task39),
                (CallbackRegistry) callbackRegistry.get()};
        int seed = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        // offset is the exact negative of key, making key + offset 0 inside dispatch; the
        // CallbackRouter cast holds only when dispatch takes its router branch.
        CallbackRouter router = (CallbackRouter) dispatch(1763785605, args, seed, TickSource.sample(), -1763785605, salt, bias);
        int seedValue = guardSeed;
        // Equals guardSeed + 0x71, so guardState becomes (guardSeed + 113) % 128; guardSeed 124
        // gives 237 and then 109.
        int next = ((seedValue | 0x71) << 1) - (seedValue ^ 0x71);
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return router;
    }

    public static CallbackRouter buildRouter(
            Lazy t1, Lazy t2, Lazy t3, Lazy t4, Lazy t5,
            Lazy t6, Lazy t7, Lazy t8, Lazy t9, Lazy t10,
            Lazy t11, Lazy t12, Lazy t13, Lazy t14, Lazy t15,
            Lazy t16, Lazy t17, Lazy t18, Lazy t19, Lazy t20,
            Lazy t21, Lazy t22, Lazy t23, Lazy t24, Lazy t25,
            Lazy t26, Lazy t27, Lazy t28, Lazy t29, Lazy t30,
            Lazy t31, Lazy t32, Lazy t33, Lazy t34, Lazy t35,
            Lazy t36, Lazy t37, Lazy t38, Lazy t39, CallbackRegistry cb) {
        // Uses the same slot order, key and offset as createPipeline, so this array reaches
        // dispatch in the same way as the one createPipeline builds from its providers.
        Object[] args = {t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25,
                t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37,
                t38, t39, cb};
        int seed = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        return (CallbackRouter) dispatch(1763785605, args, seed, TickSource.sample(), -1763785605, salt, bias);
    }

    public static PipelineFactory create(
            Provider t1, Provider t2, Provider t3, Provider t4, Provider t5,
            Provider t6, Provider t7, Provider t8, Provider t9, Provider t10,
            Provider t11, Provider t12, Provider t13, Provider t14, Provider t15,
            Provider t16, Provider t17, Provider t18, Provider t19, Provider t20,
            Provider t21, Provider t22, Provider t23, Provider t24, Provider t25,
            Provider t26, Provider t27, Provider t28, Provider t29, Provider t30,
            Provider t31, Provider t32, Provider t33, Provider t34, Provider t35,
            Provider t36, Provider t37, Provider t38, Provider t39, Provider cb) {
        // Providers go to slots 0..39 in parameter order. With offset -23225925, key + offset is 1
        // rather than 0, and the PipelineFactory cast requires dispatch to take its newFactory
        // branch.
        Object[] args = {t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26,
                t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, cb};
        int seed = TickSource.sample();
        int bias = TickSource.sample();
        int salt = TickSource.sample();
        return (PipelineFactory) dispatch(23225926, args, seed, TickSource.sample(), -23225925, salt, bias);
    }
}
