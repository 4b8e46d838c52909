/*
 * Stores four booleans (enabled, disabled, invisible, visible) and gives them value semantics
 * through getters, equals, hashCode and toString. toString gets its text pieces from decodeString,
 * which transforms characters one at a time through methods that ReflectionCache returns or
 * resolves, with member names built by buildName from the nameBytes table. The static block fills
 * that table and seeds the counters before any decoding can run. The accessors also rewrite the
 * static callCounter and callParity fields, each taken mod 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public final class StatusFlags {
  /**
   * Delta table read by buildName; it is set by initNameTable from the static block.
   */
  private static byte[] nameBytes;
  private static int nameSeed;
  /**
   * decodeCounter and decodeToggle are advanced mod 128 while decoding; neither affects the
   * characters produced.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  private static int callCounter;
  private static int callParity;
  /**
   * Passed as the second int argument to the per-character method in decodeString.
   */
  private static int charKey;

  private final boolean enabled;

  private final boolean disabled;

  private final boolean invisible;

  private final boolean visible;

  public StatusFlags(boolean enabled, boolean disabled, boolean invisible, boolean visible) {
    this.enabled = enabled;
    this.disabled = disabled;
    this.invisible = invisible;
    this.visible = visible;
  }

  /**
   * Installs the table that buildName reads; the static block calls it before seeding anything
   * else.
   */
  public static void initNameTable() {
    nameBytes = new byte[]{};
    nameSeed = 176;
  }

  static {
    initNameTable();
    decodeCounter = 0;
    decodeToggle = 1;
    callCounter = 0;
    callParity = 1;
    charKey = 1888964109;
  }

  // Builds a reflective member name from the byte table.
  private static String buildName(byte base, int start, short end) {
    int value = 99 - start;
    byte[] table = nameBytes;
    int cursor = end + 4;
    int doubled = base * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    if (table == null) {
      value = last + cursor;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      cursor++;
      if (position == last) {
        return new String(bytes, 0);
      }
      byte delta = table[cursor];
      position++;
      value += delta;
    }
  }

  // Decodes an obfuscated string and stores the result in out[0].
  private static void decodeString(boolean reverse, String source, int rotation, int offset, int length, Object[] out) {
    try {
      char[] chars = (char[]) (source != null ? source.toCharArray() : source);
      DecodeCursor cursor = new DecodeCursor();
      char[] result = new char[length];
      // Nothing in this method increments cursor.position; both loops depend on the method invoked
      // with the cursor to move it forward.
      cursor.position = 0;
      Throwable failure;
      decoding:
      while (true) {
        int index = cursor.position;
        if (index >= length) {
          // Left rotation by cursor.rotation: with length 5 and rotation 2, "abcde" becomes
          // "cdeab", because copy[0..1] lands at the end and copy[2..4] at the front.
          if (rotation > 0) {
            decodeToggle = (decodeCounter + 3) % 128;
            cursor.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tail = cursor.rotation;
            System.arraycopy(copy, 0, result, length - tail, tail);
            int head = cursor.rotation;
            System.arraycopy(copy, head, result, 0, length - head);
          }
          if (reverse) {
            int step = decodeToggle + 63;
            decodeCounter = step % 128;
            char[] reversed;
            if (step % 2 != 0) {
              reversed = new char[length];
            } else {
              reversed = new char[length];
            }
            cursor.position = 0;
            while (true) {
              int position = cursor.position;
              if (position >= length) {
                result = reversed;
                break;
              }
              decodeCounter = (decodeToggle + 111) % 128;
              // Mirrors the chars: index i of reversed takes result[length - 1 - i].
              reversed[position] = result[length - position - 1];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                // This is the same cached entry used to advance the cursor in the main loop. On a
                // miss it is resolved with a name from buildName and two Object parameters.
                Object method = ReflectionCache.lookup(246067354);
                if (method == null) {
                  int first = 2293 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47;
                  char third = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = ReflectionCache.resolve(first, second, third, 603579671, false, buildName(zero, one, (byte) -one),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        decodeToggle = (decodeCounter + 97) % 128;
        // cursor.current keeps the raw source char, while result[index] holds the shifted value
        // until the decoded char replaces it.
        char shifted = result[index] = (char) (offset + (cursor.current = chars[index]));
        int key = charKey;
        char decoded;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          // On a cache miss the method is resolved with two int parameters, matching the shifted
          // char and charKey packed into args.
          Object method = ReflectionCache.lookup(-1544088965);
          if (method == null) {
            int first = ExpandableListView.getPackedPositionGroup(0L) + 2009;
            int second = 47 - TextUtils.indexOf("", "", 0, 0);
            char third = (char) (android.os.Process.myPid() >> 22);
            byte zero = (byte) 0;
            byte same = (byte) zero;
            String name = buildName(zero, same, (byte) (same - 1));
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            method = ReflectionCache.resolve(first, second, third, -1901836298, false, name, types);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        result[index] = decoded;
        try {
          Object[] args = new Object[2];
          args[1] = cursor;
          args[0] = cursor;
          Object method = ReflectionCache.lookup(246067354);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = 2292 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int second = View.MeasureSpec.getMode(0) + 47;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char third = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = ReflectionCache.resolve(first, second, third, 603579671, false, buildName(zero, one, (byte) -one),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Reaching continue means both reflective calls succeeded and the next index follows;
          // the break below is hit only after a failure.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown inside the target in InvocationTargetException, so
      // the wrapped cause is thrown when present. The outer catch passes everything through
      // rethrow unchanged.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Each getter returns its field as stored and also moves callCounter or callParity on from the
   * other, mod 128.
   */
  public final boolean isDisabled() {
    int parity = callParity;
    boolean disabled = this.disabled;
    int step = parity + 125;
    callCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 81 / 0;
    }
    return disabled;
  }

  public final boolean isEnabled() {
    int parity = callParity;
    boolean enabled = this.enabled;
    callCounter = (parity + 79) % 128;
    return enabled;
  }

  /**
   * Updates both counters: callCounter becomes callParity + 61, then callParity becomes that + 11,
   * so callParity rises by 72 mod 128 per call, for example from 1 to 73.
   */
  public final boolean isInvisible() {
    int counter = callCounter = (callParity + 61) % 128;
    boolean invisible = this.invisible;
    callParity = (counter + 11) % 128;
    return invisible;
  }

  public final boolean isVisible() {
    int step = callCounter + 47;
    callParity = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return visible;
  }

  /**
   * After the identity and type checks, compares the flags in the order enabled, disabled,
   * invisible, visible. A null or non-StatusFlags argument fails the instanceof test and returns
   * false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      int step = callCounter + 33;
      callParity = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return true;
    }
    if (!(o instanceof StatusFlags)) {
      return false;
    }
    StatusFlags statusFlags = (StatusFlags) o;
    if (this.enabled != statusFlags.enabled) {
      int step = callParity + 121;
      callCounter = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return false;
    }
    if (this.disabled != statusFlags.disabled) {
      int step = callCounter + 109;
      callParity = step % 128;
      return step % 2 == 0;
    }
    if (this.invisible != statusFlags.invisible) {
      callParity = (callCounter + 49) % 128;
      return false;
    }
    // Reached only when the first three flags match, so visible alone decides the result.
    return this.visible == statusFlags.visible;
  }

  /**
   * Starts from Boolean.hashCode(enabled) * 31, folds in disabled and invisible with
   * HashCombiner.combine and multiplier 31, then adds Boolean.hashCode(visible). Boolean.hashCode
   * is 1231 for true and 1237 for false, so an enabled flag of true starts the sum at 38161.
   */
  @Override
  public int hashCode() {
    callCounter = (callParity + 123) % 128;
    int i = Boolean.hashCode(this.enabled) * 31;
    int d = HashCombiner.combine(this.disabled, i, 31);
    int e = HashCombiner.combine(this.invisible, d, 31);
    int result = Boolean.hashCode(this.visible) + e;
    callCounter = (callParity + 57) % 128;
    return result;
  }

  /**
   * Appends a decoded label before each flag value in the order enabled, disabled, invisible,
   * visible, then lets M_2.o join the builder with a fifth decoded piece to form the text. Each
   * decodeString call gets its rotation, offset and length from a fixed base adjusted by a
   * platform call's result; the third and fourth pieces are decoded with reverse set.
   */
  @Override
  public String toString() {
    boolean enabled = this.enabled;
    boolean disabled = this.disabled;
    boolean invisible = this.invisible;
    boolean visible = this.visible;
    // 69 is only the starting capacity; the builder grows if the text is longer.
    StringBuilder builder = new StringBuilder(69);
    int rotation1 = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int offset1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 213;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int length1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
    Object[] out1 = new Object[1];
    decodeString(false, "", rotation1, offset1, length1, out1);
    builder = builder.append(((String) out1[0]).intern()).append(enabled);
    int rotation2 = -TextUtils.indexOf("", '0', 0);
    int offset2 = TextUtils.lastIndexOf("", '0') + 196;
    int length2 = Gravity.getAbsoluteGravity(0, 0) + 8;
    Object[] out2 = new Object[1];
    decodeString(false, "", rotation2, offset2, length2, out2);
    builder = builder.append(((String) out2[0]).intern()).append(disabled);
    int rotation3 = 7 - Color.red(0);
    int offset3 = (byte) KeyEvent.getModifierMetaStateMask() + 206;
    int length3 = 12 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] out3 = new Object[1];
    decodeString(true, "", rotation3, offset3, length3, out3);
    builder = builder.append(((String) out3[0]).intern()).append(invisible);
    int rotation4 = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    float pointLength = PointF.length(0.0F, 0.0F);
    int offset4 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 194;
    float pointLength2 = PointF.length(0.0F, 0.0F);
    int length4 = 7 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1);
    Object[] out4 = new Object[1];
    decodeString(true, "", rotation4, offset4, length4, out4);
    builder = builder.append(((String) out4[0]).intern()).append(visible);
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int rotation5 = 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    int offset5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 154;
    int length5 = TextUtils.getOffsetBefore("", 0) + 1;
    Object[] out5 = new Object[1];
    decodeString(false, "", rotation5, offset5, length5, out5);
    String text = M_2.o(builder, (String) out5[0]);
    int step = callParity + 105;
    callCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return text;
  }

  /**
   * Rethrows any Throwable without wrapping: the cast to T is erased, so checked exceptions pass
   * with no throws clause. It never returns; the RuntimeException return type only lets callers
   * write throw rethrow(...) so that statement ends the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
