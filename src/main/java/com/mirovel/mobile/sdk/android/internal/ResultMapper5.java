/*
 * Rx Function that turns a PublicKeyHolder into RequestData by passing it, together with the
 * stored ProfileId and RsaKeyPair, to ErrorHandler3.createSession.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper5 implements Function {
  public static int callCounter = 0;
  public static int startUptime;
  private final ProfileId entity;
  private final RsaKeyPair         handler;

  public ResultMapper5(final ProfileId entity, final RsaKeyPair handler) {
    this.entity = entity;
    this.handler = handler;
  }

  // Re-reads the process start uptime once every 8070992 calls, otherwise returns the cached value.
  public static int getStartUptime() {
    // The first call and every 8070992nd call after it read the platform uptime, and the long is
    // truncated to int.
    if (callCounter++ % 8070992 != 0) {
      return startUptime;
    }
    int currentStartUptime = (int) android.os.Process.getStartUptimeMillis();
    int localStartUptime = currentStartUptime;
    startUptime = currentStartUptime;

    return localStartUptime;
  }

  @Override
  public Object apply(final Object data) {
    // An input that is not a PublicKeyHolder fails this cast with ClassCastException.
    RequestData result = ErrorHandler3.createSession(entity, handler, (PublicKeyHolder) data);

    return result;
  }
}
