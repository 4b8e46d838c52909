/*
 * Builds a DeviceRequestHandler from four injected Dagger providers. Both the provider itself
 * (create) and each handler (newSdkComponents) are made through dispatch. dispatch packs nothing
 * itself: callers pass the four inputs in an Object array and dispatch routes them to
 * createProvider or createHandler based on what M_2.g returns for the given keys. The two static
 * guard fields are shared by all instances and recomputed from each other around these calls.
 * getStartUptime separately caches the process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkComponentProvider3 implements Provider {

  /**
   * Last process start uptime read by getStartUptime, stored as int; startUptimeCalls counts calls
   * to decide when to read it again.
   */
  public static int cachedStartUptime;
  public static int startUptimeCalls;
  /**
   * Shared by every instance; each method derives one guard field from the other, and most writes
   * store a remainder of 128.
   */
  private static int guardState = 0;
  private static int guardCounter = 1;
  private final Provider storage;
  private final Provider network;
  private final Provider crypto;
  private final Provider session;

  public SdkComponentProvider3(final Provider storage,
      final Provider network,
      final Provider crypto,
      final Provider session) {
    this.storage = storage;
    this.network = network;
    this.crypto = crypto;
    this.session = session;
  }

  public static SdkComponentProvider3 create(final Provider storage, final Provider network, final Provider crypto, final Provider session) {
    // Order matters, because createProvider reads the entries back by index as storage, network,
    // crypto, session.
    Object[] args = {storage, network, crypto, session};
    int mask = TickSource.current();
    // The result is cast to SdkComponentProvider3, so these keys must lead dispatch to
    // createProvider; a handler here would raise ClassCastException.
    return (SdkComponentProvider3) dispatch(TickSource.current(), 1936400436, TickSource.current(), mask, TickSource.current(), args, -1936400435);
  }

  // Picks which object to build from the obfuscated key arithmetic.
  public static Object dispatch(int base, int selector, int factor, int mask, int offset, Object[] args, int check) {
    // Three bitwise terms are built from selector, check and mask, then folded with base, factor
    // and offset into the M_2 calls that choose the branch, so callers must pass their key pairs
    // unchanged.
    int notSelector = ~selector;
    int notCheck = ~check;
    int term1 = ~(notCheck | mask) | notSelector;
    int notMask = ~mask;
    int term2 = ~(notCheck | notMask | selector);
    int term3 = ~(mask | notSelector) | notCheck | ~(notMask | selector);
    int mixed = M_2.t(offset, -1284996642, 325770565 * factor + (selector + check + base));
    if (M_2.g(mixed, -1931083776,
        offset * -291900814 + (factor * -1223611789 + (base * -1991010217
        + (term3 * 906 + (term2 * -906 + (term1 * -906 + (check * -1991009311 + (selector * -1991011123 + 595473426))))))),
        -1558839296,
        1116340224 * mixed + (-145752064 * offset + (-667418624 * factor + (-287834112 * base + (-1076876666 * term3
        + (1076876666 * term2 + (term1 * 1076876666 + (-1364710777 * check + (789042555 * selector - 1205338112))))))))) != 1) {
      // Any result other than 1 builds a handler, so args must then hold resolved dependencies
      // rather than providers.
      return createHandler(args);
    }
    return createProvider(args);
  }

  private static Object createHandler(Object[] args) {
    // A different array order fails here with ClassCastException.
    ObservableRequester authConfig = (ObservableRequester) args[0];
    ConfigRepository configRepository = (ConfigRepository) args[1];
    SessionUserManager sessionUserManager = (SessionUserManager) args[2];
    DeregistrationErrorMapper deregistrationErrorMapper = (DeregistrationErrorMapper) args[3];
    DeviceRequestHandler handler = new DeviceRequestHandler(authConfig, configRepository, sessionUserManager, deregistrationErrorMapper);
    int counter = guardCounter;
    int low = counter & 0x3f;
    int high = -(-(counter ^ 0x3f | low));
    int next = (low ^ high) + ((high & low) << 1);
    guardState = next % 128;
    if (next % 2 != 0) {
      int unused = 43 / 0;
    }
    return handler;
  }

  @Override
  public Object get() {
    int counter = guardCounter;
    int low = counter & 0x25;
    int high = -(-(counter ^ 0x25 | low));
    guardState = ((low & high) + (high | low)) % 128;
    // Delegates to newSdkComponents, so each get dispatches for a fresh handler instead of reusing
    // one.
    DeviceRequestHandler handler = newSdkComponents();
    int state = guardState;
    int next = ((state | 0x41) << 1) - (state ^ 0x41);
    guardCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return handler;
  }

  /**
   * Calls get on all four providers in field order on every call and passes the values to dispatch
   * with the handler keys; nothing is cached here.
   */
  public DeviceRequestHandler newSdkComponents() {
    int counter = guardCounter;
    int low = counter & 0x67;
    guardState = (((counter | 0x67) & ~low) + (low << 1)) % 128;
    // Field names do not match what they supply: storage yields the ObservableRequester, network the
    // ConfigRepository, crypto the SessionUserManager, session the DeregistrationErrorMapper.
    Object[] args = {(ObservableRequester) this.storage.get(), (ConfigRepository) this.network.get(),
        (SessionUserManager) this.crypto.get(), (DeregistrationErrorMapper) this.session.get()};
    int key = TickSource.current();
    DeviceRequestHandler result = (DeviceRequestHandler) dispatch(TickSource.current(), -1434682098, TickSource.current(), key, TickSource.current(), args,
        1434682098);
    int next = guardCounter;
    guardState = M_2.f((next | 0x52) << 1, next ^ 0x52, 1, 128);
    return result;
  }

  /**
   * Uses the same handler keys as the instance method, for callers that already hold resolved
   * dependencies.
   */
  public static DeviceRequestHandler newSdkComponents(final ObservableRequester storage, final ConfigRepository network,
      final SessionUserManager crypto, final DeregistrationErrorMapper session) {
    Object[] args = {storage, network, crypto, session};
    int key = TickSource.current();
    return (DeviceRequestHandler) dispatch(TickSource.current(), -1434682098, TickSource.current(), key, TickSource.current(), args, 1434682098);
  }

  private static Object createProvider(Object[] args) {
    Provider storage = (Provider) args[0];
    Provider network = (Provider) args[1];
    Provider crypto = (Provider) args[2];
    Provider session = (Provider) args[3];
    // Only stores the providers; none of them is resolved until get is called.
    SdkComponentProvider3 provider = new SdkComponentProvider3(storage, network, crypto, session);
    int next = -2 - ~(guardState + 78);
    guardCounter = next % 128;
    if (next % 2 == 0) {
      int unused = 87 / 0;
    }
    return provider;
  }

  /**
   * The real value is read on the first call and on every 5249433rd after it: calls 0 and 5249433
   * read it, while calls 1 to 5249432 return the cached value.
   */
  public static int getStartUptime() {
    int calls = startUptimeCalls;
    int slot = calls % 5249433;
    startUptimeCalls = calls + 1;
    if (slot != 0) {
      return cachedStartUptime;
    }
    // getStartUptimeMillis returns a long in milliseconds, and the int cast keeps only its low 32
    // bits.
    return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
  }
}
