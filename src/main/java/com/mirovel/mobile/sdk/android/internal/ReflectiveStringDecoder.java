/*
 * Builds names at run time and uses them to load classes and call methods through reflection; as
 * an RxJava Function it maps a Throwable to whatever ApiCallWrapper.get returns for it.
 * decodeString and decodeChars turn static tables into strings, and they call helper methods found
 * through ReflectionCache by integer id, with names built by decodeName. createState chains those
 * strings into a reflective check on a Context and reports the outcome in a four-slot array. All
 * decoding state lives in static fields: several methods rewrite the cursor pairs, and the parity
 * of those cursors picks branches, so a result can depend on the order of earlier calls. The
 * static block must run initDecodeTable before any name is built. Once createState gets past its
 * null check, it turns failures in its reflective check into a fallback result instead of
 * throwing.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.rxjava3.functions.Function;
import hashing.HashMixer;
import util.IntMixer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * The static methods do the decoding and the Context check without any instance. An instance only
 * matters to apply, which takes a Throwable and passes it on to ApiCallWrapper.get.
 */
public class ReflectiveStringDecoder implements Function
{
  /**
   * Filled by initDecodeTable in the static block. decodeName reads entries only when it is given
   * a negative size, and it starts from a different value when this table is null.
   */
  private static byte[] decodeTable = null;
  /**
   * Set to 0 in the static block, then to 110 by initDecodeTable. Callers derive decodeName
   * arguments from it, for example 110 >>> 1 = 55 and 110 & 3 = 2.
   */
  private static int decodeSeed;
  /**
   * Counters kept in 0..127 by the % 128 updates. decodeString and decodeChars both write them,
   * and the parity of cursorA + 11 or cursorB + 11 picks which branch runs.
   */
  private static int cursorA;
  private static int cursorB;
  /**
   * No method writes applyCursorA; apply writes only applyCursorB. So apply always computes 0 + 87
   * = 87, which is odd.
   */
  private static int applyCursorA;
  private static int applyCursorB;
  /**
   * Source table for decodeString. Each entry is remapped through a resolved helper first, and
   * decoded characters are looked up in that remapped copy, not in this array.
   */
  private static char[] charTable;
  /**
   * Passed to a resolved helper, whose int result becomes the shift applied to every decoded table
   * entry in one call.
   */
  private static int encodedOffset;
  /**
   * Pick the decodeString path: the bytes path runs when useForward is true; otherwise useReverse
   * picks the chars path over the codes path. Both start true, so the bytes path runs while they
   * keep those values.
   */
  private static boolean useReverse;
  private static boolean useForward;
  /**
   * decodeChars reads indexes start through start + count - 1, so those indexes must exist for
   * every call.
   */
  private static char[] keyChars;
  /**
   * Passed unchanged as the third argument of the four-argument mixing helper in decodeChars.
   */
  private static long seedLong;
  /**
   * Used only by apply, which hands it to ApiCallWrapper.get together with the Throwable.
   */
  private final ApiCallWrapper errorMapper;
  
  /**
   * Order matters here: decodeSeed is set to 0 and then initDecodeTable overwrites it with 110.
   * This way the table and the seed are ready before any decode method can run.
   */
  static
  {
    decodeSeed = 0;
    initDecodeTable();
    cursorA = 0;
    cursorB = 1;
    applyCursorA = 0;
    applyCursorB = 1;
    charTable = new char[]{};
    encodedOffset = -80595426;
    useReverse = true;
    useForward = true;
    keyChars = new char[]{};
    seedLong = -6809135645614265761L;
  }
  
  /**
   * Stores the mapper that apply later passes to ApiCallWrapper.get; no null check is made.
   */
  public ReflectiveStringDecoder(ApiCallWrapper errorMapper)
  {
    this.errorMapper = errorMapper;
  }
  
  /**
   * Writes its result into out[0] instead of returning it, so out needs at least one slot. The
   * current flags decide which input must be non-null: the bytes path reads encodedBytes, the
   * chars path reads decodedArray and the last path reads codes. Every failure is unwrapped to its
   * cause, when there is one, and rethrown unchecked.
   */
  private static void decodeString(String decodedArray, String encodedBytes, int[] codes, int offset, Object[] out)
  {
    try
    {
      byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
      char[] chars = (char[]) (decodedArray != null ? decodedArray.toCharArray() : decodedArray);
      // DecodeCursor holds index and length. In the bytes and chars paths only the resolved helper
      // invoked with this cursor moves index, so those loops end only if that helper advances it.
      DecodeCursor state = new DecodeCursor();
      char[] table = charTable;
      // int.class is the parameter type used to resolve the helpers that take a single int.
      Class<Integer> intType = int.class;
      Throwable error;
      // A caught Throwable sets error and breaks out of this block to the unwrap-and-rethrow code
      // after it. Normal completion returns from inside the block.
      failed:
      {
        // Each table entry is mapped through a reflectively resolved method
        if (table != null)
        {
          cursorB = (cursorA + 65) % 128;
          int length = table.length;
          char[] mapped = new char[length];
          int index = 0;
          // Both branches map one entry the same way, but only the odd branch increments index.
          // Progress therefore depends on cursorA + 11 being odd, and cursorA is not changed
          // inside this loop.
          while (index < length)
          {
            int step = cursorA + 11;
            cursorB = step % 128;
            if (step % 2 == 0)
            {
              char original = table[index];
              char charValue;
              try
              {
                Object[] args = {(int) original};
                // When ReflectionCache.cached returns null, resolve is called with arguments
                // computed from platform calls and a name from decodeName. The resolved method is
                // invoked statically with the entry as an int and must return a Character.
                Object method = ReflectionCache.cached(-1999282790);
                if (method == null)
                {
                  int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 876;
                  int second = 47 - KeyEvent.getDeadChar(0, 0);
                  char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  // With decodeSeed at 110, nameStart is 55 and the size is 0, so decodeName
                  // yields a one-character name.
                  byte nameStart = (byte) (decodeSeed >>> 1);
                  byte nameLength = (byte) 0;
                  method = ReflectionCache.resolve(first, second, key, -1517942761, false, decodeName(nameStart, nameLength, (byte) nameLength),
                      new Class[]{intType});
                }
                // Method.invoke wraps an exception from the helper in InvocationTargetException.
                // The unwrap code after the failed block rethrows the helper's own exception.
                charValue = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                error = e;
                break failed;
              }
              mapped[index] = charValue;
              continue;
            }
            char original = table[index];
            char charValue;
            try
            {
              Object[] args = {(int) original};
              Object method = ReflectionCache.cached(-1999282790);
              if (method == null)
              {
                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 876;
                int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte nameStart = (byte) (decodeSeed >>> 1);
                byte nameLength = (byte) 0;
                method = ReflectionCache.resolve(first, second, key, -1517942761, false, decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{intType});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              error = e;
              break failed;
            }
            mapped[index] = charValue;
            index++;
          }
          // From here on, table means the remapped copy; charTable itself stays unchanged.
          table = mapped;
        }
        // The shift is computed once per call from encodedOffset and is applied to every output
        // character.
        int seed = encodedOffset;
        int shift;
        try
        {
          Object[] args = {seed};
          Object method = ReflectionCache.cached(-1640205964);
          if (method == null)
          {
            long uptimeMillis = SystemClock.uptimeMillis();
            int first = 526 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int second = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                + 47;
            char key = (char) (21846 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            // With decodeSeed at 110, nameStart is 110 & 3 = 2 and nameLength is 2 - 2 = 0, so
            // decodeName again gets size 0.
            byte nameStart = (byte) (decodeSeed & 3);
            byte nameLength = (byte) (nameStart - 2);
            method = ReflectionCache.resolve(first, second, key, -1284561671, false, decodeName(nameStart, nameLength, (byte) nameLength), new Class[]{intType});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        }
        catch (Throwable e)
        {
          error = e;
          break failed;
        }
        // With both flags as set in the static block, the bytes path at the end is the one taken.
        if (!useForward)
        {
          if (useReverse)
          {
            // state.length is assigned inside the same expression that sizes result, so the loop
            // bound and the output length always match.
            char[] result = new char[state.length = chars.length];
            state.index = 0;
            while (true)
            {
              int position = state.index;
              int end = state.length;
              if (position >= end)
              {
                out[0] = new String(result);
                return;
              }
              end--;
              // Reads chars from the end. For length 5 at position 0, end drops to 4 and chars[4]
              // is read; position 1 reads chars[3]. Each char minus offset must be a valid index
              // into table.
              result[position] = (char) (table[chars[end - position] - offset] - shift);
              try
              {
                // The helper gets the cursor in both argument slots, and it alone advances
                // state.index in this loop.
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.cached(-124839421);
                if (method == null)
                {
                  int first = TextUtils.getCapsMode("", 0, 0) + 1347;
                  int second = Color.alpha(0) + 55;
                  char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                  byte nameStart = (byte) 0;
                  byte nameLength = (byte) nameStart;
                  method = ReflectionCache.resolve(first, second, key, -706982002, false, decodeName(nameStart, nameLength, (byte) nameLength),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                error = e;
                break failed;
              }
            }
          }
          // Reached only when useReverse is false, because the loop above leaves only by return or
          // by break failed.
          int position = 0;
          char[] result = new char[state.length = codes.length];
          while (true)
          {
            // position is stored in state.index, read straight back and then incremented locally,
            // so this path moves forward without the resolved helper.
            state.index = position;
            position = state.index;
            int end = state.length;
            if (position >= end)
            {
              break;
            }
            // cursorA changes for each character here, which changes branch choices in later
            // calls.
            cursorA = (cursorB + 59) % 128;
            end--;
            // Uses the same reversed lookup as the chars path, but over codes: for length 3,
            // positions 0, 1 and 2 read codes[2], codes[1] and codes[0].
            result[position] = (char) (table[codes[end - position] - offset] - shift);
            position++;
          }
          out[0] = new String(result);
          return;
        }
        // Bytes path. cursorB is not written inside this loop, so step = cursorB + 11 has the same
        // parity on every iteration, and one call takes the same branch for all characters.
        char[] result = new char[state.length = bytes.length];
        state.index = 0;
        while (true)
        {
          int position = state.index;
          int end = state.length;
          if (position >= end)
          {
            out[0] = new String(result);
            return;
          }
          int step = cursorB + 11;
          cursorA = step % 128;
          // The two branches index bytes and combine offset and shift differently. The same input
          // can therefore decode differently depending on the cursorB value left by earlier calls
          // in either method.
          if (step % 2 != 0)
          {
            result[position] = (char) (table[bytes[end >>> position] / offset] >>> shift);
            try
            {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-124839421);
              if (method == null)
              {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = 1347 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int second = Color.red(0) + 55;
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte nameStart = (byte) 0;
                byte nameLength = (byte) nameStart;
                method = ReflectionCache.resolve(first, second, key, -706982002, false, decodeName(nameStart, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              error = e;
              // This break leaves only the while loop. Control still reaches the unwrap code after
              // the failed block, with error already set.
              break;
            }
          }
          else
          {
            end--;
            // Reversed lookup as in the other paths, except that offset is added to the byte value
            // instead of subtracted.
            result[position] = (char) (table[bytes[end - position] + offset] - shift);
            try
            {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.cached(-124839421);
              if (method == null)
              {
                int first = View.combineMeasuredStates(0, 0) + 1347;
                int second = 55 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte nameStart = (byte) 0;
                byte nameLength = (byte) nameStart;
                method = ReflectionCache.resolve(first, second, key, -706982002, false, decodeName(nameStart, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              error = e;
              break;
            }
          }
        }
      }
      // Reached only after a failure. Rethrowing the cause, when present, strips the
      // InvocationTargetException added by reflective calls.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      // rethrow throws thrown itself, so checked exceptions escape without a throws clause.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Builds a string of count characters into out[0] from keyChars, starting at start. One helper
   * turns each encoded char into a Long, a second mixes it with its position, seedLong and key,
   * and the result is narrowed to a char. A count of 0 gives an empty string; a negative count
   * fails at the array allocation and is rethrown like any other failure.
   */
  private static void decodeChars(char key, int start, int count, Object[] out)
  {
    try
    {
      // Only the helper resolved under id 1686636647 advances IndexCounter.index. Both loops
      // invoke it with the counter in both argument slots.
      IndexCounter counter = new IndexCounter();
      long[] values = new long[count];
      counter.index = 0;
      Throwable error;
      while (true)
      {
        int position = counter.index;
        if (position >= count)
        {
          char[] result = new char[count];
          counter.index = 0;
          while (true)
          {
            int resultPosition = counter.index;
            if (resultPosition >= count)
            {
              out[0] = new String(result);
              return;
            }
            // Keeps only the low 16 bits of each mixed long; for example, 65601 (0x10041) becomes
            // char 65.
            result[resultPosition] = (char) (int) values[resultPosition];
            try
            {
              Object[] args = new Object[2];
              args[1] = counter;
              args[0] = counter;
              Object method = ReflectionCache.cached(1686636647);
              if (method == null)
              {
                int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2811;
                int second = TextUtils.indexOf("", '0', 0) + 47;
                char methodKey = (char) ExpandableListView.getPackedPositionType(0L);
                byte nameLength = (byte) 0;
                method = ReflectionCache.resolve(first, second, methodKey, 1239113194, false, decodeName((byte) 31, nameLength, (byte) nameLength),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              error = e;
              break;
            }
            // cursorA is updated after each output character, which shifts the branch choices that
            // decodeString makes in later calls.
            cursorA = (cursorB + 101) % 128;
          }
          break;
        }
        // cursorB is derived from cursorA, which the second loop below rewrites, so its value here
        // depends on earlier decodeChars calls.
        cursorB = (cursorA + 23) % 128;
        // start + position must be a valid index into keyChars; an index out of range is caught
        // and rethrown.
        char encoded = keyChars[start + position];
        Object[] args;
        Object method;
        try
        {
          args = new Object[]{(int) encoded};
          method = ReflectionCache.cached(-387986345);
        }
        catch (Throwable e)
        {
          error = e;
          break;
        }
        Class<Integer> intType = int.class;
        Long decoded;
        try
        {
          if (method == null)
          {
            int first = 969 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47;
            char methodKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            byte nameLength = (byte) 0;
            method = ReflectionCache.resolve(first, second, methodKey, -980641318, false, decodeName((byte) 35, nameLength, (byte) nameLength), new Class[]{intType});
          }
          decoded = (Long) ((Method) method).invoke(null, args);
          // Unboxes the result right away, so a null return fails here with NullPointerException
          // rather than later.
          decoded.longValue();
        }
        catch (Throwable e)
        {
          error = e;
          break;
        }
        // The position is widened to long to match the helper's long parameter.
        long positionValue = position;
        long seed = seedLong;
        long longValue;
        try
        {
          // The argument order matches the parameter types built below (long, long, long, int):
          // decoded value, position, seedLong, key.
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seed;
          mixArgs[1] = positionValue;
          mixArgs[0] = decoded;
          Object mixMethod = ReflectionCache.cached(-1017937084);
          if (mixMethod == null)
          {
            int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 1570;
            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56;
            float complexToFloat = TypedValue.complexToFloat(0);
            char methodKey = (char) (13697 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            // With decodeSeed at 110, 0x6E & 0xB3 = 0x22, so nameStart is 34.
            byte nameStart = (byte) (decodeSeed & 0xb3);
            byte nameLength = (byte) 0;
            String name = decodeName(nameStart, nameLength, (byte) nameLength);
            Class[] parameterTypes = new Class[4];
            Class<Long> longType = long.class;
            parameterTypes[0] = longType;
            parameterTypes[1] = longType;
            parameterTypes[2] = longType;
            parameterTypes[3] = intType;
            mixMethod = ReflectionCache.resolve(first, second, methodKey, -301934903, false, name, parameterTypes);
          }
          longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
        }
        catch (Throwable e)
        {
          error = e;
          break;
        }
        values[position] = longValue;
        try
        {
          Object[] stepArgs = new Object[2];
          stepArgs[1] = counter;
          stepArgs[0] = counter;
          Object stepMethod = ReflectionCache.cached(1686636647);
          if (stepMethod == null)
          {
            int first = 2811 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int second = 46 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char methodKey = (char) (-1 - android.os.Process.getGidForName(""));
            byte nameLength = (byte) 0;
            stepMethod = ReflectionCache.resolve(first, second, methodKey, 1239113194, false, decodeName((byte) 31, nameLength, (byte) nameLength),
                new Class[]{Object.class, Object.class});
          }
          ((Method) stepMethod).invoke(null, stepArgs);
          // Continues only after the counter has been advanced. A failure here reaches the break
          // below with error set.
          continue;
        }
        catch (Throwable e)
        {
          error = e;
        }
        break;
      }
      // Same unwrap-and-rethrow handling as in decodeString.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  // Returns four slots: status, always null, hash and the unchanged input
  public static Object[] createState(Context context, int input, int seed)
  {
    // Without a Context the check is skipped. The status equals input, so status ^ input is 0, as
    // in the fallback, while the hash uses its own IntMixer arguments.
    if (context == null)
    {
      Object[] result = new Object[4];
      int[] statusSlot = (int[]) (result[0] = new int[1]);
      int[] hashSlot = (int[]) (result[2] = new int[1]);
      ((int[]) (result[3] = new int[1]))[0] = input;
      ((int[]) statusSlot)[0] = input;
      result[1] = null;
      // masked and the constants feed IntMixer.mix, and the shifts by 13, 17 and 5 that follow are
      // the xorshift32 steps. For mixed = 1: 1 ^ 8192 = 8193, 8193 ^ 0 = 8193, then 8193 ^ 262176
      // = 270369.
      int masked = ~(0xd160b8a0 | input) | 0xe030144;
      int mixed = IntMixer.mix(input | 0xdf23a944, 496, (masked | ~(~input | 0xffbfef5f)) * -496 + (masked * 992 + 1678816467), seed);
      int shifted = mixed ^ mixed << 13;
      int shiftedAgain = shifted ^ shifted >>> 17;
      ((int[]) hashSlot)[0] = shiftedAgain ^ shiftedAgain << 5;
      return result;
    }
    // Any exit from this block other than a return leads to the default result at the end. That
    // covers setup failures, failures during the check and finishing all entries without a match.
    fallback:
    {
      Object[] expected;
      int keyCodeFromString;
      try
      {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The offsets passed to decodeString come from platform calls such as this sign of the
        // elapsed time. A different return value from those calls changes the offset and so the
        // decoded name.
        int decodeOffset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(null, "",
            null, decodeOffset, decoded);
        // The array's element type is the decoded class, so both values stored in it must be
        // instances of that class. Otherwise the store throws ArrayStoreException, which ends in
        // the fallback.
        expected = (Object[]) Array.newInstance(Class.forName(((String) decoded[0]).intern()), 2);
        keyCodeFromString = KeyEvent.keyCodeFromString("");
      }
      catch (Throwable e)
      {
        // A setup failure skips the check entirely and produces the default result.
        break fallback;
      }
      // A failure during the check sets error and breaks out of this block. error is never
      // rethrown, so callers see the default result.
      failed:
      {
        int[] hashSlot;
        Object[] matched;
        Throwable error;
        // Left only when an entry matches, with matched and hashSlot assigned; the code after this
        // block then computes the matched hash.
        matchFound:
        {
          try
          {
            Object[] decoded = new Object[1];
            decodeString(null, "",
                null, keyCodeFromString + 127, decoded);
            String firstValue = ((String) decoded[0]).intern();
            Object firstExpected;
            try
            {
              Object[] constructorArgs = {firstValue};
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int decodeOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
              Object[] className = new Object[1];
              decodeString(null, "",
                  null, decodeOffset, className);
              // Each expected value comes from a one-String constructor of a class found by name.
              // Reflection wraps constructor exceptions, so the cause is rethrown to the outer
              // catch.
              firstExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class)
                  .newInstance(constructorArgs);
            }
            catch (Throwable e)
            {
              Throwable cause = e.getCause();
              if (cause != null)
              {
                throw cause;
              }
              throw e;
            }
            expected[0] = firstExpected;
            char charKey = (char) KeyEvent.getDeadChar(0, 0);
            int charStart = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int charCount = TextUtils.indexOf("", "", 0) + 31;
            Object[] chars = new Object[1];
            decodeChars(charKey, charStart, charCount, chars);
            String secondValue = ((String) chars[0]).intern();
            Object secondExpected;
            try
            {
              Object[] constructorArgs = {secondValue};
              int decodeOffset = MotionEvent.axisFromString("") + 128;
              Object[] className = new Object[1];
              decodeString(null, "",
                  null, decodeOffset, className);
              secondExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class)
                  .newInstance(constructorArgs);
            }
            catch (Throwable e)
            {
              Throwable cause = e.getCause();
              if (cause != null)
              {
                throw cause;
              }
              throw e;
            }
            expected[1] = secondExpected;
            Object contextService;
            try
            {
              int classOffset = AndroidCharacter.getMirror('0') + 79;
              Object[] className = new Object[1];
              decodeString(null, "",
                  null, classOffset, className);
              Class<?> ownerClass = Class.forName(((String) className[0]).intern());
              char nameKey = (char) (13793 - Gravity.getAbsoluteGravity(0, 0));
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int nameStart = 32 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
              int nameCount = 17 - View.getDefaultSize(0, 0);
              Object[] methodName = new Object[1];
              decodeChars(nameKey, nameStart, nameCount, methodName);
              // The service object comes from a no-argument method invoked on context. Passing
              // null for parameter types and arguments is treated by reflection as an empty list.
              contextService = ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            }
            catch (Throwable e)
            {
              Throwable cause = e.getCause();
              if (cause != null)
              {
                throw cause;
              }
              throw e;
            }
            Object contextValue;
            try
            {
              int classOffset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              Object[] className = new Object[1];
              decodeString(null, "",
                  null, classOffset, className);
              Class<?> ownerClass = Class.forName(((String) className[0]).intern());
              int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
              Object[] methodName = new Object[1];
              decodeString(null, "",
                  null, nameOffset, methodName);
              // A second no-argument method on context supplies the first argument of the lookup
              // below.
              contextValue = ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            }
            catch (Throwable e)
            {
              Throwable cause = e.getCause();
              if (cause != null)
              {
                throw cause;
              }
              throw e;
            }
            Object lookupResult;
            try
            {
              Object[] lookupArgs = new Object[2];
              // The lookup is resolved as (String, int), so contextValue must be a String or null
              // at run time; the int argument is the literal 64.
              lookupArgs[1] = 64;
              lookupArgs[0] = contextValue;
              float complexToFloat = TypedValue.complexToFloat(0);
              char classKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              int classStart = KeyEvent.normalizeMetaState(0) + 48;
              int classCount = 32 - TextUtils.indexOf("", '0');
              Object[] className = new Object[1];
              decodeChars(classKey, classStart, classCount, className);
              Class<?> ownerClass = Class.forName(((String) className[0]).intern());
              int nameOffset = TextUtils.lastIndexOf("", '0') + 128;
              Object[] methodName = new Object[1];
              decodeString(null, "",
                  null, nameOffset, methodName);
              // Invoked on contextService, so the decoded class must have a public method with
              // this signature that applies to the service object.
              lookupResult = ownerClass.getMethod(((String) methodName[0]).intern(), String.class, int.class).invoke(contextService, lookupArgs);
            }
            catch (Throwable e)
            {
              Throwable cause = e.getCause();
              if (cause != null)
              {
                throw cause;
              }
              throw e;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            char resultKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int resultStart = 81 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int resultCount = 31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] resultClassName = new Object[1];
            decodeChars(resultKey, resultStart, resultCount, resultClassName);
            Class<?> resultClass = Class.forName(((String) resultClassName[0]).intern());
            char fieldKey = (char) (13746 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int fieldStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 111;
            int fieldCount = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] fieldName = new Object[1];
            decodeChars(fieldKey, fieldStart, fieldCount, fieldName);
            // The named public field of the lookup result must hold an object array. A null result
            // or a null field value fails and ends in the fallback.
            Object[] entries = (Object[]) resultClass.getField(((String) fieldName[0]).intern()).get(lookupResult);
            int entryCount = entries.length;
            int entryIndex = 0;
            // Each entry is parsed and compared with both expected values
            while (entryIndex < entryCount)
            {
              Object entry = entries[entryIndex];
              char typeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int typeStart = 122 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
              int typeCount = 4 - TextUtils.lastIndexOf("", '0');
              Object[] typeName = new Object[1];
              // The type name, class names and method names are decoded again for every entry.
              // Each entry then passes through the factory, byte extraction and parsing, in that
              // order.
              decodeChars(typeKey, typeStart, typeCount, typeName);
              String type = ((String) typeName[0]).intern();
              Object factory;
              try
              {
                Object[] factoryArgs = {type};
                char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int classStart = 126 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int classCount = ExpandableListView.getPackedPositionGroup(0L) + 37;
                Object[] className = new Object[1];
                decodeChars(classKey, classStart, classCount, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                char nameKey = (char) Color.green(0);
                int nameStart = View.MeasureSpec.getMode(0) + 163;
                int nameCount = 10 - TextUtils.indexOf("", '0', 0);
                Object[] methodName = new Object[1];
                decodeChars(nameKey, nameStart, nameCount, methodName);
                // factory comes from a static method that takes the type name, and it is later the
                // receiver of the parse method.
                factory = ownerClass.getMethod(((String) methodName[0]).intern(), String.class).invoke(null, factoryArgs);
              }
              catch (Throwable e)
              {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                  throw cause;
                }
                throw e;
              }
              byte[] entryBytes;
              try
              {
                char classKey = (char) Color.red(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int classStart = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                    + 173;
                int classCount = 28 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] className = new Object[1];
                decodeChars(classKey, classStart, classCount, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                int nameOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] methodName = new Object[1];
                decodeString(null, "", null, nameOffset,
                    methodName);
                // entryBytes comes from a no-argument method on the entry itself. It must be
                // non-null, because ByteArrayInputStream fails on a null array.
                entryBytes = (byte[]) ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(entry, null);
              }
              catch (Throwable e)
              {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                  throw cause;
                }
                throw e;
              }
              ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
              Object parsed;
              int expectedIndex;
              try
              {
                Object[] parseArgs = {stream};
                char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int classStart = 126 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int classCount = 38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] className = new Object[1];
                decodeChars(classKey, classStart, classCount, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char nameKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int nameStart = 202 - View.MeasureSpec.getSize(0);
                float minVolume = AudioTrack.getMinVolume();
                int nameCount = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                Object[] methodName = new Object[1];
                decodeChars(nameKey, nameStart, nameCount, methodName);
                // The parse method takes the InputStream and is invoked on factory. Setting
                // expectedIndex to 0 starts the comparison at expected[0].
                parsed = ownerClass.getMethod(((String) methodName[0]).intern(), InputStream.class).invoke(factory, parseArgs);
                expectedIndex = 0;
              }
              catch (Throwable e)
              {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                  throw cause;
                }
                throw e;
              }
              // Compares the parsed entry with expected[0] and then expected[1]. The first equal
              // pair ends the whole search; when both fail, the next entry is tried.
              while (true)
              {
                if (expectedIndex >= 2)
                {
                  entryIndex++;
                  break;
                }
                Object candidate = expected[expectedIndex];
                Object actual;
                try
                {
                  int classOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  Object[] className = new Object[1];
                  decodeString(null, "",
                      null, classOffset, className);
                  Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                  float maxVolume = AudioTrack.getMaxVolume();
                  int nameOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                  Object[] methodName = new Object[1];
                  decodeString(null, "",
                      null, nameOffset, methodName);
                  // actual is read through a no-argument method on parsed, with its class and name
                  // decoded again for each comparison.
                  actual = ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(parsed, null);
                }
                catch (Throwable e)
                {
                  Throwable cause = e.getCause();
                  if (cause != null)
                  {
                    throw cause;
                  }
                  throw e;
                }
                // candidate is never null here, since both slots of expected were filled by
                // constructor calls above.
                if (candidate.equals(actual))
                {
                  // On a match the status becomes input ^ 1: for input 6 it is 7, so status ^ slot
                  // 3 gives 1, while every other path gives 0.
                  matched = new Object[4];
                  int[] statusSlot = (int[]) (matched[0] = new int[1]);
                  hashSlot = (int[]) (matched[2] = new int[1]);
                  ((int[]) (matched[3] = new int[1]))[0] = input;
                  ((int[]) statusSlot)[0] = input ^ 1;
                  matched[1] = null;
                  break matchFound;
                }
                expectedIndex++;
              }
            }
            // Every entry was compared without a match, so both blocks are left and the default
            // result is built.
            break fallback;
          }
          catch (Throwable e)
          {
            error = e;
            break failed;
          }
        }
        // Reached only through break matchFound, so matched and hashSlot are set. This path mixes
        // with HashMixer and passes 16 as an extra argument.
        int inverted = ~input;
        int mixed = HashMixer.mix(~(inverted | 0x2002e916), 886,
            (~(inverted | 0xedc0078d) | 0x2002e916) * -1772
            + ((~(0x123ff872 | input) | 0x20000104 | ~(0xedc2ef9f | inverted)) * 886 - 884067603), 16, seed);
        try
        {
          int shifted = mixed ^ mixed << 13;
          int shiftedAgain = shifted ^ shifted >>> 17;
          ((int[]) hashSlot)[0] = shiftedAgain ^ shiftedAgain << 5;
          return matched;
        }
        catch (Throwable e)
        {
          error = e;
        }
      }
    }
    // Default result for setup failure, check failure and no match. The status equals input, and
    // the hash uses IntMixer with constants that differ from the null-context path.
    Object[] result = new Object[4];
    int[] statusSlot = (int[]) (result[0] = new int[1]);
    int[] hashSlot = (int[]) (result[2] = new int[1]);
    ((int[]) (result[3] = new int[1]))[0] = input;
    ((int[]) statusSlot)[0] = input;
    result[1] = null;
    int inverted = ~input;
    int mixed = IntMixer.mix(~(input | 0x7c16ff1) | 0x8002 | ~(inverted | 0xfe3f90be), 369,
        (~(0xf83e900e | inverted) | 0x60180b2) * -369 + ((0x7c1eff3 | inverted) * -369 - 473969770), seed);
    int shifted = mixed ^ mixed << 13;
    int shiftedAgain = shifted ^ shifted >>> 17;
    ((int[]) hashSlot)[0] = shiftedAgain ^ shiftedAgain << 5;
    return result;
  }
  
  /**
   * The value must be a Throwable or the cast fails. With applyCursorA at 0, step is 87 and odd,
   * so the result of ApiCallWrapper.get is returned. The even branch calls get and then throws
   * NullPointerException through throw null.
   */
  @Override
  public Object apply(Object value)
  {
    int step = applyCursorA + 87;
    // Only applyCursorB is written, so applyCursorA, and with it the branch taken, stays the same
    // across calls.
    applyCursorB = step % 128;
    if (step % 2 == 0)
    {
      ApiCallWrapper.get(errorMapper, (Throwable) value);
      throw null;
    }
    return ApiCallWrapper.get(errorMapper, (Throwable) value);
  }
  
  // Rebuilds a name by walking the byte table from the given offset
  private static String decodeName(int base, int offset, byte size)
  {
    // Every call in this class passes size 0 while decodeSeed is 110. That gives a result length
    // of 1 and last = 0, so the loop writes one byte and returns before reading the table. A
    // positive size makes the length 1 - 2 * size negative and fails. A negative size such as -2
    // gives length 5 and reads the table from index 4 - 4 * offset onward.
    int index = 3 - offset * 4;
    int current = base + 66;
    int doubled = size * 2;
    byte[] table = decodeTable;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    // With a null table, the start value becomes index - (base + 66); otherwise it stays base +
    // 66. For base 0 and offset 0 that is 3 - 66 = -63 instead of 66.
    if (table == null)
    {
      current = -current + index;
      position = 0;
    }
    else
    {
      position = 0;
    }
    while (true)
    {
      result[position] = (byte) current;
      index++;
      if (position == last)
      {
        // new String(byte[], int) is the hibyte constructor: each char is the byte's low eight
        // bits under a high byte of 0, so no charset is involved.
        return new String(result, 0);
      }
      byte delta = table[index];
      position++;
      // Each next byte is the previous value minus the table entry at the advanced index.
      current = -delta + current;
    }
  }
  
  /**
   * Public and static, so calling it again resets decodeTable and decodeSeed. It must run before
   * decodeName, which the static block ensures.
   */
  public static void initDecodeTable()
  {
    decodeTable = new byte[]{};
    decodeSeed = 110;
  }
  
  /**
   * T is inferred as an unchecked type at each call site, so any Throwable is thrown unchanged
   * without a throws clause. The RuntimeException return type only lets callers write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
