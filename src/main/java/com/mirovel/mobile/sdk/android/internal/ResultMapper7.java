/*
 * Binds createSingleFrom to one factory, byte string and profile id as an RxJava Function. It also
 * caches SystemClock.elapsedRealtime, reading the clock only on selected calls to
 * readElapsedRealtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each emitted StringTriple to the Single built by createSingleFrom, using the captured
 * factory, callback and profile id.
 */
class ResultMapper7 implements Function {
  public static int elapsedRealtime;
  public static int callCount;

  private final ObservableRequestFactory owner;
  /**
   * Holds the constructor's userId argument.
   */
  private final Utf8ByteString source;
  private final ProfileId entity;

  public ResultMapper7(final ObservableRequestFactory source,
      final Utf8ByteString userId,
      final ProfileId profileId) {
    this.owner = source;
    this.source = userId;
    this.entity = profileId;
  }

  public static int readElapsedRealtime() {
    int localCount = callCount++;
    // Count 0 reads the clock, so the first call refreshes; calls 1 to 5720459 return the cached,
    // int-truncated value.
    int remainder = localCount % 5720460;
    if (remainder != 0) {
      return elapsedRealtime;
    }
    int realtime = (int) SystemClock.elapsedRealtime();
    elapsedRealtime = realtime;
    return realtime;
  }

  @Override
  public Object apply(final Object userId) {
    // The element is cast to StringTriple, so any other type fails with ClassCastException.
    return ObservableRequestFactory.createSingleFrom(owner, source, entity, (StringTriple) userId);
  }
}
