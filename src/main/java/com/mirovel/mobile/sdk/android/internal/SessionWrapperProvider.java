/*
 * Wraps a delegate Provider. get() calls provideWrapped(), which pulls a StatusProbe from the
 * delegate and passes it through dispatch() to build a SessionChecker. Based on M_2.t and M_2.g,
 * dispatch() either has createWrapper() make a SessionChecker or has construct() make a new
 * SessionWrapperProvider from the same argument; wrap() and createFor() are static entry points
 * with different constants and seeds. Each step rewrites the static slot and rotationIndex from
 * one another with add-and-mod-128 arithmetic, so the order of calls changes later values.
 * readUid() caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class SessionWrapperProvider implements Provider {

    public SessionChecker provideWrapped() {
        int rotation = slot;
        rotationIndex = IntMixer.sumMod(rotation & 0x3c, rotation | 0x3c, 1, 128);
        // The delegate is asked for a new value on every call, and a result that is not a
        // StatusProbe fails the cast with ClassCastException.
        Object[] args = {(StatusProbe) delegate.get()};
        int i4Seed = SessionFactory7.getProcessId();
        int i2Seed = TickSource.sample();
        int i3Seed = TickSource.nextThreadId();
        SessionChecker sessionChecker = (SessionChecker) dispatch(-962793798, i2Seed, TickSource.getMaxMemory(), i3Seed, args, i4Seed, 962793798);
        int rotationAfter = slot;
        int low = rotationAfter & 0x49;
        // mixed is rotationAfter + 0x49, read after dispatch() has rewritten slot.
        int mixed = low + (rotationAfter ^ 0x49 | low);
        rotationIndex = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = 49 / 0;
        }
        return sessionChecker;
    }

    // Refreshes the cached value only once every 7466220 calls.
    public static int readUid() {
        // Because callCounter starts at 0, the first call reads Process.myUid(). The uid is then
        // served from the cache until the counter reaches the next multiple of 7466220.
        if(callCounter % 7466220 != 0) { callCounter++; return cachedUid; }
        callCounter++;
        return cachedUid = android.os.Process.myUid();
    }

    public static int callCounter = 0;

    public static int cachedUid = 0;

    private static int slot = 0;

    private final Provider delegate;

    private static Object createWrapper(Object[] args) {
        // args[0] must be a StatusProbe, or the cast fails.
        StatusProbe statusProbe = (StatusProbe) args[0];
        SessionChecker sessionChecker = new SessionChecker(statusProbe);
        int rotation = rotationIndex;
        int low = rotation & 0x21;
        int xorBits = (rotation | 0x21) & ~low;
        int carry = low << 1;
        // Equals rotation + 0x21, so with rotationIndex at 1 slot becomes 34.
        int mixed = ((xorBits | carry) << 1) - (xorBits ^ carry);
        slot = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return sessionChecker;
    }

    private static Object construct(Object[] args) {
        // args[0] must be a Provider here, or the cast fails.
        Provider provider = (Provider) args[0];
        SessionWrapperProvider sessionWrapperProvider = new SessionWrapperProvider(provider);
        int i = rotationIndex;
        // Equals i + 0x13, which gives 20 when rotationIndex is 1.
        int mixed = (i & 0x13) + (i | 0x13);
        slot = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 8 / 0;
        }
        return sessionWrapperProvider;
    }

    @Override
    public Object get() {
        int rotation = rotationIndex;
        // mixed is rotation + 0x59. Its parity is taken before provideWrapped() runs, so the
        // delegate is queried whatever the parity.
        int mixed = (rotation & ~0x59 | ~rotation & 0x59) + ((rotation & 0x59) << 1);
        slot = mixed % 128;
        int parity = mixed % 2;
        SessionChecker sessionChecker = provideWrapped();
        if (parity != 0) {
            int unused = 76 / 0;
        }
        int current = slot;
        int mixedAfter = (current & 0xd) + (current | 0xd);
        rotationIndex = mixedAfter % 128;
        if (mixedAfter % 2 == 0) {
            throw null;
        }
        return sessionChecker;
    }

    // Chooses between the two factories through an opaque arithmetic predicate on the seeds.
    public static Object dispatch(int i, int i2, int a, int i3, Object[] args, int i4, int c) {
        // The masks mix c, i4 and i bitwise and enter M_2.g's sums with weights of equal size,
        // where maskA's sign is opposite to the others'. Any result other than 1 picks
        // createWrapper().
        int notC = ~c;
        int notI4 = ~i4;
        int maskA = ~(notC | notI4) | ~(notC | i) | ~(notI4 | i);
        int notI = ~i;
        int maskB = ~(notI | c) | ~(notI4 | c);
        int maskC = ~(notI4 | (notC | notI));
        int seed = M_2.t(a, 2078889904, -2109949842 * i3 + (i + c + i2));
        if (M_2.g(seed, 458489856,
                a * -1524517520 + (i3 * -843101306 + (i2 * -573803307
                + (maskC * 518 + (maskB * 518 + (maskA * -518 + (c * -573802789 + (i * -573803825 + 196542130))))))),
                64749568,
                671350784 * seed + (922746880 * a + (610271232 * i3 + (1196425216 * i2 + (-1134570258 * maskC
                + (maskB * -1134570258 + (1134570258 * maskA + (61854959 * c + (-1963971821 * i + 932184064))))))))) != 1) {
            return createWrapper(args);
        }
        return construct(args);
    }

    /**
     * Builds the provider through dispatch(); the cast needs the construct() path.
     */
    public static SessionWrapperProvider wrap(Provider delegate) {
        Object[] args = {delegate};
        int i4Seed = ConfigValueCache.getCachedValue();
        int i2Seed = CpuTimeProvider.getCpuTime();
        int i3Seed = ThreadPriorityCache6.getPriority3();
        return (SessionWrapperProvider) dispatch(1502189533, i2Seed, ElapsedStartTimeCache.getStartTime(), i3Seed, args, i4Seed, -1502189532);
    }

    public static SessionChecker createFor(StatusProbe delegate) {
        Object[] args = {delegate};
        int i4Seed = SessionFactory7.getProcessId();
        int i2Seed = TickSource.sample();
        int i3Seed = TickSource.nextThreadId();
        return (SessionChecker) dispatch(-962793798, i2Seed, TickSource.getMaxMemory(), i3Seed, args, i4Seed, 962793798);
    }

    /**
     * The delegate is stored unchecked, so a null one fails only when provideWrapped() calls get()
     * on it.
     */
    public SessionWrapperProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Starts at 1 and is rewritten by provideWrapped() and get().
     */
    private static int rotationIndex = 1;

}
