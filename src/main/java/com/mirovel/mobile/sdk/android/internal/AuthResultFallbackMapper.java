/*
 * Turns a Throwable into a failed Single. apply passes its input to mapError, which runs it
 * through the error mapper that AuthResult.getErrorMapper returns for the owner and wraps the
 * result with Single.error. Both methods also rewrite the private static flowState and parityState
 * fields, which are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
final class AuthResultFallbackMapper<T, R> implements Function
{

  public static int cachedThreadCount;
  private static int flowState = 1;
  public static int counter;
  private static int parityState;

  private AuthResult owner;

  // Returns the cached active thread count, refreshing it once every 5648288 calls.
  public static int getActiveThreadCount() {
    if (counter++ % 5648288 == 0) {
      cachedThreadCount = Thread.activeCount();
    }

    return cachedThreadCount;
  }

  @Override
  public Object apply(final Object t)
  {
    // Control-flow state updates around the actual work.
    flowState = (-2 - ~(parityState + 10)) % 128;
    // A non-Throwable input throws ClassCastException here.
    SingleSource response = mapError((Throwable) t);
    int next = parityState + 61;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return response;
  }

  public final SingleSource mapError(final Throwable th)
  {
    int flow = flowState;
    int low = flow & 0x75;
    parityState = M_2.f((flow ^ 0x75 | low) << 1, ~-((flow | 0x75) & ~low), 1, 128);
    Single error = Single.error(AuthResult.getErrorMapper(owner).toError(th));
    int nextFlow = flowState;
    // (a & b) + (a | b) equals a + b, so this is (flowState + 123) % 128; with flowState 9 it
    // gives 132 % 128 = 4.
    parityState = ((nextFlow & 0x7b) + (nextFlow | 0x7b)) % 128;
    return error;
  }
}
