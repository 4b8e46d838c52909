/*
 * Checks whether a whole string matches Android's Patterns.WEB_URL regular expression, updating
 * shared static state first; getTotalMemory separately caches Runtime.totalMemory, read on the
 * first call and again every 5581632 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Patterns;

public class UrlValidator implements StringMatcher
{

  private static int parityState;
  private static int flowState = 1;
  public static int cachedMemory;
  public static int counter;

  // Returns the cached total memory, refreshing it once every 5581632 calls.
  public static int getTotalMemory() {
    if (counter++ % 5581632 == 0) {
      cachedMemory = (int) Runtime.getRuntime().totalMemory();
    }

    return cachedMemory;
  }

  @Override
  public boolean matches(String url) {
    // Control-flow state updates around the actual work.
    int flow = flowState;
    int mixed = flow & ~0x1b | ~flow & 0x1b;
    int carry = (flow & 0x1b) << 1;
    // mixed plus carry is flow + 0x1b, so parityState becomes (flowState + 27) % 128.
    int sum = ((mixed | carry) << 1) - (carry ^ mixed);
    parityState = sum % 128;
    int check = sum % 2;
    // matches() needs the entire string to fit the pattern; Pattern.matcher throws
    // NullPointerException for a null url.
    boolean matches = Patterns.WEB_URL.matcher(url).matches();
    if (check != 0) {
      int unused = 20 / 0;
    }
    return matches;
  }
}
