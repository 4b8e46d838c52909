/*
 * Declares a handler that reports whether it is running and takes a SigningTransaction
 * subscription, reporting results through a Callback's success, completion and error methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface ActionHandler {

    boolean isRunning();

    void subscribe(SigningTransaction signingTransaction, Callback callback2);

    interface Callback2 extends Callback {
    }

    interface Callback {
        void onSuccess(CustomInfo customInfo);
        void onComplete();
        void onError(DelegateProvider delegateProvider);
    }
}
