/*
 * Converts a String into its bytes in StringDecoder.CHARSET as an RxJava Function. The single
 * shared INSTANCE is the stage AppKeyProvider.getPublisher places ahead of signing. Static round
 * counters are stepped modulo 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.j_2;

import io.reactivex.rxjava3.functions.Function;

final class Utf8Mapper<T, R> implements Function {
    private static int lastRound;
    private static int seed;
    private static int round;
    public static final Utf8Mapper INSTANCE;
    private static int seedResult;

    static {
        seedResult = 1;
        round = 1;
        INSTANCE = new Utf8Mapper<>();
        int current = seed;
        int toggled = current & ~0x37 | ~current & 0x37;
        int carry = -(-((current & 0x37) << 1));
        // Equals seed plus 0x37; since seed is still 0 here, seedResult becomes 55.
        int step = (toggled & carry) + (carry | toggled);
        seedResult = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object apply(Object o) {
        lastRound = (round + 59) % 128;
        // Input that is not a String fails this cast with ClassCastException.
        byte[] bytes = toBytes((String) o);
        int last = lastRound;
        int bits = last & 0x13;
        int rest = (last | 0x13) & ~bits;
        int carry = bits << 1;
        // Equals lastRound plus 0x13.
        round = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        return bytes;
    }

    public final byte[] toBytes(String str) {
        int current = round;
        int doubled = (current | 0x75) << 1;
        int negated = -(~current & 0x75 | current & ~0x75);
        // Equals round plus 0x75, so a round of 1 makes lastRound 118.
        int step = (doubled & negated) + (negated | doubled);
        lastRound = step % 128;
        int parity = step % 2;
        byte[] bytes = str.getBytes(StringDecoder.CHARSET);
        if (parity != 0) {
            j_2.d(bytes, "");
            throw null;
        }
        j_2.d(bytes, "");
        System.identityHashCode(this);
        System.identityHashCode(this);
        return bytes;
    }

    public Utf8Mapper() {
    }


}
