/*
 * Receives the sorted message set from the request chain and passes it to the SetErrorCallback's
 * onSuccess. It keeps its own dispatch counters, which are updated before and after the callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.util.SortedSet;

import callback.SetErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SuccessForwarder<T> implements Consumer {

    /**
     * Cached by getStartTime and read from the process on the first call.
     */
    public static int startTime;

    private static int dispatchState = 1;

    public static int callCount;

    private static int dispatchIndex;

    private SetErrorCallback observer;

    public SuccessForwarder(SetErrorCallback observer) {
        this.observer = observer;
    }

    // Refreshes the cached start time once every 8108082 calls.
    public static int getStartTime() {
        int count = callCount;
        int remainder = count % 8108082;
        callCount = count + 1;
        if (remainder != 0) {
            return startTime;
        }
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public void accept(Object obj) {
        int index = dispatchIndex;
        int overlap = index & 0x31;
        // Reduces to index + 0x31; index 0 gives 49.
        int next = ((index | 0x31) & ~overlap) + (overlap << 1);
        dispatchState = next % 128;
        int parity = next % 2;
        forwardSuccess((SortedSet) obj);
        if (parity == 0) {
            int trap = 57 / 0;
        }
    }

    public final void forwardSuccess(SortedSet<TransactionMessage> sortedSet) {
        int state = dispatchState;
        // Reduces to state + 0x59; state 49 gives 138, which is stored as 10.
        int next = ((state | 0x59) << 1) - (state ^ 0x59);
        dispatchIndex = next % 128;
        int parity = next % 2;
        // The same SortedSet instance that SortedEntitySetMapper built is handed to the observer.
        observer.onSuccess(sortedSet);
        if (parity != 0) {
            int trap = 47 / 0;
        }
        int index = dispatchIndex;
        int overlap = index & 0x61;
        int union = -(-(index | 0x61));
        // overlap plus union equals index + 0x61; index 10 gives 107.
        int sum = (overlap & union) + (union | overlap);
        dispatchState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }
}
