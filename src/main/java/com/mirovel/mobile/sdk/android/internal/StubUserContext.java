/*
 * Implements ErrorDetails with no data behind it. Each getter advances the static stateFlag and
 * stateIndex values and returns null. currentThreadId caches the calling thread's id, re-reading
 * it on call 0 and every 8545009th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

public class StubUserContext implements ErrorDetails {
  public static int callCounter = 0;

  private static int stateFlag = 1;

  private static int stateIndex = 0;

  public static int threadId;

  // Caches the current thread id, refreshing it once every 8545009 calls.
  public static int currentThreadId() {
    int i = callCounter;
    int remainder = i % 8545009;
    callCounter = i + 1;
    if (remainder != 0) {
      return threadId;
    }
    // Thread ids are longs, so the int keeps only the low 32 bits.
    threadId = (int) Thread.currentThread().getId();
    return threadId;
  }

  @Override
  public BiometricCredential getAuthenticator() {
    // From the starting stateFlag of 1, next is 76 and stateIndex becomes 76. The even result
    // reaches the null return.
    int next = stateFlag + 75;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return null;
  }

  @Override
  public CustomInfo getCustomInfo() {
    int state = stateFlag;
    int shared = state & 0x25;
    // distinct is s ^ 0x25 and doubled is twice s & 0x25, so next reduces to s + 37. From
    // stateFlag 1 this is 38, which is even.
    int distinct = (state | 0x25) & ~shared;
    int doubled = -(-(shared << 1));
    int next = ((distinct | doubled) << 1) - (distinct ^ doubled);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return null;
  }

  @Override
  public ProfileId getUserProfile() {
    int index = stateIndex;
    // The first step reduces to index + 89 and the second to state + 123. From stateIndex 0,
    // stateFlag becomes 89 and next is 212, so stateIndex becomes 84.
    int shared = index & 0x59;
    int combined = -(-(index | 0x59));
    int state = (((shared | combined) << 1) - (combined ^ shared)) % 128;
    stateFlag = state;
    int low = state & 0x7b;
    int distinct = ~low & (state | 0x7b);
    int doubled = -(-(low << 1));
    int next = (distinct & doubled) + (doubled | distinct);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      int unused = 33 / 0;
    }
    return null;
  }
}
