/*
 * Declares the Retrofit endpoints that finish registration or authentication of a custom
 * authenticator, each answered with an access token holder, and that deregister it. The
 * authenticator id fills the path segment of every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomAuthenticatorApi {

    @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/registration/complete")
    Single<AccessTokenHolder> completeRegistration(@Header("Authorization") String authentication,
        @Path("custom_authenticator_id") String customAuthenticatorId,
        @Body ProtectedValue body);

    /**
     * Unlike the other two calls, this one carries no Authorization header; only the client
     * assertion body is sent.
     */
    @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/authentication/complete")
    Single<AccessTokenHolder> completeAuthentication(@Path("custom_authenticator_id") String customAuthenticatorId,
        @Body ClientAssertionRequest body);

    @DELETE("/oauth/v2/custom-auth/{custom_authenticator_id}/deregistration")
    Completable deregister(@Header("Authorization") String authentication, @Path("custom_authenticator_id") String customAuthenticatorId);
}
