/*
 * A SingleOnSubscribe that, on each subscription, passes its Storage, name, RequestData and the
 * emitter to Storage.decryptAndDeliverStatic; this class never signals the emitter itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

class MemorySubscriber implements SingleOnSubscribe {

  private final Storage source;
  private final String name;
  private final RequestData handler;
  public static int readCount = 0;
  public static int lastTotal = 0;

  public MemorySubscriber(Storage source, final String name, final RequestData redirectionHandler) {
    this.source = source;
    this.name = name;
    handler = redirectionHandler;
  }

  // Returns the JVM's total memory, re-read once every 6143938 calls
  public static int totalMemory3() {
    // The count 0 call reads total memory, which is narrowed to int; the next 6143937 calls return
    // the cached value, and all callers share it.
    int calls = readCount;
    int remainder = calls % 6143938;
    readCount = calls + 1;
    if (remainder != 0) {
      return lastTotal;
    }
    return lastTotal = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public void subscribe(SingleEmitter subscriber) {
    Storage.decryptAndDeliverStatic(source, name, handler, subscriber);
  }
}
