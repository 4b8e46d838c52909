/*
 * Serves as the error consumer that subscribe attaches. accept casts the value to Throwable, so a
 * non-Throwable fails with ClassCastException. onFailure then maps the Throwable through the
 * requester's SsoErrorMapper and passes the result to the callback's onError. nextTime reads
 * Process.getStartElapsedRealtime only when callCounter is a multiple of 8792630, and otherwise
 * returns cachedTime.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.AppToWebSsoCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SubscriberCallback<T> implements Consumer {

    private AppToWebSsoCallback callback;
    private SingleSignOnRequester outer;
    private static int stateA = 0;
    private static int stateB = 1;
    public static int callCounter = 0;
    public static int cachedTime = 0;

    public SubscriberCallback(AppToWebSsoCallback singleSignOnCallback, SingleSignOnRequester singleSignOnRequester) {
        this.callback = singleSignOnCallback;
        this.outer = singleSignOnRequester;
    }

    public static int nextTime() {
        int remainder = callCounter % 8792630;
        callCounter++;
        if (remainder != 0) {
            return cachedTime;
        }
        return cachedTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public void accept(Object obj) {
        int i = stateB + 20;
        // ~i + (i << 1) equals i - 1, so with stateB at 1, stateA becomes 20.
        int i1 = (~i) + (i << 1);
        stateA = i1 % 128;
        boolean z = i1 % 2 != 0;
        onFailure((Throwable) obj);
        if (z) {
            throw null;
        }
        int i2 = stateB;
        stateA = ((i2 & 21) + (i2 | 21)) % 128;
    }

    public final void onFailure(Throwable th) {
        int i = stateA + 114;
        stateB = ((~i) + (i << 1)) % 128;
        // getSso reads the mapper from the requester passed in at construction.
        this.callback.onError(SingleSignOnRequester.getSso(this.outer).mapError(th));
        int i2 = stateA;
        int i3 = i2 & 85;
        int i4 = (((i2 ^ 85) | i3) << 1) - ((i2 | 85) & ~i3);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 28 / 0;
        }
    }
}
