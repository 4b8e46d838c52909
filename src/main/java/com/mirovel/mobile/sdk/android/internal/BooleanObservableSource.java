/*
 * Supplies a D_2 stream of Boolean values through observeFlag.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;

public interface BooleanObservableSource {

    D_2<Boolean> observeFlag();
}
