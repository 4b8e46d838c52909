package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * custom_idp_id is substituted into the path. Init yields a TransactionPayload and complete
     * yields an AccessTokenResponse, both wrapped in Single.
     */
    @POST("/oauth/v2/custom-registration/{custom_idp_id}/init")
    Single<TransactionPayload> initCustomRegistration(
            @Path("custom_idp_id") String customIdentityProviderId,
            @Body ClientAssertionRequest2 requestInit
    );

    @POST("/oauth/v2/custom-registration/{custom_idp_id}/complete")
    Single<AccessTokenResponse> completeCustomRegistration(
            @Path("custom_idp_id") String customIdentityProviderId,
            @Body TokenRequest clientCredentials
    );
}
