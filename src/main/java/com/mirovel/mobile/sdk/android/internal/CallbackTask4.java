package com.mirovel.mobile.sdk.android.internal;

import v3.TypeMarkerI;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that hands its listener to AuthRequestHandler6 when run. The TypeMarkerI passed to the
 * constructor is dropped.
 */
class CallbackTask4 implements Action {
    private TypeMarkerI target;
    public static int cachedId;
    public static int callCount;
    private final ActionHandler.Callback2 listener;

    /**
     * Constructs a CallbackTask4 with the given listener; the first argument is not kept.
     *
     * @param listener   The listener to notify.
     * @param calledOnUi Not used.
     */
    public CallbackTask4(TypeMarkerI calledOnUi, ActionHandler.Callback2 listener) {
        this.listener = listener;
    }

    public static int nextCachedId() {
        // IntMixer.nextValue() runs only on the first call and on every 8939162nd call after it.
        // In between, cachedId is returned unchanged.
        int count = callCount;
        int mod = count % 8939162;
        callCount = count + 1;
        if (mod != 0) {
            return cachedId;
        }
        cachedId = IntMixer.nextValue();
        return cachedId;
    }

    @Override
    public void run() {
        // The callback always receives a null result. The listener is the only state this task
        // passes on.
        TypeMarkerI result = (TypeMarkerI) null;
        AuthRequestHandler6.notifyCallbackAsync(result, listener);
    }
}
