/*
 * Runs when a pipeline fails: it asks UserClient.errorSingle for a step chosen by the Throwable
 * and the stored ProfileId, then chains D_2.e(error) after that step.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorFallbackMapper<T, R> implements Function {
    private UserClient outer;
    private ProfileId entity;

    public ErrorFallbackMapper(final UserClient outer, final ProfileId entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public Object apply(Object obj) {
        // The incoming value is cast to Throwable, so input of any other type throws
        // ClassCastException.
        return fallbackSingle((Throwable)((Object)obj));
    }

    public final H_2 fallbackSingle(final Throwable error) {
        return UserClient.errorSingle(this.outer, error, this.entity).c(D_2.e(error));
    }
}
