/*
 * ErrorCallback that continues an authentication flow. On success it calls
 * UserAuthenticator3.performAuthentication with the client, profile, both char arrays, session
 * store and listener captured at construction. On error it first passes the client's signer and
 * valueBytes to ByteCharWiper.dispatch. It then casts the stored ProbeConfig to
 * AuthenticationListener and reports the SessionErrorHandler to it. The static flipState and
 * stateCounter fields are updated on both paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.pin.auth.AuthenticationListener;

import com.mirovel.mobile.sdk.android.handlers.error.SessionErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.ErrorCallback;
import callback.VoidCallback;

import v3.ProbeConfig;

public final class ResultCallback implements ErrorCallback {
    private static int flipState = 0;
    private static int stateCounter = 1;

    /**
     * All fields come from the constructor and are passed on unchanged. The char arrays are held
     * by reference, so changes made to them elsewhere are visible here.
     */
    private UserAuthenticator3 outerClient;
    private ProfileId entity;
    private VoidCallback sessionStore;
    private char[] keyBytes;
    private char[] valueBytes;

    /**
     * Must also be an AuthenticationListener, because onError casts it. Otherwise onError throws
     * ClassCastException after the dispatch call, and the listener is never told of the error.
     */
    private ProbeConfig callback;


    public static int callCounter;
    public static int cachedCpuTime;

    // Caches the elapsed CPU time, refreshing it every 9684467 calls.
    public static int currentCpuTime() {
        // Call 0 reads the CPU time. getElapsedCpuTime returns a long, which is narrowed to int
        // here.
        int c = callCounter++;
        if (c % 9684467 == 0) {
            cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
            return cachedCpuTime;
        }
        return cachedCpuTime;
    }

    public ResultCallback(UserAuthenticator3 outerClient, ProfileId entity, char[] keyBytes, char[] valueBytes, VoidCallback sessionStore, ProbeConfig callback) {
        this.outerClient = outerClient;
        this.entity = entity;
        this.keyBytes = keyBytes;
        this.valueBytes = valueBytes;
        this.sessionStore = sessionStore;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        int state = stateCounter;
        int local = ((state ^ 67 | state & 67) << 1) - ~-(~state & 67 | state & ~67) - 1;
        flipState = local % 128;
        if (local % 2 != 0) {
            UserAuthenticator3.performAuthentication(this.outerClient, this.entity, this.keyBytes, this.valueBytes, this.sessionStore, this.callback);
            int dummy = 83 / 0;
            return;
        }
        // The arguments go in the same order as the constructor's parameters.
        UserAuthenticator3.performAuthentication(this.outerClient, this.entity, this.keyBytes, this.valueBytes, this.sessionStore, this.callback);
    }

    @Override
    public void onError(SessionErrorHandler sessionErrorHandler) {
        int state = flipState + 21;
        stateCounter = state % 128;
        if (state % 2 != 0) {
            // Only valueBytes, not keyBytes, goes to ByteCharWiper, together with the signer taken
            // from the client.
            Object[] pipelineArgs = new Object[2];
            pipelineArgs[0] = UserAuthenticator3.getSigner(this.outerClient);
            pipelineArgs[1] = this.valueBytes;

            // nextMax and steps are two separate getElapsedRealtime readings and take different
            // positions in dispatch.
            int nextMax = ElapsedRealtimeCache2.getElapsedRealtime();

            int local = ThreadIdHolder.getThreadId();
            int ctx = ThreadIdSampler.sampleThreadId();
            int steps = ElapsedRealtimeCache2.getElapsedRealtime();

            // dispatch is called before the listener is notified, so it runs even if the cast on
            // the next line fails.
            ByteCharWiper.dispatch(ctx, 1423102559, pipelineArgs, local, steps, -1423102558, nextMax);
            ((AuthenticationListener) this.callback).onAuthenticationError(sessionErrorHandler);
            int track = flipState;
            int mixed = ((track | 101) << 1) - (track ^ 101);
            stateCounter = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
            return;
        }
        // This path repeats the same dispatch and notification, with the same arguments, as the
        // branch above.
        Object[] pipelineArgs = new Object[2];
        pipelineArgs[0] = UserAuthenticator3.getSigner(this.outerClient);
        pipelineArgs[1] = this.valueBytes;

        int nextMax = ElapsedRealtimeCache2.getElapsedRealtime();

        int local = ThreadIdHolder.getThreadId();
        int ctx = ThreadIdSampler.sampleThreadId();
        int steps = ElapsedRealtimeCache2.getElapsedRealtime();

        ByteCharWiper.dispatch(ctx, 1423102559, pipelineArgs, local, steps, -1423102558, nextMax);
        ((AuthenticationListener) this.callback).onAuthenticationError(sessionErrorHandler);
        throw null;
    }
}
