package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import util.IntMixer;

import java.util.Map;

/**
 * ApiRequest that also carries uri, method and nonce under the names given by SerializedName.
 */
public class SignedRequest extends ApiRequest {
   public static int mixCalls;
   public static int cachedMix;
   @SerializedName("uri")
   private String uri;
   @SerializedName("method")
   private String method;
   @SerializedName("nonce")
   private String nonce;

   /**
    * Leaves uri, method and nonce null.
    */
   public SignedRequest() {}

   // Refreshes the cached mixer value only once every 9681664 calls.
   public static int currentMix() {
      int calls = mixCalls;
      // The first call, with mixCalls at 0, always calls IntMixer.mix.
      int remainder = calls % 9681664;
      mixCalls = calls + 1;
      if (remainder != 0) {
         return cachedMix;
      }
      return cachedMix = IntMixer.mix();
   }

   public SignedRequest(String uri, String method, Map<String, String> headers, String body, String nonce) {
      // Headers and body are kept by ApiRequest, not by this class.
      super(headers, body);
      this.uri = uri;
      this.method = method;
      this.nonce = nonce;
   }
}
