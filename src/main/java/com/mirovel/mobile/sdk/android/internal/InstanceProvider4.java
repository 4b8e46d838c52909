/*
 * Supplies a KeyManagerLoader through a provider that takes no dependencies. get() calls
 * resolveHelper, which calls dispatch with an empty array. dispatch's M_2 predicate then either
 * creates a new KeyManagerLoader or calls getInstance, which returns the single InstanceProvider4
 * held by SingletonHolder. Each path steps the static controlState and initialState, and
 * getCachedId is a counter-throttled cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class InstanceProvider4 implements Provider {
    public static int callCount;
    /**
     * Starts at 0 while initialState starts at 1. Each is recomputed from the other by fixed
     * additions modulo 128.
     */
    private static int controlState;
    private static int initialState = 1;
    public static int cachedId;

    public InstanceProvider4() {
    }

    // Recomputes the value only once every 9527410 calls.
    public static int getCachedId() {
        // Call 0 computes cachedId through IntMixer.mix. Later calls return the stored value until
        // the count reaches the next multiple of 9527410.
        int remainder = callCount % 9527410;
        ++callCount;
        if (remainder != 0) {
            return cachedId;
        } else {
            cachedId = IntMixer.mix(1601802464);
            return cachedId;
        }
    }

    // Picks which object to build from an opaque predicate over the integer arguments.
    public static Object dispatch(int first, Object[] args, int second, int third, int fourth, int fifth, int sixth) {
        int notSecond = ~second;
        int notThird = ~third;
        // combined reduces to (sixth & second) | (third & ~sixth) | ~(second | sixth), and
        // notThirdOrRest is ~third | ~second | sixth.
        int combined = ~(~sixth | notSecond) | ~(notThird | sixth) | ~(second | sixth);
        int notSecondOrSixth = notSecond | sixth;
        int notThirdOrRest = notThird | notSecondOrSixth;
        int mixed = M_2.t(fourth, 1789173782, -1542968645 * first + (second + sixth + fifth));
        // Any result other than 1 returns the shared singleton through getInstance. A result of
        // exactly 1 creates a new KeyManagerLoader each time.
        if (M_2.g(mixed, 484573184,
                fourth * -1428764534 + (first * 1059663509 + (fifth * -930070801
                + (notThirdOrRest * 607 + (notSecondOrSixth * -1214 + (combined * 607 + (sixth * -930070194 + (second * -930071408 + 1959937684))))))),
                411172864,
                289275904 * mixed + (148897792 * fourth + (1802502144 * first + (-1555038208 * fifth + (1186558865 * notThirdOrRest
                + (1921849566 * notSecondOrSixth + (combined * 1186558865 + (-368479342 * sixth + (1553370224 * second + 752877568))))))))) != 1) {
            return getInstance(args);
        }
        KeyManagerLoader loader = new KeyManagerLoader();
        int state = initialState;
        // (state & 0x3b) + (state | 0x3b) equals state + 59. For example, initialState 1 gives 60.
        controlState = ((state & 0x3b) + (state | 0x3b)) % 128;
        return loader;
    }

    public static KeyManagerLoader createHelper() {
        // An empty array is enough, because neither branch of dispatch reads args.
        Object[] args = new Object[0];
        int uptime = ProviderFactory8.getUptime();
        int cpuTime = TickSource.elapsedCpuTime();
        // The second and sixth arguments sum to 1, so dispatch's second + sixth + fifth term is
        // cpuTime + 1.
        return (KeyManagerLoader) dispatch(TickSource.nextTid(), args, 720952088, uptime, TickSource.getStartUptime(), cpuTime, -720952087);
    }

    public static InstanceProvider4 newInstance() {
        Object[] args = new Object[0];
        int uptime = ProviderFactory8.getUptime();
        int cachedId = TickSource.nextCachedId();
        // TickSource.nextCachedId is called twice, first for the fifth argument and then inline
        // for the first, so the two can differ.
        return (InstanceProvider4) dispatch(TickSource.nextCachedId(), args, -407407535, uptime, TickSource.nextTid(), cachedId, 407407535);
    }

    @Override
    public Object get() {
        int state = initialState;
        int low = state & 0x51;
        // doubled is (state | 0x51) << 1 and negated is -(state ^ 0x51). Their sum is state + 81,
        // for example 82 when initialState is 1.
        int doubled = (state ^ 0x51 | low) << 1;
        int negated = -((state | 0x51) & ~low);
        controlState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        KeyManagerLoader loader = resolveHelper();
        int current = initialState;
        // The sum equals current + 99. For example, initialState 1 gives 100.
        int next = (current ^ 0x63) + ((current & 0x63) << 1);
        controlState = next % 128;
        if (next % 2 != 0) {
            int trap = 1 / 0;
        }
        return loader;
    }

    public KeyManagerLoader resolveHelper() {
        int state = initialState;
        // next is state + 63. While initialState is 1, next is 64, so the even branch runs and
        // returns the loader.
        int next = (state ^ 0x3f) + ((state & 0x3f) << 1);
        controlState = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[0];
            int uptime = ProviderFactory8.getUptime();
            int cpuTime = TickSource.elapsedCpuTime();
            return (KeyManagerLoader) dispatch(TickSource.nextTid(), args, 720952088, uptime, TickSource.getStartUptime(), cpuTime, -720952087);
        }
        Object[] args = new Object[0];
        int uptime = ProviderFactory8.getUptime();
        int cpuTime = TickSource.elapsedCpuTime();
        KeyManagerLoader loader = (KeyManagerLoader) dispatch(TickSource.nextTid(), args, 720952088, uptime, TickSource.getStartUptime(), cpuTime, -720952087);
        throw null;
    }

    private static Object getInstance(Object[] args) {
        int state = controlState;
        // The expression equals state + 49 modulo 128. So initialState is rewritten from
        // controlState here, which changes what later get and resolveHelper calls compute.
        initialState = (((state | 0x31) << 1) - (state ^ 0x31)) % 128;
        // The first read initializes SingletonHolder, creating its one InstanceProvider4. JVM
        // class initialization makes that creation happen once even across threads, and later
        // calls return the same object.
        InstanceProvider4 instance = SingletonHolder.instance;
        int current = initialState;
        int low = current & 0x21;
        int high = -(-(current ^ 0x21 | low));
        // low is current & 0x21 and high is current | 0x21, so next is current + 33.
        int next = (low ^ high) + ((high & low) << 1);
        controlState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Nested holder class, so the shared instance is not created until getInstance first touches
     * it.
     */
    public static final class SingletonHolder {
        private static int controlState = 1;
        static final InstanceProvider4 instance = new InstanceProvider4();
        /**
         * Initializers run in textual order, so controlState is already 1 here and the value
         * stored is 58.
         */
        private static int lastControlState = (SingletonHolder.controlState + 57) % 128;
    }
}
