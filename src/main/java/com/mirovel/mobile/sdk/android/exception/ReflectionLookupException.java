/*
 * Each construction sets the message and cause, then refreshes a two-slot state array held in a
 * static Field that ReflectionCache supplies. The field is created under a decoded name when the
 * cache misses. The state pairs an int[1] with a long[1]. If a stored state exists and its long
 * exceeds the value returned by ReflectionBootstrap.members[0], a fresh state is built and its int
 * is seeded from the thread id. Otherwise the state comes from a static int-argument method on a
 * reflectively loaded class. The long then becomes the reference value plus 5015, and the state is
 * written back to the same field.
 */
package com.mirovel.mobile.sdk.android.exception;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionLookupException extends RuntimeException {

    static {
        ReflectionLookupException.seed = 0;
        initTables();
        byteKeys = new byte[]{(byte) 101, (byte) 205, (byte) 30, (byte) 89};
    }

    public static short[] shortKeys;
    public static int seed;
    public static final byte[] byteKeys;

    public static void initTables() {
        ReflectionLookupException.shortKeys = new short[]{33, 82, 65, -58, 241, 255, 316, 188, 254, 262, 251, 251, 248, 258, 312, 190, 251, 266, 246, 250, 260, 308, 184, 268, 246, 314, 202, 240, 263, 239, 256, 259, 258, 307, 194, 248, 247, 268, 240, 257, 266, 242, 315, -317, 200};
        ReflectionLookupException.seed = 219;
    }

    /**
     * Produces 1 - lengthFactor*4 chars, so lengthFactor 0 gives one char and -1 gives five. The
     * first char is 921 - base*4, and each later char subtracts a byte key read from index start+5
     * onward. The constructor passes lengthFactor 0, so no key is read there.
     */
    public static void decodeWithByteKeys(final int start, final short base, final int lengthFactor, final Object[] decodedStringArr) {
        int value = 921 - base * 4;
        int index = start + 4;
        final int scaled = lengthFactor * 4;
        final char[] cArr = new char[1 - scaled];
        final int last = 0 - scaled;
        final byte[] keys = ReflectionLookupException.byteKeys;
        int position;
        // Without a table the first value is negated and shifted by last. Any step after that
        // would throw.
        if (keys == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            cArr[position] = (char) value;
            index++;
            final int next = position + 1;
            if (position == last) {
                decodedStringArr[0] = new String(cArr);
                return;
            }
            value = -keys[index] + value;
            position = next;
        }
    }

    /**
     * Produces 42 - lengthFactor*41 chars. Keys are read from index 45 - start*41, and each step
     * subtracts the key and adds 253. The class-name call passes lengthFactor 0 and start 1,
     * giving 42 chars from keys 4 through 44, the end of the 45-entry table.
     */
    public static void decodeWithShortKeys(final int lengthFactor, final byte base, final short start, final Object[] decodedStringArr) {
        int index = 44 - start * 41;
        final int scaled = lengthFactor * 41;
        int value = 617 - base * 518;
        final char[] cArr = new char[42 - scaled];
        final int last = 41 - scaled;
        final short[] keys = ReflectionLookupException.shortKeys;
        int position;
        if (keys == null) {
            value = last + -value + 253;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            cArr[position] = (char) value;
            final int next = position + 1;
            if (position == last) {
                decodedStringArr[0] = new String(cArr);
                return;
            }
            value = value + -keys[index] + 253;
            position = next;
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    public ReflectionLookupException(final String s, final Exception ex) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(s, ex);
        Object cachedField = ReflectionCache.getCachedField(1481594967);
        if (cachedField == null) {
            // TextUtils.lastIndexOf on an empty string returns -1, so lookupSpan is 47.
            final int lookupBase = 525 - (ViewConfiguration.getLongPressTimeout() >> 16);
            final int lookupSpan = TextUtils.lastIndexOf("", '0') + 48;
            final char lookupChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21846);
            final byte start = (byte) -1;
            final byte factor = (byte) (start + 1);
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            cachedField = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        // Field.get(null) reads a static field. The casts below require it to hold an Object[]
        // whose slot 1 is a long[].
        final Object[] bootstrapData = (Object[]) ((Field) cachedField).get(null);
        long current;
        Object[] state;
        lookup:
        {
            if (bootstrapData != null) {
                final long stored = ((long[]) bootstrapData[1])[0];
                // The member is invoked as a static no-argument method. Its result is unboxed from
                // Long, so a null return would throw NullPointerException.
                current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                // Reuses the cached state while its stored value exceeds the current one.
                if (stored > current) {
                    // A new array is built instead of reusing bootstrapData. The copied long is
                    // overwritten at the update below with current plus 5015.
                    state = new Object[2];
                    state[0] = new int[1];
                    final long[] counter = new long[1];
                    state[1] = counter;
                    counter[0] = ((long[]) bootstrapData[1])[0];
                    final int myTid = android.os.Process.myTid();
                    final int invertedTid = ~myTid;
                    // Mixes the thread id through IntMixer. It then applies the 32-bit xorshift
                    // steps (shift left 13, unsigned right 17, left 5) to seed the int slot.
                    final int mix = IntMixer.mix(~(myTid | 0xe3d4bd70) | 0x3e1b5d2b, 519,
                            (~(0xffdffd7b | myTid) | ~(invertedTid | 0xe3f4bff4)) * -519
                            + ((~(0xc1e4a2d4 | invertedTid) | 0xe3d4bd70) * 519 + 1412049502), 1935384865);
                    final int n3 = mix ^ mix << 13;
                    final int n4 = n3 ^ n3 >>> 17;
                    ((int[]) state[0])[0] = n4 ^ n4 << 5;
                    break lookup;
                }
            }
            // Reached when nothing is stored yet or when the stored long is at most the reference
            // value.
            try {
                final Object[] args = {1935384865};
                final byte classStart = (byte) 0;
                final byte classFactor = (byte) (classStart + 1);
                final Object[] className = new Object[1];
                decodeWithShortKeys(classStart, classFactor, (byte) classFactor, className);
                final Class<?> clazz = Class.forName((String) className[0]);
                // After initTables the seed is 219, so seed & 5 is 1. The method-name call
                // therefore gets lengthFactor 1 and yields a one-char name without reading keys.
                final byte methodStart = (byte) (ReflectionLookupException.seed & 5);
                final byte methodFactor = (byte) (methodStart - 1);
                final Object[] methodName = new Object[1];
                decodeWithShortKeys(methodStart, methodFactor, (byte) methodFactor, methodName);
                state = (Object[]) clazz.getMethod((String) methodName[0], int.class).invoke(null, args);
            }
            catch (Throwable t) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so
                // unwrapping rethrows what the called method threw. Failures without a cause are
                // rethrown as they are.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw ReflectionLookupException.<RuntimeException>rethrowUnchecked(cause);
                }
                throw t;
            }
            current = ((long[]) state[1])[0];
        }
        // In the reflective path current is the loaded long. In the other path it is the bootstrap
        // method's return value.
        final long updated = current + 5015L;
        ((long[]) state[1])[0] = updated;
        Object createField2 = ReflectionCache.getCachedField(1481594967);
        if (createField2 == null) {
            final int lookupBase = 525 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            final int lookupSpan = 48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            // lastIndexOf on an empty string is -1, so lookupChar is 21846, the same base the
            // first lookup adds to.
            final char lookupChar = (char) (21845 - TextUtils.lastIndexOf("", '0'));
            final byte start = (byte) -1;
            final byte factor = (byte) (start + 1);
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            createField2 = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        ((Field) createField2).set(null, state);
    }

}
