/*
 * Each apply replays its source stream and wraps the replay in L1_2, then converts back to the
 * caller's stream type. The r_2 form returns the wrapper directly, the D_2 form goes through r()
 * and then singleOrError, and the b_2 form turns the completable into a stream first and ends with
 * ignoreElements. Static guardSeed and guardValue are reshuffled along the way, and
 * sampleFreeMemory caches JVM free memory, rereading it once every 5378208 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.p_2;

import E4.L1_2;

import j5.i_2;

import java.util.concurrent.TimeUnit;

import r4.D_2;
import r4.H_2;
import r4.I_2;
import r4.b_2;
import r4.f_2;
import r4.g_2;
import r4.r_2;
import r4.w_2;
import r4.x_2;

import x4.c_2;

public class RxTransformers<T> implements g_2, x_2, I_2 {
    public static int freeMemory;
    private static int guardSeed = 1;
    public static int callCount;
    private static int guardValue;

    public static int sampleFreeMemory() {
        int n = callCount;
        callCount = n + 1;
        if (n % 5378208 != 0) {
            return freeMemory;
        }
        int m = (int) Runtime.getRuntime().freeMemory();
        freeMemory = m;
        return m;
    }

    @Override
    public w_2 apply(r_2 observable) {
        int n = guardSeed;
        // i is n xor 5 and i1 the doubled shared bits, so i2 is n + 5; from the initial 1 it is 6,
        // even.
        int i = n & ~5 | ~n & 5;
        int i1 = -(-((n & 5) << 1));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        guardValue = i2 % 128;
        if (i2 % 2 != 0) {
            observable.replay().getClass();
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            throw null;
        }
        K4.a_2 replay = observable.replay();
        // getClass throws NullPointerException if replay returned null, stopping before the wrap.
        replay.getClass();
        L1_2 refCounted = new L1_2(replay);
        int value = guardValue;
        int i3 = value & 3;
        int i4 = -(-(value ^ 3 | i3));
        // i5 equals value + 3.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        guardSeed = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 53 / 0;
        }
        return refCounted;
    }

    @Override
    public H_2 apply(D_2 entityPipeline) {
        D_2<Object> result;
        int n = guardSeed;
        // This is n + 89; from the initial guardSeed of 1 it gives 90, so the else branch runs.
        int i = (n ^ 0x59) + ((n & 0x59) << 1);
        guardValue = i % 128;
        if (i % 2 != 0) {
            K4.a_2 replay = entityPipeline.r().replay();
            replay.getClass();
            result = new L1_2(replay).singleOrError();
            int i2 = 62 / 0;
        } else {
            K4.a_2 replay2 = entityPipeline.r().replay();
            replay2.getClass();
            result = new L1_2(replay2).singleOrError();
        }
        int seed = guardSeed;
        int i1 = seed & 0x35;
        int i2 = (seed | 0x35) & ~i1;
        int i3 = i1 << 1;
        // The doubled or minus the xor equals i2 + i3, which is seed + 53.
        guardValue = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        return result;
    }

    @Override
    public f_2 apply(b_2 completable) {
        int n = guardValue;
        guardSeed = i_2.B(n & 0x26, n | 0x26, 1, 128);
        completable.getClass();
        // A c_2 source supplies its own stream through b(); any other is wrapped in p_2 with 0
        // before replay.
        K4.a_2 observable = (completable instanceof c_2 ? ((c_2) completable).b() : new p_2(completable, 0)).replay();
        observable.getClass();
        b_2 result = new L1_2(observable).ignoreElements();
        int i = guardValue;
        // Since ~x equals -x - 1, this is (i + 40) - 1, so guardSeed becomes i + 39 wrapped below
        // 128.
        guardSeed = (-2 - ~((i & 0x28) + (i | 0x28))) % 128;
        return result;
    }
}
