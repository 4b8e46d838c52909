/*
 * Maps each ProfileId item of an RxJava stream to ConfigHolder.callVerifyProfile for the
 * ConfigHolder fixed at construction. readElapsedCpuTime keeps a call-counted cache of the process
 * CPU time, filled on the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class EntityTimeMapper implements Function {

    public static int cachedCpuTime;
    public static int counter;
    private final ConfigHolder source;

    public EntityTimeMapper(final ConfigHolder configHolder) {
        this.source = configHolder;
    }

    // Returns the cached CPU time, refreshed once every 9151785 calls.
    public static int readElapsedCpuTime() {
        final int c1 = counter;
        final int cc = c1 % 9151785;
        counter = c1 + 1;
        return cc != 0 ? cachedCpuTime : (cachedCpuTime = (int) android.os.Process.getElapsedCpuTime());
    }

    @Override
    public Object apply(final Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a ProfileId.
        return ConfigHolder.callVerifyProfile(this.source, (ProfileId) obj);
    }
}
