/*
 * Turns the authenticator-known check into either the i_2.c value (true) or an error built with
 * AUTHENTICATOR_NOT_REGISTERED (false), whose message comes from decrypt. decrypt passes each char
 * of encryptedChars through a reflected helper and copies out a slice. It can then mix each char
 * with the previous output char, and finally rotates, reverses and shifts the slice in that order.
 * Helpers are found in ReflectionCache by id and loaded when missing, and the static initializer
 * sets both tables before INSTANCE is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorListener;

import java.lang.reflect.Method;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class NotRegisteredResultMapper<T, R> implements Function {

  private static byte[] methodNameBytes = null;
  /**
   * When this table is null, the per-char helper pass is skipped.
   */
  private static char[] encryptedChars;

  public static final NotRegisteredResultMapper INSTANCE;

  static {
    initMethodNameBytes();
    initChars();
    INSTANCE = new NotRegisteredResultMapper();
  }

  public NotRegisteredResultMapper() {}

  // decodes the message text from the encrypted tables
  private static void decrypt(String pattern, int[] parameters, boolean reverse, Object[] out) {
    try {
      // Each pattern char becomes one ISO-8859-1 byte, used as a per-position flag. A null pattern
      // leaves flags null and skips the mixing pass.
      byte[] flags = (byte[]) (pattern != null ? pattern.getBytes("ISO-8859-1") : pattern);
      IndexHolder cursor = new IndexHolder();
      // parameters holds offset, length, shift and rotation in that order, so it needs at least
      // four entries.
      int offset = parameters[0];
      int length = parameters[1];
      int shift = parameters[2];
      int rotation = parameters[3];
      char[] chars = encryptedChars;
      Class<Integer> intType = int.class;
      Throwable failure;
      decode: {
        if (chars != null) {
          int count = chars.length;
          char[] decoded = new char[count];
          for (int i = 0; i < count; i++) {
            char value = chars[i];
            char charValue;
            try {
              Object[] charArgs = {(int) value};
              Object charMethod = ReflectionCache.find(563365234);
              if (charMethod == null) {
                int first = 479 - Color.red(0);
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 47;
                char third = (char) (34303 - android.os.Process.getGidForName(""));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                charMethod = ReflectionCache.load(first, second, third, 214372607, false, methodName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                    new Class[]{intType});
              }
              charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decoded[i] = charValue;
          }
          chars = decoded;
        }
        char[] result = new char[length];
        // The copy throws if offset plus length exceeds the table size.
        System.arraycopy(chars, offset, result, 0, length);
        if (flags != null) {
          char[] mixed = new char[length];
          cursor.index = 0;
          char previous = '\0';
          while (true) {
            int position = cursor.index;
            if (position >= length) {
              result = mixed;
              break;
            }
            // A flag of 1 selects the helper with id -868943691, and any other value the one with
            // id 1430294384. Both take the current char and the previous output char.
            if (flags[position] == 1) {
              char current = result[position];
              char charValue;
              try {
                Object[] mixArgs = new Object[2];
                mixArgs[1] = (int) previous;
                mixArgs[0] = (int) current;
                Object mixMethod = ReflectionCache.find(-868943691);
                if (mixMethod == null) {
                  int first = 2810 - (byte) KeyEvent.getModifierMetaStateMask();
                  int second = Color.blue(0) + 46;
                  char third = (char) (AndroidCharacter.getMirror('0') - 48);
                  byte zero = (byte) 0;
                  mixMethod = ReflectionCache.load(first, second, third, -513299144, false,
                      methodName(zero, (byte) zero, (byte) methodNameBytes.length), new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mixed[position] = charValue;
            } else {
              char current = result[position];
              char charValue;
              try {
                Object[] mixArgs = new Object[2];
                mixArgs[1] = (int) previous;
                mixArgs[0] = (int) current;
                Object mixMethod = ReflectionCache.find(1430294384);
                if (mixMethod == null) {
                  int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2857;
                  int second = 48 - Color.red(0);
                  char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  mixMethod = ReflectionCache.load(first, second, third, 2014567165, false, methodName(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{intType, intType});
                }
                charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mixed[position] = charValue;
            }
            // The mixed char, not the input char, feeds the next position. The cursor moves only
            // through the reflected step helper, which receives the IndexHolder twice, so the loop
            // ends only if that helper raises cursor.index.
            previous = mixed[cursor.index];
            try {
              Object[] stepArgs = new Object[2];
              stepArgs[1] = cursor;
              stepArgs[0] = cursor;
              Object stepMethod = ReflectionCache.find(-715918150);
              if (stepMethod == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                stepMethod = ReflectionCache.load((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48,
                    48 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), -134176457, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) stepMethod).invoke(null, stepArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
        }
        // Moves the first rotation chars to the end. With length 5 and rotation 2, split is 3 and
        // abcde becomes cdeab; a rotation above length makes split negative and the copy throws.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(result, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, result, split, rotation);
          System.arraycopy(copy, rotation, result, 0, split);
        }
        // Reversal runs after rotation, so cdeab becomes baedc. Swapping the two steps would give
        // a different string.
        if (reverse) {
          char[] reversed = new char[length];
          cursor.index = 0;
          while (true) {
            int position = cursor.index;
            if (position >= length) {
              break;
            }
            reversed[position] = result[length - position - 1];
            position++;
            cursor.index = position;
          }
          result = reversed;
        }
        // Subtracts shift from every char with char wraparound, so 100 - 3 gives 97 and 1 - 3
        // gives 65534.
        if (shift > 0) {
          cursor.index = 0;
          while (true) {
            int position = cursor.index;
            if (position >= length) {
              break;
            }
            result[position] -= parameters[2];
            position++;
            cursor.index = position;
          }
        }
        out[0] = new String(result);
        return;
      }
      // As at every other exit of the block, a cause wrapped by Method.invoke is unwrapped before
      // the rethrow.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The static initializer calls it after initMethodNameBytes and before INSTANCE is created.
   */
  public static void initChars() {
    encryptedChars = new char[]{};
  }

  @Override
  public Object apply(final Object o) {
    // Unboxing a null element throws NullPointerException.
    return createNotRegisteredResult((boolean) o);
  }

  public final f_2 createNotRegisteredResult(final boolean userRegistered) {
    f_2 result;

    if (userRegistered) {
      result = i_2.c;
    } else {
      ErrorBuilder2 builder = new ErrorBuilder2(ErrorListener.AUTHENTICATOR_NOT_REGISTERED);
      int[] parameters = {};
      Object[] message = new Object[1];
      decrypt("",
          parameters, true, message);
      // The message is interned, and the built error is passed to r4.b_2.g to form the returned
      // value.
      result = r4.b_2.g(builder.withMessage(((String) message[0]).intern()).build());
    }

    return result;
  }

  /**
   * Builds 1 - size*3 bytes, so only size 0 or below gives a name. Size -1 gives four bytes, and
   * the loop stops after writing position 3. Each byte after the first adds
   * methodNameBytes[index], with index starting at 4 - seed*4.
   */
  private static String methodName(int seed, byte size, short start) {
    int index = 3 - seed * 4;
    byte[] source = methodNameBytes;
    int value = start + 107;
    int scaledSize = size * 3;
    byte[] name = new byte[1 - scaledSize];
    int last = 0 - scaledSize;
    int position;
    if (source == null) {
      value = index + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        return new String(name, 0);
      }
      index++;
      value = source[index] + value;
      position = next;
    }
  }

  public static void initMethodNameBytes() {
    methodNameBytes = new byte[]{};
  }

  /**
   * Casting to the unchecked T lets any Throwable leave decrypt undeclared; the return type only
   * allows throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
