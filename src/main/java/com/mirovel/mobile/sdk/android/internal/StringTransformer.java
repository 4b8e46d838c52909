/*
 * An RxJava Function that casts each incoming value to String and returns
 * RequestHandler4.postRequestFor for the stored owner, the stored input and that string. A static
 * helper caches elapsed realtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class StringTransformer implements Function {
  public static int callCount;
  public static int cachedElapsedRealtime;
  private final RequestHandler4 owner;
  private final String input;

  public StringTransformer(RequestHandler4 owner, String input) {
    this.owner = owner;
    this.input = input;
  }

  // Re-reads the elapsed realtime only on every 5420488th call.
  public static int elapsedRealtime() {
    int count = callCount;
    if (count % 5420488 != 0) {
      callCount = count + 1;
      return cachedElapsedRealtime;
    }
    callCount = count + 1;
    // elapsedRealtime is a long count of milliseconds since boot, and the cast keeps only its low
    // 32 bits.
    return cachedElapsedRealtime = (int) SystemClock.elapsedRealtime();
  }

  @Override
  public Object apply(Object arg) {
    // Any non-String argument makes this cast throw ClassCastException.
    String suffix = (String) arg;
    return RequestHandler4.postRequestFor(owner, input, suffix);
  }
}
