/*
 * Supplies ObservableRequester instances built from the SettingsProvider that credentialsProvider
 * returns. get goes through createSession, which wraps that single value in an Object[] and sends
 * it to the static dispatch. Depending on whether M_2.g returns 1, dispatch either wraps a
 * provider in a new SessionFactory2 or, through newSession, builds an ObservableRequester. wrap
 * and create lead to those two outcomes, and every path rewrites the static stateIndex and
 * nextState.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider producing an ObservableRequester from the SettingsProvider supplied by
 * credentialsProvider.
 */
public final class SessionFactory2 implements Provider {

  private final Provider credentialsProvider;

  private static int stateIndex;
  private static int nextState = 1;

  public static int callCount;
  public static int cachedFreeMemory;

  public SessionFactory2(final Provider authFlowFactoryGetProvider) {
    credentialsProvider = authFlowFactoryGetProvider;
  }

  public static SessionFactory2 wrap(final Provider provider) {
    final Object[] params = new Object[] { provider };

    final int maxMem = ErrorToSingleMapper.getPriority7();
    final int freeMem = TickSource.queryFreeMemory();
    final int processId = DeviceInfo.getThreadId();

    // Positional: dispatch receives freeMem as seed, nextPriority() as salt, processId as nonce
    // and maxMem as tag; these selectors sum to 1, while create's sum to 0.
    return (SessionFactory2) dispatch(998940142, freeMem, TickSource.nextPriority(), -998940141, processId, params, maxMem);
  }

  public static ObservableRequester create(final SettingsProvider requestEncryptionProvider) {
    final Object[] params = new Object[] {requestEncryptionProvider};

    final int maxMem = ErrorToSingleMapper.getPriority7();
    final int tid = TickSource.computeCachedValue();
    final int freeMem = TickSource.queryFreeMemory();
    final int pid = CachedUidTask.getCachedUid();

    return (ObservableRequester) dispatch(-174151621, tid, pid, 174151621, freeMem, params, maxMem);
  }

  @Override
  public Object get() {
    // low + high, with high equal to state | 0x4D, gives nextState + 77; from nextState 1 that is
    // 78, even, so createSession runs once and the second half follows.
    int state = nextState;
    int low = state & 0x4D;
    int high = -(-(state ^ 0x4D | low));
    final int innerState = (low ^ high) + ((high & low) << 1);
    stateIndex = innerState % 128;

    if (innerState % 2 != 0) {
      createSession();
      throw null;
    }
    final ObservableRequester session = createSession();
    // Reads stateIndex as createSession left it; sum is next + 64 and ~sum + 2*sum is sum - 1, so
    // result is stateIndex + 63. From nextState 1, newSession sets 22 and createSession then sets
    // 46, giving 109, odd, so session is returned.
    int next = stateIndex;
    int sum = (next ^ 0x40) + ((next & 0x40) << 1);
    int result = ~sum + (sum << 1);
    nextState = result % 128;
    if (result % 2 == 0) {
      int trap = 48 / 0;
    }
    return session;
  }

  // The selector pair decides whether a factory or a requester is built from args.
  public static Object dispatch(int selectorLow, int seed, int salt, int selectorHigh, int nonce, Object[] args, int tag) {
    int notHigh = ~selectorHigh;
    int notTag = ~tag;
    int lowOnly = ~(~selectorLow | selectorHigh);
    int firstMask = ~(notHigh | notTag) | lowOnly | ~(selectorHigh | tag);
    int secondMask = ~(tag | selectorLow) | ~(notHigh | selectorLow);
    int thirdMask = notTag | lowOnly;
    int mixed = M_2.t(salt, 2090109681, 793188503 * nonce + (selectorLow + selectorHigh + seed));
    if (M_2.g(mixed, 1214709760,
        salt * -2047638435 + (nonce * -1551828341 + (seed * 1389926445
        + (thirdMask * 573 + (secondMask * -1146 + (firstMask * 573 + (selectorHigh * 1389927018 + (selectorLow * 1389925299 - 652765764))))))),
        445972480,
        -1956446208 * mixed + (1166540800 * salt + (1186463744 * nonce + (-838336512 * seed + (-838022063 * thirdMask
        + (1676044126 * secondMask + (firstMask * -838022063 + (-1676358574 * selectorHigh + (837707615 * selectorLow + 1286602752))))))))) != 1) {
      // Any result other than 1 builds a requester, so args[0] must then be an
      // SettingsProvider.
      return newSession(args);
    }

    final Provider credentialsProvider = (Provider) args[0];
    final SessionFactory2 requestSignerFactory = new SessionFactory2(credentialsProvider);
    // stateIndex becomes (nextState + 69) % 128, for example 70 from nextState 1.
    stateIndex = (nextState + 69) % 128;
    return requestSignerFactory;
  }

  private static Object newSession(final Object[] params) {
    final SettingsProvider requestEncryptionProvider = (SettingsProvider) params[0];
    final ObservableRequester requestSigner = new ObservableRequester(requestEncryptionProvider);

    int nextIndex = nextState;
    // rest is nextIndex ^ 0x15 and carry is twice nextIndex & 0x15, so result is nextIndex + 21;
    // from 1 that is 22, even, so requestSigner is returned.
    int low = nextIndex & 0x15;
    int rest = (nextIndex | 0x15) & ~low;
    int carry = -(-(low << 1));
    int result = ((rest | carry) << 1) - (rest ^ carry);
    stateIndex = result % 128;
    if (result % 2 != 0) {
      throw null;
    }
    return requestSigner;
  }

  public ObservableRequester createSession() {
    int currentState = nextState;
    // Reduces to (nextState + 71) % 128 before the provider is read.
    int low = currentState & 0x47;
    int high = currentState ^ 0x47 | low;
    stateIndex = (((low | high) << 1) - (high ^ low)) % 128;
    final Object[] params = new Object[] { (SettingsProvider) credentialsProvider.get() };

    final int maxMem = ErrorToSingleMapper.getPriority7();
    final int tid = TickSource.computeCachedValue();
    final int freeMem = TickSource.queryFreeMemory();

    ObservableRequester requestHandler = (ObservableRequester) dispatch(-174151621, tid, CachedUidTask.getCachedUid(), 174151621, freeMem, params, maxMem);
    int state = nextState;
    // Reduces to nextState + 45; 46 from nextState 1, even, so requestHandler is returned.
    int masked = state & 0x2D;
    int combined = state ^ 0x2D | masked;
    int result = ((masked | combined) << 1) - (combined ^ masked);
    stateIndex = result % 128;
    if (result % 2 != 0) {
      throw null;
    }
    return requestHandler;
  }

  public static int cachedFreeMemory() {
    int count = callCount;
    int freeMem;
    callCount++;
    // Count 0 and each multiple of 7484105 sample Runtime.freeMemory, narrowed from long bytes to
    // int; all other calls reuse the cache.
    if (count % 7484105 != 0) {
      freeMem = cachedFreeMemory;
    } else {
      freeMem = (int) Runtime.getRuntime().freeMemory();
      cachedFreeMemory = freeMem;
    }
    return freeMem;
  }
}
