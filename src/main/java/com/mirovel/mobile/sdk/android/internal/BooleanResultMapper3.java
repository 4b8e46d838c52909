/*
 * Maps a support-check result to SessionHandler.createResult; the input must be a Boolean or the
 * cast throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class BooleanResultMapper3 implements Function {

    public static final BooleanResultMapper3 INSTANCE = new BooleanResultMapper3();

    public BooleanResultMapper3() {
    }

    @Override
    public Object apply(Object supportCheckResult) {
        return SessionHandler.createResult((Boolean) supportCheckResult);
    }
}
