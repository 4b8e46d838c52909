/*
 * Maps each ProfileId item of an RxJava stream to ConfigHolder.callEnableFlag for the ConfigHolder
 * fixed at construction. readStartElapsedRealtime caches the process start time behind a call
 * counter that starts at 0, so the first call fills it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityUserMapper implements Function {

    public static int counter;
    public static int cachedStartRealtime;
    private final ConfigHolder source;

    public EntityUserMapper(final ConfigHolder configHolder) {
        this.source = configHolder;
    }

    // Returns the cached process start realtime, refreshed once every 6405703 calls.
    public static int readStartElapsedRealtime() {
        final int count = counter;
        final int remainder = count % 6405703;
        counter = count + 1;
        if (remainder != 0) {
            return cachedStartRealtime;
        } else {
            // getStartElapsedRealtime returns a long, and the int cast keeps only its low 32 bits.
            return cachedStartRealtime = (int) android.os.Process.getStartElapsedRealtime();
        }
    }

    @Override
    public Object apply(final Object obj) {
        return ConfigHolder.callEnableFlag(this.source, (ProfileId) obj);
    }
}
