/*
 * Gson-mapped response extending ApiResponse that carries the transaction_id field, while a static
 * counter separately caches Runtime.maxMemory and re-reads it when the counter is a multiple of
 * 7306983.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TransactionPayload extends ApiResponse {

  private static int stateIndex;
  private static int stateCounter = 1;

  public static int requestCounter;
  public static int maxMemory;

  /**
   * Filled by Gson from the JSON key transaction_id and read only through getTransactionId.
   */
  @SerializedName("transaction_id")
  private String transactionId;

  public static int nextRequestId() {
    int id = requestCounter;
    if (id % 7306983 == 0)
      maxMemory = (int) Runtime.getRuntime().maxMemory();
    requestCounter++;
    return id % 7306983 == 0 ? maxMemory : maxMemory;
  }

  public String getTransactionId() {
    int counter = stateCounter;
    int sum = (counter ^ 0x27) + ((counter & 0x27) << 1);
    stateIndex = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return transactionId;
  }
}
