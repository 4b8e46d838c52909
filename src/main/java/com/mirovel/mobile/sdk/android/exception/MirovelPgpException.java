/*
 * Besides setting its message and cause, each constructor updates a two-slot state array held in a
 * static field, which it resolves through ReflectionCache with a name built by decodeDeltas. If
 * the stored array's long counter exceeds the value returned by ReflectionBootstrap.members[0], a
 * fresh array copies that counter and fills its int slot by mixing. Otherwise a new array comes
 * from a reflective static call whose class and method names are built by decodeOffsets. Either
 * way, the long slot is set to the base value plus a fixed step, and the array is written back.
 * applySessionFlags reflectively fetches a SessionFlags value and passes it on, stepping
 * cycleState and cycleParity as it goes.
 */
package com.mirovel.mobile.sdk.android.exception;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;
import com.mirovel.mobile.sdk.android.internal.SessionFlags;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MirovelPgpException extends RuntimeException {
   /**
    * Read by decodeDeltas; the static initializer fills it.
    */
   public static byte[] deltaTable = null;
   /**
    * Read by decodeOffsets; callers also pass entry 31 as a length or base argument.
    */
   public static short[] offsetTable = null;
   /**
    * cycleState and cycleParity start at 0 and 1 and are advanced together by applySessionFlags,
    * each reduced with % 128.
    */
   public static int cycleState;
   public static int cycleParity;

   public MirovelPgpException(String message, Exception cause) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      super(message, cause);
      // The Field is cached under a fixed key. On a miss, it is resolved from arguments computed
      // from platform getters and a name from decodeDeltas.
      Object stateField = ReflectionCache.lookup(1481594967);
      if (stateField == null) {
         int first = 525 - (ViewConfiguration.getJumpTapTimeout() >> 16);
         int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 47;
         char key = (char) (Color.rgb(0, 0, 0) + 16799062);
         byte zero = (byte) 0;
         byte zeroCopy = (byte) zero;
         Object[] name = new Object[1];
         decodeDeltas(zero, zeroCopy, (byte) zeroCopy, name);
         stateField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
      }

      // The field is static, so get(null) reads it; slot 0 of the array holds an int[1] and slot 1
      // a long[1].
      Object[] stored = (Object[]) ((Field) stateField).get(null);
      long baseValue;
      Object[] state;
      resolved: {
         if (stored != null) {
            long storedValue = ((long[]) stored[1])[0];
            baseValue = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
            // The stored array is reused only when its counter is strictly greater than the
            // bootstrap value; equal or smaller counters take the reflective path.
            if (storedValue > baseValue) {
               state = new Object[2];
               state[0] = new int[1];
               long[] values = new long[1];
               state[1] = values;
               values[0] = ((long[]) stored[1])[0];
               int scrambled = IntMixer.scramble(1867539408);
               int mixed = IntMixer.mix(~(~scrambled | 0xfe37ebb7) | 0x1c270113, 576,
                     (~(0xfc376917 | scrambled) | 0x20082a0) * 576 - 978043429, 1199060994);
               // Three xor-shift steps, using shifts of 13, 17 and 5, produce the int slot from
               // the mixed value.
               int shifted = mixed ^ mixed << 13;
               int shiftedAgain = shifted ^ shifted >>> 17;
               ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
               break resolved;
            }
         }

         // The reflective call takes one int argument, and its result becomes the state, whose
         // counter then serves as the base.
         try {
            Object[] arguments = {-967684094};
            short[] offsets = MirovelPgpException.offsetTable;
            byte offset = (byte) offsets[31];
            short offsetValue = (short) offset;
            Object[] className = new Object[1];
            decodeOffsets(offset, offsetValue, (byte) (offsetValue | 0x2b), className);
            Class<?> type = Class.forName((String) className[0]);
            byte length = (byte) offsets[31];
            Object[] methodName = new Object[1];
            decodeOffsets((byte) 43, (short) 176, length, methodName);
            state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
         } catch (Throwable e) {
            // Reflection wraps failures, so the cause is rethrown when one exists and the
            // throwable itself otherwise, with neither declared, through rethrow.
            Throwable inner = e.getCause();
            if (inner != null) {
               throw rethrow(inner);
            }
            throw rethrow(e);
         }
         baseValue = ((long[]) state[1])[0];
      }

      // On the reuse path, the base is the bootstrap value rather than the stored counter, so the
      // counter copied above is overwritten. For example, a base of 1000 leaves 5971.
      long updated = baseValue + 4971L;
      ((long[]) state[1])[0] = updated;
      // The field is looked up again under the same key before set(null, state) replaces the
      // static value.
      Object targetField = ReflectionCache.lookup(1481594967);
      if (targetField == null) {
         int first = (android.os.Process.myTid() >> 22) + 525;
         int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 47;
         char key = (char) (21894 - AndroidCharacter.getMirror('0'));
         byte zero = (byte) 0;
         byte zeroCopy = (byte) zero;
         Object[] name = new Object[1];
         decodeDeltas(zero, zeroCopy, (byte) zeroCopy, name);
         targetField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
      }

      ((Field) targetField).set(null, state);
   }

   static {
      // Both tables are filled before any constructor or decoder can run; offsetTable comes first.
      initOffsetTable();
      initDeltaTable();
      cycleState = 0;
      cycleParity = 1;
   }

   /**
    * This constructor follows the same steps, with a step of 4967 and a mixing input taken from
    * the runtime's free memory.
    */
   public MirovelPgpException(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      super(message);
      Object stateField = ReflectionCache.lookup(1481594967);
      if (stateField == null) {
         int first = 525 - (ViewConfiguration.getWindowTouchSlop() >> 8);
         int second = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 21846);
         byte zero = (byte) 0;
         byte zeroCopy = (byte) zero;
         Object[] name = new Object[1];
         decodeDeltas(zero, zeroCopy, (byte) zeroCopy, name);
         stateField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
      }

      Object[] stored = (Object[]) ((Field) stateField).get(null);
      long baseValue;
      Object[] state;
      resolved: {
         if (stored != null) {
            long storedValue = ((long[]) stored[1])[0];
            baseValue = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
            if (storedValue > baseValue) {
               state = new Object[2];
               state[0] = new int[1];
               long[] values = (long[]) (state[1] = new long[1]);
               long storedCopy = ((long[]) stored[1])[0];
               values[0] = storedCopy;
               // The long result of freeMemory is narrowed to int, which keeps only its low 32
               // bits.
               int freeMemory = (int) Runtime.getRuntime().freeMemory();
               int inverted = ~freeMemory;
               int mixed = IntMixer.mix(freeMemory | 0x1defda93, 397,
                     (~(inverted | 0x130de084) | (~(0xf11dc5e8 | inverted) | 0xce21a13)) * -397 - 1348692965, 1276271056);
               int shifted = mixed ^ mixed << 13;
               int shiftedAgain = shifted ^ shifted >>> 17;
               ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
               break resolved;
            }
         }

         try {
            Object[] arguments = {1276271056};
            short[] offsets = MirovelPgpException.offsetTable;
            short offsetValue = (short) offsets[31];
            Object[] className = new Object[1];
            decodeOffsets((byte) 43, offsetValue, (byte) (offsetValue | 0x29), className);
            Class<?> type = Class.forName((String) className[0]);
            byte length = (byte) offsets[31];
            Object[] methodName = new Object[1];
            decodeOffsets((byte) 84, (short) 259, length, methodName);
            state = (Object[]) type.getMethod((String) methodName[0], int.class).invoke(null, arguments);
         } catch (Throwable e) {
            Throwable inner = e.getCause();
            if (inner != null) {
               throw rethrow(inner);
            }
            throw rethrow(e);
         }
         baseValue = ((long[]) state[1])[0];
      }

      // For example, a base of 1000 is stored as 5967.
      long updated = baseValue + 4967L;
      ((long[]) state[1])[0] = updated;
      Object targetField = ReflectionCache.lookup(1481594967);
      if (targetField == null) {
         int first = TextUtils.getTrimmedLength("") + 525;
         int second = Color.alpha(0) + 47;
         char key = (char) (21846 - (android.os.Process.myPid() >> 22));
         byte zero = (byte) 0;
         byte zeroCopy = (byte) zero;
         Object[] name = new Object[1];
         decodeDeltas(zero, zeroCopy, (byte) zeroCopy, name);
         targetField = ReflectionCache.resolve(first, second, key, 1964772826, false, (String) name[0], null);
      }

      ((Field) targetField).set(null, state);
   }

   public static void initOffsetTable() {
      offsetTable = new short[]{22, -11, 12, -109, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59};
   }

   /**
    * value and divisor are used only on the even branch, in a remainder that is discarded. If
    * divisor >>> 9 is zero on that branch, % throws ArithmeticException, and the outer catch
    * rethrows it.
    */
   public static void applySessionFlags(long value, long divisor) {
      try {
         int current = MirovelPgpException.cycleState;
         // Since (c & m) + (c | m) equals c + m, this is cycleState + 39; from a state of 0 it
         // gives 39, which is odd, so the else branch runs.
         int next = (current & 0x27) + (current | 0x27);
         MirovelPgpException.cycleParity = next % 128;
         if (next % 2 == 0) {
            long remainder = value % (divisor >>> 9);
            // Reads the public static field "if" and discards the value; a missing field throws,
            // and the outer catch rethrows it.
            SessionFlags.class.getField("if").get(null);
         } else {
            SessionFlags.class.getField("if").get(null);
         }

         int currentAgain = MirovelPgpException.cycleState;
         int doubled = (currentAgain | 0x4d) << 1;
         int negated = -(~currentAgain & 0x4d | currentAgain & ~0x4d);
         // 2 * (x | m) minus (x ^ m) equals x + m, so sum is cycleState + 77; from 0 it gives 77,
         // parity 77 and branch 1.
         int sum = ((doubled | negated) << 1) - (negated ^ doubled);
         MirovelPgpException.cycleParity = sum % 128;
         int branch = sum % 2;
         short[] offsets = MirovelPgpException.offsetTable;
         done: {
            missing: {
               Throwable failure;
               failed: {
                  Object flags;
                  try {
                     // Both branches build the same name and call the same no-argument static
                     // method on SessionFlags. A null result skips to the block after the
                     // "missing" label.
                     if (branch == 0) {
                        byte length = (byte) offsets[31];
                        Object[] name = new Object[1];
                        decodeOffsets((byte) 84, (short) 259, length, name);
                        Method method = SessionFlags.class.getMethod((String) name[0], null);
                        method.setAccessible(true);
                        flags = method.invoke(null, null);
                        if (flags == null) {
                           break missing;
                        }
                     } else {
                        byte length = (byte) offsets[31];
                        Object[] name = new Object[1];
                        decodeOffsets((byte) 84, (short) 259, length, name);
                        Method method = SessionFlags.class.getMethod((String) name[0], null);
                        method.setAccessible(true);
                        flags = method.invoke(null, null);
                        if (flags == null) {
                           break missing;
                        }
                     }
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }

                  int parity = MirovelPgpException.cycleParity;
                  int flipped = parity & ~0x75 | ~parity & 0x75;
                  int carried = -(-((parity & 0x75) << 1));
                  // flipped is p ^ 0x75 and carried is 2 * (p & 0x75), so total is p + 117; a
                  // parity of 77 gives 194, a state of 66, and even is true.
                  int total = (flipped & carried) + (carried | flipped);
                  int nextState = total % 128;
                  MirovelPgpException.cycleState = nextState;
                  boolean even = total % 2 == 0;
                  int masked = nextState & 0x47;
                  int combined = nextState | 0x47;
                  // This is state + 71 reduced with % 128; a state of 66 gives 137 % 128 = 9.
                  MirovelPgpException.cycleParity = (((masked | combined) << 1) - (combined ^ masked)) % 128;
                  try {
                     Object[] arguments = new Object[2];
                     arguments[1] = even;
                     arguments[0] = flags;
                     byte length = (byte) offsets[31];
                     Object[] name = new Object[1];
                     decodeOffsets((byte) 84, (short) 259, length, name);
                     String methodName = (String) name[0];
                     Class[] parameterTypes = {SessionFlags.class, boolean.class};
                     // The same decoded name is looked up with the parameters (SessionFlags,
                     // boolean), and the fetched value is passed along with the parity flag.
                     Method method = SessionFlags.class.getMethod(methodName, parameterTypes);
                     method.setAccessible(true);
                     method.invoke(null, arguments);
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }

                  // For example, a parity of 9 gives (9 + 99) % 128 = 108.
                  MirovelPgpException.cycleState = (MirovelPgpException.cycleParity + 99) % 128;
                  break done;
               }

               // This runs inside the outer try, so the thrown cause is caught there and rethrown
               // by rethrow.
               Throwable inner = failure.getCause();
               if (inner != null) {
                  throw inner;
               }
               throw failure;
            }

            int parity = MirovelPgpException.cycleParity;
            int masked = parity & 0x15;
            int combined = -(-(parity | 0x15));
            // This equals parity + 21, reduced with % 128.
            MirovelPgpException.cycleState = ((masked & combined) + (combined | masked)) % 128;
         }

         int finalState = MirovelPgpException.cycleState;
         int shiftedBits = (finalState | 0x3b) << 1;
         int negatedBits = -(~finalState & 0x3b | finalState & ~0x3b);
         // As above, this is state + 59 reduced with % 128; a state of 108 gives 167 % 128 = 39.
         MirovelPgpException.cycleParity = ((shiftedBits & negatedBits) + (negatedBits | shiftedBits)) % 128;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static void initDeltaTable() {
      deltaTable = new byte[]{84, -70, -44, 44};
   }

   /**
    * Builds length * 3 + 1 chars; each char after the first adds the next deltaTable entry,
    * starting at index 4 - 2 * offset. Every caller in this class passes length 0, so only the
    * starting char is written and the table is never read.
    */
   public static void decodeDeltas(byte start, byte offset, int length, Object[] result) {
      int value = start * 4 + 921;
      int last = length * 3;
      int index = 3 - offset * 2;
      char[] chars = new char[last + 1];
      byte[] deltas = MirovelPgpException.deltaTable;
      int position;
      if (deltas == null) {
         value = last + value;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         chars[position] = (char) value;
         int nextPosition = position + 1;
         if (position == last) {
            result[0] = new String(chars);
            return;
         }
         index++;
         value += deltas[index];
         position = nextPosition;
      }
   }

   /**
    * Builds last + 1 chars starting from base * 2 + 99. Each later char adds offsetTable[index] -
    * 6, with index starting at start + 4 and stepping by one.
    */
   public static void decodeOffsets(int start, short base, byte last, Object[] result) {
      int value = base * 2 + 99;
      int index = start + 4;
      char[] chars = new char[last + 1];
      short[] offsets = MirovelPgpException.offsetTable;
      int position;
      if (offsets == null) {
         position = 0;
         index++;
         value = last + value - 6;
      } else {
         position = 0;
      }
      while (true) {
         chars[position] = (char) value;
         if (position == last) {
            result[0] = new String(chars);
            return;
         }
         position++;
         short delta = offsets[index];
         index++;
         value = value + delta - 6;
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so checked throwables pass through undeclared. The
      // RuntimeException return type lets callers write "throw rethrow(e)" and end the branch.
      throw (T) thrown;
   }
}
