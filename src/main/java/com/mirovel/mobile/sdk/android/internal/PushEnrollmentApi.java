package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PushEnrollmentApi {

    @POST("/oauth/v3/enrollment/push")
    b_2 enrollPush(@Header("Authorization") String authentication, @Body PushToken body);

    @POST("/oauth/v3/enrollment/push/update")
    b_2 updatePushEnrollment(@Body ClientAssertionRequest3 body);
}
