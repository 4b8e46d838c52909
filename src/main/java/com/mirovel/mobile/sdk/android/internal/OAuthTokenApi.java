/*
 * Declares Retrofit endpoints for the form-encoded OAuth token and revocation calls. Every method
 * authenticates the client through client_assertion_type and client_assertion fields and returns
 * an RxJava Single or Completable, so nothing is sent until the result is subscribed to.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuthTokenApi {
    /**
     * Both paths start with a slash, so Retrofit resolves them against the host root and drops any
     * path segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Single<TokenResponse> refreshToken(@Field("client_assertion_type") String clientAuthMethod,
                                    @Field("client_assertion") String clientAssertion,
                                    @Field("grant_type") String grantType,
                                    @Field("refresh_token") HexByteString refreshToken,
                                    @Field("token_type_hint") String tokenTypeHint,
                                    @Field("profile_id") String profileId);

    @FormUrlEncoded
    @POST("/oauth/token")
    Single<TokenResponse2> requestProfileScopedToken(@Field("client_assertion_type") String clientAuthMethod,
                                                  @Field("client_assertion") String clientAssertion,
                                                  @Field("grant_type") String grantType,
                                                  @Field("scope") String scope,
                                                  @Field("profile_id") String profileId);

    @FormUrlEncoded
    @POST("/oauth/token")
    Single<TokenResponse> requestTokenWithScope(@Field("client_assertion_type") String clientAuthMethod,
                                             @Field("client_assertion") String clientAssertion,
                                             @Field("grant_type") String grantType,
                                             @Field("scope") String scope);

    @FormUrlEncoded
    @POST("/oauth/token")
    Single<TokenResponse> exchangeAuthorizationCode(@Field("client_assertion_type") String clientAuthMethod,
                                                 @Field("client_assertion") String clientAssertion,
                                                 @Field("grant_type") String grantType,
                                                 @Field("code") String code,
                                                 @Field("redirect_uri") String redirectUri,
                                                 @Field("profile_id") String profileId);

    @FormUrlEncoded
    @POST("/oauth/revoke")
    Completable revokeAccessToken(@Field("client_assertion_type") String clientAuthMethod,
                          @Field("client_assertion") String ClientAssertion,
                          @Field("token") ByteArrayValue accessToken,
                          @Field("token_type_hint") String tokenTypeHint,
                          @Field("profile_id") String profileId);

    @FormUrlEncoded
    @POST("/oauth/revoke/token")
    Completable revokeToken(@Field("client_assertion_type") String clientAuthMethod,
                    @Field("client_assertion") String ClientAssertion,
                    @Field("access_token_type") String accessTokenType,
                    @Field("profile_id") String profileId);
}
