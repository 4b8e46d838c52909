/*
 * An RxJava Consumer that takes a Cipher and passes it to BiometricAuthHandler.route in one
 * argument array, together with the handler, profile id, reporter and callback captured by the
 * constructor. The call also carries two fixed integer constants and four TickSource.threadId
 * values. Separately, the static threadId method keeps a cached thread id that it refreshes on a
 * fixed call interval.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.functions.Consumer;

import v3.a_2;

final class CipherConsumer<T> implements Consumer {

  private static int primaryState;
  public static int cachedThreadId;
  public static int threadIdCalls;
  private static int secondaryState = 1;
  private BiometricAuthHandler handler;
  private ProfileId profileId;
  private a_2 reporter;
  private AuthFlow2.Callback2 callback;

  public CipherConsumer(BiometricAuthHandler biometricAuthHandler, ProfileId profileId, a_2 reporter, AuthFlow2.Callback2 callback2) {
    this.handler = biometricAuthHandler;
    this.profileId = profileId;
    this.reporter = reporter;
    this.callback = callback2;
  }

  // Caches the current thread id and refreshes it every 6393739 calls.
  public static int threadId() {
    int calls = threadIdCalls;
    // Example: on the first call threadIdCalls is 0, so 0 % 6393739 is 0 and the real id is read;
    // the next 6393738 calls return the cached id.
    int i2 = calls % 6393739;
    threadIdCalls = calls + 1;
    if (i2 != 0) {
      return cachedThreadId;
    }
    return cachedThreadId = (int) Thread.currentThread().getId();
  }

  @Override
  public void accept(Object o) {
    int i = primaryState;
    int i1 = (i & 0x22) + (i | 0x22) - 1;
    secondaryState = i1 % 128;
    int i2 = i1 % 2;
    handleCipher((Cipher) o);
    if (i2 == 0) {
      throw null;
    }
    int state = secondaryState;
    int i3 = state & 0x1f;
    int i4 = -(-(state ^ 0x1f | i3));
    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
    primaryState = i5 % 128;
    if (i5 % 2 != 0) {
      throw null;
    }
  }

  public final void handleCipher(Cipher cipher) {
    int i = primaryState;
    int i1 = i & 0x79;
    int i2 = -(-(i ^ 0x79 | i1));
    secondaryState = ((i1 ^ i2) + ((i2 & i1) << 1)) % 128;
    // The array keeps a fixed order, with the cipher at index 2 between the profile id and the
    // reporter.
    Object[] args = {handler, this.profileId, cipher, reporter, callback};
    int key = TickSource.threadId();
    BiometricAuthHandler.route(TickSource.threadId(), TickSource.threadId(), args, key, 693864725, -693864722, TickSource.threadId());
    secondaryState = (primaryState + 25) % 128;
  }

}
