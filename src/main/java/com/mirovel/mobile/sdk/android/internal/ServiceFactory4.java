/*
 * Supplies AppInfoBuilder instances: get() calls buildTask(), which reads the ApiConfig supplier
 * first, then the SignatureData and TokenSupplier suppliers, and hands the three values to
 * createInstance with integer keys from helper sources. createInstance builds an AppInfoBuilder
 * when M_2.g on those keys returns anything other than 1. Otherwise it builds a new
 * ServiceFactory4 from the same three-slot array through createFactory. create(), createTask() and
 * buildTask() all go through it, and the static state and stateSeed fields are updated modulo 128
 * along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import y3.ApiConfig;

public final class ServiceFactory4 implements Provider {

    /**
     * Static mixing state shared by all instances and updated on each get, build and create step.
     */
    private static int stateSeed = 1;
    private static int state = 0;
    public static int callCount = 0;
    public static int cachedValue = 0;
    /**
     * Supplier order fixes the array slots: 0 is ApiConfig, 1 is SignatureData and 2 is
     * TokenSupplier.
     */
    private final Provider contextSupplier;
    private final Provider profileSupplier;
    private final Provider keySupplier;

    // Refreshes the cached value only once every 9375872 calls.
    public static int nextCachedValue() {
        int pos = callCount;
        // The first call sees callCount 0 and samples a fresh value. Later refreshes come on calls
        // 9375872, 18751744 and so on.
        int rem = pos % 9375872;
        callCount = pos + 1;
        if (rem != 0) {
            return cachedValue;
        }
        cachedValue = IntMixer.sampleValue();
        return cachedValue;
    }

    public ServiceFactory4(Provider contextProvider, Provider profileProvider, Provider keyProvider) {
        this.contextSupplier = contextProvider;
        this.profileSupplier = profileProvider;
        this.keySupplier = keyProvider;
    }

    public static ServiceFactory4 create(Provider contextSupplier, Provider profileSupplier, Provider keySupplier) {
        // The result is cast to ServiceFactory4, which throws ClassCastException unless
        // createInstance takes the createFactory branch for these keys.
        return (ServiceFactory4) createInstance(-1676292388, new Object[]{contextSupplier, profileSupplier, keySupplier}, TickSource.sampleCpuTime(), 1676292389, ClockHelper.getTotalMemory(), IdGenerator.nextCount(), IdGenerator2.nextId());
    }

    // Builds either an AppInfoBuilder or a ServiceFactory4 from the arguments, chosen by the integer keys.
    public static Object createInstance(int y, Object[] args, int startMillis, int a, int totalMemory, int k, int p) {
        int notY = ~y;
        int notK = ~k;
        // These flags combine y, k and a bitwise and are weighted into the sums passed to M_2.g.
        int initialFlags = ~(notY | notK) | a;
        int mixFlags = notK | a;
        int g = ~(~a | y) | ~mixFlags;
        int h = ~(k | (notY | a)) | ~(mixFlags | y);
        // computed is derived first because it is also the first argument of M_2.g and reappears
        // in its last sum.
        int computed = M_2.t(totalMemory, -532493036, 528639218 * p + (a + y + startMillis));
        if (M_2.g(computed, 1845559296,
                totalMemory * -1548035028 + (p * 123045422 + (startMillis * -1573143025
                + (h * 936 + (g * -936 + (initialFlags * 1872 + (y * -1573143961 + (a * -1573143961 + 2078511484))))))),
                1848705024,
                586088448 * computed + (-1621098496 * totalMemory + (1819279360 * p + (435683328 * startMillis + (-437982760 * h
                + (437982760 * g + (-875965520 * initialFlags + (873666089 * y + (a * 873666089 - 1460666368))))))))) != 1) {
            // Each args slot is cast to the constructor's parameter type at the same index.
            AppInfoBuilder builder = new AppInfoBuilder((ApiConfig) args[0], (SignatureData) args[1], (TokenSupplier) args[2]);
            state = (stateSeed + 7) % 128;
            return builder;
        }
        return createFactory(args);
    }

    @Override
    public Object get() {
        state = (stateSeed + 55) % 128;
        Object result = buildTask();
        state = (stateSeed + 101) % 128;
        return result;
    }

    public AppInfoBuilder buildTask() {
        int next = state + 7;
        stateSeed = next % 128;
        // The context supplier is read before the other two, so its get() always runs first.
        ApiConfig context = (ApiConfig) this.contextSupplier.get();
        if (next % 2 == 0) {
            AppInfoBuilder builder = (AppInfoBuilder) createInstance(331472534,
                    new Object[]{context, (SignatureData) this.profileSupplier.get(), (TokenSupplier) this.keySupplier.get()},
                    ClientCallable.getStartUptimeMillis(), -331472534, UptimeClock2.sample(),
                    IdGenerator2.nextId(), TickSource.readFreeMemory());
            int k = 12 / 0;
            return builder;
        }
        // Uses the same keys and argument order as createTask, so both reach the same branch.
        return (AppInfoBuilder) createInstance(331472534,
                new Object[]{context, (SignatureData) this.profileSupplier.get(), (TokenSupplier) this.keySupplier.get()},
                ClientCallable.getStartUptimeMillis(), -331472534, UptimeClock2.sample(),
                IdGenerator2.nextId(), TickSource.readFreeMemory());
    }

    /**
     * Takes resolved values rather than suppliers, so no Provider is consulted.
     */
    public static AppInfoBuilder createTask(ApiConfig context, SignatureData timeProvider, TokenSupplier tokenProvider) {
        return (AppInfoBuilder) createInstance(331472534, new Object[]{context, timeProvider, tokenProvider}, ClientCallable.getStartUptimeMillis(), -331472534, UptimeClock2.sample(), IdGenerator2.nextId(), TickSource.readFreeMemory());
    }

    private static Object createFactory(Object[] objArr) {
        // Each slot is cast to Provider, so this path expects suppliers rather than resolved
        // values.
        ServiceFactory4 instance = new ServiceFactory4((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2]);
        int next = stateSeed + 23;
        state = next % 128;
        if (next % 2 != 0) {
            int k = 89 / 0;
        }
        return instance;
    }
}
