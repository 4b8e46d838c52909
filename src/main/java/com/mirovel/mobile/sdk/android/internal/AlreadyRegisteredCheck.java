/*
 * Decides whether the not-already-registered check passes for the Boolean it receives as an RxJava
 * Function input. It returns i_2.c only when the flag is false and the held WorkflowStep is not of
 * type PIN. Otherwise it returns b_2.g of an AUTHENTICATOR_ALREADY_REGISTERED error. In
 * AuthenticationHandler3.ensureNotRegistered the flag is whether the profile's filtered
 * authenticator stream contains the method. The error's tag comes from decrypt, which passes
 * charTable through three methods that are looked up by id in ReflectionCache and resolved once,
 * with names from buildName, when the cache has none.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import auth.Completable;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7;

import java.lang.reflect.Method;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class AlreadyRegisteredCheck<T, R> implements Function {

    /**
     * Source bytes for buildName, set by initNameBytes from the static initializer. It must be set
     * before any name is built, because buildName reads its entries and the advance lookup reads
     * its length.
     */
    private static byte[] nameBytes = null;
    /**
     * Per-character input to decrypt, read at offset + index for each of length positions, so
     * offset + length must stay within its bounds or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the reflective mix step for every character.
     */
    private static long cipherKey;

    /**
     * The authenticator being registered; only its type is read, and a false flag passes unless
     * that type is PIN.
     */
    private WorkflowStep authenticatorType;

    static {
        initNameBytes();
        charTable = new char[]{};
        cipherKey = 4700242495669357643L;
    }

    public AlreadyRegisteredCheck(WorkflowStep authenticatorType) {
        this.authenticatorType = authenticatorType;
    }

    // Restores an obfuscated string; the cipher steps are resolved reflectively at runtime.
    private static void decrypt(char mask, int offset, int length, Object[] out) {
        try {
            // The loop index lives in state.index rather than a local so that the reflective
            // advance call, which receives state, can move it; nothing else in this loop changes
            // it, so the loop ends only if that call does.
            LongCipherState state = new LongCipherState();
            long[] values = new long[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                try {
                    char tableChar = charTable[offset + index];
                    // Each step's Method is cached under a fixed int id; on a miss it is resolved
                    // once through ReflectionCache.resolve from a name offset, length, key, the
                    // same id and a parameter-type list, and later characters reuse the cached
                    // value.
                    Object charMethod = ReflectionCache.cached(-387986345);
                    if (charMethod == null) {
                        int nameOffset = View.resolveSizeAndState(0, 0, 0) + 969;
                        int nameLength = TextUtils.indexOf("", "") + 47;
                        char nameKey = (char) (android.os.Process.myTid() >> 22);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        charMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -980641318, false,
                                buildName(b1, b2, (byte) b2), new Class[]{int.class});
                    }
                    // Static invocation with a null receiver and the table char widened to int;
                    // the result is unboxed as a Long, so the resolved method must return long.
                    long charValue = (Long) ((Method) charMethod).invoke(null, new Object[]{(int) tableChar});

                    // Slots are filled in reverse but match the resolved (long, long, long, int)
                    // signature: char value, index, cipherKey, mask.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) mask;
                    mixArgs[2] = cipherKey;
                    mixArgs[1] = (long) index;
                    mixArgs[0] = charValue;
                    Object mixMethod = ReflectionCache.cached(-1017937084);
                    if (mixMethod == null) {
                        int nameOffset = Color.blue(0) + 1570;
                        int nameLength = Color.argb(0, 0, 0, 0) + 56;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char nameKey = (char) (13698 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        mixMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, -301934903, false,
                                buildName(b1, b2, (byte) b2), new Class[]{long.class, long.class, long.class, int.class});
                    }
                    // The first pass keeps the full 64-bit results; they are narrowed to chars
                    // only in the second pass.
                    values[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);

                    Object advanceMethod = ReflectionCache.cached(1686636647);
                    if (advanceMethod == null) {
                        int nameOffset = 2811 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int nameLength = Color.rgb(0, 0, 0) + 16777262;
                        char nameKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        byte b1 = (byte) nameBytes.length;
                        byte b2 = (byte) (b1 - 4);
                        advanceMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1239113194, false,
                                buildName(b1, b2, (byte) b2), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown when present to surface the real error; otherwise the
                    // Throwable itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass resets state.index and keeps the low 16 bits of each stored long as
            // a char, again relying on the advance call to step the index.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                result[index] = (char) (int) values[index];
                try {
                    Object advanceMethod = ReflectionCache.cached(1686636647);
                    if (advanceMethod == null) {
                        int nameOffset = 2811 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int nameLength = 46 - TextUtils.indexOf("", "");
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char nameKey = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte b1 = (byte) nameBytes.length;
                        byte b2 = (byte) (b1 - 4);
                        advanceMethod = ReflectionCache.resolve(nameOffset, nameLength, nameKey, 1239113194, false,
                                buildName(b1, b2, (byte) b2), new Class[]{Object.class, Object.class});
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
            // The result is handed back through out[0] instead of a return value.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method through sneakyThrow without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unboxes the input, so a null element throws NullPointerException before the check runs.
     */
    @Override
    public Object apply(Object o) {
        return checkAlreadyRegistered((Boolean) o);
    }

    /**
     * Truth table: false with a non-PIN type completes; false with a PIN type, and true with any
     * type, fail with AUTHENTICATOR_ALREADY_REGISTERED.
     */
    public final f_2 checkAlreadyRegistered(final boolean authRegistered) {
        if (!authRegistered && authenticatorType.getType() != Completable.PIN) {
            return i_2.c;
        }
        MemoryErrorBuilder errorBuilder = new MemoryErrorBuilder(ErrorCode7.AUTHENTICATOR_ALREADY_REGISTERED);
        // The mask, offset and length are derived from platform calls and fed to decrypt; the text
        // it produces becomes the error's tag.
        char mask = (char) (14783 - View.resolveSizeAndState(0, 0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        int length = 88 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        decrypt(mask, offset, length, out);
        // The tag is interned, so equal tags share one String instance.
        return b_2.g(errorBuilder
                .withTag(((String) out[0]).intern())
                .build()
        );
    }

    /**
     * Builds count * 3 + 1 bytes. The first byte is 101 - start, plus the length when nameBytes is
     * null. Each later byte adds the next nameBytes entry, read from index 4 - offset * 3 onward.
     * With count 0 it returns after one byte without touching nameBytes; with count 2 it writes 7
     * bytes and reads 6 entries.
     */
    private static String buildName(byte start, short offset, short count) {
        int position = 3 - offset * 3;
        byte[] source = nameBytes;
        int value = 101 - start;
        int length = count * 3 + 1;
        byte[] bytes = new byte[length];
        if (source == null) {
            value += length;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to one
                // char in 0..255 with no charset involved.
                return new String(bytes, 0);
            }
            position++;
            value += source[position];
            i = next;
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked Throwable is thrown without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(...) to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
