/*
 * Holds one auth-flow error: its AuthFlowErrorType, a description decoded once in the constructor,
 * a DecoderHelper as its ErrorDetails and a settable cause. Each accessor also steps the static
 * counters index and phase modulo 128, and several throw a NullPointerException when the stepped
 * value has a given parity. The description comes from decode, which maps character pairs through
 * a grid of width marker built from charTable, calls helpers resolved through ReflectionCache, and
 * then XORs every character. withError and createSource let a caller set the cause in a chain and
 * wrap the state in an AuthFlowException.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import j5.i_2;

import java.lang.reflect.Method;

public final class ErrorState implements ErrorResult3 {
  /**
   * index and phase are shared by all instances and stepped by fixed amounts modulo 128 in every
   * accessor, so whether a later accessor throws depends on the calls made before it.
   */
  private static int index;
  private static int phase;
  /**
   * position and cursor play the same role inside decode.
   */
  private static int position;
  private static int cursor;
  /**
   * Key bytes that decodeString adds one by one into its running value; initStatics sets this to
   * an empty array.
   */
  private static byte[] decodeTable;
  /**
   * Grid read row by row with width characters per row; decode converts a copy of it entry by
   * entry before use.
   */
  private static char[] charTable;
  /**
   * Converted in decode into the grid width.
   */
  private static char marker;
  private static int offset;
  private final AuthFlowException.AuthFlowErrorType source; // returned by getSource; fixed at creation
  private String label;                                      // returned by getDescription; fixed at creation
  private ErrorDetails handler;                              // returned by getErrorType; fixed at creation
  private Throwable error;                                   // returned by getCause; mutable via setError

  public ErrorState(AuthFlowException.AuthFlowErrorType type) {
    // Color.rgb(0, 0, 0) is opaque black, -16777216, so length is -16777216 + 16777258 = 42
    // characters.
    int length = Color.rgb(0, 0, 0) + 16777258;
    long uptimeMillis = SystemClock.uptimeMillis();
    // Subtracts the sign of the uptime: a positive uptime gives 17 - 1 = 16, and a zero uptime
    // gives 17.
    byte shift = (byte) (17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    Object[] out = new Object[1];
    decode(length, "",
        shift, out);
    // decode leaves its result in out[0]; interning makes equal labels share one String instance.
    label = ((String) out[0]).intern();
    handler = new DecoderHelper();
    source = type;
  }

  @Override public String getDescription() {
    int next = index + 17;
    // Example: with index 0, next is 17, phase becomes 17, and because 17 is odd the label is
    // returned.
    phase = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return label;
  }

  public void setError(Throwable th) {
    int next = index + 61;
    int rounded = next % 128;
    phase = rounded;
    int parity = next % 2;
    // The cause is stored before either parity check, so it is kept even when the method then
    // throws.
    error = th;
    if (parity == 0) {
      throw null;
    }
    // The second step starts from the new phase value, not from index: phase + 101 modulo 128
    // becomes the new index.
    rounded += 101;
    index = rounded % 128;
    if (rounded % 2 != 0) {
      throw null;
    }
  }

  public AuthFlowException.AuthFlowErrorType getSource() {
    // This accessor has no throwing branch and only advances both counters. Example: phase 1 gives
    // index 114, and then phase becomes (114 + 89) % 128 = 75.
    index = (phase + 113) % 128;
    AuthFlowException.AuthFlowErrorType result = source;
    phase = (index + 89) % 128;
    return result;
  }

  @Override public ErrorDetails getErrorType() {
    int next = phase + 69;
    index = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return handler;
  }

  @Override public Throwable getCause() {
    int next = index + 95;
    int rounded = next % 128;
    phase = rounded;
    if (next % 2 == 0) {
      throw null;
    }
    Throwable result = error;
    // index is advanced only on the path that returns the cause.
    rounded += 11;
    index = rounded % 128;
    return result;
  }

  @Override public ErrorType2 getFailure() {
    phase = (index + 17) % 128;
    // The AuthFlowErrorType is returned as the ErrorType2, so the failure is the same value as
    // getSource, and getSource's counter steps run first.
    AuthFlowException.AuthFlowErrorType result = getSource();
    int next = index + 115;
    phase = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  public AuthFlowException createSource() {
    // The exception is built from this state before the parity check, so a throw here discards it.
    AuthFlowException result = new AuthFlowException(this);
    int next = phase + 3;
    index = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  public ErrorState withError(Throwable th) {
    phase = (index + 47) % 128;
    // phase is advanced before setError, and setError's own steps then decide whether this call
    // throws.
    setError(th);
    return this;
  }

  private static String decodeString(byte b, int i, short s) {
    // Output length is 1 - 4b bytes, and keyIndex starts at 3i + 4; each byte is a running sum
    // that starts at s + 104 and adds the next key byte.
    int span = b * 4;
    int keyIndex = i * 3 + 4;
    byte[] key = decodeTable;
    byte[] bytes = new byte[1 - span];
    int last = 0 - span;
    int value = s + 104;
    int k;
    if (key == null) {
      value = keyIndex + value;
      keyIndex++;
      k = 0;
    } else {
      k = 0;
    }
    while (true) {
      bytes[k] = (byte) value;
      int nextK = k + 1;
      if (k == last) {
        // This String constructor takes each byte as the low eight bits of a char and uses zero as
        // the high byte.
        return new String(bytes, 0);
      }
      value += key[keyIndex];
      keyIndex++;
      k = nextK;
    }
  }

  public static void initStatics() {
    // Runs from the static initializer before the other statics are set, so decodeTable is in
    // place before any constructor reaches decodeString.
    decodeTable = new byte[] {};
    offset = 145;
  }

  static {
    initStatics();
    position = 0;
    cursor = 1;
    index = 0;
    phase = 1;
    charTable = new char[]{};
    marker = '\u189F';
  }

  private static void decode(final int length, final String encoded, final byte shift, final Object[] out) {
    try {
      Object source;
      // cursor is stepped only when there is text to decode; a null input stays null.
      if (encoded != null) {
        cursor = (position + 23) % 128;
        source = encoded.toCharArray();
      } else {
        source = encoded;
      }
      char[] input = (char[]) source;
      CharPairState state = new CharPairState();
      char[] table = charTable;
      Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        if (table != null) {
          int step = cursor + 13;
          position = step % 128;
          int tableLength;
          char[] mapped;
          int pos;
          if (step % 2 != 0) {
            tableLength = table.length;
            mapped = new char[tableLength];
            pos = 1;
          } else {
            tableLength = table.length;
            mapped = new char[tableLength];
            pos = 0;
          }
          for (; pos < tableLength; pos++) {
            char raw = table[pos];
            char converted;
            try {
              Object[] callArgs = {(int) raw};
              // Each grid character is turned into another char by a static method with id
              // -703314861: lookup returns the stored Method, and resolve is called only when
              // lookup returns null.
              Object method = ReflectionCache.lookup(-703314861);
              if (method == null) {
                int first = 2526 - MotionEvent.axisFromString("");
                int second = 48 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char salt = (char) (58050
                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte low = (byte) 0;
                byte high = (byte) low;
                method = ReflectionCache.resolve(first, second, salt, -79228450, false, decodeString(low, high, (byte) (high + 1)),
                    new Class[]{intType});
              }
              // The method is invoked with a null receiver, so it is static; its Character result
              // is unboxed into the copy.
              converted = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              // Any failure jumps past the labelled block to the shared handler, which rethrows
              // the underlying cause.
              failure = caught;
              break decoding;
            }
            mapped[pos] = converted;
          }
          table = mapped;
        }
        // The marker goes through the same conversion method, and the result is used as the row
        // width of the grid.
        char rawWidth = marker;
        char width;
        try {
          Object[] callArgs = {(int) rawWidth};
          Object method = ReflectionCache.lookup(-703314861);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2526;
            int second = 48 - TextUtils.indexOf("", "", 0);
            char salt = (char) (58049 - View.MeasureSpec.getMode(0));
            byte low = (byte) 0;
            byte high = (byte) low;
            method = ReflectionCache.resolve(first, second, salt, -79228450, false, decodeString(low, high, (byte) (high + 1)), new Class[]{intType});
          }
          width = (Character) ((Method) method).invoke(null, callArgs);
        } catch (Throwable caught) {
          failure = caught;
          break decoding;
        }
        char[] result = new char[length];
        int pairEnd;
        // An odd length leaves the last character without a partner, so it is decoded alone by
        // subtracting shift, and the pair loop stops before it. Example: length 5 decodes index 4
        // here and pairs 0-1 and 2-3 in the loop; length 42 has no lone character.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (input[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        int next = 1;
        if (pairEnd > 1) {
          int step = cursor + 41;
          position = step % 128;
          // The starting pair index is 0 or 1, depending on the parity of cursor + 41.
          if (step % 2 == 0) {
            next = 0;
          }
          while (true) {
            // pairIndex lives in the shared CharPairState because the reflected helpers receive
            // that object and the code below reads it back.
            state.pairIndex = next;
            int current = state.pairIndex;
            if (current >= pairEnd) {
              break;
            }
            position = (cursor + 45) % 128;
            char firstChar = input[current];
            state.firstChar = firstChar;
            char secondChar = input[current + 1];
            state.secondChar = secondChar;
            // Two equal characters skip the grid, and each is shifted down by shift.
            if (firstChar == secondChar) {
              result[current] = (char) (firstChar - shift);
              current++;
              result[current] = (char) (secondChar - shift);
            } else {
              int probe;
              try {
                // The helper takes state and width in a fixed 13-slot pattern; afterwards
                // firstRow, secondRow, firstColumn and secondColumn are read from state.
                Object[] callArgs = new Object[13];
                callArgs[12] = state;
                callArgs[11] = (int) width;
                callArgs[10] = state;
                callArgs[9] = state;
                callArgs[8] = (int) width;
                callArgs[7] = state;
                callArgs[6] = state;
                callArgs[5] = (int) width;
                callArgs[4] = state;
                callArgs[3] = state;
                callArgs[2] = (int) width;
                callArgs[1] = state;
                callArgs[0] = state;
                Object method = ReflectionCache.lookup(1386589184);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int first = 431 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                  int second = -16777168 - Color.rgb(0, 0, 0);
                  char salt = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 28556);
                  Class[] types = new Class[13];
                  types[0] = Object.class;
                  types[1] = Object.class;
                  Class<Integer> intArg = int.class;
                  types[2] = intArg;
                  types[3] = Object.class;
                  types[4] = Object.class;
                  types[5] = intArg;
                  types[6] = Object.class;
                  types[7] = Object.class;
                  types[8] = intArg;
                  types[9] = Object.class;
                  types[10] = Object.class;
                  types[11] = intArg;
                  types[12] = Object.class;
                  method = ReflectionCache.resolve(first, second, salt, 2146892173, false, "", types);
                }
                probe = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable caught) {
                failure = caught;
                break decoding;
              }
              int secondColumn = state.secondColumn;
              // When the probe matches secondColumn, a second helper gives the table index for the
              // first output character, and the second character comes straight from secondRow *
              // width + secondColumn.
              if (probe == secondColumn) {
                int mappedIndex;
                try {
                  Object[] callArgs = new Object[11];
                  callArgs[10] = state;
                  callArgs[9] = (int) width;
                  callArgs[8] = state;
                  callArgs[7] = (int) width;
                  callArgs[6] = (int) width;
                  callArgs[5] = state;
                  callArgs[4] = state;
                  callArgs[3] = (int) width;
                  callArgs[2] = (int) width;
                  callArgs[1] = state;
                  callArgs[0] = state;
                  Object method = ReflectionCache.lookup(876099141);
                  if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int first = 2009 - (packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1);
                    int second = -16777169 - Color.rgb(0, 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char salt = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte low = (byte) 0;
                    byte high = (byte) low;
                    String methodName = decodeString(low, high, (byte) high);
                    Class[] types = new Class[11];
                    types[0] = Object.class;
                    types[1] = Object.class;
                    Class<Integer> intArg = int.class;
                    types[2] = intArg;
                    types[3] = intArg;
                    types[4] = Object.class;
                    types[5] = Object.class;
                    types[6] = intArg;
                    types[7] = intArg;
                    types[8] = Object.class;
                    types[9] = intArg;
                    types[10] = Object.class;
                    method = ReflectionCache.resolve(first, second, salt, 426468296, false, methodName, types);
                  }
                  mappedIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                  failure = caught;
                  break decoding;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                int at = state.pairIndex;
                result[at] = table[mappedIndex];
                result[at + 1] = table[secondIndex];
              } else {
                int firstRow = state.firstRow;
                int secondRow = state.secondRow;
                // Same row: both columns are replaced by i_2.B results and stored back into state
                // before the two characters are read from that row.
                if (firstRow == secondRow) {
                  int firstColumn = state.firstColumn = i_2.B(state.firstColumn, width, 1, width);
                  int shiftedColumn = state.secondColumn = i_2.B(secondColumn, width, 1, width);
                  int at = state.pairIndex;
                  result[at] = table[firstRow * width + firstColumn];
                  result[at + 1] = table[secondRow * width + shiftedColumn];
                } else {
                  int secondIndex = secondRow * width + state.firstColumn;
                  int at = state.pairIndex;
                  result[at] = table[firstRow * width + secondColumn];
                  result[at + 1] = table[secondIndex];
                }
              }
            }
            // Reads pairIndex back from state, so the loop moves two characters on from where the
            // current pair began.
            next = state.pairIndex + 2;
          }
        }
        // The XOR runs over every position, including a lone last character, after all pairs are
        // mapped.
        for (int k = 0; k < length; k++) {
          result[k] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reflection failures usually arrive wrapped as InvocationTargetException, so the wrapped
      // cause is thrown when present, and the failure itself otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked exceptions leave decode without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * The unchecked cast to T makes the compiler treat any Throwable as rethrowable. The
   * RuntimeException return type only lets callers write throw rethrow(...), because the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
