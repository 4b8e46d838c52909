/*
 * Declares an authentication contract: authenticate takes a profile, request options, scopes and a
 * boolean flag, and reports its outcome to a Listener, either as onSuccess with a TokenResponse
 * and CustomInfo or as onError with a ReflectiveProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.IdentityRequest;

public interface AuthRequestHandler2 {
    void authenticate(final ProfileId profileId, final IdentityRequest authOptions,
                      final String[] scopes, final boolean obfuscate, final Listener listener);

    interface Listener {
        void onSuccess(TokenResponse profile, CustomInfo info);

        void onError(ReflectiveProvider reflectiveProvider);
    }
}
