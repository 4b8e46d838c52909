/*
 * Hands out the TimeoutConfig that a CookieHolder's getSessionStore returns. invokeGuarded reduces
 * its integer arguments through M_2.t and M_2.g. A result of 1 reads args[0] as a CookieHolder,
 * takes its session store, passes it to a.a_2.k and returns it, while any other result wraps
 * args[0] in a new ResourceProvider3. create and both createRequest overloads feed it memory,
 * uptime and uid samples and cast the result to the type they expect. The static stateIndex and
 * stateToken are shared by every instance and advanced on most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResourceProvider3 implements Provider {
    // Obfuscation bookkeeping counters, updated on every call.
    private static int stateIndex = 1;
    /**
     * Paired with stateIndex; each method derives one counter from the other.
     */
    private static int stateToken;
    public static int idCounter;
    /**
     * The CookieHolder that createRequest passes to invokeGuarded on each call.
     */
    private final CookieHolder holder;

    public ResourceProvider3(CookieHolder v) {
        this.holder = v;
    }

    // An opaque check picks between providing the holder's value and creating a new instance.
    public static Object invokeGuarded(
            int flags,
            int seed,
            int id,
            int threadId,
            Object[] args,
            int index,
            int count
    ) {
        // Bit mixes of threadId, count and seed that feed M_2.g with the key.
        int check6 = ~(threadId | count | seed);
        int notCount = ~count;
        int check7 = ~(notCount | seed) | ~(~seed | threadId);
        int check8 = ~(seed | ~threadId) | notCount;
        int key = M_2.t(id, 1743660113, -2044576983 * index + (threadId + count + flags));

        if (M_2.g(key, 1885470720,
                id * -1448904853 + (index * 2142076211 + (flags * 2048728315
                + (check8 * 441 + (check7 * -441 + (check6 * -441 + (count * 2048728756 + (threadId * 2048727874 - 782056376))))))),
                -1618345984,
                -1081737216 * key + (-299892736 * id + (689963008 * index + (606076928 * flags + (-441125413 * check8
                + (441125413 * check7 + (check6 * 441125413 + (164951516 * count + (1047202342 * threadId - 713031680))))))))) != 1) {
            return createProvider(args);
        }

        // On this branch args[0] must be a CookieHolder, or the cast throws ClassCastException.
        CookieHolder f = (CookieHolder) args[0];

        int t0 = stateToken;
        int t1 = t0 | 0x5d;
        int t2 = t1 << 1;
        int t3 = -(~(t0 & 0x5d) & t1);
        // t3 is -(t0 ^ 0x5d) and the sum equals t0 + 93, so stateIndex becomes (stateToken + 93) %
        // 128.
        stateIndex = ((t2 & t3) + (t3 | t2)) % 128;
        TimeoutConfig result = f.getSessionStore();
        // The config is passed to a.a_2.k after it is read and before it is returned.
        a.a_2.k(result);

        int s1 = stateIndex;
        int s2 = s1 & 0x13;
        int s3 = s1 | 0x13;
        // (s2 ^ s3) + ((s3 & s2) << 1) equals s1 + 19, so stateToken becomes (stateIndex + 19) %
        // 128.
        stateToken = ((s2 ^ s3) + ((s3 & s2) << 1)) % 128;

        return result;
    }


    private static Object createProvider(Object[] args) {
        CookieHolder f = (CookieHolder) args[0];

        ResourceProvider3 instance = new ResourceProvider3(f);

        int s0 = stateToken;
        int s1 = s0 & 0x3f;
        // s2 equals s0 + 63; the call completes only when stateToken is even, as with its initial
        // 0, giving 63.
        int s2 = ((s0 | 0x3f) & ~s1) + (s1 << 1);
        stateIndex = s2 % 128;

        if (s2 % 2 == 0) {
            throw null;
        }

        return instance;
    }

    @Override
    public Object get() {
        int s1 = stateToken;
        int s2 = (s1 ^ 0xf | s1 & 0xf) << 1;
        int s3 = -(~s1 & 0xf | s1 & ~0xf);
        // The steps reduce to stateToken + 15, so stateIndex becomes (stateToken + 15) % 128.
        stateIndex = (((s2 | s3) << 1) - (s3 ^ s2)) % 128;
        Object result = createRequest();

        int t1 = stateToken;
        int t2 = t1 ^ 0x5b;
        int t3 = (t1 & 0x5b | t2) << 1;
        int t4 = -t2;
        // t5 equals stateToken + 91, and get completes only when that sum is odd.
        int t5 = ((t3 | t4) << 1) - (t3 ^ t4);
        stateIndex = t5 % 128;
        if (t5 % 2 == 0) {
            throw null;
        }

        return result;
    }


    public TimeoutConfig createRequest() {
        int s1 = stateIndex;
        int s2 = s1 & ~0x1f | ~s1 & 0x1f;
        int s3 = (s1 & 0x1f) << 1;
        // The steps reduce to s1 + 31, so stateToken becomes (stateIndex + 31) % 128.
        stateToken = ((s2 & s3) + (s3 | s2)) % 128;

        Object[] a = {this.holder};
        int memory = TickSource.getMaxMemory();
        int millis = ProfileServiceProvider.nextSample();
        int id = TickSource.getUid();

        // The sample arguments fill flags, seed and id, uid fills index, and 2058266438 and
        // -2058266437 fill threadId and count; the TimeoutConfig cast holds only on
        // invokeGuarded's result-1 branch.
        TimeoutConfig result = (TimeoutConfig) invokeGuarded(millis, memory, SetSuccessConsumer.uptimeSample(),
                2058266438, a, id, -2058266437);

        // -2 - ~x equals x - 1, so u1 is stateToken + 51.
        int u1 = -2 - ~(stateToken + 52);
        stateIndex = u1 % 128;
        if (u1 % 2 == 0) {
            throw null;
        }

        return result;
    }

    /**
     * Static counterpart of the instance overload that leaves both counters untouched.
     */
    public static TimeoutConfig createRequest(CookieHolder b) {
        Object[] a = {b};
        int memory = TickSource.getMaxMemory();
        int millis = ProfileServiceProvider.nextSample();
        int id = TickSource.getUid();

        return (TimeoutConfig) invokeGuarded(millis, memory, SetSuccessConsumer.uptimeSample(),
                2058266438, a, id, -2058266437);
    }

    public static ResourceProvider3 create(CookieHolder v) {
        Object[] a = {v};
        int uptime = SetSuccessConsumer.uptimeSample();
        int freeMemory = TickSource.getFreeMemory();
        int id = TickSource.getUid();

        // Uses -304396621 and 304396621 as threadId and count; the cast holds only when
        // invokeGuarded takes its wrapping branch.
        return (ResourceProvider3) invokeGuarded(freeMemory, uptime, TickSource.next(),
                -304396621, a, id, 304396621);
    }


    // Refreshes the cached thread priority once every 7060324 calls.
    public static int nextPriority() {
        // Post-increment means the first call sees idCounter 0 and reads the priority.
        if (idCounter++ % 7060324 != 0)
            return priority;

        return priority = Thread.currentThread().getPriority();
    }

    /**
     * Priority that nextPriority returns between refreshes.
     */
    public static int priority;
}
