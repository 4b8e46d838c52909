/*
 * Turns each Boolean it is applied to into a completable. It fetches the flow's
 * MobileAuthDenyRequest through ConditionalFlow.dispatch, takes its condition(), and hands h a
 * BranchSelector built for the same flow.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ConditionalFlow$ConditionMapper<T, R> implements Function {
  public static int lastUptime;
  private static int phase = 1;
  public static int uptimeReadCount;
  private static int counter;
  private ConditionalFlow flow;

  public ConditionalFlow$ConditionMapper(ConditionalFlow flow) {
    this.flow = flow;
  }

  @Override
  public Object apply(Object o) {
    int current = phase;
    // counter becomes (phase + 123) mod 128. After the conversion, phase becomes (counter + 103)
    // mod 128.
    counter = ((current ^ 0x7b) + ((current & 0x7b) << 1)) % 128;
    f_2 completable = toCompletable((Boolean) o);
    int state = counter;
    int sum = (state & 0x67) + (state | 0x67);
    phase = sum % 128;
    if (sum % 2 == 0) {
      int trap = 84 / 0;
    }
    return completable;
  }

  public final f_2 toCompletable(Boolean flag) {
    Object[] args = {flow};
    int third = TickSource.value();
    int second = ValueCache.nextValue();
    int fifth = TickSource.value();
    // The pair -588831919 and 588831920 sums to 1, as in conditionSourceOf, so the cast needs
    // dispatch to return the flow's MobileAuthDenyRequest.
    b_2 completable = ((MobileAuthDenyRequest) ConditionalFlow.dispatch(ValueCache.nextValue(), args, -588831919, second, third, 588831920, fifth)).condition()
        .h(new ConditionalFlow$ConditionMapper$BranchSelector<>(flow));
    int state = counter;
    int shared = state & 0x41;
    int toggled = (state | 0x41) & ~shared;
    int carried = shared << 1;
    int sum = (toggled & carried) + (toggled | carried);
    phase = sum % 128;
    if (sum % 2 == 0) {
      throw null;
    }
    return completable;
  }

  // Re-reads the uptime only once every 5038730 calls.
  public static int cachedUptime() {
    // Counting starts at 0, so the first call reads uptimeMillis. The int cast keeps only the low
    // 32 bits.
    int count = uptimeReadCount;
    int remainder = count % 5038730;
    uptimeReadCount = count + 1;
    if (remainder != 0) {
      return lastUptime;
    }
    return lastUptime = (int) SystemClock.uptimeMillis();
  }
}
