/*
 * Supplies trust managers from a TrustManagerFactory whose algorithm name decode produces at
 * construction. decode shifts each input char by an offset, passes it through a reflectively
 * loaded transform with the static seed, then may rotate and reverse the result. Callers must call
 * init with a KeyStoreWrapper before getTrustManagers, because the factory yields managers only
 * once initialized. If the algorithm is unavailable, the constructor rewrites a static Object[]
 * record reached through reflection and then throws ThrowableWrapperException. Checked failures
 * from the constructor and decode leave through rethrow.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.ThrowableWrapperException;

import j5.i_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class TrustManagerProvider implements TrustManagerSource {

  /**
   * Source bytes for buildName. initNameBytes sets this to an empty array during class
   * initialization, so buildName's null branch runs only if that has not happened.
   */
  private static byte[] nameBytes = null;

  private static int nameKey = 0;

  /**
   * decode steps decodeState and decodeParity, and init and getTrustManagers step flowState and
   * flowParity. Each update is a sum taken modulo 128, so the values stay between 0 and 127.
   */
  private static int decodeState;

  private static int decodeParity;

  private static int flowState;

  private static int flowParity;

  /**
   * Passed unchanged to the reflective transform as its second argument for every character decode
   * handles.
   */
  private static int seed;

  /**
   * Assigned once in the constructor. init must load it with a key store before getTrustManagers
   * can return managers.
   */
  private final TrustManagerFactory trustManagerFactory;

  static {
    initNameBytes();
    decodeState = 0;
    decodeParity = 1;
    flowState = 0;
    flowParity = 1;
    seed = 1888964138;
  }

  public TrustManagerProvider() {
    try {
      TrustManagerFactory instance;
      try {
        int rotation = 4 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = Color.red(0) + 147;
        int length = ExpandableListView.getPackedPositionType(0L) + 4;
        Object[] algorithm = new Object[1];
        // decode writes the algorithm name into algorithm[0]. intern returns the canonical String
        // for it before the factory lookup.
        decode(true, "", rotation, offset, length, algorithm);
        instance = TrustManagerFactory.getInstance(((String) algorithm[0]).intern());
      } catch (NoSuchAlgorithmException exception) {
        // The same id is looked up again before the write below, so the record read here is the
        // one that gets replaced.
        Object stateField = ReflectionCache.lookup(1481594967);
        if (stateField == null) {
          int id = 525 - (android.os.Process.myTid() >> 22);
          int size = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
          char key = (char) (21846 - Color.argb(0, 0, 0, 0));
          byte start = (byte) 0;
          byte count = (byte) start;
          Object[] name = new Object[1];
          ThrowableWrapperException.decodeWithByteKeys(start, count, (byte) count, name);
          stateField = ReflectionCache.load(id, size, key, 1964772826, false, (String) name[0], null);
        }
        // The record holds an int[1] in slot 0 and a long[1] in slot 1, matching the array built
        // below.
        Object[] state = (Object[]) ((Field) stateField).get(null);
        long limit;
        Object[] updated;
        resolve: {
          if (state != null) {
            long stored = ((long[]) state[1])[0];
            limit = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
            // A stored stamp greater than the value from the KeyRegistry method is copied into a
            // fresh record. Otherwise, or when no record exists yet, a reflectively found static
            // method supplies one.
            if (stored > limit) {
              updated = new Object[2];
              updated[0] = new int[1];
              long[] stamp = new long[1];
              updated[1] = stamp;
              stamp[0] = ((long[]) state[1])[0];
              int mixed = i_2.e(1158103381);
              int value = i_2.y(~(mixed | 0x15d35b3a) | 0xc1cbf61, 272,
                      (0x11c3401a | ~(0xea2ca4c5 | mixed)) * -272
                      + ((~(0xfbefe4df | ~mixed) | ~(0x1ddfff7b | mixed)) * -272 + 1945481515), -979718733);
              // Three xorshift steps (shift left 13, unsigned shift right 17, shift left 5)
              // scramble the mixed value before it becomes slot 0.
              int shifted = value ^ value << 13;
              int shiftedAgain = shifted ^ shifted >>> 17;
              ((int[]) updated[0])[0] = shiftedAgain ^ shiftedAgain << 5;
              break resolve;
            }
          }
          try {
            Object[] args = {-979718733};
            byte classStart = (byte) 1;
            byte classCount = (byte) (classStart - 1);
            Object[] className = new Object[1];
            ThrowableWrapperException.decodeWithShortKeys(classStart, classCount, (byte) classCount, className);
            Class<?> owner = Class.forName((String) className[0]);
            byte methodStart = (byte) 0;
            byte methodCount = (byte) (methodStart + 1);
            Object[] methodName = new Object[1];
            ThrowableWrapperException.decodeWithShortKeys(methodStart, methodCount, (byte) methodCount, methodName);
            // The method takes one int, here -979718733. Its result must be an Object[] with a
            // long[] in slot 1.
            updated = (Object[]) owner.getMethod((String) methodName[0], int.class).invoke(null, args);
          } catch (Throwable failure) {
            // invoke wraps failures in InvocationTargetException, so the underlying cause is
            // thrown whenever one is present.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            throw failure;
          }
          limit = ((long[]) updated[1])[0];
        }
        // The stamp becomes limit plus 4939 whichever branch produced the record. With limit 1000,
        // the stored value is 5939.
        long adjusted = limit + 4939L;
        ((long[]) updated[1])[0] = adjusted;
        Object targetField = ReflectionCache.lookup(1481594967);
        if (targetField == null) {
          int id = 525 - KeyEvent.normalizeMetaState(0);
          float distance = PointF.length(0.0F, 0.0F);
          int size = 47 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
          long uptimeMillis = SystemClock.uptimeMillis();
          char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21845);
          byte start = (byte) 0;
          byte count = (byte) start;
          Object[] name = new Object[1];
          ThrowableWrapperException.decodeWithByteKeys(start, count, (byte) count, name);
          targetField = ReflectionCache.load(id, size, key, 1964772826, false, (String) name[0], null);
        }
        ((Field) targetField).set(null, updated);
        throw new ThrowableWrapperException(exception);
      }
      trustManagerFactory = instance;
    } catch (Throwable thrown) {
      // rethrow lets checked reflection exceptions leave a constructor that declares none.
      throw rethrow(thrown);
    }
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decode(boolean reverse, String encoded, int rotation, int offset, int length, Object[] result) {
    try {
      // The counters advance first: with decodeState 0, parity becomes 5 and so does decodeParity.
      int parity = decodeState + 5;
      decodeParity = parity % 128;
      if (parity % 2 == 0) {
        throw null;
      }
      Object chars;
      if (encoded != null) {
        chars = encoded.toCharArray();
        decodeParity = (decodeState + 73) % 128;
      } else {
        chars = encoded;
      }
      char[] source = (char[]) chars;
      // DecodeCursor carries the index, the current source char and the rotation between this
      // method and the reflective advance call.
      DecodeCursor state = new DecodeCursor();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable failure;
      // state.index changes only inside the reflectively loaded advance method, so every pass
      // depends on that call to move forward. The loop ends once the index reaches length.
      decoding: while (true) {
        int index = state.index;
        if (index >= length) {
          // Rotates left by rotation: chars from position rotation onward move to the front, and
          // the first rotation chars go to the end. For example, abcd with rotation 1 becomes
          // bcda. A rotation larger than length makes arraycopy throw.
          if (rotation > 0) {
            decodeParity = (decodeState + 93) % 128;
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int tail = state.rotation;
            System.arraycopy(copy, 0, decoded, length - tail, tail);
            int head = state.rotation;
            System.arraycopy(copy, head, decoded, 0, length - head);
          }
          // Reverses the rotated chars into a new array, so bcda becomes adcb. The index again
          // advances only through the reflective call.
          if (reverse) {
            int step = decodeParity + 47;
            decodeState = step % 128;
            int stepParity = step % 2;
            char[] reversed = new char[length];
            state.index = 0;
            while (true) {
              int position = state.index;
              if (position >= length) {
                decoded = reversed;
                break;
              }
              reversed[position] = decoded[length - position - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object advance = ReflectionCache.lookup(246067354);
                if (advance == null) {
                  int id = 2293 - (android.os.Process.myTid() >> 22);
                  int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47;
                  char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  byte start = (byte) 0;
                  byte count = (byte) start;
                  advance = ReflectionCache.load(id, size, key, 603579671, false, buildName(start, count, (byte) count),
                          new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break decoding;
              }
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Each char is first shifted by offset, and the raw source char is kept in state.current
        // before the transform replaces the slot.
        char encodedChar = decoded[index] = (char) (offset + (state.current = source[index]));
        int currentSeed = TrustManagerProvider.seed;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = currentSeed;
          args[0] = (int) encodedChar;
          // The transform is fetched from ReflectionCache by id and loaded on a miss. It takes the
          // char code and the seed as two ints and returns a Character.
          Object transform = ReflectionCache.lookup(-1544088965);
          if (transform == null) {
            int id = ExpandableListView.getPackedPositionType(0L) + 2009;
            int size = Color.argb(0, 0, 0, 0) + 47;
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte start = (byte) 1;
            byte count = (byte) (start - 1);
            String name = buildName(start, count, (byte) count);
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            transform = ReflectionCache.load(id, size, key, -1901836298, false, name, types);
          }
          charValue = (Character) ((Method) transform).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break;
        }
        decoded[index] = charValue;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object advance = ReflectionCache.lookup(246067354);
          if (advance == null) {
            int id = 2293 - TextUtils.getCapsMode("", 0, 0);
            int size = 47 - View.MeasureSpec.getSize(0);
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            byte start = (byte) 0;
            byte count = (byte) start;
            advance = ReflectionCache.load(id, size, key, 603579671, false, buildName(start, count, (byte) count),
                    new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, args);
          continue;
        } catch (Throwable error) {
          failure = error;
        }
        break;
      }
      // Any reflective failure ends decoding. The cause of a wrapping exception is thrown in its
      // place, and the outer catch passes it on unchecked.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public TrustManager[] getTrustManagers() {
    // With flowState 0, flowParity becomes 47 and flowState then 82. The managers come straight
    // from the factory, which throws IllegalStateException if init has not run.
    flowParity = (flowState + 47) % 128;
    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
    int next = flowParity + 35;
    flowState = next % 128;
    if (next % 2 != 0) {
      int failure = 96 / 0;
    }
    return trustManagers;
  }

  @Override
  public void init(KeyStoreWrapper keyStoreHolder) throws KeyStoreException {
    flowParity = (flowState + 77) % 128;
    // Initializes the factory from the wrapped key store; a KeyStoreException from it reaches the
    // caller.
    trustManagerFactory.init(keyStoreHolder.getKeyStore());
    int next = flowParity + 21;
    flowState = next % 128;
    if (next % 2 != 0) {
      int failure = 54 / 0;
    }
  }

  // Builds a lookup name from the bytes in nameBytes.
  private static String buildName(int start, byte count, int length) {
    // output has 1 - 2*length slots, so length must not be positive. With length 0, as every call
    // here passes, last is 0 and the loop stores start plus 98 once, returning without reading
    // nameBytes.
    int position = count * 4 + 4;
    int current = start + 98;
    byte[] bytes = nameBytes;
    int doubled = length * 2;
    byte[] output = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (bytes == null) {
      index = 0;
      current += -last;
      position++;
    } else {
      index = 0;
    }
    while (true) {
      output[index] = (byte) current;
      if (index == last) {
        // The hibyte constructor builds each char from 0 as the high byte and the stored byte as
        // the low byte, giving values from 0 to 255.
        return new String(output, 0);
      }
      byte delta = bytes[position];
      index++;
      current += -delta;
      position++;
    }
  }

  public static void initNameBytes() {
    // The static initializer calls this before any decode runs, so buildName sees a non-null
    // array.
    nameBytes = new byte[]{};
    nameKey = 112;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable, checked or not, is thrown as it is. The
    // RuntimeException return type lets callers write throw rethrow(x) to end a path.
    throw (T) thrown;
  }
}
