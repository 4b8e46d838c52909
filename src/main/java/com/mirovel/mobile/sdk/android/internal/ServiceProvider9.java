/*
 * Supplies FailureMapper objects and a shared ServiceProvider9 singleton through a Dagger
 * Provider, and can also drive a reflective toggle on StateSwitch. Every public entry point builds
 * an argument array plus seed values from TickSource and sends them to dispatch. dispatch mixes
 * these with per-call constants into a key via M_2, then picks one of three branches. Most methods
 * also fold the static flowState and flowSeed counters into each other with bit arithmetic reduced
 * modulo 128. getStartTime separately caches the process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public final class ServiceProvider9 implements Provider {
    /**
     * Encoded byte table read by decodeString; filled only by initStrings, which the static
     * initializer calls first.
     */
    private static byte[] stringBytes = null;
    private static int stringOffset = 0;
    /**
     * startCount counts getStartTime calls, and startTime holds the value last read from the
     * platform.
     */
    public static int startCount;
    public static int startTime;
    /**
     * Shared counters that most methods rewrite; each update ends with a modulo 128 reduction.
     */
    private static int flowState;
    private static int flowSeed;

    static {
        initStrings();
        flowState = 0;
        flowSeed = 1;
    }

    /**
     * Boxes the two longs into the argument array for dispatch, which reads them back as Numbers
     * if it routes to applyToggle.
     */
    public static void signal(long first, long second) {
        Object[] args = {first, second};
        int alpha = TickSource.seed();
        int beta = TickSource.seed();
        int gamma = TickSource.seed();
        dispatch(alpha, TickSource.seed(), args, 249213961, beta, -249213959, gamma);
    }

    /**
     * The two Number casts make non-numeric arguments fail before any reflection runs. The method
     * looks up a no-argument static method on StateSwitch by a decoded name and invokes it. When
     * that returns non-null, it passes the result with true to a second static method taking
     * (StateSwitch, boolean).
     */
    private static Object applyToggle(Object[] args) {
        try {
            ((Number) args[0]).longValue();
            ((Number) args[1]).longValue();
            int i = flowSeed;
            int i1 = i & 3;
            int i2 = i ^ 3 | i1;
            flowState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
            StateSwitch.class.getField("").get(null);
            int i3 = flowState;
            int i4 = i3 & ~5 | ~i3 & 5;
            int i5 = (i3 & 5) << 1;
            int i6 = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
            flowSeed = i6;
            int i7 = i6 & 0x2b;
            flowState = (i7 + (i6 ^ 0x2b | i7)) % 128;
            // These bytes select which string decodeString produces for the first method name.
            byte b = (byte) 1;
            byte b1 = (byte) (b - 1);
            byte b2 = (byte) b1;
            Throwable e;
            // The normal path ends with return null inside this block; any reflective failure sets
            // e and breaks out to the unwrapping below.
            reflect: {
                Object toggle;
                try {
                    Object[] nameOut = new Object[1];
                    decodeString(b, b1, b2, nameOut);
                    // A null parameter list selects the method with no parameters, and the null
                    // target on invoke means it must be static.
                    Method method = StateSwitch.class.getMethod((String) nameOut[0], null);
                    method.setAccessible(true);
                    toggle = method.invoke(null, null);
                } catch (Throwable e1) {
                    e = e1;
                    break reflect;
                }
                // A null result skips the second call and only updates flowSeed.
                if (toggle != null) {
                    int i8 = flowSeed;
                    flowState = ((i8 ^ 0x4d) + ((i8 & 0x4d) << 1)) % 128;
                    flowState = M_2.u(i8 ^ 0x46, (i8 & 0x46) << 1, -1, 128);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = true;
                        callArgs[0] = toggle;
                        byte b3 = (byte) 0;
                        byte b4 = (byte) b3;
                        Object[] nameOut = new Object[1];
                        decodeString(b3, b4, (byte) b4, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = {StateSwitch.class, boolean.class};
                        Method method = StateSwitch.class.getMethod(name, parameterTypes);
                        method.setAccessible(true);
                        method.invoke(null, callArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break reflect;
                    }
                    int i9 = flowSeed;
                    int i10 = i9 & 0x4f;
                    flowState = (((i9 | 0x4f) & ~i10) + (i10 << 1)) % 128;
                } else {
                    int i8 = flowState;
                    int i9 = i8 & 0x4d;
                    int i10 = (i8 ^ 0x4d | i9) << 1;
                    int i11 = -((i8 | 0x4d) & ~i9);
                    flowSeed = ((i10 ^ i11) + ((i11 & i10) << 1)) % 128;
                }
                int i8 = flowState;
                int i9 = i8 & 0x65;
                flowSeed = M_2.f((i8 | 0x65) & ~i9, ~-(-(i9 << 1)), 1, 128);
                return null;
            }
            // Report the underlying failure of the reflective call where there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Hands any throwable, checked ones included, to rethrow so it propagates without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Picks the operation to run from a key mixed out of the arguments.
    public static Object dispatch(int i, int i1, Object[] args, int i2, int i3, int i4, int i5) {
        // Builds bitwise mixes of i, i2 and i4, feeds them with i1, i3 and i5 into M_2.t and
        // M_2.g, and uses the resulting g to choose the branch.
        int i6 = ~i2;
        int i7 = ~i;
        int i8 = ~(i7 | i2);
        int i9 = ~(i6 | i) | ~(i7 | i4) | i8;
        int i10 = ~i4;
        int i11 = i8 | ~(i10 | i2);
        int i12 = ~(i | (i6 | i10)) | ~(i10 | i7 | i2);
        int t = M_2.t(i1, -720088171, -1369571145 * i5 + (i4 + i2 + i3));
        int g = M_2.g(t, 423362560,
                i1 * 356376013 + (i5 * -789048161 + (i3 * -1931095207
                + (i12 * 365 + (i11 * 365 + (i9 * -365 + (i2 * -1931094842 + (i4 * -1931095572 - 2087550970))))))),
                -1901854720,
                -409206784 * t + (1611661312 * i1 + (565182464 * i5 + (-607125504 * i3 + (346898485 * i12
                + (i11 * 346898485 + (-346898485 * i9 + (-260227018 * i2 + (-954023988 * i4 - 252706816)))))))));
        // A g of 1 builds a new FailureMapper, 2 runs applyToggle, and any other value returns the
        // FactoryHolder singleton.
        if (g != 1) {
            if (g != 2) {
                return holderInstance(args);
            }
            return applyToggle(args);
        }
        FailureMapper mapper = new FailureMapper();
        // Example: flowSeed 1 gives flowState 28.
        flowState = (flowSeed + 27) % 128;
        return mapper;
    }

    private static Object holderInstance(Object[] args) {
        // Reading FactoryHolder.INSTANCE triggers that holder's one-time class initialization on
        // first use.
        int i = flowState;
        int i1 = i & 0x3d;
        // Equals i + 61 because (i | 0x3d) & ~(i & 0x3d) is i ^ 0x3d. Example: flowState 0 gives
        // 61, which is odd, so the singleton is returned.
        int i2 = ((i | 0x3d) & ~i1) + (i1 << 1);
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ServiceProvider9 instance = FactoryHolder.INSTANCE;
            throw null;
        }
        return FactoryHolder.INSTANCE;
    }

    @Override
    public Object get() {
        int i = flowState;
        // (i & 0x15) + (i | 0x15) equals i + 21.
        flowSeed = ((i & 0x15) + (i | 0x15)) % 128;
        FailureMapper mapper = createInstance();
        int i1 = flowSeed;
        // Adds 99 to flowSeed, since xor plus twice the and is plain addition.
        flowState = ((i1 ^ 0x63) + ((i1 & 0x63) << 1)) % 128;
        return mapper;
    }

    /**
     * Passes dispatch the same constants as createDefaultInstance; the only difference is the
     * counter updates, which add 35 before the call and 41 after it.
     */
    public FailureMapper createInstance() {
        int i = flowSeed;
        int i1 = i & 0x23;
        int i2 = (i | 0x23) & ~i1;
        int i3 = i1 << 1;
        flowState = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
        Object[] args = new Object[0];
        int epsilon = TickSource.seed();
        int zeta = TickSource.seed();
        int eta = TickSource.seed();
        FailureMapper mapper = (FailureMapper) dispatch(epsilon, TickSource.seed(), args, 495696332, zeta, -495696331, eta);
        int i4 = flowState;
        int i5 = i4 & 0x29;
        int i6 = i4 | 0x29;
        flowSeed = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        return mapper;
    }

    /**
     * The result is cast to ServiceProvider9, so these constants must lead dispatch to the
     * holderInstance branch.
     */
    public static ServiceProvider9 create() {
        Object[] args = new Object[0];
        int theta = TickSource.seed();
        int eta = TickSource.seed();
        int gamma = TickSource.seed();
        return (ServiceProvider9) dispatch(theta, TickSource.seed(), args, 199811093, eta, -199811093, gamma);
    }

    /**
     * Reads the platform only when the pre-increment count is divisible by 9787775. That happens
     * on the first call (count 0) and then on call 9787775; calls 1 to 9787774 return the cached
     * value. The long is narrowed to int.
     */
    public static int getStartTime() {
        int count = ServiceProvider9.startCount;
        int i = count % 9787775;
        ServiceProvider9.startCount = count + 1;
        if (i != 0) {
            return startTime;
        }
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    public static FailureMapper createDefaultInstance() {
        Object[] args = new Object[0];
        int epsilon = TickSource.seed();
        int zeta = TickSource.seed();
        int eta = TickSource.seed();
        return (FailureMapper) dispatch(epsilon, TickSource.seed(), args, 495696332, zeta, -495696331, eta);
    }

    /**
     * Builds a string of i*4+1 chars. The first char comes from the running value i3, and each
     * later char subtracts the next table byte from that value, starting at index i2.
     */
    private static void decodeString(byte b, int i, int i1, Object[] out) {
        byte[] bytes = stringBytes;
        int i2 = 4 - i1 * 2;
        int i3 = 921 - b * 304;
        int i4 = i * 4 + 1;
        char[] chars = new char[i4];
        int i5;
        if (bytes == null) {
            i3 = i2 + -i3;
            i2++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            chars[i5] = (char) i3;
            if (i6 == i4) {
                out[0] = new String(chars);
                return;
            }
            i3 += -bytes[i2];
            i2++;
            i5 = i6;
        }
    }

    public static void initStrings() {
        stringBytes = new byte[]{};
        stringOffset = 194;
    }

    /**
     * Type erasure removes the cast to T, so any throwable is rethrown unchecked. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the singleton in a nested class so that it is created lazily, once, under the JVM's
     * class initialization lock.
     */
    public static final class FactoryHolder {
        private static int flowState;
        static final ServiceProvider9 INSTANCE;
        private static int flowSeed;

        static {
            flowSeed = 1;
            INSTANCE = new ServiceProvider9();
            // flowState is still 0 here, so i is 101 and flowSeed becomes 101.
            int i = flowState + 101;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 58 / 0;
            }
        }
    }
}
