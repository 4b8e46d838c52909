package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

import w4.e_2;

/**
 * RxJava function that turns each Boolean item into the transaction stream for the string captured
 * at construction. The owning SessionLoader's loadErrorC reporter is supplied alongside that
 * stream, and the Boolean's value is not used. apply delegates to toObservable. getUptime is an
 * independent static clock cache.
 */
final class BooleanToObservableMapper<T, R> implements Function {
    public static int uptimeCache = 0;
    // Counters driving the opaque branch checks.
    private static int branchSeed;
    private static int branchMix = 1;
    private SessionLoader owner;
    private String value;
    public static int callCount = 0;

    public BooleanToObservableMapper(final SessionLoader instance, final String value) {
        this.owner = instance;
        this.value = value;
    }

    @Override
    public Object apply(final Object o) {
        int seed = BooleanToObservableMapper.branchSeed;
        int i = seed & ~0x6f | ~seed & 0x6f;
        int i1 = -(-((seed & 0x6f) << 1));
        // i + i1 equals seed + 111. branchSeed is never written in this class, so it stays 0 and
        // i2 is 111. Because 111 is odd, apply returns toObservable's result normally.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        branchMix = i2 % 128;
        int parity = i2 % 2;
        Boolean b = (Boolean) o;
        if (parity == 0) {
            this.toObservable(b);
            throw null;
        }
        return this.toObservable(b);
    }

    public final H_2 toObservable(final Boolean b) {
        int seed = BooleanToObservableMapper.branchSeed;
        branchMix = M_2.f(seed & 0x73, ~(seed | 0x73), 1, 128);
        D_2 observable = SessionLoader.fetchTransactionObservable(this.owner, this.value);
        // The loadErrorC reporter is wrapped by D_2.e and then handed, inside an e_2, to l on the
        // fetched observable.
        d_2 fallback = D_2.e(SessionLoader.getLoadErrorC(this.owner));
        g_2 result = observable.l(new e_2(fallback));
        int seed1 = BooleanToObservableMapper.branchSeed;
        int i = seed1 & 0x67;
        int i1 = (seed1 ^ 0x67 | i) << 1;
        int i2 = -((seed1 | 0x67) & ~i);
        branchMix = ((i1 & i2) + (i2 | i1)) % 128;
        return result;
    }

    /**
     * Same caching pattern as cachedTime, with a period of 9887770 calls. The first call always
     * reads the clock because counter starts at 0.
     */
    public static int getUptime() {
        int counter = callCount;
        int modulus = counter % 9887770;
        callCount = counter + 1;
        if (modulus == 0) {
            uptimeCache = (int)android.os.SystemClock.elapsedRealtime();
        }
        return uptimeCache;
    }
}
