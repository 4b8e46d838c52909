/*
 * Action that, when run, removes the entry for one ProfileId from a ContentStore through
 * ContentStore.removeEntryOf. It also keeps a static cache of the value returned by i_2.d().
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

class ProfileTask implements io.reactivex.rxjava3.functions.Action {

  private final ContentStore dc;
  private final ProfileId validationException;

  public ProfileTask(ContentStore contentStore, ProfileId validationException) {
    dc = contentStore;
    this.validationException = validationException;
  }

  public static int callCount;
  public static int cachedId;

  /**
   * Calls i_2.d() on the first call and whenever callCount is a multiple of 7364617; every other
   * call returns cachedId.
   */
  public static int getCachedId() {
    int i2 = callCount;
    int i3 = i2 % 7364617;
    callCount = i2 + 1;
    if (i3 != 0)
      return cachedId;
    int d = i_2.d();
    cachedId = d;
    return d;
  }

  @Override
  public void run() {
    // Passes dc and validationException to ContentStore.removeEntryOf.
    ContentStore.removeEntryOf(dc, validationException);
  }
}
