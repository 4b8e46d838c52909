/*
 * Implements G_2 by handing each emitter given to subscribe to CipherKeyWrapper.notifyCallback,
 * together with the stored client, profile id and handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import r4.E_2;
import r4.G_2;

class SubscribeEmitter implements G_2 {

  public static int callCount;
  public static int cachedSample;
  private final ProfileId entity;
  private final HexByteString handler;
  private final CipherKeyWrapper client;

  public SubscribeEmitter(CipherKeyWrapper client, ProfileId entity, HexByteString handler) {
    this.client = client;
    this.entity = entity;
    this.handler = handler;
  }

  /**
   * Stores the int returned by i_2.e(1735998818) and recomputes it only on call 0 and on every
   * 6788017th call.
   */
  public static int getSample() {
    int c = callCount++;
    if (c % 6788017 != 0) {
      return cachedSample;
    }
    cachedSample = i_2.e(1735998818);
    return cachedSample;
  }

  @Override
  public void subscribe(E_2 emitter) {
    CipherKeyWrapper.notifyCallback(client, entity, handler, emitter);
  }
}
