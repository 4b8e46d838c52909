/*
 * Wraps a serialization call as a Callable: call passes the owner and request to
 * RequestHandler4.serializeRequestFor. readFreeMemory caches Runtime's free memory and refreshes
 * it when callCount is a multiple of 7817553.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class FreeMemoryCallable implements Callable {
   private final RequestHandler4 owner;
   private final Utf8ByteString request;
   public static int callCount;
   public static int cachedFreeMemory;

   public FreeMemoryCallable(RequestHandler4 owner, Utf8ByteString request) {
      this.owner = owner;
      this.request = request;
   }

   public static int readFreeMemory() {
      int count = callCount;
      int remainder = count % 7817553;
      callCount = count + 1;
      // The cast keeps only the low 32 bits of the long byte count.
      return remainder != 0 ? cachedFreeMemory : (cachedFreeMemory = (int)Runtime.getRuntime().freeMemory());
   }

   @Override
   public Object call() {
      return RequestHandler4.serializeRequestFor(this.owner, this.request);
   }
}
