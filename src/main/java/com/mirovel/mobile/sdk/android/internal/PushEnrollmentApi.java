/*
 * Declares two Retrofit push-enrollment calls that complete without a response value. Enrollment
 * sends a push token with an Authorization header, while the update sends only a client assertion
 * body.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PushEnrollmentApi {

    @POST("/oauth/v3/enrollment/push")
    Completable enrollPush(@Header("Authorization") String authentication, @Body PushToken body);

    @POST("/oauth/v3/enrollment/push/update")
    Completable updatePushEnrollment(@Body ClientAssertionRequest3 body);
}
