/*
 * Handles a failed authentication step. As an RxJava consumer, accept casts each received value to
 * Throwable and passes it to logError. logError fetches the signer from the owning
 * UserAuthenticator3 and passes it with the PIN array, and then with the second array, to
 * ByteCharWiper.dispatch. It then reports the failure to the listener. The static stateA and flagA
 * fields are shared by all instances, change on every call, and choose which of two paths logError
 * follows.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.pin.auth.AuthenticationListener;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Consumer;

import callbacks.ProbeConfig;

final class AuthErrorLogger<T> implements Consumer {
    private static int stateA = 1;
    private static int flagA;

    public static int cachedThreadId;
    public static int counter;

    private UserAuthenticator3 owner;
    private char[] pinChars;
    private char[] otherChars;
    private ProbeConfig listener;

    public AuthErrorLogger(
            UserAuthenticator3 owner,
            char[] pinChars,
            char[] otherChars,
            ProbeConfig listener) {
        this.owner = owner;
        this.pinChars = pinChars;
        this.otherChars = otherChars;
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) {
        int current = stateA;
        flagA = M_2.f(current & ~0x41 | ~current & 0x41, ~((current & 0x41) << 1), 1, 128);
        // A value that is not a Throwable makes this cast throw ClassCastException before logError
        // runs and before stateA is updated.
        this.logError((Throwable) obj);
        // stateA is derived from the flagA that logError left: starting from stateA 1, logError
        // stores 76, so stateA becomes (76 + 121) % 128 = 69.
        stateA = (flagA + 121) % 128;
    }

    public final void logError(Throwable throwable) {
        // The parity of stateA + 75 picks the path, and flagA keeps the sum reduced mod 128: with
        // stateA 1 the sum is 76, which is even, so the second path below runs.
        int next = stateA + 75;
        flagA = next % 128;
        if (next % 2 != 0) {
            Object[] pinArgs = { UserAuthenticator3.getSigner(this.owner), this.pinChars };
            int elapsed = ElapsedRealtimeCache2.getElapsedRealtime();
            int threadId = ThreadIdHolder.getThreadId();
            ByteCharWiper.dispatch(
                    ThreadIdSampler.sampleThreadId(),
                    1423102559,
                    pinArgs,
                    threadId,
                    ElapsedRealtimeCache2.getElapsedRealtime(),
                    -1423102558,
                    elapsed);
            Object[] otherArgs = { UserAuthenticator3.getSigner(this.owner), this.otherChars };
            int otherElapsed = ElapsedRealtimeCache2.getElapsedRealtime();
            int otherThreadId = ThreadIdHolder.getThreadId();
            ByteCharWiper.dispatch(
                    ThreadIdSampler.sampleThreadId(),
                    1423102559,
                    otherArgs,
                    otherThreadId,
                    ElapsedRealtimeCache2.getElapsedRealtime(),
                    -1423102558,
                    otherElapsed);
            ((AuthenticationListener) this.listener).notifyFailure();
            int divisionTrap = 22 / 0;
            return;
        }
        // Each path dispatches the PIN array before the second array, each time with a freshly
        // fetched signer, elapsed-realtime and thread-id value, and only then notifies the
        // listener. The listener must be an AuthenticationListener, or the cast throws
        // ClassCastException after both dispatches have run.
        Object[] pinArgs = { UserAuthenticator3.getSigner(this.owner), this.pinChars };
        int elapsed = ElapsedRealtimeCache2.getElapsedRealtime();
        int threadId = ThreadIdHolder.getThreadId();
        ByteCharWiper.dispatch(
                ThreadIdSampler.sampleThreadId(),
                1423102559,
                pinArgs,
                threadId,
                ElapsedRealtimeCache2.getElapsedRealtime(),
                -1423102558,
                elapsed);
        Object[] otherArgs = { UserAuthenticator3.getSigner(this.owner), this.otherChars };
        int otherElapsed = ElapsedRealtimeCache2.getElapsedRealtime();
        int otherThreadId = ThreadIdHolder.getThreadId();
        ByteCharWiper.dispatch(
                ThreadIdSampler.sampleThreadId(),
                1423102559,
                otherArgs,
                otherThreadId,
                ElapsedRealtimeCache2.getElapsedRealtime(),
                -1423102558,
                otherElapsed);
        ((AuthenticationListener) this.listener).notifyFailure();
    }

    // Refreshes the cached thread id once every 7191142 calls.
    public static int getThreadId() {
        // The counter starts at 0, so the first call reads the id from Process.myTid and later
        // calls return the cached value. The field is static, so every thread shares that one
        // cached id.
        int calls = counter;
        int remainder = calls % 7191142;
        counter = calls + 1;
        if (remainder != 0) {
            return AuthErrorLogger.cachedThreadId;
        }
        return AuthErrorLogger.cachedThreadId = android.os.Process.myTid();
    }
}
