/*
 * Assembles a WrappedError from an error type, a message and a cause, refreshing on the way a time
 * entry kept in a static field reached by reflection. The constructor fills message through
 * decodeChars and errorType with a new DecoderHelper; withMessage and withCause replace message
 * and cause and return the builder for chaining. build reads the stored entry, copies it if its
 * expiry is still ahead of now or else loads one through a reflected static method, pushes the
 * time 4890 ahead, writes it back and creates the error from the getters.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode3;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.WrappedError;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class WrappedErrorBuilder implements ErrorResult3 {

  /**
   * stateA and stateB are static, so every builder instance advances the same pair; each update
   * adds a constant modulo 128.
   */
  private static int stateB;
  private String message;
  private ErrorDetails errorType;
  private static int stateA;
  private final ErrorCode3 handler;

  private Throwable cause;

  /**
   * decodeCounterB advances once per character in decodeChars' first pass, decodeCounterA once per
   * character in its second.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;

  static {
    // keyBytes and keyOffset are declared below without initializers, so the values initKeyBytes
    // sets here are not reset when those declarations are reached.
    initKeyBytes();
    decodeCounterA = 0;
    decodeCounterB = 1;
    stateA = 0;
    stateB = 1;
    // decodeChars reads charKeys at offset + position and passes longKey as the seed of every
    // character's mix call.
    charKeys = new char[]{};
    longKey = 7989021381997842005L;
  }

  private static byte[] keyBytes;
  private static int keyOffset;

  private static char[] charKeys;

  private static long longKey;

  public WrappedErrorBuilder(ErrorCode3 handler) {
    super();
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The key is 1 minus the sign of elapsedRealtime, so a positive uptime gives 1 - 1 = 0;
    // Color.green(0) makes the offset 0, and intern lets equal messages share one String.
    message = decodeChars((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), (Color.green(0)), 42 - TextUtils.getOffsetBefore("", 0)).intern();

    errorType = new DecoderHelper();
    this.handler = handler;
  }

  @Override
  public String getDescription() {
    stateB = (stateA + 105) % 128;
    if (stateB % 2 == 0) {
      throw null;
    }
    return message;
  }

  public WrappedError build() {

    try {
      // The static field holding the time entry is looked up by a fixed key; only when that yields
      // null is it resolved from scratch.
      Object timeField = ReflectionCache.lookup(1481594967);

      if (timeField == null) {
        float maxVolume = AudioTrack.getMaxVolume();
        // With AudioTrack's maximum volume of 1.0 and a positive uptime, start is 526 - 1 = 525
        // and size is 48 - 1 = 47.
        int start = 526 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = 48 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char id = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
        byte zero = (byte) 0;
        byte same = (byte) zero;
        Object[] name = new Object[1];
        WrappedError.decodeBytes(zero, same, (byte) same, name);
        timeField = ReflectionCache.resolve(start, size, id, 1964772826, false, (String) name[0], null);
      }

      // get(null) reads a static field; slot 1 of the stored array is a long[] whose element 0 is
      // the expiry time.
      Object[] stored = (Object[]) ((Field) timeField).get(null);
      long timestamp;
      Object[] entry;

      // Reuse the stored entry while it is still valid, otherwise load a fresh one
      refresh:
      {
        // A null array or an expired one falls through to loading a fresh entry.
        if (stored != null) {
          long expiry = ((long[]) stored[1])[0];
          timestamp = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
          // The test is strict, so an expiry equal to the current time counts as expired: expiry
          // 5000 against timestamp 5000 reloads.
          if (expiry > timestamp) {
            // A new two-slot entry is built instead of reusing stored, copying only the expiry;
            // slot 0 gets a fresh int derived from total memory.
            entry = new Object[2];
            entry[0] = new int[1];
            long[] times = new long[1];
            entry[1] = times;
            times[0] = ((long[]) stored[1])[0];
            int memory = (int) Runtime.getRuntime().totalMemory();
            int mask = ~(0xe2d83404 | memory) | 0x4004aa0;
            int mixed = IntMixer.mix(memory | 0x4c84ea0, 496, (mask | ~(~memory | 0x1defcffb)) * -496 + (mask * 992 + 1622969931),
                -302117436);
            // Three xorshift steps (left 13, unsigned right 17, left 5) scatter the mixed value;
            // mixed = 1 gives 8193, then 8193, then 270369.
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) entry[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            // Leaving here keeps timestamp as the current time, so the new expiry below counts
            // from now rather than from the old expiry.
            break refresh;
          }
        }
        // The loader class and method are found by name at run time and called statically with the
        // single int -302117436; the method must be public, take an int and return an Object[].
        try {
          Object[] loadArgs = {-302117436};
          short[] table = WrappedError.keyTable;
          short first = (short) table[31];
          Object[] className = new Object[1];
          WrappedError.decodeShorts(first, (byte) (first | 0x29), (byte) 84, className);
          Class<?> loader = Class.forName((String) className[0]);
          byte low = (byte) table[31];
          Object[] methodName = new Object[1];
          WrappedError.decodeShorts((short) 259, low, (byte) (low | 0x2b), methodName);
          entry = (Object[]) loader.getMethod((String) methodName[0], int.class).invoke(null, loadArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        timestamp = ((long[]) entry[1])[0];
      }

      // The expiry is pushed 4890 past the base time: a base of 1000 stores 5890.
      long updated = timestamp + 4890L;
      ((long[]) entry[1])[0] = updated;

      timeField = ReflectionCache.lookup(1481594967);

      if (timeField == null) {
        int start = 525 - TextUtils.indexOf("", "", 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int size = 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char id = (char) (21846 - (KeyEvent.getMaxKeyCode() >> 16));
        byte zero = (byte) 0;
        byte same = (byte) zero;
        Object[] name = new Object[1];
        WrappedError.decodeBytes(zero, same, (byte) same, name);
        timeField = ReflectionCache.resolve(start, size, id, 1964772826, false, (String) name[0], null);
      }

      ((Field) timeField).set(null, entry);

      // The error is assembled through the getters, so it carries whatever withMessage and
      // withCause last set; cause may be null.
      ErrorDetails errorType = getErrorType();
      String description = getDescription();
      Throwable cause = getCause();

      WrappedError wrappedError = new WrappedError(errorType, description,
          cause);

      ErrorCode3 failure = (ErrorCode3) getFailure();

      stateA = (stateB + 53) % 128;
      if (stateA % 2 != 0) {
        throw null;
      }
      return wrappedError;
    } catch (Throwable undeclared) {
      // rethrow lets checked Throwables from the reflective calls leave build without a throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  public ErrorCode3 getHandler() {

    stateA = (stateB + 5) % 128;
    if (stateA % 2 != 0) {
      throw null;
    }
    ErrorCode3 handler = this.handler;
    stateA = (stateB + 79) % 128;
    return handler;
  }

  /**
   * Stores the cause as given, null included; build passes it to WrappedError unchanged.
   */
  public void setCause(Throwable cause) {
    this.cause = cause;
    stateA = (stateB + 21) % 128;
    if (stateA % 2 != 0) {
      throw null;
    }
  }

  @Override
  public Throwable getCause() {

    stateB = (stateA + 23) % 128;
    Throwable cause = this.cause;

    return cause;
  }

  @Override
  public ErrorType2 getFailure() {
    stateB = (stateA + 107) % 128;
    if (stateB % 2 == 0) {
      getHandler();
      throw null;
    }

    ErrorCode3 handler = getHandler();
    stateA = (stateB + 113) % 128;

    return handler;
  }

  public void setMessage(String message) {
    stateB = (stateA + 59) % 128;
    this.message = message;
    if (stateB % 2 == 0) {
      throw null;
    }
    stateB = (stateA + 65) % 128;
    if (stateB % 2 == 0) {
      int crash = 31 / 0;

    }

  }

  @Override
  public ErrorDetails getErrorType() {
    stateB = (stateA + 59) % 128;
    if (stateB % 2 == 0) {
      throw null;
    }
    ErrorDetails errorType = this.errorType;
    stateB = (stateA + 39) % 128;
    if (stateB % 2 == 0) {
      throw null;
    }
    return errorType;
  }

  /**
   * Replaces the message through setMessage and returns this builder, so calls can be chained
   * before build.
   */
  public WrappedErrorBuilder withMessage(String message) {
    stateA = (stateB + 71) % 128;
    setMessage(message);
    stateA = (stateB + 15) % 128;
    return this;
  }

  public WrappedErrorBuilder withCause(Throwable cause) {
    stateA = (stateB + 111) % 128;
    setCause(cause);
    stateA = (stateB + 111) % 128;
    return this;
  }

  /**
   * Writes 1 - 3 * key bytes, so key must be 0 or negative: key -2 gives 7 bytes. The first byte
   * is 101 - length and each later byte adds the next keyBytes entry, read from offset * 3 + 4
   * onward.
   */
  private static String decodeString(byte offset, int length, short key) {
    byte[] table = keyBytes;
    int scaled = key * 3;
    int value = 101 - length;
    int index = offset * 3 + 4;
    byte[] bytes = new byte[1 - scaled];
    int end = 0 - scaled;
    int i;
    // Without a table, the start index is first added into the value and index moves one step
    // ahead.
    if (table == null) {
      int step = index;
      i = 0;
      index++;
      value += step;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) value;
      if (i == end) {
        // new String(bytes, 0) takes each byte as the low 8 bits of a char with a zero high byte,
        // so negative bytes map to 128 to 255.
        return new String(bytes, 0);
      }
      byte delta = table[index];
      i++;
      index++;
      value += delta;
    }
  }

  /**
   * Works in two passes over length positions: the first turns charKeys[offset + position] into a
   * long through one reflected method and mixes it with position, longKey and key through another;
   * the second narrows each long to a char. Any reflective failure ends both loops and its cause
   * is rethrown.
   */
  private static String decodeChars(char key, int offset, int length) {
    try {
      // Neither loop changes cursor.index itself; each relies on the reflected step call, given
      // cursor twice, to advance it.
      CharMapper cursor = new CharMapper();
      long[] mappedValues = new long[length];
      cursor.index = 0;
      Throwable error;
      while (true) {
        int position = cursor.index;
        if (position >= length) {
          char[] decodedChars = new char[length];
          cursor.index = 0;

          // Generate each character and store it in the result string
          while (true) {
            int current = cursor.index;
            if (current >= length) {
              return new String(decodedChars);
            }
            // Casting the long to char keeps only its low 16 bits.
            decodedChars[current] = (char) (int) mappedValues[current];
            try {
              Object[] stepArgs = new Object[2];
              stepArgs[1] = cursor;
              stepArgs[0] = cursor;
              Object step = ReflectionCache.lookup(1686636647);
              if (step == null) {
                int start = ExpandableListView.getPackedPositionType(0L) + 2811;
                int size = KeyEvent.normalizeMetaState(0) + 46;
                char id = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                byte tableLength = (byte) keyBytes.length;
                step = ReflectionCache.resolve(start, size, id, 1239113194, false,
                    decodeString((byte) 0, tableLength, (byte) (tableLength - 4)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) step).invoke(null, stepArgs);
            } catch (Throwable e) {
              error = e;
              break;
            }
            decodeCounterA = (decodeCounterB + 85) % 128;
          }
          break;
        }
        decodeCounterB = (decodeCounterA + 115) % 128;
        char character = charKeys[offset + position];
        Object[] charArgs;
        Object toLong;
        try {
          charArgs = new Object[]{(int) character};
          toLong = ReflectionCache.lookup(-387986345);
        } catch (Throwable e) {
          error = e;
          break;
        }
        Class<Integer> intType = int.class;
        Long charValue;
        try {
          if (toLong == null) {
            int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 969;
            int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47;
            char id = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte zero = (byte) 0;
            byte same = (byte) zero;
            toLong = ReflectionCache.resolve(start, size, id, -980641318, false, decodeString(zero, same, (byte) same),
                new Class[]{intType});
          }
          charValue = (Long) ((Method) toLong).invoke(null, charArgs);
          charValue.longValue();
        } catch (Throwable e) {
          error = e;
          break;
        }
        long positionValue = position;
        long seed = longKey;
        long decodedValue;
        try {
          // Argument order matches the resolved parameter types long, long, long, int: the
          // converted character, the position, the longKey seed and the key.
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seed;
          mixArgs[1] = positionValue;
          mixArgs[0] = charValue;
          Object mix = ReflectionCache.lookup(-1017937084);
          if (mix == null) {
            int start = TextUtils.indexOf("", '0', 0) + 1571;
            int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 56;
            char id = (char) (13697 - (ViewConfiguration.getEdgeSlop() >> 16));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            String name = decodeString(zero, one, (byte) (one - 1));
            Class[] types = new Class[4];
            Class<Long> longType = long.class;
            types[0] = longType;
            types[1] = longType;
            types[2] = longType;
            types[3] = intType;
            mix = ReflectionCache.resolve(start, size, id, -301934903, false, name, types);
          }
          decodedValue = (Long) ((Method) mix).invoke(null, mixArgs);
        } catch (Throwable e) {
          error = e;
          break;
        }
        mappedValues[position] = decodedValue;
        try {
          Object[] stepArgs = new Object[2];
          stepArgs[1] = cursor;
          stepArgs[0] = cursor;
          Object step = ReflectionCache.lookup(1686636647);
          if (step == null) {
            int start = 2811 - Color.red(0);
            int size = 46 - TextUtils.getTrimmedLength("");
            char id = (char) (TextUtils.lastIndexOf("", '0') + 1);
            byte tableLength = (byte) keyBytes.length;
            step = ReflectionCache.resolve(start, size, id, 1239113194, false,
                decodeString((byte) 0, tableLength, (byte) (tableLength - 4)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) step).invoke(null, stepArgs);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // As in build, a wrapped reflective failure is unwrapped so the underlying error propagates.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void initKeyBytes() {
    keyBytes = new byte[]{};
    keyOffset = 66;
  }

  /**
   * Throws its argument through an unchecked cast to T, so checked exceptions pass without being
   * declared; it never returns, and the RuntimeException return type lets callers write throw
   * rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
