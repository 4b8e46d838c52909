/*
 * Turns a throwable from the network layer into an ErrorContextBuilder by picking an ErrorType.
 * mapError checks the throwable's type in order: HttpException, DecodedIOException,
 * SdkIoException, IOException, and anything else. HTTP failures go to mapHttpError, which parses
 * the body through the injected converter. It then compares the body's error code with string
 * constants that decode builds for statuses 401 and 403. decode resolves its character transforms
 * through ReflectionCache, using names from decodeName, which reads the nameTable that the static
 * initializer fills when the class loads. The static counters are shared by all methods and are
 * rewritten as a side effect of several branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorMapper15 {

  // byte table read by decodeName
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  // counters driving the obfuscated control flow
  private static int stateA = 0;
  private static int stateB = 1;
  private static int flagA = 0;
  private static int flagB = 1;
  // character table read by decode
  private static char[] encodedChars;

  /**
   * Parses an HttpException's error body into an ErrorResponse4; a null result makes mapHttpError
   * return UNKNOWN.
   */
  private final ErrorBodyConverter<ErrorResponse4> errorDetailsProvider;

  static {
    // nameTable must be set before any decodeName call reads it, so it is filled when the class
    // loads.
    initNameTable();
    encodedChars = new char[]{};
  }

  public ErrorMapper15(final ErrorBodyConverter<ErrorResponse4> errorDetailsProvider) {
    this.errorDetailsProvider = errorDetailsProvider;
  }

  /**
   * The more specific exception types are tested before IOException; if they extend it, testing
   * IOException first would label them IO.
   */
  public ErrorContextBuilder mapError(final Throwable throwable) {
    final ErrorContext2 errorContext;
    if (throwable instanceof HttpException) {
      int counter = flagA + 91;
      flagB = counter % 128;
      if (counter % 2 == 0) {
        errorContext = mapHttpError((HttpException) throwable);
        int unreachable = 38 / 0;
      } else {
        errorContext = mapHttpError((HttpException) throwable);
      }
    }

    else if (throwable instanceof DecodedIOException) {
      errorContext = new ErrorContext2(ErrorContextBuilder.ErrorType.DECODE);
      flagA = (flagB + 77) % 128;
    }

    else if (throwable instanceof SdkIoException) {
      errorContext = new ErrorContext2(ErrorContextBuilder.ErrorType.SDK_IO);
    }

    else if (throwable instanceof IOException) {
      errorContext = new ErrorContext2(ErrorContextBuilder.ErrorType.IO);
    }

    else {
      errorContext = new ErrorContext2(ErrorContextBuilder.ErrorType.UNKNOWN);
    }

    // Every branch attaches the original throwable to the context before converting it to a
    // builder.
    return errorContext.withThrowable(throwable).newBuilder();

  }

  /**
   * Only a 401 whose error code equals the first decoded constant yields UNAUTHORIZED, and only a
   * 403 matching the second yields FORBIDDEN. Any other status, a matching status with another
   * code, or an unparsable body yields UNKNOWN; for example, a 403 with a different code falls
   * through to the last return.
   */
  private ErrorContext2 mapHttpError(final HttpException httpException) {
    final int code = httpException.code();
    final ErrorResponse4 errorResponse = errorDetailsProvider.parseErrorBody(httpException);
    if (errorResponse == null) {
      ErrorContext2 error = new ErrorContext2(ErrorContextBuilder.ErrorType.UNKNOWN);
      int counter = flagB + 71;
      flagA = counter % 128;
      if (counter % 2 != 0) {
        throw null;
      }
      return error;
    }
    final String errorCode = errorResponse.getErrorCode();
    if (code == 401) {
      Object[] decoded = new Object[1];
      // decode writes its output into decoded[0]; the boolean argument selects whether the
      // characters are reversed.
      decode("", new int[]{}, true, decoded);
      if (Preconditions.isEqual(((String) decoded[0]).intern(), errorCode)) {
        ErrorContext2 error = new ErrorContext2(ErrorContextBuilder.ErrorType.UNAUTHORIZED);
        flagA = (flagB + 91) % 128;
        return error;
      }
    }

    if (code == 403) {
      flagA = (flagB + 63) % 128;
      Object[] decoded = new Object[1];
      decode("", new int[]{}, false, decoded);
      if (Preconditions.isEqual(((String) decoded[0]).intern(), errorCode)) {
        return new ErrorContext2(ErrorContextBuilder.ErrorType.FORBIDDEN);
      }
    }
    return new ErrorContext2(ErrorContextBuilder.ErrorType.UNKNOWN);
  }

  // Decodes an obfuscated string constant into result[0]
  private static void decode(String encoded, int[] params, boolean reverse, Object[] result) {
    // Builds a string in stages: it optionally maps every character of encodedChars through a
    // reflected one-int method, copies the slice params[0]..params[0]+params[1], and chains each
    // character through one of two reflected two-int methods. It then rotates the slice,
    // optionally reverses it, and lowers each character by the shift. params must hold at least
    // four ints: offset, length, shift and rotation.
    try {
      Object fallback = encoded;
      int counter = stateA + 115;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
      // The bytes of encoded act as per-position flags; a null encoded leaves flags null, which
      // skips the chaining stage.
      byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : fallback);
      DecodeCursor cursor = new DecodeCursor();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = ErrorMapper15.encodedChars;
      Class<Integer> intType = int.class;
      Throwable failure;
      // A failure in any reflective call breaks out of this block to the code after it, so the
      // string is never written on failure.
      decoding: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char source = table[index];
            char charValue;
            try {
              Object[] args = {(int) source};
              // The Method is cached under a fixed integer key and resolved through
              // ReflectionCache only on a miss.
              Object method = ReflectionCache.lookup(563365234);
              if (method == null) {
                int base = TextUtils.getOffsetBefore("", 0) + 479;
                int span = TextUtils.indexOf("", "", 0) + 46;
                int velocity = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                byte low = (byte) 0;
                byte high = (byte) (low + 1);
                method = ReflectionCache.resolve(base, span, (char) (34304 - velocity), 214372607, false,
                    decodeName(low, high, (byte) (high - 1)), new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        char[] chars = new char[length];
        // offset plus length must not exceed the table length, or arraycopy throws and the
        // exception is rethrown below.
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
          char[] decoded = new char[length];
          cursor.position = 0;
          char previous = '\0';
          while (true) {
            int index = cursor.position;
            if (index >= length) {
              chars = decoded;
              break;
            }
            stateA = (stateB + 11) % 128;
            // A flag of 1 selects the first transform and anything else the second. Both receive
            // the current character and the previous decoded one, so each output depends on the
            // character before it; the first character pairs with '\0'.
            if (flags[index] == 1) {
              char current = chars[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.lookup(-868943691);
                if (method == null) {
                  int base = 2811 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  int span = 46 - View.resolveSize(0, 0);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  char tag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = ReflectionCache.resolve(base, span, tag, -513299144, false, decodeName(low, high, (byte) high),
                      new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              decoded[index] = charValue;
            } else {
              char current = chars[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.lookup(1430294384);
                if (method == null) {
                  int base = KeyEvent.normalizeMetaState(0) + 2857;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int span = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  char tag = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                  byte size = (byte) nameTable.length;
                  method = ReflectionCache.resolve(base, span, tag, 2014567165, false,
                      decodeName((byte) 0, size, (byte) (size - 4)), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              decoded[index] = charValue;
            }
            // The loop never increments the index itself; it relies on the reflected call below,
            // which gets the cursor, to advance cursor.position.
            previous = decoded[cursor.position];
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = ReflectionCache.lookup(-715918150);
              if (method == null) {
                char mirror = AndroidCharacter.getMirror('0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = ReflectionCache.resolve(mirror,
                    49 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -134176457, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
        }
        // Rotates left by rotation, which must not exceed length; for example, length 5 and
        // rotation 2 give split 3, so "abcde" becomes "cdeab".
        if (rotation > 0) {
          stateA = (stateB + 97) % 128;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
          char[] reversed = new char[length];
          cursor.position = 0;
          while (true) {
            int index = cursor.position;
            if (index >= length) {
              break;
            }
            // Mirrors positions, so "abc" becomes "cba".
            reversed[index] = chars[length - index - 1];
            index++;
            cursor.position = index;
          }
          chars = reversed;
        }
        if (shift > 0) {
          stateB = (stateA + 63) % 128;
          cursor.position = 0;
          while (true) {
            int index = cursor.position;
            if (index >= length) {
              break;
            }
            int branch = stateA + 65;
            stateB = branch % 128;
            if (branch % 2 == 0) {
              chars[index] >>= params[3];
              index %= 0;
            } else {
              // Each character is lowered by the shift value; for example, 'd' with shift 3
              // becomes 'a'.
              chars[index] -= params[2];
              index++;
            }
            cursor.position = index;
          }
        }
        result[0] = new String(chars);
        return;
      }
      // A reflective call wraps the target's exception in its cause, so the cause is thrown when
      // present and the wrapper otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Lets checked exceptions leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Builds a name from nameTable, used for reflective lookups
  private static String decodeName(short first, short second, byte third) {
    // Builds a string byte by byte. The running value starts at 111 - second, and each later byte
    // adds the next nameTable entry to it, starting from index 4 - 2*first. The output holds 1 -
    // 4*third bytes, so third must be zero or negative; with third 0 one byte is produced and
    // returned at once.
    byte[] table = nameTable;
    int index = 3 - first * 2;
    int count = third * 4;
    int value = 111 - second;
    byte[] out = new byte[1 - count];
    int last = 0 - count;
    int position = -1;
    // Without a table, the start value becomes index + last instead.
    if (table == null) {
      value = index + last;
      position = -1;
    }
    while (true) {
      index++;
      position++;
      out[position] = (byte) value;
      if (position == last) {
        // This String constructor takes each byte as the low half of a char with a zero high half.
        return new String(out, 0);
      }
      value = table[index] + value;
    }
  }

  /**
   * Public, so calling it again resets nameTable and nameSeed to their start values.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 229;
  }

  /**
   * Generic erasure turns the cast into a no-op, so the throwable propagates unchanged; the
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
