/*
 * Turns any Throwable into a SessionErrorHandler. A SessionErrorHandler comes back unchanged.
 * StorageUnavailableException maps to DATA_STORAGE_NOT_AVAILABLE, while InternalErrorException and
 * every other type map to GENERAL_ERROR. Each mapped case gets a description produced by
 * decodeString and gets the throwable itself before createHandlerWrapper builds the result.
 * decodeString reads length chars of charTable from an offset and turns each into a long through
 * methods fetched from ReflectionCache; on a cache miss it resolves them, naming them through
 * decodeText. The static initializer calls initialize first, so decodeTable is set before anything
 * can reach decodeText, and then sets the counters, charTable and seed that decodeString reads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode4;
import com.mirovel.mobile.sdk.android.handlers.error.SessionErrorHandler;

import java.lang.reflect.Method;

public final class DeviceInfo implements TypedErrorHandler<SessionErrorHandler> {

  /**
   * Each branch computes its own key, offset and length from platform calls plus constants; apart
   * from the error code, these three values are all that differ between the branches.
   */
  @Override
  public SessionErrorHandler toError(Throwable throwable) {
    if (throwable instanceof SessionErrorHandler) {
      // No wrapping is needed here, so the same object is returned; only the shared counter moves.
      indexB = (indexA + 103) % 128;
      return (SessionErrorHandler) throwable;
    }
    ErrorInfoImpl errorInfo;
    // InternalErrorException is tested before the fallback even though it gets the same
    // GENERAL_ERROR code; only its description inputs differ.
    if (throwable instanceof InternalErrorException) {
      ErrorInfoImpl generalError = new ErrorInfoImpl(ErrorCode4.GENERAL_ERROR);
      char key = (char) (20410 - (KeyEvent.getMaxKeyCode() >> 16));
      int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
      int length = ImageFormat.getBitsPerPixel(0) + 25;
      Object[] decoded = new Object[1];
      decodeString(key, offset, length, decoded);
      // intern() returns the pooled String, so equal descriptions share one instance.
      errorInfo = generalError.withDescription(((String) decoded[0]).intern());
      indexA = (indexB + 103) % 128;
    } else if (throwable instanceof StorageUnavailableException) {
      ErrorInfoImpl storageError = new ErrorInfoImpl(ErrorCode4.DATA_STORAGE_NOT_AVAILABLE);
      long uptime = SystemClock.uptimeMillis();
      char key = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
      int offset = Color.argb(0, 0, 0, 0) + 24;
      int length = 39 - View.getDefaultSize(0, 0);
      Object[] decoded = new Object[1];
      decodeString(key, offset, length, decoded);
      errorInfo = storageError.withDescription(((String) decoded[0]).intern());
    } else {
      ErrorInfoImpl generalError = new ErrorInfoImpl(ErrorCode4.GENERAL_ERROR);
      char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41909);
      float maxVolume = AudioTrack.getMaxVolume();
      int offset = 64 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int length = TextUtils.indexOf("", "") + 27;
      Object[] decoded = new Object[1];
      decodeString(key, offset, length, decoded);
      errorInfo = generalError.withDescription(((String) decoded[0]).intern());
    }
    // On every branch that builds new info, withError attaches the original throwable, and
    // createHandlerWrapper turns that info into the returned handler.
    SessionErrorHandler error = errorInfo.withError(throwable).createHandlerWrapper();
    // indexA becomes (indexB + 17) % 128; for example, indexB 1 gives 18.
    int mixed = indexB + 17;
    indexA = mixed % 128;
    if (mixed % 2 != 0) {
      int unused = 71 / 0;
    }
    return error;
  }

  // Decodes an entry of charTable into out[0]; each step calls methods that are resolved through ReflectionCache.
  private static void decodeString(char key, int offset, int length, Object[] out) {
    try {
      // cursor.count is the index for both passes and is reset to 0 before each. It changes only
      // through the method invoked with the cursor as both arguments, so a pass ends only if that
      // call moves count forward.
      ByteCursor cursor = new ByteCursor();
      long[] values = new long[length];
      cursor.count = 0;
      Throwable failure;
      // In the first pass one long per source char is stored in values. Once position reaches
      // length, the second pass copies them into chars, and the char cast keeps only the low 16
      // bits of each long.
      while (true) {
        int position = cursor.count;
        if (position >= length) {
          char[] chars = new char[length];
          cursor.count = 0;
          while (true) {
            int charPosition = cursor.count;
            if (charPosition >= length) {
              // A length of 0 skips both loops and stores an empty String.
              String result = new String(chars);
              stateB = (stateA + 107) % 128;
              out[0] = result;
              return;
            }
            int mixed = stateB + 79;
            stateA = mixed % 128;
            if (mixed % 2 != 0) {
              chars[charPosition] = (char) values[charPosition];
              try {
                Object[] cursorArgs = new Object[2];
                cursorArgs[1] = cursor;
                cursorArgs[0] = cursor;
                // ReflectionCache.lookup returns null on a miss; resolve then builds the Method
                // from the offset, size, tag and name, and that result is used for this call.
                Object advanceMethod = ReflectionCache.lookup(1686636647);
                if (advanceMethod == null) {
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  int methodOffset = 2812 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                  int methodSize = TextUtils.indexOf("", '0') + 47;
                  char methodTag = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                  byte zero = (byte) 0;
                  advanceMethod = ReflectionCache.resolve(methodOffset, methodSize, methodTag, 1239113194, false,
                      decodeText(zero, zero, (byte) (zero - 1)), new Class<?>[]{Object.class, Object.class});
                }
                ((Method) advanceMethod).invoke(null, cursorArgs);
              } catch (Throwable t) {
                failure = t;
                break;
              }
              throw null;
            }
            chars[charPosition] = (char) values[charPosition];
            try {
              Object[] cursorArgs = new Object[2];
              cursorArgs[1] = cursor;
              cursorArgs[0] = cursor;
              Object advanceMethod = ReflectionCache.lookup(1686636647);
              if (advanceMethod == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int methodOffset = 2811 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                int methodSize = 46 - ExpandableListView.getPackedPositionGroup(0L);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char methodTag = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                byte zero = (byte) 0;
                advanceMethod = ReflectionCache.resolve(methodOffset, methodSize, methodTag, 1239113194, false,
                    decodeText(zero, zero, (byte) (zero - 1)), new Class<?>[]{Object.class, Object.class});
              }
              ((Method) advanceMethod).invoke(null, cursorArgs);
            } catch (Throwable t) {
              failure = t;
              break;
            }
          }
          break;
        }
        stateA = (stateB + 3) % 128;
        // offset + position must stay inside charTable, so a caller's offset + length may not
        // exceed the table's size.
        char encoded = charTable[offset + position];
        Object[] charArgs;
        Object charMethod;
        try {
          charArgs = new Object[]{(int) encoded};
          charMethod = ReflectionCache.lookup(-387986345);
        } catch (Throwable t) {
          failure = t;
          break;
        }
        Class<Integer> intType = int.class;
        long charValue;
        try {
          if (charMethod == null) {
            int methodOffset = View.MeasureSpec.getSize(0) + 969;
            int methodSize = (KeyEvent.getMaxKeyCode() >> 16) + 47;
            char methodTag = (char) TextUtils.indexOf("", "", 0);
            byte tableLength = (byte) decodeTable.length;
            charMethod = ReflectionCache.resolve(methodOffset, methodSize, methodTag, -980641318, false,
                decodeText((byte) 0, tableLength, (byte) (tableLength - 5)), new Class<?>[]{intType});
          }
          // The resolved method takes the char as an int and returns a boxed Long, which is
          // unboxed here; a null result would throw.
          charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
        } catch (Throwable t) {
          failure = t;
          break;
        }
        long index = position;
        long seedValue = seed;
        long mixedValue;
        try {
          // The mixing method receives the converted char, its index, the seed field and the key
          // widened to int, in that order, matching the four parameter types built below.
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seedValue;
          mixArgs[1] = index;
          mixArgs[0] = charValue;
          Object mixMethod = ReflectionCache.lookup(-1017937084);
          if (mixMethod == null) {
            int methodOffset = View.MeasureSpec.getMode(0) + 1570;
            long uptime = SystemClock.uptimeMillis();
            int methodSize = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 55;
            char methodTag = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13697);
            byte zero = (byte) 0;
            byte three = (byte) (zero + 3);
            String methodName = decodeText(zero, three, (byte) (three - 4));
            Class<?>[] parameterTypes = new Class<?>[4];
            Class<Long> longType = long.class;
            parameterTypes[0] = longType;
            parameterTypes[1] = longType;
            parameterTypes[2] = longType;
            parameterTypes[3] = intType;
            mixMethod = ReflectionCache.resolve(methodOffset, methodSize, methodTag, -301934903, false, methodName, parameterTypes);
          }
          mixedValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
        } catch (Throwable t) {
          failure = t;
          break;
        }
        // values[position] keeps the mixed long for the second pass.
        values[position] = mixedValue;
        try {
          Object[] cursorArgs = new Object[2];
          cursorArgs[1] = cursor;
          cursorArgs[0] = cursor;
          Object advanceMethod = ReflectionCache.lookup(1686636647);
          if (advanceMethod == null) {
            int methodOffset = TextUtils.indexOf("", "", 0) + 2811;
            int methodSize = TextUtils.lastIndexOf("", '0') + 47;
            char methodTag = (char) TextUtils.getOffsetAfter("", 0);
            byte zero = (byte) 0;
            advanceMethod = ReflectionCache.resolve(methodOffset, methodSize, methodTag, 1239113194, false,
                decodeText(zero, zero, (byte) (zero - 1)), new Class<?>[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, cursorArgs);
          // Only a successful advance continues the loop; every caught failure falls through to
          // the break below.
          continue;
        } catch (Throwable t) {
          failure = t;
        }
        break;
      }
      // Method.invoke wraps exceptions from the called method in InvocationTargetException, so the
      // cause is rethrown when present, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      // sneakyThrow rethrows the throwable unchanged, checked or not, so callers see no added
      // wrapper.
      throw sneakyThrow(throwable);
    }
  }

  static {
    // initialize must run first because it fills decodeTable, which decodeText reads whenever a
    // method has to be resolved.
    initialize();
    // The counter pairs start at 0 and 1, and each update keeps them in 0..127 through % 128 while
    // they stay non-negative.
    stateA = 0;
    stateB = 1;
    indexA = 0;
    indexB = 1;
    charTable = new char[]{};
    seed = 3674496365979356042L;
  }

  /**
   * Builds a name for ReflectionCache.resolve. length is 1 - 4 * lengthKey, so lengthKey 0, which
   * every call here passes, gives one byte and returns right after the first write without reading
   * the table. Larger lengths add successive table bytes to value, starting at index position + 5.
   */
  private static String decodeText(byte lengthKey, int start, int position) {
      int cursor = position + 4;
      byte[] table = decodeTable;
      int value = start + 97;
      int length = 1 - lengthKey * 4;
      byte[] decoded = new byte[length];
      int written = 0;
      // Without a table only a single byte is produced.
      if (table == null) {
          value = cursor + length;
      }
      while (true) {
          int next = written + 1;
          decoded[written] = (byte) value;
          if (next == length) {
              // The String(byte[], int) constructor with high byte 0 maps each byte to the char
              // with that low byte, so negative bytes give chars 0x80 to 0xFF.
              return new String(decoded, 0);
          }
          cursor++;
          value += table[cursor];
          written = next;
      }
  }

  /**
   * Public, and also called from the static initializer; a second call replaces decodeTable and
   * decodeKey with the same values.
   */
  public static void initialize(){
    decodeTable = new byte[]{};
    decodeKey = 84;
  }

  /**
   * T is inferred as an unchecked type at call sites, so the erased cast lets any Throwable escape
   * without a throws clause. The RuntimeException return type lets callers write throw
   * sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static byte[] decodeTable;
  private static int decodeKey;

  /**
   * Shared static counters rewritten on calls to toError and decodeString, with no locking between
   * threads.
   */
  private static int stateA;
  private static int stateB;
  private static int indexA;
  private static int indexB;
  @SuppressWarnings("all")
  private static char[] charTable;
  @SuppressWarnings("all")
  private static long seed;
}
