/*
 * Builds an SDK exception from an ErrorBuilder3 and refreshes the shared state array in the static
 * field that ReflectionCache resolves under key 1481594967. If the stored timestamp is still ahead
 * of now, a new array is seeded from the current Java thread id. Otherwise a reflectively named
 * static method, called with one int, returns the array. The timestamp is then set 4900 past the
 * chosen time, the array is stored back, and the delegate is cast from the builder's failure.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ErrorBuilder3;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import util.IntMixer;

public final class ThreadIdSeedHandlerTwo extends SdkException {

  public final ErrorCode10 delegate;

  public ThreadIdSeedHandlerTwo(ErrorBuilder3 errorBuilderAlt) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    super(errorBuilderAlt.getErrorType(), errorBuilderAlt.getDescription(), errorBuilderAlt.getCause());
    // Shared state lives in a reflectively resolved static field: [0] = int seed, [1] = long timestamp.
    Field stateField = (Field) ReflectionCache.lookup(1481594967);
    // Missing fields are created from the decodeString result under the same key that the lookup
    // uses.
    if (stateField == null) {
      Object[] desc = new Object[1];
      ThreadIdSeedHandlerTwo.decodeString(0, (byte) -1, (byte) 0, desc);
      stateField = (Field) ReflectionCache.create(
          525 - (android.os.Process.myPid() >> 22),
          47 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
          (char) (21846 - (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0D ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0D ? 0 : -1)), 1964772826, false,
          (String) desc[0], null);
    }
    Object[] cachedState = (Object[]) stateField.get(null);
    long now;
    Object[] state;
    refresh:
    {
      if (cachedState != null) {
        long storedTime = ((long[]) cachedState[1])[0];
        // Now comes from the static Method at ReflectionBootstrap.members[0]; a stored time equal
        // to it counts as expired.
        now = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
        if (storedTime > now) {
          // Still valid: copy the timestamp and derive a fresh seed from the current thread id.
          state = new Object[2];
          state[0] = new int[1];
          long[] times = new long[1];
          state[1] = times;
          times[0] = ((long[]) cachedState[1])[0];
          // Thread.getId returns a long; the cast keeps its low 32 bits, so ids differing only
          // above bit 31 would seed alike.
          int threadId = (int) Thread.currentThread().getId();
          int invertedId = ~threadId;
          int mixed = IntMixer.mix(~(threadId | 0xfa8dea39) | ~(invertedId | 0xe381fb2a) | 0xe281ea28, -370,
              (~(0xfa8dea39 | invertedId) | ~(0xe381fb2a | threadId)) * -370 + 787910305, -1052581265);
          // Applies the 13, 17, 5 xorshift scramble to the mixer result before storing it as the
          // seed.
          int shifted = mixed ^ mixed << 13;
          int shiftedAgain = shifted ^ shifted >>> 17;
          ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
          break refresh;
        }
      }
      // The class and method names come from decodeName, with arguments taken from a shortTable
      // entry; the invoked method supplies the whole state array, including its timestamp.
      try {
        Object[] seedArgs = {1635677343};
        short[] table = shortTable;
        byte classIndex = (byte) table[31];
        Object[] className = new Object[1];
        ThreadIdSeedHandlerTwo.decodeName((short) 259, classIndex, (byte) (classIndex | 0x2b), className);
        Class<?> stateClass = Class.forName((String) className[0]);
        byte methodSize = (byte) table[31];
        Object[] methodName = new Object[1];
        ThreadIdSeedHandlerTwo.decodeName((short) 83, (byte) 43, methodSize, methodName);
        state = (Object[]) stateClass.getMethod((String) methodName[0], int.class).invoke(null, seedArgs);
      } catch (Throwable e) {
        // A target exception arrives wrapped by invoke, so the cause is rethrown when present and
        // the wrapper itself otherwise.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(e);
      }
      // On this path the expiry is based on the timestamp the new array carries.
      now = ((long[]) state[1])[0];
    }
    ((long[]) state[1])[0] = now + 4900L;
    // The same key is resolved again, and created if missing, so the store below always has a
    // field.
    Field storeField = (Field) ReflectionCache.lookup(1481594967);
    if (storeField == null) {
      Object[] desc1 = new Object[1];
      ThreadIdSeedHandlerTwo.decodeString(0, (byte) -1, (byte) 0, desc1);
      storeField = (Field) ReflectionCache.create(
          524 - (byte) KeyEvent.getModifierMetaStateMask(),
          KeyEvent.keyCodeFromString("") + 47,
          (char) (21846 - Color.green(0)), 1964772826, false,
          (String) desc1[0], null);
    }
    // The write precedes the delegate cast, so a ClassCastException from a wrong failure type
    // still leaves the new state stored.
    storeField.set(null, state);
    try {
      this.delegate = (ErrorCode10) errorBuilderAlt.getFailure();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Builds a string from a start character and the byte delta table.
  public static void decodeString(int sizeKey, int indexKey, int charKey, Object[] out) {
    // The method writes exactly 1 - sizeKey * 3 characters, stopping when next reaches that size,
    // so sizeKey must be 0 or negative. The index is bumped before each read, so the first delta
    // comes from indexKey + 5. With the call's arguments (0, -1, 0) the size is 1 and no delta is
    // read.
    int current = charKey * 2 + 921;
    int index = indexKey + 4;
    int size = 1 - sizeKey * 3;
    char[] chars = new char[size];
    byte[] table = byteTable;
    int pos;
    if (table == null) {
      current = size + current;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      chars[pos] = (char) current;
      if (next == size) {
        out[0] = new String(chars);
        return;
      }
      index++;
      current += table[index];
      pos = next;
    }
  }

  // Builds a string from a start character and the short delta table.
  public static void decodeName(int charKey, short indexKey, short sizeKey, Object[] out) {
    // Starting at 617 - charKey * 2, the method returns sizeKey + 1 characters, each next one
    // subtracting the delta read from indexKey + 4 onward, and 6. For example, sizeKey 2 yields
    // three characters from two deltas.
    int current = 617 - charKey * 2;
    int size = sizeKey + 1;
    int index = indexKey + 4;
    char[] chars = new char[size];
    short[] table = shortTable;
    int pos;
    if (table == null) {
      current = index++ + -current - 6;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      chars[pos] = (char) current;
      if (++pos == size) {
        out[0] = new String(chars);
        return;
      }
      short delta = table[index];
      index++;
      current = current + -delta - 6;
    }
  }

  public static void initTables() {
    shortTable = (new short[]{
        108, -57, -11, 48, -18, -4, 57, -71, -5, 3,
        -8, -8, -11, -1, 53, -69, -8, 7, -13, -9,
        1, 49, -75, 9, -13, 55, -57, -19, 4, -20,
        -3, 0, -1, 48, -65, -11, -12, 9, -19, -2,
        7, -17, 56, -549, -35, 576, -537, -18, -4, 57,
        -71, -5, 3, -8, -8, -11, -1, 53, -69, -8,
        7, -13, -9, 1, 49, -75, 9, -13, 55, -57,
        -19, 4, -20, -3, 0, -1, 48, -65, -11, -12,
        9, -19, -2, 7, -17, 56, -576, -59
    });
  }

  /**
   * With T inferred as RuntimeException, checked throwables are rethrown undeclared; the return
   * type only lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Delta table read by decodeString, set once in the static block.
   */
  public static final byte byteTable[];

  /**
   * Delta table read by decodeName and by the constructor for its key arguments.
   */
  public static short shortTable[] = null;

  static {
    // The null initializer of shortTable runs before this block due to source order, so the table
    // initTables assigns is kept.
    initTables();
    byteTable = (new byte[]{
        38, 81, 29, 95
    });
  }
}
