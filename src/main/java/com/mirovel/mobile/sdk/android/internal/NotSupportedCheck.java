/*
 * Turns the supported flag from ensureAuthenticatorSupported into i_2.c when it is true. Otherwise
 * it returns b_2.g of an AUTHENTICATOR_NOT_SUPPORTED error, tagged with text from decrypt. decrypt
 * passes each input char to one reflectively resolved step that also receives a DecodeCursor
 * carrying the key, then XORs that step's 64-bit result with a mask derived from cipherKey. A
 * second pass narrows the results to chars. Methods are cached by id in ReflectionCache and
 * resolved once with names from buildName.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;

import java.lang.reflect.Method;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class NotSupportedCheck<T, R> implements Function {

    /**
     * Read by buildName; set by initNameBytes at the start of the static block.
     */
    private static byte[] nameBytes = null;
    /**
     * Set by initCipherKey and applied to every per-char result in decrypt.
     */
    private static long cipherKey;
    public static final NotSupportedCheck INSTANCE;

    static {
        // nameBytes and cipherKey are set before INSTANCE is created, so INSTANCE is published
        // only after both have values.
        initNameBytes();
        initCipherKey();
        INSTANCE = new NotSupportedCheck<>();
    }

    public NotSupportedCheck() {}

    // Restores an obfuscated string; the cipher steps are resolved reflectively at runtime.
    private static void decrypt(String data, int key, Object[] out) {
        try {
            char[] chars = data != null ? data.toCharArray() : null;
            DecodeCursor state = new DecodeCursor();
            // state.key carries the int key into the reflective step, which receives state in two
            // argument slots.
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            // The bound is chars.length, and only the reflective advance call moves state.index,
            // so the loop ends only if that call does.
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[index];
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = state;
                    charArgs[1] = state;
                    charArgs[0] = (int) c;
                    Object charMethod = ReflectionCache.cached(1589416532);
                    if (charMethod == null) {
                        int nameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2763;
                        int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 48;
                        char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 37538);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        charMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1945094105, false,
                                buildName(b, b1, (byte) (b1 + 1)), new Class[]{int.class, Object.class, Object.class});
                    }
                    // The resolved method must return a boxed Long, or the cast throws
                    // ClassCastException.
                    long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);
                    // cipherKey XORed with the fixed constant is the same for every position, so
                    // each char's value gets one shared 64-bit mask.
                    values[index] = charValue ^ (cipherKey ^ 0x61b89ad2dfdac3e5L);

                    Object advanceMethod = ReflectionCache.cached(-1595477738);
                    if (advanceMethod == null) {
                        int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 2669;
                        int nameLength = 47 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char nameKey = (char) (20366 - Drawable.resolveOpacity(0, 0));
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        advanceMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -1917475685, false,
                                buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    // InvocationTargetException from Method.invoke is unwrapped so the real cause
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass keeps the low 16 bits of each long. Its advance lookup uses other
            // platform calls but shares id -1595477738, so a Method cached in the first pass is
            // reused.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                result[index] = (char) (int) values[index];
                try {
                    Object advanceMethod = ReflectionCache.cached(-1595477738);
                    if (advanceMethod == null) {
                        int nameOffset = View.MeasureSpec.getMode(0) + 2669;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nameLength = 48 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char nameKey = (char) (TextUtils.getCapsMode("", 0, 0) + 20366);
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        advanceMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -1917475685, false,
                                buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The text is handed back through out[0] for checkSupported to intern.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unboxes the input, so a null element throws NullPointerException before the check runs.
     */
    @Override
    public Object apply(Object o) {
        return checkSupported(((Boolean) o).booleanValue());
    }

    /**
     * True completes; false fails with AUTHENTICATOR_NOT_SUPPORTED and an interned tag from
     * decrypt.
     */
    public final f_2 checkSupported(final boolean authSupported) {
        f_2 result;
        if (authSupported) {
            result = i_2.c;
        } else {
            MemoryErrorBuilder errorBuilder = new MemoryErrorBuilder(ErrorCode7.AUTHENTICATOR_NOT_SUPPORTED);
            int key = 57917 - TextUtils.indexOf("", "", 0);
            Object[] out = new Object[1];
            decrypt("",
                    key, out);
            result = b_2.g(errorBuilder.withTag(((String) out[0]).intern()).build());
        }
        return result;
    }

    public static void initCipherKey() {
        cipherKey = 2430082172882303212L;
    }

    /**
     * Builds count * 4 + 1 bytes starting from 109 - start and subtracts nameBytes entries read
     * from index offset + 5 onward. If nameBytes is null, the start becomes position - value
     * instead. Every call here passes count 0, so only the first byte is produced and nameBytes is
     * not read.
     */
    private static String buildName(int start, byte offset, byte count) {
        int value = 109 - start;
        byte[] source = nameBytes;
        int position = offset + 4;
        int length = count * 4 + 1;
        byte[] bytes = new byte[length];
        if (source == null) {
            value = -value + position;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == length) {
                return new String(bytes, 0);
            }
            position++;
            value = -source[position] + value;
            i = next;
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    /**
     * Throws any Throwable unchecked; the RuntimeException return type lets decrypt write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
