/*
 * Implements ErrorDetails around a single ProfileId given at construction. getUserProfile returns
 * that profile, while getCustomInfo and getAuthenticator return null. Every getter also advances
 * the shared static stateFlag and stateIndex values. nextElapsedTime caches
 * SystemClock.elapsedRealtime as an int, refreshing it on call 0 and every 6986213th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

public class UserContextImpl implements ErrorDetails {
  private static int stateIndex = 0;

  private static int stateFlag = 1;

  public static int callCounter = 0;

  public static int elapsedTime;

  private final ProfileId userProfile;

  // Caches the elapsed realtime, refreshing it once every 6986213 calls.
  public static int nextElapsedTime() {
    int i = callCounter;
    int remainder = i % 6986213;
    callCounter = i + 1;

    if (remainder != 0) {
      return elapsedTime;
    }
    // elapsedRealtime counts milliseconds since boot as a long. The int cast wraps to negative
    // after 2147483647 ms, about 24.8 days of uptime.
    elapsedTime = (int) SystemClock.elapsedRealtime();
    return elapsedTime;
  }

  public UserContextImpl(final ProfileId userProfile) {
    this.userProfile = userProfile;
  }


  @Override
  public ProfileId getUserProfile() {
    int state = stateFlag;
    // Reduces to s + 113. From stateFlag 1, next is 114, stateIndex becomes 114, and the even
    // parity lets the profile be returned.
    int next = ((state | 0x71) << 1) - (state ^ 0x71);
    stateIndex = next % 128;
    int parity = next % 2;
    ProfileId profile = this.userProfile;
    if (parity != 0) {
      int unused = 39 / 0;
    }
    return profile;
  }

  @Override
  public CustomInfo getCustomInfo() {
    int index = stateIndex;
    // (i ^ 0x4b) + ((i & 0x4b) << 1) equals i + 75. From stateIndex 0, next is 75 and stateFlag
    // becomes 75.
    int next = (index ^ 0x4b) + ((index & 0x4b) << 1);
    stateFlag = next % 128;
    if (next % 2 == 0) {
      int unused = 66 / 0;
    }
    return null;
  }

  @Override
  public BiometricCredential getAuthenticator() {
    int state = stateFlag;
    int shared = state & 0x31;
    // Unlike the other getters, this update goes through M_2.f with a modulus argument of 128.
    stateIndex = M_2.f((state ^ 0x31 | shared) << 1, ~-((state | 0x31) & ~shared), 1, 128);
    // Both identityHashCode results are discarded, so these calls do not change the return value.
    System.identityHashCode(this);
    System.identityHashCode(this);
    return null;
  }
}
