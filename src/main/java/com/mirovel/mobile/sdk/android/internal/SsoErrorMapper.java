/*
 * Converts any Throwable into a MirovelAppToWebSingleSignOnError. An existing one passes through
 * unchanged, a Failure is mapped by its kind to an a_2 code, a StorageException becomes a storage
 * error, and anything else becomes a general error. Each message comes from decrypt, which writes
 * a String into a one-element array from a length and a key byte. That String is interned, set on
 * an SsoErrorBuilder, and the original error is attached before building. decrypt resolves helper
 * methods through ReflectionCache, invokes them, and shares one DecodeCursor between those calls
 * for a single string. The static counters are all kept in 0..127 by the mod 128. stateA and
 * stateB only feed each other, while sequenceB also picks a comparison inside decrypt's pair loop.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.a_2;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;

import util.IntMixer;

import java.lang.reflect.Method;

public final class SsoErrorMapper implements TypedErrorHandler<MirovelAppToWebSingleSignOnError> {

  /**
   * The order of the checks matters: an error that is already a MirovelAppToWebSingleSignOnError
   * is returned as is, so it is never wrapped a second time.
   */
  public MirovelAppToWebSingleSignOnError mapError(final Throwable error) {
    stateB = (stateA + 85) % 128;

    if (error instanceof MirovelAppToWebSingleSignOnError) {
      return (MirovelAppToWebSingleSignOnError) error;
    }

    if (error instanceof Failure) {
      // buildError returns a builder that already has its code and message, so attaching the
      // original error is left to this caller.
      return buildError((Failure) error).withError(error).createSignOnError();
    }

    if (error instanceof StorageException) {
      final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.DATA_STORAGE_NOT_AVAILABLE);
      final int length = (byte) KeyEvent.getModifierMetaStateMask() + 40;
      final long uptimeMillis = SystemClock.uptimeMillis();
      // The sign expression gives -1, 0 or 1, so the key byte is 20, 19 or 18.
      final byte key = (byte) (19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
      final Object[] result = new Object[1];
      decrypt(length, "", key, result);
      // On success decrypt always stores a String in result[0], and it throws otherwise, so this
      // cast does not see an empty slot.
      final MirovelAppToWebSingleSignOnError mapped = builder.withMessage(((String) result[0]).intern()).withError(error).createSignOnError();
      stateB = (stateA + 61) % 128;
      return mapped;
    }

    final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.GENERAL_ERROR);
    final int length = ImageFormat.getBitsPerPixel(0) + 59;
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the key works out to 35.
    final byte key = (byte) (-16777181 - Color.rgb(0, 0, 0));
    final Object[] result = new Object[1];
    decrypt(length, "", key, result);
    return builder.withMessage(((String) result[0]).intern()).withError(error).createSignOnError();
  }

  /**
   * Picks an a_2 code and a decoded message for each Failure kind and returns the builder without
   * the error attached. The GENERAL_ERROR kind and mapError's fallback share a_2.GENERAL_ERROR.
   */
  private SsoErrorBuilder buildError(Failure httpFailure) {
    stateB = (stateA + 21) % 128;
    // Switching on an enum throws NullPointerException if getKind() returns null.
    switch (httpFailure.getKind()) {
      case UNAUTHENTICATED: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.USER_NOT_AUTHENTICATED);
        // The right shift by 16 drops the low 16 bits, so only a tap timeout of 65536 or more
        // moves the length away from 164.
        final int length = (ViewConfiguration.getTapTimeout() >> 16) + 164;
        final byte key = (byte) (54 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case CONFIGURATION_ERROR: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.CONFIGURATION_ERROR);
        final int length = 68 - Color.argb(0, 0, 0, 0);
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // As in mapError, the sign of the packed position moves the key by at most one, giving 79,
        // 80 or 81.
        final byte key = (byte) (80 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case CONNECTIVITY_PROBLEM: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.NETWORK_CONNECTIVITY_PROBLEM);
        final float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume gives -1, 0 or 1, so the length is 105, 106 or 107.
        final int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 106;
        final byte key = (byte) (21 - View.getDefaultSize(0, 0));
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        final SsoErrorBuilder withMessage = builder.withMessage(((String) result[0]).intern());
        // This is the only case that writes stateA, and it does so after the message is set.
        stateA = (stateB + 125) % 128;
        return withMessage;
      }
      case SERVER_NOT_REACHABLE: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.SERVER_NOT_REACHABLE);
        final int length = TextUtils.indexOf("", "", 0) + 52;
        final byte key = (byte) (84 - TextUtils.indexOf("", "", 0));
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case SSO_DISABLED: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.SINGLE_SIGN_ON_DISABLED);
        final int length = (ViewConfiguration.getTouchSlop() >> 8) + 39;
        final byte key = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 51);
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case INVALID_REQUEST: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.INVALID_REQUEST);
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The length is 169, 168 or 167 depending on the sign of the elapsed time.
        final int length = 168 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        final byte key = (byte) (KeyEvent.normalizeMetaState(0) + 42);
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case GENERAL_ERROR: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.GENERAL_ERROR);
        final int length = 58 - View.combineMeasuredStates(0, 0);
        final byte key = (byte) (TextUtils.indexOf("", "", 0, 0) + 35);
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      case DEVICE_DEREGISTERED: {
        final SsoErrorBuilder builder = new SsoErrorBuilder(a_2.DEVICE_DEREGISTERED);
        final int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 147;
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final byte key = (byte) (52 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        final Object[] result = new Object[1];
        decrypt(length, "", key, result);
        return builder.withMessage(((String) result[0]).intern());
      }
      default:
        // Any kind without a case throws j_2(0) here rather than falling back to a general error,
        // so a new kind needs its own case.
        throw new j_2(0);
    }
  }

  /**
   * Called first from the static initializer, so stringTable is set before decodeString reads it.
   */
  public static void initStringTable() {
    stringTable = new byte[] {};
    tableSeed = 98;
  }

  /**
   * Read by decodeString as a run of signed byte deltas, starting at offset * 2 + 4.
   */
  private static byte[] stringTable;

  private static int tableSeed;

  /**
   * Counters that decrypt rewrites as it runs. sequenceB's parity chooses which character a pair
   * is compared with.
   */
  private static int sequenceA;
  private static int sequenceB;
  private static int stateA;
  private static int stateB;

  /**
   * charTable is the alphabet that decrypt remaps one char at a time. keyChar goes through the
   * same mapping to give the row width used in row * keyValue + column.
   */
  private static char[] charTable;
  private static char keyChar;

  static {
    // This must run before the fields below are set, because decodeString depends on the table it
    // sets up.
    SsoErrorMapper.initStringTable();
    sequenceA = 0;
    sequenceB = 1;
    SsoErrorMapper.stateA = 0;
    SsoErrorMapper.stateB = 1;
    SsoErrorMapper.charTable = new char[] {};
    SsoErrorMapper.keyChar = (char) 6300;
  }

  // Decodes an obfuscated string of the given length and stores it in result[0].
  private static void decrypt(final int messageLength, final String message, final byte key, final Object[] result) {
    // Every Throwable, checked or not, ends at the outer catch and is rethrown through
    // sneakyThrow, so none needs to be declared.
    try {
      sequenceB = (sequenceA + 59) % 128;
      final char[] intermediate = message != null ? message.toCharArray() : null;
      // Holds the index, the current pair of characters, and the row and column fields. The
      // reflective helpers fill in those fields, and the pair branches below read them.
      final DecodeCursor stateFields = new DecodeCursor();
      char[] alphabet = charTable;
      final Class<Integer> intClass = int.class;
      Throwable failure;
      // Each reflective failure stores its Throwable and breaks out of this block. The normal path
      // returns inside it, so the code after the block runs only on failure.
      decode: {
        // The mapped characters go into a new array, so charTable itself stays as it is.
        if (alphabet != null) {
          sequenceA = (sequenceB + 3) % 128;
          final int length = alphabet.length;
          final char[] array = new char[length];
          for (int i = 0; i < length; ++i) {
            final char original = alphabet[i];
            char mapped;
            try {
              final Object[] args = { (int) original };
              // The method is looked up in ReflectionCache by its numeric id. On a miss,
              // resolveMethod is called with these arguments and a name built by decodeString.
              Object method = ReflectionCache.getCached(-703314861);
              if (method == null) {
                method = ReflectionCache.resolveMethod(
                    2527 - (KeyEvent.getMaxKeyCode() >> 16),
                    48 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 58049),
                    -79228450,
                    false,
                    decodeString(1, (byte) 0, (short) 0),
                    new Class[] { intClass });
              }
              // A null receiver means the method is static. Its Character result is unboxed into
              // the remapped alphabet entry.
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            array[i] = mapped;
          }
          alphabet = array;
        }
        final char keyValue;
        try {
          // keyChar goes through the same method id as the alphabet characters, so keyValue is
          // mapped in the same way.
          final Object[] args = { (int) keyChar };
          Object method = ReflectionCache.getCached(-703314861);
          if (method == null) {
            method = ReflectionCache.resolveMethod(
                AndroidCharacter.getMirror('0') + 2479,
                TextUtils.getCapsMode("", 0, 0) + 48,
                (char) (58048 - ImageFormat.getBitsPerPixel(0)),
                -79228450,
                false,
                decodeString(1, (byte) 0, (short) 0),
                new Class[] { intClass });
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break decode;
        }
        final char[] output = new char[messageLength];
        int messageLength2;
        // An odd length decodes its last character on its own by subtracting the key, which leaves
        // an even count for the pair loop. For length 5, index 4 is done here and the pairs are
        // (0,1) and (2,3).
        if (messageLength % 2 != 0) {
          sequenceA = (sequenceB + 45) % 128;
          messageLength2 = messageLength - 1;
          output[messageLength2] = (char) (intermediate[messageLength2] - key);
        } else {
          messageLength2 = messageLength;
        }
        if (messageLength2 > 1) {
          stateFields.index = 0;
          while (true) {
            int index = stateFields.index;
            if (index >= messageLength2) {
              break;
            }
            // The parity of this counter chooses which partner the first character is compared
            // with, and sequenceA takes the counter mod 128.
            final int counter = sequenceB + 37;
            sequenceA = counter % 128;
            if (counter % 2 != 0
                ? (stateFields.first = intermediate[index]) == (stateFields.second = intermediate[index % 0])
                : (stateFields.first = intermediate[index]) == (stateFields.second = intermediate[index + 1])) {
              // When the two characters are equal, each is decoded on its own by subtracting the
              // key.
              output[index] = (char) (stateFields.first - key);
              index++;
              output[index] = (char) (stateFields.second - key);
            } else {
              // Otherwise the first helper fills the cursor's row and column fields from the pair
              // and returns a value that is compared with secondColumn.
              int firstLookup;
              try {
                final Object[] args = {
                    stateFields, stateFields, (int) keyValue, stateFields, stateFields, (int) keyValue, stateFields,
                    stateFields, (int) keyValue, stateFields, stateFields, (int) keyValue, stateFields
                };
                Object method = ReflectionCache.getCached(1386589184);
                if (method == null) {
                  final float minVolume = AudioTrack.getMinVolume();
                  method = ReflectionCache.resolveMethod(
                      431 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      48 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                      (char) (28556 - TextUtils.getOffsetAfter("", 0)),
                      2146892173,
                      false,
                      "",
                      new Class[] {
                          Object.class, Object.class, intClass, Object.class, Object.class, intClass, Object.class,
                          Object.class, intClass, Object.class, Object.class, intClass, Object.class
                      });
                }
                firstLookup = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              // This is read after the helper has run, so it reflects what the helper wrote into
              // the cursor.
              final int secondColumn = stateFields.secondColumn;
              if (firstLookup == secondColumn) {
                int secondLookup;
                try {
                  final Object[] args = {
                      stateFields, stateFields, (int) keyValue, (int) keyValue, stateFields, stateFields,
                      (int) keyValue, (int) keyValue, stateFields, (int) keyValue, stateFields
                  };
                  Object method = ReflectionCache.getCached(876099141);
                  if (method == null) {
                    method = ReflectionCache.resolveMethod(
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 2009,
                        (byte) KeyEvent.getModifierMetaStateMask() + 48,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        426468296,
                        false,
                        decodeString(0, (byte) 0, (short) 0),
                        new Class[] {
                            Object.class, Object.class, intClass, intClass, Object.class, Object.class,
                            intClass, intClass, Object.class, intClass, Object.class
                        });
                  }
                  secondLookup = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break decode;
                }
                // The second output char comes from row-major indexing. With keyValue 5, secondRow
                // 2 and secondColumn 3, it is alphabet[13].
                final int second = stateFields.secondRow * keyValue + stateFields.secondColumn;
                final int position = stateFields.index;
                output[position] = alphabet[secondLookup];
                output[position + 1] = alphabet[second];
              } else {
                final int firstRow = stateFields.firstRow;
                final int secondRow = stateFields.secondRow;
                if (firstRow == secondRow) {
                  sequenceA = (sequenceB + 67) % 128;
                  // In a shared row, both columns are moved through IntMixer.shiftIndex with
                  // keyValue as the width, and the shifted values are written back into the
                  // cursor.
                  final int firstColumn = stateFields.firstColumn = IntMixer.shiftIndex(stateFields.firstColumn, keyValue, 1, keyValue);
                  final int shiftedSecondColumn = stateFields.secondColumn = IntMixer.shiftIndex(secondColumn, keyValue, 1, keyValue);
                  final int position = stateFields.index;
                  output[position] = alphabet[firstRow * keyValue + firstColumn];
                  output[position + 1] = alphabet[secondRow * keyValue + shiftedSecondColumn];
                } else {
                  // In different rows, the columns are swapped. With keyValue 5, a first position
                  // of (1,2) and a second of (3,4), the outputs are alphabet[9] and alphabet[17].
                  final int second = secondRow * keyValue + stateFields.firstColumn;
                  final int position = stateFields.index;
                  output[position] = alphabet[firstRow * keyValue + secondColumn];
                  output[position + 1] = alphabet[second];
                }
              }
            }
            // The index advances by two whichever branch decoded the pair.
            stateFields.index += 2;
          }
        }
        // The XOR with 13722 runs over every output character, including an odd trailing one, and
        // only after the pair decoding.
        for (int i = 0; i < messageLength; ++i) {
          sequenceB = (sequenceA + 17) % 128;
          output[i] ^= (char) 13722;
        }
        result[0] = new String(output);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // cause is rethrown when there is one.
      final Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw here only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a string from the byte table, starting at the given base and summing successive deltas.
  private static String decodeString(final int base, final byte halfLength, final short offset) {
    // The buffer holds halfLength * 2 + 1 bytes. The first byte is derived from base alone, and
    // each later byte adds the next table delta to the one before it.
    final int last = halfLength * 2;
    final byte[] stringTable = SsoErrorMapper.stringTable;
    int value = base + 104;
    int n = offset * 2 + 4;
    final byte[] buffer = new byte[last + 1];
    int i = 0;
    if (stringTable == null) {
      value = last + value;
      n++;
    }
    while (true) {
      buffer[i] = (byte) value;
      final int next = i + 1;
      // With halfLength 0, as in every call shown, last is 0 and the loop returns after writing
      // the first byte without reading the table.
      if (i == last) {
        // This String(byte[], int hibyte) constructor builds each char as (hibyte << 8) | (b &
        // 0xff). With hibyte 0, each byte maps to a char from 0 to 255.
        return new String(buffer, 0);
      }
      value += stringTable[n];
      n++;
      i = next;
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked ones included, is thrown without a throws
   * clause. The return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
