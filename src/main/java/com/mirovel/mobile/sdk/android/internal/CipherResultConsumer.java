package com.mirovel.mobile.sdk.android.internal;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer of the prepared signing cipher: it hands the cipher on to
 * FingerprintAuthenticator.accessAuthenticateWithCipher, which starts the fingerprint authentication
 * with it.
 */
final class CipherResultConsumer<T> implements Consumer {
  private final FingerprintAuthenticator owner;
  private final SigningTransaction transaction;
  private final v3.f_2 consumer;
  private final ActionHandler.Callback callback;

  public CipherResultConsumer(FingerprintAuthenticator owner, SigningTransaction transaction, v3.f_2 consumer,
                              ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.consumer = consumer;
    this.callback = callback;
  }

  @Override
  public void accept(Object cipher) {
    FingerprintAuthenticator.accessAuthenticateWithCipher(owner, transaction, (Cipher) cipher, consumer, callback);
  }
}
