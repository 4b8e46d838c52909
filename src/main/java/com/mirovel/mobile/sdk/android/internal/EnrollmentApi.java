/*
 * Retrofit declaration of the key-enrollment call: a POST to /oauth/v3/enrollment/keys with the
 * given Authorization header and body, answered by one PublicKeyHolder through a Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EnrollmentApi {

    @POST("/oauth/v3/enrollment/keys")
    Single<PublicKeyHolder> enrollKeys(@Header("Authorization") String authorization, @Body PublicKeyHolder2 publicKeyHolder);
}
