/*
 * Holds a client assertion and its type as two immutable strings, which Gson maps to the JSON keys
 * client_assertion_type and client_assertion, and exposes them through getters, equals, hashCode
 * and toString. toString gets its three labels from decode. decode copies a slice of cipherChars
 * and runs it through several stages: reflective per-character mapping, masking driven by the
 * input bytes, rotation, reversal and subtraction. The reflective methods decode uses are looked
 * up by names that decodeName builds from nameTable, so the static initializer must run
 * initNameTable before anything else. Failures inside decode are unwrapped and rethrown unchecked
 * through rethrow.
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

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import j5.j_2;

import java.lang.reflect.Method;

public final class ClientAssertion {
  /**
   * Byte table that decodeName reads its successive differences from; assigned by initNameTable.
   */
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  /**
   * Static counters kept in 0..127 by % 128; most methods read one of a pair and store a new value
   * into the other.
   */
  private static int decodeGuard;
  private static int decodeCounter;
  private static int callGuard;
  private static int callCounter;
  /**
   * Source characters that decode maps and then slices with params[0] and params[1].
   */
  private static char[] cipherChars;

  /**
   * Gson reads and writes this field under the JSON key given here rather than under the field
   * name.
   */
  @SerializedName("client_assertion_type")
  private final String assertionType;
  @SerializedName("client_assertion")
  private final String assertion;

  static {
    // Must come first so nameTable is assigned before any decodeName call made while decoding.
    initNameTable();
    decodeGuard = 0;
    decodeCounter = 1;
    callGuard = 0;
    callCounter = 1;
    cipherChars = new char[]{};
  }

  /**
   * Stores both strings as given without null checks, although hashCode calls hashCode on each of
   * them.
   */
  public ClientAssertion(final String assertionType, final String assertion) {
    this.assertionType = assertionType;
    this.assertion = assertion;
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decode(String input, int[] params, boolean reverse, Object[] result) {
    try {
      Object source = input;
      // The counter advances by a fixed step and stays in 0..127; the parity of the step picks
      // which branch runs.
      int step = decodeCounter + 123;
      int parity = step % 128;
      decodeGuard = parity;
      if (step % 2 != 0) {
        int unused = 92 / 0;
        if (input != null) {
          parity += 47;
          decodeCounter = parity % 128;
          // The input's ISO-8859-1 bytes become the mask, one byte per output position; a null
          // input leaves the mask null, and masking is then skipped.
          source = input.getBytes("ISO-8859-1");
        }
      } else if (input != null) {
        parity += 47;
        decodeCounter = parity % 128;
        source = input.getBytes("ISO-8859-1");
      }
      byte[] mask = (byte[]) source;
      CipherState state = new CipherState();
      // params must hold at least four entries, read in order as offset, length, shift and
      // rotation.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = cipherChars;
      Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        // Each source character is first replaced by the Character returned from a static method
        // taking one int, so chars ends up as a mapped copy and cipherChars itself is left
        // unchanged.
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          for (int i = 0; i < count; i++) {
            decodeCounter = (decodeGuard + 125) % 128;
            char current = chars[i];
            char charValue;
            try {
              Object[] args = {(int) current};
              // ReflectionCache.lookup returns a cached Method for the id; when it returns null,
              // the Method is resolved from a table slice together with a name built by
              // decodeName, and then invoked statically.
              Object method = ReflectionCache.lookup(563365234);
              if (method == null) {
                int tableOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 479;
                int tableLength = TextUtils.getOffsetAfter("", 0) + 46;
                int keyShift = KeyEvent.getMaxKeyCode() >> 16;
                byte low = (byte) 0;
                byte high = (byte) (low + 1);
                method = ReflectionCache.resolve(tableOffset, tableLength, (char) (34304 - keyShift), 214372607, false,
                    decodeName(low, high, (byte) -high), new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Leaving the labeled block skips the remaining stages and goes on to the rethrow
              // code after it.
              break decoding;
            }
            mapped[i] = charValue;
          }
          chars = mapped;
        }
        char[] output = new char[length];
        // Takes length characters starting at offset; if offset + length is larger than
        // chars.length, arraycopy throws.
        System.arraycopy(chars, offset, output, 0, length);
        if (mask != null) {
          int stepValue = decodeCounter;
          decodeGuard = (stepValue + 103) % 128;
          char[] masked = new char[length];
          state.index = 0;
          decodeGuard = (stepValue + 61) % 128;
          // previous carries the last masked character into the next call, so each position
          // depends on the one before it; for position 0 it is '\0'.
          char previous = '\0';
          while (true) {
            int index = state.index;
            if (index >= length) {
              output = masked;
              break;
            }
            // A mask byte of exactly 1 selects the first mapping method; any other byte value
            // selects the second, and both receive the current and previous characters.
            if (mask[index] == 1) {
              char value = output[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) value;
                Object method = ReflectionCache.lookup(-868943691);
                if (method == null) {
                  int tableOffset = View.resolveSizeAndState(0, 0, 0) + 2811;
                  int tableLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46;
                  char tableKey = (char) (android.os.Process.getGidForName("") + 1);
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = ReflectionCache.resolve(tableOffset, tableLength, tableKey, -513299144, false,
                      decodeName(low, high, (byte) (high - 1)), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              masked[index] = charValue;
            } else {
              char value = output[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) value;
                Object method = ReflectionCache.lookup(1430294384);
                if (method == null) {
                  int tableOffset = 2856 - android.os.Process.getGidForName("");
                  float minVolume = AudioTrack.getMinVolume();
                  int tableLength = 48 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  char tableKey = (char) Color.green(0);
                  byte high = (byte) nameTable.length;
                  method = ReflectionCache.resolve(tableOffset, tableLength, tableKey, 2014567165, false,
                      decodeName((byte) 0, high, (byte) (high - 5)), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              masked[index] = charValue;
            }
            // Nothing in this loop increments state.index directly; it advances only through the
            // reflective call below, which receives state as both arguments.
            previous = masked[state.index];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.lookup(-715918150);
              if (method == null) {
                int tableOffset = 48 - Color.red(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ReflectionCache.resolve(tableOffset,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 47,
                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    -134176457, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
          }
        }
        // Left rotation by rotation places: with length 5 and rotation 2, split is 3, and "abcde"
        // becomes "cdeab". A rotation larger than length makes split negative, and arraycopy then
        // throws.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(output, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, output, split, rotation);
          System.arraycopy(copy, rotation, output, 0, split);
        }
        // Writes the characters in reverse order, taking output[length - 1 - i] for position i.
        if (reverse) {
          int next = decodeCounter + 3;
          decodeGuard = next % 128;
          char[] reversed;
          if (next % 2 != 0) {
            reversed = new char[length];
            state.index = 1;
          } else {
            reversed = new char[length];
            state.index = 0;
          }
          while (true) {
            int index = state.index;
            if (index >= length) {
              break;
            }
            reversed[index] = output[length - index - 1];
            index++;
            state.index = index;
          }
          output = reversed;
        }
        // Subtracts params[2] from every character, for example turning 'd' into 'a' when the
        // shift is 3.
        if (shift > 0) {
          state.index = 0;
          while (true) {
            int index = state.index;
            if (index >= length) {
              break;
            }
            output[index] -= params[2];
            index++;
            state.index = index;
          }
        }
        // The caller reads the decoded string from result[0], because the method returns nothing.
        result[0] = new String(output);
        return;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // underlying cause is thrown when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the stored assertion and also advances callCounter from callGuard.
   */
  public final String getAssertion() {
    int next = callGuard + 77;
    callCounter = next % 128;
    if (next % 2 == 0) {
      String assertion = this.assertion;
      int unused = 38 / 0;
      return assertion;
    }
    return this.assertion;
  }

  /**
   * Returns the stored type after advancing callCounter from callGuard and then callGuard from
   * that result.
   */
  public final String getAssertionType() {
    int step = callCounter = (callGuard + 121) % 128;
    String assertionType = this.assertionType;
    int next = step + 93;
    callGuard = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return assertionType;
  }

  @Override
  public boolean equals(Object obj) {
    int counter = callCounter;
    int next = counter + 99;
    int parity = next % 128;
    callGuard = parity;
    if (next % 2 != 0) {
      throw null;
    }
    if (this == obj) {
      parity += 59;
      callCounter = parity % 128;
      return true;
    }
    if (!(obj instanceof ClientAssertion)) {
      counter += 5;
      callGuard = counter % 128;
      return counter % 2 != 0;
    }
    ClientAssertion other = (ClientAssertion) obj;
    if (!j_2.a(this.assertionType, other.assertionType)) {
      return false;
    }
    if (!j_2.a(this.assertion, other.assertion)) {
      callCounter = (callGuard + 125) % 128;
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int next = callGuard + 101;
    callCounter = next % 128;
    int result = next % 2 == 0 ? this.assertionType.hashCode() << 43 >> this.assertion.hashCode()
        : this.assertionType.hashCode() * 31 + this.assertion.hashCode();
    callGuard = (callCounter + 53) % 128;
    return result;
  }

  @Override
  public String toString() {
    String str = this.assertionType;
    String str2 = this.assertion;
    StringBuilder sb = new StringBuilder(91);
    int[] firstParams = {};
    Object[] firstPart = new Object[1];
    decode("", firstParams, false, firstPart);
    M_2.s(sb, (String) firstPart[0], str);
    int[] secondParams = {};
    Object[] secondPart = new Object[1];
    decode("", secondParams, false, secondPart);
    M_2.s(sb, (String) secondPart[0], str2);
    int[] thirdParams = {};
    Object[] thirdPart = new Object[1];
    decode("", thirdParams, false, thirdPart);
    String text = M_2.o(sb, (String) thirdPart[0]);
    int next = callGuard + 89;
    callCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return text;
  }

  // Builds a reflective member name from the name table.
  private static String decodeName(short count, int seed, byte position) {
    // The byte count is 1 - count * 3: a count of 0 gives one byte, 111 - seed, which is returned
    // without reading the table.
    int size = 1 - count * 3;
    int index = position + 4;
    int value = 111 - seed;
    byte[] table = nameTable;
    byte[] bytes = new byte[size];
    int written;
    // value is adjusted by size only when no table has been assigned.
    if (table == null) {
      value = -value + size;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      bytes[written] = (byte) value;
      index++;
      if (nextWritten == size) {
        // The hibyte-0 String constructor turns each byte into one char in the range 0 to 255.
        return new String(bytes, 0);
      }
      // Each further byte is the previous value minus the next table entry; index is incremented
      // before each read, so the first entry read is table[position + 5].
      value = -table[index] + value;
      written = nextWritten;
    }
  }

  /**
   * Being public, this can be called again from other code, which replaces the table that
   * decodeName reads.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 205;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
    // return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }

}
