package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps whether the user is still registered to EventRouter.resolveDeregistered's Completable:
 * complete when registered, a USER_DEREGISTERED error otherwise.
 */
final class DeregisteredCheckFunction implements Function {

    public static final DeregisteredCheckFunction INSTANCE = new DeregisteredCheckFunction();

    @Override
    public Object apply(Object registered) {
        return EventRouter.resolveDeregistered((Boolean) registered);
    }
}
