package com.mirovel.mobile.sdk.android.internal;

import app.pin.auth.PinAuthenticationHandler;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

import v3.SessionInfo;

/**
 * Handles a Throwable by closing pin authentication and passing the wrapped error to the stored
 * callback.
 */
final class SessionErrorConsumer<T> implements Consumer {
    private static int stateCounter = 1;
    private static int flipState;
    public static int callCounter;
    public static int cachedPriority;

    private SessionInfo callback;
    private VoidCallback entity;

    private UserAuthenticator3 outerClient;

    // Caches the current thread's priority, refreshing it every 7653601 calls.
    public static int currentThreadPriority() {
        int c = callCounter++;
        if (c % 7653601 == 0) {
            // The priority belongs to whichever thread made the refreshing call.
            cachedPriority = Thread.currentThread().getPriority();
            return cachedPriority;
        }
        return cachedPriority;
    }

    public SessionErrorConsumer(SessionInfo callback, VoidCallback entity, UserAuthenticator3 outerClient) {
        this.callback = callback;
        this.entity = entity;
        this.outerClient = outerClient;
    }

    @Override
    public void accept(Object o) {
        int parity = flipState;
        int highBits = parity | 29;
        int doubled = highBits << 1;
        int negated = -(~(parity & 29) & highBits);
        // This equals flipState + 29.
        stateCounter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        // A non-Throwable argument fails this cast before pin authentication is closed.
        reportError((Throwable) o);
        int state = flipState + 53;
        stateCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }


    /**
     * callback must be a PinAuthenticationHandler. Closing comes first; if it throws,
     * entity.onError is never called.
     */
    public final void reportError(Throwable throwable) {
        stateCounter = (flipState + 9) % 128;
        ((PinAuthenticationHandler) this.callback).closePinAuthentication();

        this.entity.onError(UserAuthenticator3.getHttpClient(this.outerClient).wrap(throwable));

        int state = stateCounter;
        int set39 = state & 39;
        int cleared = (state | 39) & ~set39;
        int doubled = -(-(set39 << 1));
        flipState = (((cleared | doubled) << 1) - (cleared ^ doubled)) % 128;
    }

}
