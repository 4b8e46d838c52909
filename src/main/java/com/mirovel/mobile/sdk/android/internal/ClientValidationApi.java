/*
 * Retrofit service that POSTs a ClientAssertionParams body and emits the resulting SdkClientConfig
 * as a single RxJava value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClientValidationApi {

    /**
     * A path with a leading slash replaces any path part of the Retrofit base URL.
     */
    @POST("/oauth/v3/client/validate")
    Single<SdkClientConfig> validateClient(@Body ClientAssertionParams clientAssertion);
}
