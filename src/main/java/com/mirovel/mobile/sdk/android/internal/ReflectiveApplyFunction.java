/*
 * Implements an RxJava Function whose apply keeps a shared five-slot state table in a static
 * field, which it finds by reflection, and then passes its input to
 * AuthDispatcher.callAuthenticateWithPolicy with the four values given to the constructor. The
 * table is reused while a stored time is close enough to the current clock reading. Otherwise a
 * new table is loaded through reflective calls and stored together with a new time. Class, method
 * and field names for these calls are built at run time by decodeInto and the buildString helpers
 * from static key arrays that the static initializer fills, and ReflectionCache keeps the members
 * it resolves. When the table's slots 3 and 4 differ, two reflectively resolved methods and a
 * report call run before the input is forwarded.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Each apply call reads and writes static state (phase, toggle and the reflectively stored table
 * and time), so all instances share it.
 */
class ReflectiveApplyFunction implements Function {

  /**
   * hostFactory, resolver, config and tag are passed unchanged, in this order, to
   * callAuthenticateWithPolicy on both return paths of apply.
   */
  private final AuthDispatcher hostFactory;

  private final WorkflowStep resolver;

  private final SigningTransaction config;

  private final String tag;

  public ReflectiveApplyFunction(AuthDispatcher hostFactory, WorkflowStep resolver, SigningTransaction config, String tag) {
    this.hostFactory = hostFactory;
    this.resolver = resolver;
    this.config = config;
    this.tag = tag;
  }

  @Override
  public Object apply(Object obj) {
    try {
      // The field holding the last refresh time is looked up by key first, and only defined, with
      // a name from buildStringFromByteTable, when the cache has nothing for that key.
      Object timestampField = ReflectionCache.lookup(-720476718);
      if (timestampField == null) {
        int fieldA = 781 - (ViewConfiguration.getEdgeSlop() >> 16);
        int fieldB = View.MeasureSpec.getMode(0) + 48;
        char fieldC = (char) KeyEvent.getDeadChar(0, 0);
        byte first = (byte) 0;
        byte second = (byte) (first + 1);
        Object[] fieldName = new Object[1];
        buildStringFromByteTable(first, second, (byte) (second - 1), fieldName);
        timestampField = ReflectionCache.define(fieldA, fieldB, fieldC, -128110497, false, (String) fieldName[0], null);
      }
      // The field is static, so getLong reads it with a null receiver.
      long lastTime = ((Field) timestampField).getLong(null);
      Object[] stateTable;
      // Every path through this block leaves stateTable set. break refresh skips the loading part
      // when the cached table is still fresh.
      refresh: {
        // A recently stored table is reused instead of being loaded again
        if (lastTime != -1L) {
          // Updates are taken modulo 128, so phase stays between 0 and 127.
          phase = (toggle + 43) % 128;
          Object[] clockClassName = new Object[1];
          decodeInto("", 63439 - Drawable.resolveOpacity(0, 0), clockClassName);
          Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
          Object[] clockMethodName = new Object[1];
          decodeInto("", 2879 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), clockMethodName);
          // The cached table is reused while the stored time plus 1868 is at least the
          // reflectively read clock value. For example, a stored 10000 stays valid up to a reading
          // of 11868 and is reloaded at 11869.
          if (lastTime + 1868L >= (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern()).invoke(null)) {
            Object tableField = ReflectionCache.lookup(-585642652);
            if (tableField == null) {
              int fieldA = 781 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              int fieldB = (ViewConfiguration.getTouchSlop() >> 8) + 48;
              char fieldC = (char) TextUtils.indexOf("", "", 0, 0);
              byte first = (byte) 0;
              byte second = first;
              Object[] fieldName = new Object[1];
              buildStringFromByteTable(first, second, second, fieldName);
              tableField = ReflectionCache.define(fieldA, fieldB, fieldC, -263939863, false, (String) fieldName[0], null);
            }
            Object[] cached = (Object[]) ((Field) tableField).get(null);
            // A new table is built rather than handing out the cached one. Slots 1 and 2 share the
            // cached lists, slots 3 and 4 get fresh one-element arrays holding the cached ints,
            // and slot 0 gets a new value.
            stateTable = new Object[5];
            stateTable[0] = new int[1];
            int[] expectedHolder = (int[]) (stateTable[3] = new int[1]);
            int[] actualHolder = (int[]) (stateTable[4] = new int[1]);
            int cachedActual = ((int[]) cached[4])[0];
            int cachedExpected = ((int[]) cached[3])[0];
            List<?> firstList = (List<?>) cached[1];
            List<?> secondList = (List<?>) cached[2];
            actualHolder[0] = cachedActual;
            expectedHolder[0] = cachedExpected;
            stateTable[1] = firstList;
            stateTable[2] = secondList;
            // Slot 0 is seeded from this instance's identity hash, combined with fixed masks,
            // passed through IntMixer.mix and then through the three-shift step below.
            int id = System.identityHashCode(this);
            int notId = ~id;
            int mixed = IntMixer.mix(~(id | 0xe6194e91) | ~(notId | 0xfc25f002) | 0xe4014000, -370,
                (~(0xe6194e91 | notId) | ~(0xfc25f002 | id)) * -370 + 509103633, -292118726);
            // xorshift step
            int shifted = mixed ^ mixed << 13;
            // The shifts are 13 left, 17 unsigned right and 5 left, in that order. Changing the
            // order or the amounts changes every value that is stored in slot 0.
            int shiftedAgain = shifted ^ shifted >>> 17;
            ((int[]) stateTable[0])[0] = shiftedAgain ^ shiftedAgain << 5;
            break refresh;
          }
        }
        // In the fresh-load path, a Context comes from a static no-argument method that is called
        // reflectively, with class and method names produced by decodeInto.
        Object[] contextClassName = new Object[1];
        decodeInto("", KeyEvent.getDeadChar(0, 0) + 64781, contextClassName);
        Class<?> contextHolder = Class.forName(((String) contextClassName[0]).intern());
        Object[] contextMethodName = new Object[1];
        decodeInto("", 46021 - View.MeasureSpec.getMode(0), contextMethodName);
        Context context = (Context) contextHolder.getMethod(((String) contextMethodName[0]).intern()).invoke(null, (Object[]) null);
        // A ContextWrapper without a base context is treated as no context; otherwise the
        // application context is used. A null context stays null and is still handed to the
        // loader.
        if (context != null) {
          int counter = phase;
          int next = counter + 35;
          toggle = next % 128;
          // toggle is updated before this test. throw null raises a NullPointerException, so
          // execution continues only when phase + 35 is odd.
          if (next % 2 == 0) {
            throw null;
          }
          if (context instanceof ContextWrapper) {
            counter += 79;
            toggle = counter % 128;
            // The same parity rule applies after adding 79: an even sum ends in a
            // NullPointerException.
            if (counter % 2 == 0) {
              ((ContextWrapper) context).getBaseContext();
              throw null;
            }
            if (((ContextWrapper) context).getBaseContext() == null) {
              context = null;
            } else {
              context = context.getApplicationContext();
            }
          } else {
            context = context.getApplicationContext();
          }
        }
        // The sign of the elapsed CPU time (-1, 0 or 1) is added to the offset, so the name
        // produced depends on that sign.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] hashClassName = new Object[1];
        decodeInto("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 33286, hashClassName);
        Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] hashMethodName = new Object[1];
        decodeInto("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6311, hashMethodName);
        // The hash comes from a reflectively called static method that takes this object as its
        // only argument; the Integer result is unboxed.
        int hash = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class).invoke(null, this);
        phase = (toggle + 71) % 128;
        byte zero = (byte) 0;
        try {
          // The loader returns the new five-slot table. Its arguments are the context, the hash, 0
          // and a fixed int, and the looked-up signature must stay (Context, int, int, int) for
          // getMethod to find it.
          Object[] loaderArgs = new Object[4];
          loaderArgs[3] = 1690836794;
          loaderArgs[2] = 0;
          loaderArgs[1] = hash;
          loaderArgs[0] = context;
          byte length = (byte) (zero | 0x29);
          Object[] loaderClassName = new Object[1];
          buildStringFromShortTable(zero, length, (byte) (length & 7), loaderClassName);
          Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
          byte selector = (byte) (keySelector & 3);
          byte selectorLength = (byte) (selector - 1);
          Object[] loaderMethodName = new Object[1];
          buildStringFromShortTable(selector, selectorLength, selectorLength, loaderMethodName);
          stateTable = (Object[]) loaderClass.getMethod((String) loaderMethodName[0], Context.class, int.class, int.class, int.class)
              .invoke(null, loaderArgs);
        } catch (Throwable e) {
          // Reflective invoke wraps whatever the target throws, so the cause is rethrown when
          // present so that callers see the original error instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The table is stored before the timestamp. A fresh timestamp is therefore only written
        // after a table has been saved.
        Object tableField = ReflectionCache.lookup(-585642652);
        if (tableField == null) {
          int fieldA = KeyEvent.keyCodeFromString("") + 781;
          int fieldB = TextUtils.indexOf("", "", 0, 0) + 48;
          char fieldC = (char) KeyEvent.getDeadChar(0, 0);
          byte second = zero;
          Object[] fieldName = new Object[1];
          buildStringFromByteTable(zero, second, second, fieldName);
          tableField = ReflectionCache.define(fieldA, fieldB, fieldC, -263939863, false, (String) fieldName[0], null);
        }
        ((Field) tableField).set(null, stateTable);
        long now;
        try {
          Object[] clockClassName = new Object[1];
          decodeInto("", KeyEvent.normalizeMetaState(0) + 63439, clockClassName);
          Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
          Object[] clockMethodName = new Object[1];
          decodeInto("", MotionEvent.axisFromString("") + 2880, clockMethodName);
          // If the clock call fails in any way, a RuntimeException is thrown with no message or
          // cause.
          now = (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern()).invoke(null);
        } catch (Exception e) {
          throw new RuntimeException();
        }
        Object storedTimestampField = ReflectionCache.lookup(-720476718);
        if (storedTimestampField == null) {
          int fieldA = (ViewConfiguration.getJumpTapTimeout() >> 16) + 781;
          int fieldB = TextUtils.indexOf("", "", 0, 0) + 48;
          char fieldC = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
          byte second = (byte) (zero + 1);
          Object[] fieldName = new Object[1];
          buildStringFromByteTable(zero, second, (byte) (second - 1), fieldName);
          storedTimestampField = ReflectionCache.define(fieldA, fieldB, fieldC, -128110497, false, (String) fieldName[0], null);
        }
        ((Field) storedTimestampField).set(null, now);
        toggle = (phase + 99) % 128;
        phase = (toggle + 121) % 128;
      }
      // When slots 3 and 4 hold equal values, reporting is skipped and the code goes straight to
      // building the next table and forwarding the input.
      int expected = ((int[]) stateTable[3])[0];
      int actual = ((int[]) stateTable[4])[0];
      if (actual != expected) {
        ArrayList<Object> results = new ArrayList<>();
        Object firstResult;
        try {
          // Two methods that take an Object[] are resolved under separate keys and each is called
          // with the table. Their results are added to results in call order.
          Object method = ReflectionCache.lookup(1907896919);
          if (method == null) {
            method = ReflectionCache.define(3142 - (ViewConfiguration.getEdgeSlop() >> 16), 48 - Color.red(0),
                (char) (61481 - TextUtils.getTrimmedLength("")), 1558931418, false, "",
                new Class<?>[]{Object[].class});
          }
          firstResult = ((Method) method).invoke(null, new Object[]{stateTable});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        results.add(firstResult);
        Object secondResult;
        try {
          Object method = ReflectionCache.lookup(1005856289);
          if (method == null) {
            method = ReflectionCache.define(TextUtils.lastIndexOf("", '0') + 3143,
                ExpandableListView.getPackedPositionType(0L) + 48,
                (char) (KeyEvent.normalizeMetaState(0) + 61481), 380072876, false, "",
                new Class<?>[]{Object[].class});
          }
          secondResult = ((Method) method).invoke(null, new Object[]{stateTable});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        results.add(secondResult);
        // Shift binds tighter than xor, so the constant fills the high 32 bits. expected ^ actual
        // is computed as an int and sign-extended. For example, 1 and 3 put 2 in the low half,
        // while a negative xor also inverts the high half.
        long report = expected ^ actual ^ (long) -136220245 << 32;
        long marker = -136220253;
        try {
          Object[] reportArgs = new Object[2];
          reportArgs[1] = marker;
          reportArgs[0] = report;
          int selectorBase = keySelector;
          Object[] reportClassName = new Object[1];
          // keySelector is 125 after static init, so 125 & 3 gives 1 and 125 & 0xaa gives 40 as
          // the arguments for the class name. The method name uses selector 1 and length 0.
          buildStringFromShortTable((byte) (selectorBase & 3), (byte) (selectorBase & 0xaa), (byte) (selectorBase & 3), reportClassName);
          Class<?> reportClass = Class.forName((String) reportClassName[0]);
          byte selector = (byte) (selectorBase & 3);
          byte selectorLength = (byte) (selector - 1);
          Object[] reportMethodName = new Object[1];
          buildStringFromShortTable(selector, selectorLength, selectorLength, reportMethodName);
          // The report method must accept two long parameters; report and marker are boxed into
          // reportArgs and unboxed by invoke.
          reportClass.getMethod((String) reportMethodName[0], long.class, long.class).invoke(null, reportArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The next table is built the same way as the cached copy above, except that slot 0 mixes
        // the identity hash with the previous slot 0 value.
        Object[] nextTable = new Object[5];
        nextTable[0] = new int[1];
        int[] expectedHolder = (int[]) (nextTable[3] = new int[1]);
        int[] actualHolder = (int[]) (nextTable[4] = new int[1]);
        int previous = ((int[]) stateTable[0])[0];
        int actualValue = ((int[]) stateTable[4])[0];
        int expectedValue = ((int[]) stateTable[3])[0];
        List<?> firstList = (List<?>) stateTable[1];
        List<?> secondList = (List<?>) stateTable[2];
        actualHolder[0] = actualValue;
        expectedHolder[0] = expectedValue;
        nextTable[1] = firstList;
        nextTable[2] = secondList;
        int id = System.identityHashCode(this);
        int mixed = IntMixer.mix(~(id | 0xe376c015) | 0xfec87e7e, 318,
            (~(0x1c893fea | id) | 0x1368001) * -318 + ((~(0xfffefe7f | id)
            | ~(~id | 0x1dbfbfeb)) * -318 + 775305981), previous);
        // xorshift step
        int shifted = mixed ^ mixed << 13;
        int shiftedAgain = shifted ^ shifted >>> 17;
        ((int[]) nextTable[0])[0] = shiftedAgain ^ shiftedAgain << 5;
        // apply returns whatever callAuthenticateWithPolicy returns for the constructor values and
        // the input cast to StringTriple.
        return AuthDispatcher.callAuthenticateWithPolicy(hostFactory, resolver, config, tag, (StringTriple) obj);
      }
      Object[] nextTable = new Object[5];
      nextTable[0] = new int[1];
      int[] expectedHolder = (int[]) (nextTable[3] = new int[1]);
      int[] actualHolder = (int[]) (nextTable[4] = new int[1]);
      int previous = ((int[]) stateTable[0])[0];
      int actualValue = ((int[]) stateTable[4])[0];
      int expectedValue = ((int[]) stateTable[3])[0];
      List<?> firstList = (List<?>) stateTable[1];
      List<?> secondList = (List<?>) stateTable[2];
      actualHolder[0] = actualValue;
      expectedHolder[0] = expectedValue;
      nextTable[1] = firstList;
      nextTable[2] = secondList;
      // On the matching path the mix takes IntMixer.derive of a constant in place of the identity
      // hash, together with the previous slot 0 value.
      int derived = IntMixer.derive(119654067);
      int notDerived = ~derived;
      int masked = ~(0xef9fe57 | derived);
      int mixed = IntMixer.mix(~(derived | 0xd345403c) | ~(notDerived | 0x2cbabfc3), 575,
          (masked | ~(0xf10601a8 | notDerived)) * -575 + ((~(0xd345403c | notDerived) | masked) * 1150 + 1238258198), previous);
      // xorshift step
      int shifted = mixed ^ mixed << 13;
      int shiftedAgain = shifted ^ shifted >>> 17;
      ((int[]) nextTable[0])[0] = shiftedAgain ^ shiftedAgain << 5;
      return AuthDispatcher.callAuthenticateWithPolicy(hostFactory, resolver, config, tag, (StringTriple) obj);
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables pass out of apply, which declares none, and the throw
      // keyword ends this path.
      throw rethrow(undeclared);
    }
  }

  private static int unusedCounter;

  /**
   * byteTable, byteKeys and shortKeys start as null and are replaced by the init methods in the
   * static initializer before any helper reads them.
   */
  private static byte[] byteTable = null;

  private static byte[] byteKeys = null;

  private static short[] shortKeys = null;

  /**
   * initShortTables sets this to 125. apply uses only its low two bits and its bits under the mask
   * 0xaa.
   */
  private static int keySelector;

  /**
   * decodeInto xors each value returned by the step method with seed xored with a fixed constant.
   */
  private static long seed;

  /**
   * phase and toggle start at 0 and 1 and are rewritten from each other modulo 128, so both stay
   * between 0 and 127.
   */
  private static int phase;

  private static int toggle;

  /**
   * stateA and stateB are rewritten from each other modulo 128 while decodeInto runs.
   */
  private static int stateA;

  private static int stateB;

  /**
   * initByteKeys sets this to 2. decodeInto derives the arguments for buildByteKeyString by
   * subtracting from it.
   */
  private static int keyBase;

  static {
    // Each init method overwrites a value that is set just before it (keyBase 0 to 2, keySelector
    // 0 to 125). The key arrays are therefore ready before apply or decodeInto use them.
    keySelector = 0;
    keyBase = 0;
    initByteKeys();
    stateA = 0;
    stateB = 1;
    initShortTables();
    initStringTables();
    phase = 0;
    toggle = 1;
    seed = 8163716043239802323L;
  }

  /**
   * Produces a string with as many characters as text and writes it to out[0]. An empty text
   * yields an empty string with no reflective call.
   */
  private static void decodeInto(String text, int offset, Object[] out) {
    try {
      char[] elementCodes;
      if (text != null) {
        stateA = (stateB + 75) % 128;
        elementCodes = text.toCharArray();
        stateA = (stateB + 19) % 128;
      } else {
        elementCodes = null;
      }
      // state carries the character index in first and offset in second. It is passed as both
      // object arguments, so each called method reads and updates the same pair.
      IntPair state = new IntPair();
      state.second = offset;
      int length = elementCodes.length;
      long[] rawChars = new long[length];
      state.first = 0;
      // The reflectively resolved step method advances state.first
      while (state.first < elementCodes.length) {
        int index = state.first;
        char inputChar = elementCodes[index];
        long decoded;
        try {
          Object method = ReflectionCache.lookup(1589416532);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int methodA = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2762;
            int methodB = 48 - TextUtils.indexOf("", "", 0, 0);
            char methodC = (char) (37538 - KeyEvent.keyCodeFromString(""));
            // With keyBase 2 the name arguments are 1, 0 and -1.
            byte first = (byte) (keyBase - 1);
            byte second = (byte) (first - 1);
            method = ReflectionCache.define(methodA, methodB, methodC, 1945094105, false,
                buildByteKeyString(first, second, (byte) (second - 1)),
                new Class<?>[]{int.class, Object.class, Object.class});
          }
          decoded = (Long) ((Method) method).invoke(null, new Object[]{(int) inputChar, state, state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Only the low 16 bits of each masked long survive, because the second pass narrows it to
        // a char.
        rawChars[index] = decoded ^ (seed ^ 0x61b89ad2dfdac3e5L);
        try {
          Object method = ReflectionCache.lookup(-1595477738);
          if (method == null) {
            int methodA = 2669 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int methodB = (ViewConfiguration.getTouchSlop() >> 8) + 47;
            char methodC = (char) (20365 - ExpandableListView.getPackedPositionChild(0L));
            byte first = (byte) (keyBase - 2);
            byte second = first;
            method = ReflectionCache.define(methodA, methodB, methodC, -1917475685, false,
                buildByteKeyString(first, second, (byte) (second - 1)),
                new Class<?>[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, new Object[]{state, state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The second pass only narrows the values to chars. It still relies on the same reflective
      // method to advance state.first, so that method must move the index forward or the loop
      // never ends.
      char[] result = new char[length];
      state.first = 0;
      while (state.first < elementCodes.length) {
        int index = state.first;
        stateB = (stateA + 55) % 128;
        result[index] = (char) rawChars[index];
        try {
          Object method = ReflectionCache.lookup(-1595477738);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int methodA = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2668;
            long uptimeMillis = SystemClock.uptimeMillis();
            int methodB = 48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char methodC = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20366);
            byte first = (byte) (keyBase - 2);
            byte second = first;
            method = ReflectionCache.define(methodA, methodB, methodC, -1917475685, false,
                buildByteKeyString(first, second, (byte) (second - 1)),
                new Class<?>[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, new Object[]{state, state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      out[0] = new String(result);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Each init method replaces one key array and sets one companion value. They are public, so
   * calling one again resets that state.
   */
  public static void initByteKeys() {
    byteKeys = new byte[]{};
    keyBase = 2;
  }

  public static void initShortTables() {
    shortKeys = new short[]{};
    keySelector = 125;
  }

  public static void initStringTables() {
    byteTable = new byte[]{};
    unusedCounter = 160;
  }

  /**
   * Produces length * 4 + 1 bytes. The first byte is offset + 108, plus keyIndex + 4 when byteKeys
   * is null, and each later byte adds the next entry, starting at index keyIndex + 5. For example,
   * length 0 gives a single byte, 109 for offset 1.
   */
  private static String buildByteKeyString(short offset, short length, short keyIndex) {
    byte[] tbl = byteKeys;
    int size = length * 4 + 1;
    int idx = keyIndex + 4;
    int val = offset + 108;
    byte[] buf = new byte[size];
    int i = 0;
    if (tbl == null) {
      val += idx;
    }
    while (true) {
      int next = i + 1;
      buf[i] = (byte) val;
      idx++;
      if (next == size) {
        // The high-byte String constructor with 0 turns each byte into a char equal to its
        // unsigned value.
        return new String(buf, 0);
      }
      val = tbl[idx] + val;
      i = next;
    }
  }

  /**
   * Writes offset * 2 + 1 chars. The first is 451 - length * 146, shifted by 3 - keyIndex * 4 when
   * byteTable is null, and each later char adds the next table entry. Every call in apply passes
   * offset 0, so exactly one char is written and the table is not read.
   */
  private static void buildStringFromByteTable(byte offset, byte length, byte keyIndex, Object[] output) {
    int last = offset * 2;
    byte[] tbl = byteTable;
    int idx = 3 - keyIndex * 4;
    int val = 451 - length * 146;
    char[] buf = new char[last + 1];
    int i = 0;
    if (tbl == null) {
      val += idx;
    }
    while (true) {
      buf[i] = (char) val;
      if (i == last) {
        output[0] = new String(buf);
        return;
      }
      idx++;
      i++;
      val = tbl[idx] + val;
    }
  }

  /**
   * Writes length + 1 chars. The first is 953 - offset * 854, and each later char adds the next
   * shortKeys entry plus 516, starting at index keyIndex * 41 + 4. With length 0 only the first
   * char is written.
   */
  private static void buildStringFromShortTable(byte keyIndex, byte length, int offset, Object[] output) {
    int len = length + 1;
    short[] tbl = shortKeys;
    int val = 953 - offset * 854;
    int idx = keyIndex * 41 + 4;
    char[] buf = new char[len];
    int i = 0;
    // A null table moves the start one entry on and adds len + 516 to the first value.
    if (tbl == null) {
      idx++;
      val = len + val + 516;
    }
    while (true) {
      buf[i] = (char) val;
      if (++i == len) {
        output[0] = new String(buf);
        return;
      }
      short step = tbl[idx];
      idx++;
      val = val + step + 516;
    }
  }

  /**
   * The cast to T is erased, so the original throwable propagates unchanged. The RuntimeException
   * return type lets callers write throw rethrow(x).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
