/*
 * Implements ErrorDetails around a fixed CustomInfo. getCustomInfo yields that CustomInfo, while
 * getAuthenticator and getUserProfile return null. Each getter also moves the static authCounter
 * and callCounter modulo 128. getFreeMemory samples Runtime.freeMemory on the first call and on
 * every 9456246th call after it, and returns the cached int in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

public class ProfileHolder implements ErrorDetails {
  private final CustomInfo customInfo;
  public static int cachedFreeMemory;
  public static int freeMemoryCallCount;
  private static int authCounter;
  private static int callCounter = 1;

  public ProfileHolder(CustomInfo customInfo) {
    this.customInfo = customInfo;
  }

  public static int getFreeMemory() {
    int count = freeMemoryCallCount;
    int remainder = count % 9456246;
    freeMemoryCallCount = count + 1;
    if (remainder != 0) {
      return cachedFreeMemory;
    }
    int freeMemory = (int) Runtime.getRuntime().freeMemory();
    cachedFreeMemory = freeMemory;
    return freeMemory;
  }

  @Override
  public BiometricCredential getAuthenticator() {
    int counter = callCounter;
    int xored = counter ^ 0x7B;
    // -(-x) is x, so carry holds the doubled shared bits. XOR plus carry is an addition, which
    // makes authCounter (callCounter + 123) % 128; callCounter 1 gives 124.
    int carry = -(-((counter & 0x7B) << 1));
    authCounter = ((xored ^ carry) + ((carry & xored) << 1)) % 128;
    return null;
  }

  @Override
  public CustomInfo getCustomInfo() {
    int counter = callCounter;
    // ~-(-y) is -y - 1, so sum reduces to (counter ^ 0x19) + 2*(counter & 0x19), which is counter
    // + 25; callCounter 1 gives 26.
    int sum = (counter & ~0x19 | ~counter & 0x19) - ~-(-((counter & 0x19) << 1)) - 1;
    int reduced = sum % 128;
    authCounter = reduced;
    if (sum % 2 != 0) {
      throw null;
    }
    CustomInfo info = this.customInfo;
    int masked = reduced & 0x35;
    // This reduces to (reduced & 0x35) + (reduced | 0x35), which is reduced + 53, so 26 becomes
    // 79.
    int next = masked - ~-(-(reduced ^ 0x35 | masked)) - 1;
    callCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return info;
  }

  @Override
  public ProfileId getUserProfile() {
    int shifted = callCounter + 106;
    // ~s + 2s is s - 1, so authCounter becomes (callCounter + 105) % 128.
    int reduced = (~shifted + (shifted << 1)) % 128;
    authCounter = reduced;
    // The XOR plus doubled AND adds 0x50, so next is reduced + 79.
    int next = (reduced ^ 0x50) + ((reduced & 0x50) << 1) - 1;
    callCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return null;
  }
}
