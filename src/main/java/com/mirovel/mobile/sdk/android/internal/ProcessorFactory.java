/*
 * Supplies ConfigProvider2 instances on demand: get calls createProcessor, which takes an
 * AuthResult from the wrapped delegate and hands it to dispatch together with uptime, free-memory
 * and counter readings. dispatch folds those readings and two constants into a value checked by
 * M_2.g, and whether that returns 1 decides if it builds a ConfigProvider2 from an AuthResult or a
 * ProcessorFactory from a Provider. The static fields flag and lastIndex carry a running state
 * between calls, each step adding a constant and reducing modulo 128, and the parity of the new
 * value picks a branch in get and createProcessor.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProcessorFactory implements Provider
{
    /**
     * Starts at 1 in the static block; createProcessor writes it and get reads it, always as a
     * value in 0..127.
     */
    private static int flag;
    public static int counter;
    /**
     * Written by get and dispatch, and read by createProcessor to derive the next flag.
     */
    private static int lastIndex;
    public static int maxMemoryCache;
    /**
     * Source of the AuthResult handed to each ConfigProvider2 created through get.
     */
    private final Provider delegate;
    
    public ProcessorFactory(final Provider delegate) {
        super();
        this.delegate = delegate;
    }
    
    static {
        ProcessorFactory.flag = 1;
    }
    
    // Opaque-predicate dispatcher: creates either a ProcessorFactory or a ConfigProvider2 from args[0].
    public static Object dispatch(final int first, final Object[] args, final int second, final int third, final int fourth, final int selector, final int complement) {
        final int notSelector = ~selector;
        final int notThird = ~third;
        final int notComplement = ~complement;
        // mixed, excluded and combined are bit mixes of selector, third and complement only; they
        // feed M_2.g with fixed multipliers, so changing any of them changes which branch is
        // taken.
        final int mixed = ~(notSelector | notThird) | ~(notComplement | third);
        final int joined = notThird | selector;
        final int excluded = ~(joined | complement);
        final int combined = ~(third | notSelector) | ~(notThird | notComplement) | ~joined;
        // tag combines first with second, selector, complement and fourth through M_2.t and is
        // then fed again into M_2.g.
        final int tag = M_2.t(first, -924421097, 1650861130 * second + (selector + complement + fourth));
        if (M_2.g(tag, -1124859904,
                first * 637852125 + (second * 22983790 + (fourth * -959334869
                + (combined * 462 + (excluded * -462 + (mixed * 462 + (complement * -959335331 + (selector * -959335331 - 587927435))))))),
                -1807482880,
                -1864630272 * tag + (-948436992 * first + (986710016 * second + (-2025324544 * fourth + (-1619411862 * combined
                + (1619411862 * excluded + (mixed * -1619411862 + (-405912681 * complement + (selector * -405912681 + 1474035712))))))))) != 1) {
            // args[0] must be a Provider here and an AuthResult in the other branch, otherwise the
            // cast throws ClassCastException.
            final Provider provider = (Provider) args[0];
            final ProcessorFactory factory = new ProcessorFactory(provider);
            ProcessorFactory.lastIndex = (ProcessorFactory.flag + 85) % 128;
            return factory;
        }
        final AuthResult authResult = (AuthResult) args[0];
        final ConfigProvider2 processor = new ConfigProvider2(authResult);
        ProcessorFactory.lastIndex = (ProcessorFactory.flag + 81) % 128;
        return processor;
    }
    
    /**
     * The cast to ConfigProvider2 holds only when dispatch takes its AuthResult branch for these
     * constants; otherwise it throws ClassCastException.
     */
    public static ConfigProvider2 createConfigProcessor(final AuthResult authResult) {
        final Object[] args = { authResult };
        final int uptimeMillis = TickSource.getUptimeMillis();
        final int memory = TaskRunnable3.readFreeMemory();
        final int memory2 = TaskRunnable3.readFreeMemory();
        return (ConfigProvider2)dispatch(ConfigSupplier.nextCounter(), args, memory2, uptimeMillis, memory, -1513080702, 1513080703);
    }
    
    // Re-reads the max memory only once every 7466081 calls; otherwise returns the cached value.
    public static int getMaxMemory() {
        // counter starts at 0, so the first call always reads the runtime value before any cached
        // value is returned.
        final int n = ProcessorFactory.counter;
        ProcessorFactory.counter = n + 1;
        if (n % 7466081 != 0) {
            return ProcessorFactory.maxMemoryCache;
        }
        // Runtime.maxMemory returns a long in bytes; the cast keeps only its low 32 bits.
        final int maxMemoryCache = (int)Runtime.getRuntime().maxMemory();
        ProcessorFactory.maxMemoryCache = maxMemoryCache;
        return maxMemoryCache;
    }
    
    @Override
    public Object get() {
        final int current = ProcessorFactory.flag;
        // xored is current XOR 0x5F and carry is twice current AND 0x5F, so next below equals
        // current + 95; with flag at its initial 1 it is 96, which is even, so the result of
        // createProcessor is returned.
        final int xored = current & ~0x5F | ~current & 0x5F;
        final int carry = (current & 0x5F) << 1;
        final int next = (xored & carry) + (carry | xored);
        ProcessorFactory.lastIndex = next % 128;
        if (next % 2 != 0) {
            this.createProcessor();
            throw null;
        }
        return this.createProcessor();
    }
    
    public ConfigProvider2 createProcessor() {
        // Continuing that trace, lastIndex 96 gives next 133, flag becomes 5, and the odd value
        // takes the first branch, which returns the new ConfigProvider2.
        final int next = ProcessorFactory.lastIndex + 37;
        ProcessorFactory.flag = next % 128;
        if (next % 2 != 0) {
            // The delegate is read once per call, before the environment readings are taken.
            final Object[] args = { (AuthResult) this.delegate.get() };
            final int uptimeMillis = TickSource.getUptimeMillis();
            final int memory = TaskRunnable3.readFreeMemory();
            final int memory2 = TaskRunnable3.readFreeMemory();
            return (ConfigProvider2)dispatch(ConfigSupplier.nextCounter(), args, memory2, uptimeMillis, memory, -1513080702, 1513080703);
        }
        final Object[] args = { (AuthResult) this.delegate.get() };
        final int uptimeMillis = TickSource.getUptimeMillis();
        final int memory = TaskRunnable3.readFreeMemory();
        final int memory2 = TaskRunnable3.readFreeMemory();
        final ConfigProvider2 processor = (ConfigProvider2)dispatch(ConfigSupplier.nextCounter(), args, memory2, uptimeMillis, memory, -1513080702, 1513080703);
        throw null;
    }
    
    /**
     * Expects dispatch to take its Provider branch for these constants and return a new
     * ProcessorFactory around provider.
     */
    public static ProcessorFactory wrapProcessor(final Provider provider) {
        final Object[] args = { provider };
        final int cpuTime = ContentResolverProvider3.getCpuTime();
        final int totalMemory = TotalMemoryMapper.getTotalMemory();
        final int cachedValue = CachedValueHolder.getCachedValue();
        return (ProcessorFactory)dispatch(SessionProvider14.getUid(), args, cachedValue, cpuTime, totalMemory, 833056053, -833056053);
    }
}
