/*
 * Builds an SDK exception from an ErrorHolder and refreshes the shared state array stored in the
 * static field that ReflectionCache resolves under key 1481594967. A still-valid timestamp gets a
 * new seed mixed from the calling thread's id. A missing or expired one is replaced by an array
 * from a reflectively named static method. The timestamp is then set 4890 past the chosen time,
 * the array is written back, and the delegate is taken from the holder's failure.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorHolder;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class ThreadIdSeedHandler extends SdkException {

  public final EntropyProviderTwo delegate;

  public ThreadIdSeedHandler(ErrorHolder errorHolder) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    super(errorHolder.getErrorType(), errorHolder.getDescription(), errorHolder.getCause());
    // Shared state lives in a reflectively resolved static field: [0] = int seed, [1] = long timestamp.
    Field stateField = (Field) ReflectionCache.lookup(1481594967);
    // A null lookup creates the field from the string decodeString yields; the same key is used
    // again at the store step.
    if (stateField == null) {
      Object[] desc = new Object[1];
      ThreadIdSeedHandler.decodeString(0, (byte) -1, (byte) 0, desc);
      stateField = (Field) ReflectionCache.create(
          525 + TextUtils.getOffsetAfter("", 0),
          47 - (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1),
          (char) (21846 + Color.argb(0, 0, 0, 0)), 1964772826, false,
          (String) desc[0], null);
    }
    Object[] cachedState = (Object[]) stateField.get(null);
    long now;
    Object[] state;
    refresh:
    {
      if (cachedState != null) {
        long storedTime = ((long[]) cachedState[1])[0];
        // The current time comes from the Method held at ReflectionBootstrap.members[0], invoked
        // statically; its checked exceptions leave the constructor as declared.
        now = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
        // Equal times count as expired and fall through to the reflective path.
        if (storedTime > now) {
          // Still valid: copy the timestamp and derive a fresh seed from the thread id.
          state = new Object[2];
          state[0] = new int[1];
          long[] times = new long[1];
          state[1] = times;
          times[0] = ((long[]) cachedState[1])[0];
          // Process.myTid gives the kernel thread id of the calling thread, so threads building
          // this exception feed different inputs to the mixer.
          int threadId = android.os.Process.myTid();
          int invertedId = ~threadId;
          int mixed = IntMixer.mix(~(threadId | 0xf5258549) | (~(invertedId | 0xdbff7abf) | 0x2106aa4), 717,
              (~(0xdbff7abf | threadId) | (~(invertedId | 0xf5258549) | 0x2106aa4)) * 717 + 513182025, -1948450043);
          // These three steps are the 13, 17, 5 xorshift scramble on the mixer output; the order
          // matters for the resulting seed.
          int shifted = mixed ^ mixed << 13;
          int shiftedAgain = shifted ^ shifted >>> 17;
          ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
          break refresh;
        }
      }
      // Runs when the state is missing or expired. The class name and the name of its one-int
      // static method are decoded from shortTable entries, and that method returns the whole new
      // state array.
      try {
        Object[] seedArgs = {-1948450043};
        short[] table = shortTable;
        short classChar = (short) table[31];
        byte classSize = (byte) -table[39];
        byte classIndex = (byte) table[13];
        Object[] className = new Object[1];
        ThreadIdSeedHandler.decodeName(classChar, classSize, classIndex, className);
        Class<?> stateClass = Class.forName((String) className[0]);
        byte methodSize = (byte) 43;
        Object[] methodName = new Object[1];
        ThreadIdSeedHandler.decodeName((short) 259, methodSize, (byte) (methodSize - 3), methodName);
        state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
      } catch (Throwable e) {
        // An exception thrown inside the invoked method arrives wrapped, so its cause is rethrown
        // when present and the wrapper otherwise.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(e);
      }
      // Here the expiry is based on the new array's own timestamp, not on a freshly read time.
      now = ((long[]) state[1])[0];
    }
    ((long[]) state[1])[0] = now + 4890L;
    Field storeField = (Field) ReflectionCache.lookup(1481594967);
    if (storeField == null) {
      Object[] desc1 = new Object[1];
      ThreadIdSeedHandler.decodeString(0, (byte) -1, (byte) 0, desc1);
      storeField = (Field) ReflectionCache.create(
          525 + View.resolveSize(0, 0),
          47 + TextUtils.indexOf("", ""),
          (char) (21846 + (ViewConfiguration.getTapTimeout() >> 16)), 1964772826, false,
          (String) desc1[0], null);
    }
    // Storing happens before the delegate cast, so a ClassCastException below still leaves the
    // refreshed state in the field.
    storeField.set(null, state);
    try {
      this.delegate = (EntropyProviderTwo) errorHolder.getFailure();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Builds a string from a start character and the byte delta table.
  public static void decodeString(int charKey, byte indexKey, int sizeKey, Object[] out) {
    // The length is 1 - sizeKey * 3, so sizeKey must be 0 or negative: sizeKey 1 asks for size -2
    // and throws NegativeArraySizeException, while -1 gives 4 characters. The index is bumped
    // before each read, so the first delta comes from indexKey + 5.
    int index = indexKey + 4;
    int size = sizeKey * 3;
    int current = charKey * 3 + 921;
    char[] chars = new char[1 - size];
    int last = 0 - size;
    byte[] table = byteTable;
    int pos;
    if (table == null) {
      current += index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      chars[pos] = (char) current;
      if (pos == last) {
        out[0] = new String(chars);
        return;
      }
      pos++;
      current += table[index];
    }
  }

  // Builds a string from a start character and the short delta table.
  public static void decodeName(int charKey, short sizeKey, byte indexKey, Object[] out) {
    // The length is 44 - sizeKey, and the start value is charKey * 2 + 99. Every next character
    // subtracts the delta and 6. Because pos starts at -1 and index is bumped before use, the
    // first delta is read at indexKey + 5; for example, sizeKey 42 gives two characters from one
    // delta.
    int current = charKey * 2 + 99;
    int index = indexKey + 4;
    char[] chars = new char[44 - sizeKey];
    int last = 43 - sizeKey;
    short[] table = shortTable;
    int pos = -1;
    if (table == null) {
      current = index + -last - 6;
    }
    while (true) {
      pos++;
      index++;
      chars[pos] = (char) current;
      if (pos == last) {
        out[0] = new String(chars);
        return;
      }
      current = current + -table[index] - 6;
    }
  }

  public static void initTables() {
    shortTable = (new short[]{
        17, -125, -58, 30, -18, -4, 57, -71, -5, 3,
        -8, -8, -11, -1, 53, -69, -8, 7, -13, -9,
        1, 49, -75, 9, -13, 55, -57, -19, 4, -20,
        -3, 0, -1, 48, -65, -11, -12, 9, -19, -2,
        7, -17, 56, -576, -59, -18, -4, 57, -71, -5,
        3, -8, -8, -11, -1, 53, -69, -8, 7, -13,
        -9, 1, 49, -75, 9, -13, 55, -57, -19, 4,
        -20, -3, 0, -1, 48, -65, -11, -12, 9, -19,
        -2, 7, -17, 56, -549, -35, 576, -537
    });
    seedValue = 115;
  }

  /**
   * With T inferred as RuntimeException, checked throwables escape undeclared; returning a type
   * lets call sites use throw so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Delta table for decodeString, filled once in the static block.
   */
  public static final byte byteTable[];

  public static int seedValue = 0;

  /**
   * Delta table for decodeName; the constructor also reads key arguments from it.
   */
  public static short shortTable[] = null;

  static {
    // The null and 0 initializers above run before this block because of source order, so the
    // values initTables assigns survive.
    initTables();
    byteTable = (new byte[]{
        9, 20, 12, 112
    });
  }
}
