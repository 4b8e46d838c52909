/*
 * OkHttp interceptor that lets a request through only when a check on its settings object returns
 * false, and otherwise fails the call with an IOException whose message is built at runtime. The
 * check calls SettingsProvider.dispatch with the stored object and blocks on the Single it
 * returns. The message comes from decode. decode walks a slice of encodedChars, runs each char
 * through two methods looked up via ReflectionCache, and moves a shared LoopIndex forward through
 * a third. Static counters are updated as side values along each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Single;

public class ErrorInterceptor implements Interceptor {

  /**
   * Settings object passed as the only element of the args array to SettingsProvider.dispatch on
   * each intercepted call.
   */
  private final SettingsProvider dispatcher;
  /**
   * Byte table read by decodeString; its length also feeds the name argument of the advance
   * lookups in decode.
   */
  private static byte[] nameTable = null;
  private static int tableSeed = 0;
  private static int decodeResult;
  private static int decodeState;
  private static int stepResult;
  private static int stepState;
  /**
   * Source characters that decode reads, starting at its delta argument.
   */
  private static char[] encodedChars;
  /**
   * Passed as the third argument of the combine step for every character decoded.
   */
  private static long decodeKey;

  static {
    // Runs first in the static block so nameTable is set before any decode call reads its length.
    initTable();
    decodeResult = 0;
    decodeState = 1;
    stepResult = 0;
    stepState = 1;
    encodedChars = new char[]{};
    decodeKey = 5458469192571378991L;
  }

  public ErrorInterceptor(final SettingsProvider dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * Public, so a later call replaces the table and seed that decodeString and decode read.
   */
  public static void initTable() {
    nameTable = new byte[]{};
    tableSeed = 152;
  }

  // Decodes a slice of encodedChars through reflectively resolved helpers.
  private static void decode(char seedChar, int delta, int length, Object[] result) {
    // Any Throwable, including checked ones from Method.invoke, goes to rethrow, so the method
    // needs no throws clause.
    try {
      // The advance method receives index twice. Both loops end only when index.value reaches
      // length or a call fails, so they depend on that method moving index.value forward.
      LoopIndex index = new LoopIndex();
      // Holds one combined value per position until the second loop narrows it to a char.
      long[] decoded = new long[length];
      index.value = 0;
      Throwable failure;
      while (true) {
        int position = index.value;
        // With length 0 both loops skip their bodies and no reflective call is made.
        if (position >= length) {
          char[] chars = new char[length];
          index.value = 0;
          // Side counters: from decodeState 1, decodeResult becomes 30 and decodeState then
          // becomes 69 on the first character.
          decodeResult = (decodeState + 29) % 128;
          while (true) {
            int charPosition = index.value;
            if (charPosition >= length) {
              // The text is handed back through result[0] because the method returns nothing.
              result[0] = new String(chars);
              return;
            }
            decodeState = (decodeResult + 39) % 128;
            // Narrowing keeps only the low 16 bits of each long.
            chars[charPosition] = (char) (int) decoded[charPosition];
            try {
              Object[] advanceArgs = new Object[2];
              advanceArgs[1] = index;
              advanceArgs[0] = index;
              // On a cache miss the method is found by ReflectionCache.resolve from a key, a name
              // built by decodeString and the parameter types listed.
              Object advance = ReflectionCache.get(1686636647);
              if (advance == null) {
                int first = View.MeasureSpec.getMode(0) + 2811;
                int second = 46 - (KeyEvent.getMaxKeyCode() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                char flag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                advance = ReflectionCache.resolve(first, second, flag, 1239113194, false, decodeString(zero, (byte) zero, (byte) nameTable.length),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) advance).invoke(null, advanceArgs);
            } catch (Throwable e) {
              // Any failure leaves both loops with failure set. It is thrown after the outer loop.
              failure = e;
              break;
            }
          }
          break;
        }
        // Reads from delta onward, so delta + length past the end of encodedChars throws
        // ArrayIndexOutOfBoundsException, which then goes to rethrow.
        char encoded = encodedChars[delta + position];
        Object[] mixArgs;
        Object mixMethod;
        try {
          // The char is boxed as an int to match the single int parameter the mix method is looked
          // up with.
          mixArgs = new Object[]{(int) encoded};
          mixMethod = ReflectionCache.get(-387986345);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        Class<Integer> intType = int.class;
        Long mixed;
        try {
          if (mixMethod == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = 968 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int second = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char flag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            mixMethod = ReflectionCache.resolve(first, second, flag, -980641318, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
          }
          // The mix method must return a Long, which becomes the first argument of the combine
          // step.
          mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
          mixed.longValue();
        } catch (Throwable e) {
          failure = e;
          break;
        }
        long positionValue = position;
        long key = decodeKey;
        long longValue;
        try {
          // Combine takes the mixed value, the position, decodeKey and the seed char. Filling the
          // array from the last slot down does not change the call.
          Object[] combineArgs = new Object[4];
          combineArgs[3] = (int) seedChar;
          combineArgs[2] = key;
          combineArgs[1] = positionValue;
          combineArgs[0] = mixed;
          Object combineMethod = ReflectionCache.get(-1017937084);
          if (combineMethod == null) {
            int first = TextUtils.indexOf("", "", 0) + 1570;
            int second = 56 - TextUtils.indexOf("", "", 0, 0);
            char flag = (char) (-16763519 - Color.rgb(0, 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            String name = decodeString(zero, zeroCopy, (byte) (zeroCopy + 1));
            Class[] types = new Class[4];
            Class<Long> longType = long.class;
            types[0] = longType;
            types[1] = longType;
            types[2] = longType;
            types[3] = intType;
            combineMethod = ReflectionCache.resolve(first, second, flag, -301934903, false, name, types);
          }
          longValue = (Long) ((Method) combineMethod).invoke(null, combineArgs);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // Reached only if combine succeeded; otherwise this slot stays unset and decoding stops.
        decoded[position] = longValue;
        try {
          Object[] advanceArgs = new Object[2];
          advanceArgs[1] = index;
          advanceArgs[0] = index;
          Object advance = ReflectionCache.get(1686636647);
          if (advance == null) {
            int first = 2811 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int second = KeyEvent.getDeadChar(0, 0) + 46;
            char flag = (char) (ViewConfiguration.getTouchSlop() >> 8);
            byte zero = (byte) 0;
            advance = ReflectionCache.resolve(first, second, flag, 1239113194, false, decodeString(zero, (byte) zero, (byte) nameTable.length),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
          // Moves to the next position only if advance succeeded. On failure control falls to the
          // break below.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // cause is thrown when present to surface the original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets a checked Throwable leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  @Override
  public Response intercept(Chain chain) {
    try {
      // With stepState at its initial 1, temp is 116, so stepResult becomes 116 and, since 116 is
      // even, the else branch is the one taken.
      int temp = stepState + 115;
      stepResult = temp % 128;
      Response proceed;
      if (temp % 2 != 0) {
        Object[] args = {dispatcher};
        int first = TickSource.current();
        int second = TickSource.current();
        boolean blocked = (Boolean) ((Single) SettingsProvider.dispatch(TickSource.current(), second, 1009090295, args, -1009090285, first,
            TickSource.current())).blockingGet();
        int i = 99 / 0;
        if (!blocked) {
          proceed = chain.proceed(chain.request());
          stepResult = (stepState + 117) % 128;
          return proceed;
        }
      } else {
        // The fixed keys and TickSource values go to SettingsProvider.dispatch with the settings
        // object.
        Object[] args = {dispatcher};
        int first = TickSource.current();
        int second = TickSource.current();
        // blockingGet waits on the calling thread for the Single. A false result means the request
        // proceeds unchanged.
        if (!(Boolean) ((Single) SettingsProvider.dispatch(TickSource.current(), second, 1009090295, args, -1009090285, first, TickSource.current()))
            .blockingGet()) {
          proceed = chain.proceed(chain.request());
          // With stepState at 1 this sets stepResult to 118 before the response is returned.
          stepResult = (stepState + 117) % 128;
          return proceed;
        }
      }
      // Reached when the check returns true. The decode arguments come from Android framework
      // calls, and the decoded text becomes the exception message.
      char seedChar = (char) KeyEvent.getDeadChar(0, 0);
      int delta = ViewConfiguration.getEdgeSlop() >> 16;
      int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 29;
      Object[] result = new Object[1];
      decode(seedChar, delta, length, result);
      // intern returns the pooled canonical instance of the decoded string.
      String message = ((String) result[0]).intern();
      // OkHttp reports an IOException thrown from an interceptor to the caller as a failed call.
      throw new IOException(message);
    } catch (Throwable undeclared) {
      // Lets IOException from proceed or decode escape a method that declares no checked
      // exceptions.
      throw rethrow(undeclared);
    }
  }

  // Builds a short name from nameTable.
  private static String decodeString(byte offset, byte lengthKey, byte startKey) {
    // Output length is 1 - 3 * lengthKey. lengthKey 0 gives one byte, and lengthKey 1 gives -2,
    // which throws NegativeArraySizeException.
    int length = 1 - lengthKey * 3;
    int index = offset * 2 + 4;
    byte[] table = nameTable;
    int value = 101 - startKey;
    byte[] decodedBytes = new byte[length];
    int position;
    // With a null table, the first value becomes index + length and reading starts one entry
    // later.
    if (table == null) {
      int next = index;
      next++;
      value = index + length;
      index = next;
      position = 0;
    } else {
      position = 0;
    }
    // Each pass writes the running value and then adds the next table byte. Because the string is
    // returned as soon as position reaches length, a length of 1 reads no table entry.
    while (true) {
      decodedBytes[position] = (byte) value;
      if (++position == length) {
        // With a hibyte of 0, each char takes the byte's low 8 bits, so chars fall in the range 0
        // to 255.
        return new String(decodedBytes, 0);
      }
      byte step = table[index];
      index++;
      value = step + value;
    }
  }

  /**
   * The cast to T is erased, so any Throwable leaves without a throws clause. The RuntimeException
   * return type lets callers write throw rethrow(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
