package com.mirovel.mobile.sdk.android.handlers.error;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

/**
 * The user, custom info and authenticator an SDK error concerns; SdkException stores and returns it.
 * Its implementers (ProfileHolder, StubUserContext, UserContextImpl) override these three getters.
 */
public interface ErrorDetails {
    BiometricCredential getAuthenticator();

    CustomInfo getCustomInfo();

    ProfileId getUserProfile();
}
