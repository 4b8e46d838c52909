/*
 * A Dagger Provider that yields SessionInfo objects built from a StateChecker. create,
 * newSessionInfo and loadSessionInfo all pack their arguments and go through dispatch, which mixes
 * integer keys through M_2 and either wraps objArr[0] in a new SessionInfo or constructs a new
 * SessionProvider15. get calls loadSessionInfo, which first pulls a StateChecker from the wrapped
 * provider. branchCounter and branchState are static and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider15 implements Provider {
    private static int branchCounter = 1;
    private static int branchState = 0;
    public static int cachedElapsedTime = 0;
    public static int callCount = 0;

    private final Provider delegate;

    public SessionProvider15(Provider provider) {
        this.delegate = provider;
    }

    /**
     * The key pair -1477911064 and 1477911065 steers the dispatch; the result is cast to
     * SessionProvider15.
     */
    public static SessionProvider15 create(Provider provider) {
        Object[] objArr = new Object[1];
        objArr[0] = provider;
        int i = TickSource.current();
        int i2 = TickSource.current();
        int i3 = TickSource.current();
        return (SessionProvider15) dispatch(i2, i, objArr, -1477911064, TickSource.current(), i3, 1477911065);
    }

    /**
     * Keeps the given provider as the source of StateChecker for later get calls.
     */
    private static Object newInstance(Object[] objArr) {
        Provider provider = (Provider) objArr[0];
        SessionProvider15 sessionProvider15 = new SessionProvider15(provider);
        int i = branchCounter;
        int i2 = i & 21;
        int i3 = -(-((i ^ 21) | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return sessionProvider15;
    }

    // Chooses between building a SessionInfo and a new provider from the mixed keys.
    public static Object dispatch(int i, int i2, Object[] objArr, int i3, int i4, int i5, int i6) {
        // Unlike ServiceProvider14, a result of exactly 1 from M_2.g constructs the provider here
        // and any other result builds SessionInfo; i7 through i12 blend i2, i3 and i6 into that
        // test.
        int i7 = ~i3;
        int i8 = ~i2;
        int i9 = ~(i7 | i8) | i6;
        int i10 = i8 | i6;
        int i11 = ~(~i6 | i3) | ~i10;
        int i12 = ~(i2 | (i7 | i6)) | ~(i10 | i3);
        int t = M_2.t(i4, -532493036, 528639218 * i5 + (i6 + i3 + i));
        if (M_2.g(t, 1845559296,
                i4 * -1548035028 + (i5 * 123045422 + (i * -1573143025
                + (i12 * 936 + (i11 * -936 + (i9 * 1872 + (i3 * -1573143961 + (i6 * -1573143961 + 2078511484))))))),
                1848705024,
                586088448 * t + (-1621098496 * i4 + (1819279360 * i5 + (435683328 * i + (-437982760 * i12
                + (437982760 * i11 + (-875965520 * i9 + (873666089 * i3 + (i6 * 873666089 - 1460666368))))))))) != 1) {
            // This branch needs objArr[0] to be a StateChecker, as newSessionInfo and
            // loadSessionInfo supply.
            StateChecker stateChecker = (StateChecker) objArr[0];
            SessionInfo sessionInfo = new SessionInfo(stateChecker);
            int i13 = branchState;
            int i14 = ((i13 ^ 25) | (i13 & 25)) << 1;
            int i15 = -((~i13 & 25) | (i13 & ~25));
            branchCounter = ((i14 & i15) + (i15 | i14)) % 128;
            return sessionInfo;
        }
        return newInstance(objArr);
    }

    /**
     * Shares the key pair 1400334298 and -1400334298 with loadSessionInfo.
     */
    public static SessionInfo newSessionInfo(StateChecker stateChecker) {
        Object[] objArr = {stateChecker};
        int i = TickSource.current();
        int i2 = TickSource.current();
        int i3 = TickSource.current();
        return (SessionInfo) dispatch(i2, i, objArr, 1400334298, TickSource.current(), i3, -1400334298);
    }

    /**
     * Both branches call loadSessionInfo once, so each get asks the wrapped provider for a
     * StateChecker.
     */
    @Override
    public Object get() {
        int i = branchState + 65;
        branchCounter = i % 128;
        SessionInfo sessionInfo;
        if (i % 2 == 0) {
            sessionInfo = loadSessionInfo();
            int i2 = 7 / 0;
        } else {
            sessionInfo = loadSessionInfo();
        }
        int i2 = branchState;
        int i3 = i2 ^ 11;
        int i4 = (i2 & 11) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        branchCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 11 / 0;
        }
        return sessionInfo;
    }

    public SessionInfo loadSessionInfo() {
        int i = branchCounter;
        int i2 = i & 75;
        int i3 = ((i ^ 75) | i2) << 1;
        int i4 = -((i | 75) & ~i2);
        branchState = ((i3 & i4) + (i4 | i3)) % 128;
        // The wrapped provider must supply a StateChecker; any other type fails the cast before
        // dispatch.
        Object[] objArr = {(StateChecker) this.delegate.get()};
        int i5 = TickSource.current();
        int i6 = TickSource.current();
        int i7 = TickSource.current();
        SessionInfo sessionInfo = (SessionInfo) dispatch(i6, i5, objArr, 1400334298, TickSource.current(), i7, -1400334298);
        int i8 = branchCounter;
        int i9 = i8 | 75;
        int i10 = i9 << 1;
        int i11 = -(~(i8 & 75) & i9);
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        branchState = i12 % 128;
        if (i12 % 2 != 0) {
            throw null;
        }
        return sessionInfo;
    }

    /**
     * Keeps its own elapsed-time sample, separate from ClientSubscriber's field of the same name;
     * call 0 and each multiple of 6554296 refresh it.
     */
    public static int nextCallSlot() {
        int i = callCount;
        int i2 = i % 6554296;
        callCount = i + 1;
        return i2 != 0 ? cachedElapsedTime : (cachedElapsedTime = (int) SystemClock.elapsedRealtime());
    }
}
