package com.mirovel.mobile.sdk.android.internal;

import reactive.EntityPipeline;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ClientChallengeApi {

    @POST("/oauth/v2/client/challenge")
    EntityPipeline<IntegrityChallenge> requestChallenge(@Body ClientInfo2 clientInfo2);

    @POST("/oauth/v2/client/migration/challenge")
    EntityPipeline<IntegrityChallenge> requestMigrationChallenge(@Header("Authorization") String userIdentity, @Body ClientPlatformInfo clientPlatformInfo);

    @POST("/oauth/v3/client/response")
    EntityPipeline<ClientRegistration> requestResponse(@Body SessionRequest sessionRequest);

    @POST("oauth/v3/client/migration/response")
    EntityPipeline<ClientRegistration> requestMigrationResponse(@Body SessionRequest sessionRequest);
}
