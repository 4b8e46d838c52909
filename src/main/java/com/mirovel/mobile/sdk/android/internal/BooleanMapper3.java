/*
 * Maps a Boolean, named as whether the device is registered, to what
 * SessionUserManager.resolveUserStateFor returns for the stored SessionUserManager and ProfileId;
 * a non-Boolean input throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
class BooleanMapper3 implements Function
{

  public static int cachedStartUptime;
  public static int counter;

  private final SessionUserManager client;
  private final ProfileId config;

  // Returns the cached process start uptime, refreshing it once every 7047791 calls.
  public static int getStartUptime() {
    if (counter++ % 7047791 == 0) {
      // The long millisecond value is cast to int, which keeps only its low 32 bits.
      cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    return cachedStartUptime;
  }

  @Override
  public Object apply(final Object isDeviceRegistered)
  {
    return SessionUserManager.resolveUserStateFor(client, config, (Boolean) isDeviceRegistered);
  }
}
