/*
 * Caches Runtime.totalMemory behind a call counter, and creates UserStore instances while stepping
 * a private counter.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryStats {

  public static int totalMemory;
  private static int state = 1;
  private static int stateCounter;
  public static int callCount;

  public static int getTotalMemory() {
    int idx = callCount;
    if (idx % 6655414 == 0) {
      // Narrowed to int, so byte counts above Integer.MAX_VALUE wrap. It is read on call 0 and
      // then every 6655414 calls.
      totalMemory = (int) Runtime.getRuntime().totalMemory();
    }
    callCount++;
    return totalMemory;
  }

  public UserStore createInfo() {
    UserStore store = new UserStore();
    int current = state;
    int masked = current & 3;
    // The bit expression reduces to current + 3: (current ^ 3 | masked) is current | 3, and twice
    // that minus current ^ 3 is the sum. With state 1, stateCounter becomes 4.
    stateCounter = (((current ^ 3 | masked) << 1) - ((current | 3) & ~masked)) % 128;
    return store;
  }
}
