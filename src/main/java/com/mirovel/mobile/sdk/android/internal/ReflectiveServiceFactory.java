/*
 * Creates services and workflow steps for an AuthResult client by handing argument arrays to
 * AuthResult.dispatch, each call with its own key pair and with runtime readings as noise. The
 * names passed along come from decryptString, which maps a character table through methods loaded
 * reflectively by ReflectionCache and then applies per-character chaining, rotation, reversal and
 * subtraction. The static initializer fills the byte and character tables before the first string
 * is produced, and stores that string as lookupName. The static state counters are shared by all
 * instances and are rewritten by the factory methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import r4.b_2;

public class ReflectiveServiceFactory {

  /**
   * Source characters for decryptString, where the offset and length in its int array select the
   * slice that is used.
   */
  private static char[] charTable;
  private static final String lookupName;
  private static int stateA = 0;
  private static int stateB = 1;
  private static int indexA = 0;
  private static int indexB = 1;
  private static int indexC = 0;
  private static int indexD = 1;

  /**
   * Passed as the first argument to every AuthResult.dispatch call made here.
   */
  private final AuthResult client;

  static {
    // initStatics and resetCharTable must run before decryptString, which reads charTable directly
    // and reads encodedBytes through decodeText.
    initStatics();
    resetCharTable();
    Object[] arr = new Object[1];
    decryptString("", new int[]{}, false, arr);
    lookupName = ((String) arr[0]).intern();
    indexA = (indexB + 69) % 128;
  }

  // Builds a string from the character table: per-character transforms, then rotation, reversal and shift.
  private static void decryptString(String in, int[] ints, boolean bool, Object[] obj) {
    // Any failure, including reflective ones unwrapped to their cause, leaves through rethrow
    // unchecked, so obj[0] is set only on success.
    try {
      byte[] result = null;
      // With a non-null input, its bytes act as one flag per output position and choose between
      // the two transforms further down.
      if (in != null) {
        stateA = (stateB + 113) % 128;
        result = in.getBytes("");
      }
      IntHolder ctr = new IntHolder();

      // The int array is read as offset, length, subtract amount and rotation, so it needs at
      // least four entries.
      int offset = ints[0];
      int length = ints[1];
      int subtract = ints[2];
      int rotation = ints[3];
      char[] table = charTable;

      // Each table character passes through a single-int method found in ReflectionCache under key
      // 563365234, or loaded through ReflectionCache.loadMethod when it is not found.
      if (table != null) {
        char[] converted = new char[table.length];
        for (int i = 0; i < table.length; i++) {
          try {
            Object method = ReflectionCache.findCached(563365234);
            if (method == null) {
              method = ReflectionCache.loadMethod((ViewConfiguration.getFadingEdgeLength() >> 16) + 479,
                  46 - View.MeasureSpec.getSize(0),
                  (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 34304), 214372607, false,
                  decodeText((short) 0, (byte) 1, (byte) 0), new Class[]{int.class});
            }
            converted[i] = (Character) ((Method) method).invoke(null, (int) table[i]);
          } catch (Throwable e) {
            throw unwrap(e);
          }
        }
        table = converted;
      }

      // Copies length characters from the converted table starting at offset, so the slice must
      // lie inside the table.
      char[] decoded = new char[length];
      System.arraycopy(table, offset, decoded, 0, length);

      if (result != null) {
        char[] transformed = new char[length];
        ctr.value = 0;
        char prev = '\0';

        // Each output character depends on the input at that position and on the previous output
        // character, starting from '\0', so the transforms chain from left to right.
        while (ctr.value < length) {
          int index = ctr.value;
          // Flag byte 1 selects the method under key -868943691 and any other byte selects the one
          // under 1430294384; both take two ints.
          if (result[index] == 1) {
            try {
              Object method = ReflectionCache.findCached(-868943691);
              if (method == null) {
                int base = 2810 - MotionEvent.axisFromString("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int size = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char mark = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                method = ReflectionCache.loadMethod(base, size, mark, -513299144, false,
                    decodeText((short) 0, (byte) 0, (byte) 0), new Class[]{int.class, int.class});
              }
              transformed[index] = (Character) ((Method) method).invoke(null, (int) decoded[index], (int) prev);
            } catch (Throwable e) {
              throw unwrap(e);
            }
          } else {
            try {
              Object method = ReflectionCache.findCached(1430294384);
              if (method == null) {
                int base = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2857;
                int size = View.getDefaultSize(0, 0) + 48;
                char mark = (char) TextUtils.getCapsMode("", 0, 0);
                byte tableLength = (byte) encodedBytes.length;
                method = ReflectionCache.loadMethod(base, size, mark, 2014567165, false,
                    decodeText((short) 0, tableLength, (byte) (tableLength - 4)), new Class[]{int.class, int.class});
              }
              transformed[index] = (Character) ((Method) method).invoke(null, (int) decoded[index], (int) prev);
            } catch (Throwable e) {
              throw unwrap(e);
            }
          }
          prev = transformed[ctr.value];
          // Advances the counter.
          try {
            Object method = ReflectionCache.findCached(-715918150);
            if (method == null) {
              int base = (ViewConfiguration.getTapTimeout() >> 16) + 48;
              long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
              float maxVolume = AudioTrack.getMaxVolume();
              method = ReflectionCache.loadMethod(base,
                  48 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                  (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), -134176457,
                  false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, ctr, ctr);
          } catch (Throwable e) {
            throw unwrap(e);
          }
        }
        decoded = transformed;
      }

      // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
      // because temp[0..1] lands at positions 3 and 4.
      if (rotation > 0) {
        char[] temp = new char[length];
        System.arraycopy(decoded, 0, temp, 0, length);
        int split = length - rotation;
        System.arraycopy(temp, 0, decoded, split, rotation);
        System.arraycopy(temp, rotation, decoded, 0, split);
      }

      if (bool) {
        stateB = (stateA + 57) % 128;
        char[] reversed = new char[length];
        ctr.value = 0;

        while (ctr.value < length) {
          int index = ctr.value;
          int step = stateB + 49;
          stateA = step % 128;
          if (step % 2 != 0) {
            reversed[index] = decoded[length % index % 1];
          } else {
            // On this branch the character comes from the mirrored position, so index 0 takes the
            // last character.
            reversed[index] = decoded[length - index - 1];
            index++;
          }
          ctr.value = index;
        }
        decoded = reversed;
      }

      // Each position has ints[2] or ints[3] subtracted, chosen by the parity of stateA + 115.
      if (subtract > 0) {
        ctr.value = 0;
        while (ctr.value < length) {
          int index = ctr.value;
          int current = stateA;
          int step = current + 115;
          stateB = step % 128;
          if (step % 2 == 0) {
            decoded[index] -= ints[3];
          } else {
            decoded[index] -= ints[2];
            index++;
          }
          ctr.value = index;
          current += 7;
          stateB = current % 128;
        }
      }

      // The result is handed back through obj[0] because the method itself returns nothing.
      obj[0] = new String(decoded);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows the cause of a reflective failure, or the failure itself when it has none.
  private static RuntimeException unwrap(Throwable thrown) {
    Throwable cause = thrown.getCause();
    return rethrow(cause != null ? cause : thrown);
  }

  /**
   * Casting to the type parameter T lets a checked Throwable be thrown without a throws clause,
   * and the RuntimeException return type lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public ReflectiveServiceFactory(AuthResult preferenceStore) {
    this.client = preferenceStore;
  }

  /**
   * Sends the client, the decrypted name and the given step to AuthResult.dispatch with keys
   * 1922976433 and -1922976433, and casts the result to b_2.
   */
  public b_2 createService(WorkflowStep step) {
    indexC = (indexD + 31) % 128;
    Object[] args = new Object[3];
    args[0] = this.client;
    Object[] out = new Object[1];
    decryptString("", new int[]{}, false, out);
    args[1] = ((String) out[0]).intern();
    args[2] = step;
    int elapsed = ElapsedRealtimeCache.getElapsedRealtime();
    int totalMemory = TickSource.getTotalMemory();
    int processId = TickSource.getProcessId();
    b_2 result = (b_2) AuthResult.dispatch(elapsed, args, totalMemory, 1922976433, TickSource.nextUid(), processId, -1922976433);
    int next = indexD + 25;
    indexC = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Sends only the client, with keys -13173538 and 13173551, so the dispatched code receives a
   * one-element array.
   */
  public b_2 createDefaultService() {
    int next = indexD + 57;
    indexC = next % 128;
    Object[] args = {this.client};
    int freeMemory = FreeMemoryCache.getFreeMemory();
    int priority = ThreadPriorityReader.getPriority9();
    int threadCount = BackgroundTask.getActiveThreadCount();
    b_2 result = (b_2) AuthResult.dispatch(freeMemory, args, priority, -13173538, CpuTimeHelper.getCpuTime(), threadCount, 13173551);
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Sends the client, the decrypted name and the WorkflowStep class with keys 2061124370 and
   * -2061124361, and casts the result to WorkflowStep.
   */
  public WorkflowStep createRequest() {
    indexC = (indexD + 39) % 128;
    Object[] args = new Object[3];
    args[0] = this.client;
    Object[] out = new Object[1];
    decryptString("", new int[]{}, false, out);
    args[1] = ((String) out[0]).intern();
    args[2] = WorkflowStep.class;
    int totalMemory = TickSource.getTotalMemory();
    int processId = TickSource.getProcessId();
    int totalMemory2 = TickSource.getTotalMemory();
    WorkflowStep result = (WorkflowStep) AuthResult.dispatch(totalMemory, args, processId, 2061124370, TickSource.currentUptime(), totalMemory2, -2061124361);
    indexC = (indexD + 95) % 128;
    return result;
  }

  public static void resetCharTable() {
    charTable = new char[]{};
  }

  /**
   * Builds count * 4 + 1 characters. The first is 111 - base, and each later one subtracts the
   * next byte of encodedBytes, read from start * 3 + 4 onward. With count 1 it reads four deltas,
   * so encodedBytes needs at least start * 3 + 8 bytes. The hibyte String constructor maps each
   * byte to a character from 0 to 255.
   */
  private static String decodeText(short start, byte base, int count) {
    int value = 111 - base;
    byte[] bytes = encodedBytes;
    int index = start * 3 + 4;
    int last = count * 4;
    byte[] result = new byte[last + 1];
    int pos = 0;
    if (bytes == null) {
      int previous = index;
      index++;
      value = last + -previous;
    }

    while (true) {
      result[pos] = (byte) value;
      if (pos == last) {
        return new String(result, 0);
      }
      pos++;
      byte delta = bytes[index];
      index++;
      value += -delta;
    }
  }

  private static byte[] encodedBytes;
  private static int keyConstant;

  /**
   * Fills encodedBytes, which decodeText reads, and runs from the static initializer before any
   * string is built.
   */
  public static void initStatics() {
    encodedBytes = new byte[]{};
    keyConstant = 211;
  }
}
