/*
 * Declares a Retrofit POST endpoint that sends target-URI parameters with the given Authorization
 * header value and emits the resulting RedirectToken as an RxJava Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginTokenApi {
  @POST("/oauth/v1/create-login-token")
  Single<RedirectToken> createLoginToken(@Header("Authorization") String bearerToken, @Body TargetUriParams targetUriParams);
}
