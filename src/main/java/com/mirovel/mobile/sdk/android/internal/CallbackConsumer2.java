/*
 * Passes a SigningTransaction from an RxJava stream to OtpAuthenticator.onTransactionLoaded,
 * together with the authenticator, profile id, registration callback and transaction payload
 * captured when the consumer is built. A separate static helper counts its own calls and only
 * refreshes its cached Thread.activeCount on some of them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Consumer;

class CallbackConsumer2 implements Consumer {
    public static int callCount;
    public static int cachedThreadCount;
    private final TransactionPayload2 transactionPayload;
    private final ProfileId profileId;
    private final OtpAuthenticator otpAuthenticator;
    private final Utf8ByteString registrationCallback;

    public CallbackConsumer2(OtpAuthenticator otpAuthenticator, ProfileId profileId, Utf8ByteString registrationCallback, TransactionPayload2 transactionPayload2) {
        this.otpAuthenticator = otpAuthenticator;
        this.profileId = profileId;
        this.registrationCallback = registrationCallback;
        this.transactionPayload = transactionPayload2;
    }

    // Refreshes the cached thread count only once every 7086948 calls.
    public static int sampleThreadCount() {
        // The remainder is taken before the counter is incremented, so the very first call (count
        // 0) refreshes; until then cachedThreadCount holds its default 0.
        int count = CallbackConsumer2.callCount;
        int i = count % 7086948;
        CallbackConsumer2.callCount = count + 1;
        if (i != 0) {
            return cachedThreadCount;
        }
        return cachedThreadCount = Thread.activeCount();
    }

    @Override
    public void accept(Object obj) {
        // Each emitted item is cast to SigningTransaction, so an item of any other type makes
        // accept throw ClassCastException.
        OtpAuthenticator.onTransactionLoaded(this.otpAuthenticator, this.profileId, this.registrationCallback, this.transactionPayload, (SigningTransaction) obj);
    }
}
