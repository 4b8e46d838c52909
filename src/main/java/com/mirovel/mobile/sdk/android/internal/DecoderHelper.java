package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;

/**
 * The error details that the error builders start with (they carry nothing until a caller sets
 * others), and the thread id probe that the chain builders pass along with their dispatches.
 */
public final class DecoderHelper implements ErrorDetails {

    public static int currentThreadId() {
        return (int) Thread.currentThread().getId();
    }
}
