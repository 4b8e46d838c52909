package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClientValidationApi {

    @POST("/oauth/v3/client/validate")
    D_2<SdkClientConfig> validateClient(@Body ClientAssertionParams clientAssertion);
}
