/*
 * Turns a failure from a network call into an ApiError with a category. mapError sorts the
 * throwable by its type and sends HTTP failures to mapHttpError. mapHttpError has the injected
 * converter parse the error body and, for status 400, compares the body's error code against
 * strings rebuilt by decode. decode builds each string from the static key tables in several
 * passes, resolving its character transforms by reflection through ReflectionCache and naming them
 * with buildName. The static initializer runs initKeys before any instance exists, so keyBytes is
 * set before the first decode.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class NetworkErrorMapper {

  /**
   * Parses the body of an HttpException into an ErrorResponse4. A null result sends the error to
   * UNKNOWN.
   */
  private final ErrorBodyConverter<ErrorResponse4> provider;
  /**
   * Byte table that buildName walks. Its length also feeds the name built for the masked
   * transforms. It is set by initKeys.
   */
  private static byte[] keyBytes = null;
  private static int keyIndex = 0;
  private static int cursorA = 0;
  private static int cursorB = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Character table that decode reads from. Every entry goes through a reflective transform before
   * a slice is copied out.
   */
  private static char[] keyChars = new char[] {};

  static {
    initKeys();
  }

  /**
   * The converter is kept as given and is used only for HTTP failures.
   */
  public NetworkErrorMapper(final ErrorBodyConverter<ErrorResponse4> payloadConverter) {
    this.provider = payloadConverter;
  }

  public ApiError mapError(final Throwable error) {
    int next = stateB + 35;
    stateA = next % 128;
    if (next % 2 != 0) {
      boolean isHttpError = error instanceof HttpException;
      throw null;
    }
    // The tests run in order, so an error that matches several checks gets the first match.
    // DecodedIOException and SdkIoException are tested before the general IOException test.
    // Anything that matches none of them becomes UNKNOWN.
    final ApiError result = error instanceof HttpException ? mapHttpError((HttpException) error)
        : error instanceof DecodedIOException ? new ApiError(ApiError.ErrorType.DECODING, error)
        : error instanceof SdkIoException ? new ApiError(ApiError.ErrorType.SDK_IO, error)
        : error instanceof IOException ? new ApiError(ApiError.ErrorType.IO, error) : new ApiError(ApiError.ErrorType.UNKNOWN, error);
    int after = stateA + 27;
    stateB = after % 128;
    if (after % 2 == 0) {
      int trap = 47 / 0;
    }
    return result;
  }

  private ApiError mapHttpError(final HttpException error) {
    // The body is parsed first. Without a parsed body there is no code to compare, so the result
    // is UNKNOWN whatever the status.
    final ErrorResponse4 errorResponse = provider.parseErrorBody(error);
    if (errorResponse == null) {
      return new ApiError(ApiError.ErrorType.UNKNOWN, error);
    }

    final int statusCode = error.code();
    final String errorCode = errorResponse.getErrorCode();
    // Only status 400 is inspected. Each block rebuilds one expected code with decode and compares
    // it to errorCode, and the first match decides the type. Any other status, or a 400 whose code
    // matches none of the five, falls through to UNKNOWN.
    if (statusCode == 400) {
      final Object[] decoded = new Object[1];
      decode("", new int[] {}, false, decoded);
      // decode writes its string into decoded[0], and intern returns the canonical instance of it
      // before the comparison.
      if (Preconditions.areEqual(errorCode, ((String) decoded[0]).intern())) {
        return new ApiError(ApiError.ErrorType.TYPE_A, error);
      }
    }

    if (statusCode == 400) {
      final Object[] decoded = new Object[1];
      decode("", new int[] {}, false, decoded);
      if (Preconditions.areEqual(errorCode, ((String) decoded[0]).intern())) {
        return new ApiError(ApiError.ErrorType.TYPE_B, error);
      }
    }

    // This block maps to SDK_IO, the same type mapError gives an SdkIoException, so both paths end
    // in one category.
    if (statusCode == 400) {
      stateA = (stateB + 81) % 128;
      final Object[] decoded = new Object[1];
      decode("", new int[] {}, true, decoded);
      if (Preconditions.areEqual(errorCode, ((String) decoded[0]).intern())) {
        return new ApiError(ApiError.ErrorType.SDK_IO, error);
      }
    }

    if (statusCode == 400) {
      stateA = (stateB + 93) % 128;
      final Object[] decoded = new Object[1];
      decode("", new int[] {}, false, decoded);
      if (Preconditions.areEqual(errorCode, ((String) decoded[0]).intern())) {
        return new ApiError(ApiError.ErrorType.TYPE_D, error);
      }
    }

    if (statusCode == 400) {
      final Object[] decoded = new Object[1];
      decode("", new int[] {}, true, decoded);
      if (Preconditions.areEqual(errorCode, ((String) decoded[0]).intern())) {
        return new ApiError(ApiError.ErrorType.TYPE_E, error);
      }
    }

    return new ApiError(ApiError.ErrorType.UNKNOWN, error);
  }

  // Rebuilds a string from the key table using the mask, rotation, reversal and shift in params.
  private static void decode(final String mask, final int[] params, final boolean reverse, final Object[] result) {
    // Every throwable, checked or not, goes out through rethrow, so the method declares no checked
    // exceptions.
    try {
      Object maskSource = mask;
      if (mask != null) {
        int next = cursorB + 39;
        cursorA = next % 128;
        if (next % 2 != 0) {
          mask.getBytes("");
          throw null;
        }
        maskSource = mask.getBytes("");
      }
      final byte[] maskBytes = (byte[]) maskSource;
      final IntHolder intHolder = new IntHolder();
      // params must hold at least four entries: the offset and length of the slice taken from the
      // table, the amount subtracted from each char, and the left-rotation count.
      final int offset = params[0];
      final int length = params[1];
      final int delta = params[2];
      final int rotation = params[3];
      char[] source = keyChars;
      final Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        // First pass: each table char is replaced by the result of a one-argument method found
        // through ReflectionCache. The id is looked up first and resolved only on a miss.
        if (source != null) {
          final int sourceLength = source.length;
          final char[] converted = new char[sourceLength];
          cursorB = (cursorA + 89) % 128;
          for (int index = 0; index < sourceLength; index++) {
            cursorA = (cursorB + 33) % 128;
            final char original = source[index];
            char charValue;
            try {
              final Object[] invokeArgs = {(int) original};
              Object method = ReflectionCache.lookup(563365234);
              if (method == null) {
                final int first = 479 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                final int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 46;
                final char third = (char) (ExpandableListView.getPackedPositionGroup(0L) + 34304);
                final byte zero = (byte) 0;
                final byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolve(first, second, third, 214372607, false,
                    buildName(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[] {intType});
              }
              // A null receiver means the resolved method must be static. Its boxed Character
              // result is unboxed into the converted table.
              charValue = (Character) ((Method) method).invoke(null, invokeArgs);
            } catch (Throwable thrown) {
              // A failure leaves the labelled block, and the code after the block unwraps it and
              // rethrows.
              failure = thrown;
              break decoding;
            }
            converted[index] = charValue;
          }
          source = converted;
        }
        char[] chars = new char[length];
        // Copies chars offset through offset+length-1 of the converted table. arraycopy throws if
        // that range runs past the end of the table.
        System.arraycopy(source, offset, chars, 0, length);
        // Second pass, only when a mask is given: each char goes through one of two two-argument
        // transforms, chosen by whether the mask byte at that position is 1. Each transform also
        // receives the previous output char, so every result depends on all the chars before it.
        // The mask must have at least length bytes.
        if (maskBytes != null) {
          final char[] mixed = new char[length];
          intHolder.value = 0;
          char previous = '\0';
          while (true) {
            // intHolder.value is the loop index. It changes only through the reflective call at
            // the end of each step, which receives intHolder twice. That call must therefore
            // advance the index, or the loop never ends.
            final int index = intHolder.value;
            if (index >= length) {
              chars = mixed;
              break;
            }
            if (maskBytes[index] == 1) {
              final int next = cursorB + 95;
              cursorA = next % 128;
              if (next % 2 != 0) {
                final char current = chars[index];
                char charValue;
                try {
                  final Object[] invokeArgs = new Object[2];
                  invokeArgs[1] = (int) previous;
                  invokeArgs[0] = (int) current;
                  Object method = ReflectionCache.lookup(-868943691);
                  if (method == null) {
                    final float minVolume = AudioTrack.getMinVolume();
                    final int first = 2811 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final int second = 47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    final char third = (char) View.MeasureSpec.getSize(0);
                    final byte zero = (byte) 0;
                    method = ReflectionCache.resolve(first, second, third, -513299144, false,
                        buildName(zero, (byte) zero, (byte) keyBytes.length), new Class[] {intType, intType});
                  }
                  charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decoding;
                }
                mixed[index] = charValue;
                throw null;
              }
              final char current = chars[index];
              char charValue;
              try {
                final Object[] invokeArgs = new Object[2];
                invokeArgs[1] = (int) previous;
                invokeArgs[0] = (int) current;
                Object method = ReflectionCache.lookup(-868943691);
                if (method == null) {
                  final int first = (KeyEvent.getMaxKeyCode() >> 16) + 2811;
                  final int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 46;
                  final char third = (char) (-1 - TextUtils.indexOf("", '0', 0));
                  final byte zero = (byte) 0;
                  method = ReflectionCache.resolve(first, second, third, -513299144, false,
                      buildName(zero, (byte) zero, (byte) keyBytes.length), new Class[] {intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[index] = charValue;
            } else {
              final char current = chars[index];
              char charValue;
              try {
                final Object[] invokeArgs = new Object[2];
                invokeArgs[1] = (int) previous;
                invokeArgs[0] = (int) current;
                Object method = ReflectionCache.lookup(1430294384);
                if (method == null) {
                  final int first = 2856 - TextUtils.lastIndexOf("", '0', 0, 0);
                  final float scrollFriction = ViewConfiguration.getScrollFriction();
                  final int second = 49 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                  final char third = (char) (MotionEvent.axisFromString("") + 1);
                  final byte zero = (byte) 0;
                  final byte zeroCopy = (byte) zero;
                  method = ReflectionCache.resolve(first, second, third, 2014567165, false,
                      buildName(zero, zeroCopy, (byte) zeroCopy), new Class[] {intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[index] = charValue;
            }
            // The char just written becomes the second argument for the next position.
            previous = mixed[intHolder.value];
            try {
              final Object[] invokeArgs = new Object[2];
              invokeArgs[1] = intHolder;
              invokeArgs[0] = intHolder;
              Object method = ReflectionCache.lookup(-715918150);
              if (method == null) {
                final char mirror = AndroidCharacter.getMirror('0');
                final float complexToFloat = TypedValue.complexToFloat(0);
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                method = ReflectionCache.resolve(mirror,
                    48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    -134176457, false, "", new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, invokeArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
        }
        int index;
        // Rotation moves the first rotation chars to the end. For length 5 and rotation 2, split
        // is 3 and "abcde" becomes "cdeab". A rotation larger than length gives a negative split,
        // which arraycopy rejects.
        if (rotation > 0) {
          cursorA = (cursorB + 37) % 128;
          final char[] copy = new char[length];
          index = 0;
          System.arraycopy(chars, 0, copy, 0, length);
          final int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        } else {
          index = 0;
        }
        // Reversal copies chars back to front into a new array, so "abc" becomes "cba". index
        // starts at 0 in both rotation branches.
        if (reverse) {
          final char[] reversed = new char[length];
          while (true) {
            intHolder.value = index;
            index = intHolder.value;
            if (index >= length) {
              break;
            }
            cursorB = (cursorA + 123) % 128;
            reversed[index] = chars[length - index - 1];
            index++;
          }
          chars = reversed;
        }
        // Subtracts delta from each char from the start position to the end, wrapping within the
        // char range. With delta 3, 'd' (100) becomes 'a' (97). The start is 0 or 1, chosen by the
        // parity of cursorB + 19.
        if (delta > 0) {
          final int next = cursorB + 19;
          cursorA = next % 128;
          if (next % 2 != 0) {
            intHolder.value = 1;
          } else {
            intHolder.value = 0;
          }
          while (true) {
            int position = intHolder.value;
            if (position >= length) {
              break;
            }
            chars[position] -= params[2];
            position++;
            intHolder.value = position;
          }
        }
        // The finished string leaves through result[0], since the method returns nothing.
        result[0] = new String(chars);
        return;
      }
      // Reached only when a reflective step fails. The cause is thrown when present, which unwraps
      // the InvocationTargetException that Method.invoke raises when the called method throws.
      final Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (final Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Fills size = 1 - count * 3 bytes. The first byte is base + 107, or size minus that when
   * keyBytes is null. Each later byte subtracts keyBytes[position] from the previous value, with
   * position starting at start * 3 + 4. Every call here passes count 0, so size is 1, one byte is
   * written and the table is never read.
   */
  private static String buildName(final int start, final byte count, final byte base) {
    final byte[] table = keyBytes;
    int value = base + 107;
    final int size = 1 - count * 3;
    int position = start * 3 + 4;
    final byte[] out = new byte[size];
    int index;
    if (table == null) {
      position++;
      value = -value + size;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      final int nextIndex = index + 1;
      out[index] = (byte) value;
      if (nextIndex == size) {
        // The hibyte constructor with hibyte 0 gives each char the unsigned value of its byte.
        return new String(out, 0);
      }
      final byte step = table[position];
      position++;
      value = -step + value;
      index = nextIndex;
    }
  }

  /**
   * Runs once from the static initializer. It sets keyBytes to an empty array, so keyBytes.length
   * is 0 wherever decode passes it to buildName, and sets keyIndex.
   */
  public static void initKeys() { keyBytes = new byte[]{}; keyIndex = 138; }

  /**
   * The cast to the type parameter is unchecked and erased, so any Throwable, checked ones
   * included, is thrown unchanged. The RuntimeException return type lets callers write throw
   * rethrow(...) so the compiler treats that path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
