package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

/**
 * The error details that the error builders start with (they carry nothing until a caller sets
 * others), and the thread id probe that the chain builders pass along with their dispatches.
 */
public final class DecoderHelper implements ErrorDetails {

    public static int currentThreadId() {
        return (int) Thread.currentThread().getId();
    }

    @Override
    public BiometricCredential getAuthenticator() {
        return null;
    }

    @Override
    public CustomInfo getCustomInfo() {
        return null;
    }

    @Override
    public ProfileId getUserProfile() {
        return null;
    }
}
