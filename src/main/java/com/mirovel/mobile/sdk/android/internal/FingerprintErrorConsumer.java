/*
 * Hands a Throwable from an RxJava stream to the callback's onError after the owner's pin store
 * maps it. accept casts the value and forwards it to notifyError. Both methods step the static
 * entryState and exitState counters, and notifyError writes its last result back to entryState for
 * the next call. seed separately caches free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer passing a mapped error to a Callback.
 */
final class FingerprintErrorConsumer<T> implements Consumer {

  public static int seedCalls;
  private static int entryState;
  public static int cachedSeed;
  private static int exitState = 1;
  private ActionHandler.Callback callback;
  private FingerprintAuthenticator owner;

  public FingerprintErrorConsumer(final ActionHandler.Callback callback, final FingerprintAuthenticator owner) {
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void accept(Object value) {
    int state = entryState;
    // (state & 1) + (state | 1) is state + 1, so the first call, with entryState 0, gives 1.
    int next = (state & 1) + (state | 1);
    exitState = next % 128;
    int parity = next % 2;
    notifyError((Throwable) value);
    if (parity == 0) {
      throw null;
    }
  }

  public final void notifyError(final Throwable throwable) {
    int state = entryState;
    // This is state + 17, so entryState 0 gives 17.
    int next = (state & ~0x11 | ~state & 0x11) + ((state & 0x11) << 1);
    exitState = next % 128;
    int parity = next % 2;
    ActionHandler.Callback callback = this.callback;
    if (parity == 0) {
      callback.onError(FingerprintAuthenticator.accessPinStore(owner).mapError(throwable));
      int trap = 51 / 0;
    } else {
      callback.onError(FingerprintAuthenticator.accessPinStore(owner).mapError(throwable));
    }
    int after = exitState;
    int shared = after & 0x47;
    int either = after ^ 0x47 | shared;
    // This equals after + 0x47. From exitState 17 it gives 88, which is stored in entryState.
    int mixed = ((shared | either) << 1) - (either ^ shared);
    entryState = mixed % 128;
    if (mixed % 2 != 0) {
      throw null;
    }
  }

  public static int seed() {
    int calls = seedCalls;
    // The count is taken before the increment, so call 0 and every 7083161st call after it read
    // Runtime.freeMemory, truncated to int. The rest return the cached value.
    int remainder = calls % 7083161;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) Runtime.getRuntime().freeMemory();
  }
}
