package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import r4.LookupResult;
import io.reactivex.rxjava3.core.Observable;

public interface ResolverConfig {
    Completable fetch(AuthMethod authMethod);

    Completable fetchAll(List<AuthMethod> list);

    Completable refresh();

    LookupResult lookup(String str);

    Completable clear();

    Observable sync();
}
