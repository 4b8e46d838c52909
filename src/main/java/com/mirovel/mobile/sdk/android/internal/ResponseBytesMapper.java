/*
 * RxJava Function that takes a byte array emitted upstream and passes it, with the captured
 * SecureChannelCrypto, to SecureChannelCrypto.sendData, returning that call's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ResponseBytesMapper implements Function {
  private final SecureChannelCrypto sessionHandler;

  public ResponseBytesMapper(final SecureChannelCrypto sessionHandler) {
    this.sessionHandler = sessionHandler;
  }

  @Override
  public Object apply(final Object bytes) {
    return SecureChannelCrypto.sendData(sessionHandler, (byte[]) bytes);
  }
}
