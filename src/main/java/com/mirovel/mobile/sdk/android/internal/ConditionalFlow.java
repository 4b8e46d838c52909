/*
 * Holds the five collaborators of a conditional step and reaches every one of them through the
 * static dispatch, which picks a branch from a selector computed over all seven arguments. The
 * default branch makes two nested dispatches: one with conditionalCompletable's pair, which builds
 * the flag-driven completable, and one with result's pair. It then chains the two through d.
 * ConditionMapper and BranchSelector call back into the same dispatch for the condition source and
 * the true or false action. Each branch also advances the static phase and counter, reduced mod
 * 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.k_2;
import r4.r_2;

public final class ConditionalFlow {
  public static int memoryReadCount;
  public static int cachedMemory;
  private static int phase = 1;
  private static int counter;
  private final SdkRequestHandler falseBranchAction;
  private final TokenStore resultSource;
  private final AuthFlowHandler trueBranchAction;
  private final ConfigRepository flagSource;
  private final MobileAuthDenyRequest conditionSource;

  public ConditionalFlow(SdkRequestHandler falseBranchAction, TokenStore resultSource, AuthFlowHandler trueBranchAction, ConfigRepository flagSource, MobileAuthDenyRequest conditionSource) {
    this.falseBranchAction = falseBranchAction;
    this.resultSource = resultSource;
    this.trueBranchAction = trueBranchAction;
    this.flagSource = flagSource;
    this.conditionSource = conditionSource;
  }

  // Picks one of the accessors below from a selector derived from all arguments.
  public static Object dispatch(int key, Object[] args, int first, int second, int third, int fourth, int fifth) {
    // The masks combine first, third and fourth bitwise. thirdOnly is third & fourth & ~first.
    // neitherMask is fourth & ~first. mixedMask is thirdOnly plus first & fourth & ~third.
    // combinedMask is first & (~third | ~fourth), or-ed with thirdOnly.
    int notFirst = ~first;
    int notFourth = ~fourth;
    int thirdOnly = ~(~third | notFourth | first);
    int mixedMask = ~(notFirst | notFourth | third) | thirdOnly;
    int neitherMask = ~(notFourth | first);
    int combinedMask = ~(third | notFirst) | ~(notFirst | fourth) | thirdOnly;
    int hashed = M_2.t(key, 1101416392, 1787548100 * fifth + (first + fourth + second));
    // selector comes from M_2.t and M_2.g over every argument, including the TickSource and
    // ValueCache values the callers pass. In the callers' constant pairs, first + fourth is 1 for
    // conditionSourceOf, 2 for conditionalCompletable, 3 for trueBranchActionOf, 4 for result, 5
    // for falseBranchActionOf and 0 for execute.
    int selector = M_2.g(hashed, -2028863488,
        key * 749768216 + (fifth * 2052861356 + (second * -930661477
        + (combinedMask * 757 + (neitherMask * -757 + (mixedMask * -757 + (fourth * -930660720 + (first * -930662234 + 656878810))))))),
        -1850081280,
        324403200 * hashed + (-46137344 * key + (-778043392 * fifth + (250085376 * second + (311495855 * combinedMask
        + (-311495855 * neitherMask + (mixedMask * -311495855 + (561581232 * fourth + (-61410478 * first - 623378432)))))))));
    // Branch 1 returns the condition source, 2 builds the flag-driven completable, 3 returns the
    // true-branch action, 4 the executed result and 5 the false-branch action. Any other selector
    // takes the default branch.
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          if (selector != 4) {
            if (selector != 5) {
              Object[] resultArgs = new Object[1];
              Object[] completableArgs = new Object[1];
              // args[0] must be a ConditionalFlow, or the cast throws ClassCastException. An empty
              // args array throws ArrayIndexOutOfBoundsException.
              ConditionalFlow flow = (ConditionalFlow) (completableArgs[0] = (ConditionalFlow) args[0]);
              int current = phase;
              int doubled = (current | 0x3d) << 1;
              int negated = -(current ^ 0x3d);
              counter = ((doubled & negated) + (negated | doubled)) % 128;
              resultArgs[0] = flow;
              int seedThird = ValueCache.nextValue();
              int seedSecond = TickSource.value();
              int seedFifth = ValueCache.nextValue();
              // The nested calls reuse conditionalCompletable's pair and then result's pair. d
              // chains that completable with the r_2 from the second call.
              b_2 completable = (b_2) dispatch(TickSource.value(), completableArgs, -1927293170, seedSecond, seedThird, 1927293172, seedFifth);
              int resultThird = TickSource.value();
              int resultSecond = TickSource.value();
              int resultFifth = TickSource.value();
              D4.b_2 chained = completable.d((r_2) dispatch(TickSource.value(), resultArgs, 1465634085, resultSecond, resultThird, -1465634081, resultFifth));
              int state = counter;
              int shared = state & 0x17;
              int merged = state ^ 0x17 | shared;
              phase = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
              return chained;
            }
            ConditionalFlow flow = (ConditionalFlow) args[0];
            int current = phase;
            counter = (current + 37) % 128;
            SdkRequestHandler falseBranchAction = flow.falseBranchAction;
            counter = M_2.f(current ^ 0x43, ~((current & 0x43) << 1), 1, 128);
            return falseBranchAction;
          }
          return readResult(args);
        }
        return readTrueBranch(args);
      }
      ConditionalFlow flow = (ConditionalFlow) args[0];
      // Flags from flagSource pass through f with ConditionalFlow$TrueFilter. c_2 then joins them
      // with a ConditionMapper for this flow, taking 6 as its third argument.
      k_2 flags = flow.flagSource.flags().f(ConditionalFlow$TrueFilter.INSTANCE);
      ConditionalFlow$ConditionMapper mapper = new ConditionalFlow$ConditionMapper<>(flow);
      c_2 concatenated = new c_2(flags, mapper, 6);
      int current = phase;
      int shared = current & 0x11;
      counter = M_2.f((current | 0x11) & ~shared, ~(shared << 1), 1, 128);
      return concatenated;
    }
    return readConditionSource(args);
  }

  private static Object readConditionSource(Object[] args) {
    ConditionalFlow flow = (ConditionalFlow) args[0];
    int state = counter;
    int shared = state & 0x29;
    // M_2.f gives phase. counter then becomes (phase + 37) mod 128, because the xor plus the
    // shifted and adds 0x26 (38) before the minus 1.
    int next = M_2.f((state | 0x29) & ~shared, ~-(-(shared << 1)), 1, 128);
    phase = next;
    MobileAuthDenyRequest conditionSource = flow.conditionSource;
    int advanced = (next ^ 0x26) + ((next & 0x26) << 1) - 1;
    counter = advanced % 128;
    if (advanced % 2 != 0) {
      throw null;
    }
    return conditionSource;
  }

  private static Object readResult(Object[] args) {
    ConditionalFlow flow = (ConditionalFlow) args[0];
    int current = phase;
    int shared = current & 0x6d;
    int toggled = (current | 0x6d) & ~shared;
    int carried = shared << 1;
    // sum is phase + 109 (0x6d), computed as twice the or minus the xor of the two split parts.
    int sum = ((toggled | carried) << 1) - (toggled ^ carried);
    counter = sum % 128;
    int parity = sum % 2;
    TokenStore resultSource = flow.resultSource;
    if (parity != 0) {
      resultSource.execute();
      throw null;
    }
    // TokenStore.execute runs on every dispatch that reaches this branch; nothing here keeps its
    // result between calls.
    r_2 result = resultSource.execute();
    int next = phase;
    counter = M_2.f(next & ~1 | ~next & 1, ~-(-((next & 1) << 1)), 1, 128);
    return result;
  }

  private static Object readTrueBranch(Object[] args) {
    ConditionalFlow flow = (ConditionalFlow) args[0];
    int current = phase;
    // counter becomes (phase + 15) mod 128, and phase later becomes (counter + 85) mod 128.
    // Starting from phase 1, that gives counter 16 and phase 101.
    int sum = ((current | 0xf) << 1) - (current ^ 0xf);
    int next = sum % 128;
    counter = next;
    int parity = sum % 2;
    AuthFlowHandler trueBranchAction = flow.trueBranchAction;
    if (parity != 0) {
      int trap = 8 / 0;
    }
    next += 85;
    phase = next % 128;
    return trueBranchAction;
  }

  private final r_2 result() {
    Object[] args = {this};
    int third = TickSource.value();
    int second = TickSource.value();
    int fifth = TickSource.value();
    return (r_2) dispatch(TickSource.value(), args, 1465634085, second, third, -1465634081, fifth);
  }

  public static final SdkRequestHandler falseBranchActionOf(ConditionalFlow flow) {
    Object[] args = {flow};
    int third = TickSource.value();
    int second = TickSource.value();
    int fifth = TickSource.value();
    return (SdkRequestHandler) dispatch(TickSource.value(), args, -411824703, second, third, 411824708, fifth);
  }

  public static final AuthFlowHandler trueBranchActionOf(ConditionalFlow flow) {
    Object[] args = {flow};
    int third = TickSource.value();
    int second = TickSource.value();
    int fifth = TickSource.value();
    return (AuthFlowHandler) dispatch(TickSource.value(), args, 1715730580, second, third, -1715730577, fifth);
  }

  private final b_2 conditionalCompletable() {
    Object[] args = {this};
    int third = ValueCache.nextValue();
    int second = TickSource.value();
    int fifth = ValueCache.nextValue();
    return (b_2) dispatch(TickSource.value(), args, -1927293170, second, third, 1927293172, fifth);
  }

  /**
   * This pair, -258083077 and 258083077, sums to 0, while dispatch's explicit tests cover
   * selectors 1 to 5 only.
   */
  public final r_2 execute() {
    Object[] args = {this};
    int third = TickSource.value();
    int second = TickSource.value();
    int fifth = ValueCache.nextValue();
    return (r_2) dispatch(TickSource.value(), args, -258083077, second, third, 258083077, fifth);
  }

  // Re-reads the runtime's total memory only once every 9816266 calls.
  public static int cachedTotalMemory() {
    // The first call reads the value, since the count starts at 0. totalMemory is in bytes, so the
    // int cast wraps for heaps of 2 GiB or more.
    int count = ConditionalFlow.memoryReadCount;
    int remainder = count % 9816266;
    ConditionalFlow.memoryReadCount = count + 1;
    if (remainder != 0) {
      return cachedMemory;
    }
    return cachedMemory = (int) Runtime.getRuntime().totalMemory();
  }

  public static final MobileAuthDenyRequest conditionSourceOf(ConditionalFlow flow) {
    Object[] args = {flow};
    int third = TickSource.value();
    int second = ValueCache.nextValue();
    int fifth = TickSource.value();
    // The key comes from ValueCache.nextValue rather than TickSource, exactly as in
    // ConditionMapper.toCompletable.
    return (MobileAuthDenyRequest) dispatch(ValueCache.nextValue(), args, -588831919, second, third, 588831920, fifth);
  }
}
