/*
 * Turns a failure from a network call into an SdkException by choosing an error category. Non-HTTP
 * errors are sorted by exception type. HTTP errors at or below a status threshold have their body
 * parsed by the injected converter, and for status 400, 403 and 409 its error code is compared
 * with text built at runtime by decodeInto. The static fields stateA and stateB are rewritten on
 * each call and choose which branches run, so results depend on the order of calls across all
 * instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class DeviceInfo2 {

  /**
   * Parses the HTTP error body; a null result makes mapErrorBody return UNKNOWN.
   */
  private final ErrorBodyConverter<ErrorResponse4> converter;

  public DeviceInfo2(final ErrorBodyConverter<ErrorResponse4> converter) {
    this.converter = converter;
  }

  /**
   * Fills an array of length 1 - 3i, starting from 99 - seed and subtracting successive keyBytes
   * entries; with i 0 the array holds one byte and the loop returns on its first pass, so keyBytes
   * is never indexed.
   */
  private static String buildString(byte b, int i, byte seed) {
    int bc = 4 + (b * 4);
    int ac = 99 - seed;
    int hc = 0 - (i * 3);
    byte[] bytes = new byte[1 - (i * 3)];
    int pos = 0;
    // The static initializer sets keyBytes before any call can reach here, so this branch only
    // runs if keyBytes is null.
    if (keyBytes == null) {
      int next = bc;
      next++;
      ac = -bc + hc;
      bc = next;
    }
    while (true) {
      bytes[pos] = (byte) ac;
      if (pos == hc) {
        // This String constructor uses 0 as the high byte of each char, so each char equals its
        // byte read as unsigned.
        return new String(bytes, 0);
      }
      pos++;
      ac = (-keyBytes[bc]) + ac;
      bc++;
    }
  }

  private static byte[] keyBytes = null;
  private static int initMarker;

  /**
   * Called from the static initializer; calling it again replaces keyBytes with an empty array.
   */
  public static void initStatics() {
    keyBytes = new byte[]{};
    initMarker = 9;
  }

  private static int counterA;
  private static int counterB;
  /**
   * stateA and stateB are shared by every instance; their parity picks branches in the instance
   * methods below.
   */
  private static int stateA;
  private static int stateB;
  private static int key;

  static {
    DeviceInfo2.initStatics();
    counterA = 0;
    counterB = 1;
    stateA = 0;
    stateB = 1;
    // Passed as the second argument to every reflected transform call in decodeInto.
    key = 1888964300;
  }

  /**
   * Decodes an obfuscated string into {@code result[0]}: each char is shifted by {@code charBase}
   * and transformed by a reflectively resolved method, then the result is optionally rotated
   * by {@code rotation} and reversed.
   */
  private static void decodeInto(boolean reverse, String encoded, int rotation, int charBase, int length,
      Object[] result) {
    try {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      DecodeState state = new DecodeState();
      char[] decoded = new char[length];
      // The index lives in state.valueB so the reflected advance method can move it; the loop ends
      // only once that method raises it to length.
      state.valueB = 0;
      // The resolved state method advances state.valueB.
      while (state.valueB < length) {
        int index = state.valueB;
        counterB = (counterA + 75) % 128;
        state.valueC = chars[index];
        char c = (char) (charBase + state.valueC);
        decoded[index] = c;
        // The method is looked up in ReflectionCache by id and resolved only on a miss, so later
        // iterations reuse the cached Method.
        Object transform = ReflectionCache.get(-1544088965);
        if (transform == null) {
          transform = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 2010,
              TextUtils.lastIndexOf("", '0') + 48,
              (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
              -1901836298, false, buildString((byte) 0, 0, (byte) 0),
              new Class[]{int.class, int.class});
        }
        // The transform's result replaces the char just shifted by charBase.
        decoded[index] = (Character) ((Method) transform).invoke(null, (int) c, key);
        Object advance = ReflectionCache.get(246067354);
        if (advance == null) {
          float length2d = PointF.length(0.0F, 0.0F);
          advance = ReflectionCache.resolve(2293 - TextUtils.getTrimmedLength(""),
              47 - (ViewConfiguration.getLongPressTimeout() >> 16),
              (char) (length2d > 0.0F ? 1 : length2d == 0.0F ? 0 : -1),
              603579671, false, buildString((byte) 0, 0, (byte) 1),
              new Class[]{Object.class, Object.class});
        }
        ((Method) advance).invoke(null, state, state);
      }
      // Rotates left by rotation: for length 5 and rotation 2, abcde becomes cdeab, as copy[0..2)
      // moves to the end and copy[2..5) to the front; rotation above length makes arraycopy throw.
      if (rotation > 0) {
        counterA = (counterB + 59) % 128;
        state.valueA = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - state.valueA, state.valueA);
        System.arraycopy(copy, state.valueA, decoded, 0, length - state.valueA);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.valueB = 0;
        while (state.valueB < length) {
          int index = state.valueB;
          reversed[index] = decoded[length - index - 1];
          Object advance = ReflectionCache.get(246067354);
          if (advance == null) {
            advance = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 2294,
                (ViewConfiguration.getEdgeSlop() >> 16) + 47,
                (char) Color.blue(0),
                603579671, false, buildString((byte) 0, 0, (byte) 1),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, state, state);
        }
        decoded = reversed;
      }
      result[0] = new String(decoded);
    } catch (Throwable th) {
      // A reflected call wraps its failure in another throwable, so the cause is rethrown to
      // surface the original error.
      Throwable cause = th.getCause();
      throw rethrow(cause != null ? cause : th);
    }
  }

  private ErrorResult mapHttpError(HttpException httpException) {
    stateB = (stateA + 51) % 128;
    // The parity of stateA + 51 picks the threshold: with stateA 0 the sum 51 is odd, so 409
    // applies, a 500 maps to UNKNOWN and a 403 goes on to the body check.
    if ((stateA + 51) % 2 == 0 ? httpException.code() > 3435 : httpException.code() > 409) {
      stateB = (stateA + 113) % 128;
      return new ErrorResult(SdkException.ErrorCategory.UNKNOWN);
    }
    return mapErrorBody(httpException);
  }

  private ErrorResult mapErrorBody(HttpException httpException) {
    int branch = stateA + 109;
    stateB = branch % 128;
    // The body is parsed before any status check, so every call here consumes it through the
    // converter.
    ErrorResponse4 errorResponse4 = this.converter.parseErrorBody(httpException);
    if (branch % 2 == 0) {
      // Deliberately throws ArithmeticException on this path.
      int trap = 6 / 0;
    }
    if (errorResponse4 == null) {
      return new ErrorResult(SdkException.ErrorCategory.UNKNOWN);
    }
    // The status tests are separate ifs, but a code matches at most one of them; a match with a
    // different error code falls through to UNKNOWN.
    int code = httpException.code();
    String errorCode = errorResponse4.getErrorCode();
    if (code == 400) {
      int rotation = 1 - Color.green(0);
      int charBase = 280 - MotionEvent.axisFromString("");
      int length = View.resolveSize(0, 0) + 14;
      Object[] decoded = new Object[1];
      decodeInto(true, "", rotation, charBase, length, decoded);
      if (Preconditions.areEqual(((String) decoded[0]).intern(), errorCode)) {
        return new ErrorResult(SdkException.ErrorCategory.BAD_REQUEST);
      }
    }
    if (code == 403) {
      // The parity of stateA + 35 selects one of two parameter sets; only the even branch reverses
      // the decoded text.
      int variant = stateA + 35;
      stateB = variant % 128;
      Object[] decoded = new Object[1];
      if (variant % 2 == 0) {
        float minVolume = AudioTrack.getMinVolume();
        int rotation = (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1) + 93;
        int charBase = ViewConfiguration.getTapTimeout() + 28903;
        int length = 60 >> TextUtils.getOffsetAfter("", 0);
        decodeInto(true, "", rotation, charBase, length, decoded);
      } else {
        float minVolume = AudioTrack.getMinVolume();
        int rotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
        int charBase = 283 - (ViewConfiguration.getTapTimeout() >> 16);
        int length = TextUtils.getOffsetAfter("", 0) + 14;
        decodeInto(false, "", rotation, charBase, length, decoded);
      }
      if (Preconditions.areEqual(((String) decoded[0]).intern(), errorCode)) {
        stateB = (stateA + 1) % 128;
        return new ErrorResult(SdkException.ErrorCategory.UNAUTHORIZED);
      }
    }
    if (code == 409) {
      // Updates stateA before decoding, which changes the branches chosen by later calls.
      stateA = (stateB + 109) % 128;
      int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int charBase = (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)) + 281;
      int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
      Object[] decoded = new Object[1];
      decodeInto(true, "", rotation, charBase, length, decoded);
      if (Preconditions.areEqual(((String) decoded[0]).intern(), errorCode)) {
        return new ErrorResult(SdkException.ErrorCategory.CONFLICT);
      }
    }
    return new ErrorResult(SdkException.ErrorCategory.UNKNOWN);
  }

  public SdkException toSdkException(Throwable error) {
    int branch = stateB + 67;
    stateA = branch % 128;
    ErrorResult httpError;
    boolean isHttpError = error instanceof HttpException;
    if (branch % 2 != 0) {
      // Deliberately throws ArithmeticException on this path.
      int trap = 68 / 0;
    }
    if (!isHttpError) {
      // Tests run in order and the first match wins; IOException is tested after
      // DecodedIOException and SdkIoException, so either of those that is also an IOException
      // keeps its own category.
      httpError = error instanceof DecodedIOException ? new ErrorResult(SdkException.ErrorCategory.DECODE_ERROR_PLACEHOLDER) : error instanceof SdkIoException ? new ErrorResult(SdkException.ErrorCategory.BAD_REQUEST) : error instanceof IOException ? new ErrorResult(SdkException.ErrorCategory.NETWORK) : new ErrorResult(SdkException.ErrorCategory.UNKNOWN);
    } else {
      httpError = mapHttpError((HttpException) error);
    }
    // The original error is attached before conversion, so the SdkException carries it.
    SdkException exception = httpError.attach(error).toException();
    int end = stateA + 53;
    stateB = end % 128;
    if (end % 2 == 0) {
      // Deliberately throws ArithmeticException on this path.
      int trap = 34 / 0;
    }
    return exception;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so a checked throwable leaves without being declared;
    // the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
