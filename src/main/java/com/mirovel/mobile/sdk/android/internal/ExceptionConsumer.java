/*
 * Turns a Throwable from an RxJava stream into an error callback. accept casts its argument and
 * hands it to reportError. reportError wraps the throwable with the outer client's HTTP client and
 * passes the result to VoidCallback.onError. Both methods rewrite the static stateCounter and
 * flipState fields, which all instances share. currentUid caches the process uid, refreshed on the
 * first call and then every 5467683 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

@SuppressWarnings("Convert2Lambda")
final class ExceptionConsumer<T> implements Consumer {
    private static int stateCounter;
    private static int flipState = 1;

    public static int callCounter;
    public static int cachedUid;

    private VoidCallback callback;
    private UserAuthenticator3 outerClient;


    // Caches the process uid, refreshing it every 5467683 calls.
    public static int currentUid() {
        int c = callCounter++;
        if (c % 5467683 == 0) {
            cachedUid = android.os.Process.myUid();
            return cachedUid;
        } else {
            return cachedUid;
        }
    }

    public ExceptionConsumer(VoidCallback callback, UserAuthenticator3 outerClient) {
        this.callback = callback;
        this.outerClient = outerClient;
    }

    @Override
    public void accept(Object o) {
        int state = flipState;
        int inner = 67;
        // The form (a ^ b) + ((a & b) << 1) equals a + b. With flipState at its initial 1, this
        // gives 66 + 2 = 68, so stateCounter becomes 68 and remainder 0.
        int mod = (state ^ inner) + ((state & inner) << 1);
        stateCounter = mod % 128;
        int remainder = mod % 2;

        // A non-Throwable argument raises ClassCastException here, before the callback is reached.
        reportError((Throwable) o);

        if (remainder != 0) {
            throw null;
        }
        flipState = (stateCounter + 113) % 128;
    }

    public final void reportError(Throwable throwable) {
        int state = stateCounter;
        int inner = state | 125;
        flipState = ((inner << 1) - (~(state & 125) & inner)) % 128;
        // The callback must be non-null, since onError is invoked on it directly.
        this.callback.onError(UserAuthenticator3.getHttpClient(this.outerClient).wrap(throwable));

        state = flipState;
        int lowBits = state & 41;
        int highBits = -(-(state | 41));
        int mixed = ((lowBits | highBits) << 1) - (highBits ^ lowBits);
        stateCounter = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }
}
