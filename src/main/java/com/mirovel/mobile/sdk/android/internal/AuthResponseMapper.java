/*
 * Maps a Profile emitted upstream to the Completable that ProfileRepository.dispatch returns. That
 * call receives the owner's profile repository, the stored ProfileId, the profile's refresh token
 * and the PIN characters. apply casts its input and delegates to toAuthResult. The static stateA
 * and stateB fields are shared by all instances, advance on each call, and select the branch that
 * toAuthResult takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Function;

final class AuthResponseMapper<T, R> implements Function {
    public static int counter;
    public static int cachedValue;
    private static int stateA = 1;
    private static int stateB;

    private UserAuthenticator3 owner;
    private ProfileId entity;
    private char[] pinChars;

    public AuthResponseMapper(
            UserAuthenticator3 owner,
            ProfileId entity,
            char[] pinChars) {
        this.owner = owner;
        this.entity = entity;
        this.pinChars = pinChars;
    }

    @Override
    public Object apply(Object obj) {
        stateB = (stateA + 125) % 128;
        // An input that is not a Profile throws ClassCastException here, leaving stateA unchanged.
        Profile profile = (Profile) obj;
        final var result = this.toAuthResult(profile);
        // stateA is derived from the stateB that toAuthResult stored: starting from stateA 1,
        // toAuthResult stores 74, so stateA becomes (74 + 49) % 128 = 123.
        stateA = (stateB + 49) % 128;
        return result;
    }

    public final Completable toAuthResult(Profile profile) {
        // Twice (a | 73) minus (a ^ 73) equals (a | 73) + (a & 73), which is a + 73. With stateA 1
        // that gives 74, which is even, so the first branch runs.
        stateB = ((stateA | 73) << 1) - (stateA ^ 73);
        stateB %= 128;
        ProfileRepository repository = UserAuthenticator3.getProfileRepository(this.owner);
        ProfileId entity = this.entity;
        RefreshToken refreshToken = profile.getRefreshToken();
        if ((stateB % 2) == 0) {
            // dispatch receives its arguments in this order: repository, profile id, refresh
            // token, then the PIN array. Its result must be a Completable, or the cast throws
            // ClassCastException.
            Object[] args = { repository, entity, refreshToken, this.pinChars };
            int first = EntityPredicate.nextValue();
            int second = EntityPredicate.nextValue();
            int third = ErrorForwarder.sampleUid();
            return (Completable) ProfileRepository.dispatch(
                    args,
                    second,
                    -273884000,
                    CpuTimeSampler.sampleCpuTime(),
                    first,
                    third,
                    273884002);
        } else {
            Object[] args = { repository, entity, refreshToken, this.pinChars };
            int first = EntityPredicate.nextValue();
            int second = EntityPredicate.nextValue();
            int third = ErrorForwarder.sampleUid();
            Completable observable = (Completable) ProfileRepository.dispatch(
                    args,
                    second,
                    -273884000,
                    CpuTimeSampler.sampleCpuTime(),
                    first,
                    third,
                    273884002);
            throw null;
        }
    }

    // Refreshes the cached thread priority once every 6870313 calls.
    public static int nextValue() {
        // The counter begins at 0, so the first call reads the current thread's priority. Later
        // calls return that cached value until the count next reaches a multiple of 6870313.
        int calls = counter;
        int remainder = calls % 6870313;
        counter = calls + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = Thread.currentThread().getPriority();
    }
}
