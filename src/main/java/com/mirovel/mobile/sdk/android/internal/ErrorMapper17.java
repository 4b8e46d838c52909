/*
 * Turns a failure into a RequestBuilder by picking a RequestConfig category, wrapping it in a
 * TokenHolder and attaching the original throwable. HttpException goes through the injected
 * converter, and only a 403 whose parsed error code matches a string rebuilt from the static char
 * table becomes FORBIDDEN. decodeChars rebuilds that string. It finds its helper methods through
 * ReflectionCache by integer id, and on a cache miss resolves them with a name built by
 * decodeString. The static initializer runs initialize first, so decodeTable is non-null before
 * any lookup reads its length.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import j5.j_2;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorMapper17 {
  /**
   * Parses the error body of an HttpException; a null result makes the mapping UNKNOWN.
   */
  private final ErrorBodyConverter<ErrorResponse4> converter;
  private static int stateA = 0;
  private static int stateB = 1;
  private static int flagA = 0;
  private static int flagB = 1;
  private static byte[] decodeTable = null;
  private static int decodeKey = 0;
  private static char[] decodeChars = new char[0];
  /**
   * Passed with each character position to the mixing method, so every rebuilt string depends on
   * it.
   */
  private static long seed = -3963695411299714147L;

  static {
    initialize();
  }

  public ErrorMapper17(ErrorBodyConverter<ErrorResponse4> converter) {
    this.converter = converter;
  }

  // Decodes a string from the char table through reflectively resolved helpers and stores it in out[0].
  private static void decodeChars(char key, int offset, int length, Object[] out) {
    try {
      ByteCursor cursor = new ByteCursor();
      // values holds one mixed long per output character; the first loop fills it and the second
      // narrows each one to a char.
      long[] values = new long[length];
      cursor.count = 0;
      Throwable failure;
      while (true) {
        // The index is read from cursor.count, and no line here increments it, so progress depends
        // on the reflective advance method that receives the cursor.
        int index = cursor.count;
        if (index >= length) {
          char[] chars = new char[length];
          // The cursor is reset so the second loop walks the same indexes again from zero.
          cursor.count = 0;
          stateA = (stateB + 17) % 128;
          while (true) {
            int charIndex = cursor.count;
            if (charIndex >= length) {
              out[0] = new String(chars);
              return;
            }
            stateB = (stateA + 61) % 128;
            // Narrowing keeps only the low 16 bits of each mixed value.
            chars[charIndex] = (char) (int) values[charIndex];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = cursor;
              advanceArgs[0] = cursor;
              // The cached lookup is tried first. On a miss the method is resolved from three
              // platform-derived numbers, the id, a one-character name and the parameter types,
              // then invoked statically with a null receiver.
              Object advance = ReflectionCache.cachedMethod(1686636647);
              if (advance == null) {
                int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2811;
                int second = 46 - Color.alpha(0);
                char third = (char) View.getDefaultSize(0, 0);
                byte zero = (byte) 0;
                advance = ReflectionCache.resolveMethod(first, second, third, 1239113194, false,
                    decodeString(zero, (byte) zero, (byte) decodeTable.length),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        // offset picks where in the shared char table this string starts, so different callers
        // read different slices of length chars.
        char encoded = decodeChars[offset + index];
        Object[] keyArgs;
        Object keyMethod;
        try {
          keyArgs = new Object[]{(int) encoded};
          keyMethod = ReflectionCache.cachedMethod(-387986345);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        Class<Integer> intType = int.class;
        Long keyValue;
        try {
          if (keyMethod == null) {
            int first = android.os.Process.getGidForName("") + 970;
            int second = Color.green(0) + 47;
            char third = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            byte zero = (byte) 0;
            byte zeroByte = (byte) zero;
            keyMethod = ReflectionCache.resolveMethod(first, second, third, -980641318, false,
                decodeString(zero, zeroByte, (byte) zeroByte), new Class[]{intType});
          }
          // The helper's result is cast to Long and unboxed on the next line, so a null return
          // fails there and ends the loop through the catch.
          keyValue = (Long) ((Method) keyMethod).invoke(null, keyArgs);
          keyValue.longValue();
        } catch (Throwable e) {
          failure = e;
          break;
        }
        long position = index;
        long seedValue = seed;
        long mixed;
        try {
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seedValue;
          mixArgs[1] = position;
          mixArgs[0] = keyValue;
          Object mixMethod = ReflectionCache.cachedMethod(-1017937084);
          if (mixMethod == null) {
            int first = 1570 - Drawable.resolveOpacity(0, 0);
            int second = KeyEvent.normalizeMetaState(0) + 56;
            char third = (char) (13697 - TextUtils.getCapsMode("", 0, 0));
            byte zero = (byte) 0;
            byte zeroByte = (byte) zero;
            String name = decodeString(zero, zeroByte, (byte) (zeroByte + 1));
            Class[] types = new Class[4];
            Class<Long> longType = long.class;
            types[0] = longType;
            types[1] = longType;
            types[2] = longType;
            types[3] = intType;
            mixMethod = ReflectionCache.resolveMethod(first, second, third, -301934903, false, name, types);
          }
          // The mixer receives the keyed char, its position, the seed and the key argument, in
          // that parameter order.
          mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        values[index] = mixed;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = cursor;
          advanceArgs[0] = cursor;
          Object advance = ReflectionCache.cachedMethod(1686636647);
          if (advance == null) {
            int first = Color.alpha(0) + 2811;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 45;
            char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
            byte zero = (byte) 0;
            advance = ReflectionCache.resolveMethod(first, second, third, 1239113194, false,
                decodeString(zero, (byte) zero, (byte) decodeTable.length),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Every reflective failure lands here. A wrapped exception, such as the
      // InvocationTargetException from Method.invoke, is unwrapped so that the helper's own
      // exception propagates.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // The outer catch also receives the cause thrown just above and passes it to rethrow
      // unchanged.
      throw rethrow(undeclared);
    }
  }

  /**
   * The instanceof tests run in order, so a throwable that matches several of the tested types
   * gets the category of the earliest one. Anything matching none of them becomes UNKNOWN.
   */
  public RequestBuilder mapThrowable(Throwable throwable) {
    flagA = (flagB + 101) % 128;
    TokenHolder tokenHolder;
    if (throwable instanceof HttpException) {
      tokenHolder = this.mapHttpException((HttpException) throwable);
    } else if (throwable instanceof DecodedIOException) {
      tokenHolder = new TokenHolder(RequestBuilder.RequestConfig.DECODED_IO);
    } else if (throwable instanceof SdkIoException) {
      tokenHolder = new TokenHolder(RequestBuilder.RequestConfig.SDK_IO);
    } else if (throwable instanceof IOException) {
      tokenHolder = new TokenHolder(RequestBuilder.RequestConfig.IO);
    } else {
      tokenHolder = new TokenHolder(RequestBuilder.RequestConfig.UNKNOWN);
    }

    // The original throwable is attached whichever category was chosen.
    RequestBuilder request = tokenHolder.withError(throwable).build();
    int next = flagA + 109;
    flagB = next % 128;
    if (next % 2 == 0) {
      int trap = 8 / 0;
    }

    return request;
  }

  private final TokenHolder mapHttpException(HttpException exception) {
    flagA = (flagB + 75) % 128;
    // A body that cannot be parsed gives UNKNOWN without the status code being looked at.
    ErrorResponse4 apiError = this.converter.parseErrorBody(exception);
    if (apiError == null) {
      return new TokenHolder(RequestBuilder.RequestConfig.UNKNOWN);
    }

    int statusCode = exception.code();
    // The labelled block lets a failed match fall through to the later checks instead of reaching
    // the FORBIDDEN return.
    forbiddenCheck: {
      if (statusCode == 403) {
        int next = flagB + 79;
        flagA = next % 128;
        // The parity of flagB plus 79 picks which of two table slices is decoded and compared.
        if (next % 2 != 0) {
          char key = (char) TextUtils.getTrimmedLength("");
          int offset = -1 >> (byte) KeyEvent.getModifierMetaStateMask();
          float fraction = TypedValue.complexToFraction(1, 2.0F, 1.0F);
          int length = 74 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
          Object[] decoded = new Object[1];
          decodeChars(key, offset, length, decoded);
          // When j_2.a accepts the pair, control leaves the branch and reaches the FORBIDDEN
          // return; otherwise it breaks out of the labelled block.
          if (!j_2.a(((String) decoded[0]).intern(), apiError.getErrorCode())) {
            break forbiddenCheck;
          }
        } else {
          char key = (char) TextUtils.getTrimmedLength("");
          int offset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int length = 14 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
          Object[] decoded = new Object[1];
          decodeChars(key, offset, length, decoded);
          if (!j_2.a(((String) decoded[0]).intern(), apiError.getErrorCode())) {
            break forbiddenCheck;
          }
        }
        return new TokenHolder(RequestBuilder.RequestConfig.FORBIDDEN);
      }
    }

    // A 403 that failed the first comparison is checked against a third slice. Both outcomes of
    // that check, like every other status, give UNKNOWN.
    if (statusCode == 403) {
      char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
      int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
      int length = (byte) KeyEvent.getModifierMetaStateMask() + 14;
      Object[] decoded = new Object[1];
      decodeChars(key, offset, length, decoded);
      if (j_2.a(((String) decoded[0]).intern(), apiError.getErrorCode())) {
        return new TokenHolder(RequestBuilder.RequestConfig.UNKNOWN);
      }
    }

    return new TokenHolder(RequestBuilder.RequestConfig.UNKNOWN);
  }

  // Builds a short name from the decode table for the reflective lookups.
  private static String decodeString(short mask, short len, byte code) {
    byte[] buffer = decodeTable;
    int start = 3 - len * 4;
    int actualLen = 101 - code;
    int outputLength = 1 - mask * 3;
    byte[] output = new byte[outputLength];
    int index;
    if (buffer == null) {
      actualLen = -start + actualLen;
      index = 0;
    } else {
      index = 0;
    }

    while (true) {
      start++;
      int outputIndex = index + 1;
      output[index] = (byte) actualLen;
      if (outputIndex == outputLength) {
        // String(byte[], int) uses its second argument as the high byte of every char, so each
        // byte becomes one char with no charset applied.
        return new String(output, 0);
      }

      actualLen = -buffer[start] + actualLen;
      index = outputIndex;
    }
  }

  /**
   * Runs from the static initializer before other static members are used, giving decodeTable a
   * non-null value whose length decodeChars passes to decodeString.
   */
  public static void initialize() {
    decodeTable = new byte[]{};
    decodeKey = 204;
  }

  /**
   * The cast to T is unchecked and erased, so the throwable leaves as is without being declared.
   * The RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
