package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import y3.ErrorStrings;

/**
 * Maps a registered authenticator to its id, the value AuthenticatorManager compares with a
 * method's id.
 */
final class AuthenticatorIdMapper implements Function {
  public static final AuthenticatorIdMapper INSTANCE = new AuthenticatorIdMapper();

  @Override
  public Object apply(Object authenticator) {
    return ((ErrorStrings) authenticator).getId();
  }
}
