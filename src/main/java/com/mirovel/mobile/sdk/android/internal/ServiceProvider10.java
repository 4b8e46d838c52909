/*
 * Supplies EntityValidator instances from a ConfigHolder delivered by the wrapped provider. The
 * instance method get and both static factories build an args array and pass it to dispatch, which
 * combines its int arguments through M_2 and calls either createProvider or buildService. Each of
 * those casts args[0] to the type it needs, so the array must match the branch dispatch picks.
 * flagCounter and guardCounter are static, shared by every instance, and each step sets one from
 * the other modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceProvider10 implements Provider {
    public static int callCount = 0;
    public static int maxMemory;

    private static int flagCounter = 1;
    private static int guardCounter = 0;

    private final Provider provider;

    public ServiceProvider10(Provider provider) {
        this.provider = provider;
    }

    // Re-reads the runtime's max memory only once every 9131113 calls
    public static int sampleMaxMemory() {
        // callCount 0 and every multiple of 9131113 re-read the runtime's max memory, truncated to
        // int; all other calls return the cached value.
        int callNumber = (callCount % 9131113);
        callCount++;
        if (callNumber != 0) {
            return maxMemory;
        }

        maxMemory = (int) Runtime.getRuntime().maxMemory();
        return maxMemory;
    }

    // The predicate decides whether args hold a provider to wrap or a config to build a validator from
    public static Object dispatch(Object[] args, int iteration, int seed, int xorMask, int startMaxMemory, int callCount, int flagSeed) {
        // The values a through e are bitwise mixes of seed, xorMask and callCount that feed the
        // polynomial arguments of M_2.g; the branch depends only on whether that call returns 1.
        int a = seed | callCount;
        int b = ~xorMask;
        int d = ~callCount;
        int c = ~(b | d);
        int e = ~(callCount | b) | ~(d | seed);
        int f = M_2.t(startMaxMemory, -1243605516, 1389894630 * iteration + (seed + xorMask + flagSeed));
        if (M_2.g(f, 182059008,
                startMaxMemory * -147040884 + (iteration * -349388198 + (flagSeed * -88671137
                + (e * 12 + (c * 12 + (a * -12 + (xorMask * -88671149 + (seed * -88671125 - 261777699))))))), -132513792,
                -1553596416 * f + (-548405248 * startMaxMemory + (1607991296 * iteration + (-1889271808 * flagSeed + (1543273332 * e
                + (c * 1543273332 + (-1543273332 * a + (862422157 * xorMask + (-345998475 * seed + 1335230464))))))))) == 1) {
            // createProvider casts args[0] to Provider and buildService casts it to ConfigHolder,
            // so an array that does not match the chosen branch fails with ClassCastException.
            return createProvider(args);
        }

        return buildService(args);
    }


    private static Object buildService(Object[] objArr) {
        final ConfigHolder config = (ConfigHolder) objArr[0];
        final EntityValidator result = new EntityValidator(config);
        int b = flagCounter;
        // The expression reduces to flagCounter + 61; for example, a flagCounter of 1 gives 62,
        // and guardCounter becomes 62.
        int newCount = (b & ~61 | ~b & 61) - ~((b & 61) << 1) - 1;
        guardCounter = newCount % 128;
        if (newCount % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public Object get() {
        int b = guardCounter;
        // x + y reduces to guardCounter + 11, so a guardCounter of 0 sets flagCounter to 11.
        int x = (b ^ 11 | b & 11) << 1;
        int y = -(~b & 11 | b & ~11);
        flagCounter = ((x ^ y) + ((y & x) << 1)) % 128;
        EntityValidator validator = createService();
        int state = flagCounter;
        // next reduces to flagCounter + 1; for example, 11 becomes 12, which is stored in
        // guardCounter.
        int e = (state ^ 2) + ((state & 2) << 1);
        int next = ~e + (e << 1);
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return validator;
    }

    public EntityValidator createService() {
        int count = guardCounter;
        // r equals guardCounter + 31; for example, 0 gives 31, which is odd, so the first branch
        // returns the dispatched validator directly.
        int r = (count & 31) + (count | 31);
        int w = r % 128;
        flagCounter = w;
        if (r % 2 != 0) {
            Object[] args = {(ConfigHolder) provider.get()};
            int processId = RegistrationSuccessConsumer.sample();
            int nextProcessId = RegistrationSuccessConsumer.sample();
            return (EntityValidator) dispatch(args, ComponentProvider5.nextFreeMemory(), -2038275907, 2038275907, DeregistrationSuccessHandler.sampleUptime(), processId, nextProcessId);
        }
        Object[] args = {(ConfigHolder) provider.get()};
        int processId = RegistrationSuccessConsumer.sample();
        int nextProcessId = RegistrationSuccessConsumer.sample();
        EntityValidator validator = (EntityValidator) dispatch(args, ComponentProvider5.nextFreeMemory(), -2038275907, 2038275907, DeregistrationSuccessHandler.sampleUptime(), processId, nextProcessId);
        int output = 97 / (count - count);
        return validator;
    }

    private static Object createProvider(Object[] objArr) {
        final Provider provider = (Provider) objArr[0];
        ServiceProvider10 serviceProvider = new ServiceProvider10(provider);
        int j = guardCounter;
        // q reduces to guardCounter + 113; for example, 0 gives 113 for flagCounter.
        int r = j & 113;
        int u = j ^ 113 | r;
        int q = ((r | u) << 1) - (u ^ r);
        flagCounter = q % 128;
        if (q % 2 == 0) {
            int output = 60 / (j - j);
        }
        return serviceProvider;
    }

    public static EntityValidator createService(ConfigHolder configHolder) {
        Object[] args = {configHolder};
        int processId = RegistrationSuccessConsumer.sample();
        int nextProcessId = RegistrationSuccessConsumer.sample();
        // Here xorMask is the exact negation of seed, while the provider factory below passes
        // constants that differ from a negation by one.
        return (EntityValidator) dispatch(args, ComponentProvider5.nextFreeMemory(), -2038275907, 2038275907, DeregistrationSuccessHandler.sampleUptime(), processId, nextProcessId);
    }

    /**
     * Wraps the given provider through dispatch, using the thread count and the elapsed-realtime
     * value as its last two inputs.
     */
    public static ServiceProvider10 createProvider(Provider provider) {
        Object[] args = {provider};
        int startElapsedRealtime = EntityRunnable.getStartElapsedRealtime();
        int threadCount = DelegatingCallable3.nextThreadCount();
        return (ServiceProvider10) dispatch(args, DeregistrationSuccessHandler.sampleUptime(), -2130307873, 2130307874, DeregistrationCallback.nextKey(), startElapsedRealtime, threadCount);
    }
}
