/*
 * Provides type adapters for two value types to the g3 framework. create checks the requested type
 * token through isModelType and then isValueType, each routed through dispatch, and returns a
 * ValueTypeAdapter, an OtherValueTypeAdapter, or null. Each class keeps private static state and
 * flags counters that nearly every method rewrites as a remainder of 128, and several branches
 * test their parity. Both adapters write a non-null value as its toString text through writer.X
 * and a null through writer.J. On reading, a d0 result of 9 calls reader.Z and yields null, and
 * anything else wraps reader.b0.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import g3.C_2;
import g3.D_2;
import g3.m_2;

import j5.i_2;

import o3.b_2;

public final class SeedSource2 implements D_2 {

  /**
   * Counter shared by every static and instance method of the outer class; each step adds a
   * constant and keeps the remainder of 128, alternating with flags.
   */
  private static int state = 1;
  private static int flags;
  /**
   * Calls to getMaxMemory so far, used to decide when the cached value is refreshed.
   */
  public static int counter;
  public static int cachedMaxMemory;

  private SeedSource2() {}

  /**
   * Reads Runtime.maxMemory only when counter, before incrementing, is a multiple of 9329919, so
   * the first call reads it and the next 9329918 calls return the cache. The cast to int truncates
   * limits above Integer.MAX_VALUE.
   */
  public static int getMaxMemory() {
    if (counter++ % 9329919 != 0) {
      return cachedMaxMemory;
    }
    cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    return cachedMaxMemory;
  }

  /**
   * Sends the type through dispatch with key 1244232720 and keyMask -1244232719, which sum to 1;
   * the result is unboxed to boolean, so the routed method must return a Boolean.
   */
  private static <T> boolean isModelType(final n3.a_2<T> type) {
    Object[] args = {type};
    int startTime = StartRealtimeCache.getStartElapsedRealtime();
    return (boolean) dispatch(TickSource.value(), startTime, TickSource.value(), 1244232720, args, CurrentThreadIdCache.getThreadId(), -1244232719);
  }

  /**
   * Ignores args. The bit mixing computes state + 21, so with state at 1 next is 22, flags becomes
   * 22 and the even value lets the new instance be returned.
   */
  private static Object newFactory(Object[] args) {
    SeedSource2 instance = new SeedSource2();
    int current = state;
    int sum = current | 21;
    int doubled = sum << 1;
    int negated = -(~(current & 21) & sum);
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    flags = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return instance;
  }

  private static Object createValueAdapter(Object[] args) {
    n3.a_2 type = (n3.a_2) args[0];
    int current = state;
    // (a & b) + (a | b) equals a + b, so flags becomes (state + 67) % 128.
    flags = ((current & 67) + (current | 67)) % 128;
    // True when type.a is RequestParams or one of its subtypes.
    boolean assignableFrom = RequestParams.class.isAssignableFrom(type.a);
    int next = flags + 91;
    state = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return assignableFrom;
  }

  /**
   * Same routing as isModelType but with key and keyMask that cancel to 0, and the thread id
   * passed as second.
   */
  private static <T> boolean isValueType(final n3.a_2<T> type) {
    Object[] args = {type};
    int threadId = CurrentThreadIdCache.getThreadId();
    return (boolean) dispatch(TickSource.value(), threadId, CharEncoder.getStartUptime(), -1947540856, args, TickSource.value(), 1947540856);
  }

  /**
   * Answers whether type.a is Utf8ByteString or a subtype of it.
   */
  private static Object createOtherValueAdapter(Object[] args) {
    n3.a_2 type = (n3.a_2) args[0];
    int current = flags;
    // doubled is 2 * (current | 125) and negated is -(current ^ 125), so next works out to flags +
    // 125; from flags 0 that gives 125, which is odd and reaches the final check.
    int doubled = (current ^ 125 | current & 125) << 1;
    int negated = -(~current & 125 | current & ~125);
    int next = (doubled & negated) + (negated | doubled);
    state = next % 128;
    if (next % 2 == 0) {
      Utf8ByteString.class.isAssignableFrom(type.a);
      throw null;
    }
    return Utf8ByteString.class.isAssignableFrom(type.a);
  }

  @Override
  public <T> C_2 create(final m_2 context, final n3.a_2<T> type) {
    int current = flags;
    int low = current & 29;
    // low plus (current | 29) equals current + 29, so state becomes (flags + 29) % 128.
    int next = low + (current ^ 29 | low);
    state = next % 128;
    modelType: {
      if (next % 2 == 0) {
        boolean isModel = isModelType(type);
        int unused = 66 / 0;
        if (!isModel) {
          break modelType;
        }
      } else if (!isModelType(type)) {
        break modelType;
      }
      // Chosen when isModelType accepts the type, before isValueType is ever asked.
      ValueTypeAdapter adapter = new ValueTypeAdapter();
      int latest = state;
      // (latest & 86) + (latest | 86) - 1 works out to state + 85.
      int step = (latest & 86) + (latest | 86) - 1;
      flags = step % 128;
      if (step % 2 != 0) {
        int unused = 54 / 0;
      }
      return adapter;
    }
    if (isValueType(type)) {
      OtherValueTypeAdapter adapter = new OtherValueTypeAdapter();
      int latest = flags;
      state = ((latest & 17) + (latest | 17)) % 128;
      return adapter;
    }
    int latest = state;
    int mixed = latest ^ 57;
    int carry = (latest & 57) << 1;
    flags = ((mixed & carry) + (carry | mixed)) % 128;
    // Null is returned when neither type check accepts the token.
    return null;
  }

  /**
   * Routes a call to one of the private implementations, chosen from the mixed arguments.
   */
  public static Object dispatch(int first, int second, int third, int key, Object[] args, int fourth, int keyMask) {
    // combined, masked and cleared are bitwise mixes of second with key and keyMask, which feed
    // the selector computation below.
    int combined = keyMask | key | second;
    int masked = ~(~second | key) | keyMask;
    int cleared = ~(~keyMask | key);
    // All products and sums wrap in 32-bit int arithmetic, so the overflow is part of the value,
    // and changing any constant changes which method is selected.
    int seed = M_2.t(fourth, -2047965933, 1132004924 * third + (keyMask + key + first));
    int selector = M_2.g(seed, -2108293120,
        fourth * -1468578859 + (third * 1544553956 + (first * -767559561
        + (cleared * 544 + (masked * 544 + (combined * -544 + (key * -767559017 + (keyMask * -767560105 - 1188649921))))))),
        -2075787264,
        -1143341056 * seed + (830210048 * fourth + (1823473664 * third + (-2079064064 * first + (565098208 * cleared
        + (masked * 565098208 + (-565098208 * combined + (-1513965855 * key + (1650805025 * keyMask - 289800192)))))))));
    // Selector 1 goes to createValueAdapter, 2 goes to newFactory, and any other value goes to
    // createOtherValueAdapter.
    if (selector != 1) {
      if (selector != 2) {
        return createOtherValueAdapter(args);
      }
      return newFactory(args);
    }
    return createValueAdapter(args);
  }

  /**
   * The cast holds only when dispatch selects newFactory, the only one of the three targets that
   * returns a SeedSource2; the empty args array is unused on that path.
   */
  public static SeedSource2 getInstance() {
    Object[] args = new Object[0];
    int seed = TickSource.value();
    return (SeedSource2) dispatch(MemoryProbe2.getFreeMemory(), seed, TickSource.clear(), -1776331970, args, TickSource.value(), 1776331972);
  }

  /**
   * Adapter for RequestParams, with its own state and flags counters kept apart from the outer
   * class.
   */
  public static class ValueTypeAdapter extends C_2 {

    private static int state = 1;
    private static int flags;
    public static int counter;
    public static int cachedStartTime;

    public ValueTypeAdapter() {
      super(0);
    }

    /**
     * A non-null item is written through writer.X with its toString text, and a null item through
     * writer.J.
     */
    public void writeValue(b_2 writer, RequestParams item) {
      int current = state;
      int sum = (current & 101) + (current | 101);
      flags = sum % 128;
      done: {
        int latest;
        if (sum % 2 != 0) {
          int unused = 79 / 0;
          if (item != null) {
            writer.X(item.toString());
            latest = flags;
            // (x ^ 97) + ((x & 97) << 1) is x + 97, the usual sum split into non-carry and carry
            // bits.
            state = ((latest & ~97 | ~latest & 97) + ((latest & 97) << 1)) % 128;
            break done;
          }
        } else if (item != null) {
          writer.X(item.toString());
          latest = flags;
          state = ((latest & ~97 | ~latest & 97) + ((latest & 97) << 1)) % 128;
          break done;
        }
        int mixed = current ^ 119;
        int step = ((current & 119 | mixed) << 1) - mixed;
        flags = step % 128;
        if (step % 2 != 0) {
          writer.J();
          throw null;
        }
        writer.J();
        int previous = state;
        flags = M_2.f((previous | 14) << 1, previous ^ 14, 1, 128);
      }
      int latest = flags;
      int next = ((latest | 9) << 1) - (latest ^ 9);
      state = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
    }

    /**
     * A d0 result of 9 is read as a null marker: reader.Z is called and null is returned; any
     * other result builds RequestParams from reader.b0.
     */
    public RequestParams readValue(o3.a_2 reader) {
      int current = state;
      int sum = (current & 7) + (current | 7);
      flags = sum % 128;
      if (sum % 2 != 0) {
        reader.d0();
        throw null;
      }
      if (reader.d0() == 9) {
        int latest = state;
        int common = latest & 119;
        int rest = (latest | 119) & ~common;
        int doubled = -(-(common << 1));
        flags = ((rest ^ doubled) + ((rest & doubled) << 1)) % 128;
        reader.Z();
        int step = state + 86;
        flags = (~step + (step << 1)) % 128;
        return null;
      }
      RequestParams params = new RequestParams(reader.b0());
      int latest = flags;
      int doubled = (latest ^ 33 | latest & 33) << 1;
      int negated = -(~latest & 33 | latest & ~33);
      state = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
      return params;
    }

    @Override
    public void write(b_2 writer, Object value) {
      int current = state;
      flags = (-2 - ~((current ^ 100) + ((current & 100) << 1))) % 128;
      // The cast throws ClassCastException for a value that is not RequestParams; null passes on
      // to writeValue.
      writeValue(writer, (RequestParams) value);
      state = (-2 - ~(flags + 118)) % 128;
    }

    @Override
    public Object read(o3.a_2 reader) {
      int current = flags;
      int sum = (current & 89) + (current | 89);
      state = sum % 128;
      int parity = sum % 2;
      // The parity is taken from the sum before readValue runs, so the later test uses that
      // earlier value, not what readValue leaves in the counters.
      RequestParams params = readValue(reader);
      if (parity == 0) {
        int unused = 61 / 0;
      }
      return params;
    }

    /**
     * Same caching pattern as getMaxMemory, with a period of 9575215 calls and the process start
     * time truncated to int.
     */
    public static int getStartElapsedRealtime() {
      if (counter++ % 9575215 != 0) {
        return cachedStartTime;
      }
      cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
      return cachedStartTime;
    }
  }

  /**
   * Counterpart adapter for Utf8ByteString values, with separate counters and a third cached
   * start-time reader.
   */
  public static class OtherValueTypeAdapter extends C_2 {

    private static int state = 1;
    private static int flags;
    public static int counter;
    public static int cachedStartTime;

    public OtherValueTypeAdapter() {
      super(0);
    }

    public static int getElapsedStartTime() {
      // Refreshes from Process.getStartElapsedRealtime on the first call and then once every
      // 6181688 calls.
      if (counter++ % 6181688 != 0) {
        return cachedStartTime;
      }
      cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
      return cachedStartTime;
    }

    /**
     * When reader.d0() returns 9, reader.Z() runs and null is returned. Otherwise
     * Utf8ByteString is built from reader.b0().
     */
    public Utf8ByteString readOtherValue(o3.a_2 reader) {
      // state becomes (flags + 27) % 128, and its parity decides which branch reads the token.
      int start = flags + 27;
      state = start % 128;
      nullToken: {
        if (start % 2 == 0) {
          int token = reader.d0();
          int unused = 45 / 0;
          if (token != 9) {
            break nullToken;
          }
        } else if (reader.d0() != 9) {
          break nullToken;
        }
        reader.Z();
        int current = state;
        int mixed = current ^ 73;
        int doubled = (current & 73 | mixed) << 1;
        int negated = -mixed;
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        flags = next % 128;
        if (next % 2 != 0) {
          int unused = 10 / 0;
        }
        return null;
      }
      Utf8ByteString other = new Utf8ByteString(reader.b0());
      state = (flags + 55) % 128;
      return other;
    }

    /**
     * A null value is written through writer.J, and anything else through writer.X with its
     * toString text; both branches then step state and flags with M_2.f or i_2.B.
     */
    public void writeOtherValue(b_2 writer, Utf8ByteString other) {
      int current = state;
      int mixed = current ^ 121;
      int carry = (current & 121) << 1;
      int sum = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
      flags = sum;
      if (other == null) {
        int toggled = sum ^ 77;
        state = M_2.f((sum & 77 | toggled) << 1, ~-toggled, 1, 128);
        writer.J();
        int latest = state;
        flags = i_2.B(latest ^ 124, (latest & 124) << 1, 1, 128);
      } else {
        writer.X(other.toString());
        int latest = flags;
        state = M_2.f(latest & 37, ~(latest | 37), 1, 128);
      }
      int latest = state;
      int next = ((latest | 87) << 1) - (latest ^ 87);
      flags = next % 128;
      if (next % 2 != 0) {
        int unused = 8 / 0;
      }
    }

    /**
     * A value that is not Utf8ByteString fails the cast with ClassCastException. null passes
     * the cast.
     */
    @Override
    public void write(b_2 writer, Object value) {
      int current = flags;
      int common = current & 103;
      int next = ((current ^ 103 | common) << 1) - ((current | 103) & ~common);
      state = next % 128;
      int parity = next % 2;
      writeOtherValue(writer, (Utf8ByteString) value);
      if (parity == 0) {
        int unused = 97 / 0;
      }
    }

    @Override
    public Object read(o3.a_2 reader) {
      // (current & 15) + (current | 15) is state + 15, so the state of 1 after class load gives
      // 16, which is even and returns the read value.
      int current = state;
      int sum = (current & 15) + (current | 15);
      flags = sum % 128;
      if (sum % 2 != 0) {
        readOtherValue(reader);
        throw null;
      }
      return readOtherValue(reader);
    }
  }
}
