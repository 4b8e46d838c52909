/*
 * Decides, for Single.retry in AuthFlowController.buildFlow, whether a failed attempt is retried.
 * test receives the retry count and the throwable and forwards them, with the owning controller,
 * to AuthFlowController.dispatch under the key pair shouldRetryAttempt uses. A true result makes
 * RxJava resubscribe; false passes the error on. The static cursor and cursorStep counters are
 * shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.BiPredicate;

final class ObserverSource implements BiPredicate {
    private AuthFlowController owner;
    private static int cursor;
    private static int cursorStep = 1;
    public static int requestCount;
    public static int lastCount;

    public ObserverSource(AuthFlowController authFlowController) {
        this.owner = authFlowController;
    }

    // Refreshes the cached value once every 7442717 calls.
    public static int sampleCursor() {
        int i = requestCount;
        requestCount = i + 1;
        // The first call reads IntMixer.nextValue; later calls return lastCount until the next
        // multiple.
        return i % 7442717 != 0 ? lastCount : (lastCount = IntMixer.nextValue());
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        int i = cursorStep;
        int i1 = i & 0x17;
        int i2 = (i | 0x17) & ~i1;
        int i3 = -(-(i1 << 1));
        // The sum equals cursorStep + 23, so cursorStep 1 gives cursor 24.
        cursor = ((i2 & i3) + (i2 | i3)) % 128;
        boolean result = testError(((Number) obj).intValue(), (Throwable) obj2);
        int i4 = cursor + 11;
        cursorStep = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 71 / 0;
        }
        return result;
    }

    public final boolean testError(int i, Throwable th) {
        // With cursor 24, i2 is 63, which is odd, so the returned decision comes from dispatch.
        int i2 = (cursor + 39) % 128;
        cursorStep = i2;
        if (i2 % 2 != 0) {
            Object[] os = {this.owner, i, th};
            int tag = EntityCollector.refreshCachedValue();
            int phase = TickSource.sample();
            int drift = TickSource.sample();
            return (Boolean) AuthFlowController.dispatch(TickSource.sample(), -1713965174, tag, phase, drift, 1713965177, os);
        }
        Object[] os = {this.owner, i, th};
        int tag = EntityCollector.refreshCachedValue();
        int phase = TickSource.sample();
        int drift = TickSource.sample();
        ((Boolean) AuthFlowController.dispatch(TickSource.sample(), -1713965174, tag, phase, drift, 1713965177, os)).booleanValue();
        throw null;
    }
}
