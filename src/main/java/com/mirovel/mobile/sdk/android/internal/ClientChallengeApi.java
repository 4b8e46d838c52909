/*
 * Retrofit interface whose four POST calls each return an RxJava Single: the two challenge calls
 * yield an IntegrityChallenge, and the two response calls send a SessionRequest and get back a
 * ClientRegistration.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ClientChallengeApi {

    @POST("/oauth/v2/client/challenge")
    Single<IntegrityChallenge> requestChallenge(@Body ClientInfo2 clientInfo2);

    /**
     * Only this call sends a header, and the userIdentity string becomes the Authorization value
     * exactly as passed.
     */
    @POST("/oauth/v2/client/migration/challenge")
    Single<IntegrityChallenge> requestMigrationChallenge(@Header("Authorization") String userIdentity, @Body ClientPlatformInfo clientPlatformInfo);

    @POST("/oauth/v3/client/response")
    Single<ClientRegistration> requestResponse(@Body SessionRequest sessionRequest);

    @POST("oauth/v3/client/migration/response")
    Single<ClientRegistration> requestMigrationResponse(@Body SessionRequest sessionRequest);
}
