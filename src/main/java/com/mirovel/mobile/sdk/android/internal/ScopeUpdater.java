/*
 * Stores a set of auth scopes as the AuthenticatorManager's registered authenticators, plus a
 * static cache of a value from IntMixer.
 */
package com.mirovel.mobile.sdk.android.internal;

import auth.AuthScope;

import java.util.Set;

import util.IntMixer;

public final class ScopeUpdater {

  private static int stepState = 1;
  public static int limit;
  public static int callCount;
  private static int stepResult;
  private final AuthenticatorManager storage;

  public ScopeUpdater(final AuthenticatorManager storage) {
    this.storage = storage;
  }

  /**
   * Recomputed on the first call and every 8960445th call after that; IntMixer.mix gets the same
   * constant each time.
   */
  public static int getLimit() {
    int currentCall = ScopeUpdater.callCount;
    callCount = currentCall + 1;
    if (currentCall % 8960445 != 0) {
      return ScopeUpdater.limit;
    }
    ScopeUpdater.limit = IntMixer.mix(689199815);
    return ScopeUpdater.limit;
  }

  public final void updateScopes(final Set<? extends AuthScope> scopes) {
    // The bit steps add stepResult and 0x51. With stepResult at its initial 0, temp is 81, so
    // stepState becomes 81 and the odd path stores the scopes once and returns.
    int result = stepResult;
    int doubled = (result | 0x51) << 1;
    int negated = -(~result & 0x51 | result & ~0x51);
    int temp = (doubled ^ negated) + ((negated & doubled) << 1);
    stepState = temp % 128;
    if (temp % 2 == 0) {
      storage.setRegisteredAuthenticators((Set) scopes);
      throw null;
    }
    storage.setRegisteredAuthenticators((Set) scopes);
  }
}
