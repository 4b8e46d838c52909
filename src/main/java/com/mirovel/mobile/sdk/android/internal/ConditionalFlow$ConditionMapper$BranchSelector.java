/*
 * Maps a Boolean to one of two completables for the same ConditionalFlow. On false, select fetches
 * the flow's SdkRequestHandler through ConditionalFlow.dispatch and passes it to
 * SdkRequestHandler.dispatch. On true, it fetches the flow's AuthFlowHandler the same way and
 * passes it to AuthFlowHandler.dispatch. apply and select also advance the static phase and
 * counter, which all instances share, and reduce them mod 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ConditionalFlow$ConditionMapper$BranchSelector<T, R> implements Function {
  private static int counter;
  private static int phase = 1;
  public static int elapsedReadCount;
  public static int lastElapsed;
  private ConditionalFlow flow;

  public ConditionalFlow$ConditionMapper$BranchSelector(ConditionalFlow flow) {
    this.flow = flow;
  }

  // Re-reads the elapsed realtime only once every 6002040 calls.
  public static int cachedElapsedRealtime() {
    // The count starts at 0, so the first call reads the clock. The int cast keeps only the low 32
    // bits of the milliseconds, which wrap after about 24.8 days of elapsed time.
    int count = elapsedReadCount;
    int remainder = count % 6002040;
    elapsedReadCount = count + 1;
    if (remainder != 0) {
      return lastElapsed;
    }
    return lastElapsed = (int) SystemClock.elapsedRealtime();
  }

  /**
   * A non-Boolean argument fails the cast with ClassCastException. A null one reaches select and
   * throws NullPointerException when !flag unboxes it.
   */
  @Override
  public Object apply(Object o) {
    int state = counter;
    // The xor plus the shifted and is plain addition, so phase becomes (counter + 9) mod 128; with
    // counter 0 that is 9.
    int sum = (state ^ 9) + ((state & 9) << 1);
    phase = sum % 128;
    int parity = sum % 2;
    Boolean flag = (Boolean) o;
    if (parity == 0) {
      select(flag);
      throw null;
    }
    f_2 completable = select(flag);
    int current = phase;
    int shared = current & 0x51;
    int merged = current ^ 0x51 | shared;
    int next = ((shared | merged) << 1) - (merged ^ shared);
    counter = next % 128;
    if (next % 2 != 0) {
      int trap = 24 / 0;
    }
    return completable;
  }

  public final f_2 select(Boolean flag) {
    int state = counter;
    int shared = state & 0x7d;
    phase = (shared + (state ^ 0x7d | shared)) % 128;
    b_2 completable;
    if (!flag) {
      Object[] actionArgs = new Object[1];
      Object[] flowArgs = {this.flow};
      int third = TickSource.value();
      int second = TickSource.value();
      int fifth = TickSource.value();
      // The pair -411824703 and 411824708 sums to 5 and is the pair falseBranchActionOf passes.
      // The cast holds only if dispatch returns the flow's SdkRequestHandler.
      actionArgs[0] = (SdkRequestHandler) ConditionalFlow.dispatch(TickSource.value(), flowArgs, -411824703, second, third, 411824708, fifth);
      completable = (b_2) SdkRequestHandler.dispatch(actionArgs, TickSource.value(), TickSource.value(), TickSource.value(), 1026532113, -1026532110, TickSource.value());
      int current = phase;
      int doubled = (current ^ 0x51 | current & 0x51) << 1;
      int negated = -(~current & 0x51 | current & ~0x51);
      counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
    } else {
      int current = counter;
      phase = (-2 - ~((current ^ 0x6c) + ((current & 0x6c) << 1))) % 128;
      Object[] actionArgs = new Object[1];
      Object[] flowArgs = {this.flow};
      int third = TickSource.value();
      int second = TickSource.value();
      int fifth = TickSource.value();
      // This is trueBranchActionOf's pair, which sums to 3, so the cast needs dispatch to return
      // the flow's AuthFlowHandler.
      actionArgs[0] = (AuthFlowHandler) ConditionalFlow.dispatch(TickSource.value(), flowArgs, 1715730580, second, third, -1715730577, fifth);
      int leadingNoise = TickSource.value();
      int middleNoise = TickSource.value();
      int trailingNoise = TickSource.value();
      completable = (b_2) AuthFlowHandler.dispatch(-1310850175, leadingNoise, middleNoise, actionArgs, TickSource.value(), 1310850176, trailingNoise);
      int next = counter;
      phase = M_2.f((next ^ 0x67 | next & 0x67) << 1, ~-(~next & 0x67 | next & ~0x67), 1, 128);
    }
    int closing = counter;
    int sum = (closing & 0x5b) + (closing | 0x5b);
    phase = sum % 128;
    if (sum % 2 == 0) {
      throw null;
    }
    return completable;
  }
}
