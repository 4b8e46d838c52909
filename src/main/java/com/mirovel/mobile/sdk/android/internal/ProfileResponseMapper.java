package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a StringTriple to the pipeline from buildResponse for the request and profile given at
 * construction.
 */
@SuppressWarnings("Convert2Lambda")
final class ProfileResponseMapper<T, R> implements Function {
    private static int stateCounter = 1;
    private static int flipState = 0;
    public static int callCounter;
    public static int cachedMaxMemory;

    private UserAuthenticator3 outerClient;

    // Caches the maximum heap size, refreshing it every 8357944 calls.
    public static int maxMemory3() {
        int c = callCounter++;
        if (c % 8357944 == 0) {
            // maxMemory returns bytes as a long, and Long.MAX_VALUE when there is no limit; the
            // int cast keeps the low 32 bits, so no limit reads as -1 and 3 GiB (3221225472) as
            // -1073741824.
            cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
            return cachedMaxMemory;
        }
        return cachedMaxMemory;
    }

    private RequestParams request;
    private ProfileId entity;


    public ProfileResponseMapper(UserAuthenticator3 outerClient, RequestParams request, ProfileId entity) {
        this.outerClient = outerClient;
        this.request = request;
        this.entity = entity;
    }

    @Override
    public Object apply(Object o) {
        int state = stateCounter;
        // sum equals stateCounter + 35; a stateCounter of 1 gives 36.
        int sum = (state & 36) + (state | 36) - 1;
        flipState = sum % 128;
        int parity = sum % 2;
        StringTriple userIdentifier = (StringTriple) o;

        if (parity != 0) {
            buildResponse(userIdentifier);
            throw null;
        }
        SingleSource step = buildResponse(userIdentifier);

        state = flipState;
        int toggled = state & ~97 | ~state & 97;
        int doubled = -(-((state & 97) << 1));
        // This equals flipState + 97.
        stateCounter = (((toggled | doubled) << 1) - (doubled ^ toggled)) % 128;
        return step;
    }

    public final SingleSource buildResponse(final StringTriple userIdentifier) {
        int state = stateCounter;
        int lower = state & 17;
        // newState equals stateCounter + 17, so the else branch, with 32 in slot 7, runs when
        // stateCounter is odd; 1 gives 18.
        int newState = lower + (state ^ 17 | lower);
        flipState = newState % 128;
        UserAuthenticator3 client = this.outerClient;
        Object pipeline;
        if (newState % 2 != 0) {
            // The two branches build the same nine slots except slot 7 (119 here, 32 below).
            Object[] pipelineArgs = new Object[9];
            pipelineArgs[0] = UserAuthenticator3.getRegistrationHelper(client);
            pipelineArgs[1] = userIdentifier;
            pipelineArgs[2] = this.request;
            pipelineArgs[3] = AuthType.DEFAULT;
            pipelineArgs[4] = null;
            // entity must be non-null; its profile id is read before the request is sent.
            pipelineArgs[5] = this.entity.getProfileId();
            pipelineArgs[6] = Boolean.FALSE;
            pipelineArgs[7] = 119;
            pipelineArgs[8] = null;
            int ctx = AppInfoBuilder.getCallerThreadId();
            // forwarded is read second but passed last, after local.
            int forwarded = ElapsedCpuProvider.getElapsedCpuTime();
            int steps = AppInfoBuilder.getCallerThreadId();
            int local = ElapsedClockProvider.getElapsedRealtime();
            pipeline = TokenRequestGateway.dispatchReflective(-172234729, ctx, steps, pipelineArgs, 172234731, local, forwarded);
        } else {
            Object[] pipelineArgs = new Object[9];
            pipelineArgs[0] = UserAuthenticator3.getRegistrationHelper(client);
            pipelineArgs[1] = userIdentifier;
            pipelineArgs[2] = this.request;
            pipelineArgs[3] = AuthType.DEFAULT;
            pipelineArgs[4] = null;
            pipelineArgs[5] = this.entity.getProfileId();
            pipelineArgs[6] = Boolean.FALSE;
            pipelineArgs[7] = 32;
            pipelineArgs[8] = null;
            int ctx = AppInfoBuilder.getCallerThreadId();
            int forwarded = ElapsedCpuProvider.getElapsedCpuTime();
            int steps = AppInfoBuilder.getCallerThreadId();
            int local = ElapsedClockProvider.getElapsedRealtime();
            pipeline = TokenRequestGateway.dispatchReflective(-172234729, ctx, steps, pipelineArgs, 172234731, local, forwarded);
        }
        // The cast throws ClassCastException if sendRequest returns another type.
        Single result = (Single) pipeline;

        int next = flipState + 71;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int marker = 50 / 0;
        }
        return result;
    }

}
