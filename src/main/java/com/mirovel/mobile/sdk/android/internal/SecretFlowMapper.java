package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class SecretFlowMapper<T, R> implements Function {

    private static int counter;
    private static int toggle = 1;
    private ProfileId profileId;
    private Result result;

    public SecretFlowMapper(final Result result, final ProfileId profileId) {
        this.result = result;
        this.profileId = profileId;
    }

    @Override
    public Object apply(final Object value) {
        int current = counter;
        toggle = M_2.f(current & ~0x57 | ~current & 0x57, ~-(-((current & 0x57) << 1)), 1, 128);
        SingleSource response = createResponse((char[]) value);
        int state = toggle;
        int sum = ((state ^ 1 | state & 1) << 1) - (~state & 1 | state & ~1);
        counter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return response;
    }

    public final SingleSource createResponse(final char[] pin) {
        int current = counter;
        int overlap = current & 0x7b;
        toggle = M_2.f(overlap, ~(current ^ 0x7b | overlap), 1, 128);
        Object[] args = new Object[3];
        Object[] helperArgs = {result};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        args[0] = ((CredentialRepository) Result.dispatch(TickSource.sample(), 323711947, noiseA, -323711944, noiseB, noiseC, helperArgs)).forProfile(profileId);
        Object[] aliasArgs = {result};
        int aliasNoiseC = TickSource.sample();
        int aliasNoiseA = TickSource.sample();
        int aliasNoiseB = TickSource.sample();
        args[1] = (String) Result.dispatch(TickSource.sample(), -1484210912, aliasNoiseA, 1484210916, aliasNoiseB, aliasNoiseC, aliasArgs);
        args[2] = pin;
        int lastNoise = TickSource.sample();
        int previousNoise = TickSource.sample();
        Single pipeline = (Single) EncryptedKeyStore.dispatch(args, 1230344243, -1230344230, TickSource.sample(), TickSource.sample(), previousNoise, lastNoise);
        int state = toggle;
        int stateOverlap = state & 0x6d;
        counter = M_2.f(stateOverlap, ~(state ^ 0x6d | stateOverlap), 1, 128);
        return pipeline;
    }
}
