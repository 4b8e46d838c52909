/*
 * An Action whose run clears the keys of the EncryptedKeyStore passed to the constructor, through
 * the static EncryptedKeyStore.clearKeys.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;
import lombok.AllArgsConstructor;

@AllArgsConstructor
class ShutdownTask implements Action
{

  public static int counter;
  public static int cachedPriority;

  private final EncryptedKeyStore owner;

  @Override
  public void run()
  {
    EncryptedKeyStore.clearKeys(owner);
  }

  // Returns the cached thread priority, refreshing it once every 7925675 calls.
  public static int getThreadPriority() {
    if (counter++ % 7925675 == 0) {
      // This reads the priority of whichever thread makes the refreshing call, so other threads
      // later get that same value.
      cachedPriority = Thread.currentThread().getPriority();
    }

    return cachedPriority;
  }
}
