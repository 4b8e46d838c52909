/*
 * Supplies PreferenceStore2 sessions built from four injected providers, and also creates
 * instances of itself. newSession, get (through buildSession) and newInstance each pack four
 * arguments into an Object array and pass it to dispatch with fixed integer keys and runtime
 * values. dispatch combines the keys through the M_2 helpers and hands the array to createInstance
 * or createSession, which cast the four slots back to typed arguments. The static counters
 * stateIndex and stateIndex2 are rewritten modulo 128 around these calls and are shared by every
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

import j5.i_2;

public final class ClientFactory4 implements Provider {

  /**
   * Counts opaqueValue calls. Its remainder modulo 7332210 decides when cachedValue is refreshed,
   * so calls 0, 7332210 and so on refresh it.
   */
  public static int callCount;

  /**
   * Value returned by opaqueValue between refreshes. It is set from i_2.d() on the very first
   * call, because count 0 gives remainder 0.
   */
  public static int cachedValue;

  /**
   * The four providers are read in this order in buildSession. Their results fill args[0..3],
   * which createSession casts to PreferencesLoader, RandomGenerator, TextCodec and ErrorMapper14.
   */
  private final Provider configProvider;

  private final Provider keyStoreProvider;

  private final Provider clockProvider;

  private final Provider settingsProvider;

  /**
   * Static counters kept in 0..127 for non-negative inputs. Each method writes one of them from
   * the other plus a constant.
   */
  private static int stateIndex = 1;

  private static int stateIndex2 = 0;

  public ClientFactory4(Provider configProvider, Provider keyStoreProvider, Provider clockProvider,
      Provider settingsProvider) {
    this.configProvider = configProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PreferenceStore2 newSession(PreferencesLoader loader, RandomGenerator requestData, TextCodec decoder,
      ErrorMapper14 errorMapper) {
    // The slot order must match the casts in createSession, because dispatch passes the array
    // through unchanged.
    Object[] args = {loader, requestData, decoder, errorMapper};
    int seed = DispatchSeed.value();
    return (PreferenceStore2) dispatch(95115524, DispatchSalt.value(), -95115523, TickSource.opaqueValue(),
        seed, SdkException.getPid(), args);
  }

  @Override
  public Object get() {
    int current = stateIndex2;
    // The bit steps amount to stateIndex2 + 95, since 2*(c|k) - (c^k) equals c + k. For example,
    // stateIndex2 0 gives next 95, so stateIndex becomes 95.
    int mixed = current ^ 0x5f;
    int doubled = (current & 0x5f | mixed) << 1;
    int negated = -mixed;
    int next = ((doubled | negated) << 1) - (doubled ^ negated);
    stateIndex = next % 128;
    int parity = next % 2;
    // The returned session comes from buildSession. The arithmetic around it only touches the
    // counters.
    PreferenceStore2 result = buildSession();
    if (parity == 0) {
      int trap = 63 / 0;
    }
    return result;
  }

  public PreferenceStore2 buildSession() {
    stateIndex = (stateIndex2 + 19) % 128;
    // Each call invokes get() on all four providers again, so every session is built from whatever
    // they return at that moment.
    Object[] args = {this.configProvider.get(), this.keyStoreProvider.get(), this.clockProvider.get(), this.settingsProvider.get()};
    int seed = DispatchSeed.value();
    // Uses the same keys as newSession, so both paths reach the same creator for equal runtime
    // values.
    PreferenceStore2 session = (PreferenceStore2) dispatch(95115524, DispatchSalt.value(), -95115523,
        TickSource.opaqueValue(), seed, SdkException.getPid(), args);
    int current = stateIndex;
    // (c^0x63) + ((c&0x63)<<1) equals c + 99. For example, stateIndex 19 gives 118, which is
    // stored in stateIndex2.
    int next = (current ^ 0x63) + ((current & 0x63) << 1);
    stateIndex2 = next % 128;
    if (next % 2 != 0) {
      int trap = 85 / 0;
    }
    return session;
  }

  public static ClientFactory4 newInstance(Provider configProvider, Provider keyStoreProvider,
      Provider clockProvider,
      Provider settingsProvider) {
    Object[] args = {configProvider, keyStoreProvider, clockProvider, settingsProvider};
    int shift = TickSource.opaqueValue();
    // Uses different key constants from the session paths. The array holds providers, which is
    // what createInstance casts.
    ClientFactory4 instance = (ClientFactory4) dispatch(-1653987586, TickSource.opaqueValue(), 1653987586,
        DispatchTag.value(), shift, TickSource.opaqueValue(), args);
    return instance;
  }

  private static Object createInstance(Object[] args) {
    Provider configProvider = (Provider) args[0];
    Provider keyStoreProvider = (Provider) args[1];
    Provider clockProvider = (Provider) args[2];
    Provider settingsProvider = (Provider) args[3];
    ClientFactory4 instance = new ClientFactory4(configProvider, keyStoreProvider, clockProvider, settingsProvider);
    // Counter is stateIndex2 + 89. For example, 0 gives stateIndex 89.
    int counter = stateIndex2 + 89;
    stateIndex = counter % 128;
    if (counter % 2 == 0) {
      int trap = 6 / 0;
    }
    return instance;
  }

  // Chooses between building the factory and building the session from the mixed keys.
  public static Object dispatch(int key0, int key1, int key2, int key3, int key4, int key5, Object[] args) {
    // termA, termB and termC are bitwise mixes of key0, key2 and key4. Together with the blended
    // value, they feed the M_2.g check. A result of 1 selects createSession, and any other result
    // selects createInstance.
    int notKey0 = ~key0;
    int notKey2 = ~key2;
    int termA = ~(notKey0 | notKey2 | key4);
    int notKey4 = ~key4;
    int termB = ~(notKey0 | notKey4) | ~(notKey2 | key0 | key4);
    int termC = ~(key4 | notKey0) | ~(notKey4 | notKey2);
    int blended = M_2.t(key5, 533247121, -1255669517 * key3 + (key0 + key2 + key1));
    if (M_2.g(blended, 138215424,
        key5 * 656595923 + (key3 * -1196579527 + (key1 * -122328029
        + (termC * 272 + (termB * 272 + (termA * 272 + (key2 * -122328301 + (key0 * -122328301 - 2132886715))))))),
        -833028096,
        1344208896 * blended + (-1057882112 * key5 + (760610816 * key3 + (-2100166656 * key1 + (-204618832 * termC
        + (termB * -204618832 + (termA * -204618832 + (-1895547823 * key2 + (key0 * -1895547823 - 858849280))))))))) != 1) {
      // The chosen creator casts every slot. An array built for the other creator fails with
      // ClassCastException.
      return createInstance(args);
    }
    return createSession(args);
  }

  private static Object createSession(Object[] args) {
    // A slot of the wrong type throws ClassCastException before the session is constructed.
    PreferencesLoader loader = (PreferencesLoader) args[0];
    RandomGenerator requestData = (RandomGenerator) args[1];
    TextCodec decoder = (TextCodec) args[2];
    ErrorMapper14 errorMapper = (ErrorMapper14) args[3];

    PreferenceStore2 session = new PreferenceStore2(loader, requestData, decoder, errorMapper);

    int current = stateIndex2;
    int low = current & 0x7d;
    // -(-x) is x, so mixed is c|0x7d and next equals c + 125. For example, stateIndex2 3 gives
    // 128, so stateIndex becomes 0.
    int mixed = -(-(current ^ 0x7d | low));
    int next = ((low | mixed) << 1) - (mixed ^ low);
    stateIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }

    return session;
  }

  /**
   * Returns the cached value and refreshes it from i_2.d() only when the call count is a multiple
   * of 7332210.
   */
  public static int opaqueValue() {
    int count = callCount;
    int remainder = count % 7332210;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedValue;
    }
    return cachedValue = i_2.d();
  }

}
