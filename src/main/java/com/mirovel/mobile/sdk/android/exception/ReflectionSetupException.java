/*
 * Builds RuntimeExceptions whose two constructors each refresh a two-slot state array of an int[1]
 * and a long[1]. The array is kept in a static Field obtained from ReflectionCache, or created
 * there under a decoded name. A stored state whose long exceeds the value returned by
 * ReflectionBootstrap.members[0] leads to a fresh state with a seeded int. Otherwise the state is
 * loaded by calling a static int-argument method on a reflectively loaded class. The
 * message-and-cause constructor seeds from the thread id and advances the long by 4906. The
 * message-only constructor seeds from the thread priority and advances by 5013. Both write the
 * state back to the same field.
 */
package com.mirovel.mobile.sdk.android.exception;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionSetupException extends RuntimeException {

    static {
        // initTables must fill shortKeys first, since the constructors index it.
        initTables();
        byteKeys = new byte[]{89, -68, -34, -6};
    }

    public static short[] shortKeys;
    public static final byte[] byteKeys;

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    public ReflectionSetupException(final String s, final Exception ex) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(s, ex);
        Object cachedField = ReflectionCache.getCachedField(1481594967);
        if (cachedField == null) {
            final int lookupBase = 525 - (ViewConfiguration.getPressedStateDuration() >> 16);
            // complexToFraction with zero data and bases returns 0, so lookupSpan is 47.
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            final int lookupSpan = 47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            final char lookupChar = (char) (TextUtils.indexOf("", "", 0, 0) + 21846);
            final byte start = (byte) 0;
            final byte factor = (byte) start;
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            cachedField = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        // The static field must hold an Object[] whose slot 1 is a long[]. A null field value
        // sends control to the reflective load.
        final Object[] bootstrapData = (Object[]) ((Field) cachedField).get(null);
        long current;
        Object[] state;
        lookup:
        {
            if (bootstrapData != null) {
                final long stored = ((long[]) bootstrapData[1])[0];
                // The member is invoked as a static no-argument method, and its Long result is
                // unboxed.
                current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                // Reuses the cached state while its stored value exceeds the current one.
                if (stored > current) {
                    // A new array is built rather than reusing bootstrapData. The copied long is
                    // replaced at the update below by current plus 4906.
                    state = new Object[2];
                    state[0] = new int[1];
                    final long[] counter = new long[1];
                    state[1] = counter;
                    counter[0] = ((long[]) bootstrapData[1])[0];
                    final int myTid = android.os.Process.myTid();
                    final int maskedTid = ~(0x1a7aa9b8 | myTid);
                    // Mixes the thread id with IntMixer. It then applies the xorshift steps 13
                    // left, 17 unsigned right and 5 left to seed the int slot.
                    final int mix = IntMixer.mix(~(myTid | 0x77570e3) | (~(0xe5855647 | myTid) | 0x180a8918), 407,
                            (maskedTid | (~(~myTid | 0xf88a8f1c) | 0x180a8918)) * 407 + ((0x5055043 | maskedTid) * -814 - 878777232),
                            -900592161);
                    final int n3 = mix ^ mix << 13;
                    final int n4 = n3 ^ n3 >>> 17;
                    ((int[]) state[0])[0] = n4 ^ n4 << 5;
                    break lookup;
                }
            }
            try {
                final Object[] args = {-900592161};
                final short[] keys = shortKeys;
                // shortKeys[31] is 0, so the class-name call gets base 0, start 84 and last 43.
                // That yields 44 chars from keys 4 through 46.
                final short keyValue = (short) keys[31];
                final Object[] className = new Object[1];
                decodeWithShortKeys(keyValue, (byte) (keyValue | 0x54), (byte) 43, className);
                final Class<?> clazz = Class.forName((String) className[0]);
                final byte keyByte = (byte) keys[31];
                final Object[] methodName = new Object[1];
                // Passing 0 as last gives a one-char name, and no key is read.
                decodeWithShortKeys((short) 176, (byte) 41, keyByte, methodName);
                state = (Object[]) clazz.getMethod((String) methodName[0], int.class).invoke(null, args);
            }
            catch (Throwable t) {
                // InvocationTargetException carries the invoked method's exception as its cause,
                // and that cause is rethrown unchanged. Failures without a cause are rethrown as
                // they are.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw ReflectionSetupException.<RuntimeException>rethrowUnchecked(cause);
                }
                throw t;
            }
            current = ((long[]) state[1])[0];
        }
        // In the reflective path current is the loaded long. Otherwise it is the bootstrap return
        // value.
        final long updated = current + 4906L;
        ((long[]) state[1])[0] = updated;
        Object createField = ReflectionCache.getCachedField(1481594967);
        if (createField == null) {
            final int lookupBase = 525 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            final int lookupSpan = (ViewConfiguration.getEdgeSlop() >> 16) + 47;
            final long uptimeMillis = SystemClock.uptimeMillis();
            final char lookupChar = (char) (21847 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            final byte start = (byte) 0;
            final byte factor = (byte) start;
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            createField = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        ((Field) createField).set(null, state);
    }

    public ReflectionSetupException(final String cStr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(cStr);
        Object cachedField = ReflectionCache.getCachedField(1481594967);
        if (cachedField == null) {
            final int lookupBase = 525 - (ViewConfiguration.getLongPressTimeout() >> 16);
            // getThreadPriority(0) returns the calling thread's priority.
            final int lookupSpan = 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            final char lookupChar = (char) (21846 - TextUtils.indexOf("", ""));
            final byte start = (byte) 0;
            final byte factor = (byte) start;
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            cachedField = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        final Object[] bootstrapData = (Object[]) ((Field) cachedField).get(null);
        long current;
        Object[] state;
        lookup:
        {
            if (bootstrapData != null) {
                final long stored = ((long[]) bootstrapData[1])[0];
                current = (Long) ((Method) ReflectionBootstrap.members[0]).invoke(null);
                // Reuses the cached state while its stored value exceeds the current one.
                if (stored > current) {
                    state = new Object[2];
                    state[0] = new int[1];
                    final long[] array = (long[]) (state[1] = new long[1]);
                    final long storedCopy = ((long[]) bootstrapData[1])[0];
                    array[0] = storedCopy;
                    // Seeds from the thread priority, within Thread's 1 to 10 range, instead of
                    // the thread id. The same xorshift steps follow.
                    final int priority = Thread.currentThread().getPriority();
                    final int invertedPriority = ~priority;
                    final int maskedPriority = ~(priority | 0x129058df);
                    final int mix = IntMixer.mix(maskedPriority | (~(invertedPriority | 0xed6fa720) | 0xd4f8120), 520,
                            (~(0xf0a03e43 | invertedPriority) | maskedPriority) * -1040
                            + ((~(0xfdefbf63 | invertedPriority) | ~(0xf5fc1bc | priority)) * 520 - 1489167485), -164954564);
                    final int n3 = mix ^ mix << 13;
                    final int n4 = n3 ^ n3 >>> 17;
                    ((int[]) state[0])[0] = n4 ^ n4 << 5;
                    break lookup;
                }
            }
            try {
                final Object[] args = {-164954564};
                final short[] keys = shortKeys;
                final short keyValue = (short) keys[31];
                // keys[31] is 0, so classBase is 41. The call reads keys 47 through 87 for 42
                // chars, ending at the last of the 88 entries.
                final byte classBase = (byte) (keyValue | 0x29);
                final Object[] className = new Object[1];
                decodeWithShortKeys(keyValue, classBase, (byte) classBase, className);
                final Class<?> clazz = Class.forName((String) className[0]);
                final byte keyByte = (byte) keys[31];
                final Object[] methodName = new Object[1];
                // With last 0 the method name is a single char, and no key is read.
                decodeWithShortKeys((short) 259, keyByte, (byte) keyByte, methodName);
                state = (Object[]) clazz.getMethod((String) methodName[0], int.class).invoke(null, args);
            }
            catch (Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw ReflectionSetupException.<RuntimeException>rethrowUnchecked(cause);
                }
                throw t;
            }
            current = ((long[]) state[1])[0];
        }
        // The message-only constructor advances by 5013 instead of 4906.
        final long updated = current + 5013L;
        ((long[]) state[1])[0] = updated;
        Object createField = ReflectionCache.getCachedField(1481594967);
        if (createField == null) {
            // TextUtils.indexOf on an empty string finds nothing and returns -1, giving 525 and
            // 47, the same values the other lookups compute.
            final int lookupBase = 524 - TextUtils.indexOf("", '0', 0, 0);
            final int lookupSpan = TextUtils.indexOf("", '0') + 48;
            final char lookupChar = (char) (TextUtils.indexOf("", "", 0) + 21846);
            final byte start = (byte) 0;
            final byte factor = (byte) start;
            final Object[] decodedName = new Object[1];
            decodeWithByteKeys(start, factor, (byte) factor, decodedName);
            createField = ReflectionCache.createField(lookupBase, lookupSpan, lookupChar, 1964772826, false, (String) decodedName[0], null);
        }
        ((Field) createField).set(null, state);
    }

    /**
     * Produces lengthFactor*3+1 chars. start*4+4 serves as the key index, and base*4+921 is the
     * first char. Each later char subtracts keys[index] taken before the index advances. All
     * constructors pass zeros, so one char results and no key is read.
     */
    public static void decodeWithByteKeys(final int start, final byte lengthFactor, final byte base, final Object[] decodedStringArr) {
        int value = start * 4 + 4;
        final int initial = base * 4 + 921;
        final int length = lengthFactor * 3 + 1;
        final char[] cArr = new char[length];
        final byte[] keys = ReflectionSetupException.byteKeys;
        decode:
        {
            int index;
            int delta;
            int position;
            // Without a table, the loop starts at start*4+4 and its first step subtracts the
            // length. Reading a key afterwards would throw unless only one char is needed.
            if (keys == null) {
                index = value;
                delta = length;
                position = 0;
            } else {
                index = value;
                value = initial;
                final int slot = 0;
                position = slot + 1;
                cArr[slot] = (char) value;
                if (position == length) {
                    break decode;
                }
                delta = keys[index];
            }
            while (true) {
                value += -delta;
                index++;
                final int slot = position;
                position = slot + 1;
                cArr[slot] = (char) value;
                if (position == length) {
                    break;
                }
                delta = keys[index];
            }
        }
        decodedStringArr[0] = new String(cArr);
    }

    /**
     * Produces last+1 chars. The first is base*2+99, and each later char adds shortKeys[index] and
     * subtracts 6, with index running from 88 - start. The position is pre-incremented from -1, so
     * the first char lands in slot 0.
     */
    public static void decodeWithShortKeys(final int base, final byte start, final short last, final Object[] decodedStringArr) {
        int value = base * 2 + 99;
        int index = 87 - start;
        final char[] cArr = new char[last + 1];
        final short[] keys = ReflectionSetupException.shortKeys;
        int position = -1;
        if (keys == null) {
            value = last + value - 6;
        }
        while (true) {
            ++position;
            ++index;
            cArr[position] = (char) value;
            if (position == last) {
                decodedStringArr[0] = new String(cArr);
                return;
            }
            value = value + keys[index] - 6;
        }
    }

    /**
     * Fills 88 entries, whose second half repeats most of the first. The class-name calls read
     * indices 4 to 46 and 47 to 87 respectively.
     */
    public static void initTables() {
        ReflectionSetupException.shortKeys = new short[] { 45, 17, -102, -95, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 549, 35, -576, 537, 18, 4, -57, 71, 5, -3, 8, 8, 11, 1, -53, 69, 8, -7, 13, 9, -1, -49, 75, -9, 13, -55, 57, 19, -4, 20, 3, 0, 1, -48, 65, 11, 12, -9, 19, 2, -7, 17, -56, 576, 59 };
    }
}
