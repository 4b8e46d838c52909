/*
 * Sends push-enrollment requests through apiClient and turns failures into SDK errors, returning
 * RxJava-style wrapper types (b_2, f_2, g_2). sendRequest chains a serializing stage, a posting
 * stage and an error-recovery stage, each built with this handler. The static ...For and
 * handleError methods are bridges that run the private methods on a given handler. sendIdentified
 * builds an update request from a decoded string, the user identifier and the device token. Static
 * state includes a character table and byte array read by decodeString and buildKeyString, and
 * counters updated modulo 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import F4.d_2;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import r4.b_2;
import r4.f_2;

public class RequestHandler4 {

  /**
   * apiClient performs both enrollPush and updatePushEnrollment. requestSerializer produces the
   * request body. exceptionConverter and errorHandler produce the two kinds of failure result.
   */
  private final PushEnrollmentApi apiClient;
  private final UserProfile requestSerializer;
  private final ExceptionMapper4 exceptionConverter;
  private final DeviceInfo2 errorHandler;

  public static void initCharTable() {
    charTable = new char[]{};
  }

  /**
   * Source characters that decodeString slices, maps and transforms. It is set by initCharTable.
   */
  private static char[] charTable;

  /**
   * Computed once during class initialization by decodeString and then interned.
   */
  private static final String DECODED_VALUE;

  /**
   * stateA and stateB are written only in decodeString. indexA to indexD are written by the
   * request methods.
   */
  private static int stateA;

  private static int stateB;

  private static byte[] cipherBytes;
  private static int cipherSeed;
  private static int indexA;
  private static int indexB;
  private static int indexC;
  private static int indexD;

  static {
    // Must run first, because buildKeyString reads cipherBytes while decodeString resolves
    // methods.
    initCipher();
    stateA = 0;
    stateB = 1;
    indexA = 0;
    indexB = 1;
    indexC = 0;
    indexD = 1;
    // The table must be set before decodeString reads charTable below.
    initCharTable();
    int[] offsets = {};
    Object[] output = new Object[1];
    decodeString("", offsets, false, output);
    DECODED_VALUE = ((String) output[0]).intern();
    int counter = indexB + 35;
    indexA = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
  }

  public RequestHandler4(PushEnrollmentApi apiClient, UserProfile requestSerializer, ExceptionMapper4 exceptionConverter,
      DeviceInfo2 errorHandler) {
    this.apiClient = apiClient;
    this.requestSerializer = requestSerializer;
    this.exceptionConverter = exceptionConverter;
    this.errorHandler = errorHandler;
  }

  /**
   * The body is whatever requestSerializer.describe returns for the callback.
   */
  private String serializeRequest(Utf8ByteString registrationCallback) {
    indexD = (indexC + 125) % 128;
    String requestBody = requestSerializer.describe(registrationCallback);
    indexD = (indexC + 17) % 128;
    return requestBody;
  }

  private f_2 postRequest(String requestBody, String deviceToken) {
    // The device token and body go to enrollPush. The call's result is wrapped in b_2, which is
    // assignable to f_2.
    b_2 response = new b_2(apiClient.enrollPush(deviceToken, new PushToken(requestBody)));
    int counter = indexC + 111;
    indexD = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return response;
  }

  /**
   * Maps through errorHandler.toSdkException and wraps the result with b_2.g. failureResult uses
   * exceptionConverter instead.
   */
  private f_2 toFailure(Throwable throwable) {
    indexC = (indexD + 99) % 128;
    g_2 singleMap = b_2.g(errorHandler.toSdkException(throwable));
    indexD = (indexC + 125) % 128;
    return singleMap;
  }

  private f_2 failureResult(Throwable throwable) {
    int counter = indexC + 109;
    indexD = counter % 128;
    g_2 singleMap;
    if (counter % 2 == 0) {
      singleMap = b_2.g(exceptionConverter.mapException(throwable));
      int trap = 86 / 0;
    } else {
      singleMap = b_2.g(exceptionConverter.mapException(throwable));
    }
    int next = indexC + 15;
    indexD = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return singleMap;
  }

  public b_2 sendIdentified(StringTriple userIdentifier, String deviceToken) {
    int[] offsets = {};
    Object[] output = new Object[1];
    decodeString("", offsets, false, output);
    String decoded = ((String) output[0]).intern();
    String userId = userIdentifier.toString();
    // The request carries the decoded string, the identifier's toString() and the device token, in
    // that order.
    ClientAssertionRequest3 request = new ClientAssertionRequest3(decoded, userId, deviceToken);
    c_2 completable = new b_2(apiClient.updatePushEnrollment(request))
        .h(new ErrorMapper21(this));
    indexD = (indexC + 111) % 128;
    return completable;
  }

  public b_2 sendRequest(Utf8ByteString registrationCallback, String deviceToken) {
    // Runs the stages in order: a d_2 over a FreeMemoryCallable holding the callback, then a
    // StringTransformer holding the device token, then an ErrorRecoveryMapper.
    c_2 responseBody = new d_2(new FreeMemoryCallable(this, registrationCallback), 2)
        .h(new StringTransformer(this, deviceToken))
        .h(new ErrorRecoveryMapper(this));
    indexC = (indexD + 111) % 128;
    return responseBody;
  }

  /**
   * Static bridge to the private serializeRequest for the given handler.
   */
  public static String serializeRequestFor(RequestHandler4 handler, Utf8ByteString registrationCallback) {
    indexC = (indexD + 7) % 128;
    String requestBody = handler.serializeRequest(registrationCallback);
    indexD = (indexC + 45) % 128;
    return requestBody;
  }

  /**
   * Static bridge to the private postRequest for the given handler.
   */
  public static f_2 postRequestFor(RequestHandler4 handler, String requestBody, String deviceToken) {
    int counter = indexC + 95;
    indexD = counter % 128;
    int parity = counter % 2;
    f_2 postResult = handler.postRequest(requestBody, deviceToken);
    if (parity == 0) {
      int trap = 72 / 0;
    }
    int next = indexD + 53;
    indexC = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return postResult;
  }

  public static f_2 wrapFailure(RequestHandler4 handler, Throwable throwable) {
    int counter = indexD + 13;
    indexC = counter % 128;
    if (counter % 2 != 0) {
      handler.failureResult(throwable);
      throw null;
    }
    return handler.failureResult(throwable);
  }

  /**
   * Static bridge to toFailure, so the error goes through errorHandler.toSdkException.
   */
  public static f_2 handleError(RequestHandler4 handler, Throwable throwable) {
    indexC = (indexD + 89) % 128;
    f_2 errorSingle = handler.toFailure(throwable);
    int counter = indexC + 33;
    indexD = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return errorSingle;
  }

  public static void initCipher() {
    // cipherBytes supplies the step bytes that buildKeyString adds, so it must be set before any
    // method resolution.
    cipherBytes = new byte[]{};
    cipherSeed = 156;
  }

  // Decodes a slice of the character table, optionally masked, rotated, reversed and shifted.
  private static void decodeString(String s, int[] offsets, boolean flag, Object[] output) {
    try {
      Object raw = s;
      // A non-null s becomes a byte mask with one entry per output character. With a null s the
      // mask stays null and the masking pass is skipped.
      if (s != null) {
        stateB = (stateA + 63) % 128;
        raw = s.getBytes("");
        stateB = (stateA + 65) % 128;
      }
      byte[] mask = (byte[]) raw;
      DecodeState container = new DecodeState();
      // offsets must have at least four entries: start index in the table, output length l,
      // subtraction flag m and rotation n.
      int start = offsets[0];
      int l = offsets[1];
      int m = offsets[2];
      int n = offsets[3];
      char[] table = charTable;
      Class<Integer> intType = int.class;
      Throwable error;
      decode: {
        // Every table character goes through a reflectively resolved one-argument method. Any
        // throwable ends the block and goes to the rethrow path at the bottom.
        if (table != null) {
          int counter = stateA + 9;
          stateB = counter % 128;
          int length;
          char[] mapped;
          if (counter % 2 == 0) {
            length = table.length;
            mapped = new char[length];
          } else {
            length = table.length;
            mapped = new char[length];
          }
          for (int o = 0; o < length; o++) {
            char original = table[o];
            char charValue;
            try {
              Object[] args = {(int) original};
              // The method is looked up by id first. Only a null result triggers
              // ReflectionCache.resolve with the computed position, size and key.
              Object method = ReflectionCache.get(563365234);
              if (method == null) {
                int position = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 479;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int size = 46 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char key = (char) (34304 - View.MeasureSpec.getMode(0));
                byte seed = (byte) 3;
                byte shift = (byte) (seed - 3);
                method = ReflectionCache.resolve(position, size, key, 214372607, false,
                    buildKeyString(seed, shift, (byte) shift), new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            mapped[o] = charValue;
          }
          table = mapped;
        }
        char[] p = new char[l];
        // Copies l characters starting at start. If start + l exceeds the table length, it throws.
        System.arraycopy(table, start, p, 0, l);
        if (mask != null) {
          stateB = (stateA + 61) % 128;
          char[] q = new char[l];
          container.value = 0;
          char last = 0x0000;
          while (true) {
            int index = container.value;
            if (index >= l) {
              p = q;
              break;
            }
            // A mask byte of 1 selects one two-argument method, and any other value selects
            // another. Both receive the character and the previous output character, so each
            // output depends on the one before it.
            if (mask[index] == 1) {
              char c = p[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) last;
                args[0] = (int) c;
                Object method = ReflectionCache.get(-868943691);
                if (method == null) {
                  int position = (ViewConfiguration.getLongPressTimeout() >> 16) + 2811;
                  int size = 46 - (ViewConfiguration.getEdgeSlop() >> 16);
                  char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  byte seed = (byte) cipherBytes.length;
                  byte shift = (byte) (seed - 4);
                  method = ReflectionCache.resolve(position, size, key, -513299144, false,
                      buildKeyString(seed, shift, (byte) shift), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              q[index] = charValue;
            } else {
              char c = p[index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) last;
                args[0] = (int) c;
                Object method = ReflectionCache.get(1430294384);
                if (method == null) {
                  int position = (ViewConfiguration.getPressedStateDuration() >> 16) + 2857;
                  int size = 48 - TextUtils.indexOf("", "", 0, 0);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  method = ReflectionCache.resolve(position, size, key, 2014567165, false,
                      buildKeyString(seed, shift, (byte) shift), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              q[index] = charValue;
            }
            // The loop never increments index itself. The method invoked next with the container
            // must advance container.value, or the loop does not end.
            last = q[container.value];
            try {
              Object[] args = new Object[2];
              args[1] = container;
              args[0] = container;
              Object method = ReflectionCache.get(-715918150);
              if (method == null) {
                method = ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 49,
                    ExpandableListView.getPackedPositionGroup(0L) + 48,
                    (char) (android.os.Process.myTid() >> 22), -134176457, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
          }
        }
        // Rotates left by n: the first n characters move to the end. For example, "abcde" with n 2
        // becomes "cdeab". n must not exceed l, or split goes negative.
        if (n > 0) {
          stateB = (stateA + 37) % 128;
          char[] shifted = new char[l];
          System.arraycopy(p, 0, shifted, 0, l);
          int split = l - n;
          System.arraycopy(shifted, 0, p, split, n);
          System.arraycopy(shifted, n, p, 0, split);
        }
        // Reverses the whole buffer when flag is true.
        if (flag) {
          char[] reversed = new char[l];
          container.value = 0;
          while (true) {
            int index = container.value;
            if (index >= l) {
              break;
            }
            reversed[index] = p[l - index - 1];
            index++;
            container.value = index;
            stateA = (stateB + 121) % 128;
          }
          p = reversed;
        }
        // When m is positive, offsets[2] is subtracted from every character. Char arithmetic wraps
        // modulo 65536.
        if (m > 0) {
          container.value = 0;
          while (true) {
            int index = container.value;
            if (index >= l) {
              break;
            }
            p[index] -= offsets[2];
            index++;
            container.value = index;
          }
        }
        output[0] = new String(p);
        return;
      }
      // Failures from Method.invoke arrive as wrappers, so a non-null cause is rethrown in their
      // place. Otherwise the error itself is rethrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables escape this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  private static String buildKeyString(byte base, short offset, int length) {
    // Output holds 2*length+1 bytes. The first is base+107, and each later byte adds the next
    // cipherBytes entry, read from index offset*2+4 onward.
    int value = base + 107;
    int index = offset * 2 + 4;
    int last = length * 2;
    byte[] source = cipherBytes;
    byte[] result = new byte[last + 1];
    int position;
    if (source == null) {
      int next = index;
      next++;
      value = index + last;
      index = next;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The hibyte form of the String constructor makes each char the byte's unsigned value with
        // a zero high byte.
        return new String(result, 0);
      }
      byte step = source[index];
      index++;
      value += step;
      position = nextPosition;
    }
  }

  /**
   * Because of erasure, the cast to T is unchecked at run time, so any throwable, checked or not,
   * is thrown as is. It never returns, and callers write throw rethrow(...) to satisfy the
   * compiler.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
