/*
 * Maps an access-token String to what AuthRequestHandler4.fetchRecordStatic returns for the stored
 * AuthRequestHandler4 and ProfileId; apply casts its input, so a non-String throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
class ProfileMapper2 implements Function
{

  public static int cachedUid;
  public static int counter;

  private final AuthRequestHandler4 client;
  private final ProfileId config;

  // Returns the cached uid, refreshing it once every 9203109 calls.
  public static int getUid() {
    if (counter++ % 9203109 == 0) {
      cachedUid = android.os.Process.myUid();
    }

    return cachedUid;
  }

  @Override
  public Object apply(final Object accessToken)
  {
    return AuthRequestHandler4.fetchRecordStatic(client, config, (String) accessToken);
  }
}
