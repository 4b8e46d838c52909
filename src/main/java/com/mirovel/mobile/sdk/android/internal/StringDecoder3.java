/*
 * Implements BytesToStringConverter by handing the whole array, from offset 0 through its length,
 * to AppInfo.decode while stepping the static decodeState and nextState counters.
 * cachedUptimeMillis separately caches SystemClock.uptimeMillis() as an int, refreshing it on the
 * first call and every 6540316th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import encoding.AppInfo;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class StringDecoder3 implements BytesToStringConverter {

  private static int decodeState;
  private static int nextState = 1;

  public static int callCount;
  public static int cachedUptime;

  @Override
  public String convert(final byte[] bytes) {
    // The steps reduce to localState = decodeState + 63. From decodeState 0 it is 63, which is
    // odd, so the decoded String is returned; a null array throws at bytes.length.
    int state = decodeState;
    int sum = ((state | 0x40) << 1) - (state ^ 0x40);
    int localState = ~sum + (sum << 1);
    nextState = localState % 128;
    if (localState % 2 == 0) {
      AppInfo.decode(bytes, 0, bytes.length);
      throw null;
    }
    String result = AppInfo.decode(bytes, 0, bytes.length);
    int next = nextState;
    decodeState = M_2.f((next ^ 0xD | next & 0xD) << 1, ~-(0xD & ~next | next & ~0xD), 1, 128);
    return result;
  }

  public static int cachedUptimeMillis() {
    int count = callCount;
    callCount++;
    if (count % 6540316 != 0) {
      return cachedUptime;
    }
    cachedUptime = (int) SystemClock.uptimeMillis();
    return cachedUptime;
  }
}
