package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

final class BiometricResultMapper<T, R> implements Function {

    public static int invocationCount;
    public static int cachedFreeMemory;

    private static int guard = 1;
    private static int stepIndex;

    private BiometricAuthHandler owner;
    private ProfileId entity;

    public BiometricResultMapper(BiometricAuthHandler owner, ProfileId entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public Object apply(Object value) {
        int current = guard;
        int next = ((current | 0x23) << 1) - (current ^ 0x23);
        stepIndex = next % 128;
        int parity = next % 2;
        Boolean flag = (Boolean) value;
        if (parity != 0) {
            this.createResult(flag);
            throw null;
        }
        CompletableSource result = this.createResult(flag);
        System.identityHashCode(this);
        System.identityHashCode(this);
        return result;
    }

    public final CompletableSource createResult(Boolean flag) {
        int current = guard;
        stepIndex = IntMixer.sumMod(current & 0x68, current | 0x68, 1, 128);
        Object[] args = {this.owner};
        int key = MigrationResponseMapper.getCpuTime();
        Completable step = ((ProfileStepSource) BiometricAuthHandler.callLifecycle(RegistrationErrorConsumer.sample(),
                TickSource.sample(), args, key, 520147715, -520147697, TickSource.next()))
                .forProfile(this.entity);
        int index = stepIndex;
        int next = -2 - ~((index & 0x5c) + (index | 0x5c));
        guard = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return step;
    }

    // Refreshes the cached value only once every 6367916 calls.
    public static int sampleFreeMemory() {
        int count = invocationCount;
        int remainder = count % 6367916;
        invocationCount = count + 1;
        return remainder != 0 ? cachedFreeMemory : (cachedFreeMemory = (int) Runtime.getRuntime().freeMemory());
    }
}
