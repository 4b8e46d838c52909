package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.List;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

/**
 * Keeps the first string of the pair it was built with and pairs it with each incoming byte-array
 * list.
 */
final class BytesPairMapper<T, R> implements Function {

    public static int cachedUptime;
    private Pair<String, SessionResponse> pair;

    public BytesPairMapper(final Pair<String, SessionResponse> pair1) {
        this.pair = pair1;
    }

    /**
     * uptimeMillis() is a long cast to int, so it wraps after 2^31 ms, about 24.8 days of uptime.
     * It is refreshed on the first call and every 8442886th call after.
     */
    public static int getUptimeMillis() {
        int call = BytesPairMapper.uptimeCallCount;
        BytesPairMapper.uptimeCallCount = call + 1;
        return (call % 8442886 == 0)
                ? (BytesPairMapper.cachedUptime = (int) SystemClock.uptimeMillis())
                : BytesPairMapper.cachedUptime;
    }

    private static int stateCode;
    public static int uptimeCallCount;
    private static int stateFlag = 1;

    @Override
    public Object apply(final Object bytes) {
        int t = stateFlag;
        stateCode = ((t & 0x6b) + (t | 0x6b)) % 128;
        final Pair<String, List<byte[]>> pair = BytesPairMapper.this.pairWithBytes((List) bytes);
        int t2 = stateFlag;
        int v = (t2 ^ 0xc) + ((t2 & 0xc) << 1);
        int v2 = ~v + (v << 1);
        stateCode = v2 % 128;
        if (v2 % 2 != 0) {
            throw null;
        }
        return pair;
    }

    public final Pair<String, List<byte[]>> pairWithBytes(List<byte[]> bytes) {
        // The SessionResponse in the stored pair is dropped; only its first element is kept.
        final Pair<String, List<byte[]>> pair = new Pair<>(this.pair.getFirst(), bytes);
        int t = stateCode;
        int v = (t & ~0x21 | ~t & 0x21) + ((t & 0x21) << 1);
        stateFlag = v % 128;
        if (v % 2 == 0) {
            throw null;
        }
        return pair;
    }

}
