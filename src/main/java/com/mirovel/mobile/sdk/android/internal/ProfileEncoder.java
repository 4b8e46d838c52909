/*
 * An RxJava Function chained in case 2 of CipherKeyWrapper.dispatch. apply casts its input to
 * byte[] and hands it to encodeToFlow. That method fetches the wrapper's Result through
 * CipherKeyWrapper.dispatch with getResult's constants, then sends the Result, the profile and the
 * bytes to Result.dispatch and returns the r4.b_2 it gets back.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ProfileEncoder<T, R> implements Function {

  // Opaque state mixed on every call.
  private static int delegate;
  private static int flowSeed = 1;
  private CipherKeyWrapper parentHolder;
  private ProfileId profileId;

  public ProfileEncoder(CipherKeyWrapper cipherKeyWrapper, ProfileId profileId) {
    parentHolder = cipherKeyWrapper;
    this.profileId = profileId;
  }

  @Override
  public Object apply(Object o) {
    int i2 = flowSeed + 119;
    delegate = i2 % 128;
    int i1 = i2 % 2;
    byte[] bytes = (byte[]) o;
    if (i1 != 0) {
      f_2 encodeToFlow = encodeToFlow(bytes);
      int i3 = 92 / 0;
      return encodeToFlow;
    }
    return encodeToFlow(bytes);
  }

  public final f_2 encodeToFlow(byte[] bytes) {
    int seed = flowSeed;
    // The value from i_2.B is stored only in delegate and does not reach the returned result.
    delegate = i_2.B(seed ^ 0x66, (seed & 0x66) << 1, 1, 128);
    Object[] objArr = new Object[3];
    Object[] wrapperArgs = {parentHolder};
    int i1 = InstanceProvider4.getCachedId();
    int phase = TickSource.sample();
    objArr[0] = (Result) CipherKeyWrapper.dispatch(-1348978720, i1, 1348978724, TickSource.sample(), phase, TickSource.sample(), wrapperArgs);
    objArr[1] = profileId;
    // objArr holds the Result, profile and bytes in the order Result.dispatch reads them.
    objArr[2] = bytes;
    int i2 = TickSource.sample();
    int i3 = TickSource.sample();
    int i4 = TickSource.sample();
    b_2 apply = (b_2) Result.dispatch(RequestProvider5.elapsedCpuTime(), -282687814, i3, 282687816, i4, i2, objArr);
    delegate = (flowSeed + 55) % 128;
    return apply;
  }
}
