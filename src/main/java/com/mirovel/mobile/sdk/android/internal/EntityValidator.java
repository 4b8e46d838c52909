/*
 * Decides whether a ProfileId is accepted: a null id is rejected, and any other id gets the
 * ConfigHolder's isFlagSet answer. Also gives getMaxMemory, a rarely refreshed cached read of the
 * runtime's maximum heap. The static counters are shared by all instances and rewritten on every
 * isEntityAccepted call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public final class EntityValidator {

  private static int callCalendar = 1;
  private final ConfigHolder delegate;
  private static int callCount;
  public static int maxMemoryValidationCounter;
  public static int maxMemoryCache;


  public EntityValidator(ConfigHolder delegate) {
    super();
    this.delegate = delegate;
  }

  public static int getMaxMemory() {
    // The value is refreshed only when the call count is a multiple of 5982482, so call 0 reads
    // the runtime and the next 5982481 calls return the cache.
    int mod = EntityValidator.maxMemoryValidationCounter % 5982482;
    EntityValidator.maxMemoryValidationCounter++;
    if(mod != 0) {
      return EntityValidator.maxMemoryCache;
    }
    EntityValidator.maxMemoryCache = (int) Runtime.getRuntime().maxMemory();
    return EntityValidator.maxMemoryCache;
  }

  public final boolean isEntityAccepted(ProfileId obj) {
    int calendar = EntityValidator.callCalendar;
    int sum = ((calendar | 0x1c) << 1) - (calendar ^ 0x1c);
    int counter = ~sum + (sum << 1);
    int index = counter % 128;
    EntityValidator.callCount = index;
    int parity = counter % 2;
    boolean accepted = false;
    checked: {
      if (parity != 0) {
        int unused = 20 / 0;
        if (obj != null) {
          break checked;
        }
      } else if (obj != null) {
        break checked;
      }
      // Null path: the counters are reseeded from index, and the method returns false without
      // consulting the delegate.
      int low = index & 0x15;
      int doubled = (index ^ 0x15 | low) << 1;
      int negated = -(~low & (index | 0x15));
      EntityValidator.callCalendar = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
      EntityValidator.callCount = (EntityValidator.callCalendar + 65) % 128;
      return accepted;
    }
    // A non-null id is answered by the delegate, and its result is returned as is.
    accepted = delegate.isFlagSet(obj);
    int count = EntityValidator.callCount;
    int masked = count & 0x53;
    int combined = -(-(count ^ 0x53 | masked));
    EntityValidator.callCalendar = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
    EntityValidator.callCount = (EntityValidator.callCalendar + 65) % 128;
    return accepted;
  }

}
