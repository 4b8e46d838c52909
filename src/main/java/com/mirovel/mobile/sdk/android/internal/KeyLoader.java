/*
 * Creates a DigestAccumulator whose algorithm name is decoded from charBuffer. decodeChars gets
 * three static methods through ReflectionCache, looking each up by an integer key and resolving it
 * by a name from decodeString on a miss. It then calls them for each char: one turns the char into
 * a long, one combines that long with the index, tableMask and key, and one moves the shared
 * ByteCursor forward. If the algorithm is not available, loadKey updates a two-slot Object array
 * held in a static field it finds by reflection, adds 4917 to the stored time and throws
 * MirovelWrappedException. Every Throwable leaves through sneakyThrow without being wrapped.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.MirovelWrappedException;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;

public final class KeyLoader {
   /**
    * cursorA is rewritten from cursorB modulo 128 inside decodeChars; cursorB is only read in this
    * class, so it stays 1.
    */
   private static int cursorA = 0;
   private static int cursorB = 1;
   private static char[] charBuffer;
   /**
    * stateMarker and stateFlag are advanced only on the path where loadKey succeeds.
    */
   private static int stateMarker = 0;
   private static int stateFlag = 1;
   /**
    * stringTable is the table of byte deltas that decodeString sums, and tableMask is passed as
    * the third argument of the per-char combine call.
    */
   private static byte[] stringTable;
   private static int tableSeed;
   private static long tableMask;

   static {
      // initStringTable runs first, so decodeString has a table before charBuffer and tableMask
      // are assigned.
      initStringTable();
      charBuffer = new char[]{};
      tableMask = -5679561956131514734L;
   }

   // Decodes length chars of charBuffer starting at offset, keyed by key, into out[0].
   private static void decodeChars(char key, int offset, int length, Object[] out) {
      try {
         // cursor.count is the loop index; neither loop here increments it, so each pass depends
         // on the reflective advance call moving it forward.
         ByteCursor cursor = new ByteCursor();
         long[] values = new long[length];
         cursor.count = 0;
         Throwable failure;
         while(true) {
            int index = cursor.count;
            if(index < length) {
               char encoded = charBuffer[offset + index];
               Object[] charArgs;
               Object method;
               try {
                  charArgs = new Object[]{(int)encoded};
                  // A null result means the method is not cached; resolve then builds it from
                  // start, span, marker and a decoded name, with one int parameter.
                  method = ReflectionCache.lookup(-387986345);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               Class<Integer> intType = int.class;
               Long widened;
               try {
                  if(method == null) {
                     int start = 969 - View.MeasureSpec.getSize(0);
                     int span = 47 - KeyEvent.normalizeMetaState(0);
                     char marker = (char)(android.os.Process.getGidForName("") + 1);
                     byte tableLength = (byte)stringTable.length;
                     method = ReflectionCache.resolve(start, span, marker, -980641318, false, decodeString((byte)-1, tableLength, (byte)(tableLength - 4)), new Class[]{intType});
                  }
                  // The char goes in as an int and the result must be a Long; any exception from
                  // the call is caught as failure, and the loop stops.
                  widened = (Long)((Method)method).invoke(null, charArgs);
                  // The result of longValue is unused, but unboxing a null result throws
                  // NullPointerException here, which is also caught as failure.
                  widened.longValue();
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               long indexValue = index;
               long mask = tableMask;
               long decoded;
               try {
                  // The slots match the resolved parameter types long, long, long, int: the
                  // widened char, its index, tableMask and the key.
                  Object[] mixArgs = new Object[4];
                  mixArgs[3] = (int)key;
                  mixArgs[2] = mask;
                  mixArgs[1] = indexValue;
                  mixArgs[0] = widened;
                  Object mixMethod = ReflectionCache.lookup(-1017937084);
                  if(mixMethod == null) {
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1570;
                     int span = 56 - View.MeasureSpec.getSize(0);
                     char marker = (char)(KeyEvent.keyCodeFromString("") + 13697);
                     byte lead = (byte)-1;
                     byte width = (byte)(lead + 4);
                     String name = decodeString(lead, width, (byte)(width - 3));
                     Class[] types = new Class[4];
                     Class<Long> longType = long.class;
                     types[0] = longType;
                     types[1] = longType;
                     types[2] = longType;
                     types[3] = intType;
                     mixMethod = ReflectionCache.resolve(start, span, marker, -301934903, false, name, types);
                  }
                  decoded = (Long)((Method)mixMethod).invoke(null, mixArgs);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               values[index] = decoded;
               try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = cursor;
                  advanceArgs[0] = cursor;
                  Object advanceMethod = ReflectionCache.lookup(1686636647);
                  if(advanceMethod == null) {
                     int start = 2811 - KeyEvent.normalizeMetaState(0);
                     int span = 46 - View.MeasureSpec.getSize(0);
                     char marker = (char)View.MeasureSpec.makeMeasureSpec(0, 0);
                     byte lead = (byte)-1;
                     byte width = (byte)(lead + 1);
                     advanceMethod = ReflectionCache.resolve(start, span, marker, 1239113194, false, decodeString(lead, width, (byte)width), new Class[]{Object.class, Object.class});
                  }
                  ((Method)advanceMethod).invoke(null, advanceArgs);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               // Changes only cursorA; the loop is driven by cursor.count.
               cursorA = (cursorB + 9) % 128;
               continue;
            }

            // In the second pass, cursor.count restarts at 0 and each long is narrowed to its low
            // 16 bits; for example 0x10041 becomes the char 0x41.
            char[] chars = new char[length];
            cursor.count = 0;
            while(true) {
               int position = cursor.count;
               if(position >= length) {
                  // out[0] is written only after every position is filled, so on failure the
                  // caller's slot keeps its previous value.
                  out[0] = new String(chars);
                  return;
               }

               // Because cursorB is always 1, step is always 12, which is even, so each position
               // takes the lower branch.
               int step = cursorB + 11;
               cursorA = step % 128;
               if(step % 2 != 0) {
                  chars[position] = (char)(int)values[position];
                  try {
                     Object[] advanceArgs = new Object[2];
                     advanceArgs[1] = cursor;
                     advanceArgs[0] = cursor;
                     Object advanceMethod = ReflectionCache.lookup(1686636647);
                     if(advanceMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int start = 2811 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int span = 46 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char marker = (char)(ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte lead = (byte)-1;
                        byte width = (byte)(lead + 1);
                        advanceMethod = ReflectionCache.resolve(start, span, marker, 1239113194, false, decodeString(lead, width, (byte)width), new Class[]{Object.class, Object.class});
                     }
                     ((Method)advanceMethod).invoke(null, advanceArgs);
                  } catch (Throwable e) {
                     failure = e;
                     break;
                  }
                  throw null;
               }

               chars[position] = (char)(int)values[position];
               try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = cursor;
                  advanceArgs[0] = cursor;
                  Object advanceMethod = ReflectionCache.lookup(1686636647);
                  if(advanceMethod == null) {
                     int start = 2811 - (ViewConfiguration.getScrollBarSize() >> 8);
                     int span = 46 - TextUtils.getTrimmedLength("");
                     char marker = (char)(MotionEvent.axisFromString("") + 1);
                     byte lead = (byte)-1;
                     byte width = (byte)(lead + 1);
                     advanceMethod = ReflectionCache.resolve(start, span, marker, 1239113194, false, decodeString(lead, width, (byte)width), new Class[]{Object.class, Object.class});
                  }
                  ((Method)advanceMethod).invoke(null, advanceArgs);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
            }
            break;
         }

         // Method.invoke wraps the callee's exception as the cause of an
         // InvocationTargetException, so the cause is rethrown when there is one; otherwise the
         // failure itself is.
         Throwable cause = failure.getCause();
         if(cause != null) {
            throw cause;
         }

         throw failure;
      } catch (Throwable thrown) {
         // The Throwable goes out as it is, so checked exceptions escape from this method even
         // though it declares none.
         throw sneakyThrow(thrown);
      }
   }

   public final KeyHolder loadKey() {
      try {
         DigestAccumulator holder;
         try {
            // decodeChars reads length chars of charBuffer, starting at offset and keyed by key;
            // all three values come from platform calls.
            char key = (char)(13314 - (ViewConfiguration.getEdgeSlop() >> 16));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
            Object[] decoded = new Object[1];
            decodeChars(key, offset, length, decoded);
            // Interning makes equal decoded names share one String instance.
            String algorithm = ((String)decoded[0]).intern();
            // This constructor is the only call in the try block that can throw the
            // NoSuchAlgorithmException caught below.
            holder = new DigestAccumulator(algorithm);
         } catch (NoSuchAlgorithmException e) {
            // Key 1481594967 names a static field; resolve is given null parameter types here, and
            // the result is used as a Field.
            Object field = ReflectionCache.lookup(1481594967);
            if(field == null) {
               int start = 524 - TextUtils.indexOf("", '0');
               float length = PointF.length(0.0F, 0.0F);
               int span = 47 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
               long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
               char marker = (char)((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21845);
               byte lead = (byte)0;
               byte width = (byte)(lead - 1);
               Object[] nameOut = new Object[1];
               MirovelWrappedException.decodeDeltas(lead, width, (byte)(width + 1), nameOut);
               field = ReflectionCache.resolve(start, span, marker, 1964772826, false, (String)nameOut[0], null);
            }
            // The stored array holds an int[1] at index 0 and a long[1] time at index 1; it may be
            // null if never set.
            Object[] stored = (Object[])((Field)field).get(null);
            long now;
            Object[] state;
            check: {
               if(stored != null) {
                  long recorded = ((long[])stored[1])[0];
                  now = (Long)((Method)ReflectionBootstrap.methods[0]).invoke(null);
                  // Only a recorded time later than now keeps that time, in a new array with an
                  // int derived from the process id; a null array or an older time falls through
                  // to the factory call below.
                  if(recorded > now) {
                     state = new Object[2];
                     state[0] = new int[1];
                     long[] times = new long[1];
                     state[1] = times;
                     times[0] = ((long[])stored[1])[0];
                     int myPid = android.os.Process.myPid();
                     int inverted = ~(0x24c30a22 | myPid);
                     int mixed = IntMixer.mix(~(myPid | 0xfd2d1079) | (0xc20a02 | ~(0xdb3cf5dd | myPid)), 407,
                           (inverted | (~(0x2d2ef86 | ~myPid) | 0xc20a02)) * 407
                           + ((0xd92c1059 | inverted) * -814 - 1066724642), 700800112);
                     // xorshift of the mixed value
                     int shifted = mixed ^ mixed << 13;
                     int shiftedAgain = shifted ^ shifted >>> 17;
                     ((int[])state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                     // Leaves the block with now still holding the value from
                     // ReflectionBootstrap.methods[0].
                     break check;
                  }
               }

               try {
                  Object[] stateArgs = {700800112};
                  byte lead = (byte)1;
                  byte width = (byte)(lead - 1);
                  Object[] classNameOut = new Object[1];
                  MirovelWrappedException.decodeOffsets(lead, width, (byte)(width + 1), classNameOut);
                  Class<?> stateClass = Class.forName((String)classNameOut[0]);
                  byte methodLead = (byte)0;
                  byte methodWidth = (byte)(methodLead + 1);
                  Object[] methodNameOut = new Object[1];
                  MirovelWrappedException.decodeOffsets(methodLead, methodWidth, (byte)(methodWidth - 1), methodNameOut);
                  // The class and method come from decodeOffsets names; the method is called with
                  // 700800112 and must return the same two-slot layout.
                  state = (Object[])stateClass.getMethod((String)methodNameOut[0], int.class).invoke(null, stateArgs);
               } catch (Throwable inner) {
                  Throwable cause = inner.getCause();
                  if(cause != null) {
                     throw cause;
                  }

                  throw inner;
               }
               // On this path now is taken from the new state's own time, replacing any earlier
               // reading.
               now = ((long[])state[1])[0];
            }
            // The time slot moves forward by 4917; for now 1000 it becomes 5917.
            long updated = now + 4917L;
            ((long[])state[1])[0] = updated;
            Object stateField = ReflectionCache.lookup(1481594967);
            if(stateField == null) {
               int start = 525 - Color.argb(0, 0, 0, 0);
               long uptimeMillis = SystemClock.uptimeMillis();
               int span = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
               char marker = (char)(TextUtils.indexOf("", '0') + 21847);
               byte lead = (byte)0;
               byte width = (byte)(lead - 1);
               Object[] nameOut = new Object[1];
               MirovelWrappedException.decodeDeltas(lead, width, (byte)(width + 1), nameOut);
               stateField = ReflectionCache.resolve(start, span, marker, 1964772826, false, (String)nameOut[0], null);
            }
            ((Field)stateField).set(null, state);
            throw new MirovelWrappedException(e);
         }

         // stateMarker becomes (stateFlag + 89) % 128 and stateFlag becomes (stateMarker + 23) %
         // 128; from stateFlag 1 this gives marker 90 and stateFlag 113, whose sum is odd.
         int sum = (stateMarker = (stateFlag + 89) % 128) + 23;
         stateFlag = sum % 128;
         if(sum % 2 == 0) {
            int unused = 97 / 0;
         }

         return holder;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a string from stringTable starting at lead, with count * 4 + 1 bytes.
   private static String decodeString(byte lead, short base, int count) {
      byte[] table = stringTable;
      // Each output byte is a running sum: the first is base + 97, and every later one adds the
      // next table byte, truncated to a byte when stored.
      int current = base + 97;
      int last = count * 4;
      // position is incremented before each read, so the first table byte used is at lead + 5; for
      // count 1 the result has five bytes, using table bytes lead + 5 through lead + 8.
      int position = lead + 4;
      byte[] result = new byte[last + 1];
      int index;
      if(table == null) {
         current = position + last;
         index = 0;
      } else {
         index = 0;
      }

      while(true) {
         result[index] = (byte)current;
         if(index == last) {
            // The high-byte-0 String constructor turns each byte into a char from 0 to 255.
            return new String(result, 0);
         }

         position++;
         index++;
         current = table[position] + current;
      }
   }

   /**
    * Calling this later replaces the table that decodeString reads.
    */
   public static void initStringTable() {
      stringTable = new byte[]{};
      tableSeed = 207;
   }

   /**
    * The unchecked cast is erased, so the Throwable is rethrown unchanged; the RuntimeException
    * return type only lets callers write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
