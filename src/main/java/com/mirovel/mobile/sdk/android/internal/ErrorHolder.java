/*
 * Holds an error's label, cause, resolver and ErrorDetails handler behind the ErrorResult3
 * interface, with withLabel and withError returning the same instance for chaining. The
 * constructor fills the label by running decode over a slice of the static encodedChars and
 * interning the result. decode reaches its helper methods through ReflectionCache by fixed integer
 * keys, and on a miss resolves them with a name built by decodeName from nameTable. Every accessor
 * also steps the shared static counters branchCounter and branchState, so their values depend on
 * calls made on any instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.EntropyProviderTwo;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandler;

import java.lang.reflect.Method;

public final class ErrorHolder implements ErrorResult3 {

  /**
   * Byte deltas that decodeName accumulates into method names; initNameTable replaces this during
   * static initialization.
   */
  private static byte[] nameTable = null;
  private static int nameSeed;
  /**
   * decodeCounterA and decodeCounterB are only updated from each other inside decode and never
   * feed into the decoded characters.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;
  /**
   * branchCounter and branchState are shared by all instances, and every accessor steps them, so
   * they reflect calls on any ErrorHolder.
   */
  private static int branchCounter;
  private static int branchState;
  /**
   * encodedChars is the source that decode slices by offset and length; decodeKey is mixed into
   * every character value.
   */
  private static char[] encodedChars;
  private static long decodeKey;

  private final EntropyProviderTwo resolver;

  private String label;

  private ErrorDetails handler;

  private Throwable error;

  static {
    // initNameTable runs next and overwrites this, so the lookup in decode that reads nameSeed
    // sees the value initNameTable assigns.
    nameSeed = 0;
    initNameTable();
    decodeCounterA = 0;
    decodeCounterB = 1;
    branchCounter = 0;
    branchState = 1;
    encodedChars = new char[]{};
    decodeKey = -2849691693012689826L;
  }

  public ErrorHolder(final EntropyProviderTwo errorType) {
    // key, offset and length come from platform calls at construction and go straight to decode;
    // length fixes how many characters the label has.
    char key = (char) (AndroidCharacter.getMirror('0') - 48);
    int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
    int length = 42 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] decoded = new Object[1];
    decode(key, offset, length, decoded);
    // decode leaves its String in decoded[0]; interning it makes equal labels share one instance.
    label = ((String) decoded[0]).intern();
    // handler is always a fresh StubUserContext; the constructor argument only sets resolver.
    handler = new StubUserContext();
    resolver = errorType;
  }

  // Decodes the encoded characters at the given offset into out[0].
  private static void decode(char key, int offset, int length, Object[] out) {
    // Runs two passes over state.index. The first turns each encoded character into a long via two
    // reflected methods, and the second narrows those longs to chars. Only the reflected advance
    // method moves state.index forward, so each loop depends on it to end.
    try {
      DecodeState state = new DecodeState();
      long[] values = new long[length];
      state.index = 0;
      decodeCounterB = (decodeCounterA + 63) % 128;
      Throwable failure;
      while (true) {
        int position = state.index;
        if (position >= length) {
          char[] chars = new char[length];
          state.index = 0;
          decodeCounterB = (decodeCounterA + 57) % 128;
          while (true) {
            int charPosition = state.index;
            if (charPosition >= length) {
              String result = new String(chars);
              decodeCounterA = (decodeCounterB + 67) % 128;
              out[0] = result;
              return;
            }
            chars[charPosition] = (char) (int) values[charPosition];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = state;
              advanceArgs[0] = state;
              // Looks the advance method up by a fixed key, and calls ReflectionCache.resolve with
              // a name from decodeName when getEntry yields null.
              Object advance = ReflectionCache.getEntry(1686636647);
              if (advance == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lookupA = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2810;
                int lookupB = 46 - Color.red(0);
                char lookupC = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte nameBase = (byte) nameTable.length;
                byte nameOffset = (byte) (nameBase - 4);
                advance = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1239113194, false,
                    decodeName(nameBase, nameOffset, (byte) nameOffset),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable e) {
              // A failure in the second pass leaves the inner loop and, through the break below,
              // reaches the unwrapping at the end.
              failure = e;
              break;
            }
          }
          break;
        }
        // offset shifts the window into the shared encodedChars array, so different callers can
        // decode different slices of it.
        char encoded = encodedChars[offset + position];
        Object[] lookupArgs;
        Object lookup;
        try {
          lookupArgs = new Object[]{(int) encoded};
          lookup = ReflectionCache.getEntry(-387986345);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        Class<Integer> intType = int.class;
        Long looked;
        try {
          if (lookup == null) {
            int lookupA = Color.red(0) + 969;
            int lookupB = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47;
            char lookupC = (char) TextUtils.indexOf("", "", 0, 0);
            byte nameBase = (byte) 0;
            byte nameOffset = (byte) nameBase;
            lookup = ReflectionCache.resolve(lookupA, lookupB, lookupC, -980641318, false,
                decodeName(nameBase, nameOffset, (byte) nameOffset), new Class[]{intType});
          }
          // The first reflected call maps the raw character code to a long.
          looked = (Long) ((Method) lookup).invoke(null, lookupArgs);
          looked.longValue();
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // The mix step combines that long with the character's position, decodeKey and the key
        // argument, so the same encoded char yields different values at different positions or
        // keys.
        long positionValue = position;
        long keyValue = ErrorHolder.decodeKey;
        long mixed;
        try {
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = keyValue;
          mixArgs[1] = positionValue;
          mixArgs[0] = looked;
          Object mix = ReflectionCache.getEntry(-1017937084);
          if (mix == null) {
            int lookupA = (ViewConfiguration.getTapTimeout() >> 16) + 1570;
            int lookupB = 55 - TextUtils.indexOf("", '0', 0, 0);
            char lookupC = (char) (13697 - View.MeasureSpec.getMode(0));
            byte nameBase = (byte) (nameSeed & 7);
            byte nameOffset = (byte) (nameBase - 1);
            String name = decodeName(nameBase, nameOffset, (byte) nameOffset);
            Class[] types = new Class[4];
            Class<Long> longType = long.class;
            types[0] = longType;
            types[1] = longType;
            types[2] = longType;
            types[3] = intType;
            mix = ReflectionCache.resolve(lookupA, lookupB, lookupC, -301934903, false, name, types);
          }
          mixed = (Long) ((Method) mix).invoke(null, mixArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // Stored by position; the second pass reads values in the same order.
        values[position] = mixed;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = state;
          advanceArgs[0] = state;
          Object advance = ReflectionCache.getEntry(1686636647);
          if (advance == null) {
            int lookupA = 2811 - (ViewConfiguration.getTouchSlop() >> 8);
            int lookupB = TextUtils.indexOf("", "") + 46;
            char lookupC = (char) KeyEvent.normalizeMetaState(0);
            byte nameBase = (byte) nameTable.length;
            byte nameOffset = (byte) (nameBase - 4);
            advance = ReflectionCache.resolve(lookupA, lookupB, lookupC, 1239113194, false,
                decodeName(nameBase, nameOffset, (byte) nameOffset),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
          // continue is reached only after advance succeeds; any throwable falls through to the
          // break.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause, when present, is the exception the helper itself threw.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked exceptions escape a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the label set by the constructor or later by setLabel or withLabel.
   */
  @Override
  public String getDescription() {
    int counter = ErrorHolder.branchCounter;
    String description = label;
    int next = counter + 105;
    branchState = next % 128;
    if (next % 2 == 0) {
      int unused = 64 / 0;
    }
    return description;
  }

  /**
   * Steps the shared counters. With branchCounter 0, next is 105, branchState becomes 105, and
   * branchCounter ends at (105 + 67) % 128 = 44.
   */
  public EntropyProviderTwo getResolver() {
    int next = branchCounter + 105;
    int state = next % 128;
    branchState = state;
    EntropyProviderTwo result;
    if (next % 2 == 0) {
      result = this.resolver;
      int unused = 80 / 0;
    } else {
      result = this.resolver;
    }
    state += 67;
    branchCounter = state % 128;
    return result;
  }

  /**
   * Stores the cause through setError and returns this so calls can be chained.
   */
  public ErrorHolder withError(final Throwable error) {
    branchState = (branchCounter + 17) % 128;
    setError(error);
    int next = branchState + 69;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 82 / 0;
    }
    return this;
  }

  /**
   * Returns the handler assigned in the constructor.
   */
  @Override
  public ErrorDetails getErrorType() {
    int state = branchState;
    ErrorDetails result = this.handler;
    int next = state + 17;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  @Override
  public Throwable getCause() {
    int next = branchCounter + 27;
    branchState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return error;
  }

  /**
   * Returns the same object as getResolver, typed as ErrorType2, which EntropyProviderTwo must
   * extend or implement for this to compile.
   */
  @Override
  public ErrorType2 getFailure() {
    branchState = (branchCounter + 49) % 128;
    EntropyProviderTwo failure = getResolver();
    int next = branchState + 93;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 22 / 0;
    }
    return failure;
  }

  /**
   * Replaces the label that getDescription returns.
   */
  public void setLabel(final String label) {
    int state = branchState = (branchCounter + 37) % 128;
    this.label = label;
    int next = state + 81;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Stores the cause that getCause returns; there is no null check, so null is stored as given.
   */
  public void setError(final Throwable error) {
    int state = branchState;
    this.error = error;
    int next = state + 93;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 96 / 0;
    }
  }

  /**
   * Wraps this holder in a new ThreadIdSeedHandler; each call creates a separate one.
   */
  public ThreadIdSeedHandler newErrorInfo() {
    try {
      ThreadIdSeedHandler info = new ThreadIdSeedHandler(this);
      branchState = (branchCounter + 71) % 128;
      return info;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Chaining form of setLabel: sets the label and returns this.
   */
  public ErrorHolder withLabel(final String fromArgs) {
    branchState = (branchCounter + 5) % 128;
    setLabel(fromArgs);
    branchState = (branchCounter + 123) % 128;
    return this;
  }

  // Builds a name from the name table for the reflective lookups.
  private static String decodeName(int base, short offset, short lengthSeed) {
    // Builds 1 - 4 * lengthSeed bytes. The first is 101 - base, each next one adds
    // table[++position] to the previous, and the loop returns after writing index -4 * lengthSeed.
    // For lengthSeed -1 that is five bytes, indices 0 to 4, with the first table read at position
    // 3 - 2 * offset + 1.
    int lengthFactor = lengthSeed * 4;
    int position = 3 - offset * 2;
    byte[] table = nameTable;
    int value = 101 - base;
    byte[] bytes = new byte[1 - lengthFactor];
    int last = 0 - lengthFactor;
    int index;
    // When no table is loaded, the starting byte is also shifted by the initial position.
    if (table == null) {
      value += position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // String(byte[], int) uses the int as the high byte of each char, so with 0 every byte
        // becomes one char in the range 0 to 255.
        return new String(bytes, 0);
      }
      position++;
      value = table[position] + value;
      index = next;
    }
  }

  /**
   * Sets the table that decodeName reads and the seed that decode uses for one of its lookup
   * names; the static initializer calls it once.
   */
  public static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 185;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so thrown is rethrown as it is, checked or not. The
    // RuntimeException return type only lets callers write throw rethrow(e); nothing is ever
    // returned.
    throw (T) thrown;
  }
}
