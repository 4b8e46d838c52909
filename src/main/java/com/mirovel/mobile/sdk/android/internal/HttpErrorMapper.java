/*
 * Converts failures from network calls into MappedException values tagged with an ErrorType.
 * mapThrowable sorts a throwable by its class and hands HTTP failures to mapHttpException. That
 * method parses the error body through the injected converter and compares the server's error code
 * with strings that decodeString builds at runtime for statuses 400, 403 and 409. decodeString
 * runs a 16-round block transform over pairs of ints, using round keys taken from cipherKeys and
 * helper methods resolved through ReflectionCache and decodeLiteral. The static counters below are
 * shared by every instance and are updated modulo 128 as the methods run.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class HttpErrorMapper {
  /**
   * Delta table read by decodeLiteral; set by initTables, which the static initializer runs before
   * any decoding.
   */
  private static byte[] decodeTable = null;
  /**
   * Its low two bits become the base passed to decodeLiteral when the round method is resolved.
   */
  private static int decodeSeed;
  /**
   * slotIndex, nextSlotIndex, lastSlot and nextSlot are kept in 0..127 by % 128, and their parity
   * picks branches in decodeString, mapHttpException and mapThrowable.
   */
  private static int slotIndex;
  private static int nextSlotIndex;
  private static int lastSlot;
  private static int nextSlot;
  /**
   * Source of the round keys; each entry is passed through a reflectively resolved int-to-int
   * method before use.
   */
  private static int[] cipherKeys;
  /**
   * Turns an HttpException's body into ErrorResponse4; a null result makes mapHttpException fall
   * back to GENERAL_ERROR.
   */
  private final ErrorBodyConverter<ErrorResponse4> errorBodyParser;

  static {
    decodeSeed = 0;
    // initTables sets decodeSeed to 165, so the 0 assigned just above does not survive the
    // initializer.
    initTables();
    slotIndex = 0;
    nextSlotIndex = 1;
    lastSlot = 0;
    nextSlot = 1;
    cipherKeys = new int[]{};
  }

  public HttpErrorMapper(ErrorBodyConverter<ErrorResponse4> errorBodyParser) {
    this.errorBodyParser = errorBodyParser;
  }

  // Decodes an encoded string and stores it in result[0].
  private static void decodeString(int[] encoded, int length, Object[] result) {
    // Any throwable raised inside, including unwrapped reflection causes, leaves through
    // sneakyThrow unchecked.
    try {
      TableMixer mixer = new TableMixer();
      char[] block = new char[4];
      // Each pair of input ints yields four chars, so the output buffer holds two chars per input
      // int.
      char[] chars = new char[encoded.length * 2];
      int[] keys = cipherKeys;
      Class<Integer> intType = int.class;
      Throwable failure;
      // Any failing reflective call in key conversion breaks out of this block with failure set,
      // which leads to the cause-unwrapping code.
      decoding: {
        if (keys != null) {
          // The parity of the counter picks whether key conversion starts at index 1 or 0; when it
          // starts at 1, entry 0 of convertedKeys stays zero.
          int counter = slotIndex + 93;
          nextSlotIndex = counter % 128;
          int keyCount;
          int[] convertedKeys;
          int keyIndex;
          if (counter % 2 == 0) {
            keyCount = keys.length;
            convertedKeys = new int[keyCount];
            keyIndex = 1;
          } else {
            keyCount = keys.length;
            convertedKeys = new int[keyCount];
            keyIndex = 0;
          }
          while (keyIndex < keyCount) {
            int step = slotIndex + 87;
            nextSlotIndex = step % 128;
            if (step % 2 == 0) {
              int key = keys[keyIndex];
              int converted;
              try {
                Object[] args = {key};
                // lookup returns a cached Method by id or null; on null, resolve builds one from
                // an offset, a size and a key char, each a constant shifted by the sign (-1, 0 or
                // 1) of a system value.
                Object method = ReflectionCache.lookup(1805879140);
                if (method == null) {
                  long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                  int offset = 2057
                      - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                  int size = 47 - TextUtils.lastIndexOf("", '0');
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  char methodKey = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                  byte base = (byte) 0;
                  byte count = (byte) base;
                  method = ReflectionCache.resolve(offset, size, methodKey, 1190187753, false, decodeLiteral(base, count, (byte) count),
                      new Class[]{intType});
                }
                // The method is static, so it is invoked with a null receiver, and its boxed
                // Integer result is unboxed into the converted key.
                converted = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              convertedKeys[keyIndex] = converted;
              continue;
            }
            int key = keys[keyIndex];
            int converted;
            try {
              Object[] args = {key};
              Object method = ReflectionCache.lookup(1805879140);
              if (method == null) {
                int offset = 2056 - TextUtils.indexOf("", "");
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int size = 48 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                char methodKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte base = (byte) 0;
                byte count = (byte) base;
                method = ReflectionCache.resolve(offset, size, methodKey, 1190187753, false, decodeLiteral(base, count, (byte) count), new Class[]{intType});
              }
              converted = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            convertedKeys[keyIndex] = converted;
            keyIndex++;
          }
          // The length of the converted array fixes roundKeyCount below.
          keys = convertedKeys;
        }
        int roundKeyCount = keys.length;
        int[] roundKeys = new int[roundKeyCount];
        // cipherKeys is converted a second time, independently, and it is this copy that fills
        // roundKeys.
        int[] sourceKeys = cipherKeys;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] copiedKeys = new int[sourceCount];
          for (int i = 0; i < sourceCount; i++) {
            int key = sourceKeys[i];
            int converted;
            try {
              Object[] args = {key};
              Object method = ReflectionCache.lookup(1805879140);
              if (method == null) {
                int offset = TextUtils.indexOf("", '0') + 2057;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int size = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 47;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char methodKey = (char) (1
                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                byte base = (byte) 0;
                byte count = (byte) base;
                method = ReflectionCache.resolve(offset, size, methodKey, 1190187753, false, decodeLiteral(base, count, (byte) count), new Class[]{intType});
              }
              converted = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            copiedKeys[i] = converted;
          }
          sourceKeys = copiedKeys;
        }
        // Copies roundKeyCount entries. The round loop reads roundKeys[0] through [17], so
        // decoding any block needs at least 18 keys.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeyCount);
        mixer.roundA = 0;
        slotIndex = (nextSlotIndex + 53) % 128;
        // mixer.roundA is the input position; each pass reads encoded[position] and
        // encoded[position + 1], so the input length must be even.
        blocks: while (true) {
          int position = mixer.roundA;
          if (position < encoded.length) {
            // Splits each int into high and low 16-bit chars, then rebuilds them into the two
            // 32-bit halves roundC and roundB.
            int firstWord = encoded[position];
            char high1 = block[0] = (char) (firstWord >> 16);
            char low1 = block[1] = (char) firstWord;
            char high2 = block[2] = (char) (encoded[position + 1] >> 16);
            position++;
            char low2 = block[3] = (char) encoded[position];
            mixer.roundC = (high1 << 16) + low1;
            mixer.roundB = (high2 << 16) + low2;
            // Reverses the key order before the rounds; the second reverse after the rounds
            // restores it for the next block.
            TableMixer.reverseArray(roundKeys);
            // Feistel-style round: roundC is XORed with the round key, passed through mixWord,
            // combined by the resolved method, and then the halves swap.
            for (int round = 0; round < 16; round++) {
              int mixed = TableMixer.mixWord(mixer.roundC ^= roundKeys[round]);
              int roundResult;
              try {
                Object[] args = new Object[4];
                args[3] = mixer;
                args[2] = mixer;
                args[1] = mixed;
                args[0] = mixer;
                Object method = ReflectionCache.lookup(79060053);
                if (method == null) {
                  int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 525;
                  long realtime = SystemClock.elapsedRealtime();
                  int size = 48 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                  char methodKey = (char) (TextUtils.indexOf("", '0') + 21847);
                  // For this lookup, base is decodeSeed & 3 and count is one less, so the literal
                  // passed to resolve depends on initTables having run.
                  byte base = (byte) (decodeSeed & 3);
                  byte count = (byte) (base - 1);
                  method = ReflectionCache.resolve(offset, size, methodKey, 702876120, false, decodeLiteral(base, count, (byte) count),
                      new Class[]{Object.class, intType, Object.class, Object.class});
                }
                roundResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              mixer.roundC = mixer.roundB;
              mixer.roundB = roundResult;
            }
            // Undoes the swap left by the last round, then whitens the halves with keys 16 and 17.
            int previousC = mixer.roundC;
            int swappedC = mixer.roundC = mixer.roundB;
            mixer.roundB = previousC;
            int finalB = previousC ^ roundKeys[16];
            mixer.roundB = finalB;
            int finalC = swappedC ^ roundKeys[17];
            mixer.roundC = finalC;
            // The unsigned shift splits each half back into two chars without sign extension.
            block[0] = (char) (finalC >>> 16);
            block[1] = (char) finalC;
            block[2] = (char) (finalB >>> 16);
            block[3] = (char) finalB;
            TableMixer.reverseArray(roundKeys);
            // At position p the block fills chars p*2 to p*2+3; for example, position 0 fills
            // chars 0 to 3.
            int outputIndex = mixer.roundA;
            chars[outputIndex * 2] = block[0];
            chars[outputIndex * 2 + 1] = block[1];
            chars[outputIndex * 2 + 2] = block[2];
            chars[outputIndex * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = mixer;
              args[0] = mixer;
              // This method never advances mixer.roundA itself; the resolved call given the mixer
              // runs before the next pass reads roundA again.
              Object method = ReflectionCache.lookup(-391276545);
              if (method == null) {
                int offset = TextUtils.indexOf("", '0') + 145;
                int size = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ReflectionCache.resolve(offset, size,
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 63546),
                    -973159822, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            nextSlotIndex = (slotIndex + 3) % 128;
            continue;
          }
          // Keeps only the first length chars; length comes from the caller and must not exceed
          // the buffer.
          String decoded = new String(chars, 0, length);
          int counter = slotIndex + 105;
          nextSlotIndex = counter % 128;
          if (counter % 2 == 0) {
            int trap = 57 / 0;
            result[0] = decoded;
            return;
          }
          result[0] = decoded;
          return;
        }
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown when present and the original exception surfaces.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Declaring the return type lets this statement be written as a throw while sneakyThrow
      // raises the throwable unchecked.
      throw sneakyThrow(thrown);
    }
  }

  private final MappedException mapHttpException(HttpException httpException) {
    // A body that cannot be parsed into ErrorResponse4 maps to GENERAL_ERROR right away, without
    // any decoding.
    ErrorResponse4 errorResponse = errorBodyParser.parseErrorBody(httpException);
    if (errorResponse == null) {
      MappedException mappedException = new MappedException(MappedException.ErrorType.GENERAL_ERROR, httpException);
      lastSlot = (nextSlot + 7) % 128;
      return mappedException;
    }
    int httpCode = httpException.code();
    String serverErrorCode = errorResponse.getErrorCode();
    // The three 400 checks run in order and the first match wins: FIRST, then SECOND, then THIRD.
    // Each decodes a candidate code of a different length.
    if (httpCode == 400) {
      int[] encoded = {};
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      // The length is a constant shifted by the sign of a platform value, in the same way as the
      // lookup arguments.
      int length = 15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      Object[] decoded = new Object[1];
      decodeString(encoded, length, decoded);
      // The decoded candidate is interned and compared with the server's error code through
      // Preconditions.areEqual.
      if (Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
        return new MappedException(MappedException.ErrorType.FIRST_BAD_REQUEST_ERROR, httpException);
      }
    }
    if (httpCode == 400) {
      int[] encoded = {};
      int length = 31 - Color.green(0);
      Object[] decoded = new Object[1];
      decodeString(encoded, length, decoded);
      if (Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
        MappedException mappedException = new MappedException(MappedException.ErrorType.SECOND_BAD_REQUEST_ERROR, httpException);
        lastSlot = (nextSlot + 85) % 128;
        return mappedException;
      }
    }
    if (httpCode == 400) {
      nextSlot = (lastSlot + 79) % 128;
      int[] encoded = {};
      int length = 21 - ExpandableListView.getPackedPositionType(0L);
      Object[] decoded = new Object[1];
      decodeString(encoded, length, decoded);
      if (Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
        return new MappedException(MappedException.ErrorType.THIRD_BAD_REQUEST_ERROR, httpException);
      }
    }
    // A 403 maps to FORBIDDEN_ERROR only when the server code matches the decoded candidate.
    if (httpCode == 403) {
      nextSlot = (lastSlot + 55) % 128;
      int[] encoded = {};
      float minVolume = AudioTrack.getMinVolume();
      int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
      Object[] decoded = new Object[1];
      decodeString(encoded, length, decoded);
      if (Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
        return new MappedException(MappedException.ErrorType.FORBIDDEN_ERROR, httpException);
      }
    }
    // In either branch a mismatch breaks out of this block to the GENERAL_ERROR fallback below.
    conflict: {
      if (httpCode == 409) {
        int counter = nextSlot + 107;
        lastSlot = counter % 128;
        // The parity of the counter selects which of the two candidate lengths is decoded for a
        // 409.
        if (counter % 2 != 0) {
          int[] encoded = {};
          long cpuTime = android.os.Process.getElapsedCpuTime();
          int length = 41 << (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
          Object[] decoded = new Object[1];
          decodeString(encoded, length, decoded);
          if (!Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
            break conflict;
          }
        } else {
          int[] encoded = {};
          long cpuTime = android.os.Process.getElapsedCpuTime();
          int length = 20 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
          Object[] decoded = new Object[1];
          decodeString(encoded, length, decoded);
          if (!Preconditions.areEqual(((String) decoded[0]).intern(), serverErrorCode)) {
            break conflict;
          }
        }
        return new MappedException(MappedException.ErrorType.CONFLICT_ERROR, httpException);
      }
    }
    // Reached for any other status code, or when no decoded candidate matches.
    return new MappedException(MappedException.ErrorType.GENERAL_ERROR, httpException);
  }

  /**
   * Returns a MappedException carrying the original throwable. Checking the specific exception
   * types before IOException keeps them out of IO_ERROR if they subclass it.
   */
  public MappedException mapThrowable(Throwable throwable) {
    int counter = nextSlot + 5;
    int slot = counter % 128;
    lastSlot = slot;
    // When the counter is odd, throw null raises a NullPointerException instead of returning a
    // result.
    if (counter % 2 != 0) {
      boolean isHttpException = throwable instanceof HttpException;
      throw null;
    }
    if (throwable instanceof HttpException) {
      slot += 11;
      nextSlot = slot % 128;
      return mapHttpException((HttpException) throwable);
    }
    if (throwable instanceof DecodedIOException) {
      return new MappedException(MappedException.ErrorType.DECODED_IO_ERROR, throwable);
    }
    if (throwable instanceof SdkIoException) {
      return new MappedException(MappedException.ErrorType.SDK_IO_ERROR, throwable);
    }
    // Any remaining IOException maps to IO_ERROR; every other throwable falls through to
    // GENERAL_ERROR.
    if (throwable instanceof IOException) {
      return new MappedException(MappedException.ErrorType.IO_ERROR, throwable);
    }
    MappedException mappedException = new MappedException(MappedException.ErrorType.GENERAL_ERROR, throwable);
    nextSlot = (lastSlot + 43) % 128;
    return mappedException;
  }

  // Builds a string from the decode table, starting at the given table position.
  private static String decodeLiteral(int base, int length, int start) {
    // Emits lastIndex + 1 bytes, each the running sum of table deltas from tableIndex onward. With
    // length 0, as in the base-0 calls above, one byte is written and the loop returns without
    // reading the table.
    int tableIndex = start * 4 + 4;
    int lastIndex = length * 4;
    byte[] table = decodeTable;
    int value = 116 - base;
    byte[] bytes = new byte[lastIndex + 1];
    int index;
    // With no table loaded, the start value becomes the sum of the two indices and one table
    // position is skipped.
    if (table == null) {
      int previousIndex = tableIndex;
      index = 0;
      tableIndex++;
      value = lastIndex + previousIndex;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == lastIndex) {
        // String(byte[], int hibyte) builds each char from the hibyte and the unsigned byte, so
        // with hibyte 0 each byte maps straight to a char in 0..255.
        return new String(bytes, 0);
      }
      byte delta = table[tableIndex];
      index++;
      tableIndex++;
      value += delta;
    }
  }

  /**
   * Must run before decodeLiteral or decodeString; the static initializer calls it first.
   */
  public static void initTables() {
    decodeTable = new byte[]{};
    decodeSeed = 165;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes the cast unchecked, so any throwable, checked or not, is thrown
    // unchanged without being declared.
    throw (T) thrown;
  }
}
