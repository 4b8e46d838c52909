/*
 * Forwards each emitted SigningTransaction, together with the stored handler and
 * EntityOnlyCallback, to AuthenticatorRegistrationHandler.onUserFetched; a value of another type
 * fails the cast with ClassCastException. Also caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

public class ResultConsumer6 implements Consumer {

    private final AuthenticatorRegistrationHandler session;
    private final EntityOnlyCallback listener;

    public ResultConsumer6(AuthenticatorRegistrationHandler session, EntityOnlyCallback listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void accept(final Object signingTransaction) {
        AuthenticatorRegistrationHandler.onUserFetched(this.session, this.listener, (SigningTransaction)signingTransaction);
    }

    public static int uidCounter;

    public static int uidValue;

    // Returns the cached uid, refreshed only when the call counter is a multiple of the modulus.
    public static int getUid() {
        // The count is read before incrementing, so call 1 and then every 6682295th call read
        // Process.myUid; the rest return uidValue.
        int count = uidCounter;
        int remainder = count % 6682295;
        uidCounter = count + 1;
        if (remainder != 0) {
            return uidValue;
        }
        return uidValue = android.os.Process.myUid();
    }

}
