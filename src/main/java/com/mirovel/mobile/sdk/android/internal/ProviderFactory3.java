/*
 * Supplies AuthFlowController instances as a Provider built from two other providers, and holds
 * static helpers that build strings and per-environment handle arrays. Text used for reflective
 * lookups is produced at run time by decryptString, decodeBytesString and decodeStringFromCodes
 * from static byte pools and key fields, which the static initializer sets first. buildHandles
 * probes the Context and the platform through reflection and returns a four-slot array whose slot
 * 0 differs from the seed only on some paths. Several methods advance four shared static cursor
 * counters modulo 128 and use their parity to choose branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import hashing.HashMixer;
import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;

public final class ProviderFactory3 implements Provider {

  /**
   * Byte pool that decodeStringFromCodes adds to its running sum, one entry per character after
   * the first; set by initDecodeA.
   */
  private static byte[] codePool = null;
  private static int codeSeed = 0;
  /**
   * Byte pool that decodeBytesString adds to its running sum, one entry per byte after the first;
   * set by initDecodeB.
   */
  private static byte[] bytePool = null;
  private static int byteSeed = 0;
  /**
   * Shared counters kept in 0..127, because every update has the form (x + k) % 128 with
   * non-negative x and k; decryptString advances cursorA and cursorB, and the public methods
   * advance cursorC and cursorD.
   */
  private static int cursorA;
  private static int cursorB;
  private static int cursorC;
  private static int cursorD;
  /**
   * Key values that decryptString XORs into every output character, each after an XOR with the
   * same 64-bit mask; the narrowing to char means only their low 16 bits reach the text.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;
  /**
   * Supplies the IdSource handed to createSession on every provide call.
   */
  private final Provider mSource;
  /**
   * Supplies the SessionManager passed as the second createSession argument.
   */
  private final Provider mLimit;

  static {
    // The pools must be set before the decoding helpers read them, so both init calls come first;
    // each cursor pair then restarts at 0 and 1.
    initDecodeB();
    cursorA = 0;
    cursorB = 1;
    initDecodeA();
    cursorC = 0;
    cursorD = 1;
    keyLong = 9220623042708902922L;
    keyInt = -577399048;
    keyChar = '\u96f8';
  }

  /**
   * Stores both providers without calling them; they are read only when provide runs.
   */
  public ProviderFactory3(Provider s, Provider l) {
    mSource = s;
    mLimit = l;
  }

  // Decodes an obfuscated string into out[0].
  private static void decryptString(String prefix, String suffix, int keyHash, String payload, char keySeed, Object[] out) {
    // Every throwable, checked or not, is funnelled to rethrow, so callers see the original
    // exception undeclared; out[0] is written only after all characters are produced, so on
    // failure it keeps its previous value.
    try {
      int step = cursorA;
      // The cursor writes in this method only steer branch choices elsewhere; no decoded character
      // depends on them.
      cursorB = (step + 111) % 128;
      Object payloadChars;
      // A null payload passes through as null and then fails at lCmd.length with a
      // NullPointerException; a null prefix fails the same way at lCfg.length, and a null suffix
      // at rCmd.length.
      if (payload != null) {
        step += 99;
        cursorB = step % 128;
        payloadChars = payload.toCharArray();
      } else {
        payloadChars = payload;
      }
      char[] lCmd = (char[]) payloadChars;
      Object suffixChars;
      if (suffix != null) {
        cursorA = (cursorB + 93) % 128;
        suffixChars = suffix.toCharArray();
      } else {
        suffixChars = suffix;
      }
      char[] rCmd = (char[]) suffixChars;
      Object prefixChars;
      if (prefix != null) {
        int prefixStep = cursorA + 21;
        cursorB = prefixStep % 128;
        if (prefixStep % 2 == 0) {
          prefixChars = prefix.toCharArray();
          int trap = 35 / 0;
        } else {
          prefixChars = prefix.toCharArray();
        }
      } else {
        prefixChars = prefix;
      }
      char[] lCfg = (char[]) prefixChars;
      // The same cnt object is handed to every helper, and the loop reads cnt.count and cnt.letter
      // after the calls that receive it.
      CharCount cnt = new CharCount();
      int length = lCmd.length;
      char[] arr = new char[length];
      int cfgLength = lCfg.length;
      char[] arr2 = new char[cfgLength];
      // Working copies: arr and arr2 change during the loop, while lCmd and lCfg stay as
      // converted.
      System.arraycopy(lCmd, 0, arr, 0, length);
      System.arraycopy(lCfg, 0, arr2, 0, cfgLength);
      // Seeds the state: the first payload char is XORed with keySeed, and the third prefix char
      // is raised by the low 16 bits of keyHash. The prefix therefore needs at least three chars
      // and the payload at least one.
      arr[0] ^= keySeed;
      arr2[2] += (char) keyHash;
      // The output has one char per suffix char; each suffix char is XORed with the letter
      // produced for the same position.
      int targetLength = rCmd.length;
      char[] target = new char[targetLength];
      cnt.count = 0;
      // Each pass fills target[cnt.count]. arr[cnt.count % 4] cycles over the first four payload
      // slots, so a suffix of four or more chars needs a payload of at least four.
      while (cnt.count < targetLength) {
        Throwable failure;
        // Labeled block: a helper failure breaks out with failure set and falls through to the
        // rethrow below, while a normal pass ends in continue and skips it.
        round: {
          int pos1;
          int pos2;
          try {
            Object[] ifrr01 = {cnt};
            // Helper methods are cached under fixed int keys. On a miss, ReflectionCache.create
            // builds the entry from the computed arguments and parameter types, and the result is
            // invoked as a static Method with a null receiver.
            Object mm01 = ReflectionCache.find(1578291187);
            if (mm01 == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              mm01 = ReflectionCache.create(97 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  (char) KeyEvent.normalizeMetaState(0), 1933679230, false, "",
                  new Class[]{Object.class});
            }
            // pos1 indexes arr2 and pos2 indexes both arrays, so the helpers must return positions
            // inside them; otherwise the later accesses throw ArrayIndexOutOfBoundsException.
            pos1 = (Integer) ((Method) mm01).invoke(null, ifrr01);
            Object[] ifrr02 = {cnt};
            Object mm02 = ReflectionCache.find(-1072945908);
            if (mm02 == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2339;
              int size = 45 - (KeyEvent.getMaxKeyCode() >> 16);
              char codeKey = (char) (-1 - android.os.Process.getGidForName(""));
              byte zero = (byte) 0;
              byte three = (byte) (zero + 3);
              mm02 = ReflectionCache.create(offset, size, codeKey, -312512383, false, decodeBytesString(zero, three, (byte) (three - 3)),
                  new Class[]{Object.class});
            }
            pos2 = (Integer) ((Method) mm02).invoke(null, ifrr02);
          } catch (Throwable t) {
            failure = t;
            break round;
          }
          // A char times 32718 always fits in an int: the largest case is 65535 * 32718 =
          // 2144174130, below 2147483647.
          int scaled = arr[cnt.count % 4] * 32718;
          char cfgChar = arr2[pos1];
          Object[] ifrr11;
          Object mm11;
          try {
            ifrr11 = new Object[3];
            ifrr11[2] = (int) cfgChar;
            ifrr11[1] = scaled;
            ifrr11[0] = cnt;
            mm11 = ReflectionCache.find(1824875214);
          } catch (Throwable t) {
            failure = t;
            break round;
          }
          Class<Integer> intType = int.class;
          try {
            if (mm11 == null) {
              int offset = 923 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              int size = 46 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              char codeKey = (char) (View.combineMeasuredStates(0, 0) + 14416);
              byte zero = (byte) 0;
              byte two = (byte) (zero + 2);
              mm11 = ReflectionCache.create(offset, size, codeKey, 1100363587, false, decodeBytesString(zero, two, (byte) (two - 2)),
                  new Class[]{Object.class, intType, intType});
            }
            ((Method) mm11).invoke(null, ifrr11);
          } catch (Throwable t) {
            failure = t;
            break round;
          }
          int scaled2 = arr[pos2] * 32718;
          char cfgChar2 = arr2[pos1];
          char charValue;
          try {
            Object[] ifrr22 = new Object[2];
            ifrr22[1] = (int) cfgChar2;
            ifrr22[0] = scaled2;
            Object mm22 = ReflectionCache.find(-518940062);
            if (mm22 == null) {
              int offset = 923 - (android.os.Process.myTid() >> 22);
              long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
              int size = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 46;
              char codeKey = (char) (14416 - (KeyEvent.getMaxKeyCode() >> 16));
              byte zero = (byte) 0;
              byte same = (byte) zero;
              mm22 = ReflectionCache.create(offset, size, codeKey, -868036625, false, decodeBytesString(zero, same, (byte) same),
                  new Class[]{intType, intType});
            }
            // The returned char overwrites arr2[pos2], so later passes read the updated state.
            charValue = (Character) ((Method) mm22).invoke(null, ifrr22);
          } catch (Throwable t) {
            failure = t;
            break round;
          }
          arr2[pos2] = charValue;
          // The letter also goes into arr[pos2], where a later pass can read it through arr[count
          // % 4] or arr[pos2].
          char letter = arr[pos2] = cnt.letter;
          int index = cnt.count;
          // XORs the letter with the suffix char and the three unmasked keys; the long result is
          // narrowed to int and then char, keeping its low 16 bits.
          target[index] = (char) (int) (letter ^ rCmd[index] ^ (keyLong ^ 0x8a21ced5dd9596f8L) ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L)
              ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
          cnt.count = index + 1;
          cursorA = (cursorB + 113) % 128;
          continue;
        }
        // Unwraps one level, so an InvocationTargetException from Method.invoke is replaced by the
        // exception the helper threw.
        Throwable cause = failure.getCause();
        if (cause != null) throw cause;
        throw failure;
      }
      // The string is built from target only after every position has succeeded.
      out[0] = new String(target);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a controller from the two sources as given; the cursorC update does not affect the
   * returned object.
   */
  public static AuthFlowController createSession(IdSource source, SessionManager memoryLimitSource) {
    AuthFlowController authFlowController = new AuthFlowController(source, memoryLimitSource);
    cursorC = (cursorD + 35) % 128;
    return authFlowController;
  }

  /**
   * Returns four slots: index 3 always holds seed, index 1 is null, index 2 holds a mixer result
   * passed through xorshift steps, and index 0 holds seed, seed ^ 1 or seed ^ 0xa, which shows the
   * path taken. A null context returns the seed form at once, without reflection.
   */
  public static Object[] buildHandles(Context context, int seed, int flags, int salt) {
    try {
      if (context == null) {
        Object[] result = new Object[4];
        result[0] = new int[1];
        result[2] = new int[1];
        result[3] = new int[1];
        ((int[]) result[3])[0] = seed;
        ((int[]) result[0])[0] = seed;
        result[1] = null;
        int notSeed = ~seed;
        int mixed = IntMixer.mix(~(seed | 0xe9f7ff4f) | (~(notSeed | 0xf6a8efb0) | ~(0x171a00f3 | notSeed)), 568,
            (~(0xe8e5ff0c | seed) | ~(0x957104f | seed) | ~(0xf7baeff3 | notSeed)) * -568
            + ((~(0xe8e5ff0c | notSeed) | 0x160800b0 | ~(0x957104f | notSeed)) * -1136 - 1773610421), salt);
        // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the mixer output; for
        // mixed = 1 they give 8193, then 8193 again, then 270369.
        int v = mixed ^ mixed << 13;
        v = v ^ v >>> 17;
        ((int[]) result[2])[0] = v ^ v << 5;
        return result;
      }
      cursorC = (cursorD + 97) % 128;
      Object c;
      try {
        // Resolves a class and a no-argument public method from decoded names and invokes the
        // method on context; its result c is the object whose int field is read below.
        int keyHash = -1864439013 + ExpandableListView.getPackedPositionType(0L);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char keySeed = (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1);
        Object[] decoded = new Object[1];
        decryptString("", "", keyHash, "", keySeed, decoded);
        Class<?> klass = Class.forName(((String) decoded[0]).intern());
        int red = Color.red(0);
        char methodSeed = (char) (48953 - MotionEvent.axisFromString(""));
        Object[] methodName = new Object[1];
        decryptString("", "", red, "", methodSeed, methodName);
        c = klass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
      } catch (Throwable t) {
        // Unwraps InvocationTargetException, so the exception thrown by the invoked method
        // propagates instead.
        Throwable cause = t.getCause();
        if (cause != null) throw cause; else throw t;
      }
      // A second decoded class name and a decoded public field name locate the int field that
      // getInt reads from c; a missing field throws NoSuchFieldException, which rethrow passes on.
      long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      int classHash = -1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
      char classSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] className = new Object[1];
      decryptString("", "", classHash, "", classSeed, className);
      Class<?> loaded = Class.forName(((String) className[0]).intern());
      float minVolume = AudioTrack.getMinVolume();
      int fieldHash = 1771500506 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      char fieldSeed = (char) (58856 - Color.red(0));
      Object[] fieldName = new Object[1];
      decryptString("", "", fieldHash, "", fieldSeed, fieldName);
      Field flagsField = loaded.getField(((String) fieldName[0]).intern());
      // Only bit value 2 of that field chooses between the two branches.
      boolean flagOn = (flagsField.getInt(c) & 2) != 0;
      Object[] result;
      if (flagOn) {
        cursorC = (cursorD + 117) % 128;
        result = new Object[4];
        result[0] = new int[1];
        result[2] = new int[1];
        result[3] = new int[1];
        ((int[]) result[3])[0] = seed;
        ((int[]) result[0])[0] = seed ^ 1;
        result[1] = null;
        int masked = ~(0xd43990ea | ~seed);
        int mixed = HashMixer.mix(masked | ~(0xebfeef9f | seed), 338, (0xc038808a | masked | ~(0x2bc66f15 | seed)) * -338 - 665016617,
            16, salt);
        int v2 = mixed ^ mixed << 13;
        v2 = v2 ^ v2 >>> 17;
        ((int[]) result[2])[0] = v2 ^ v2 << 5;
      } else {
        result = new Object[4];
        result[0] = new int[1];
        result[2] = new int[1];
        result[3] = new int[1];
        ((int[]) result[3])[0] = seed;
        ((int[]) result[0])[0] = seed;
        result[1] = null;
        int notSeed = ~seed;
        int mixed = IntMixer.mix(~(0x189a4d77 | seed) | 0x180c13 | ~(0x265d3e1b | notSeed), 904,
            (~(notSeed | 0xe77dbe9b) | ~(0xd9bacdf7 | seed)) * 904
            + ((~(0xd9a2c1e4 | seed) | ~(0xe765b288 | notSeed)) * -1808 + 1743245243), salt);
        int v2a = mixed ^ mixed << 13;
        v2a = v2a ^ v2a >>> 17;
        ((int[]) result[2])[0] = v2a ^ v2a << 5;
      }
      // Only the flagOn branch changes slot 0, so this returns that result and lets the
      // seed-valued path go on to the set and probe checks.
      if (((int[]) result[0])[0] != seed) {
        return result;
      }
      Set<?> qq;
      try {
        // Obtains a Set from a cached no-argument static method; the membership tests below look
        // in it for the values of cached static Fields.
        Object m3 = ReflectionCache.find(-1087102867);
        if (m3 == null) {
          int offset = Color.alpha(0) + 2150;
          int size = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
          long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
          char codeKey = (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 16451);
          byte zero = (byte) 0;
          Object[] name = new Object[1];
          decodeStringFromCodes(zero, (short) (zero | 0x49), zero, name);
          m3 = ReflectionCache.create(offset, size, codeKey, -1838713376, false, (String) name[0], new Class[0]);
        }
        qq = (Set<?>) ((Method) m3).invoke(null, null);
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) throw cause; else throw t;
      }
      Object m4 = ReflectionCache.find(-874905224);
      if (m4 == null) {
        int offset = TextUtils.indexOf("", "", 0, 0) + 2150;
        int size = 48 - TextUtils.indexOf("", "", 0);
        char codeKey = (char) (Color.rgb(0, 0, 0) + 16793667);
        byte zero = (byte) 0;
        Object[] name = new Object[1];
        decodeStringFromCodes(zero, (short) (zero | 0x9c), zero, name);
        m4 = ReflectionCache.create(offset, size, codeKey, -427207435, false, (String) name[0], null);
      }
      check: {
        // The API level 30 block is reached only when the set holds the first field's value or,
        // failing that, the second one's; when it holds neither, break check skips to the flags
        // test.
        if (!qq.contains(((Field) m4).get(null))) {
          int step = cursorD + 57;
          cursorC = step % 128;
          if (step % 2 != 0) {
            Object m5 = ReflectionCache.find(-1163043776);
            if (m5 == null) {
              int offset = 2150 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 48;
              char codeKey = (char) (16451 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
              byte zero = (byte) 0;
              short zeroShort = (short) zero;
              Object[] name = new Object[1];
              decodeStringFromCodes(zero, zeroShort, (byte) zeroShort, name);
              m5 = ReflectionCache.create(offset, size, codeKey, -1744959027, false, (String) name[0], null);
            }
            boolean contains = qq.contains(((Field) m5).get(null));
            int trap = 83 / 0;
            if (!contains) {
              break check;
            }
          } else {
            Object m5 = ReflectionCache.find(-1163043776);
            if (m5 == null) {
              int offset = 2150 - ExpandableListView.getPackedPositionGroup(0L);
              int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48;
              char codeKey = (char) (16451 - TextUtils.getOffsetAfter("", 0));
              byte zero = (byte) 0;
              short zeroShort = (short) zero;
              Object[] name = new Object[1];
              decodeStringFromCodes(zero, zeroShort, (byte) zeroShort, name);
              m5 = ReflectionCache.create(offset, size, codeKey, -1744959027, false, (String) name[0], null);
            }
            if (!qq.contains(((Field) m5).get(null))) {
              break check;
            }
          }
        }
        // On API level 30 with a member found, this returns a seed-valued slot 0 with its own
        // mixer output, so the flag-0x20 probe never runs on that path.
        if (Build.VERSION.SDK_INT == 30) {
          result = new Object[4];
          result[0] = new int[1];
          result[2] = new int[1];
          result[3] = new int[1];
          ((int[]) result[3])[0] = seed;
          ((int[]) result[0])[0] = seed;
          result[1] = null;
          int notSeed = ~seed;
          int mixed = IntMixer.mix(~(seed | 0x22cc26a9) | 0xc832c952, 464,
              (0xdd3bff57 | seed) * -464
              + ((~(notSeed | 0x22cc26a9) | (~(0x15093605 | notSeed) | 0xc832c952)) * 464 + 1081798099), salt);
          int v3 = mixed ^ mixed << 13;
          v3 = v3 ^ v3 >>> 17;
          ((int[]) result[2])[0] = v3 ^ v3 << 5;
          return result;
        }
      }
      // The probe runs only when bit 0x20 of flags is clear; with that bit set, control goes
      // straight to the final uid-based result.
      if ((flags & 0x20) == 0) {
        cursorC = (cursorD + 35) % 128;
        boolean matched;
        probe: {
          int hi;
          int lo;
          int rnd;
          try {
            // Up to API level 33 the probe compares a value fetched by a decoded key with a
            // decoded expected string; above it, a long fetched by a decoded key is combined with
            // the uid, the heap total and a random int.
            if (Build.VERSION.SDK_INT <= 33) {
              int keyHash = View.MeasureSpec.getMode(0) + 455445904;
              char keySeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37852);
              Object[] decoded = new Object[1];
              decryptString("", "", keyHash, "", keySeed, decoded);
              String zt = ((String) decoded[0]).intern();
              Object value;
              try {
                Object[] args = {zt};
                Object mmz = ReflectionCache.find(716998717);
                if (mmz == null) {
                  int offset = View.MeasureSpec.getMode(0) + 2669;
                  int size = 46 - android.os.Process.getGidForName("");
                  char codeKey = (char) (MotionEvent.axisFromString("") + 20367);
                  byte zero = (byte) 0;
                  short zeroShort = (short) zero;
                  Object[] name = new Object[1];
                  decodeStringFromCodes(zero, zeroShort, (byte) zeroShort, name);
                  mmz = ReflectionCache.create(offset, size, codeKey, 133160368, false, (String) name[0],
                      new Class[]{String.class});
                }
                // A null value fails at equals with a NullPointerException, which the catch below
                // turns into matched = false.
                value = ((Method) mmz).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) throw cause; else throw t;
              }
              int expectedHash = 1238922190 - TextUtils.indexOf("", "", 0, 0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              char expectedSeed = (char) (34763 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
              Object[] expected = new Object[1];
              decryptString("", "", expectedHash, "", expectedSeed, expected);
              matched = value.equals(((String) expected[0]).intern());
              break probe;
            }
            int hashB = View.resolveSizeAndState(0, 0, 0);
            char keySeed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54051);
            Object[] decoded = new Object[1];
            decryptString("", "", hashB, "", keySeed, decoded);
            String zt = ((String) decoded[0]).intern();
            long zval;
            try {
              Object[] args = {zt};
              Object mmz = ReflectionCache.find(555955872);
              if (mmz == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2856;
                float lowestVolume = AudioTrack.getMinVolume();
                int size = (lowestVolume > 0.0F ? 1 : lowestVolume == 0.0F ? 0 : -1) + 48;
                char codeKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeStringFromCodes(zero, (short) (zero | 0x144), zero, name);
                mmz = ReflectionCache.create(offset, size, codeKey, 208692013, false, (String) name[0],
                    new Class[]{String.class});
              }
              // Unboxing a null Long here throws NullPointerException, which also ends the probe
              // unmatched.
              zval = (Long) ((Method) mmz).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) throw cause; else throw t;
            }
            long constant = -608986033;
            int myUid = android.os.Process.myUid();
            long factor = -574;
            long allOnes = -1;
            long notConstant = constant ^ allOnes;
            long uid = myUid;
            long notUid = uid ^ allOnes;
            long masked = (zval ^ allOnes | uid) ^ allOnes;
            long acc = 575 * ((notConstant | uid) ^ allOnes | (notUid | constant) ^ allOnes) + (-575 * (masked | (notUid | zval) ^ allOnes)
                + (1150 * ((notConstant | notUid) ^ allOnes | masked) + (factor * zval + factor * constant))) + 1341477795;
            // hi mixes the upper 32 bits of acc with a value derived from Runtime.totalMemory, and
            // lo keeps the lower 32 bits.
            int rn = ~(int) Runtime.getRuntime().totalMemory();
            hi = (int) (acc >> 32) & (~(rn | 0xfddaa291) | 0x210542) * 52 + ((~(0x2255d6e | rn)
                | (~(0xac7b07c3 | rn) | 0x5180a010)) * -52 + (~(0x53a5fd7e | rn) * 52 - 585775230));
            lo = (int) acc;
            rnd = new Random().nextInt();
          } catch (Exception e) {
            matched = false;
            break probe;
          }
          int notRnd = ~rnd;
          // The combined hi, lo and random value must equal exactly 1 for a match.
          if ((int) (long) (hi | lo & (~(rnd | 0x4bdfffd7) | (~(notRnd | 0xb6250029) | ~(0xf430aa2c | notRnd)))
              * 568 + ((~(0xbcf55d3 | rnd) | ~(0x49daffd6 | rnd) | ~(0xf635aa2d | notRnd)) * -568
              + ((~(0xbcf55d3 | notRnd) | 0xb4200028 | ~(0x49daffd6 | notRnd)) * -1136 - 1738041619))) == 1) {
            cursorD = (cursorC + 3) % 128;
            matched = true;
          } else {
            matched = false;
          }
        }
        // A match returns seed ^ 0xa in slot 0 and a HashMixer result keyed on the process uid.
        if (matched) {
          result = new Object[4];
          result[0] = new int[1];
          result[2] = new int[1];
          result[3] = new int[1];
          ((int[]) result[3])[0] = seed;
          ((int[]) result[0])[0] = seed ^ 0xa;
          result[1] = null;
          int uid = android.os.Process.myUid();
          int notUid = ~uid;
          int mixed = HashMixer.mix(~(notUid | 0xdb1ef9f) | ~(0xffeefefb | notUid), 614,
              (~(0xfbee3a78 | notUid) | 0x400c483 | ~(0x9b12b1c | notUid)) * -1228
              + ((0xda0ee9b | uid) * 614 - 1854583483), 16, salt);
          int p = mixed ^ mixed << 13;
          p = p ^ p >>> 17;
          ((int[]) result[2])[0] = p ^ p << 5;
          return result;
        }
      }
      // Fallback for every path that neither returned early nor matched the probe: slot 0 keeps
      // seed, and slot 2 derives from the uid through IntMixer.
      result = new Object[4];
      result[0] = new int[1];
      result[2] = new int[1];
      result[3] = new int[1];
      ((int[]) result[3])[0] = seed;
      ((int[]) result[0])[0] = seed;
      result[1] = null;
      int notUid = ~android.os.Process.myUid();
      int r = ~(0x1470ea86 | notUid);
      int mixed = IntMixer.mix(r | 0xed22ec9b, 764,
          (~(notUid | 0xf952061d) | 0x420e882) * -1528 + ((r | 0xf952061d) * 764 - 315991181), salt);
      int fin2 = mixed ^ mixed << 13;
      fin2 = fin2 ^ fin2 >>> 17;
      ((int[]) result[2])[0] = fin2 ^ fin2 << 5;
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Creates the factory from the two providers and advances cursorD from cursorC.
   */
  public static ProviderFactory3 of(Provider pA, Provider pB) {
    ProviderFactory3 pf = new ProviderFactory3(pA, pB);
    int step = cursorC + 73;
    cursorD = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return pf;
  }

  /**
   * Provider entry point: the value comes from provide, returned typed as Object.
   */
  @Override public Object get() {
    int step = cursorD + 55;
    cursorC = step % 128;
    if (step % 2 != 0) {
      provide();
      throw null;
    }
    return provide();
  }

  /**
   * Pulls a fresh value from each stored provider on every call and hands them, cast to IdSource
   * and SessionManager, to createSession; a value of the wrong type from either provider throws
   * ClassCastException.
   */
  public AuthFlowController provide() {
    int step = cursorC + 95;
    cursorD = step % 128;
    AuthFlowController out;
    if (step % 2 == 0) {
      out = createSession((IdSource) mSource.get(), (SessionManager) mLimit.get());
      int trap = 98 / 0;
    } else {
      out = createSession((IdSource) mSource.get(), (SessionManager) mLimit.get());
    }
    int nextStep = cursorD + 23;
    cursorC = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return out;
  }

  /**
   * Produces base * 3 + 1 bytes. The first is 71 - bias * 2, and each following byte adds the next
   * pool byte, read from index len * 2 + 4 onward. The String(byte[], int) constructor turns each
   * byte into a char with high byte 0.
   */
  private static String decodeBytesString(int len, byte bias, short base) {
    byte[] map = bytePool;
    int mask = base * 3;
    int result = 71 - bias * 2;
    int addVal = len * 2 + 4;
    byte[] out = new byte[mask + 1];
    int key = -1;
    if (map == null) {
      int next = addVal;
      next++;
      result = addVal + mask;
      addVal = next;
      key = -1;
    }
    while (true) {
      key++;
      out[key] = (byte) result;
      // The length check comes after the write, so the loop writes exactly mask + 1 bytes and
      // reads mask pool entries.
      if (key == mask) {
        return new String(out, 0);
      }
      byte ct = map[addVal];
      addVal++;
      // Each stored byte is the low 8 bits of the running int sum.
      result = ct + result;
    }
  }

  /**
   * Builds flag * 4 + 1 chars as a running sum that starts at base * 2 + 305 and adds codePool[p]
   * for each further char, with p starting at 4 - offset * 2; the result goes into outBuff[0].
   * With flag 0 the single char is the start sum and the pool is never read.
   */
  private static void decodeStringFromCodes(int flag, int base, int offset, Object[] outBuff) {
    int sum = base * 2 + 305;
    int p = 4 - offset * 2;
    byte[] data = codePool;
    int length = flag * 4 + 1;
    char[] out255 = new char[length];
    int k;
    if (data == null) {
      sum = length + p;
      p++;
      k = 0;
    } else {
      k = 0;
    }
    while (true) {
      // Each char takes the low 16 bits of the int sum.
      out255[k] = (char) sum;
      if (++k == length) {
        outBuff[0] = new String(out255);
        return;
      }
      sum += data[p];
      p++;
    }
  }

  /**
   * Sets the pool and seed for decodeStringFromCodes; the static initializer calls it after
   * initDecodeB, and a later call replaces the pool for all following decodes.
   */
  public static void initDecodeA() {
    codePool = new byte[] {};
    codeSeed = 225;
  }

  /**
   * Sets the pool and seed for decodeBytesString; the static initializer calls it before anything
   * else.
   */
  public static void initDecodeB() {
    bytePool = new byte[] {};
    byteSeed = 39;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type lets callers write throw rethrow(e), and the method never returns normally.
    throw (T) thrown;
  }
}
