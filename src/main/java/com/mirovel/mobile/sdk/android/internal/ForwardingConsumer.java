/*
 * Receives TokenResponse2 events from an RxJava stream and forwards each one to the session holder
 * that TokenRequestGateway.getSessionHolder returns for the owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

final class ForwardingConsumer<T> implements Consumer {

    private TokenRequestGateway owner;

    public ForwardingConsumer(TokenRequestGateway owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object authEvent) {
        forwardEvent((TokenResponse2) authEvent);
    }

    public final void forwardEvent(TokenResponse2 authEvent) {
        // The holder is looked up again for each event rather than kept, so the event goes to
        // whatever getSessionHolder returns at that moment.
        TokenRequestGateway.getSessionHolder(owner).onAuthEvent(authEvent);
    }

    // Re-reads the value on the first call and on every 7550944th call after it.
    public static int computeCount() {
        return (calls++ % 7550944 == 0) ? (cachedCount = i_2.d()) : cachedCount;
    }

    public static int cachedCount;

    public static int calls;
}
