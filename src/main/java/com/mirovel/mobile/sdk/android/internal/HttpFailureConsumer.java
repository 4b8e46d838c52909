package com.mirovel.mobile.sdk.android.internal;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports a Throwable to callback after wrapping it with the outer client's HTTP client.
 */
final class HttpFailureConsumer<T> implements Consumer {
    private static int flipState = 1;
    private static int stateCounter;

    private VoidCallback callback;
    private UserAuthenticator3 outerClient;
    public static int callCounter;
    public static int cachedStartTime;

    // Caches the process start time, refreshing it every 7392439 calls.
    public static int startElapsedTime() {
        int c = callCounter++;
        if (c % 7392439 == 0) {
            // The int cast keeps the low 32 bits of the millisecond long, so it turns negative
            // past 2147483648 ms.
            cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
            return cachedStartTime;
        }
        return cachedStartTime;
    }


    public HttpFailureConsumer(VoidCallback callback, UserAuthenticator3 outerClient) {
        this.callback = callback;
        this.outerClient = outerClient;
    }

    @Override
    public void accept(Object o) {
        int state = flipState;
        int inner = 54;
        int mixed = (state ^ inner) + ((state & inner) << 1);
        // ~mixed + 2*mixed is mixed - 1, so shifted equals flipState + 53; the starting value 1
        // gives 54.
        int shifted = ~mixed + (mixed << 1);
        stateCounter = shifted % 128;
        int remainder = shifted % 2;

        reportError((Throwable) o);

        if (remainder != 0) {
            throw null;
        }
        int next = stateCounter + 115;
        flipState = next % 128;
        if (next % 2 == 0) {
            int extra = 92 / 0;
        }
    }

    public final void reportError(Throwable throwable) {
        int check = stateCounter + 97;
        flipState = check % 128;
        if (check % 2 == 0) {
            // Both branches call onError exactly once per report.
            this.callback.onError(UserAuthenticator3.getHttpClient(this.outerClient).wrap(throwable));
            throw null;
        }
        this.callback.onError(UserAuthenticator3.getHttpClient(this.outerClient).wrap(throwable));
    }

}
