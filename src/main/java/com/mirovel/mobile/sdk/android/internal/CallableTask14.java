/*
 * Defers a call to CredentialDecoder.decodeCredentials so it can run as a Callable, such as on an
 * executor. The decoder and the two encoded strings are captured when the task is built and are
 * used only when call runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask14 implements Callable {

  private final CredentialDecoder credentialDecoder;
  private final String encodingClientSecret;
  private final String encodingClientId;

  public CallableTask14(final CredentialDecoder credentialDecoder, final String encodingClientSecret, final String encodingClientId) {
    this.credentialDecoder = credentialDecoder;
    this.encodingClientSecret = encodingClientSecret;
    this.encodingClientId = encodingClientId;
  }

  @Override
  public Object call() {
    // The secret is passed before the client id, the same order the constructor takes them in.
    return CredentialDecoder.decodeCredentials(credentialDecoder, encodingClientSecret, encodingClientId);
  }
}
