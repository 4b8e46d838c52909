/*
 * Produces an app key and a publisher of signed request bytes. getAppKey calls buildAppKey, which
 * runs decode to get a fixed prefix and then appends the ApiConfig's app identifier. getPublisher
 * builds a chain around a ResultCallable2 and passes its value through Utf8Mapper.INSTANCE and
 * then through an inner Function that signs the bytes with the CryptoProvider reached through
 * getConfig. decode and buildName read the static tables, so the static initializer must fill them
 * before any call. Every method also steps the shared static counters, and each write is a sum
 * taken modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import O4.e_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import r4.r_2;

import io.reactivex.rxjava3.functions.Function;

import y3.ApiConfig;

public final class AppKeyProvider implements PublisherSource {

  /**
   * Source of the app identifier that buildAppKey appends after the decoded prefix.
   */
  private final ApiConfig appInfo;
  /**
   * Signing provider that the inner Function in getPublisher reaches through getConfig, passing
   * the captured provider instance.
   */
  private final CryptoProvider config;
  /**
   * Byte table that buildName walks and whose length decode reads; only initNameTable assigns it.
   */
  private static byte[] nameBytes;
  private static int nameBase;
  /**
   * Shared step counters; each one starts at 0 or 1 and each write adds a positive amount modulo
   * 128, so they stay within 0..127.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int configCounter;
  private static int keyCounter;
  /**
   * Character table that decode maps and slices; decode reads it again on every call.
   */
  private static char[] table;

  public AppKeyProvider(ApiConfig appInfo, CryptoProvider config) {
    this.appInfo = appInfo;
    this.config = config;
  }

  static {
    // Runs first so that nameBytes is non-null before decode or buildName read it.
    initNameTable();
    decodeCounter = 0;
    decodeState = 1;
    configCounter = 0;
    keyCounter = 1;
    table = new char[] {};
  }

  // Decodes an obfuscated string into out[0]; params holds offset, length, shift and rotation.
  private static void decode(String text, int[] params, boolean reverse, Object[] out) {
    try {
      Object raw = text;
      // A null text skips the byte conversion and leaves flags null, so the per-character chaining
      // stage below is skipped as well.
      if (text != null) {
        decodeState = (decodeCounter + 27) % 128;
        // ISO-8859-1 maps each char to one byte, so flags has one entry per char of text, and each
        // entry selects the mapping used at the matching output position.
        raw = text.getBytes("ISO-8859-1");
      }
      byte[] flags = (byte[]) raw;
      IntHolder holder = new IntHolder();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = table;
      Class<Integer> intType = int.class;
      Throwable failure;
      decoding: {
        // Each table char is passed through a static int-to-char method found by reflection; the
        // mapped copy, not the table itself, is what gets sliced below.
        if (source != null) {
          int count = source.length;
          char[] mapped = new char[count];
          int index = 0;
          while (index < count) {
            int step = decodeCounter + 115;
            decodeState = step % 128;
            if (step % 2 == 0) {
              char value = source[index];
              char mappedValue;
              try {
                Object[] callArgs = {(int) value};
                // The Method is looked up by a numeric key in ReflectionCache; when it is absent,
                // ReflectionCache.resolve supplies it using a name from buildName and a single int
                // parameter.
                Object method = ReflectionCache.get(563365234);
                if (method == null) {
                  int first = TextUtils.getOffsetAfter("", 0) + 479;
                  int second = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                  int delay = ViewConfiguration.getKeyRepeatDelay() >> 16;
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = ReflectionCache.resolve(first, second, (char) (34304 - delay), 214372607, false,
                      buildName(zero, one, (byte) (one - 1)), new Class[] {intType});
                }
                // The null receiver means the target must be static; the Character it returns is
                // unboxed into the mapped array.
                mappedValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              mapped[index] = mappedValue;
              index /= 0;
              continue;
            }
            char value = source[index];
            char mappedValue;
            try {
              Object[] callArgs = {(int) value};
              Object method = ReflectionCache.get(563365234);
              if (method == null) {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int first = 480 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                int second = 46 - View.MeasureSpec.getMode(0);
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char third = (char) ((actionTimeout < 0L ? -1
                    : actionTimeout == 0L ? 0 : 1) + 34303);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = ReflectionCache.resolve(first, second, third, 214372607, false, buildName(zero, one, (byte) (one - 1)),
                    new Class[] {intType});
              }
              mappedValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            mapped[index] = mappedValue;
            index++;
          }
          source = mapped;
        }
        // Copies length chars starting at offset; if offset plus length runs past the mapped
        // table, arraycopy throws.
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (flags != null) {
          char[] result = new char[length];
          holder.value = 0;
          char previous = '\0';
          while (true) {
            int index = holder.value;
            if (index >= length) {
              chars = result;
              break;
            }
            // A flag byte of 1 selects one two-argument mapping and any other value selects the
            // other. Both mappings receive the current char and the previous output char, so each
            // result depends on the one before it and the positions must be handled in order.
            if (flags[index] == 1) {
              char current = chars[index];
              char mappedValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.get(-868943691);
                if (method == null) {
                  int first = -16774405 - Color.rgb(0, 0, 0);
                  int second = (ViewConfiguration.getEdgeSlop() >> 16) + 46;
                  char third = (char) Gravity.getAbsoluteGravity(0, 0);
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  method = ReflectionCache.resolve(first, second, third, -513299144, false, buildName(zero, same, (byte) same),
                      new Class[] {intType, intType});
                }
                mappedValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              result[index] = mappedValue;
              decodeState = (decodeCounter + 5) % 128;
            } else {
              char current = chars[index];
              char mappedValue;
              try {
                Object[] callArgs = new Object[2];
                callArgs[1] = (int) previous;
                callArgs[0] = (int) current;
                Object method = ReflectionCache.get(1430294384);
                if (method == null) {
                  int first = TextUtils.indexOf("", '0', 0, 0) + 2858;
                  int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 48;
                  char third = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                  byte size = (byte) nameBytes.length;
                  method = ReflectionCache.resolve(first, second, third, 2014567165, false, buildName((byte) 0, size, (byte) (size - 4)),
                      new Class[] {intType, intType});
                }
                mappedValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              result[index] = mappedValue;
            }
            // The output char just written becomes the previous char for the next position.
            previous = result[holder.value];
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = holder;
              callArgs[0] = holder;
              // Nothing else in this loop advances holder.value. The loop relies on this
              // reflective call, which receives the same IntHolder twice, to move the value toward
              // length, and it ends only when the value reaches length.
              Object method = ReflectionCache.get(-715918150);
              if (method == null) {
                method = ReflectionCache.resolve(48 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    48 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1), -134176457, false, "",
                    new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
          }
        }
        // Rotates left by rotation. For length 5 and rotation 2, "abcde" gives split 3, copy[0..1]
        // lands at positions 3..4 and copy[2..4] at positions 0..2, which yields "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reverses the char order, so "abc" becomes "cba".
        if (reverse) {
          decodeState = (decodeCounter + 19) % 128;
          char[] reversed = new char[length];
          holder.value = 0;
          while (true) {
            int index = holder.value;
            if (index >= length) {
              break;
            }
            reversed[index] = chars[length - index - 1];
            index++;
            holder.value = index;
          }
          chars = reversed;
        }
        // Subtracts the shift from every char, so 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
          decodeState = (decodeCounter + 95) % 128;
          holder.value = 0;
          while (true) {
            int index = holder.value;
            if (index >= length) {
              break;
            }
            chars[index] -= params[2];
            index++;
            holder.value = index;
          }
        }
        // The result is returned through out[0] because the method has no return value.
        out[0] = new String(chars);
        return;
      }
      // Reflection wraps exceptions thrown by the target, so the cause is rethrown when there is
      // one, which surfaces the target's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets a checked Throwable escape without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Static accessor for the private CryptoProvider, used by the signing Function in getPublisher.
   */
  public static final CryptoProvider getConfig(final AppKeyProvider appKeyProvider) {
    int step = configCounter + 1;
    keyCounter = step % 128;
    int parity = step % 2;
    CryptoProvider config = appKeyProvider.config;
    if (parity == 0) {
      int unused = 84 / 0;
    }
    return config;
  }

  /**
   * Returns the decoded prefix followed by the app identifier; a null identifier is treated as
   * empty.
   */
  private static final String buildAppKey(final AppKeyProvider appKeyProvider) {
    int step = keyCounter + 109;
    configCounter = step % 128;
    int parity = step % 2;
    ApiConfig info = appKeyProvider.appInfo;
    if (parity != 0) {
      info.getAppIdentifier();
      throw null;
    }
    String appIdentifier = info.getAppIdentifier();
    if (appIdentifier == null) {
      configCounter = (keyCounter + 7) % 128;
      appIdentifier = "";
    }
    final StringBuilder sb = new StringBuilder(23);
    final int[] array = {};
    final Object[] array2 = new Object[1];
    // Null text skips the flag stage, and true turns on the reversal step.
    decode(null, array, true, array2);
    // The prefix is interned, so repeated calls share one String instance for it; 23 is only the
    // builder's starting capacity.
    return sb.append(((String) array2[0]).intern()).append(appIdentifier).toString();
  }

  /**
   * Public entry point; the whole key comes from buildAppKey.
   */
  public static String getAppKey(final AppKeyProvider appKeyProvider) {
    int step = keyCounter + 89;
    configCounter = step % 128;
    int parity = step % 2;
    String appKey = buildAppKey(appKeyProvider);
    if (parity != 0) {
      int unused = 5 / 0;
    }
    return appKey;
  }

  @Override
  public r_2 getPublisher() {
    // ResultCallable2 supplies the starting value, and Utf8Mapper.INSTANCE turns it into bytes
    // before the signing Function receives it.
    ResultCallable2 callable = new ResultCallable2(this);
    final AppKeyProvider provider = this;
    final r_2 s = new F4.d_2(callable, 2).j(Utf8Mapper.INSTANCE).j(new Function() {
      // Counters that belong to this inner class, kept separate from the outer class's counters
      // and stepped on each apply and signBytes call.
      private static int signSeed = 1;
      private static int applySeed;

      @Override
      public Object apply(Object o) {
        int seed = applySeed;
        int low = seed & 0x69;
        // The bit expression equals applySeed plus 0x69, so an applySeed of 0 makes signSeed 105.
        signSeed = (((seed ^ 0x69 | low) << 1) - ((seed | 0x69) & ~low)) % 128;
        byte[] value = signBytes((byte[]) o);
        int next = applySeed;
        int bits = next & 0x7b;
        int step = ((next | 0x7b) & ~bits) + (bits << 1);
        signSeed = step % 128;
        if (step % 2 == 0) {
          int unused = 63 / 0;
        }
        return value;
      }

      public final byte[] signBytes(byte[] array) {
        int seed = signSeed;
        // Equals signSeed plus 0x21; from a signSeed of 105 the step is 138 and applySeed becomes
        // 10.
        int step = (seed ^ 0x21) + ((seed & 0x21) << 1);
        applySeed = step % 128;
        if (step % 2 != 0) {
          AppKeyProvider.getConfig(provider).sign(array);
          throw null;
        }
        // The bytes are signed by the CryptoProvider of the provider instance captured in
        // getPublisher.
        byte[] signed = AppKeyProvider.getConfig(provider).sign(array);
        int next = signSeed;
        int check = (next & 0x56) + (next | 0x56) - 1;
        applySeed = check % 128;
        if (check % 2 != 0) {
          throw null;
        }
        return signed;
      }
    }).r().subscribeOn(e_2.b);
    int step = configCounter + 15;
    keyCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return s;
  }

  // Builds a method name from the name table for the reflective lookups in decode.
  private static String buildName(byte start, short base, int count) {
    byte[] source = nameBytes;
    // Writes count times 4 plus 1 bytes; for a count of 0 it writes one byte and returns before
    // reading the table.
    int size = count * 4 + 1;
    // The table index starts at 3 minus twice start and is advanced before each read, so the first
    // read is at that value plus 1.
    int index = 3 - start * 2;
    int value = 111 - base;
    byte[] result = new byte[size];
    int position;
    if (source == null) {
      // Without a table, the starting value is index minus value instead of 111 minus base.
      value = index + -value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      result[position] = (byte) value;
      if (next == size) {
        // The high-byte constructor sets each char's upper byte to 0, so every char equals its
        // byte read as unsigned.
        return new String(result, 0);
      }
      // Each later byte is the previous byte minus the next table byte, truncated to 8 bits when
      // it is stored.
      value += -source[index];
      position = next;
    }
  }

  /**
   * Called from the static initializer to set the name table and its base.
   */
  public static void initNameTable() {
    nameBytes = new byte[] {};
    nameBase = 97;
  }

  /**
   * Casting to the unchecked type parameter lets any Throwable be thrown. Callers write throw
   * rethrow(x) so the compiler sees a throw, and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
