/*
 * Holds a Result and a FingerprintKeyCipher and builds key operations around them: getting a
 * Cipher for a profile, encrypting a SecretKey's encoded bytes into RequestParams, building
 * reactive chains that load key bytes or device time on the b_2.a() scheduler, and forwarding key
 * bytes to the key cipher with an emitter. Most entry methods pack their operands into an Object
 * array and call the static dispatch, whose integer arguments come from TickSource and similar
 * clock sources. The static flowState and flowSeed fields are shared by all instances and are
 * rewritten on nearly every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;
import F4.i_2;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import q4.b_2;

import r4.D_2;
import r4.E_2;

public final class CipherKeyWrapper {

  /**
   * Used only by getPid: cachedPid is the last value read from android.os.Process.myPid() and
   * pidCount counts calls.
   */
  public static int cachedPid;
  public static int pidCount;
  // Opaque state mixed on every call.
  private static int flowState;
  private static int flowSeed = 1;
  /**
   * Passed to Result.dispatch by createWrappedKey and runForProfile, and returned as is by
   * readResult.
   */
  private final Result result;
  /**
   * Supplies the profile's Cipher in case 3 and does the cryptKey call in forwardToKeyCipher.
   */
  private final FingerprintKeyCipher keyCipher;

  public CipherKeyWrapper(Result result, FingerprintKeyCipher keyCipher) {
    this.result = result;
    this.keyCipher = keyCipher;
  }

  /**
   * Sends the wrapper's result and the profile to Result.dispatch, casts the returned value to D_2
   * and chains j with a KeyUnwrapMapper built from the wrapper and the cipher, so each emitted
   * value passes through KeyUnwrapMapper.apply.
   */
  private static Object createWrappedKey(Object[] args) {
    Object[] resultArgs = new Object[2];
    CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
    ProfileId profileId = (ProfileId) args[1];
    Cipher cipher = (Cipher) args[2];
    resultArgs[0] = wrapper.result;
    resultArgs[1] = profileId;
    // These samples and the CPU-time seed feed only the integer arguments of Result.dispatch,
    // while resultArgs carries the operands.
    int tick = TickSource.sample();
    int seed = SeedSource.readCpuTime();
    int pulse = TickSource.sample();
    g_2 mapped = ((D_2) Result.dispatch(TickSource.sample(), 925093663, seed, -925093663, pulse, tick, resultArgs))
        .j(new KeyUnwrapMapper<>(wrapper, cipher));
    int i2 = flowSeed + 45;
    CipherKeyWrapper.flowState = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return mapped;
  }

  /**
   * Returns the wrapper's result field. The flowState writes around it do not change the returned
   * value.
   */
  private static Object readResult(Object[] args) {
    CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
    int seed = CipherKeyWrapper.flowSeed;
    flowState = (((seed | 0x17) << 1) - (seed ^ 0x17)) % 128;
    Result result = wrapper.result;
    int i = seed + 109;
    flowState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return result;
  }

  // Selects the operation from the mixed integer arguments; args carries the operands.
  public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
    // i8, i9 and i10 are bitwise mixes of i, i1 and i2 that enter the selector with equal
    // coefficients (282 in one sum, -1010133554 in the other).
    int i6 = ~i2;
    int i7 = ~i;
    int i8 = ~(i6 | i7);
    int i9 = ~(i6 | i1) | i8;
    int i10 = ~(~i1 | i6 | i) | ~(i7 | i2);
    // All products are int arithmetic and wrap on overflow modulo 2^32, so the case reached is
    // simply whatever M_2.g returns for these wrapped sums.
    int t = M_2.t(i5, -608630064, 531708263 * i3 + (i2 + i + i4));
    switch (M_2.g(t, -865337344,
        i5 * 2062148848 + (i3 * -166744051 + (i4 * -1679524245
        + (i10 * 282 + (i9 * 282 + (i8 * 282 + (i * -1679524527 + (i2 * -1679524527 - 150938974))))))),
        -1617166336,
        -1471938560 * t + (-419430400 * i5 + (-45088768 * i3 + (-1238368256 * i4 + (-1010133554 * i10
        + (i9 * -1010133554 + (i8 * -1010133554 + (-228234701 * i + (i2 * -228234701 + 730857472)))))))))) {
      // Case 1 wraps a KeyBytesTask for the profile and params in d_2 with 0 and applies
      // q(b_2.a()) to the result. args must hold the wrapper, a ProfileId and RequestParams.
      case 1:
        {
          CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
          ProfileId profileId = (ProfileId) args[1];
          RequestParams params = (RequestParams) args[2];
          KeyBytesTask task = new KeyBytesTask(wrapper, profileId, params);
          i_2 single = new d_2(task, 0).q(b_2.a());
          int seed = CipherKeyWrapper.flowSeed;
          int i11 = (seed & 0x66) + (seed | 0x66);
          CipherKeyWrapper.flowState = (~i11 + (i11 << 1)) % 128;
          return single;
        }
      // Case 2 re-enters dispatch with the same constants that loadKeyBytes uses, then chains h
      // with a ProfileEncoder, so the bytes from that source go to encodeToFlow for the same
      // profile.
      case 2:
        {
          Object[] loadArgs = new Object[3];
          CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
          loadArgs[0] = wrapper;
          ProfileId profileId = (ProfileId) args[1];
          loadArgs[1] = profileId;
          loadArgs[2] = (RequestParams) args[2];
          int i11 = TickSource.sample();
          int i12 = TickSource.sample();
          r4.b_2 completable = ((D_2) dispatch(2085523130, i11, -2085523129, TickSource.sample(), i12, TickSource.sample(), loadArgs))
              .h(new ProfileEncoder<>(wrapper, profileId));
          CipherKeyWrapper.flowState = (-2 - ~(CipherKeyWrapper.flowSeed + 2)) % 128;
          return completable;
        }
      // Case 3 asks keyCipher for the profile's Cipher. The flowSeed writes before and after that
      // call do not change the returned cipher.
      case 3:
        {
          CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
          ProfileId profileId = (ProfileId) args[1];
          CipherKeyWrapper.flowSeed = (CipherKeyWrapper.flowState + 87) % 128;
          Cipher cipher = wrapper.keyCipher.getCipher(profileId);
          int state = CipherKeyWrapper.flowState;
          int i11 = state & ~0x67 | ~state & 0x67;
          int i12 = -(-((state & 0x67) << 1));
          CipherKeyWrapper.flowSeed = (((i11 | i12) << 1) - (i12 ^ i11)) % 128;
          return cipher;
        }
      case 4:
        return readResult(args);
      // Case 5 re-enters dispatch with the constants that wrapWithCipher uses, passing the
      // wrapper, cipher and key, and returns the RequestParams from that call.
      case 5:
        {
          Object[] wrapArgs = {(CipherKeyWrapper) args[0], (Cipher) args[1], (SecretKey) args[2]};
          int seed = CipherKeyWrapper.flowSeed;
          CipherKeyWrapper.flowState = ((seed ^ 0x19) + ((seed & 0x19) << 1)) % 128;
          int noise = TickSource.sample();
          int i11 = TickSource.sample();
          RequestParams params = (RequestParams) dispatch(-1496187131, noise, 1496187137, TickSource.sample(), i11, TickSource.sample(),
              wrapArgs);
          int seed1 = CipherKeyWrapper.flowSeed;
          int i12 = seed1 & ~0x1d | ~seed1 & 0x1d;
          int i13 = -(-((seed1 & 0x1d) << 1));
          CipherKeyWrapper.flowState = ((i12 & i13) + (i13 | i12)) % 128;
          return params;
        }
      case 6:
        return encryptSecretKey(args);
      // Case 7 matches case 1, but it uses a DeviceTimeTask without params and passes 2 to d_2.
      case 7:
        {
          CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
          ProfileId profileId = (ProfileId) args[1];
          DeviceTimeTask task = new DeviceTimeTask(wrapper, profileId);
          i_2 single = new d_2(task, 2).q(b_2.a());
          int state = CipherKeyWrapper.flowState;
          int i11 = state & 0x11;
          int i12 = -(-(state ^ 0x11 | i11));
          CipherKeyWrapper.flowSeed = (((i11 | i12) << 1) - (i12 ^ i11)) % 128;
          return single;
        }
      case 8:
        return createWrappedKey(args);
      // Any selector outside 1 to 8 lands here, and forwardToKeyCipher reads four args, so a
      // shorter array fails with ArrayIndexOutOfBoundsException.
      default:
        return forwardToKeyCipher(args);
    }
  }

  /**
   * Runs doFinal on the key's encoded bytes, so the cipher must already be initialised, or Cipher
   * throws IllegalStateException. Checked exceptions from doFinal, such as BadPaddingException,
   * reach the caller unchanged through sneakyThrow.
   */
  private static Object encryptSecretKey(Object[] args) {
    try {
      CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
      byte[] bytes = ((Cipher) args[1]).doFinal(((SecretKey) args[2]).getEncoded());
      RequestParams params = new RequestParams(bytes);
      int seed = flowSeed;
      int i = seed & 0x63;
      int i1 = (seed ^ 0x63 | i) << 1;
      int i2 = -((seed | 0x63) & ~i);
      int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
      flowState = i3 % 128;
      if (i3 % 2 != 0) {
        int i4 = 81 / 0;
      }
      return params;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sends the result field and the profile to Result.dispatch and casts what comes back to r4.b_2.
   */
  public r4.b_2 runForProfile(ProfileId profileId) {
    int state = CipherKeyWrapper.flowState;
    CipherKeyWrapper.flowSeed = ((state ^ 0x49) + ((state & 0x49) << 1)) % 128;
    Object[] args = {result, profileId};
    int pulse = TickSource.sample();
    int epoch = TickSource.sample();
    int request = RequestProvider5.elapsedCpuTime();
    r4.b_2 completable = (r4.b_2) Result.dispatch(TickSource.sample(), 1082672315, epoch, -1082672314, request, pulse, args);
    int seed = CipherKeyWrapper.flowSeed;
    int i2 = seed & 5;
    int i3 = -(-(seed ^ 5 | i2));
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    CipherKeyWrapper.flowState = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return completable;
  }

  // Refreshes the cached process id once every 7769694 calls.
  public static int getPid() {
    int i = pidCount;
    int i1 = i % 7769694;
    pidCount = i + 1;
    if (i1 != 0) {
      return cachedPid;
    }
    return cachedPid = android.os.Process.myPid();
  }

  /**
   * Hands the profile and params to keyCipher.cryptKey with a KeyIndexProvider wrapping the
   * emitter, so output goes through the emitter and this method returns null.
   */
  private static Object forwardToKeyCipher(Object[] args) {
    CipherKeyWrapper wrapper = (CipherKeyWrapper) args[0];
    ProfileId profileId = (ProfileId) args[1];
    RequestParams params = (RequestParams) args[2];
    E_2 emitter = (E_2) args[3];
    wrapper.keyCipher.cryptKey(profileId, params, new KeyIndexProvider(emitter));
    int state = CipherKeyWrapper.flowState;
    int i = (state & 0x60) + (state | 0x60) - 1;
    flowSeed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return null;
  }

  /**
   * args holds the wrapper, cipher and key in that order. The clock readings only shape the
   * selector.
   */
  public static final RequestParams wrapSecretKey(CipherKeyWrapper wrapper, Cipher cipher, SecretKey key) {
    Object[] args = {wrapper, cipher, key};
    int i = ElapsedClock3.getElapsedRealtime();
    int i1 = InstanceProvider4.getCachedId();
    return (RequestParams) dispatch(-942969066, i, 942969071, ElapsedStartCache.getStartTime(), i1, StartUptimeSource.nextStartUptime(), args);
  }

  /**
   * Uses the same constants as the inner call in case 2.
   */
  private final D_2<byte[]> loadKeyBytes(ProfileId profileId, RequestParams params) {
    Object[] args = {this, profileId, params};
    int i = TickSource.sample();
    int i1 = TickSource.sample();
    return (D_2) dispatch(2085523130, i, -2085523129, TickSource.sample(), i1, TickSource.sample(), args);
  }

  /**
   * lookupCipher passes identical constants and arguments, so both reach the same case.
   */
  public static Cipher getCipher(CipherKeyWrapper wrapper, ProfileId profileId) {
    Object[] args = {wrapper, profileId};
    int i = TickSource.sample();
    int i1 = TickSource.sample();
    return (Cipher) dispatch(1221335619, i, -1221335616, TickSource.sample(), i1, InstanceProvider4.getCachedId(), args);
  }

  public final D_2<RequestParams> wrapKey(ProfileId profileId, Cipher cipher) {
    Object[] args = {this, profileId, cipher};
    int phase = TickSource.sample();
    int beat = TickSource.sample();
    return (D_2) dispatch(-428424381, phase, 428424389, StartUptimeSource.nextStartUptime(), beat, TickSource.sample(), args);
  }

  public static final Result getResult(CipherKeyWrapper wrapper) {
    Object[] args = {wrapper};
    int i = InstanceProvider4.getCachedId();
    int phase = TickSource.sample();
    return (Result) dispatch(-1348978720, i, 1348978724, TickSource.sample(), phase, TickSource.sample(), args);
  }

  public final D_2<Cipher> loadCipher(ProfileId profileId) {
    Object[] args = {this, profileId};
    int i = TickSource.sample();
    int i1 = TickSource.sample();
    return (D_2) dispatch(1483927986, i, -1483927979, ElapsedStartCache.getStartTime(), i1, TickSource.sample(), args);
  }

  /**
   * emitKeyBytes is its public twin with identical constants and arguments.
   */
  private static final void forwardKeyBytes(CipherKeyWrapper wrapper, ProfileId profileId, RequestParams params, E_2 emitter) {
    Object[] args = {wrapper, profileId, params, emitter};
    int noise = TickSource.sample();
    int i = InstanceProvider4.getCachedId();
    dispatch(634296400, noise, -634296400, TickSource.sample(), i, TickSource.sample(), args);
  }

  public static void emitKeyBytes(CipherKeyWrapper wrapper, ProfileId profileId, RequestParams params, E_2 emitter) {
    Object[] args = {wrapper, profileId, params, emitter};
    int noise = TickSource.sample();
    int i = InstanceProvider4.getCachedId();
    dispatch(634296400, noise, -634296400, TickSource.sample(), i, TickSource.sample(), args);
  }

  private static final Cipher lookupCipher(CipherKeyWrapper wrapper, ProfileId profileId) {
    Object[] args = {wrapper, profileId};
    int i = TickSource.sample();
    int i1 = TickSource.sample();
    return (Cipher) dispatch(1221335619, i, -1221335616, TickSource.sample(), i1, InstanceProvider4.getCachedId(), args);
  }

  /**
   * args holds this, the profile and the params, and the result is cast to r4.b_2.
   */
  public final r4.b_2 saveKey(ProfileId profileId, RequestParams params) {
    Object[] args = {this, profileId, params};
    int gate = TickSource.sample();
    int i = TickSource.sample();
    return (r4.b_2) dispatch(944535495, gate, -944535493, TickSource.sample(), i, TickSource.sample(), args);
  }

  private final RequestParams wrapWithCipher(Cipher cipher, SecretKey key) {
    Object[] args = {this, cipher, key};
    int noise = TickSource.sample();
    int i = TickSource.sample();
    return (RequestParams) dispatch(-1496187131, noise, 1496187137, TickSource.sample(), i, TickSource.sample(), args);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
