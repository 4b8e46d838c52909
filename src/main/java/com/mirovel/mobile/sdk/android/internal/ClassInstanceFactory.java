/*
 * Creates an ApiConfig by loading a class through the injected ReflectionClassLoader and calling
 * its no-argument constructor, with the class name produced by decryptString. Lookup and
 * instantiation failures are wrapped in ReflectionLookupException carrying a decoded message, and
 * any other throwable is rethrown unchecked through sneakyThrow. decryptString permutes its input,
 * then passes each char after a four-char header through two static methods found through
 * ReflectionCache. decodeString builds the names used to resolve those methods from encodedData,
 * which the static initializer fills through initData before any call can run.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.exception.ReflectionLookupException;

import java.lang.reflect.Method;

import y3.ApiConfig;

public class ClassInstanceFactory {

    /**
     * Set once in the constructor and used on every createInstance call.
     */
    private final ReflectionClassLoader resolver;

    public ClassInstanceFactory(ReflectionClassLoader resolver) {
        this.resolver = resolver;
    }

    /**
     * Each call loads and instantiates the class anew; no instance is kept between calls.
     */
    public ApiConfig createInstance() {
        try {
            stateIndex = (stateCounter + 51) % 128;
            ApiConfig instance;
            try {
                ReflectionClassLoader loader = this.resolver;
                // Color.blue(0) is 0, so shift is 1 here.
                int shift = 1 - Color.blue(0);
                Object[] objArr = new Object[1];
                decryptString("",
                        shift, objArr);
                // newInstance needs an accessible no-argument constructor, and the cast throws
                // ClassCastException if the loaded class is not an ApiConfig; both cases are
                // caught below.
                instance = (ApiConfig) loader.loadClass(((String) objArr[0]).intern()).newInstance();
            } catch (ClassNotFoundException e) {
                int shift = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] objArr2 = new Object[1];
                decryptString("",
                        shift, objArr2);
                String intern = ((String) objArr2[0]).intern();
                // The original exception is kept as the cause so the lookup failure can be traced.
                throw new ReflectionLookupException(intern, e);
            } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                // TextUtils.getCapsMode with no requested modes returns 0, so shift is 1.
                int shift = TextUtils.getCapsMode("", 0, 0) + 1;
                Object[] objArr3 = new Object[1];
                decryptString("",
                        shift, objArr3);
                String intern2 = ((String) objArr3[0]).intern();
                throw new ReflectionLookupException(intern2, e);
            }
            stateCounter = (stateIndex + 121) % 128;
            return instance;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables from reflection without declaring them; the
            // RuntimeException return type only lets the caller write throw.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer; calling it again resets encodedData and unusedSeed to
     * the same values.
     */
    public static void initData() {
        encodedData = new byte[]{};
        unusedSeed = 16;
    }

    // Decodes an obfuscated string; the result is stored in resultHolder[0].
    private static void decryptString(final String str, final int shiftCount, final Object[] resultHolder) {
        try {
            Object a;
            if (str != null) {
                a = str.toCharArray();
                previousState = (nextState + 13) % 128;
            } else {
                a = str;
            }
            final char[] input = (char[]) a;
            final DecodeState2 dc = new DecodeState2();
            // The permuted array's first four chars act as a key block: each later char is XORed
            // with c[offset % 4], so offset 5 uses c[1] and gives position 1.
            final char[] c = DecodeState2.permute(seedLong ^ 0xb3074ea19816a7ffL, input, shiftCount);
            // Starting at 4 leaves the header chars untouched and excluded from the result.
            dc.offset = 4;
            while (true) {
                int offset = dc.offset;
                if (offset >= c.length) {
                    break;
                }
                nextState = (previousState + 69) % 128;
                // dc.length holds the position counted from just after the header.
                int position = dc.length = offset - 4;
                long mixed = c[offset] ^ c[offset % 4];
                long positionLong = position;
                long seed = seedLong;
                Throwable error;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = positionLong;
                        args[0] = mixed;
                        // On a cache miss the method is resolved from numeric arguments and a name
                        // built by decodeString.
                        Object method = ReflectionCache.getCachedMethod(970924109);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // start is 1730, 1731 or 1732 depending on the sign of the scroll
                            // friction.
                            int start = 1731 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int size = 49 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            // Color.rgb(0, 0, 0) is -16777216, so adding 16777216 makes marker
                            // char 0.
                            char marker = (char) (Color.rgb(0, 0, 0) + 16777216);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            // With count 0, decodeString returns a single char computed from base
                            // alone and reads nothing from encodedData.
                            String name = decodeString(b, b1, (byte) (b1 + 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolveMethod(start, size, marker, 344749504, false, name, types);
                        }
                        // The target is static, so the receiver is null; a throw inside it arrives
                        // wrapped in InvocationTargetException and is caught below.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // The decoded char overwrites the source char in place.
                    c[offset] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The loop ends only when dc.offset reaches c.length and nothing else in
                        // this method moves it, so this call has to advance it.
                        args[1] = dc;
                        args[0] = dc;
                        Object method = ReflectionCache.getCachedMethod(878311788);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1823;
                            int size = Color.blue(0) + 46;
                            char marker = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolveMethod(start, size, marker, 420130017, false,
                                    decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    nextState = (previousState + 13) % 128;
                    continue;
                }
                // Unwraps InvocationTargetException so the caller sees the throwable raised inside
                // the invoked method.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header chars; a permuted array shorter than four chars makes this
            // constructor throw.
            resultHolder[0] = new String(c, 4, c.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces count * 4 + 1 bytes: the first is base * 4 + 102, and each later one adds the next
     * encodedData byte, starting at index 4 - start * 3.
     */
    private static String decodeString(final short count, final int start, final int base) {
        int value = base * 4 + 102;
        int index = 3 - start * 3;
        byte[] array = encodedData;
        final int length = count * 4 + 1;
        final byte[] decoded = new byte[length];
        int ix;
        if (array == null) {
            value = length + value;
            ix = 0;
        } else {
            ix = 0;
        }
        while (true) {
            index++;
            int next = ix + 1;
            decoded[ix] = (byte) value;
            if (next == length) {
                // The hibyte constructor maps each byte to a char with high byte 0, so values run
                // from 0 to 255.
                return new String(decoded, 0);
            }
            value += array[index];
            ix = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These four counters are kept in 0..127 by % 128 as calls run; no result in this class
     * depends on them.
     */
    private static int previousState = 0;
    private static int nextState = 1;
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * XORed with a constant before permute, but passed unchanged to the per-char method.
     */
    private static long seedLong = 1297067468636971378L;
    private static int unusedSeed;
    private static byte[] encodedData = null;

    static {
        // Runs after the field initializers above, so the array set by initData replaces the null
        // initializer.
        initData();
    }
}
