package com.mirovel.mobile.sdk.android.internal;

import O3.a_2;

import P3.b_2;
import P3.c_2;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Holds 39 task providers plus a callback-registry provider. None of them is resolved until
 * createPipeline runs on each get().
 */
public final class PipelineFactory implements c_2 {

    public static int cachedCpuTime;
    public static int callCount;
    private static int guardState = 1;
    private static int guardSeed;
    private final c_2 task1;
    private final c_2 task2;
    private final c_2 task3;
    private final c_2 task4;
    private final c_2 task5;
    private final c_2 task6;
    private final c_2 task7;
    private final c_2 task8;
    private final c_2 task9;
    private final c_2 task10;
    private final c_2 task11;
    private final c_2 task12;
    private final c_2 task13;
    private final c_2 task14;
    private final c_2 task15;
    private final c_2 task16;
    private final c_2 task17;
    private final c_2 task18;
    private final c_2 task19;
    private final c_2 task20;
    private final c_2 task21;
    private final c_2 task22;
    private final c_2 task23;
    private final c_2 task24;
    private final c_2 task25;
    private final c_2 task26;
    private final c_2 task27;
    private final c_2 task28;
    private final c_2 task29;
    private final c_2 task30;
    private final c_2 task31;
    private final c_2 task32;
    private final c_2 task33;
    private final c_2 task34;
    private final c_2 task35;
    private final c_2 task36;
    private final c_2 task37;
    private final c_2 task38;
    private final c_2 task39;
    private final c_2 callbackRegistry;

    /**
     * Only stores the providers. Order matters, since createPipeline feeds task1..task39 and then
     * the registry to CallbackRouter in exactly this sequence.
     */
    public PipelineFactory(c_2 t1, c_2 t2, c_2 t3, c_2 t4, c_2 t5,
                           c_2 t6, c_2 t7, c_2 t8, c_2 t9, c_2 t10,
                           c_2 t11, c_2 t12, c_2 t13, c_2 t14, c_2 t15,
                           c_2 t16, c_2 t17, c_2 t18, c_2 t19, c_2 t20,
                           c_2 t21, c_2 t22, c_2 t23, c_2 t24, c_2 t25,
                           c_2 t26, c_2 t27, c_2 t28, c_2 t29, c_2 t30,
                           c_2 t31, c_2 t32, c_2 t33, c_2 t34, c_2 t35,
                           c_2 t36, c_2 t37, c_2 t38, c_2 t39, c_2 cb) {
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
        // As with the other cached counters, count 0 always triggers a read.
        int count = callCount;
        int remainder = count % 5220535;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        // Elapsed CPU time is in milliseconds, and the int cast wraps once it passes 2^31 ms,
        // about 2147483648 ms or 24.9 days.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    /**
     * Needs at least 40 slots: indices 0..38 become task1..task39 and index 39 becomes the
     * callback provider. A shorter array throws ArrayIndexOutOfBoundsException, and a non-c_2
     * element throws ClassCastException.
     */
    private static Object newFactory(Object[] args) {
        c_2 t1 = (c_2) args[0];
        c_2 t2 = (c_2) args[1];
        c_2 t3 = (c_2) args[2];
        c_2 t4 = (c_2) args[3];
        c_2 t5 = (c_2) args[4];
        c_2 t6 = (c_2) args[5];
        c_2 t7 = (c_2) args[6];
        c_2 t8 = (c_2) args[7];
        c_2 t9 = (c_2) args[8];
        c_2 t10 = (c_2) args[9];
        c_2 t11 = (c_2) args[10];
        c_2 t12 = (c_2) args[11];
        c_2 t13 = (c_2) args[12];
        c_2 t14 = (c_2) args[13];
        c_2 t15 = (c_2) args[14];
        c_2 t16 = (c_2) args[15];
        c_2 t17 = (c_2) args[16];
        c_2 t18 = (c_2) args[17];
        c_2 t19 = (c_2) args[18];
        c_2 t20 = (c_2) args[19];
        c_2 t21 = (c_2) args[20];
        c_2 t22 = (c_2) args[21];
        c_2 t23 = (c_2) args[22];
        c_2 t24 = (c_2) args[23];
        c_2 t25 = (c_2) args[24];
        c_2 t26 = (c_2) args[25];
        c_2 t27 = (c_2) args[26];
        c_2 t28 = (c_2) args[27];
        c_2 t29 = (c_2) args[28];
        c_2 t30 = (c_2) args[29];
        c_2 t31 = (c_2) args[30];
        c_2 t32 = (c_2) args[31];
        c_2 t33 = (c_2) args[32];
        c_2 t34 = (c_2) args[33];
        c_2 t35 = (c_2) args[34];
        c_2 t36 = (c_2) args[35];
        c_2 t37 = (c_2) args[36];
        c_2 t38 = (c_2) args[37];
        c_2 t39 = (c_2) args[38];
        c_2 cb = (c_2) args[39];
        PipelineFactory factory = new PipelineFactory(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26,
                t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, cb);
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
        int seedAndKey = ~(~seed | notKey);
        int offsetTerm = ~offset | ~(notKey | seed);
        int unionTerm = seed | offset | notKey;
        int mixed = M_2.t(mix, -1141649966, 1635157569 * salt + (offset + key + bias));
        if (M_2.g(mixed, -671350784,
                37969358 * mix + (-1382509809 * salt + (1521345871 * bias
                + (unionTerm * 227 + (offsetTerm * -227 + (seedAndKey * -227 + (key * 1521346098 + (offset * 1521345644 + 2088555610))))))),
                -1069809664,
                1631846400 * mixed + (1566572544 * mix + (1462763520 * salt + (1798307840 * bias + (-1309823443 * unionTerm
                + (1309823443 * offsetTerm + (seedAndKey * 1309823443 + (488484398 * key + (-1186836012 * offset - 711983104))))))))) != 1) {
            // Slots 0..38 must be resolved a_2 values, not providers.
            a_2 t1 = (a_2) args[0];
            a_2 t2 = (a_2) args[1];
            a_2 t3 = (a_2) args[2];
            a_2 t4 = (a_2) args[3];
            a_2 t5 = (a_2) args[4];
            a_2 t6 = (a_2) args[5];
            a_2 t7 = (a_2) args[6];
            a_2 t8 = (a_2) args[7];
            a_2 t9 = (a_2) args[8];
            a_2 t10 = (a_2) args[9];
            a_2 t11 = (a_2) args[10];
            a_2 t12 = (a_2) args[11];
            a_2 t13 = (a_2) args[12];
            a_2 t14 = (a_2) args[13];
            a_2 t15 = (a_2) args[14];
            a_2 t16 = (a_2) args[15];
            a_2 t17 = (a_2) args[16];
            a_2 t18 = (a_2) args[17];
            a_2 t19 = (a_2) args[18];
            a_2 t20 = (a_2) args[19];
            a_2 t21 = (a_2) args[20];
            a_2 t22 = (a_2) args[21];
            a_2 t23 = (a_2) args[22];
            a_2 t24 = (a_2) args[23];
            a_2 t25 = (a_2) args[24];
            a_2 t26 = (a_2) args[25];
            a_2 t27 = (a_2) args[26];
            a_2 t28 = (a_2) args[27];
            a_2 t29 = (a_2) args[28];
            a_2 t30 = (a_2) args[29];
            a_2 t31 = (a_2) args[30];
            a_2 t32 = (a_2) args[31];
            a_2 t33 = (a_2) args[32];
            a_2 t34 = (a_2) args[33];
            a_2 t35 = (a_2) args[34];
            a_2 t36 = (a_2) args[35];
            a_2 t37 = (a_2) args[36];
            a_2 t38 = (a_2) args[37];
            a_2 t39 = (a_2) args[38];
            // Slot 39 must already be a CallbackRegistry instance, not its provider.
            CallbackRegistry cb = (CallbackRegistry) args[39];
            CallbackRouter router = new CallbackRouter(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                    t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25,
                    t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37,
                    t38, t39, cb);
            int seedValue = guardSeed;
            int masked = seedValue & 0x4d;
            int merged = -(-(seedValue ^ 0x4d | masked));
            guardState = (((masked | merged) << 1) - (merged ^ masked)) % 128;
            return router;
        }
        return newFactory(args);
    }

    @Override
    public Object get() {
        int seed = guardSeed;
        int next = ((seed | 0x71) << 1) - (~seed & 0x71 | seed & ~0x71);
        guardState = next % 128;
        if (next % 2 == 0) {
            createPipeline();
            throw null;
        }
        CallbackRouter router = createPipeline();
        int seedAfter = guardSeed;
        int masked = seedAfter & 0x57;
        int adjusted = ((seedAfter | 0x57) & ~masked) - ~(masked << 1) - 1;
        guardState = adjusted % 128;
        if (adjusted % 2 == 0) {
            // always throws ArithmeticException
            int trap = 40 / 0;
        }
        return router;
    }

    /**
     * Every call re-resolves all 39 tasks and the registry, so each router gets values fetched at
     * that moment.
     */
    public CallbackRouter createPipeline() {
        int state = guardState;
        int doubled = (state ^ 0x65 | state & 0x65) << 1;
        int negated = -(~state & 0x65 | state & ~0x65);
        guardSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        // Element order must stay task1..task39 followed by the registry, matching the slot layout
        // dispatch expects.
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
        // RouterProbe is sampled twice, once for seed and once for bias.
        int seed = RouterProbe.sample();
        int bias = RouterProbe.sample();
        int salt = RouterSeedProbe.sample();
        // Parameter order here is key, args, seed, mix, offset, salt, bias, which differs from
        // EntryProvider.dispatch.
        CallbackRouter router = (CallbackRouter) dispatch(1763785605, args, seed, RouterKeyProbe.sample(), -1763785605, salt, bias);
        int seedValue = guardSeed;
        int next = ((seedValue | 0x71) << 1) - (seedValue ^ 0x71);
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return router;
    }

    /**
     * Static path for callers that already hold resolved values, so no b_2.a wrapping is applied.
     */
    public static CallbackRouter buildRouter(
            a_2 t1, a_2 t2, a_2 t3, a_2 t4, a_2 t5,
            a_2 t6, a_2 t7, a_2 t8, a_2 t9, a_2 t10,
            a_2 t11, a_2 t12, a_2 t13, a_2 t14, a_2 t15,
            a_2 t16, a_2 t17, a_2 t18, a_2 t19, a_2 t20,
            a_2 t21, a_2 t22, a_2 t23, a_2 t24, a_2 t25,
            a_2 t26, a_2 t27, a_2 t28, a_2 t29, a_2 t30,
            a_2 t31, a_2 t32, a_2 t33, a_2 t34, a_2 t35,
            a_2 t36, a_2 t37, a_2 t38, a_2 t39, CallbackRegistry cb) {
        Object[] args = {t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25,
                t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37,
                t38, t39, cb};
        int seed = RouterProbe.sample();
        int bias = RouterProbe.sample();
        int salt = RouterSeedProbe.sample();
        return (CallbackRouter) dispatch(1763785605, args, seed, RouterKeyProbe.sample(), -1763785605, salt, bias);
    }

    public static PipelineFactory create(
            c_2 t1, c_2 t2, c_2 t3, c_2 t4, c_2 t5,
            c_2 t6, c_2 t7, c_2 t8, c_2 t9, c_2 t10,
            c_2 t11, c_2 t12, c_2 t13, c_2 t14, c_2 t15,
            c_2 t16, c_2 t17, c_2 t18, c_2 t19, c_2 t20,
            c_2 t21, c_2 t22, c_2 t23, c_2 t24, c_2 t25,
            c_2 t26, c_2 t27, c_2 t28, c_2 t29, c_2 t30,
            c_2 t31, c_2 t32, c_2 t33, c_2 t34, c_2 t35,
            c_2 t36, c_2 t37, c_2 t38, c_2 t39, c_2 cb) {
        // Same 40-slot layout as newFactory reads: task providers first, callback provider last.
        Object[] args = {t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13,
                t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26,
                t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, cb};
        int seed = FactoryProbe.sample();
        int bias = FactorySeedProbe.sample();
        int salt = FactoryKeyProbe.sample();
        return (PipelineFactory) dispatch(23225926, args, seed, FactoryModeProbe.sample(), -23225925, salt, bias);
    }
}
