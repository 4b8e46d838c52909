/*
 * Supplies DefaultCryptoFactory objects through get() and exposes one shared SessionFactory7
 * through the InstanceHolder idiom. newSession, createSession and getInstance take four TickSource
 * samples and pass them with a constant pair to dispatch. dispatch runs an M_2-based check and
 * either builds a new DefaultCryptoFactory or returns InstanceHolder.instance. The static counter
 * and toggle are shared without synchronization and only steer parity branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory7 implements Provider {
    public static int cachedProcessId;
    private static int toggle = 1;
    private static int counter;
    public static int callCount;

    public static DefaultCryptoFactory newSession() {
        Object[] os = new Object[0];
        int i = TickSource.sample();
        int pulse = TickSource.sample();
        int i1 = TickSource.sample();
        // The second sample goes first, the first sample goes fifth and the third goes last;
        // createSession repeats this order.
        return (DefaultCryptoFactory) dispatch(pulse, 1877405565, TickSource.sample(), -1877405565, i, os, i1);
    }

    public static SessionFactory7 getInstance() {
        Object[] os = new Object[0];
        int ticker = TickSource.sample();
        int i = TickSource.sample();
        int clock = TickSource.sample();
        // The constants -505663379 and 505663380 differ from newSession's pair, and the result is
        // cast to SessionFactory7.
        return (SessionFactory7) dispatch(i, -505663379, TickSource.sample(), 505663380, ticker, os, clock);
    }

    // Returns a new DefaultCryptoFactory or the shared instance depending on an opaque check of the arguments
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] os, int i5) {
        int i6 = ~(i3 | i1 | i4);
        int i7 = ~i3;
        int i8 = ~i1;
        int i9 = ~(i7 | i8);
        int i10 = ~i4;
        int i11 = ~(i7 | i10) | i9 | ~(i8 | i10);
        int i12 = i10 | i9;
        int t = M_2.t(i2, -719480883, 105149790 * i5 + (i3 + i1 + i));
        // Only an M_2.g result of exactly 1 returns the shared instance; any other result builds a
        // new DefaultCryptoFactory.
        if (M_2.g(t, 1086324736,
                i2 * -1121784475 + (i5 * -759332242 + (i * 910058489
                + (i12 * 484 + (i11 * 484 + (i6 * -484 + (i1 * 910058005 + (i3 * 910058005 + 1460508013))))))),
                -1925185536,
                -155189248 * t + (1702887424 * i2 + (-654311424 * i5 + (2071986176 * i + (-1798143484 * i12
                + (i11 * -1798143484 + (1798143484 * i6 + (-424837635 * i1 + (i3 * -424837635 + 281018368))))))))) != 1) {
            DefaultCryptoFactory defaultCryptoFactory = new DefaultCryptoFactory();
            // From toggle 1 this sets counter to 78.
            counter = (toggle + 77) % 128;
            return defaultCryptoFactory;
        }
        int i13 = toggle;
        // (x ^ 0x5d) + ((x & 0x5d) << 1) equals x + 93, so toggle 1 gives counter 94.
        counter = ((i13 ^ 0x5d) + ((i13 & 0x5d) << 1)) % 128;
        SessionFactory7 instance = InstanceHolder.instance;
        int c = counter;
        // XOR plus the shifted AND gives c + 39, so 94 becomes 133 % 128 = 5.
        toggle = ((c & ~0x27 | ~c & 0x27) + ((c & 0x27) << 1)) % 128;
        return instance;
    }

    @Override
    public Object get() {
        // From toggle 1 this gives 2, which is even, so the else branch runs; an odd value builds
        // the session and then throws ArithmeticException.
        int i = toggle + 1;
        counter = i % 128;
        DefaultCryptoFactory defaultCryptoFactory;
        if (i % 2 != 0) {
            defaultCryptoFactory = createSession();
            int i1 = 41 / 0;
        } else {
            defaultCryptoFactory = createSession();
        }
        toggle = (counter + 31) % 128;
        return defaultCryptoFactory;
    }

    public DefaultCryptoFactory createSession() {
        int i = toggle;
        int i1 = i & 0xd;
        int i2 = i | 0xd;
        // Because i1 | i2 is i2 and i2 ^ i1 is i ^ 13, the result is i + 13.
        counter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        Object[] os = new Object[0];
        int i3 = TickSource.sample();
        int pulse = TickSource.sample();
        int i4 = TickSource.sample();
        DefaultCryptoFactory defaultCryptoFactory = (DefaultCryptoFactory) dispatch(pulse, 1877405565, TickSource.sample(), -1877405565, i3, os, i4);
        int i5 = toggle;
        int i6 = i5 & 9;
        int i7 = -(-(i5 ^ 9 | i6));
        // i7 is i5 | 9, so this gives i5 + 9; the value is only stored and has no parity check.
        counter = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
        return defaultCryptoFactory;
    }

    // Refreshes the cached process id once every 5221931 calls
    public static int getProcessId() {
        // The first call, with callCount at 0, reads myPid(); the next 5221930 calls return the
        // cached id.
        int i = callCount;
        int i1 = i % 5221931;
        callCount = i + 1;
        if (i1 != 0) {
            return cachedProcessId;
        }
        return cachedProcessId = android.os.Process.myPid();
    }

    public static final class InstanceHolder {
        private static int counter;
        static final SessionFactory7 instance;
        private static int toggle;

        static {
            toggle = 1;
            instance = new SessionFactory7();
            int c = InstanceHolder.counter;
            // c is always 0 because counter is never assigned in this class, so i is 0 + 27 = 27,
            // which is odd and never reaches the throw.
            int i = ((c ^ 0x1b | c & 0x1b) << 1) - ~-(~c & 0x1b | c & ~0x1b) - 1;
            toggle = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
