/*
 * Decrypts byte arrays with one shared javax.crypto Cipher, and packs two char arrays into a byte
 * array that is passed to a dispatcher. The constructor gets the algorithm and transformation
 * names from decodeString and creates the Cipher from the transformation. decrypt builds a
 * SecretKeySpec through createKey and a zero-filled IV through createIv, initialises the shared
 * cipher with them and a random source from keyProvider, then runs doFinal. decodeString walks the
 * input characters, calling two reflectively resolved methods on a shared IntPair cursor. Static
 * counters kept modulo 128 are updated on most calls, and their parity picks branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.rxjava3.core.Single;

public final class CipherHelper {

  /**
   * Each of these four counters is reduced modulo 128 whenever it is updated, so it stays in
   * 0..127; its parity after an update selects a branch.
   */
  private static int decodeState;
  private static int decodeToggle;
  private static int stateIndex;
  private static int stateCounter;
  /**
   * Only used to build the XOR mask decodeKey ^ 0x61b89ad2dfdac3e5L, which is applied to every
   * decoded value.
   */
  private static long decodeKey;
  private final RandomGenerator keyProvider;
  private final StreamBodyDecoder secretProvider;
  private final ByteCharWiper ivProvider;
  /**
   * Shared by every decrypt call and initialised again before each doFinal.
   */
  private final Cipher          cipher;
  private final String          algorithm;
  private final String          transformation;

  /**
   * kp supplies the random source passed to Cipher.init, key is handed to the dispatcher in
   * combineToBytes, and iv is handed to ByteCharWiper.dispatch in createKey.
   */
  public CipherHelper(final RandomGenerator kp, final StreamBodyDecoder key, final ByteCharWiper iv) {
    try {
      this.keyProvider = kp;
      this.secretProvider = key;
      this.ivProvider = iv;
      // getAbsoluteGravity(0, 0) returns 0, so the seed is just the constant.
      int algorithmSeed = Gravity.getAbsoluteGravity(0, 0) + 33961;
      Object[] decodedAlgorithm = new Object[1];
      decodeString("", algorithmSeed, decodedAlgorithm);
      algorithm = ((String) decodedAlgorithm[0]).intern();
      // resolveOpacity(0, 0) returns 0 because both opacities are equal, so this seed is also the
      // constant.
      int transformationSeed = Drawable.resolveOpacity(0, 0) + 37879;
      Object[] decodedTransformation = new Object[1];
      decodeString("",
              transformationSeed, decodedTransformation);
      transformation = ((String) decodedTransformation[0]).intern();

      // An unknown transformation name makes getInstance throw a checked exception, which the
      // catch below rethrows unchanged.
      cipher = Cipher.getInstance(transformation);
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows the original throwable without wrapping it, so callers get checked
      // crypto exceptions even though no throws clause declares them.
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes each character through reflectively resolved helpers and stores the text in out[0].
  private static void decodeString(String encoded, int seed, Object[] out) {
    try {
      decodeToggle = (decodeState + 9) % 128;
      // A null input leaves chars null, so reading its length below throws NullPointerException.
      char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      // first serves as the cursor and second starts at the seed. Neither loop increments first
      // itself, so each loop advances only when the reflected step method updates it.
      IntPair state = new IntPair();
      state.second = seed;
      int length = chars.length;
      long[] decoded = new long[length];
      state.first = 0;
      Throwable failure;
      // The first pass fills decoded with one value per input character, and the nested pass
      // copies them into result.
      while (true) {
        int position = state.first;
        if (position >= chars.length) {
          char[] result = new char[length];
          state.first = 0;
          while (true) {
            int resultPosition = state.first;
            if (resultPosition >= chars.length) {
              String text = new String(result);
              int next = decodeToggle + 105;
              decodeState = next % 128;
              if (next % 2 != 0) {
                throw null;
              }
              out[0] = text;
              return;
            }
            // Narrowing the long to char keeps only its low 16 bits.
            result[resultPosition] = (char) (int) decoded[resultPosition];
            try {
              Object[] stepArgs = new Object[2];
              stepArgs[1] = state;
              stepArgs[0] = state;
              // A null from the cache means the method is not resolved yet, so it is built from
              // the parameters below.
              Object method = ReflectionCache.lookup(-1595477738);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = 2670 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 48;
                char marker = (char) (Color.argb(0, 0, 0, 0) + 20366);
                byte zero = (byte) 0;
                byte tableRow = (byte) zero;
                method = ReflectionCache.resolve(offset, nameLength, marker, -1917475685, false,
                        decodeStringTable(zero, tableRow, (byte) tableRow),
                        new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, stepArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          break;
        }
        char character = chars[position];
        long value;
        try {
          Object[] decodeArgs = new Object[3];
          decodeArgs[2] = state;
          decodeArgs[1] = state;
          decodeArgs[0] = (int) character;
          Object method = ReflectionCache.lookup(1589416532);
          if (method == null) {
            int offset = 2763 - (ViewConfiguration.getEdgeSlop() >> 16);
            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
            char marker = (char) (View.combineMeasuredStates(0, 0) + 37538);
            byte zero = (byte) 0;
            byte tableRow = (byte) zero;
            method = ReflectionCache.resolve(offset, nameLength, marker, 1945094105, false,
                    decodeStringTable(zero, tableRow, (byte) (tableRow + 1)),
                    new Class[]{int.class, Object.class, Object.class});
          }
          // The reflected method's boxed Long is unboxed here, so a null return would throw.
          value = (Long) ((Method) method).invoke(null, decodeArgs);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // Each raw value is XORed with the fixed mask, and only the masked value is stored.
        decoded[position] = value ^ (decodeKey ^ 0x61b89ad2dfdac3e5L);
        try {
          Object[] stepArgs = new Object[2];
          stepArgs[1] = state;
          stepArgs[0] = state;
          Object method = ReflectionCache.lookup(-1595477738);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 2670 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int nameLength = 47 - Color.green(0);
            char marker = (char) (20366 - View.resolveSizeAndState(0, 0, 0));
            byte zero = (byte) 0;
            byte tableRow = (byte) zero;
            method = ReflectionCache.resolve(offset, nameLength, marker, -1917475685, false,
                    decodeStringTable(zero, tableRow, (byte) tableRow),
                    new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, stepArgs);
          // A successful step moves on to the next character, and any throwable ends the loop with
          // failure set.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions in InvocationTargetException, so the cause is rethrown when
      // present to surface the reflected method's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public final byte[] combineToBytes(final char[] array1, final char[] array2) {
    stateIndex = (stateCounter + 15) % 128;
    final byte[] output = new byte[array1.length + array2.length];

    for (int i = 0; i < array1.length; i++) {
      stateCounter = (stateIndex + 3) % 128;
      output[i] = (byte) array1[i];
    }

    for (int i = 0; i < array2.length; i++) {
      stateIndex = (stateCounter + 5) % 128;
      output[i + array1.length] = (byte) array2[i];
    }
    Object[] args = {secretProvider, output};
    int sixthSample = ServiceFactory8.totalMemory5();
    int fourthSample = FreeMemoryCallable.readFreeMemory();
    // Any error from the returned Single becomes an empty array, and blockingGet blocks the
    // calling thread until a value arrives.
    byte[] result = (byte[]) ((Single) StreamBodyDecoder.dispatch(SourceMapper.getElapsedRealtime(),
            AuthRequest2.getMaxMemory(), 1742167756, fourthSample, -1742167756, sixthSample, args))
            .onErrorReturnItem(new byte[0]).blockingGet();

    return result;
  }

  /**
   * Both branches build the same key and IV. The parity of stateCounter + 43 picks the mode: with
   * stateCounter 1, next is 44, which is even, so DECRYPT_MODE is used.
   */
  public final byte[] decrypt(final byte[] aesKey, final byte[] encryptedData) {
    try {
      int next = stateCounter + 43;
      stateIndex = next % 128;
      if (next % 2 != 0) {
        SecretKey secKey = createKey(aesKey);
        Cipher activeCipher = cipher;
        activeCipher.init(Cipher.UNWRAP_MODE, secKey, createIv(activeCipher),
                keyProvider.getRandom());
      } else {
        SecretKey secKey = createKey(aesKey);
        Cipher activeCipher = cipher;
        activeCipher.init(Cipher.DECRYPT_MODE, secKey, createIv(activeCipher),
                keyProvider.getRandom());
      }

      // The whole input is processed in one doFinal call, and padding or key errors surface
      // unwrapped through sneakyThrow.
      return cipher.doFinal(encryptedData);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Continues only when stateIndex + 19 is odd. A non-empty key gives a SecretKeySpec for the
   * decoded algorithm name, and an empty key gives an IllegalArgumentException with a decoded
   * message.
   */
  private SecretKey createKey(final byte[] aesKey) {
    int next = stateIndex + 19;
    int reduced = next % 128;
    stateCounter = reduced;
    if (next % 2 == 0) {
      int length = aesKey.length;
      throw null;
    }
    if (aesKey.length != 0) {
      reduced += 3;
      stateCounter = ((stateIndex = reduced % 128) + 13) % 128;
      // The spec is created before the dispatcher receives aesKey.
      final SecretKeySpec skeySpec = new SecretKeySpec(aesKey, algorithm);
      Object[] args = {ivProvider, aesKey};
      int seventhSample = CounterSource.getUid();
      int fourthSample = TickSource.current();
      ByteCharWiper.dispatch(ThreadIdSampler.sampleThreadId(), -982415553, args, fourthSample,
              StartUptimeCache.getStartUptimeMillis(), 982415553, seventhSample);

      return skeySpec;
    }
    int seed = (android.os.Process.myPid() >> 22) + 20323;
    Object[] out = new Object[1];
    decodeString("",
            seed, out);
    String message = ((String) out[0]).intern();
    throw new IllegalArgumentException(message.toString());
  }

  // Zero-filled IV with the cipher's block size.
  private IvParameterSpec createIv(final Cipher cipher) {

    // Every call returns the same all-zero IV of the cipher's block size, for example 16 zero
    // bytes for a 16-byte block. A cipher with no block size gives an empty array.
    final byte[] iv = new byte[cipher.getBlockSize()];

    final IvParameterSpec out = new IvParameterSpec(iv);
    stateCounter = (stateIndex + 3) % 128;

    return out;
  }

  private static byte[] stringBytes = null;
  private static int unusedSeed;

  /**
   * The running value starts at base + 108, and each further table byte is subtracted from it. The
   * callers pass lengthFactor 0, so last is 0, the loop returns after writing one byte, and the
   * result is one char with code base + 108, with no read from the table.
   */
  private static String decodeStringTable(byte tableOffset, byte lengthFactor, int base) {
    int value = base + 108;
    byte[] table = stringBytes;
    int position = 4 - tableOffset * 2;
    int last = lengthFactor * 3;
    byte[] out = new byte[last + 1];
    int index;
    // Only a null table negates the start value and shifts the read position. initStringBytes
    // leaves the table non-null, so the else path is the one taken.
    if (table == null) {
      value = -value + last;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      out[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // With a high byte of 0, each byte b becomes the char (b & 0xff).
        return new String(out, 0);
      }
      value = -table[position] + value;
      position++;
      index = nextIndex;
    }
  }

  /**
   * The static block runs this at class load, before any call to decodeStringTable.
   */
  public static void initStringBytes() {
    stringBytes = new byte[]{};
    unusedSeed = 29;
  }

  /**
   * The unchecked cast lets any throwable be thrown without a throws clause. The RuntimeException
   * return type lets callers write "throw sneakyThrow(e)", which the compiler treats as ending the
   * path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Runs once at class load, so decodeKey and the counters are set before the constructor's
    // decodeString calls.
    initStringBytes();
    decodeState = 0;
    decodeToggle = 1;
    stateIndex = 0;
    stateCounter = 1;
    decodeKey = 3584759854257703563L;
  }
}
