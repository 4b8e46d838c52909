/*
 * Carries a message and cause, plus two static tables and two decoders that turn table entries
 * into strings. The static block sets tableMarker to 0, then initTable fills offsetTable and sets
 * it to 59, then deltaTable and seedValue are assigned.
 */
package com.mirovel.mobile.sdk.android.exception;

public final class MirovelSdkException extends RuntimeException {
   public static short[] offsetTable = null;
   public static int tableMarker;
   public static final byte[] deltaTable;
   public static final int seedValue;

   static {
      // initTable runs next and overwrites this with 59.
      tableMarker = 0;
      initTable();
      deltaTable = new byte[]{29, -104, -100, -56};
      seedValue = 5;
   }

   /**
    * Builds length * 3 + 1 chars from base * 4 + 921, subtracting deltaTable entries for each
    * later char, starting at index start * 4 + 4. Length 0 gives one char and no table read.
    */
   public static void decodeDeltas(short start, int length, int base, Object[] result) {
      int value = base * 4 + 921;
      int size = length * 3 + 1;
      int index = start * 4 + 4;
      char[] chars = new char[size];
      byte[] deltas = MirovelSdkException.deltaTable;
      decoded: {
         int delta;
         int position;
         if (deltas == null) {
            delta = size;
            position = 0;
         } else {
            int current = 0;
            position = current + 1;
            chars[current] = (char) value;
            if (position == size) {
               break decoded;
            }
            delta = deltas[index];
         }
         while (true) {
            value += -delta;
            index++;
            int current = position;
            position = current + 1;
            chars[current] = (char) value;
            if (position == size) {
               break;
            }
            delta = deltas[index];
         }
      }
      result[0] = new String(chars);
   }

   public MirovelSdkException(String message, Throwable cause) {
      super(message, cause);
   }

   public static void initTable() {
      offsetTable = new short[]{10, -86, 45, 99, 241, 255, 316, 188, 254, 262, 251, 251, 248, 258, 312, 190, 251, 266, 246, 250, 260, 308, 184, 268, 246, 314, 202, 240, 263, 239, 256, 259, 258, 307, 194, 248, 247, 268, 240, 257, 266, 242, 315, -317, 200};
      tableMarker = 59;
   }

   public static void decodeOffsets(byte start, short length, byte base, Object[] result) {
      // For example, start 1 and length 0 give index 3 and 42 chars. Because index is incremented
      // before each read, entries 4 through 44 are used, and each step subtracts the entry and
      // adds 253.
      int index = 44 - start * 41;
      int size = 42 - length * 41;
      int value = base * 518 + 99;
      char[] chars = new char[size];
      short[] offsets = MirovelSdkException.offsetTable;
      int position;
      if (offsets == null) {
         value = size + -index + 253;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         index++;
         chars[position] = (char) value;
         if (++position == size) {
            result[0] = new String(chars);
            return;
         }
         value = value + -offsets[index] + 253;
      }
   }
}
