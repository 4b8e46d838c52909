/*
 * Builds the ServiceComponentProvider and SdkRequestHandler objects through one static router,
 * createComponent, which passes its int arguments to M_2.g: a result other than 1 sends the
 * ten-slot array to buildTask, otherwise the array is read as ten Providers. The static factory of
 * packs suppliers, newTask packs ready dependencies, and resolveTask packs the values returned by
 * the stored suppliers. Array positions 0 to 9 must follow the same order in every path. Each path
 * rewrites the shared static ints dispatchState and lastState, adding a constant and reducing
 * modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

/**
 * Holds ten Provider values and resolves them through get() into a new SdkRequestHandler on every call.
 * No handler is cached.
 */
public final class ServiceComponentProvider implements Provider {

  // Mixes the arguments to choose between building a request handler and building a provider.
  public static Object createComponent(int eventId, int windowId, Object[] args, int apiLevel, int in, int size, int hash) {
      // The three masks combine windowId, hash and apiLevel bit by bit; firstMask sets a bit where
      // windowId and apiLevel share it, where hash and apiLevel share it, or where none of the
      // three has it.
      int notWindow = ~windowId;
      int notApi = ~apiLevel;
      int windowAndApi = ~(notWindow | notApi);
      int notHash = ~hash;
      int hashAndApi = ~(notHash | notApi);
      int firstMask = windowAndApi | hashAndApi | ~(windowId | hash | apiLevel);
      int notBoth = notWindow | notHash;
      int secondMask = ~notBoth | windowAndApi | hashAndApi;
      int thirdMask = ~(hash | apiLevel) | (~(notBoth | notApi) | ~(windowId | apiLevel));
      // mixed is used twice below, once directly and once multiplied by 1109590016.
      int mixed = M_2.t(size, -427515960, -298151579 * in + (windowId + hash + eventId));
      if (M_2.g(mixed, -1288372224,
              -1519508360 * size + (1812671363 * in + (eventId * -2003554617
              + (thirdMask * 423 + (secondMask * 846 + (firstMask * -423 + (hash * -2003555040 + (windowId * -2003555040 - 1632655964))))))),
              -1796407296,
              1109590016 * mixed + (423624704 * size + (-16252928 * in + (1449656320 * eventId + (1881159201 * thirdMask
              + (-532648894 * secondMask + (-1881159201 * firstMask + (-431502880 * hash + (windowId * -431502880 + 875560960))))))))) != 1) {
        return buildTask(args);
      }
      // This branch needs at least ten elements that are Providers; a shorter array throws
      // ArrayIndexOutOfBoundsException, and any other element type throws ClassCastException.
      Provider first = (Provider) args[0];
      Provider second = (Provider) args[1];
      Provider third = (Provider) args[2];
      Provider fourth = (Provider) args[3];
      Provider fifth = (Provider) args[4];
      Provider sixth = (Provider) args[5];
      Provider seventh = (Provider) args[6];
      Provider eighth = (Provider) args[7];
      Provider ninth = (Provider) args[8];
      Provider tenth = (Provider) args[9];
      ServiceComponentProvider provider = new ServiceComponentProvider(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
      int state = dispatchState;
      int shared = state & 0x79;
      // This works out to dispatchState + 0x79; from 1 it gives 122.
      lastState = (shared + (state ^ 0x79 | shared)) % 128;
      return provider;

    }

    /**
     * The ten suppliers are kept in the order that resolveTask reads them, so the first feeds slot
     * 0, AuthFlowController, and the tenth feeds slot 9, ConfigRepository.
     */
    private final Provider firstSupplier;

    private final Provider secondSupplier;

    private final Provider thirdSupplier;

    private final Provider fourthSupplier;

    private final Provider fifthSupplier;

    private final Provider sixthSupplier;

    private final Provider seventhSupplier;

    private final Provider eighthSupplier;

    private final Provider ninthSupplier;

    private final Provider tenthSupplier;


  /**
   * Every slot is cast before the handler is built, so one wrongly typed element throws
   * ClassCastException and no handler is created.
   */
  private static Object buildTask(Object[] args) {
      // These index positions must match the arrays built in newTask and resolveTask: 0 is
      // AuthFlowController and 9 is ConfigRepository.
      SdkRequestHandler sdkRequestHandler = new SdkRequestHandler((AuthFlowController) args[0],
      (CryptoProvider)args[1],
      (EcKeyStoreManager)args[2],
      (ApiConfig)args[3],
      (AppTokenFactory)args[4],
      (RequestEncoder)args[5],
      (ResourceLookup) args[6],
      (StorageSelector)args[7],
      (SessionManager)args[8],
      (ConfigRepository)args[9]);
      int state = dispatchState;
      int shared = state & 0x57;
      // Double negation leaves state | 0x57 unchanged, so next works out to state + 0x57; for
      // example, 0 gives 87.
      int merged = -(-(state ^ 0x57 | shared));
      int next = (shared ^ merged) + ((merged & shared) << 1);
      lastState = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return sdkRequestHandler;
  }

  /**
   * The suppliers are stored without checks; a null supplier only fails later, when resolveTask
   * calls get on it.
   */
  public ServiceComponentProvider(Provider firstSupplier,
                                  Provider secondSupplier,
                                  Provider thirdSupplier,
                                  Provider fourthSupplier,
                                  Provider fifthSupplier,
                                  Provider sixthSupplier,
                                  Provider seventhSupplier,
                                  Provider eighthSupplier,
                                  Provider ninthSupplier,
                                  Provider tenthSupplier) {
    this.firstSupplier = firstSupplier;
    this.secondSupplier = secondSupplier;
    this.thirdSupplier = thirdSupplier;
    this.fourthSupplier = fourthSupplier;
    this.fifthSupplier = fifthSupplier;
    this.sixthSupplier = sixthSupplier;
    this.seventhSupplier = seventhSupplier;
    this.eighthSupplier = eighthSupplier;
    this.ninthSupplier = ninthSupplier;
    this.tenthSupplier = tenthSupplier;
  }

  public static ServiceComponentProvider of(Provider firstSupplier, Provider secondSupplier, Provider thirdSupplier, Provider fourthSupplier, Provider fifthSupplier, Provider sixthSupplier, Provider seventhSupplier, Provider eighthSupplier, Provider ninthSupplier, Provider tenthSupplier){
    // The order of the array fixes the order in which createComponent reads the Providers back
    // out.
    Object[] dispatchParam = {firstSupplier, secondSupplier, thirdSupplier, fourthSupplier, fifthSupplier, sixthSupplier, seventhSupplier, eighthSupplier, ninthSupplier, tenthSupplier};
    int probe = ProbeCache.read();
    // The windowId and hash constants sum to 1, and the cast expects the Provider branch; if the
    // router builds a handler instead, the cast throws ClassCastException.
    return (ServiceComponentProvider) createComponent(TickSource.currentGauge(), -1174026113, dispatchParam, probe, TickSource.currentMeter(), TickSource.currentLevel(), 1174026114);
  }

  public static SdkRequestHandler newTask(AuthFlowController authFlowController, CryptoProvider cryptoProvider, EcKeyStoreManager ecKeyStoreManager, ApiConfig apiConfig, AppTokenFactory appTokenFactory, RequestEncoder requestEncoder, ResourceLookup resourceLookup, StorageSelector storageSelector, SessionManager sessionManager, ConfigRepository reactiveTokenManager) {
    // Slot order must match buildTask's casts; reactiveTokenManager goes in slot 9 and must be a
    // ConfigRepository.
    Object[] dispatchParam = {authFlowController, cryptoProvider, ecKeyStoreManager, apiConfig, appTokenFactory, requestEncoder, resourceLookup, storageSelector, sessionManager, reactiveTokenManager};
    int cachedTime = TickSource.getCachedTime();
    // The windowId and hash constants are negations of each other, and the result is cast to
    // SdkRequestHandler, so the buildTask branch is expected.
    return (SdkRequestHandler) createComponent(SessionFactory.getElapsedCpuTime(), 1005474852, dispatchParam, cachedTime, SeedSource.readCpuTime(), SecretWriteTask.currentStartUptime(), -1005474852);
  }

  @Override
  public Object get() {
    int state = dispatchState;
    int shared = state & 7;
    int merged = -(-(state | 7));
    // This works out to state + 7; from the initial 1 it gives 8.
    int next = (shared ^ merged) + ((merged & shared) << 1);
    lastState = next % 128;
    int parity = next % 2;
    // resolveTask reads the lastState that was just written above.
    SdkRequestHandler sdkRequestHandler = resolveTask();
    if (parity != 0) {
      int crash = 26 / 0;
    }
    int current = dispatchState;
    int both = current & 0x55;
    int either = (current | 0x55) & ~both;
    int doubled = -(-(both << 1));
    // either is current ^ 0x55 and doubled is the carry bits, so result works out to current +
    // 0x55; for example, 1 gives 86.
    int result = ((either | doubled) << 1) - (either ^ doubled);
    lastState = result % 128;
    if (result % 2 != 0) {
      throw null;
    }
    return sdkRequestHandler;
  }

  public SdkRequestHandler resolveTask() {
    int state = lastState;
    int shared = state & 0x13;
    int merged = state | 0x13;
    // This works out to lastState + 0x13; for example, 0 gives 19.
    dispatchState = ((shared & merged) + (merged | shared)) % 128;
    // Each supplier's get runs exactly once per call, from first to tenth, so any side effects
    // happen in that order; a value of the wrong type throws ClassCastException before
    // createComponent is reached.
    Object[] dispatchParam = new Object[]{
            (AuthFlowController) this.firstSupplier.get(),
            (CryptoProvider) this.secondSupplier.get(),
            (EcKeyStoreManager) this.thirdSupplier.get(),
            (ApiConfig) this.fourthSupplier.get(),
            (AppTokenFactory) this.fifthSupplier.get(),
            (RequestEncoder) this.sixthSupplier.get(),
            (ResourceLookup) this.seventhSupplier.get(),
            (StorageSelector) this.eighthSupplier.get(),
            (SessionManager) this.ninthSupplier.get(),
            (ConfigRepository) this.tenthSupplier.get()

    };
    int cachedTime = TickSource.getCachedTime();
    // These are the same constants that newTask passes, so both paths make the same routing choice
    // when given the same time inputs.
    SdkRequestHandler sdkRequestHandler = (SdkRequestHandler) createComponent(SessionFactory.getElapsedCpuTime(), 1005474852, dispatchParam, cachedTime, SeedSource.readCpuTime(), SecretWriteTask.currentStartUptime(), -1005474852);
    int current = dispatchState;
    // This works out to dispatchState + 0x61; for example, 1 gives 98.
    lastState = ((current & 0x61) + (current | 0x61)) % 128;
    return sdkRequestHandler;
  }

    public static int cpuPriority;

    public static int priorityCalls;

    private static int dispatchState = 1;
    private static int lastState;

    // Refreshes the cached value only once every 9545543 calls.
    public static int getCpuPriority() {
        // The first call (count 0) reads the thread's priority; after that, only every 9545543rd
        // call rereads it, and every other call returns the cached value, which belongs to
        // whichever thread last refreshed it.
        int count = priorityCalls++;
        if (count % 9545543 != 0){
            return cpuPriority;
        } else {
            return cpuPriority = Thread.currentThread().getPriority();
        }
    }
}
