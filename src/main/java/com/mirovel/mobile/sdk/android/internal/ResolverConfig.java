package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface ResolverConfig {
    Completable fetch(AuthMethod authMethod);

    Completable fetchAll(List<AuthMethod> list);

    Completable refresh();

    Maybe lookup(String str);

    Completable clear();

    Observable sync();
}
