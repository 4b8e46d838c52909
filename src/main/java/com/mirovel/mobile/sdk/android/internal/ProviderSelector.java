/*
 * Picks a registration handler for an identity provider. A null provider or a ClientInfo gets
 * primaryFactory, a UserIdentity2 gets secondaryFactory, and any other type gets null. The checks
 * run in that order, so an object that is both types gets primaryFactory. Static counters are
 * updated along each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import model.IdentityProvider;

public class ProviderSelector {
  private static int lastState = 1;
  public static int cachedId;
  private static int stateSeed;
  public static int callCount;
  /**
   * Returned for a null provider and for ClientInfo.
   */
  private final BrowserRegistrationHandler primaryFactory ;
  private final CustomRegistrationHandler secondaryFactory ;

  public ProviderSelector(BrowserRegistrationHandler primary, CustomRegistrationHandler secondary) {
     this.primaryFactory = primary;
     this.secondaryFactory = secondary;
  }

  /**
   * Callers must handle a null result for provider types not listed here.
   */
  public AuthRequestHandler2 select(IdentityProvider provider) {
     int state = lastState;
     // Adds 0x6f to lastState; the result is kept modulo 128 as stateSeed.
     int sum = ((state | 0x6f) << 1) - (state ^ 0x6f);
     int seed = sum % 128;
     stateSeed = seed;
     if (sum % 2 != 0) {
        throw null;
     }

     if (provider == null) {
        BrowserRegistrationHandler handler = this.primaryFactory;
        int next = (seed & 0x53) - ~(seed | 0x53) - 1;
        lastState = next % 128;
        if (next % 2 == 0) {
           throw null;
        }

        return handler;
     }
     if (provider instanceof ClientInfo) {
        int both = seed & 0x1f;
        int next = ((seed ^ 0x1f | both) << 1) - (~both & (seed | 0x1f));
        lastState = next % 128;
        if (next % 2 == 0) {
           throw null;
        }

        return this.primaryFactory;
     }
     if (provider instanceof UserIdentity2) {
        // Uses the state read on entry, not the updated seed.
        int next = (state & 0x69) + (state | 0x69);
        stateSeed = next % 128;
        if (next % 2 != 0) {
           throw null;
        }

        return this.secondaryFactory;
     }
     stateSeed = M_2.f((state | 0x6d) << 1, ~-(~state & 0x6d | state & ~0x6d), 1, 128);
     return null;
  }

  // Returns a cached value that is refreshed once every 9861685 calls.
  public static int nextId() {
     int count = callCount;
     int remainder = count % 9861685;
     callCount = count + 1;
     if (remainder != 0) {
        return cachedId;
     }
     // Process.getStartElapsedRealtime needs API level 24 or higher; its long result is cut down
     // to an int.
     return cachedId = (int) android.os.Process.getStartElapsedRealtime();
  }
}
