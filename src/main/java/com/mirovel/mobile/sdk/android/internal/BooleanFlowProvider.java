/*
 * Declares one method that returns an RxJava Single, which emits a single Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

public interface BooleanFlowProvider {
   Single<Boolean> observeEnabled();
}
