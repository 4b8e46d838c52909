package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultSupplier2 implements Provider {
    private static int ActionBarSherlock = 1;
    public static int uptimeCounter;
    public static int uptime;
    private static int setKeepScreenOn;

    public static StoredValue computeDeviation() {
        Object[] objArr = new Object[0];
        int invoke = TickSource.invoke();
        int isWithinTolerance = TickSource.isWithinTolerance();
        return (StoredValue) dispatch(TickSource.getArray(), objArr, TickSource.isWithinTolerance(), -509619545, isWithinTolerance, 509619546, invoke);
    }

    public static Object dispatch(int first, Object[] args, int second, int third, int fourth, int fifth, int sixth) {
        int notThird = ~third;
        int notFifth = ~fifth;
        int notSixth = ~sixth;
        int mixedLow = ~(notThird | sixth) | ~(notFifth | notSixth | third);
        int mixedHigh = ~(notThird | notSixth) | ~(sixth | (notFifth | third));
        int mixedPair = ~(notThird | notFifth);
        int mixed = M_2.t(second, 1579510587, 762713021 * first + (fifth + third + fourth));
        // The selector values decide between the shared instance and a new dispatcher.
        if (M_2.g(mixed, -1162149888,
                second * 986770329 + (first * -893132913 + (fourth * -1364308165
                + (mixedPair * 659 + (mixedHigh * 659 + (mixedLow * 659 + (third * -1364308824 + (fifth * -1364308824 - 1074288667))))))),
                -1529413632,
                -1971257344 * mixed + (-523632640 * second + (-750387200 * first + (834535424 * fourth + (-1613556599 * mixedPair
                + (mixedHigh * -1613556599 + (mixedLow * -1613556599 + (-1846875272 * third + (fifth * -1846875272 - 1480523776)))))))))
                != 1) {
            int current = ActionBarSherlock;
            int overlap = current & 0x51;
            int exclusive = (current | 0x51) & ~overlap;
            int carry = overlap << 1;
            setKeepScreenOn = (((exclusive | carry) << 1) - (exclusive ^ carry)) % 128;
            ResultSupplier2 instance = SingletonHolder.INSTANCE;
            int next = setKeepScreenOn + 84;
            ActionBarSherlock = (~next + (next << 1)) % 128;
            return instance;
        }
        StoredValue dispatcher = new StoredValue();
        int current = ActionBarSherlock;
        int overlap = current & 0x37;
        setKeepScreenOn = (((current ^ 0x37 | overlap) << 1) - ((current | 0x37) & ~overlap)) % 128;
        return dispatcher;
    }

    public static ResultSupplier2 getInstance() {
        Object[] objArr = new Object[0];
        int value = TickSource.current();
        int array = TickSource.getArray();
        return (ResultSupplier2) dispatch(TickSource.batch(), objArr, TickSource.getArray(), 85662362, array, -85662362, value);
    }

    @Override
    public Object get() {
        int current = setKeepScreenOn;
        int sum = (current ^ 0x76) + ((current & 0x76) << 1);
        int next = ~sum + (sum << 1);
        ActionBarSherlock = next % 128;
        if (next % 2 == 0) {
            buildMessage();
            throw null;
        }
        StoredValue buildMessage = buildMessage();
        int step = ActionBarSherlock + 100;
        setKeepScreenOn = (~step + (step << 1)) % 128;
        return buildMessage;
    }

    public StoredValue buildMessage() {
        int current = ActionBarSherlock;
        int doubled = (current ^ 0x65 | current & 0x65) << 1;
        int negated = -(~current & 0x65 | current & ~0x65);
        setKeepScreenOn = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        StoredValue computeDeviation = computeDeviation();
        int latest = ActionBarSherlock;
        int overlap = latest & 0x4f;
        int union = -(-(latest ^ 0x4f | overlap));
        int sum = ((overlap | union) << 1) - (union ^ overlap);
        setKeepScreenOn = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return computeDeviation;
    }

    // Refreshes the cached start uptime once every 8074380 calls.
    public static int readValues() {
        int calls = uptimeCounter;
        int remainder = calls % 8074380;
        uptimeCounter = calls + 1;
        if (remainder != 0) {
            return uptime;
        }
        return uptime = (int) android.os.Process.getStartUptimeMillis();
    }

    public static final class SingletonHolder {
        private static int base;
        static final ResultSupplier2 INSTANCE;
        private static int counter;

        static {
            counter = 1;
            INSTANCE = new ResultSupplier2();
            counter = (base + 53) % 128;
        }
    }
}
