package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

public final class EntityErrorFallbackMapper<T, R> implements Function {
    private UserClient outer;
    private ProfileId entity;

    public EntityErrorFallbackMapper(final UserClient outer, final ProfileId entity) {
        this.outer = outer;
        this.entity = entity;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast to Throwable, so a non-throwable argument throws ClassCastException.
        return fallbackCompletable((Throwable)((Object)obj));
    }

    public final f_2 fallbackCompletable(final Throwable error) {
        // Uses the same recovery choice as ErrorFallbackMapper, but here the original error goes
        // to b_2.g.
        final c_2 fallback = UserClient.errorSingle(this.outer, error, this.entity).a(b_2.g(error));
        return fallback;
    }
}
