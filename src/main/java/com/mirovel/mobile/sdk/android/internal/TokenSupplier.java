/*
 * Declares a source of a token delivered as an RxJava Single of String.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

public interface TokenSupplier {
    Single<String> getToken();
}
