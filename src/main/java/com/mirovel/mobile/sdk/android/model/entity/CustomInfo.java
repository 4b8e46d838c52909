/*
 * Models an immutable pair of an int status and a String data, with the constructor, toString,
 * hashCode and equals all first running one shared preamble. That preamble finds a static Field
 * through ReflectionCache, falling back to resolveField with a name decoded from byteTable, and
 * reads the Object[] state it holds: slot 0 an int[1] seed, slot 1 a long[1] time. A stored time
 * ahead of the clock from ReflectionBootstrap.methods[0] keeps that time and gets a fresh seed
 * from IntMixer.mix plus an xorshift step; otherwise a static method, named by text decoded from
 * shortTable, returns the state. Each entry point then stores a time of now plus its own constant,
 * writes the state back, and does its real work, mixing in arithmetic on the seed. Any throwable
 * leaves through sneakyThrow unwrapped.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import util.IntMixer;
import util.Preconditions;

import text.StringBuilders;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Both fields are final and set only at the end of the constructor, after the shared state has
 * been stored back.
 */
public final class CustomInfo {

  public final int status;
  public final String data;
  /**
   * The null initializer runs first in textual order, before the static block below fills the
   * table; above that block it would wipe it.
   */
  public static short[] shortTable = null;
  public static int key;
  public static final byte[] byteTable;

  public CustomInfo(int status, String data) throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // The whole body sits in one try so that any throwable, checked or not, leaves through
    // sneakyThrow as it is.
    try {
      // Looks up the cached Field by a fixed id; when nothing is cached, the arguments below come
      // from platform calls plus constants and go to resolveField with a decoded name.
      Object stateField = ReflectionCache.getField(1481594967);
      if (stateField == null) {
        int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 525;
        int second = View.combineMeasuredStates(0, 0) + 47;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char third = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 21845);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        // count and offset are both zero, so last is 0 and the decoder returns a one-char name
        // without reading byteTable.
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateField = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      // A null here means no state exists yet, which sends control to the reflective path.
      Object[] previous = (Object[]) ((Field) stateField).get(null);
      long now;
      Object[] state;
      // Leaving this block by break skips the reflective path; reaching its end means the state
      // came from the reflective call.
      prepare:
      {
        if (previous != null) {
          long previousTime = ((long[]) previous[1])[0];
          // now is the result of the first method in ReflectionBootstrap.methods, invoked
          // statically with no arguments and unboxed to long.
          now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
          // Only a stored time ahead of now keeps the old time; a time at or behind now falls
          // through to the reflective call.
          if (previousTime > now) {
            // A new Object[2] is built instead of editing previous, copying its time into a new
            // long[1].
            state = new Object[2];
            state[0] = new int[1];
            long[] times = new long[1];
            state[1] = times;
            times[0] = ((long[]) previous[1])[0];
            int uptime = (int) android.os.Process.getStartUptimeMillis();
            int inverted = ~uptime;
            // The seed mixes the process start uptime with constants through IntMixer.mix, then
            // one xorshift step with shifts 13, 17 and 5 spreads its bits.
            int mixed = IntMixer.mix(uptime | 0xd1cfd95b, 397,
                (~(inverted | 0xf81279b1) | (~(0xd6225f15 | inverted) | 0x1cd804a)) * -397 - 1907623106, 1819371753);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            // now keeps the clock value read above, so the stored time is set from it below.
            break prepare;
          }
        }
        // Failures are unwrapped: a throwable with a cause, such as an InvocationTargetException,
        // rethrows that cause; otherwise the throwable itself is rethrown.
        try {
          Object[] arguments = {1819371753};
          byte low = (byte) shortTable[31];
          short middle = (short) low;
          Object[] className = new Object[1];
          // The class-name arguments come from entry 31 of shortTable, so initTables must already
          // have run.
          decodeFromShorts(low, middle, (byte) (middle | 0x54), className);
          Class<?> stateClass = Class.forName((String) className[0]);
          // The method-name offset depends on key, which initTables sets, so this path too needs
          // the static block to have finished.
          short keyBits = (short) (CustomInfo.key & 0x3b8);
          Object[] methodName = new Object[1];
          decodeFromShorts((byte) 43, keyBits, (byte) 41, methodName);
          // The named static method takes the int constant and must return an Object[2] shaped
          // like the shared state, or the casts below fail.
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, arguments);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // On this path now is the returned state's own time, not a clock reading.
        now = ((long[]) state[1])[0];
      }
      ((long[]) state[1])[0] = now + 5035L;
      // The Field is fetched again, with the same fallback, before the new state is written into
      // it.
      Object stateFieldAgain = ReflectionCache.getField(1481594967);
      if (stateFieldAgain == null) {
        int first = 525 - TextUtils.getOffsetAfter("", 0);
        long elapsed = SystemClock.elapsedRealtime();
        int second = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 46;
        char third = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21846);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateFieldAgain = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      ((Field) stateFieldAgain).set(null, state);
      // The fields are assigned only once the state update succeeds; a throwable before here means
      // the constructor completes no object.
      this.status = status;
      this.data = data;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the same preamble, seeding from this object's identity hash, then builds text from status
   * and data.
   */
  @Override
  public final String toString() {
    try {
      Object stateField = ReflectionCache.getField(1481594967);
      if (stateField == null) {
        int first = View.combineMeasuredStates(0, 0) + 525;
        int second = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
        char third = (char) (21845 - TextUtils.indexOf("", '0', 0));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateField = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      Object[] previous = (Object[]) ((Field) stateField).get(null);
      long now;
      Object[] state;
      prepare:
      {
        if (previous != null) {
          long previousTime = ((long[]) previous[1])[0];
          now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
          if (previousTime > now) {
            state = new Object[2];
            state[0] = new int[1];
            long[] times = new long[1];
            state[1] = times;
            times[0] = ((long[]) previous[1])[0];
            // The seed input here is System.identityHashCode(this) rather than an uptime value.
            int identityHash = System.identityHashCode(this);
            int inverted = ~identityHash;
            int mixed = IntMixer.mix(~(inverted | 0xa93c65c) | ~(0xe8a3abc0 | inverted), 865,
                ~(identityHash | 0xa93c65c) * 865
                    + ((~(0xf56c39a3 | inverted) | 0xe8a3abc0) * -865 - 263672168), 691915575);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            break prepare;
          }
        }
        try {
          Object[] arguments = {691915575};
          short[] table = CustomInfo.shortTable;
          // Unlike the constructor, low comes from entry 1 and middle from entry 31 of shortTable.
          byte low = (byte) table[1];
          short middle = (short) table[31];
          Object[] className = new Object[1];
          decodeFromShorts(low, middle, (byte) (middle | 0x29), className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte high = (byte) table[31];
          Object[] methodName = new Object[1];
          decodeFromShorts((byte) 43, (short) 259, high, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, arguments);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        now = ((long[]) state[1])[0];
      }
      ((long[]) state[1])[0] = now + 5036L;
      Object stateFieldAgain = ReflectionCache.getField(1481594967);
      // The fallback arguments use different platform calls from the first lookup but feed the
      // same resolveField id and decoded name.
      if (stateFieldAgain == null) {
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int first = 526 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        float friction = ViewConfiguration.getScrollFriction();
        int second = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 46;
        char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 21847);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateFieldAgain = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      ((Field) stateFieldAgain).set(null, state);
      // 53 is only the starting capacity; the builder grows if status and data need more room.
      StringBuilder builder = new StringBuilder(53);
      // How much of the literal run before the 'CustomInfo(status=' text survives depends on the
      // substring start computed below.
      String prefix = "15\\17\\4\\17\\23\\".concat("CustomInfo(status=");
      // These steps turn the seed into an int using only add, or, and, xor, shifts and division;
      // the result feeds the substring start.
      int seed = ((int[]) state[0])[0];
      int square = seed * seed;
      int term1 = -(2093134491 * seed);
      int step1 = (square & term1) + (square | term1);
      int term2 = -(seed * -1911191593);
      int step2 = (step1 & term2) + (term2 | step1);
      int step3 = (step2 & 0xe56df6b1) + (0xe56df6b1 | step2);
      int step4 = ((step3 >> 15) - 262143) / 131072;
      int step5 = ((step4 | 1) << 1) - (step4 ^ 1);
      int step6 = step3 >> 27;
      int step7 = -((step3 & step5) + (step5 | step3) ^ (((step6 | 0xffffffc1) << 1) - (step6 ^ 0xffffffc1)) / 32 + 1);
      int step8 = (step7 ^ 3) + ((step7 & 3) << 1);
      int step9 = step8 >> 17;
      int step10 = ((step9 & ~0xfffe) + (step9 | 0xffff0001)) / 32768;
      int step11 = ((step10 | 1) << 1) - (step10 ^ 1);
      // The start index is 57204 divided by a product built from step8 and step11; status, ',
      // data=', data and ')' follow through StringBuilders.appendToString.
      return StringBuilders.appendToString(builder.append(prefix.substring(57204 / ((-((step11 & 1) + (step11 | 1)) & step8) * 1362))).append(status)
          .append(", data="), data, ")");
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the same preamble, seeding from SystemClock.uptimeMillis, then combines a status term
   * with the hash of data.
   */
  @Override
  public final int hashCode() {
    try {
      Object stateField = ReflectionCache.getField(1481594967);
      // emptyHash is what a null data adds to the result.
      int emptyHash = 0;
      if (stateField == null) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 525;
        int second = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char third = (char) (21846 - (ViewConfiguration.getLongPressTimeout() >> 16));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateField = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      Object[] previous = (Object[]) ((Field) stateField).get(null);
      long now;
      Object[] state;
      prepare:
      {
        if (previous != null) {
          long previousTime = ((long[]) previous[1])[0];
          now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
          if (previousTime > now) {
            state = new Object[2];
            state[0] = new int[1];
            long[] times = new long[1];
            state[1] = times;
            times[0] = ((long[]) previous[1])[0];
            int uptime = (int) SystemClock.uptimeMillis();
            int inverted = ~uptime;
            int mixed = IntMixer.mix(~(uptime | 0xfebf773b) | ~(inverted | 0x20af91d7), 979,
                (uptime | 0x20af91d7) * -979 + (~(0xfebf773b | inverted) * 979 + 1469042244), 545297851);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            break prepare;
          }
        }
        try {
          Object[] arguments = {545297851};
          byte low = (byte) shortTable[31];
          short middle = (short) low;
          Object[] className = new Object[1];
          decodeFromShorts(low, middle, (byte) (middle | 0x54), className);
          Class<?> stateClass = Class.forName((String) className[0]);
          short keyBits = (short) (CustomInfo.key & 0x3b8);
          Object[] methodName = new Object[1];
          decodeFromShorts((byte) 43, keyBits, (byte) 41, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, arguments);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        now = ((long[]) state[1])[0];
      }
      ((long[]) state[1])[0] = now + 5046L;
      Object stateFieldAgain = ReflectionCache.getField(1481594967);
      if (stateFieldAgain == null) {
        long uptimeMillis = SystemClock.uptimeMillis();
        int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 524;
        int second = TextUtils.getCapsMode("", 0, 0) + 47;
        char third = (char) (android.os.Process.getGidForName("") + 21847);
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateFieldAgain = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      ((Field) stateFieldAgain).set(null, state);
      // Integer.hashCode returns status itself, so the status term grows linearly with it.
      int statusHash = Integer.hashCode(status);
      int seed = ((int[]) state[0])[0];
      // As in toString, these steps only turn the seed into the divisor used for scaled.
      int step1 = seed * seed - ~-(563684548 * seed) - 1;
      int term = -(seed * -1798764206);
      int step2 = ((step1 | term) << 1) - (term ^ step1);
      int step3 = ((step2 | 0xa648fa79) << 1) - (0xa648fa79 ^ step2);
      int step4 = ((step3 >> 19) - 16383) / 8192 + 1;
      int step5 = ((step3 >> 23) - 1023) / 512;
      int step6 = -(((step3 | step4) << 1) - (step4 ^ step3) ^ (step5 & 1) + (step5 | 1));
      int step7 = ((step6 | 9) << 1) - (step6 ^ 9);
      int step8 = ((step7 >> 19) - 16383) / 8192;
      int step9 = ((step8 | 1) << 1) - (step8 ^ 1);
      // scaled is 257517 divided by a seed-derived product, times status; when that division
      // succeeds, status 0 makes it 0 whatever the seed.
      int scaled = 257517 / ((-((step9 & 1) + (1 | step9)) & step7) * 923) * statusHash;
      String value = data;
      // Null data adds emptyHash, which is 0; otherwise data.hashCode() is added to scaled.
      return scaled + (value != null ? value.hashCode() : emptyHash);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The preamble, seeded from the identity hash, runs before any comparison, so even comparing an
   * object with itself updates the shared state.
   */
  @Override
  public final boolean equals(Object o) {
    try {
      Object stateField = ReflectionCache.getField(1481594967);
      if (stateField == null) {
        int first = 525 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int second = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 46;
        char third = (char) (21846 - KeyEvent.keyCodeFromString(""));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateField = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      Object[] previous = (Object[]) ((Field) stateField).get(null);
      long now;
      Object[] state;
      prepare:
      {
        if (previous != null) {
          long previousTime = ((long[]) previous[1])[0];
          now = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
          if (previousTime > now) {
            state = new Object[2];
            state[0] = new int[1];
            long[] times = new long[1];
            state[1] = times;
            times[0] = ((long[]) previous[1])[0];
            int inverted = ~System.identityHashCode(this);
            int mixed = IntMixer.mix(~(inverted | 0x128ce48d) | 0xe2102d7c, 184, (0xf29cedfd | inverted) * 184 - 1504744909,
                -704107375);
            int shifted = mixed ^ mixed << 13;
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            break prepare;
          }
        }
        try {
          Object[] arguments = {-704107375};
          short[] table = CustomInfo.shortTable;
          byte low = (byte) table[1];
          short middle = (short) table[31];
          Object[] className = new Object[1];
          decodeFromShorts(low, middle, (byte) (middle | 0x29), className);
          Class<?> stateClass = Class.forName((String) className[0]);
          byte high = (byte) table[31];
          Object[] methodName = new Object[1];
          decodeFromShorts((byte) 43, (short) 259, high, methodName);
          state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, arguments);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        now = ((long[]) state[1])[0];
      }
      ((long[]) state[1])[0] = now + 4965L;
      Object stateFieldAgain = ReflectionCache.getField(1481594967);
      if (stateFieldAgain == null) {
        int first = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int second = TextUtils.lastIndexOf("", '0') + 48;
        char third = (char) (21846 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        byte zero = (byte) 0;
        byte zeroCopy = (byte) zero;
        Object[] decoded = new Object[1];
        decodeFromBytes(zero, zeroCopy, (byte) zeroCopy, decoded);
        stateFieldAgain = ReflectionCache.resolveField(first, second, third, 1964772826, false, (String) decoded[0], null);
      }
      ((Field) stateFieldAgain).set(null, state);
      // The same reference returns true at once; a null o fails the instanceof test and returns
      // false.
      if (this == o) {
        return true;
      }
      if (!(o instanceof CustomInfo)) {
        return false;
      }
      CustomInfo other = (CustomInfo) o;
      int otherStatus = other.status;
      // Differing statuses return a seed-derived result: 0 divided by any nonzero int is 0, and 0
      // & 1 is 0, so it is false whenever the division succeeds.
      if (this.status != otherStatus) {
        int seed = ((int[]) state[0])[0];
        int square = seed * seed;
        int term1 = -(59943234 * seed);
        int step1 = (square ^ term1) + ((square & term1) << 1);
        int term2 = -(seed * 901951618);
        int step2 = ((step1 | term2) << 1) - (term2 ^ step1);
        int step3 = (step2 & 0x80e87784) + (0x80e87784 | step2);
        int step4 = step3 >> 17;
        int step5 = ((step4 & ~0xfffe) + (step4 | 0xffff0001)) / 32768;
        int step6 = ((step5 | 1) << 1) - (step5 ^ 1);
        int step7 = ((step3 >> 26) - 127) / 64;
        int step8 = -(((step3 | step6) << 1) - (step6 ^ step3) ^ (step7 ^ 1) + ((step7 & 1) << 1)) + 8;
        int step9 = step8 >> 28;
        int step10 = ((step9 & ~0x1e) + (step9 | 0xffffffe1)) / 16;
        int step11 = (step10 & 1) + (step10 | 1);
        return (0 / ((step8 & -((step11 ^ 1) + ((step11 & 1) << 1))) * 1477) & 1) != 0;
      }
      // With equal statuses, the answer rests on Preconditions.areEqual applied to the two data
      // values.
      if (!Preconditions.areEqual(data, other.data)) {
        return false;
      }
      return true;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a string from the byte table into out[0].
  public static void decodeFromBytes(int base, short count, short offset, Object[] out) {
    // last is the final write index, so the result has count * 2 + 1 chars; count 0 gives one
    // char.
    int last = count * 2;
    int value = base * 4 + 921;
    // The first byte is read at 4 - offset * 4, and each later char reads the next one, so offset
    // 1 starts at index 0.
    int index = 4 - offset * 4;
    char[] chars = new char[last + 1];
    byte[] table = CustomInfo.byteTable;
    int position;
    if (table == null) {
      int step = index;
      position = 0;
      index++;
      value += step;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (char) value;
      if (position == last) {
        out[0] = new String(chars);
        return;
      }
      position++;
      // Each char after the first is the previous value plus the next signed byte, cut to a char.
      byte delta = table[index];
      index++;
      value += delta;
    }
  }

  // Decodes a string from the short table into out[0].
  public static void decodeFromShorts(short start, int base, int offset, Object[] out) {
    int value = base * 2 + 99;
    // Reading starts at index 88 - offset and moves forward one entry per char, with no step
    // before the first read.
    int index = 88 - offset;
    // The length depends only on start: 44 - start chars with last = 43 - start, so start 3 gives
    // 41 chars and last 40.
    char[] chars = new char[44 - start];
    int last = 43 - start;
    short[] table = CustomInfo.shortTable;
    int position;
    if (table == null) {
      int next = index;
      next++;
      value = last + -index - 6;
      index = next;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (char) value;
      int following = position + 1;
      if (position == last) {
        out[0] = new String(chars);
        return;
      }
      short delta = table[index];
      index++;
      // Each step subtracts the entry and then 6, so an entry of -7 adds 1 to the char code.
      value = value + -delta - 6;
      position = following;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call, so the unchecked cast lets a checked
    // throwable pass unwrapped; the return type only lets callers write throw.
    throw (T) thrown;
  }

  static {
    // key is set to 0 and then replaced by initTables; byteTable is assigned last, after
    // shortTable is filled.
    key = 0;
    initTables();
    byteTable = new byte[]{92, 105, 70, 56};
  }

  public static void initTables() {
    shortTable = new short[]{97, 2, 113, 118, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9,
        -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537, -18, -4, 57,
        -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65,
        -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    // The offset for the decoded method names depends on this key, so changing it changes those
    // names.
    key = 246;
  }
}
