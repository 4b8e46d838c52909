package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

class SubscriptionHandler implements MaybeOnSubscribe {

    public static int cachedPid;
    public static int callCount;

    // Refreshes the cached process id once every 8423391 calls.
    public static int getPid() {
        if ((callCount++) % 8423391 == 0) {
            cachedPid = android.os.Process.myPid();
        }

        return cachedPid;
    }

    private final ResolverDataStore target;
    private final String topic;

    public SubscriptionHandler(ResolverDataStore target, String topic) {
        this.target = target;
        this.topic = topic;
    }

    @Override
    public void subscribe(MaybeEmitter listener) {
        ResolverDataStore.subscribeByName(target, topic, listener);
    }
}
