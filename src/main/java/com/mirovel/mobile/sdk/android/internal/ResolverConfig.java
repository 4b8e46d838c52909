/*
 * Declares six reactive operations on WorkflowStep values: fetching one step or a list, refresh,
 * clear, a Maybe lookup keyed by a String, and an Observable sync.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public interface ResolverConfig {
    Completable fetch(WorkflowStep authMethod);

    Completable fetchAll(List<WorkflowStep> list);

    Completable refresh();

    Maybe lookup(String str);

    Completable clear();

    Observable sync();
}
