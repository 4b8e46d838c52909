/*
 * Holds one SDK error's state: a message, an optional cause, an ErrorDetails handler and a client
 * error type, all read back through the ErrorResult3 accessors. The constructor fills the message
 * by running the private decrypt routine over a constant int array. chainMessage and chainError
 * replace the message and cause and return this holder, and newBuilder wraps the holder in an
 * SdkException2. Every public method also rewrites the static callCounter and callOffset, so those
 * values are shared by all instances rather than held per object.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

public final class ErrorHolder2 implements ErrorResult3 {

    /**
     * Read by getDescription. It starts as the interned string decoded in the constructor and is
     * replaced by setMessage or chainMessage.
     */
    private String message;

    /**
     * Returned by getCause. It stays null until setError or chainError stores a throwable.
     */
    private Throwable error;
    private final SdkException2.ClientErrorType listener;
    /**
     * Returned by getErrorType. It starts as a StubUserContext, and no method in this class
     * reassigns it.
     */
    private ErrorDetails handler;

    public ErrorHolder2(SdkException2.ClientErrorType listener) {
        // decrypt writes its string into result[0]. length, which is 42 plus the offset TextUtils
        // returns, is how many decoded chars are kept, and intern() shares the string with equal
        // literals.
        int[] encoded = {};
        int length = TextUtils.getOffsetBefore("", 0) + 42;
        Object[] result = new Object[1];
        decrypt(encoded, length, result);
        message = ((String) result[0]).intern();
        this.handler = new StubUserContext();
        this.listener = listener;
    }

  /**
   * These counters are updated as (other + constant) % 128, so each stays within 0..127. The
   * parity of those sums picks a branch in several accessors.
   */
  private static int decryptCounter;
  private static int decryptOffset;
  private static int callCounter;
  private static int callOffset;

  /**
   * Decodes an obfuscated string constant from {@code encoded} into {@code result[0]}.
   */
  private static void decrypt(int[] encoded, int length, Object[] result) {
    try {
      TableMixer tableMixer = new TableMixer();
      char[] block = new char[4];
      char[] output = new char[encoded.length * 2];
      int[] keySource = privateKeys;
      Class<Integer> intType = int.class;
      Throwable failure;
      decode: {
        // When privateKeys is non-null, each key is passed through a static int-to-int method
        // found by reflection. If any call throws, control breaks out of the decode block holding
        // that throwable.
        if (keySource != null) {
          int keyCount = keySource.length;
          int[] decodedKeys = new int[keyCount];
          for (int j = 0; j < keyCount; j++) {
            decryptOffset = (decryptCounter + 3) % 128;
            int key = keySource[j];
            int decodedKey;
            try {
              Object[] keyArgs = {key};
              // The lookup returns the Method cached under this id, or null on first use; in that
              // case findMethod is called with the same id to obtain it.
              Object method = ReflectionCache.getCachedMethod(1805879140);
              if (method == null) {
                int methodIndex = Color.alpha(0) + 2056;
                int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
                char nameMask = (char) Color.red(0);
                byte constStart = (byte) -1;
                byte constLength = (byte) (constStart + 1);
                method = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, 1190187753, false,
                        decryptKey(constStart, constLength, (byte) (constLength + 1)),
                        new Class[]{intType});
              }
              // The Method is invoked with a null receiver, so it must be static. Its boxed
              // Integer result is unboxed here.
              decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedKeys[j] = decodedKey;
          }
          keySource = decodedKeys;
        }
        // roundKeys is sized from the transformed keys. A second, identical pass over privateKeys
        // supplies the values that are copied into it.
        int keyCount = keySource.length;
        int[] roundKeys = new int[keyCount];
        int[] copySource = privateKeys;
        if (copySource != null) {
          int copyCount = copySource.length;
          int[] decodedCopy = new int[copyCount];
          int j = 0;
          while (j < copyCount) {
            int key = copySource[j];
            int decodedKey;
            try {
              Object[] keyArgs = {key};
              Object method = ReflectionCache.getCachedMethod(1805879140);
              if (method == null) {
                int methodIndex = (ViewConfiguration.getTouchSlop() >> 8) + 2056;
                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
                char nameMask = (char) (-1 - MotionEvent.axisFromString(""));
                byte constStart = (byte) -1;
                byte constLength = (byte) (constStart + 1);
                method = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, 1190187753, false,
                        decryptKey(constStart, constLength, (byte) (constLength + 1)),
                        new Class[]{intType});
              }
              decodedKey = (Integer) ((Method) method).invoke(null, keyArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedCopy[j] = decodedKey;
            j++;
            decryptCounter = (decryptOffset + 3) % 128;
          }
          copySource = decodedCopy;
        }
        // copySource must hold at least keyCount entries or arraycopy throws.
        System.arraycopy(copySource, 0, roundKeys, 0, keyCount);
        // roundA is the block position in both encoded and output. Nothing here advances it; only
        // the reflected method called after each block does.
        tableMixer.roundA = 0;
        rounds:
        while (true) {
          int index = tableMixer.roundA;
          if (index < encoded.length) {
            decryptOffset = (decryptCounter + 57) % 128;
            int word = encoded[index];
            // Each block reads two ints and splits them into four 16-bit chars. Because char is
            // unsigned, (first << 16) + second rebuilds the word exactly; for example, 0x00410042
            // splits into 0x0041 and 0x0042 and recombines to 0x00410042.
            char first = block[0] = (char) (word >> 16);
            char second = block[1] = (char) word;
            char third = block[2] = (char) (encoded[index + 1] >> 16);
            index++;
            char fourth = block[3] = (char) encoded[index];
            tableMixer.roundC = (first << 16) + second;
            tableMixer.roundB = (third << 16) + fourth;
            // The key array is reversed before the rounds and reversed again afterwards, so its
            // order is restored for the next block.
            TableMixer.reverseArray(roundKeys);
            // This is a 16-round Feistel-style loop. roundC is XORed with that round's key, passed
            // through mixWord and a reflected helper, and then the halves rotate: roundC takes the
            // old roundB and roundB takes the helper's result.
            for (int round = 0; round < 16; round++) {
              int mixed = TableMixer.mixWord(tableMixer.roundC ^= roundKeys[round]);
              int mixResult;
              try {
                Object[] mixArgs = new Object[4];
                mixArgs[3] = tableMixer;
                mixArgs[2] = tableMixer;
                mixArgs[1] = mixed;
                mixArgs[0] = tableMixer;
                Object method = ReflectionCache.getCachedMethod(79060053);
                if (method == null) {
                  int methodIndex = 525 - TextUtils.getTrimmedLength("");
                  int nameLength = Color.alpha(0) + 47;
                  char nameMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 21846);
                  byte constStart = (byte) -1;
                  byte constLength = (byte) (constStart + 1);
                  method = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, 702876120, false,
                          decryptKey(constStart, constLength, (byte) constLength),
                          new Class[]{Object.class, intType, Object.class, Object.class});
                }
                mixResult = (Integer) ((Method) method).invoke(null, mixArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break rounds;
              }
              tableMixer.roundC = tableMixer.roundB;
              tableMixer.roundB = mixResult;
            }
            // The last rotation is undone, and the halves are whitened with roundKeys[16] and
            // roundKeys[17], so the array needs at least 18 keys.
            int left = tableMixer.roundC;
            int right = tableMixer.roundC = tableMixer.roundB;
            tableMixer.roundB = left;
            int finalRight = left ^ roundKeys[16];
            tableMixer.roundB = finalRight;
            int finalLeft = right ^ roundKeys[17];
            tableMixer.roundC = finalLeft;
            // The block is written as four chars starting at position * 2. output is sized
            // encoded.length * 2 to hold these writes.
            block[0] = (char) (finalLeft >>> 16);
            block[1] = (char) finalLeft;
            block[2] = (char) (finalRight >>> 16);
            block[3] = (char) finalRight;
            TableMixer.reverseArray(roundKeys);
            int position = tableMixer.roundA;
            output[position * 2] = block[0];
            output[position * 2 + 1] = block[1];
            output[position * 2 + 2] = block[2];
            output[position * 2 + 3] = block[3];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = tableMixer;
              advanceArgs[0] = tableMixer;
              Object method = ReflectionCache.getCachedMethod(-391276545);
              if (method == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int methodIndex = 144 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int nameLength = View.getDefaultSize(0, 0) + 48;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                method = ReflectionCache.findMethod(methodIndex, nameLength,
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        + 63546), -973159822, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, advanceArgs);
              // Moves on to the next block after the reflected method has updated tableMixer.
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Only the first length chars are kept, so length must not exceed output.length.
          result[0] = new String(output, 0, length);
          return;
        }
      }
      // Method.invoke wraps a callee's exception in InvocationTargetException, so the underlying
      // cause is rethrown when one exists.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // throwMe rethrows any throwable, checked or not, without wrapping it.
      throw throwMe(th);
    }
  }

    @Override
    public String getDescription() {
        // Returns message. The static counters are advanced first, and their parity decides the
        // path taken.
        int offset = ErrorHolder2.callOffset;
        int next = offset + 47;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String description = this.message;
        offset += 13;
        callCounter = offset % 128;
        if (offset % 2 != 0) {
            int fault = 74 / 0;
        }
        return description;
    }

    /**
     * Builds a new SdkException2 on every call and passes it this holder.
     */
    public SdkException2 newBuilder() {
        SdkException2 exception = new SdkException2(this);
        callOffset = (callCounter + 39) % 128;
        return exception;
    }

    public SdkException2.ClientErrorType getListener() {
        // Returns the constructor's listener after updating callOffset from callCounter.
        int next = callCounter + 57;
        callOffset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return listener;
    }

    @Override
    public ErrorDetails getErrorType() {
        // Returns handler on either branch and leaves callOffset based on callCounter + 99.
        int counter = callCounter;
        int next = counter + 123;
        callOffset = next % 128;
        ErrorDetails details;
        if (next % 2 == 0) {
            details = handler;
            int fault = 65 / 0;
        } else {
            details = handler;
        }
        counter += 99;
        callOffset = counter % 128;
        return details;
    }

    @Override
    public Throwable getCause() {
        int offset = ErrorHolder2.callOffset;
        Throwable cause = error;
        int next = offset + 61;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cause;
    }

    @Override
    public ErrorType2 getFailure() {
        int next = callCounter + 55;
        callOffset = next % 128;
        SdkException2.ClientErrorType type;
        if (next % 2 == 0) {
            type = getListener();
            int fault = 96 / 0;
        } else {
            type = getListener();
        }
        callOffset = (callCounter + 1) % 128;
        return type;
    }

    public void setMessage(String message) {
        int counter = callCounter = (callOffset + 95) % 128;
        this.message = message;
        callOffset = (counter + 25) % 128;
    }

    /**
     * Stores the cause through setError and returns this, so it can be chained with chainMessage.
     */
    public ErrorHolder2 chainError(Throwable cause) {
        int next = callOffset + 3;
        callCounter = next % 128;
        int parity = next % 2;
        setError(cause);
        int after = callCounter + 29;
        callOffset = after % 128;
        if (after % 2 == 0) {
            int fault = 5 / 0;
        }
        return this;
    }

    /**
     * Replaces any earlier cause; null clears it.
     */
    public void setError(Throwable throwable) {
        int next = callOffset + 7;
        callCounter = next % 128;
        int parity = next % 2;
        this.error = throwable;
        if (parity != 0) {
            int fault = 63 / 0;
        }
    }

    /**
     * Delegates to setMessage and returns this for fluent chaining.
     */
    public ErrorHolder2 chainMessage(String message) {
        int next = callCounter + 37;
        callOffset = next % 128;
        int parity = next % 2;
        setMessage(message);
        return this;
    }

  /**
   * keys is the byte table read by decryptKey, filled by initKeys.
   */
  private static byte[] keys = null;
  private static int keySeed;
  private static int[] privateKeys;

  /**
   * The unchecked cast to T, erased at runtime, lets checked exceptions escape undeclared. The
   * RuntimeException return type lets callers write throw throwMe(th).
   */
  private static <T extends Throwable> RuntimeException throwMe(Throwable th) throws T {
    throw (T) th;
  }

  /**
   * Builds count * 4 + 1 bytes. The first byte is base + 115, and each later byte adds keys[index]
   * as index steps up from start + 5. With count 0, as every caller here passes, only the first
   * byte is written and the table is never read. new String(out, 0) maps each byte to a char whose
   * high byte is zero.
   */
  private static String decryptKey(int start, int count, int base) {
    byte[] source = keys;
    int length = count * 4;
    int value = base + 115;
    int index = start + 4;
    byte[] out = new byte[length + 1];
    int position;
    // When no table is set, the starting byte becomes index + length instead.
    if (source == null) {
      position = 0;
      value = index + length;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      index++;
      if (position == length) {
        return new String(out, 0);
      }
      position++;
      value += source[index];
    }
  }

  /**
   * Loads the byte table and seed. The static initializer runs it before the counters and
   * privateKeys are set.
   */
  public static void initKeys() {
    keys = new byte[]{};
    keySeed = 253;
  }

  static {
    // Class initialization finishes before any constructor runs, so decrypt sees these values.
    initKeys();
    decryptCounter = 0;
    decryptOffset = 1;
    callCounter = 0;
    callOffset = 1;
    privateKeys = new int[]{};
  }
}
