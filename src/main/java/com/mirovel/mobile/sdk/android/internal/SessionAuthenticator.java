/*
 * Holds an SdkConfig session and routes PIN validation and tag checks through it, reporting a
 * general error to the callback when no session is set. setSession must run before getSessionCode,
 * which reads the session metadata directly. Text is kept as encrypted char pairs and recovered by
 * decode, whose per-round arithmetic runs in static methods looked up through ReflectionCache by
 * names that decodeName builds from nameTable. The static counters are stepped mod 128 on most
 * calls and are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode4;

import java.lang.reflect.Method;

import callback.ErrorOnlyCallbackE;

public class SessionAuthenticator {

  /**
   * This byte table is read by decodeName. initTables replaces the null default with an array
   * during class initialization.
   */
  private static byte[] nameTable = null;
  private static int nameTableKey = 0;
  /**
   * These counters are kept in 0..127. Several methods throw when the parity of a stepped value is
   * odd or even, so changing their start values or increments changes which calls complete.
   */
  private static int decodeTick;
  private static int decodeTock;
  private static int callTick;
  private static int callTock;
  /**
   * Round keys for decode: key0 and key2 are XORed with a fixed long and narrowed to char inside
   * the mix, while key1 and key3 go straight to the round method as its last argument.
   */
  private static char key2;
  private static char key3;
  private static char key0;
  private static char key1;
  private SdkConfig session;

  static {
    // initTables must run first so that nameTable is non-null before any decodeName call.
    initTables();
    decodeTick = 0;
    decodeTock = 1;
    callTick = 0;
    callTock = 1;
    key2 = '\u1bb3';
    key3 = '\u2ee8';
    key0 = '\u884a';
    key1 = '\u590b';
  }

  // Decodes a string stored as encrypted char pairs; each pair goes through 16 rounds.
  private static void decode(String encoded, int length, Object[] result) {
    // The result is written into result[0] rather than returned. encoded must be non-null and have
    // an even length, because each block reads two chars, and length must not exceed the input
    // length.
    try {
      int flow = decodeTock + 33;
      decodeTick = flow % 128;
      if (flow % 2 != 0) {
        throw null;
      }
      char[] input = encoded != null ? encoded.toCharArray() : null;
      DecodeCursor cursor = new DecodeCursor();
      char[] output = new char[input.length];
      cursor.index = 0;
      char[] block = new char[2];
      blocks:
      while (true) {
        // Only the reflective step call after each pair advances cursor.index, so this loop ends
        // once that call moves the index past the input.
        int index = cursor.index;
        if (index >= input.length) {
          break;
        }
        decodeTock = (decodeTick + 113) % 128;
        block[0] = input[index];
        index++;
        block[1] = input[index];
        // Each pair runs 16 rounds, with sum starting at 58224 and dropping by 40503 per round.
        // Each round recomputes the right half from the left half, then the left half from the new
        // right half.
        int sum = 58224;
        int round = 0;
        Throwable failure;
        while (true) {
          if (round < 16) {
            decodeTock = (decodeTick + 3) % 128;
            char right = block[1];
            char left = block[0];
            // Java precedence groups this as (left + sum) ^ ((left << 4) + k), where k is key0 XOR
            // the fixed long, narrowed to char.
            int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x2c1db0caaa87282L);
            int shifted = left >>> 5;
            char roundKey = key1;
            Object[] args;
            Object method;
            try {
              args = new Object[4];
              args[3] = (int) roundKey;
              args[2] = shifted;
              args[1] = mixed;
              args[0] = (int) right;
              // The round method is resolved once and then served from ReflectionCache. resolve
              // runs only on a cache miss, with slot, count and marker derived from platform calls
              // and a name built by decodeName.
              method = ReflectionCache.get(2056997180);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            Class<Integer> intType = int.class;
            char newRight;
            try {
              if (method == null) {
                int slot = TextUtils.indexOf("", '0') + 1300;
                int count = 48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char marker = (char) (1
                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte base = (byte) 0;
                byte offset = (byte) base;
                method = ReflectionCache.resolve(slot, count, marker, 1472732337, false, decodeName(base, offset, (byte) offset),
                    new Class[]{intType, intType, intType, intType});
              }
              // Arguments are boxed Integers in the order old right half, mixed value, shifted
              // left half and round key. The static method must return a Character.
              newRight = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            block[1] = newRight;
            char oldLeft = block[0];
            // This uses the same mix as the left half, but seeded from the new right half and
            // key2, with key3 passed as the round key.
            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0x2c1db0caaa87282L);
            int shiftedRight = newRight >>> 5;
            char roundKeyRight = key3;
            char newLeft;
            try {
              Object[] rightArgs = new Object[4];
              rightArgs[3] = (int) roundKeyRight;
              rightArgs[2] = shiftedRight;
              rightArgs[1] = mixedRight;
              rightArgs[0] = (int) oldLeft;
              Object rightMethod = ReflectionCache.get(2056997180);
              if (rightMethod == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int slot = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1299;
                float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int count = (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1) + 48;
                char marker = (char) KeyEvent.normalizeMetaState(0);
                byte base = (byte) 0;
                byte offset = (byte) base;
                rightMethod = ReflectionCache.resolve(slot, count, marker, 1472732337, false, decodeName(base, offset, (byte) offset),
                    new Class[]{intType, intType, intType, intType});
              }
              newLeft = (Character) ((Method) rightMethod).invoke(null, rightArgs);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            block[0] = newLeft;
            sum -= 40503;
            round++;
            decodeTick = (decodeTock + 63) % 128;
            continue;
          }
          // After the 16th round, the pair is stored at the cursor position. A second reflective
          // method then receives the cursor in both argument slots and has to advance it for the
          // outer loop to progress.
          int at = cursor.index;
          output[at] = block[0];
          output[at + 1] = block[1];
          try {
            Object[] stepArgs = new Object[2];
            stepArgs[1] = cursor;
            stepArgs[0] = cursor;
            Object step = ReflectionCache.get(-1154817160);
            if (step == null) {
              int slot = Drawable.resolveOpacity(0, 0) + 2811;
              int count = ImageFormat.getBitsPerPixel(0) + 47;
              char marker = (char) TextUtils.getTrimmedLength("");
              byte base = (byte) 0;
              byte offset = (byte) (base + 1);
              step = ReflectionCache.resolve(slot, count, marker, -1770408203, false, decodeName(base, offset, (byte) (offset - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) step).invoke(null, stepArgs);
            continue blocks;
          } catch (Throwable t) {
            failure = t;
          }
          break;
        }
        // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
        // cause is rethrown when present and the failure itself otherwise.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Only the first length chars of the decoded output become the string.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // Lets checked exceptions escape unchanged without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  public void setSession(SdkConfig session) {
    int tock = callTock = (callTick + 27) % 128;
    this.session = session;
    int flow = tock + 69;
    callTick = flow % 128;
    if (flow % 2 != 0) {
      int trap = 91 / 0;
    }
  }

  public int getSessionCode() {
    callTock = (callTick + 121) % 128;
    // Throws NullPointerException if setSession has not yet supplied a session.
    int code = session.getMetadata().getCode();
    callTock = (callTick + 43) % 128;
    return code;
  }

  public void sendRequest(char[] charArray, ErrorOnlyCallbackE callback) {
    int flow = callTick + 43;
    callTock = flow % 128;
    if (flow % 2 == 0) {
      throw null;
    }
    // With no session, the callback receives a GENERAL_ERROR whose description comes from decode,
    // and the PIN is not validated.
    if (session == null) {
      ErrorInfoImpl error = new ErrorInfoImpl(ErrorCode4.GENERAL_ERROR);
      int length = TextUtils.lastIndexOf("", '0', 0, 0) + 28;
      Object[] decoded = new Object[1];
      decode("",
          length, decoded);
      callback.onError(error.withDescription(((String) decoded[0]).intern()).createHandlerWrapper());
    } else {
      // PIN checking is delegated to a PinValidator built from the session metadata, which reports
      // to the same callback.
      new PinValidator(session.getMetadata()).validate(charArray, callback);
      callTick = (callTock + 9) % 128;
    }
    callTock = (callTick + 9) % 128;
  }

  public boolean checkToken(String str) {
    int flow = (callTock + 103) % 128;
    callTick = flow;
    SdkConfig current = session;
    // A missing session counts as a failed check and yields false.
    if (current == null) {
      flow += 121;
      int next = (callTock = flow % 128) + 69;
      callTick = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return false;
    }
    // Otherwise, the answer is the session's own hasTag result for str.
    return current.hasTag(str);
  }

  // Builds a name from the byte table, used to look up reflective methods.
  private static String decodeName(short sizeKey, int base, int start) {
    // The output has 1 - 3*sizeKey bytes. The first byte is base + 113, and each later byte
    // subtracts the next table byte, read from index start*4 + 4 onward.
    int value = base + 113;
    int pos = start * 4 + 4;
    int scaled = sizeKey * 3;
    byte[] table = nameTable;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int k = -1;
    // This branch is taken only if nameTable is still null. It then resets the start value to last
    // minus the start offset and moves the table position one step further.
    if (table == null) {
      value = last + -pos;
      pos++;
      k = -1;
    }
    while (true) {
      k++;
      out[k] = (byte) value;
      if (k == last) {
        // The String(byte[], int) constructor turns each byte into a char whose high byte is zero.
        return new String(out, 0);
      }
      value += -table[pos];
      pos++;
    }
  }

  public static void initTables() {
    nameTable = new byte[]{};
    nameTableKey = 144;
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable leaves here as it is. The
   * RuntimeException return type only lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
