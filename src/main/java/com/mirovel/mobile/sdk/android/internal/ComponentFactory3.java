/*
 * Supplies DeregistrationRequestHandler instances as a Dagger provider. The factory holds five
 * providers, and each get() pulls one value from each, casts it, and passes the five to the static
 * createComponent, which calls the handler's constructor. Class loading sets byte tables, a
 * character buffer and a long key used by the private decoders. Two pairs of static counters are
 * rewritten modulo 128 on each factory call. decodeInto resolves three methods through
 * ReflectionCache and invokes them once per character to build a string.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Declared final; the order of its five providers matches the parameter order of createComponent
 * and of the handler's constructor.
 */
public final class ComponentFactory3 implements Provider {
  private static byte[] byteTableA = null;
  private static int offsetA;
  private static byte[] byteTableB = null;
  private static int offsetB;
  /**
   * Each write sets one cursor from the other plus a constant, modulo 128, so for nonnegative
   * values both stay within 0 to 127.
   */
  private static int cursorA;
  private static int cursorB;
  /**
   * Paired the same way as cursorA and cursorB, but updated only inside decodeInto.
   */
  private static int indexSeed;
  private static int indexStep;
  private static char[] charBuffer;
  /**
   * Passed as the third argument to the second reflected method in decodeInto.
   */
  private static long longKey;
  /**
   * Held unresolved; the providers are not called until buildComponent runs.
   */
  private final Provider requestHandlerProvider;
  private final Provider credentialRepositoryProvider;
  private final Provider authenticatorManagerProvider;
  private final Provider requestChainProvider;
  private final Provider errorMapperProvider;
  static {
    // Runs once at class load, setting both byte tables and their offsets and resetting all four
    // counters before any decoder can read them.
    initTableA();
    cursorA = 0;
    cursorB = 1;
    initTableB();
    indexSeed = 0;
    indexStep = 1;
    // fills the character table from the encoded source
    char[] cs = new char[1897];
    M_2.r("", "ISO-8859-1", cs, 0, 1897);
    charBuffer = cs;
    longKey = -277120791363809779L;
  }

  /**
   * Only stores the providers, so creating the factory builds no dependencies.
   */
  public ComponentFactory3(
      Provider requestHandlerProvider,
      Provider credentialRepositoryProvider,
      Provider authenticatorManagerProvider,
      Provider requestChainProvider,
      Provider errorMapperProvider
  ) {
    this.requestHandlerProvider = requestHandlerProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.authenticatorManagerProvider = authenticatorManagerProvider;
    this.requestChainProvider = requestChainProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

    /**
     * Builds the handler from already resolved dependencies, so it can be used without any
     * providers.
     */
    public static DeregistrationRequestHandler createComponent(final RequestHandler requestHandler, final UriStorage credentialRepository, final AuthenticatorManager authenticatorManager, final SchedulerHolder requestChain, final ThrowableErrorMapper errorMapper) {
        final DeregistrationRequestHandler result = new DeregistrationRequestHandler(requestHandler, credentialRepository, authenticatorManager, requestChain, errorMapper);
        // Example: with cursorA at 0 after class load, cursorB becomes (0 + 83) % 128 = 83.
        cursorB = (cursorA + 83) % 128;
        return result;
    }

    /**
     * With cursorB at 1 after class load, the first call sets cursorA to (1 + 101) % 128 = 102.
     */
    public static ComponentFactory3 create(final Provider requestHandlerProvider, final Provider credentialRepositoryProvider, final Provider authenticatorManagerProvider, final Provider requestChainProvider, final Provider errorMapperProvider) {
        final ComponentFactory3 result = new ComponentFactory3(requestHandlerProvider, credentialRepositoryProvider, authenticatorManagerProvider, requestChainProvider, errorMapperProvider);
        cursorA = (cursorB + 101) % 128;
        return result;
    }

    @Override
    public Object get() {
        // Returns Object to match the raw Provider interface; the real work is in buildComponent.
        cursorA = (cursorB + 57) % 128;
        final DeregistrationRequestHandler component = buildComponent();
        cursorB = (cursorA + 59) % 128;
        return component;
    }

    public DeregistrationRequestHandler buildComponent() {
        cursorB = (cursorA + 119) % 128;
        // Each provider's get() is called once per build, in argument order; a value of the wrong
        // type fails its cast with ClassCastException before any handler is created.
        final DeregistrationRequestHandler component = createComponent((RequestHandler) requestHandlerProvider.get(), (UriStorage) credentialRepositoryProvider.get(), (AuthenticatorManager) authenticatorManagerProvider.get(), (SchedulerHolder) requestChainProvider.get(), (ThrowableErrorMapper) errorMapperProvider.get());
        cursorB = (cursorA + 93) % 128;
        return component;
    }

    /**
     * Builds length * 4 + 1 bytes as a running sum starting at seed + 97, adding one table byte
     * per step. With length 1 it writes five bytes and reads four table entries. new String(bytes,
     * 0) uses 0 as the high byte of every char.
     */
    private static String decodeString(final byte seed, final short length, final int offset) {
        final byte[] bytes = new byte[length * 4 + 1];
        final int start = offset * 3 + 4;
        int value = seed + 97;
        final byte[] table = byteTableB;
        int index = 0;
        int position;
        // With no table the start value becomes length * 4 + start and reading begins one entry
        // later.
        if (table == null) {
            final int first = start;
            value = length * 4 + first;
            position = first + 1;
        }
        else {
            position = start;
        }
        while (true) {
            bytes[index] = (byte)value;
            // The check comes after the write, so the last slot is filled without reading another
            // table entry.
            if (index == length * 4) {
                return new String(bytes, 0);
            }
            final byte step = table[position];
            ++index;
            ++position;
            value += step;
        }
    }

    /**
     * Called from the static initializer before any decoder runs.
     */
    public static void initTableA() {
        byteTableA = new byte[]{};
        offsetA = 46;
    }

    public static void initTableB() {
        byteTableB = new byte[]{};
        offsetB = 161;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The declared
     * return type lets callers write throw rethrow(t) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Builds length * 4 + 1 chars as a running sum starting at offset * 2 + 305 and stores the
     * string in out[0]. With length 0 it writes one char without reading the table.
     */
    private static void decodeIntoArray(final int offset, final byte length, final byte start, final Object[] out) {
        final int size = length * 4 + 1;
        final char[] chars = new char[size];
        int startPosition = 4 + start;
        int base = offset * 2 + 305;
        final byte[] table = ComponentFactory3.byteTableA;
        int index = 0;
        int position;
        int current;
        if (table == null) {
            final int shifted = size + base;
            position = startPosition;
            current = shifted;
        }
        else {
            current = base;
            position = startPosition;
        }
        while (true) {
            chars[index] = (char)current;
            if (index + 1 == size) {
                break;
            }
            // position is incremented before the read, so the first table entry used is start + 5.
            ++position;
            current += table[position];
            ++index;
        }
        out[0] = new String(chars);
    }

  // Decodes length chars of charBuffer starting at offset and stores the string in result[0].
  private static void decodeInto(char keyCode, int offset, int length, Object[] result) {
      try {
          // counter is both the loop index and an argument to the third reflected method. Nothing
          // else in either loop body changes counter.count, so the loop relies on that call to
          // advance it.
          Counter counter = new Counter();
          long[] longBuffer = new long[length];
          counter.count = 0;
          indexStep = (indexSeed + 111) % 128;

          while (counter.count < length) {
              int index = counter.count;
              char encoded = charBuffer[offset + index];

              Object[] args1 = new Object[] {(int) encoded};
              // On a cache miss, the method is resolved from numeric arguments, a name built by
              // decodeString and an int parameter type, then invoked as static.
              Object cached1 = ReflectionCache.cached(-387986345);
              if (cached1 == null) {
                  // Color.alpha(0) is 0, so cacheKey is 969.
                  int cacheKey = 969 - Color.alpha(0);
                  int id = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
                  char initial = (char) Color.green(0);
                  byte lengthByte = (byte) byteTableB.length;
                  byte offsetByte = (byte) (lengthByte - 4);

                  cached1 = ReflectionCache.resolve(cacheKey, id, initial, -980641318, false,
                      decodeString(lengthByte, offsetByte, offsetByte),
                      new Class[] {int.class});
              }
              Long firstValue = (Long) ((Method) cached1).invoke(null, args1);
              firstValue.longValue();

              long i = index;
              // Mixes the first result with the char's index, longKey and keyCode; the long it
              // returns is kept per index for the second pass.
              Object[] args2 = new Object[] {firstValue, i, longKey, (int) keyCode};
              Object cached2 = ReflectionCache.cached(-1017937084);
              if (cached2 == null) {
                  int key2 = (android.os.Process.myTid() >> 22) + 1570;
                  int id2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 56;
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  char initial2 = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 13697);

                  byte sub2 = (byte) (byteTableB[0] - 1);
                  byte sub3 = (byte) (sub2 - 3);

                  String methodName = decodeString(sub2, sub3, sub3);

                  Class[] paramTypes = new Class[] {long.class, long.class, long.class, int.class};
                  cached2 = ReflectionCache.resolve(key2, id2, initial2, -301934903, false, methodName, paramTypes);
              }
              long decoded = (Long) ((Method) cached2).invoke(null, args2);
              longBuffer[index] = decoded;

              Object[] args3 = new Object[] {counter, counter};
              Object cached3 = ReflectionCache.cached(1686636647);
              if (cached3 == null) {
                  int k = Color.blue(0) + 2811;
                  int l = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  // TextUtils.indexOf on an empty range returns -1, so h is 0.
                  char h = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  byte zero = (byte) 0;

                  cached3 = ReflectionCache.resolve(k, l, h, 1239113194, false,
                      decodeString(zero, zero, zero),
                      new Class[] {Object.class, Object.class});
              }
              ((Method) cached3).invoke(null, args3);
              indexSeed = (indexStep + 83) % 128;
          }

          // The second pass narrows each stored long to a char, keeping only the low 16 bits.
          char[] resultChars = new char[length];
          counter.count = 0;

          while (counter.count < length) {
              int index = counter.count;
              resultChars[index] = (char) (int) longBuffer[index];

              Object[] args4 = new Object[] {counter, counter};
              // Uses the same cache key as the first pass's third method, so a Method resolved
              // there is reused here.
              Object cached3 = ReflectionCache.cached(1686636647);
              if (cached3 == null) {
                  int k = View.getDefaultSize(0, 0) + 2811;
                  // AndroidCharacter.getMirror('0') returns '0', 48, so l is 46.
                  int l = 94 - AndroidCharacter.getMirror('0');
                  char key3 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                  byte zero = (byte) 0;

                  cached3 = ReflectionCache.resolve(
                      k,
                      l,
                      key3,
                      1239113194,
                      false,
                      decodeString(zero, zero, zero),
                      new Class[] {Object.class, Object.class}
                  );
              }
              ((Method) cached3).invoke(null, args4);

              indexStep = (indexSeed + 115) % 128;
          }

          String finalString = new String(resultChars);
          int next = indexSeed + 11;
          indexStep = next % 128;

          if (next % 2 == 0) {
              throw null;
          }

          // The result travels back through result[0] because the method returns void.
          result[0] = finalString;

      } catch (Throwable t) {
          // Method.invoke wraps an exception thrown by the invoked method in
          // InvocationTargetException. Rethrowing the cause, when present, surfaces the original
          // exception; otherwise t itself is rethrown.
          Throwable cause = t.getCause();
          if (cause != null) {
              throw rethrow(cause);
          }
          throw rethrow(t);
      }
  }
}
