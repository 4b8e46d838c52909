/*
 * Supplies AuthTokenStore objects as a dagger Provider and also exposes a shared ClientProvider6.
 * get() calls createInstance, which makes the same invoke call as newAuthTokenStore: a fixed
 * opcode pair plus runtime readings that vary per call. getInstance uses a different pair. invoke
 * folds every argument through M_2 into a switch selector that chooses between the holder's
 * instance and a new AuthTokenStore. Each path rewrites the static marker and seed from one
 * another, reducing them % 128, while getMaxMemory is a separate cached reading of the heap limit.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientProvider6 implements Provider {

  private static int marker = 0;
  private static int seed = 1;
  public static int callCount;
  public static int cachedMaxMemory;

  // Refreshes the cached value only once every 6593447 calls.
  public static int getMaxMemory() {
    int count = callCount;
    // Worked example: the first call sees callCount 0, so remainder is 0 and the heap limit is
    // read. Counts 1 through 6593446 return the cache, and count 6593447 reads it again.
    int remainder = count % 6593447;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedMaxMemory;
    }
    // Runtime.maxMemory returns a long, and the int cast keeps only its low 32 bits, so limits
    // above Integer.MAX_VALUE bytes wrap around.
    return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }

  public static AuthTokenStore newAuthTokenStore() {
    Object[] args = new Object[]{};
    int tid = TickSource.value();
    int pidSeed = TickSource.value();
    // Only the opcode pair is fixed; the first, second, fifth and sixth arguments are runtime
    // readings taken on each call.
    return (AuthTokenStore) invoke(TokenMatcher.getProcessUid(), TickSource.getActiveThreadCount(),
        1669786709, -1669786709, pidSeed, tid, args);
  }

  public static ClientProvider6 getInstance() {
    Object[] args = new Object[]{};
    int sampled = TickSource.sample();
    int processUid = TokenMatcher.getProcessUid();
    // The result is cast to ClientProvider6, so a selector that leads to the AuthTokenStore branch
    // would fail this cast with ClassCastException.
    return (ClientProvider6) invoke(TickSource.sample(), TickSource.sample(),
        -734176638, 734176639, processUid, sampled, args);
  }

  // Decodes the operation from the opcode pair: 1 returns the shared instance, anything else a new store.
  public static Object invoke(int noise, int jitter, int opcode, int opcodeMask,
      int entropy, int drift, Object[] args) {
    // By De Morgan, ~(~a | b) equals a & ~b, so opcodeOnly holds the bits set in opcode but clear
    // in opcodeMask. The later terms combine such masked bits with drift in the same way.
    int notOpcode = ~opcode;
    int opcodeOnly = ~(notOpcode | opcodeMask);
    int opcodeDriftTerm = ~(notOpcode | drift) | opcodeOnly;
    int notMask = ~opcodeMask;
    int maskOnly = ~(notMask | opcode);
    int mixedTerm = opcodeOnly | maskOnly | ~(notMask | drift);
    int driftTerm = ~(~drift | notMask) | opcodeOnly | maskOnly;
    // hashed depends on noise, jitter and the sum opcode + opcodeMask + entropy. It is then
    // weighted into the selector together with every derived term.
    int hashed = M_2.t(jitter, 1794320298, -369695973 * noise + (opcode + opcodeMask + entropy));
    switch (M_2.g(hashed, -1691287552,
        jitter * -1296121642 + (noise * -1328892763 + (entropy * 1872134975
            + (driftTerm * 699 + (mixedTerm * -1398 + (opcodeDriftTerm * 2097
            + (opcodeMask * 1872135674 + (opcode * 1872133577 - 2052485254))))))),
        -1729036288,
        -175177728 * hashed + (-410517504 * jitter + (217841664 * noise + (-88866816 * entropy
            + (865627525 * driftTerm + (-1731255050 * mixedTerm + (-1698084721 * opcodeDriftTerm
            + (776760710 * opcodeMask + (-1820121865 * opcode + 1478230016))))))))) ) {
      case 1:
        return instance(args);
      default:
        AuthTokenStore store = new AuthTokenStore();
        int current = seed;
        // Because (current & 0x13 | flipped) is current | 0x13 and the last line adds doubled and
        // negated, marker becomes (seed + 19) % 128; with seed 1 that is 20.
        int flipped = current ^ 0x13;
        int doubled = (current & 0x13 | flipped) << 1;
        int negated = -flipped;
        marker = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
        return store;
    }
  }

  private static Object instance(Object[] args) {
    int current = seed;
    // 2(x | m) - (x ^ m) equals x + m, so next is seed + 95; with seed 1 next is 96 and parity is
    // 0.
    int next = ((current ^ 0x5f | current & 0x5f) << 1) - (~current & 0x5f | current & ~0x5f);
    marker = next % 128;
    int parity = next % 2;
    // Reading InstanceHolder.instance runs the holder's static initializer on first use, so the
    // JVM creates the shared object lazily and once per class loader.
    ClientProvider6 provider = InstanceHolder.instance;
    if (parity != 0) {
      throw null;
    }
    return provider;
  }

  @Override
  public Object get() {
    System.identityHashCode(this);
    System.identityHashCode(this);
    AuthTokenStore store = createInstance();
    int current = marker;
    // seed is derived from the marker that createInstance just set, so the two counters advance in
    // turn on each get call.
    seed = M_2.f((current | 0x2a) << 1, current ^ 0x2a, 1, 128);
    return store;
  }

  public AuthTokenStore createInstance() {
    int current = marker;
    // (x & m) + (x | m) equals x + m, so next is marker + 49. From marker 0 that is 49, which is
    // odd, so the else branch runs and seed becomes 49.
    int next = (current & 0x31) + (current | 0x31);
    seed = next % 128;
    AuthTokenStore store;
    // Both branches make the same invoke call, with the same opcode pair as newAuthTokenStore.
    if (next % 2 == 0) {
      Object[] args = new Object[]{};
      int tid = TickSource.value();
      int pidSeed = TickSource.value();
      store = (AuthTokenStore) invoke(TokenMatcher.getProcessUid(), TickSource.getActiveThreadCount(),
          1669786709, -1669786709, pidSeed, tid, args);
      int unused = 14 / 0;
    } else {
      Object[] args = new Object[]{};
      int tid = TickSource.value();
      int pidSeed = TickSource.value();
      store = (AuthTokenStore) invoke(TokenMatcher.getProcessUid(), TickSource.getActiveThreadCount(),
          1669786709, -1669786709, pidSeed, tid, args);
    }

    int after = seed;
    // doubled is 2(after | 0x15) and negated is -(after ^ 0x15), so sum is after + 21. Continuing
    // from seed 49 this gives 70.
    int doubled = (after ^ 0x15 | after & 0x15) << 1;
    int negated = -(~after & 0x15 | after & ~0x15);
    int sum = (doubled & negated) + (negated | doubled);
    marker = sum % 128;
    if (sum % 2 != 0) {
      int unused = 14 / 0;
    }

    return store;
  }

  /**
   * The holder's own marker and seed are separate from the outer class's fields of the same names.
   */
  public static final class InstanceHolder {

    private static int marker = 0;
    private static int seed = 1;
    static final ClientProvider6 instance = new ClientProvider6();

    static {
      int current = seed;
      marker = M_2.f((current ^ 0x51 | current & 0x51) << 1, ~-(~current & 0x51 | current & ~0x51), 1, 128);
    }
  }
}
