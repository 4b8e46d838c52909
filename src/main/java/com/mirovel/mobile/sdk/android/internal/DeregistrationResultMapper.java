/*
 * Turns the final boolean of the user check into either the i_2.c value (true) or an error built
 * with USER_DEREGISTERED (false), whose message text decrypt rebuilds at run time. decrypt reads
 * the static key fields and either the byte or the short table. It calls helper methods that it
 * looks up in ReflectionCache by numeric id, loading each through ReflectionCache.load when the
 * lookup returns null. The static initializer runs initMethodNameBytes and initKeys before
 * creating INSTANCE, since decrypt and methodName read those fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;

import java.lang.reflect.Method;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DeregistrationResultMapper<T, R> implements Function {

  /**
   * Deltas that methodName adds up byte by byte. A null table switches methodName to its
   * index-based start value.
   */
  private static byte[] methodNameBytes = null;
  /**
   * The table decrypt reads first; when it is null, encryptedShorts is read instead.
   */
  private static byte[] encryptedBytes;
  /**
   * indexKey, builderKey and lengthKey are seeds passed to the reflected helpers. indexKey and
   * lengthKey are also XORed with the same long constant to form offsets and lengths.
   */
  private static int indexKey;
  private static int builderKey;
  private static int lengthKey;
  private static short[] encryptedShorts;

  public static final DeregistrationResultMapper INSTANCE;

  static {
    initMethodNameBytes();
    initKeys();
    INSTANCE = new DeregistrationResultMapper();
  }

  public DeregistrationResultMapper() {}

  // decodes the message text from the encrypted tables
  private static void decrypt(int builderArg, int dataIndex, byte xorKey, int lengthArg, short addend, Object[] out) {
    // Each failure leaves the labelled block with failure set. The code after the block rethrows
    // the cause when there is one, which unwraps the InvocationTargetException that Method.invoke
    // throws.
    try {
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int lengthSeed = lengthKey;
      Throwable failure;
      decode: {
        Object[] lengthArgs;
        Object lengthMethod;
        try {
          lengthArgs = new Object[2];
          lengthArgs[1] = lengthSeed;
          lengthArgs[0] = lengthArg;
          // The length helper and the index helper below share id 661043776. If the helper is
          // absent, it is loaded with a two-int signature.
          lengthMethod = ReflectionCache.find(661043776);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        Class<Integer> intType = int.class;
        int length;
        try {
          if (lengthMethod == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int first = 1017 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47;
            long uptimeMillis = SystemClock.uptimeMillis();
            char third = (char) (21517 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            lengthMethod = ReflectionCache.load(first, second, third, 171306957, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                new Class[]{intType, intType});
          }
          length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int lengthFromData;
        // A result of -1 makes the length come from the table instead, and lengthFromData then
        // moves the start position one slot further.
        if (length == -1) {
          lengthFromData = 1;
        } else {
          lengthFromData = 0;
        }
        if (lengthFromData != 0) {
          // Each byte is run through a reflected one-int helper that returns a Byte. A failure on
          // any element aborts the whole decode.
          byte[] bytes = encryptedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int i = 0; i < count; i++) {
              byte value = bytes[i];
              byte byteValue;
              try {
                Object[] byteArgs = {(int) value};
                Object byteMethod = ReflectionCache.find(-31433308);
                if (byteMethod == null) {
                  byteMethod = ReflectionCache.load(48 - Color.red(0), Drawable.resolveOpacity(0, 0) + 48,
                      (char) (-1 - ImageFormat.getBitsPerPixel(0)), -747435991, false, "",
                      new Class[]{intType});
                }
                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[i] = byteValue;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            byte[] data = encryptedBytes;
            int indexSeed = indexKey;
            int dataPosition;
            try {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = indexSeed;
              indexArgs[0] = dataIndex;
              Object indexMethod = ReflectionCache.find(661043776);
              if (indexMethod == null) {
                int first = 1015 - TextUtils.indexOf("", '0', 0, 0);
                int second = (ViewConfiguration.getTouchSlop() >> 8) + 47;
                char third = (char) (View.resolveSize(0, 0) + 21516);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                indexMethod = ReflectionCache.load(first, second, third, 171306957, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{intType, intType});
              }
              dataPosition = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // The length is the table entry at the reflected index, XORed and offset by lengthKey.
            // The byte or short cast truncates it, so a result of zero or below skips the loop and
            // the output is an empty string.
            length = (byte) ((byte) (int) (data[dataPosition] ^ 0x905a6b8fb3b7870L)
                + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
          } else {
            length = (short) ((short) (int) (encryptedShorts[dataIndex + (int) (indexKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                + (int) (lengthKey ^ 0x905a6b8fb3b7870L));
          }
        }
        if (length > 0) {
          // Characters after the first are read backwards from this position, one table slot per
          // character.
          state.position = dataIndex + length - 2 + (int) (indexKey ^ 0x905a6b8fb3b7870L) + lengthFromData;
          int builderSeed = builderKey;
          Object firstCharBuilder;
          try {
            Object[] builderArgs = new Object[4];
            builderArgs[3] = builder;
            builderArgs[2] = builderSeed;
            builderArgs[1] = builderArg;
            builderArgs[0] = state;
            // The builder helper takes the state, the builderArg, builderKey and the
            // StringBuilder. Its return value, cast to StringBuilder, receives state.current as
            // the first character.
            Object builderMethod = ReflectionCache.find(1781109632);
            if (builderMethod == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1109;
              int second = 47 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              char third = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              builderMethod = ReflectionCache.load(first, second, third, 1199228429, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                  new Class[]{Object.class, intType, intType, Object.class});
            }
            firstCharBuilder = ((Method) builderMethod).invoke(null, builderArgs);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) firstCharBuilder).append(state.current);
          state.previous = state.current;
          byte[] bytes = encryptedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int i = 0; i < count; i++) {
              decoded[i] = (byte) (int) (bytes[i] ^ 0x905a6b8fb3b7870L);
            }
            bytes = decoded;
          }
          // Selects the byte table when encryptedBytes is non-null, otherwise encryptedShorts.
          int useBytes = bytes != null ? 1 : 0;
          state.step = 1;
          // Each later character is the previous one plus ((entry + addend) ^ xorKey), truncated
          // to char, where entry is the table value after the XOR with the long constant. For
          // example, previous 65, entry 3, addend 0 and xorKey 1 give (3 + 0) ^ 1 = 2, so the
          // character is 67.
          while (state.step < length) {
            if (useBytes != 0) {
              byte value = (byte) (int) (encryptedBytes[state.position--] ^ 0x905a6b8fb3b7870L);
              state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
            } else {
              short value = (short) (int) (encryptedShorts[state.position--] ^ 0x905a6b8fb3b7870L);
              state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.step++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Sets the decode seeds and the byte table. The static initializer calls it after
   * initMethodNameBytes.
   */
  public static void initKeys() {
    indexKey = 247980024;
    lengthKey = -379965356;
    builderKey = 1142400254;
    encryptedBytes = new byte[]{};
  }

  @Override
  public Object apply(final Object o) {
    // Unboxing a null element throws NullPointerException before createDeregisterResult runs.
    return createDeregisterResult((boolean) o);
  }

  public final f_2 createDeregisterResult(final boolean isAuthenticatorPresent) {
    f_2 errorBuilder;

    if (isAuthenticatorPresent) {
      errorBuilder = i_2.c;
    } else {
      ErrorBuilder2 builder = new ErrorBuilder2(ErrorListener.USER_DEREGISTERED);
      // The decrypt arguments are recomputed from platform calls each time the false branch runs.
      int builderArg = MotionEvent.axisFromString("") + 1087579079;
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int dataIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 167991415;
      byte xorKey = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
      int lengthArg = -308365173 - TextUtils.getOffsetAfter("", 0);
      short addend = (short) Color.red(0);
      Object[] message = new Object[1];
      decrypt(builderArg, dataIndex, xorKey, lengthArg, addend, message);
      // The decoded message is interned, and the built error is handed to r4.b_2.g to form the
      // returned value.
      errorBuilder = r4.b_2.g(builder.withMessage(((String) message[0]).intern()).build());
    }

    return errorBuilder;
  }

  /**
   * Builds a string of size*2+1 bytes. The first byte comes from start, or from length and index
   * when the table is null, and each later byte adds the next delta from methodNameBytes. For size
   * 2 that is five bytes, built from four deltas read from index seed*3+4 onward.
   */
  private static String methodName(short seed, byte size, short start) {
    int value = 120 - start * 2;
    int index = seed * 3 + 4;
    int length = size * 2 + 1;
    byte[] source = methodNameBytes;
    byte[] name = new byte[length];
    int position;
    if (source == null) {
      int previousIndex = index;
      position = 0;
      index++;
      value = length + previousIndex;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      if (++position == length) {
        // String(byte[], int) with high byte 0 maps each byte to the char 0-255 that has the same
        // unsigned value.
        return new String(name, 0);
      }
      byte delta = source[index];
      index++;
      value += delta;
    }
  }

  public static void initMethodNameBytes() {
    methodNameBytes = new byte[]{};
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave decrypt without a throws
   * clause. The RuntimeException return type only lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
