/*
 * Supplies a ContentResolver taken from a CookieHolder, and builds the provider that supplies it.
 * The factory create and the static contentResolverOf each put the holder in a one-element Object
 * array and pass it to dispatch, together with process metrics from TickSource and UptimeSource.
 * dispatch returns the holder's resolver when M_2.g gives any result other than 1, and a new
 * provider when it gives 1. get calls provide, which makes the same dispatch call as
 * contentResolverOf. The static state and phase counters are shared by all instances and kept
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.ContentResolver;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import util.IntMixer;

public final class ContentResolverProvider3 implements Provider {
    private static int state = 1;
    private static int phase = 0;
    /**
     * Holder whose resolver is provided; it is the only element of the args array given to
     * dispatch.
     */
    private final CookieHolder context;

    public ContentResolverProvider3(CookieHolder context) {
        this.context = context;
    }

    /**
     * args[0] must be a CookieHolder, or the cast throws ClassCastException.
     */
    private static Object createInstance(Object[] args) {
        CookieHolder holder = (CookieHolder) args[0];
        ContentResolverProvider3 provider = new ContentResolverProvider3(holder);
        int current = phase;
        // The bit expression reduces to phase + 0x43, so with phase 0 next is 67 and state becomes
        // 67.
        int next = ((current ^ 0x43 | current & 0x43) << 1) - ~-(~current & 0x43 | current & ~0x43) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    // Selects the target routine from the seed arguments.
    public static Object dispatch(int a, int b, int c, int d, Object[] args, int e, int f) {
        int unionAC = c | a;
        int notF = ~f;
        int unionAll = unionAC | notF;
        int neitherCF = ~(notF | c);
        int lowMask = ~unionAC | neitherCF;
        int highMask = neitherCF | ~(~c | ~a);
        // Mixes d with a weighted sum of a, b, c and e. The result, the masks above and the raw
        // arguments all feed the M_2.g test.
        int mixed = M_2.t(d, 2071835342, 1699743442 * b + (c + a + e));
        if (M_2.g(mixed, -597164032,
                d * -943812730 + (b * 2119243930 + (e * -355763899
                + (highMask * 521 + (lowMask * -521 + (unionAll * 521 + (a * -355764420 + (c * -355764420 - 259725689))))))),
                58195968,
                1296564224 * mixed + (-1801453568 * d + (-648019968 * b + (1630535680 * e + (-2106796043 * highMask
                + (2106796043 * lowMask + (unionAll * -2106796043 + (-557635572 * a + (c * -557635572 - 1375207424))))))))) != 1) {
            // Resolver path, taken whenever M_2.g returns anything other than 1.
            CookieHolder holder = (CookieHolder) args[0];
            state = (phase + 39) % 128;
            ContentResolver resolver = holder.getContentResolver();
            // Dagger's check throws NullPointerException if the holder returned no resolver.
            Preconditions.checkNotNullFromProvides(resolver);
            int current = phase;
            int flipped = current & ~0x3b | ~current & 0x3b;
            // flipped ^ carried plus their shifted overlap equals phase + 0x3b, so with phase 0
            // state becomes 59.
            int carried = -(-((current & 0x3b) << 1));
            state = ((flipped ^ carried) + ((carried & flipped) << 1)) % 128;
            return resolver;
        }
        return createInstance(args);
    }

    public ContentResolver provide() {
        // With phase 0, next is 121, which is odd, so the second branch runs.
        int next = phase + 121;
        state = next % 128;
        if (next % 2 == 0) {
            Object[] args = {this.context};
            int pid = TickSource.getPid();
            int cpuCount = TickSource.getCpuCount();
            ContentResolver resolver = (ContentResolver) dispatch(-532026963, TickSource.getGcCount(), 532026963, TickSource.getHeapSize(), args, cpuCount, pid);
            int trap = 48 / 0;
            return resolver;
        }
        Object[] args = {this.context};
        int pid = TickSource.getPid();
        int cpuCount = TickSource.getCpuCount();
        return (ContentResolver) dispatch(-532026963, TickSource.getGcCount(), 532026963, TickSource.getHeapSize(), args, cpuCount, pid);
    }

    @Override
    public Object get() {
        int current = phase;
        state = IntMixer.sumMod(current ^ 0x16, (current & 0x16) << 1, 1, 128);
        ContentResolver resolver = this.provide();
        int updated = phase;
        // This sum reduces to phase + 0x39, so with phase 0 state becomes 57.
        state = ((updated ^ 0x39) + ((updated & 0x39) << 1)) % 128;
        return resolver;
    }

    /**
     * Uses seeds that differ from the resolver calls, so the result is cast to the provider type.
     */
    public static ContentResolverProvider3 create(CookieHolder holder) {
        Object[] args = {holder};
        int freeMemory = TickSource.getFreeMemory();
        int uptime = UptimeSource.sampleUptime();
        return (ContentResolverProvider3) dispatch(-1232516005, TickSource.getActiveCount(), 1232516006, TickSource.getMaxMemory(), args, uptime, freeMemory);
    }

    /**
     * Static path to the resolver that needs no provider instance.
     */
    public static ContentResolver contentResolverOf(CookieHolder holder) {
        Object[] args = {holder};
        int pid = TickSource.getPid();
        int cpuCount = TickSource.getCpuCount();
        return (ContentResolver) dispatch(-532026963, TickSource.getGcCount(), 532026963, TickSource.getHeapSize(), args, cpuCount, pid);
    }

    /**
     * Call count that decides when getCpuTime refreshes its cache.
     */
    public static int counter;
    public static int cachedCpuTime;

    // Refreshes the cached value once every 7219377 calls.
    public static int getCpuTime() {
        // The first call sees counter 0 and fills the cache. After that the value is read again
        // only at calls 7219377, 14438754 and so on.
        if (counter++ % 7219377 != 0) {
            return cachedCpuTime;
        }
        // The long millisecond count is narrowed to int.
        cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        return cachedCpuTime;
    }

}
