/*
 * Wraps a cause in a runtime exception and holds two static tables with decoders that build
 * strings from them. The static block fills offsetTable before deltaTable.
 */
package com.mirovel.mobile.sdk.android.exception;

public final class MirovelWrappedException extends RuntimeException {
   public static short[] offsetTable = null;
   public static final byte[] deltaTable;

   /**
    * Builds length * 4 + 1 chars. index is incremented before each write, so the first delta used
    * is deltaTable[start + 5].
    */
   public static void decodeDeltas(byte base, short start, short length, Object[] result) {
      int index = start + 4;
      int value = base * 2 + 921;
      int last = length * 4;
      char[] chars = new char[last + 1];
      byte[] deltas = MirovelWrappedException.deltaTable;
      int position = -1;
      if (deltas == null) {
         value += last;
      }
      while (true) {
         position++;
         index++;
         chars[position] = (char) value;
         if (position == last) {
            result[0] = new String(chars);
            return;
         }
         value += deltas[index];
      }
   }

   /**
    * Builds length * 43 + 1 chars from base * 352 + 99. Each later char adds offsetTable[index] -
    * 19, with index starting at 46 - 43 * start and incremented before each read.
    */
   public static void decodeOffsets(int length, int base, short start, Object[] result) {
      int index = 46 - start * 43;
      int value = base * 352 + 99;
      int last = length * 43;
      char[] chars = new char[last + 1];
      short[] offsets = MirovelWrappedException.offsetTable;
      int position = -1;
      if (offsets == null) {
         value = last + value - 19;
      }
      while (true) {
         position++;
         index++;
         chars[position] = (char) value;
         if (position == last) {
            result[0] = new String(chars);
            return;
         }
         value = value + offsets[index] - 19;
      }
   }

   public MirovelWrappedException(Throwable cause) {
      super(cause);
   }

   static {
      initTable();
      deltaTable = new byte[]{108, 49, -9, -25};
   }

   public static void initTable() {
      offsetTable = new short[]{9, -98, -24, -61, 31, 17, -44, 84, 18, 10, 21, 21, 24, 14, -40, 82, 21, 6, 26, 22, 12, -36, 88, 4, 26, -42, 70, 32, 9, 33, 16, 13, 14, -35, 78, 24, 25, 4, 32, 15, 6, 30, -43, 562, 48, -563, 550};
   }
}
