/*
 * Second stage of AuthenticatorRegistrationManager.checkIfUserExists. A true name lookup becomes
 * owner.checkRegistered for the stored profile, and a false one becomes D_2.i(Boolean.FALSE)
 * without any registration query.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class RegistrationStateMapper<T, R> implements Function {

  private AuthenticatorRegistrationManager owner;
  private ProfileId entity;

  public RegistrationStateMapper(final AuthenticatorRegistrationManager owner, final ProfileId entity) {
    this.owner = owner;
    this.entity = entity;
  }

  @Override
  public Object apply(final Object o) {
    // Unboxing a null element throws NullPointerException.
    return toRegistrationState((boolean) o);
  }

  public final H_2 toRegistrationState(final boolean userExist) {
    D_2 result;

    if (userExist) {
      result = owner.checkRegistered(entity);
    } else {
      result = D_2.i(Boolean.FALSE);
    }

    return result;
  }
}
