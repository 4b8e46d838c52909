package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class SecretCheckMapper<T, R> implements Function {

    private static int counter;
    private static int toggle = 1;
    private ProfileId profileId;
    private Result result;

    public SecretCheckMapper(final Result result, final ProfileId profileId) {
        this.result = result;
        this.profileId = profileId;
    }

    @Override
    public Object apply(final Object value) {
        int state = toggle;
        int doubled = (state ^ 0x53 | state & 0x53) << 1;
        int negated = -(~state & 0x53 | state & ~0x53);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = sum % 128;
        int parity = sum % 2;
        char[] pin = (char[]) value;
        if (parity != 0) {
            createResponse(pin);
            throw null;
        }
        return createResponse(pin);
    }

    public final SingleSource createResponse(final char[] pin) {
        int current = counter;
        int overlap = current & 0x4b;
        toggle = (((current | 0x4b) & ~overlap) + (overlap << 1)) % 128;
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
        Single pipeline = (Single) EncryptedKeyStore.dispatch(args, -411851622, 411851640, TickSource.sample(), TickSource.sample(), previousNoise, lastNoise);
        int state = toggle;
        counter = ((state ^ 0x49) + ((state & 0x49) << 1)) % 128;
        return pipeline;
    }
}
