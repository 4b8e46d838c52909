/*
 * Turns each RequestParams handed to this RxJava Function into a Completable. It packs the profile
 * repository taken from the captured UserAuthenticator3, the ProfileId, the request and the char
 * array into an argument array for ProfileRepository.dispatch. apply casts its input and delegates
 * to buildRequest. The static stateCounter and flipState fields are updated on each call, but they
 * never change the arguments passed on.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a RequestParams to the CompletableSource built by buildRequest, using the client, profile and char
 * array captured at construction.
 */
@SuppressWarnings("ConstantConditions")
final class ChallengeMapper<T, R> implements Function {
    /**
     * Static state shared by every instance: apply and buildRequest read stateCounter and write
     * flipState.
     */
    private static int stateCounter = 1;
    private static int flipState;

    public static int callCounter;
    public static int cachedTid;

    /**
     * Captured at construction. The repository is not stored but is fetched through
     * UserAuthenticator3.getProfileRepository on each buildRequest call.
     */
    private UserAuthenticator3 outerClient;
    private ProfileId entity;
    private char[] chars;

    // Caches the thread id, refreshing it every 8013662 calls.
    public static int currentTid() {
        // The counter starts at 0, so the first call reads the thread id. Calls 1 through 8013661
        // return the cached value, and call 8013662 reads it again.
        int c = callCounter++;
        if (c % 8013662 == 0) {
            cachedTid = android.os.Process.myTid();
            return cachedTid;
        }
        return cachedTid;
    }

    public ChallengeMapper(UserAuthenticator3 outerClient, ProfileId entity, char[] chars) {
        this.outerClient = outerClient;
        this.entity = entity;
        this.chars = chars;
    }

    @Override
    public Object apply(Object o) {
        int state = stateCounter;
        int inner = state & 109;
        flipState = (inner + (state ^ 109 | inner)) % 128;
        // The input must be a RequestParams, or this cast throws ClassCastException before any
        // request is built.
        CompletableSource result = buildRequest((RequestParams) o);
        state = stateCounter;
        int lowBits = state & 81;
        int highBits = state | 81;
        int local = ((lowBits | highBits) << 1) - (highBits ^ lowBits);
        flipState = local % 128;
        if (local % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final CompletableSource buildRequest(RequestParams requestParams) {
        int state = stateCounter;
        int local = (state ^ 29 | state & 29) << 1;
        int expr = -(~state & 29 | state & ~29);
        flipState = (((local | expr) << 1) - (expr ^ local)) % 128;
        // dispatch receives its arguments in this order: repository, profile, request, then the
        // char array, which is passed as the same array reference.
        Object[] pipelineArgs = new Object[4];
        pipelineArgs[0] = UserAuthenticator3.getProfileRepository(this.outerClient);
        pipelineArgs[1] = this.entity;
        pipelineArgs[2] = requestParams;
        pipelineArgs[3] = this.chars;
        // userData and userInit come from two separate nextValue calls and enter dispatch at
        // different positions, userInit second and userData fifth.
        int userData = EntityPredicate.nextValue();
        int userInit = EntityPredicate.nextValue();
        int ctx = AuthErrorConsumer.seed();
        // The result is cast to Completable, so dispatch must return one for these arguments or a
        // ClassCastException is thrown.
        Completable step =
                (Completable) ProfileRepository.dispatch(pipelineArgs, userInit,
                -273884000, ErrorForwarder.sampleUid(),
                userData, ctx, 273884002
        );

        state = stateCounter + 81;
        flipState = state % 128;
        if (state % 2 != 0) {
            int dummy = 20 / 0;
        }
        return step;
    }

}
