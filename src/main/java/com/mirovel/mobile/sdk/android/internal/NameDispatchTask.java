/*
 * Wraps a DatabaseRecovery owner and a name as an RxJava Action whose run passes both to
 * DatabaseRecovery.scheduleRemoval, and keeps a call-counted cache of an IntMixer-derived value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import util.IntMixer;

class NameDispatchTask implements Action {

    public static int callCounter;
    public static int cachedValue;
    private final DatabaseRecovery owner;
    private final String name;

    public NameDispatchTask(DatabaseRecovery owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public static int computeValue() {
        // IntMixer.derive runs only when the running count is a multiple of 9386114, starting with
        // the first call at count 0; every other call returns cachedValue unchanged.
        int count = callCounter, slot = count % 9386114;
        callCounter = count + 1;
        return slot == 0 ? (cachedValue = IntMixer.derive(2101785750)) : cachedValue;
    }

    @Override
    public void run() {
        DatabaseRecovery.scheduleRemoval(owner, name);
    }
}
