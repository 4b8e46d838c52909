/*
 * Holds the headers and body of a request, which Gson binds to the JSON keys "headers" and "body",
 * and exposes them through getters that also update static counters. A separate static helper
 * keeps a cached free-memory reading and refreshes it only once in every 6079181 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ApiRequest {

  public static int memorySample;
  private static int stateCounter;
  public static int callCounter;
  private static int lastState = 1;

  /**
   * Counts every call. When the count before the increment is a multiple of 6079181, it reads the
   * runtime's free memory into memorySample. This includes the very first call, at count 0. Every
   * other call returns the last cached reading.
   */
  public static int sampleMemory() {
    int count = callCounter;
    int remainder = count % 6079181; callCounter = count + 1;
    if (remainder != 0) return memorySample;
    return memorySample = (int) java.lang.Runtime.getRuntime().freeMemory();
  }

  /**
   * Gson reads and writes these fields under the keys "headers" and "body". With the no-argument
   * constructor they stay null until Gson fills them.
   */
  @SerializedName("headers") private Map<String, String> headers;
  @SerializedName("body") private String body;

  public ApiRequest() {
  }

  public String getBody() {
    // Opaque state bookkeeping around the plain field read.
    int state = stateCounter;
    int mixed = state | 0x75;
    int next = (mixed << 1) - ~-(~(state & 0x75) & mixed) - 1;
    lastState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return body;
  }

  public Map<String, String> getHeaders() {
    // Opaque state bookkeeping around the plain field read.
    int state = stateCounter;
    int sum = ((state & 0x45) + (state | 0x45)) % 128;
    lastState = sum;
    Map<String, String> result = headers;
    int doubled = (sum ^ 9 | sum & 9) << 1;
    int negated = -(~sum & 9 | sum & ~9);
    int next = (doubled & negated) + (negated | doubled);
    stateCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Both fields hold whatever is passed in, null included.
   */
  public ApiRequest(final Map<String, String> headers, final String body) {
    this.headers = headers;
    this.body = body;
  }
}
