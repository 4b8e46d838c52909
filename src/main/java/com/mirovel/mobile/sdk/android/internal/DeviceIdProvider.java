/*
 * Supplies a device identifier as a D_2<String> and, statically, reads one string from
 * Settings.Secure. The constructor wraps a ContentResolverTimeCallable in d_2, q and b_2 once, and
 * getToken hands back that same stream on every call. getDeviceId goes through readSecureSetting,
 * which has decodeString build the settings key at runtime from charTable, keySeed and an offset.
 * decodeString uses methods fetched from ReflectionCache, registered on a cache miss under names
 * built by decodeChunk. The static counters are stepped modulo 128 along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.b_2;
import F4.d_2;
import F4.i_2;

import O4.e_2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import r4.D_2;

@Deprecated
public class DeviceIdProvider implements TokenSupplier {

  /**
   * Byte table walked by decodeChunk; startPoint sets it to a non-null array during class
   * initialization.
   */
  private static byte[] encodedStrings = null;
  private static int stringKey = 0;
  private static int stateA;
  private static int stateB;
  private static int indexA;
  private static int indexB;
  /**
   * Source characters for decodeString; each one is first mapped through a reflected method, and
   * only the mapped copy feeds the output.
   */
  private static char[] charTable;
  /**
   * Passed through a second reflected method to get decipherInt, which decodeString subtracts from
   * every output character.
   */
  private static int keySeed;
  /**
   * flagB picks the byte-array branch of decodeString; only when flagB is false does flagA choose
   * the int-array branch (false) or the char-array branch (true).
   */
  private static boolean flagA;
  private static boolean flagB;
  /**
   * Built once in the constructor and returned unchanged by getToken, so all callers of one
   * instance share this stream.
   */
  private final D_2<String> valueStream;

  static {
    // Runs first so encodedStrings is non-null before decodeChunk can be reached through
    // decodeString.
    startPoint();
    stateA = 0;
    stateB = 1;
    indexA = 0;
    indexB = 1;
    charTable = new char[]{};
    keySeed = -80595247;
    flagA = true;
    flagB = true;
  }

  @SuppressLint("HardwareIds")
  public DeviceIdProvider(final ContentResolver contentResolver) {
    // The resolver is held only by the callable; this class keeps no direct reference to it.
    final ContentResolverTimeCallable settingCallable = new ContentResolverTimeCallable(contentResolver);
    final i_2 deviceIdQuery = new d_2(settingCallable, 2).q(e_2.b);
    valueStream = new b_2(deviceIdQuery);
  }

  /**
   * Reads a value from the secure settings table under a key that is decoded at runtime.
   */
  private static String readSecureSetting(final ContentResolver contentResolver) {
    indexB = (indexA + 47) % 128;
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and arg2 is 127, the offset
    // decodeString applies to each table index.
    int arg2 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
    Object[] objArr = new Object[1];
    decodeString(null, "", (int[]) null, arg2, objArr);
    // decodeString reports its result through objArr[0] rather than a return value; the string is
    // interned before it is used as the settings key.
    String str = ((String) objArr[0]).intern();
    // Settings.Secure.getString returns null when the key has no value, and that null is passed
    // straight back to the caller.
    String redirectChar = Settings.Secure.getString(contentResolver, str);
    indexB = (indexA + 21) % 128;
    return redirectChar;
  }

  public static String getDeviceId(ContentResolver contentResolver) {
    int arg1 = 128;
    indexB = (indexA + 99) % 128;
    String settingValue = readSecureSetting(contentResolver);
    indexB = (indexA + 15) %arg1;
    return settingValue;
  }

  @Override
  public D_2<String> getToken() {
    int arg0 = 128;
    indexB = (indexA + 115) %arg0;
    D_2<String> entityPipeline = valueStream;
    indexA = (indexB + 77) % arg0;
    return entityPipeline;
  }

  /**
   * Decodes an obfuscated string through reflectively resolved helpers and stores it in objectArrHolder[0].
   */
  private static void decodeString(String charSetName, String byteString, int[] keyRawArr, int offset, Object[] objectArrHolder) {
    // Failures, including checked exceptions from reflection, leave through the outer catch and
    // rethrow, so callers see the original throwable without a throws clause.
    try {
      Object keysDecoded = byteString;
      int counter = stateA + 101;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        int trap = 3 / 0;
        if (byteString != null) {
          // ISO-8859-1 maps each char to one byte, so the byte array has the string's length and
          // its indexes line up with character positions.
          keysDecoded = byteString.getBytes("ISO-8859-1");
        }
      } else if (byteString != null) {
        keysDecoded = byteString.getBytes("ISO-8859-1");
      }
      byte[] keyBytesDecoded = (byte[]) keysDecoded;
      // Only the char-array branch reads keyRawChars, so a null charSetName matters only there.
      char[] keyRawChars = charSetName != null ? charSetName.toCharArray() : null;
      DecodeCursor decodeCursor = new DecodeCursor();
      // The mapped array replaces the local keyRawCopy, so charTable itself is left unchanged.
      char[] keyRawCopy = charTable;
      if (keyRawCopy != null) {
        int length = keyRawCopy.length;
        char[] array = new char[length];
        stateA = (stateB + 109) % 128;
        for (int b = 0; b < length; b++) {
          stateB = (stateA + 11) % 128;
          char character = keyRawCopy[b];
          char decodedChar;
          try {
            // Each reflected method is looked up by a numeric id and built through cacheMethod
            // only on a miss, so later calls reuse the cached Method.
            Object invokeInstance = ReflectionCache.getCachedMethod(-1999282790);
            if (invokeInstance == null) {
              int lookupTime = 876 - KeyEvent.normalizeMetaState(0);
              int gravity = 47 - Gravity.getAbsoluteGravity(0, 0);
              long cpuTime = android.os.Process.getElapsedCpuTime();
              // getElapsedCpuTime is not negative, so c is char 0 when the CPU time is positive
              // and 0xFFFF when it is zero.
              char c = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
              byte zero = (byte) 0;
              byte minusOne = (byte) (zero - 1);
              invokeInstance = ReflectionCache.cacheMethod(lookupTime, gravity, c, -1517942761, false,
                  decodeChunk(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
            }
            decodedChar = (Character) ((Method) invokeInstance).invoke(null, new Object[]{(int) character});
          } catch (Throwable e) {
            // Reflection wraps the target's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the underlying failure.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          array[b] = decodedChar;
        }
        keyRawCopy = array;
      }
      int offset3 = keySeed;
      int decipherInt;
      try {
        Object obj2 = ReflectionCache.getCachedMethod(-1640205964);
        if (obj2 == null) {
          float pointLength = PointF.length(0.0F, 0.0F);
          int lookupId = 525 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
          int states = 47 - View.combineMeasuredStates(0, 0);
          char c = (char) (21845 - (byte) KeyEvent.getModifierMetaStateMask());
          byte minusOne = (byte) -1;
          obj2 = ReflectionCache.cacheMethod(lookupId, states, c, -1284561671, false,
              decodeChunk((byte) 53, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
        }
        decipherInt = (Integer) ((Method) obj2).invoke(null, new Object[]{offset3});
      } catch (Throwable e2) {
        Throwable cause2 = e2.getCause();
        if (cause2 != null) {
          throw cause2;
        }
        throw e2;
      }
      if (flagB) {
        // The output length equals the input length; the assignment also sets decodeCursor.limit
        // for the loop test.
        char[] array2 = new char[decodeCursor.limit = keyBytesDecoded.length];
        decodeCursor.position = 0;
        while (true) {
          int position = decodeCursor.position;
          int last = decodeCursor.limit;
          if (position >= last) {
            break;
          }
          // Decrementing the local copy makes last - position equal limit - 1 - position, so
          // output is filled in reverse: with limit 3, position 0 reads input index 2 and position
          // 2 reads index 0.
          last--;
          // Each input byte plus offset selects a mapped table character, from which decipherInt
          // is subtracted; an index outside keyRawCopy throws ArrayIndexOutOfBoundsException.
          array2[position] = (char) (keyRawCopy[keyBytesDecoded[last - position] + offset] - decipherInt);
          try {
            Object[] cursorArgs = new Object[2];
            // This loop never changes decodeCursor.position itself, so it ends only if the
            // reflected call below moves the cursor.
            cursorArgs[1] = decodeCursor;
            cursorArgs[0] = decodeCursor;
            Object invokeInstance3 = ReflectionCache.getCachedMethod(-124839421);
            if (invokeInstance3 == null) {
              int lookupId = (android.os.Process.myTid() >> 22) + 1347;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              int group = 55 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
              long threadTime = SystemClock.currentThreadTimeMillis();
              char c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
              byte minusOne = (byte) -1;
              invokeInstance3 = ReflectionCache.cacheMethod(lookupId, group, c, -706982002, false,
                  decodeChunk((byte) 55, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) invokeInstance3).invoke(null, cursorArgs);
          } catch (Throwable e3) {
            Throwable cause3 = e3.getCause();
            if (cause3 != null) {
              throw cause3;
            }
            throw e3;
          }
          stateB = (stateA + 53) % 128;
        }
        objectArrHolder[0] = new String(array2);
        return;
      }
      if (!flagA) {
        // keyRawArr is read here without a null check, so this branch needs a non-null int array.
        char[] array4 = new char[decodeCursor.limit = keyRawArr.length];
        decodeCursor.position = 0;
        while (true) {
          int position = decodeCursor.position;
          int last = decodeCursor.limit;
          if (position >= last) {
            break;
          }
          last--;
          // Same reverse walk as the byte branch, but the offset is subtracted from each entry
          // instead of added.
          array4[position] = (char) (keyRawCopy[keyRawArr[last - position] - offset] - decipherInt);
          // Unlike the other two branches, this loop advances the cursor directly.
          position++;
          decodeCursor.position = position;
        }
        objectArrHolder[0] = new String(array4);
        return;
      }
      stateB = (stateA + 93) % 128;
      // Needs a non-null charSetName, since keyRawChars is null otherwise.
      char[] array6 = new char[decodeCursor.limit = keyRawChars.length];
      decodeCursor.position = 0;
      while (true) {
        int position = decodeCursor.position;
        int last = decodeCursor.limit;
        if (position >= last) {
          String decoded = new String(array6);
          stateB = (stateA + 7) % 128;
          objectArrHolder[0] = decoded;
          return;
        }
        last--;
        array6[position] = (char) (keyRawCopy[keyRawChars[last - position] - offset] - decipherInt);
        try {
          Object[] cursorArgs = new Object[2];
          cursorArgs[1] = decodeCursor;
          cursorArgs[0] = decodeCursor;
          Object invokeInstance5 = ReflectionCache.getCachedMethod(-124839421);
          if (invokeInstance5 == null) {
            int lookupId = 1347 - (ViewConfiguration.getPressedStateDuration() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int volume = 55 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long uptime = SystemClock.uptimeMillis();
            char c = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
            byte minusOne = (byte) -1;
            invokeInstance5 = ReflectionCache.cacheMethod(lookupId, volume, c, -706982002, false,
                decodeChunk((byte) 55, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) invokeInstance5).invoke(null, cursorArgs);
        } catch (Throwable e5) {
          Throwable cause5 = e5.getCause();
          if (cause5 != null) {
            throw cause5;
          }
          throw e5;
        }
      }
    } catch (Throwable thrown) {
      // rethrow's generic throws clause lets any throwable, checked or not, escape this method
      // unchanged.
      throw rethrow(thrown);
    }
  }

  public static void startPoint() {
    encodedStrings = new byte[]{};
    stringKey = 40;
  }

  /**
   * Builds 1 - count * 3 bytes, starting from 121 - base and subtracting successive encodedStrings
   * entries from index start + 5 onward; every caller here passes count 0, so the result is one
   * character and the table is never read.
   */
  private static String decodeChunk(int base, int start, short count) {
    int value = 121 - base;
    int index = start + 4;
    byte[] table = encodedStrings;
    int length = 1 - count * 3;
    byte[] out = new byte[length];
    int pos;
    if (table == null) {
      value += -index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      out[pos] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor puts hibyte 0 above each byte, so every char is the
        // byte's unsigned value.
        return new String(out, 0);
      }
      index++;
      value += -table[index];
      pos = next;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown as is; the return type only lets callers
    // write throw rethrow(...).
    throw (T) thrown;
  }
}
