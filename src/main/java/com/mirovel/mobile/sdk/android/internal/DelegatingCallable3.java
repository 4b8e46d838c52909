/*
 * Adapts a SecureStorage into a Callable whose call() returns SecureStorage.readEncryptedBytes for
 * that storage, while a separate static helper caches Thread.activeCount().
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class DelegatingCallable3 implements Callable {

   public static int threadCount = 0;
   public static int callCounter;

   private final SecureStorage delegate;

   public DelegatingCallable3(SecureStorage delegate) {
      this.delegate = delegate;
   }

   // Refreshes the cached thread count only once every 7432225 calls.
   public static int nextThreadCount() {
      int i = callCounter;
      int interval = 7432225;
      // The counter is read before it is incremented, so call zero and each later multiple of the
      // interval reread the count.
      int remainder = i % interval;
      callCounter = (i + 1);
      return (remainder != 0 ? threadCount : (threadCount = Thread.activeCount()));
   }

   @Override
   public Object call() {
      return SecureStorage.readEncryptedBytes(delegate);
   }

}
