/*
 * Declares the authentication-transaction HTTP endpoints as a Retrofit interface. Retrofit
 * generates the implementation, and each request is sent when the returned Single or Completable
 * is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionService {

    @POST("/oauth/v2/authenticate/transactions")
    Single<List<TransactionMessage>> listTransactions(@Body ClientAssertion body);

    @GET("/oauth/v3/authenticate/transaction/{transaction_id}/data")
    Single<DataHolder> getTransactionData(
            @Path("transaction_id") String transactionId,
            @Query("client_id") String clientId,
            @Query("profile_id") String profileId);

    /**
     * The form-encoded endpoints send their value as one field. A Completable carries no response
     * body, only completion or error.
     */
    @FormUrlEncoded
    @POST("/oauth/v2/authenticate/transaction/{transactionId}/signing")
    Completable submitSigning(
            @Path("transactionId") String transactionId,
            @Field("data") String data);

    @FormUrlEncoded
    @POST("/oauth/v3/authenticate/transaction/{transactionId}/answer")
    Completable submitAnswer(
            @Path("transactionId") String transactionId,
            @Field("answer") String answer);
}
