/*
 * Turns any Throwable from a network call into a ResponseException tagged with an ErrorKind.
 * toSdkError sends an HttpException to mapHttpError, which parses the error body through the
 * ErrorBodyConverter. For HTTP 400 only, it compares the body's error code with up to four strings
 * rebuilt at run time by decryptString. Other throwables are classified by type. decryptString
 * reads chars from stringData and passes each one through methods found by ReflectionCache, naming
 * a method with buildName when the cache has none. The static fields are shared by every instance
 * and call, and the index counters are rewritten on each mapping.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorMapper12 {

  /**
   * Bytes that buildName walks to produce member names, set by initKeyData.
   */
  private static byte[] keyData;
  /**
   * Only its low bit is read, when decryptString names the decode method.
   */
  private static int seed;
  private static int decodeCount;
  private static int decodeIndex;
  private static int currentIndex;
  private static int nextIndex;
  /**
   * Encoded characters that decryptString reads, starting at the caller's offset.
   */
  private static char[] stringData;
  /**
   * Passed unchanged as the third argument of the reflected decode method for every character.
   */
  private static long keySeed;

  /**
   * Parses an HttpException's error body; a null result makes mapHttpError return UNKNOWN.
   */
  private final ErrorBodyConverter<ErrorResponse4> errorInfoProvider;

  static {
    seed = 0;
    // Runs after seed = 0 and overwrites it with 167, so seed & 1 is 1 when decryptString builds
    // the decode method's name.
    initKeyData();
    decodeCount = 0;
    decodeIndex = 1;
    currentIndex = 0;
    nextIndex = 1;
    stringData = new char[]{};
    keySeed = 6309338508172622952L;
  }

  public ErrorMapper12(ErrorBodyConverter<ErrorResponse4> errorInfoProvider) {
    super();
    this.errorInfoProvider = errorInfoProvider;
  }

  // Decodes `length` chars of stringData starting at `offset` and stores the text in out[0].
  private static void decryptString(char key, int offset, int length, Object[] out) {
    try {
      // The cursor's index is only ever reset here. Every step forward comes from the reflected
      // advance call that receives the cursor, so both loops depend on that call to finish.
      DecodeCursor cursor = new DecodeCursor();
      long[] decoded = new long[length];
      cursor.index = 0;
      Throwable error;
      while (true) {
        int index = cursor.index;
        if (index >= length) {
          char[] chars = new char[length];
          cursor.index = 0;
          // Worked example: decodeCount 0 gives decodeIndex 63. The next step gives counter 156
          // and decodeCount 28, and since 156 is even that step takes the even branch below.
          decodeIndex = (decodeCount + 63) % 128;
          while (true) {
            int charIndex = cursor.index;
            if (charIndex >= length) {
              out[0] = new String(chars);
              return;
            }
            int counter = decodeIndex + 93;
            decodeCount = counter % 128;
            if (counter % 2 != 0) {
              chars[charIndex] = (char) (int) decoded[charIndex];
              try {
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = cursor;
                advanceArgs[0] = cursor;
                Object advance = ReflectionCache.lookup(1686636647);
                if (advance == null) {
                  int first = 2811 - View.combineMeasuredStates(0, 0);
                  int second = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char third = (char) (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1);
                  byte nameBase = (byte) keyData.length;
                  byte nameLength = (byte) (nameBase - 4);
                  advance = ReflectionCache.resolve(first, second, third, 1239113194, false,
                      buildName(nameBase, nameLength, (byte) nameLength),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, advanceArgs);
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              throw null;
            }
            chars[charIndex] = (char) (int) decoded[charIndex];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = cursor;
              advanceArgs[0] = cursor;
              // Advance is resolved once, then reused from ReflectionCache under the same id as in
              // the first pass.
              Object advance = ReflectionCache.lookup(1686636647);
              if (advance == null) {
                int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2811;
                int second = 46 - KeyEvent.keyCodeFromString("");
                char third = (char) TextUtils.getTrimmedLength("");
                byte nameBase = (byte) keyData.length;
                byte nameLength = (byte) (nameBase - 4);
                advance = ReflectionCache.resolve(first, second, third, 1239113194, false,
                    buildName(nameBase, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          break;
        }
        // Each step reads one encoded char at offset + index. An out-of-range read throws
        // ArrayIndexOutOfBoundsException, and the outer catch rethrows it unchanged.
        char encoded = stringData[offset + index];
        Object[] mixArgs;
        Object mix;
        try {
          mixArgs = new Object[]{(int) encoded};
          mix = ReflectionCache.lookup(-387986345);
        } catch (Throwable e1) {
          error = e1;
          break;
        }
        Class<Integer> intType = int.class;
        Long mixed;
        try {
          // The mix method takes the char as an int and returns a Long. It is resolved by name
          // only when the cache lookup returns null.
          if (mix == null) {
            int first = 969 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int second = 47 - KeyEvent.getDeadChar(0, 0);
            char third = (char) View.MeasureSpec.getMode(0);
            byte nameBase = (byte) 0;
            byte nameLength = (byte) nameBase;
            mix = ReflectionCache.resolve(first, second, third, -980641318, false,
                buildName(nameBase, nameLength, (byte) nameLength), new Class[]{intType});
          }
          mixed = (Long) ((Method) mix).invoke(null, mixArgs);
          mixed.longValue();
        } catch (Throwable e1) {
          error = e1;
          break;
        }
        long position = index;
        long seedValue = keySeed;
        long value;
        try {
          // Arguments follow the reflected signature (long, long, long, int): the mixed value, the
          // position in the string, keySeed, and the caller's key.
          Object[] decodeArgs = new Object[4];
          decodeArgs[3] = (int) key;
          decodeArgs[2] = seedValue;
          decodeArgs[1] = position;
          decodeArgs[0] = mixed;
          Object decode = ReflectionCache.lookup(-1017937084);
          if (decode == null) {
            int first = View.MeasureSpec.getSize(0) + 1570;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55;
            float minVolume = AudioTrack.getMinVolume();
            char third = (char) (13697 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte nameBase = (byte) (seed & 1);
            byte nameLength = (byte) (nameBase - 1);
            String name = buildName(nameBase, nameLength, (byte) nameLength);
            Class[] parameterTypes = new Class[4];
            Class<Long> longType = long.class;
            parameterTypes[0] = longType;
            parameterTypes[1] = longType;
            parameterTypes[2] = longType;
            parameterTypes[3] = intType;
            decode = ReflectionCache.resolve(first, second, third, -301934903, false, name, parameterTypes);
          }
          value = (Long) ((Method) decode).invoke(null, decodeArgs);
        } catch (Throwable e1) {
          error = e1;
          break;
        }
        decoded[index] = value;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = cursor;
          advanceArgs[0] = cursor;
          Object advance = ReflectionCache.lookup(1686636647);
          if (advance == null) {
            int first = TextUtils.indexOf("", '0', 0, 0) + 2812;
            int second = KeyEvent.keyCodeFromString("") + 46;
            char third = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte nameBase = (byte) keyData.length;
            byte nameLength = (byte) (nameBase - 4);
            advance = ReflectionCache.resolve(first, second, third, 1239113194, false,
                buildName(nameBase, nameLength, (byte) nameLength),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
          // continue restarts the outer loop only after a successful advance; any failure falls
          // through to the break and the error handling below.
          continue;
        } catch (Throwable e1) {
          error = e1;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown inside the target in InvocationTargetException, so
      // the cause is rethrown when present to surface the real failure; otherwise the error itself
      // is thrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method, which declares none.
      throw rethrow(thrown);
    }
  }

  private final ResponseException mapHttpError(HttpException e) {
    ErrorResponse4 errorResponse = this.errorInfoProvider.parseErrorBody(e);
    // With no parsable body there is no error code to compare, so the result is UNKNOWN whatever
    // the HTTP status.
    if (errorResponse == null) {
      ResponseException responseException = new ResponseException(ResponseException.ErrorKind.UNKNOWN, e);
      ErrorMapper12.nextIndex = (ErrorMapper12.currentIndex + 1) % 128;
      return responseException;
    }
    int httpCode = e.code();
    String errorCode = errorResponse.getErrorCode();
    ResponseException result;
    mapped: {
      // The four 400 checks run in order, and the first matching error code decides the kind. Each
      // check decodes its comparison string afresh on every call.
      if (httpCode == 400) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19900);
        float minVolume = AudioTrack.getMinVolume();
        int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        int length = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decryptString(key, offset, length, decoded);
        // The decoded text is interned, then compared with the body's error code via
        // Preconditions.matches.
        if (Preconditions.matches(errorCode, ((String) decoded[0]).intern())) {
          result = new ResponseException(ResponseException.ErrorKind.INVALID_CREDENTIALS, e);
          break mapped;
        }
      }
      if (httpCode == 400) {
        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset = TextUtils.indexOf("", "", 0) + 15;
        int length = TextUtils.getOffsetAfter("", 0) + 20;
        Object[] decoded = new Object[1];
        decryptString(key, offset, length, decoded);
        if (Preconditions.matches(errorCode, ((String) decoded[0]).intern())) {
          result = new ResponseException(ResponseException.ErrorKind.ACCESS_DENIED, e);
          break mapped;
        }
      }
      // A mismatch breaks out of this block to the rate-limit check rather than ending the
      // mapping.
      notExpired: {
        if (httpCode == 400) {
          // The parity of currentIndex + 9 picks one of two parameter sets for decryptString;
          // either way a match yields SESSION_EXPIRED.
          int counter = ErrorMapper12.currentIndex + 9;
          ErrorMapper12.nextIndex = counter % 128;
          if (counter % 2 == 0) {
            char key = (char) (51477 << TextUtils.lastIndexOf("", '~', 1, 0));
            int offset = 120 >> ViewConfiguration.getScrollDefaultDelay() / 12;
            int length = 101 >> Color.green(1);
            Object[] decoded = new Object[1];
            decryptString(key, offset, length, decoded);
            if (!Preconditions.matches(errorCode, ((String) decoded[0]).intern())) {
              break notExpired;
            }
          } else {
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51477);
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35;
            int length = 26 - Color.green(0);
            Object[] decoded = new Object[1];
            decryptString(key, offset, length, decoded);
            if (!Preconditions.matches(errorCode, ((String) decoded[0]).intern())) {
              break notExpired;
            }
          }
          result = new ResponseException(ResponseException.ErrorKind.SESSION_EXPIRED, e);
          ErrorMapper12.nextIndex = (ErrorMapper12.currentIndex + 19) % 128;
          break mapped;
        }
      }
      if (httpCode == 400) {
        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 14090);
        int offset = 61 - (ViewConfiguration.getScrollBarSize() >> 8);
        int length = 16 - TextUtils.indexOf("", "", 0);
        Object[] decoded = new Object[1];
        decryptString(key, offset, length, decoded);
        if (Preconditions.matches(errorCode, ((String) decoded[0]).intern())) {
          result = new ResponseException(ResponseException.ErrorKind.RATE_LIMITED, e);
          break mapped;
        }
      }
      // Reached for non-400 statuses and for 400s whose code matches none of the four strings.
      result = new ResponseException(ResponseException.ErrorKind.UNKNOWN, e);
    }
    int counter = ErrorMapper12.currentIndex + 5;
    ErrorMapper12.nextIndex = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return result;
  }

  public ResponseException toSdkError(Throwable e) {
    // Worked example: nextIndex 1 gives counter 74 and currentIndex 74. The even path applies, and
    // an HttpException sets nextIndex to (74 + 95) % 128 = 41 before mapping.
    int counter = ErrorMapper12.nextIndex + 73;
    int index = counter % 128;
    ErrorMapper12.currentIndex = index;
    ResponseException result;
    if (counter % 2 != 0) {
      boolean isHttpError = e instanceof HttpException;
      int unused = 82 / 0;
      if (isHttpError) {
        index += 95;
        ErrorMapper12.nextIndex = index % 128;
        result = mapHttpError((HttpException) e);
        ErrorMapper12.currentIndex = (ErrorMapper12.nextIndex + 103) % 128;
        return result;
      }
    } else if (e instanceof HttpException) {
      index += 95;
      ErrorMapper12.nextIndex = index % 128;
      result = mapHttpError((HttpException) e);
      // currentIndex is derived from whatever nextIndex mapHttpError left, so the counters chain
      // from one call to the next.
      ErrorMapper12.currentIndex = (ErrorMapper12.nextIndex + 103) % 128;
      return result;
    }
    // The specific exception types are tested before IOException, so the narrower kind wins when a
    // throwable matches several; anything else is UNKNOWN.
    result = e instanceof DecodedIOException ? new ResponseException(ResponseException.ErrorKind.DECODED_IO_ERROR, e)
        : e instanceof SdkIoException ? new ResponseException(ResponseException.ErrorKind.SDK_IO_ERROR, e)
        : e instanceof IOException ? new ResponseException(ResponseException.ErrorKind.IO_ERROR, e)
        : new ResponseException(ResponseException.ErrorKind.UNKNOWN, e);
    ErrorMapper12.currentIndex = (ErrorMapper12.nextIndex + 103) % 128;
    return result;
  }

  // Builds a member name from keyData for the reflective lookups.
  private static String buildName(byte base, byte length, int start) {
    // Starts at 101 - base and writes that char. It then subtracts successive keyData bytes from
    // position start * 3 + 4, writing each running value, until 1 - 2 * length bytes are written.
    byte[] source = keyData;
    int current = 101 - base;
    int doubledLength = length * 2;
    int position = start * 3 + 4;
    byte[] name = new byte[1 - doubledLength];
    int last = 0 - doubledLength;
    int written;
    // With no keyData the start shifts: the first char becomes position + 2 * length, and reading
    // begins one byte later.
    if (source == null) {
      int nextPosition = position;
      written = 0;
      nextPosition++;
      current = position + -last;
      position = nextPosition;
    } else {
      written = 0;
    }
    while (true) {
      name[written] = (byte) current;
      if (written == last) {
        // The hibyte constructor maps each byte to a char whose high byte is zero, so bytes read
        // as 0 to 255.
        return new String(name, 0);
      }
      written++;
      byte delta = source[position];
      position++;
      current += -delta;
    }
  }

  public static void initKeyData() {
    // Being public, a later call replaces the keyData that every subsequent buildName reads.
    ErrorMapper12.keyData = new byte[]{};
    ErrorMapper12.seed = 167;
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, is thrown as is. The
   * RuntimeException return type lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
