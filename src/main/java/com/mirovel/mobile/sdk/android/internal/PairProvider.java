/*
 * Supplies a PairResult built from the values of two providers, and offers static factories that
 * build either a PairProvider or a PairResult. The factories and buildResult route construction
 * through dispatch, which combines key integers and TickSource values through M_2 and then calls
 * buildPair or createResult. Along the way the shared static fields guard and seed are stepped
 * against each other, each new value being the other plus a constant, reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class PairProvider implements Provider {

  private final Provider firstProvider;
  private final Provider secondProvider;
  /**
   * Both fields are shared by every instance and every call; each update reduces modulo 128, so
   * the values stay between -127 and 127.
   */
  private static int guard = 1;
  private static int seed = 0;

  public PairProvider(Provider p1, Provider p2) {
    this.firstProvider = p1;
    this.secondProvider = p2;
  }

  public static int cachedId = 0;
  public static int callCount = 0;

  private static final int ID_REFRESH_INTERVAL = 8399439;

  /**
   * Post-increment means the first call sees counter 0 and draws a fresh IntMixer value; the next
   * 8399438 calls return that cached value until the counter reaches the interval again.
   */
  public static int getCachedId() {
    int counter = callCount++;
    if (counter % ID_REFRESH_INTERVAL != 0) {  // Refresh the cached value only once per interval of calls
      return cachedId;
    }
    return cachedId = IntMixer.next();
  }

  public static PairProvider of(Provider p1, Provider p2) {
    Object[] params = {p1, p2};
    int pairSeed = TickSource.next();
    // The cast throws ClassCastException if dispatch takes its createResult branch for these
    // arguments.
    return (PairProvider) dispatch(TickSource.next(), 2073986906, -2073986906, params, TickSource.next(), pairSeed, TickSource.next());
  }

  @Override
  public Object get() {
    int current = guard;
    int flipped = current ^ 0x71;
    int carried = -(-((current & 0x71) << 1));
    // The bit expression equals flipped plus carried, which is guard plus 0x71: from the initial
    // guard of 1 it yields (1 + 113) % 128 = 114.
    seed = (((flipped | carried) << 1) - (carried ^ flipped)) % 128;
    PairResult pair = buildResult();
    int currentSeed = seed;
    int combined = currentSeed | 0x2f;
    int shifted = combined << 1;
    int negated = -(~(currentSeed & 0x2f) & combined);
    // This works out to seed plus 0x2f, because (a & b) + (a | b) is a + b, so a seed of 114 gives
    // guard (114 + 47) % 128 = 33.
    guard = ((shifted & negated) + (negated | shifted)) % 128;
    return pair;
  }

  private static Object buildPair(Object[] params) {
    Provider first = (Provider) params[0];
    Provider second = (Provider) params[1];
    PairProvider pairProvider = new PairProvider(first, second);
    int current = seed;
    int flipped = current ^ 9;
    int carried = (current & 9 | flipped) << 1;
    int negated = -flipped;
    int mixed = ((carried | negated) << 1) - (carried ^ negated);
    // mixed reduces to seed plus 9, so a seed of 114 sets guard to 123.
    guard = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
    return pairProvider;
  }

  public PairResult buildResult() {
    int current = guard;
    int low = current & 0x75;
    int mixedBits = current ^ 0x75 | low;
    // The sum of low and mixedBits equals guard plus 0x75, because mixedBits is guard | 0x75 and
    // (a & b) + (a | b) is a + b.
    seed = ((low ^ mixedBits) + ((mixedBits & low) << 1)) % 128;
    // Both providers are queried on every call, first then second; a value of another type throws
    // ClassCastException at its cast.
    Object[] params = {(PgpKeyRingParser) firstProvider.get(), (RandomGenerator) secondProvider.get()};
    int linkSeed = TickSource.next();
    PairResult result = (PairResult) dispatch(TickSource.next(), -1862014186, 1862014187, params, TickSource.next(), linkSeed, TickSource.next());
    int next = seed + 104;
    // ~next + 2 * next is next minus 1, so guard becomes seed plus 103.
    guard = (~next + (next << 1)) % 128;
    return result;
  }

  private static Object createResult(Object[] params) {
    PgpKeyRingParser firstResult = (PgpKeyRingParser) params[0];
    RandomGenerator secondResult = (RandomGenerator) params[1];
    PairResult result = new PairResult(firstResult, secondResult);
    int next = guard + 39;
    // seed is stepped to guard plus 39 before the result is returned.
    seed = next % 128;
    if (next % 2 != 0) {
      int unused = 66 / 0;
    }
    return result;
  }

  public static PairResult create(PgpKeyRingParser firstResult, RandomGenerator secondResult) {
    Object[] params = {firstResult, secondResult};
    int linkSeed = TickSource.next();
    // Passes the same constant keys as buildResult, so the two differ only in where the two values
    // come from.
    return (PairResult) dispatch(TickSource.next(), -1862014186, 1862014187, params, TickSource.next(), linkSeed, TickSource.next());
  }

  // The mixed key arguments decide whether a provider or a result is built from the params
  public static Object dispatch(int first, int second, int third, Object[] args, int fourth, int fifth, int sixth) {
    // These masks keep the bits of third and fifth that second lacks; they feed a weighted sum
    // whose M_2.g result is compared with 1, and any value other than 1 selects buildPair.
    int thirdOnly = ~(~third | second);
    int fifthOnly = ~(~fifth | second);
    int eitherOnly = thirdOnly | fifthOnly;
    int crossTerm = fifthOnly | (~(~second | third) | thirdOnly);
    int mixed = M_2.t(sixth, 2073254503, -1814252664 * fourth + (second + third + first));
    if (M_2.g(mixed, 255066112,
        sixth * 1804971285 + (fourth * -390511720 + (first * -1919121629
        + (crossTerm * 594 + (thirdOnly * -594 + (eitherOnly * -594 + (third * -1919121035 + (second * -1919122223 + 1408767311))))))),
        379846656,
        -1053032448 * mixed + (-1368915968 * sixth + (-1631584256 * fourth + (-1386741760 * first + (-1162804602 * crossTerm
        + (1162804602 * thirdOnly + (eitherOnly * 1162804602 + (1745420935 * third + (-223937157 * second + 1943797760))))))))) != 1) {
      return buildPair(args);
    }
    return createResult(args);
  }

}
