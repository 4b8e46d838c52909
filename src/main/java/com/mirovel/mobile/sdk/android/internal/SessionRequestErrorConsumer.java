/*
 * Delivers an upstream Throwable to an error-only callback after converting it with toSdkException
 * from the handler's config store. accept and onFailure pass two static ints back and forth, each
 * adding a fixed amount modulo 128. The parity of these sums decides whether a call ends normally
 * or throws after the callback has already run.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SessionRequestErrorConsumer<T> implements Consumer {

    private static int errorFlow;
    private static int acceptFlow = 1;
    public static int callCount;
    public static int cachedThreadId;
    private ErrorOnlyCallback subscriber$inlined;
    private SessionRequestHandler2 $this;

    public SessionRequestErrorConsumer(ErrorOnlyCallback errorOnlyCallback, SessionRequestHandler2 sessionRequestHandler2) {
        this.subscriber$inlined = errorOnlyCallback;
        this.$this = sessionRequestHandler2;
    }

    // Refreshes the cached thread id only once every 6117833 calls
    public static int setPriority() {
        int count = callCount;
        int remainder = count % 6117833;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public void accept(Object value) {
        int flow = SessionRequestErrorConsumer.acceptFlow;
        // Equals acceptFlow + 45; from the start value 1 this gives 46, which is even, so accept
        // returns after onFailure.
        int next = (flow ^ 0x2d) + ((flow & 0x2d) << 1);
        errorFlow = next % 128;
        int parity = next % 2;
        onFailure((Throwable) value);
        if (parity != 0) {
            throw null;
        }
    }

    public final void onFailure(Throwable error) {
        int flow = SessionRequestErrorConsumer.errorFlow;
        int combined = flow | 0x73;
        int shifted = combined << 1;
        int negated = -(~(flow & 0x73) & combined);
        // shifted + negated reduces to errorFlow + 115; 46 gives 161, stored as 33, and its odd
        // parity takes the normal branch.
        int next = (shifted & negated) + (negated | shifted);
        SessionRequestErrorConsumer.acceptFlow = next % 128;
        int parity = next % 2;
        ErrorOnlyCallback callback = this.subscriber$inlined;
        if (parity == 0) {
            callback.onError(SessionRequestHandler2.configStoreOf($this).toSdkException(error));
            throw null;
        }
        callback.onError(SessionRequestHandler2.configStoreOf($this).toSdkException(error));
        int current = SessionRequestErrorConsumer.acceptFlow;
        int low = current & 1;
        int mixed = -(-(current ^ 1 | low));
        // low + mixed equals current + 1, so 33 becomes 34. An odd result would end in
        // ArithmeticException from the division by zero, after onError has run.
        int result = ((low | mixed) << 1) - (mixed ^ low);
        SessionRequestErrorConsumer.errorFlow = result % 128;
        if (result % 2 != 0) {
            int trap = 56 / 0;
        }
    }
}
