package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.b_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomAuthenticatorApi {

    @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/registration/complete")
    D_2<AccessTokenHolder> completeRegistration(@Header("Authorization") String authentication,
        @Path("custom_authenticator_id") String customAuthenticatorId,
        @Body ProtectedValue body);

    @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/authentication/complete")
    D_2<AccessTokenHolder> completeAuthentication(@Path("custom_authenticator_id") String customAuthenticatorId,
        @Body ClientAssertionRequest body);

    @DELETE("/oauth/v2/custom-auth/{custom_authenticator_id}/deregistration")
    b_2 deregister(@Header("Authorization") String authentication, @Path("custom_authenticator_id") String customAuthenticatorId);
}
