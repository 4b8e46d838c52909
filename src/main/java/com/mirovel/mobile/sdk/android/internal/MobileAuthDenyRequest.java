/*
 * Builds the reactive pipelines for a deny request and turns their failures into StorageException
 * values through converter.toFailure. Most entry points pack their arguments into an Object[] and
 * call dispatch with a pair of key integers plus runtime readings such as uptime, thread priority,
 * memory and thread ids. dispatch mixes these into a selector that picks createStore,
 * mapToCompletable, mapToSingle, negateFlag or an inline error branch. checkValid, checkFlag and
 * buildApi make the same dispatch call to get their source, and checkValid and checkFlag attach
 * error mappers that hold this request. The static stateIndex and scratch values are shared by
 * these methods and rewritten on most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

@Deprecated
public class MobileAuthDenyRequest {
/**
 * Counts calls to getMaxMemory and decides when the cached value is refreshed.
 */
public static int callCounter;
private final ConfigProvider store;
/**
 * Holds the last Runtime.maxMemory() reading, truncated to int.
 */
public static int cacheSize;
private static int scratch;
private static int stateIndex = 1;
/**
 * Turns a Throwable into the StorageException that the error branches wrap.
 */
private final ErrorMapper14 converter;

/**
 * Uses the same dispatch keys as negateBoolean, so both reach the same implementation for equal
 * readings.
 */
private static Boolean negateBooleanValue(final Boolean flag) {
  final Object[] args = new Object[]{flag};
  final int startTime = TickSource.getStartUptime();
  final int priority = TickSource.getThreadPriority();
  final int pid = ClientFactory4.opaqueValue();
  return (Boolean) dispatch(TickSource.seed(), args, startTime, -1717424441, priority, 1717424441, pid);
}

public MobileAuthDenyRequest(ConfigProvider store, ErrorMapper14 converter) {
    this.store = store;
    this.converter = converter;
  }

/**
 * Shares its keys with toErrorSingle; one is the instance form, the other the static form.
 */
private r4.H_2 toErrorHandler(Throwable error) {
  final Object[] args = new Object[]{this, error};
  final int pid = TickSource.getPid();
  final int value = TickSource.nextValue();
  final int totalMemory = MemorySampler.getTotalMemory();
  return (r4.H_2) dispatch(ActiveThreadCounter.nextActiveThreads(), args, pid, -1101542192, value, 1101542195, totalMemory);
}

/**
 * args[0] is the request and args[1] the Throwable. The converted failure is wrapped by r4.b_2.g.
 */
private static Object mapToSingle(final Object[] args) {
  final MobileAuthDenyRequest request = (MobileAuthDenyRequest) args[0];
  Throwable error = (Throwable) args[1];
  int state = stateIndex;
  int toggled = state & ~0x45 | ~state & 0x45;
  int carry = (state & 0x45) << 1;
  // These three steps compute stateIndex + 0x45 with bitwise operations. From stateIndex 1,
  // toggled is 0x44 and carry is 2, so sum is 70, scratch becomes 70 and the even branch runs.
  int sum = (toggled & carry) + (carry | toggled);
  scratch = sum % 128;
  A4.g_2 result;
  if (sum % 2 != 0) {
    result = r4.b_2.g(request.converter.toFailure(error));
    int unused = 8 / 0;
  } else {
    result = r4.b_2.g(request.converter.toFailure(error));
  }
  // From stateIndex 1 this gives 48, which is even, so the result is returned.
  int next = stateIndex + 47;
  scratch = next % 128;
  if (next % 2 != 0) {
    throw null;
  }
  return result;
}

public static r4.H_2 toErrorSingle(final MobileAuthDenyRequest request, final Throwable error) {
    final Object[] args = new Object[] { request, error };
    final int pid = TickSource.getPid();
    final int nextValue = TickSource.nextValue();
    final int totalMemory = MemorySampler.getTotalMemory();
    return (r4.H_2) dispatch(ActiveThreadCounter.nextActiveThreads(), args, pid, -1101542192, nextValue, 1101542195, totalMemory);
  }

/**
 * Shares keys 698276393 and -698276391 with toErrorCompletable, which MobileAuthErrorMapper calls.
 */
private r4.H_2 toErrorResult(Throwable error) {
  final Object[] args = new Object[]{this, error};
  final int threadId = SessionProvider3.getThreadId();
  final int heapSize1 = TickSource.cachedMaxMemory();
  final int heapSize2 = TickSource.cachedMaxMemory();
  return (r4.H_2) dispatch(SessionProvider3.getThreadId(), args, threadId, 698276393, heapSize1, -698276391, heapSize2);
}

public static r4.H_2 toErrorCompletable(final MobileAuthDenyRequest request, final Throwable error) {
    final Object[] args = new Object[] { request, error };
    final int threadId = SessionProvider3.getThreadId();
    final int heapSize1 = TickSource.cachedMaxMemory();
    final int heapSize2 = TickSource.cachedMaxMemory();
    return (r4.H_2) dispatch(SessionProvider3.getThreadId(), args, threadId, 698276393, heapSize1, -698276391, heapSize2);
  }

public r4.D_2<LabeledFlag> checkValid() {
  final Object[] args = new Object[]{this};
  final int startTime = TickSource.getStartUptime();
  final int priority = TickSource.getThreadPriority();
  final int timestamp = ProviderFactory9.nextTimestamp();
  // Gets the same source as buildApi and checkFlag, through the key pair -1687214491 and
  // 1687214492.
  r4.k_2 source = (r4.k_2) dispatch(TickSource.getUid(), args, startTime, -1687214491, priority, 1687214492, timestamp);
  // MobileAuthErrorMapper sends failures from the source to toErrorCompletable for this request.
  F4.g_2 result = new A4.q(source, null, 2).l(new MobileAuthErrorMapper(this));
  int state = stateIndex;
  int either = state | 0x5d;
  int doubled = either << 1;
  int negated = -(~(state & 0x5d) & either);
  // Equals stateIndex + 0x5d, since doubled is twice (state | 0x5d) and negated is minus (state ^
  // 0x5d). From stateIndex 1 this gives 94, which is even.
  int sum = ((doubled | negated) << 1) - (negated ^ doubled);
  scratch = sum % 128;
  if (sum % 2 != 0) {
    int unused = 53 / 0;
  }

  return result;
}

public r4.D_2<Boolean> checkFlag() {
  final Object[] args = new Object[]{this};
  final int startTime = TickSource.getStartUptime();
  final int priority = TickSource.getThreadPriority();
  final int timestamp = ProviderFactory9.nextTimestamp();
  r4.k_2 source = (r4.k_2) dispatch(TickSource.getUid(), args, startTime, -1687214491, priority, 1687214492, timestamp);
  // Wraps the shared source in C4.p_2 and maps errors through ErrorMapper6 holding this request.
  F4.g_2 result = new C4.p_2(source).l(new ErrorMapper6(this));
  int state = stateIndex;
  int common = state & 0x2f;
  int either = -(-(state | 0x2f));
  // Equals stateIndex + 0x2f, as (a & b) + (a | b) equals a + b. From stateIndex 1 this gives 48.
  int sum = ((common | either) << 1) - (either ^ common);
  scratch = sum % 128;
  if (sum % 2 != 0) {
    throw null;
  }
  return result;
}

public r4.D_2<Boolean> checkFlagNegated() {
  int state = stateIndex;
  int common = state & 0x1b;
  // Stores (stateIndex + 0x1b) % 128 in scratch before building the flag pipeline.
  scratch = (((state | 0x1b) & ~common) + (common << 1)) % 128;
  // Reuses checkFlag and maps its value through BooleanMapper2.INSTANCE.
  F4.g_2 result = checkFlag().j(BooleanMapper2.INSTANCE);
  int current = scratch;
  int toggled = current ^ 0x29;
  stateIndex = M_2.f((current & 0x29 | toggled) << 1, ~-toggled, 1, 128);
  return result;
}

// Caches the maximum heap size and refreshes it once every 6988277 calls.
public static int getMaxMemory() {
  // The first call reads maxMemory because 0 % 6988277 is 0. The next 6988276 calls return
  // cacheSize, and the call with count 6988277 refreshes it.
  int count = callCounter;
  int remainder = count % 6988277;
  callCounter = count + 1;
  if (remainder != 0) {
    return cacheSize;
  }
  return cacheSize = (int) Runtime.getRuntime().maxMemory();
}

private static Object createStore(final Object[] args) {
  final ConfigProvider provider = ((MobileAuthDenyRequest) args[0]).store;
  // The store is wrapped in a ThreadIdCallable that C4.m_2 holds as its source.
  final ThreadIdCallable callable = new ThreadIdCallable(provider);
  final C4.m_2 result = new C4.m_2(callable);
  int state = stateIndex;
  int common = state & 0x21;
  // Because ~x equals -x - 1, this reduces to stateIndex + 0x21. From stateIndex 1 this gives 34.
  int sum = ((state | 0x21) & ~common) - ~-(-(common << 1)) - 1;
  scratch = sum % 128;
  if (sum % 2 != 0) {
    int unused = 55 / 0;
  }
  return result;
}

/**
 * Shares keys 1213719483 and -1213719479 with toErrorConsumer.
 */
public static r4.f_2 toErrorMaybe(final MobileAuthDenyRequest request, final Throwable error) {
    final Object[] args = new Object[] { request, error };
    final int priority = TickSource.getThreadPriority();
    final int nextTimestamp = ProviderFactory9.nextTimestamp();
    final int elapsedCpuTime = CpuTimeProbe2.getElapsedCpuTime();
    return (r4.f_2) dispatch(TickSource.cachedMaxMemory(), args, priority, 1213719483, nextTimestamp, -1213719479, elapsedCpuTime);
  }

private r4.f_2 toErrorConsumer(final Throwable error) {
    final Object[] args = new Object[] { this, error };
    final int priority = TickSource.getThreadPriority();
    final int nextTimestamp = ProviderFactory9.nextTimestamp();
    final int elapsedCpuTime = CpuTimeProbe2.getElapsedCpuTime();
    return (r4.f_2) dispatch(TickSource.cachedMaxMemory(), args, priority, 1213719483, nextTimestamp, -1213719479, elapsedCpuTime);
  }

public static Boolean negateBoolean(final Boolean flag) {
    final Object[] args = new Object[] { flag };
    final int startTime = TickSource.getStartUptime();
    final int threadPriority = TickSource.getThreadPriority();
    final int cachedPid = ClientFactory4.opaqueValue();
    return (Boolean) dispatch(TickSource.seed(), args, startTime, -1717424441, threadPriority, 1717424441, cachedPid);
  }

/**
 * Returns the logical negation of args[0]: false gives true, and true gives false.
 */
private static Object negateFlag(final Object[] args) {
  boolean negated = false;
  final Boolean flag = (Boolean) args[0];
  int next = scratch + 71;
  stateIndex = next % 128;
  if (next % 2 == 0) {
    flag.booleanValue();
    throw null;
  }
  if (!flag) {
    int current = scratch;
    int common = current & 0xd;
    // First sets stateIndex to (scratch + 0xd) % 128, then sets scratch to that value plus 83, mod
    // 128.
    scratch = ((stateIndex = (((current | 0xd) & ~common) + (common << 1)) % 128) + 83) % 128;
    negated = true;
  } else {
    int current = scratch;
    // (a & b) + (a | b) equals a + b, so this stores (scratch + 0x71) % 128.
    stateIndex = ((current & 0x71) + (current | 0x71)) % 128;
  }
  Boolean result = negated;
  int state = stateIndex;
  int sum = (state & 0x29) + (state | 0x29);
  scratch = sum % 128;
  if (sum % 2 != 0) {
    throw null;
  }
  return result;
}

private static Object mapToCompletable(final Object[] args) {
    final MobileAuthDenyRequest mobileAuthDenyRequest = (MobileAuthDenyRequest) args[0];
    final Throwable t = (Throwable) args[1];
    final int stateIndex = MobileAuthDenyRequest.stateIndex;
    final int either = stateIndex | 0x65;
    final int doubled = either << 1;
    final int negated = -(~(stateIndex & 0x65) & either);
    // n is stateIndex + 0x65, written as an XOR plus a shifted carry.
    final int n = (doubled ^ negated) + ((negated & doubled) << 1);
    MobileAuthDenyRequest.scratch = n % 128;
    final int parity = n % 2;
    // toFailure runs before the parity test, so the converter is called on both paths.
    final StorageException failure = mobileAuthDenyRequest.converter.toFailure(t);
    if (parity != 0) {
      r4.D_2.e(failure);
      throw null;
    }
    return r4.D_2.e(failure);
  }

/**
 * Returns the shared source without attaching any error mapper.
 */
private r4.k_2 buildApi() {
  final Object[] args = new Object[]{this};
  final int startTime = TickSource.getStartUptime();
  final int priority = TickSource.getThreadPriority();
  final int timestamp = ProviderFactory9.nextTimestamp();
  return (r4.k_2) dispatch(TickSource.getUid(), args, startTime, -1687214491, priority, 1687214492, timestamp);
}

public r4.b_2 toCompletable() {
  // The store's request is mapped through ThrowableMapper2 holding this request.
  A4.c_2 result = this.store.createRequest().h(new ThrowableMapper2(this));
  int state = stateIndex;
  // Equals stateIndex + 9. From stateIndex 1 this gives 10, which is even.
  int sum = (state & 0xa) + (state | 0xa) - 1;
  scratch = sum % 128;
  if (sum % 2 != 0) {
    int unused = 53 / 0;
  }

  return result;
}

// Routes to one of the private implementations, chosen by mixing the key with the other arguments.
public static Object dispatch(int key, Object[] args, int first, int second, int third, int fourth, int fifth) {
  int notSecond = ~second;
  int notFirst = ~first;
  int notFirstOrFourth = ~(first | fourth);
  // mixA and mixB are bitwise blends of first, second and fourth that feed only the selector
  // arithmetic.
  int mixA = ~(~fourth | notFirst) | notSecond | notFirstOrFourth;
  int mixB = ~(notSecond | fourth) | ~(notSecond | notFirst) | ~(notFirst | fourth);
  int hash = M_2.t(key, 266941808, 669352129 * fifth + (fourth + second + third));
  int selector = M_2.g(hash, -45350912,
      key * -404665712 + (fifth * 1244927807 + (third * 1617401855
      + (mixB * 582 + (notFirstOrFourth * 582 + (mixA * -582 + (second * 1617401273 + (fourth * 1617402437 + 56426783))))))),
      1565261824,
      -491520000 * hash + (-1249902592 * key + (-1100480512 * fifth + (1885863936 * third + (-1165201990 * mixB
      + (notFirstOrFourth * -1165201990 + (1165201990 * mixA + (-1243901369 * second + (720661947 * fourth + 1572077568)))))))));
  // Selector 1 picks createStore, 2 picks mapToCompletable, 3 picks the inline branch below and 4
  // picks mapToSingle. Any other value runs negateFlag.
  if (selector != 1) {
    if (selector != 2) {
      if (selector != 3) {
        if (selector != 4) {
          return negateFlag(args);
        }
        return mapToSingle(args);
      }
      // Converts args[1] through the request's converter and wraps it with r4.D_2.e, as
      // mapToCompletable does, while updating the shared counters.
      MobileAuthDenyRequest request = (MobileAuthDenyRequest) args[0];
      Throwable error = (Throwable) args[1];
      int state = stateIndex;
      int common = state & 0x65;
      scratch = M_2.f((state | 0x65) & ~common, ~-(-(common << 1)), 1, 128);
      F4.d_2 result = r4.D_2.e(request.converter.toFailure(error));
      int current = scratch;
      // Sets stateIndex to (scratch + 0x5f) % 128, since XOR plus the shifted AND equals the sum.
      stateIndex = ((current ^ 0x5f) + ((current & 0x5f) << 1)) % 128;
      return result;
    }
    return mapToCompletable(args);
  }
  return createStore(args);
}
}
