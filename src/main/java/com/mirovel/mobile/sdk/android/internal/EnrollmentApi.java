package com.mirovel.mobile.sdk.android.internal;

import reactive.EntityPipeline;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EnrollmentApi {

    @POST("/oauth/v3/enrollment/keys")
    EntityPipeline<PublicKeyHolder> enrollKeys(@Header("Authorization") String authorization, @Body PublicKeyHolder2 publicKeyHolder);
}
