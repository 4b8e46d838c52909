/*
 * A Dagger Provider that builds an AuthInterceptor from five injected providers. Both construction
 * paths, the factory and the interceptor, go through the static dispatch method. Dispatch folds
 * fixed keys and TickSource samples through M_2 into a selector, then builds a factory, builds an
 * interceptor, or runs applyFlag, which sets a flag on a FlagHolder instance found by reflection.
 * Every method also rewrites the shared static counters flowState and flowCounter from one another
 * using bit arithmetic.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import java.lang.reflect.Method;

public final class PipelineFactory2 implements Provider {

    /**
     * The byte table read by decodeString; initStrings fills it during static initialization.
     */
    private static byte[] stringData = null;
    private static int stringSeed = 0;

    /**
     * Counts getThreadCount calls so that Thread.activeCount is sampled only on some of them.
     */
    public static int threadCallCount;

    public static int activeThreads;

    /**
     * flowState and flowCounter are shared by all instances and threads. Each step reduces its new
     * value mod 128, and Java's % keeps the sign, so a negative input yields a value in the range
     * -127 to 0.
     */
    private static int flowState;
    private static int flowCounter;

    /**
     * The providers must yield, in order, a BlockingResponseInterceptor, ResponseInterceptor,
     * CachedResponseInterceptor, StoredValue and SessionManager2, because buildPipeline casts them
     * that way.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;

    static {
        // The table is set before anything else, so it is ready before any call can reach
        // decodeString.
        initStrings();
        flowState = 0;
        flowCounter = 1;
    }

    public PipelineFactory2(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static PipelineFactory2 create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        // The array keeps the argument order, because newFactory reads its entries by index 0 to
        // 4.
        Object[] objArr = {provider, provider2, provider3, provider4, provider5};
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        // The result is cast to PipelineFactory2, so these keys must lead dispatch to its g == 1
        // branch; any other branch would fail the cast.
        return (PipelineFactory2) dispatch(-1956685390, 1956685391, TickSource.sample(), objArr, i1, i, TickSource.sample());
    }

    // Builds a new factory, a new interceptor or applies the flag, depending on the keys.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        // i6 is i4 & ~i, i7 is i & ~i1, i8 is i6 | i7, and i9 simplifies to i ^ i1. All of them
        // feed the polynomial that computes g.
        int i6 = ~(~i4 | i);
        int i7 = ~(~i | i1);
        int i8 = i7 | i6;
        int i9 = ~(~i1 | i) | i7;
        // M_2.t and M_2.g combine the keys and the sampled values into the selector g, and only g
        // decides the branch below.
        int t = M_2.t(i5, 1201824936, 762724209 * i2 + (i + i1 + i3));
        int g = M_2.g(t, -223608832,
                i5 * 237771736 + (i2 * 701011807 + (i3 * 162560975
                + (i9 * 978 + (i8 * -1956 + (i6 * 1956 + (i1 * 162559997 + (i * 162561953 - 555857873))))))), 703332352,
                1905524736 * t + (1514143744 * i5 + (1302855680 * i2 + (-1540882432 * i3 + (1414658446 * i9
                + (1465650404 * i8 + (-1465650404 * i6 + (1339426419 * i1 + (-126223985 * i + 43253760)))))))));
        // g == 1 builds a factory and g == 2 builds an interceptor. Any other value goes to
        // applyFlag, which expects objArr to hold two Numbers.
        if (g != 1) {
            if (g != 2) {
                return applyFlag(objArr);
            }
            return newInterceptor(objArr);
        }
        return newFactory(objArr);
    }

    public static void initStrings() {
        stringData = new byte[]{};
        stringSeed = 205;
    }

    /**
     * objArr must hold the five dependencies in buildPipeline's order; a wrong type at any index
     * throws ClassCastException before construction.
     */
    private static Object newInterceptor(Object[] objArr) {
        BlockingResponseInterceptor blockingResponseInterceptor = (BlockingResponseInterceptor) objArr[0];
        ResponseInterceptor responseInterceptor = (ResponseInterceptor) objArr[1];
        CachedResponseInterceptor cachedResponseInterceptor = (CachedResponseInterceptor) objArr[2];
        StoredValue storedValue = (StoredValue) objArr[3];
        SessionManager2 sessionManager2 = (SessionManager2) objArr[4];
        AuthInterceptor interceptor = new AuthInterceptor(blockingResponseInterceptor, responseInterceptor, cachedResponseInterceptor, storedValue, sessionManager2);
        int i = flowState;
        // Because a + b equals 2(a | b) − (a ^ b), this is flowState + 121; starting from
        // flowState 0, flowCounter becomes 121.
        int i1 = ((i | 0x79) << 1) - (i ^ 0x79);
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 54 / 0;
        }
        return interceptor;
    }

    @Override
    public Object get() {
        int i = flowState;
        // i1 + i2 equals (i & 0x73) + (i | 0x73), which is i + 115, so flowCounter becomes
        // flowState + 115 mod 128.
        int i1 = i & 0x73;
        int i2 = -(-(i ^ 0x73 | i1));
        flowCounter = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
        // Each get call asks all five providers again, so whether instances are shared depends on
        // the providers.
        AuthInterceptor interceptor = buildPipeline();
        int i3 = flowState;
        int i4 = i3 & 0x2b;
        // i5 is i3 ^ 0x2b and i6 is twice i3 & 0x2b, so i7 works out to flowState + 43.
        int i5 = (i3 | 0x2b) & ~i4;
        int i6 = -(-(i4 << 1));
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        flowCounter = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return interceptor;
    }

    /**
     * Thread.activeCount is sampled on call 0 and every 6509207th call after it; the cached value
     * is returned in between.
     */
    public static int getThreadCount() {
        int count = threadCallCount;
        threadCallCount = count + 1;
        if ((count % 6509207) == 0) {
            activeThreads = Thread.activeCount();
        }

        return activeThreads;
    }

    public AuthInterceptor buildPipeline() {
        int i = flowState;
        flowCounter = M_2.f((i ^ 0x4b | i & 0x4b) << 1, ~-(~i & 0x4b | i & ~0x4b), 1, 128);
        // The providers are queried first to fifth, matching the indices that newInterceptor
        // casts.
        Object[] objArr = {(BlockingResponseInterceptor) this.firstProvider.get(), (ResponseInterceptor) this.secondProvider.get(), (CachedResponseInterceptor) this.thirdProvider.get(), (StoredValue) this.fourthProvider.get(), (SessionManager2) this.fifthProvider.get()};
        int i1 = TickSource.sample();
        int i2 = TickSource.sample();
        // The keys are passed as i and i1, and the two TickSource samples taken above go in as i4
        // and i3. The AuthInterceptor cast requires the g == 2 branch.
        AuthInterceptor interceptor = (AuthInterceptor) dispatch(
                639955974, -639955972,
                TickSource.sample(),
                objArr,
                i2,
                i1,
                TickSource.sample()
        );
        int i3 = flowCounter;
        // This is flowCounter + 13, stored mod 128 into flowState.
        int i4 = ((i3 | 0xd) << 1) - (i3 ^ 0xd);
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return interceptor;
    }

    /**
     * Uses the same keys as the instance method, but takes ready-made dependencies instead of
     * querying providers.
     */
    public static AuthInterceptor buildPipeline(BlockingResponseInterceptor blockingResponseInterceptor, ResponseInterceptor responseInterceptor, CachedResponseInterceptor cachedResponseInterceptor, StoredValue storedValue, SessionManager2 sessionManager2) {
        Object[] objArr = {blockingResponseInterceptor, responseInterceptor, cachedResponseInterceptor, storedValue, sessionManager2};
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        return (AuthInterceptor) dispatch(
                639955974, -639955972,
                TickSource.sample(),
                objArr,
                i1,
                i,
                TickSource.sample()
        );
    }

    public static void recordDuration(long j, long j2) {
        // Both longs are boxed into the array, and applyFlag later reads them back as Numbers.
        Object[] objArr = {j, j2};
        int i = TickSource.sample();
        int i1 = TickSource.sample();
        // The dispatch result is discarded, because the applyFlag branch returns null on success.
        dispatch(
                -1980995210, 1980995210,
                TickSource.sample(),
                objArr,
                i1,
                i,
                TickSource.sample()
        );
    }

    // Looks up the shared instance reflectively and passes it back with the flag set.
    private static Object applyFlag(Object[] objArr) {
        // Casting both entries to Number comes first, so a wrong type or a null fails before any
        // reflection runs.
        try {
            ((Number) objArr[0]).longValue();
            ((Number) objArr[1]).longValue();
            int i = flowState;
            int i1 = i ^ 0x5f;
            int i2 = (i & 0x5f | i1) << 1;
            int i3 = -i1;
            flowCounter = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
            FlagHolder.class.getField("").get(null);
            int i4 = flowCounter;
            int i5 = i4 ^ 0x15;
            int i6 = (i4 & 0x15) << 1;
            int i7 = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
            flowState = i7;
            int i8 = i7 & 0x35;
            int i9 = i7 | 0x35;
            flowCounter = ((i8 ^ i9) + ((i8 & i9) << 1)) % 128;
            // The same three values go to both decodeString calls, so both methods below are
            // looked up under the same decoded name.
            byte b = (byte) -1;
            byte b1 = (byte) (b + 1);
            byte b2 = (byte) b1;
            Throwable error;
            // Every reflective failure breaks out of this labelled block with error set. The code
            // after the block rethrows the cause if there is one, which unwraps
            // InvocationTargetException, and otherwise rethrows error itself.
            invocation: {
                Object instance;
                try {
                    Object[] nameHolder = new Object[1];
                    decodeString(b, b1, b2, nameHolder);
                    Method method = FlagHolder.class.getMethod((String) nameHolder[0], null);
                    method.setAccessible(true);
                    // invoke is given a null receiver, so the looked-up method must be static.
                    instance = method.invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break invocation;
                }
                // Only a non-null instance receives the flag; a null instance skips straight to
                // the counter update and the return of null.
                if (instance != null) {
                    int i10 = flowState;
                    flowCounter = IntMixer.sumMod(i10 & 0x68, i10 | 0x68, 1, 128);
                    flowCounter = (((i10 | 0x57) << 1) - (i10 ^ 0x57)) % 128;
                    try {
                        // The arguments follow the parameter types, the FlagHolder instance and
                        // then a boolean, and the flag passed is always true.
                        Object[] arguments = new Object[2];
                        arguments[1] = true;
                        arguments[0] = instance;
                        Object[] nameHolder = new Object[1];
                        decodeString(b, b1, b2, nameHolder);
                        String name = (String) nameHolder[0];
                        Class[] parameterTypes = {FlagHolder.class, boolean.class};
                        Method method = FlagHolder.class.getMethod(name, parameterTypes);
                        method.setAccessible(true);
                        method.invoke(null, arguments);
                    } catch (Throwable e) {
                        error = e;
                        break invocation;
                    }
                    // flowState becomes flowCounter + 63 mod 128.
                    flowState = (flowCounter + 63) % 128;
                } else {
                    int i10 = flowCounter;
                    int i11 = i10 & 0x19;
                    int i12 = -(-(i10 | 0x19));
                    flowState = ((i11 ^ i12) + ((i12 & i11) << 1)) % 128;
                }
                int i10 = flowCounter;
                int i11 = i10 & 0x69;
                int i12 = i10 ^ 0x69 | i11;
                int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                flowState = i13 % 128;
                if (i13 % 2 != 0) {
                    throw null;
                }
                return null;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked throwables without wrapping them or declaring them, and
            // it never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    private static Object newFactory(Object[] objArr) {
        // The indices match create's argument order.
        Provider provider = (Provider) objArr[0];
        Provider provider2 = (Provider) objArr[1];
        Provider provider3 = (Provider) objArr[2];
        Provider provider4 = (Provider) objArr[3];
        Provider provider5 = (Provider) objArr[4];
        PipelineFactory2 factory = new PipelineFactory2(provider, provider2, provider3, provider4, provider5);
        // flowState becomes flowCounter + 121 mod 128.
        int i = flowCounter + 121;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 41 / 0;
        }
        return factory;
    }

    // Rebuilds a string from the encoded table into objArr[0].
    private static void decodeString(int i, short s, byte b, Object[] objArr) {
        // The first character code is 617 − 4·b, and table reads begin at index i + 5, because i2
        // is incremented before each read.
        int i1 = 617 - b * 4;
        int i2 = i + 4;
        byte[] data = stringData;
        int i3 = s * 2;
        // The output length is 1 − 2s, so s must be zero or negative; a positive s gives a
        // negative size and throws NegativeArraySizeException.
        char[] chars = new char[1 - i3];
        int i4 = 0 - i3;
        int i5;
        if (data == null) {
            i5 = 0;
            i1 = i2 + -i1;
        } else {
            i5 = 0;
        }
        while (true) {
            i2++;
            chars[i5] = (char) i1;
            if (i5 == i4) {
                objArr[0] = new String(chars);
                return;
            }
            byte next = data[i2];
            i5++;
            // Each following character is the previous character code minus the next table byte.
            i1 += -next;
        }
    }

    /**
     * The erased generic cast lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
