package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import app.pin.auth.PinAuthenticationHandler;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

import v3.SessionInfo;

final class AcceptRequestErrorConsumer<T> implements Consumer {
    public static int cachedValue;
    private static int stateA;
    private static int stateB = 1;

    private UserAuthenticator3 owner;
    private char[] pinChars;
    private ProfileId entity;
    private VoidCallback callback;
    private SessionInfo subscription;
    public static int counter;

    public AcceptRequestErrorConsumer(
            UserAuthenticator3 owner,
            char[] pinChars,
            ProfileId entity,
            VoidCallback callback,
            SessionInfo subscription) {
        this.owner = owner;
        this.pinChars = pinChars;
        this.entity = entity;
        this.callback = callback;
        this.subscription = subscription;
    }

    @Override
    public void accept(Object obj) {
        int next = stateA + 13;
        stateB = next % 128;
        int parity = next % 2;
        Throwable throwable = (Throwable) obj;
        this.handleError(throwable);
        if (parity == 0) {
            throw null;
        }
        stateB = (stateA + 105) % 128;
    }

    public final void handleError(Throwable throwable) {
        int entry = stateA + 43;
        stateB = entry % 128;
        if ((entry % 2) != 0) {
            Object[] args = { UserAuthenticator3.getSigner(this.owner), this.pinChars };
            int elapsed = ElapsedRealtimeCache2.getElapsedRealtime();
            int threadId = ThreadIdHolder.getThreadId();
            ByteCharWiper.dispatch(
                    ThreadIdSampler.sampleThreadId(),
                    1423102559,
                    args,
                    threadId,
                    ElapsedRealtimeCache2.getElapsedRealtime(),
                    -1423102558,
                    elapsed);
            if (throwable instanceof SdkException2) {
                int check = stateA + 97;
                stateB = check % 128;
                if ((check % 2) == 0) {
                    SdkException2.ErrorListener authenticationError = ((SdkException2) throwable).getListener();
                    SdkException2.ErrorListener cancelled = SdkException2.ErrorListener.CANCELLED;
                    int divisionTrap = 62 / 0;
                    if (authenticationError == cancelled) {
                        UserAuthenticator3.authenticateUser(this.owner, this.entity, this.callback, this.subscription);
                        stateB = (stateA + 83) % 128;
                        return;
                    }
                } else if (((SdkException2) throwable).getListener() == SdkException2.ErrorListener.CANCELLED) {
                    UserAuthenticator3.authenticateUser(this.owner, this.entity, this.callback, this.subscription);
                    stateB = (stateA + 83) % 128;
                    return;
                }
            }
            ((PinAuthenticationHandler) this.subscription).closePinAuthentication();
            this.callback.onError(UserAuthenticator3.getHttpClient(this.owner)
                    .buildError(throwable));
            int next = stateB + 37;
            stateA = next % 128;
            if ((next % 2) != 0) {
                throw null;
            }
            return;
        }
        Object[] args = { UserAuthenticator3.getSigner(this.owner), this.pinChars };
        int elapsed = ElapsedRealtimeCache2.getElapsedRealtime();
        int threadId = ThreadIdHolder.getThreadId();
        ByteCharWiper.dispatch(
                ThreadIdSampler.sampleThreadId(),
                1423102559,
                args,
                threadId,
                ElapsedRealtimeCache2.getElapsedRealtime(),
                -1423102558,
                elapsed);
        boolean isSdkException = throwable instanceof SdkException2;
        throw null;
    }

    // Refreshes the cached process start time once every 7880819 calls.
    public static int startElapsedRealtime() {
        int calls = counter;
        int remainder = calls % 7880819;
        counter = calls + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) android.os.Process.getStartElapsedRealtime();
    }
}
