/*
 * Opens SQLCipher databases and prepares them with a string rebuilt at runtime. initialize gets
 * the string from decodeStrings, interns it, and passes it with the Context to Completable.load.
 * decodeStrings runs each character through static methods, which it finds by id in
 * ReflectionCache or resolves on a miss using a name from buildString. It then takes a slice of
 * the result and applies rotation, reversal and a shift. openDatabase opens or creates the file
 * with the given password. Several static counters, set in the static block, are shared by all
 * these methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import loader.Completable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class SqlCipherDatabaseOpener implements DatabaseFactory {
   /**
    * Read by buildString; initTables replaces it during class initialization.
    */
   private static byte[] encodedTable = null;
   private static int tableIndex;
   private static int rotatingState;
   private static int rotatingIndex;
   private static int lastStateA;
   private static int lastStateB;
   /**
    * Source characters that decodeStrings maps before slicing; when it is null, the slice is taken
    * straight from it and not mapped.
    */
   private static char[] charTable;

   // Decodes an obfuscated string from the character table and stores it in out[0].
   private static void decodeStrings(String encoded, int[] params, boolean reverse, Object[] out) {
      try {
         // ISO-8859-1 maps each char to exactly one byte, so flags[i] lines up with result[i].
         byte[] flags = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
         IntHolder index = new IntHolder();
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] table = charTable;
         Class<Integer> intType = int.class;
         Throwable error;
         // Any reflective failure leaves this block with error set, and the code below handles it.
         decode: {
            if (table != null) {
               int tableLength = table.length;
               char[] decodedTable = new char[tableLength];
               rotatingState = (rotatingIndex + 33) % 128;
               int position = 0;
               while (position < tableLength) {
                  int state = rotatingState + 3;
                  rotatingIndex = state % 128;
                  if (state % 2 == 0) {
                     char source = table[position];
                     char decoded;
                     try {
                        Object[] args = {(int) source};
                        // Uses the cached method for this id if present; otherwise it resolves one
                        // taking a single int, with a name from buildString, and each char is
                        // boxed as an Integer and must come back as a Character.
                        Object method = ReflectionCache.lookup(563365234);
                        if (method == null) {
                           int first = TextUtils.getOffsetAfter("", 0) + 479;
                           int second = ImageFormat.getBitsPerPixel(0) + 47;
                           char marker = (char) (34304 - Color.green(0));
                           // The low bit of tableIndex gives start, and size is one less, so size
                           // is 0 or -1 and buildString makes 1 or 3 bytes.
                           byte start = (byte) (tableIndex & 1);
                           byte size = (byte) (start - 1);
                           method = ReflectionCache.resolve(first, second, marker, 214372607, false, buildString(start, size, (byte) size), new Class[]{intType});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     decodedTable[position] = decoded;
                  } else {
                     char source = table[position];
                     char decoded;
                     try {
                        Object[] args = {(int) source};
                        Object method = ReflectionCache.lookup(563365234);
                        if (method == null) {
                           int first = 527 - AndroidCharacter.getMirror('0');
                           int second = 46 - View.getDefaultSize(0, 0);
                           char marker = (char) (34304 - ExpandableListView.getPackedPositionGroup(0L));
                           byte start = (byte) (tableIndex & 1);
                           byte size = (byte) (start - 1);
                           method = ReflectionCache.resolve(first, second, marker, 214372607, false, buildString(start, size, (byte) size), new Class[]{intType});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     decodedTable[position] = decoded;
                     position++;
                  }
               }
               table = decodedTable;
            }

            // offset and length must fall inside table; otherwise arraycopy throws an
            // IndexOutOfBoundsException, which reaches the caller through rethrow.
            char[] result = new char[length];
            System.arraycopy(table, offset, result, 0, length);
            if (flags != null) {
               rotatingIndex = (rotatingState + 11) % 128;
               char[] mixed = new char[length];
               index.value = 0;
               char previous = '\0';
               // Each output character is combined with the previous output character; previous
               // starts at '\0' for the first one.
               while (true) {
                  int position = index.value;
                  if (position >= length) {
                     result = mixed;
                     break;
                  }
                  // A flag byte of 1 picks one two-int method and any other value picks the other;
                  // flags needs at least length entries.
                  if (flags[position] == 1) {
                     char source = result[position];
                     char decoded;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) source;
                        Object method = ReflectionCache.lookup(-868943691);
                        if (method == null) {
                           int first = 2810 - ImageFormat.getBitsPerPixel(0);
                           int second = 46 - Color.alpha(0);
                           char marker = (char) (-1 - TextUtils.indexOf("", '0', 0));
                           byte start = (byte) 0;
                           byte size = (byte) start;
                           method = ReflectionCache.resolve(first, second, marker, -513299144, false, buildString(start, size, (byte) size),
                                 new Class[]{intType, intType});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     mixed[position] = decoded;
                  } else {
                     char source = result[position];
                     char decoded;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) source;
                        Object method = ReflectionCache.lookup(1430294384);
                        if (method == null) {
                           int first = (android.os.Process.myPid() >> 22) + 2857;
                           int second = 47 - TextUtils.lastIndexOf("", '0', 0);
                           char marker = (char) TextUtils.indexOf("", "", 0);
                           byte start = (byte) encodedTable.length;
                           byte size = (byte) (start - 4);
                           method = ReflectionCache.resolve(first, second, marker, 2014567165, false, buildString(start, size, (byte) size),
                                 new Class[]{intType, intType});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                     }
                     mixed[position] = decoded;
                  }
                  // Only this reflective call, which receives the shared IntHolder twice, can
                  // advance index.value, so the loop relies on it to reach length.
                  previous = mixed[index.value];
                  try {
                     Object[] args = new Object[2];
                     args[1] = index;
                     args[0] = index;
                     Object method = ReflectionCache.lookup(-715918150);
                     if (method == null) {
                        method = ReflectionCache.resolve(ExpandableListView.getPackedPositionType(0L) + 48,
                              View.resolveSizeAndState(0, 0, 0) + 48,
                              (char) ExpandableListView.getPackedPositionGroup(0L), -134176457, false, "",
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break decode;
                  }
               }
            }

            // Rotates left by rotation: length 5 and rotation 2 turn abcde into cdeab, with split
            // 3; rotation larger than length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(result, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, result, split, rotation);
               System.arraycopy(copy, rotation, result, 0, split);
            }

            // Reverses in place order, so abc becomes cba.
            if (reverse) {
               char[] reversed = new char[length];
               index.value = 0;
               while (true) {
                  int position = index.value;
                  if (position >= length) {
                     break;
                  }
                  rotatingState = (rotatingIndex + 55) % 128;
                  reversed[position] = result[length - position - 1];
                  position++;
                  index.value = position;
               }
               result = reversed;
            }

            // Subtracts params[2] from every character; char arithmetic wraps modulo 65536.
            if (shift > 0) {
               int state = rotatingState;
               index.value = 0;
               rotatingIndex = (state + 123) % 128;
               while (true) {
                  int position = index.value;
                  if (position >= length) {
                     break;
                  }
                  result[position] -= params[2];
                  position++;
                  index.value = position;
               }
            }

            out[0] = new String(result);
            return;
         }
         // Reflective calls wrap the invoked method's exception in InvocationTargetException, so
         // its cause is thrown when there is one.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // Lets checked exceptions, including UnsupportedEncodingException from getBytes, leave
         // without a throws clause.
         throw rethrow(thrown);
      }
   }

   @Override
   public SQLiteDatabase openDatabase(File file, String password) {
      // Opens the file, creating it if missing, keyed with password; it passes no cursor factory
      // and no error handler, and builds a new DatabaseKeyHook for each open.
      SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, password, null, null, new DatabaseKeyHook());
      int state = lastStateA + 119;
      lastStateB = state % 128;
      if (state % 2 == 0) {
         throw null;
      } else {
         return database;
      }
   }

   @Override
   public void initialize(Context context) {
      // Advances the shared counters before and after the load, so they change on every
      // initialize.
      lastStateA = (lastStateB + 109) % 128;
      int[] params = {};
      Object[] out = new Object[1];
      decodeStrings("", params, true, out);
      // Interning returns the canonical String instance for the decoded text.
      String decoded = ((String) out[0]).intern();
      (new Completable()).load(context, decoded);
      lastStateA = (lastStateB + 75) % 128;
   }

   // Builds a string from running sums over the encoded table.
   private static String buildString(int base, byte start, byte size) {
      int length = 1 - size * 2;
      byte[] table = encodedTable;
      int value = 111 - base;
      // When table is null, length is added to value and position moves one further along.
      int position = 4 - start * 3;
      byte[] bytes = new byte[length];
      int count;
      if (table == null) {
         value = length + value;
         position++;
         count = 0;
      } else {
         count = 0;
      }

      // Writes the current value, then adds the next table byte; with size 0, length is 1, so only
      // the first value is written and the table is never read.
      while (true) {
         int next = count + 1;
         bytes[count] = (byte) value;
         if (next == length) {
            // The String(byte[], int) constructor with high byte 0 maps each byte to the char of
            // the same unsigned value, from 0 to 255.
            return new String(bytes, 0);
         }
         value += table[position];
         position++;
         count = next;
      }
   }

   public static void initTables() {
      // Also sets tableIndex to 167, after the static block has zeroed it.
      encodedTable = new byte[]{};
      tableIndex = 167;
   }

   static {
      // Static fields and this block run in the order they appear, so encodedTable is first null
      // and then replaced here, and tableIndex ends at 167.
      tableIndex = 0;
      initTables();
      rotatingState = 0;
      rotatingIndex = 1;
      lastStateA = 0;
      lastStateB = 1;
      charTable = new char[]{};
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
