/*
 * Looks up the authority of the MirovelContentProvider declared for the app and keeps it; the
 * constructor reads it once from PackageManager. The static initializer runs initCipher and resets
 * the counters before any instance is made. If the lookup fails, decodeString builds the error
 * message and the failure is thrown as ReflectionSetupException. decodeString runs every character
 * through two methods found via ReflectionCache. The counters decodeStateA/B and counter1/2 move
 * modulo 128 on these paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.ReflectionSetupException;
import com.mirovel.mobile.sdk.android.internal.storage.db.MirovelContentProvider;

import java.lang.reflect.Method;

public class ClientStore {

    /**
     * Source bytes for decodeChars; initCipher sets them.
     */
    private static byte[] cipherBytes = null;
    private static int initialKey = 0;
    private static int decodeStateA;
    private static int decodeStateB;
    private static int counter1;
    private static int counter2;
    private static long cipherKey;

    /**
     * Resolved once per instance and never changed.
     */
    private final String authority;

    static {
        // Must run before decodeChars can read cipherBytes.
        initCipher();
        decodeStateA = 0;
        decodeStateB = 1;
        counter1 = 0;
        counter2 = 1;
        cipherKey = -1661086230409840682L;
    }

    public ClientStore(final Context context)
    {
        // Lookup failures come out of the constructor as ReflectionSetupException, not as a
        // checked PackageManager exception.
        this.authority = resolveAuthority(context);
    }

    // Decodes an obfuscated string into out[0]; the per-char transform and the
    // advance step are resolved reflectively and cached.
    private static void decodeString(String str, int index, Object[] out)
    {
        try {
            int next = (decodeStateB + 17) % 128;
            decodeStateA = next;
            Object source;
            // A null input is passed on as a null array, and decodeStateB is not advanced.
            if (str != null) {
                next += 117;
                decodeStateB = next % 128;
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] stringData = (char[]) source;
            CipherState state = new CipherState();
            char[] chars = DecodeState2.permute(cipherKey ^ 0xb3074ea19816a7ffL, stringData, index);
            // The first four chars act as a repeating key, so the payload starts at index 4; for
            // example, position 6 is XORed with chars[2].
            state.position = 4;
            // Nothing in this loop moves state.position except the advance method invoked below,
            // so the loop ends only if that call advances it.
            while (state.position < chars.length) {
                decodeStateB = (decodeStateA + 57) % 128;
                int position = state.position;
                int offset = state.offset = position - 4;
                long value = chars[position] ^ chars[position % 4];
                try {
                    Object[] transformArgs = {value, (long) offset, cipherKey};
                    // Returns the cached Method for this id, or null on a miss, in which case it
                    // is resolved and then used.
                    Object transform = ReflectionCache.lookup(970924109);
                    if (transform == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int offsetA = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1730;
                        int offsetB = 47 - ExpandableListView.getPackedPositionChild(0L);
                        char marker = (char) Color.green(0);
                        byte zero = (byte) 0;
                        String methodName = decodeChars(zero, zero, zero);
                        Class<Long> longType = long.class;
                        transform = ReflectionCache.resolve(offsetA, offsetB, marker, 344749504, false, methodName,
                                new Class[]{longType, longType, longType});
                    }
                    // The boxed Character result is unboxed back into the same slot.
                    chars[position] = (Character) ((Method) transform).invoke(null, transformArgs);

                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.lookup(878311788);
                    if (advance == null) {
                        int offsetA = ExpandableListView.getPackedPositionType(0L) + 1824;
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offsetB = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 46;
                        float complexValue = TypedValue.complexToFloat(0);
                        char marker = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        advance = ReflectionCache.resolve(offsetA, offsetB, marker, 420130017, false,
                                decodeChars(zero, one, (byte) (one - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps target exceptions, so the cause is thrown where present
                    // to expose the real failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key chars from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable e) {
            // Lets any Throwable, checked or not, leave without a throws clause.
            throw rethrow(e);
        }
    }

    private static String resolveAuthority(Context ctx)
    {
        try {
            String authority;
            try {
                String className = MirovelContentProvider.class.getName();
                ComponentName cn = new ComponentName(ctx, className);
                // Flags 0 ask for basic provider info only; a provider missing from the manifest
                // makes this throw.
                authority = ctx.getPackageManager().getProviderInfo(cn, 0).authority;
            } catch (Exception e) {
                int param = Drawable.resolveOpacity(0, 0) + 1;
                Object[] result = new Object[1];
                decodeString("", param, result);
                // The message is interned before use.
                String msg = ((String) result[0]).intern();
                // Keeps the PackageManager exception as the cause.
                throw new ReflectionSetupException(msg, e);
            }
            // The counter is updated only on success.
            counter2 = (counter1 + 35) % 128;
            return authority;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getAuthority()
    {
        // counter1 and counter2 each move by 111 modulo 128 per call; both branches return the
        // same field.
        int next = counter2 + 111;
        int reduced = next % 128;
        counter1 = reduced;
        String result;
        if (next % 2 != 0) {
            result = this.authority;
            int trap = 73 / 0;
        } else {
            result = this.authority;
        }
        reduced += 111;
        counter2 = reduced % 128;
        if (reduced % 2 == 0) {
            int trap = 77 / 0;
        }
        return result;
    }

    // Builds a short string from cipherBytes by accumulating negative byte deltas.
    private static String decodeChars(short a, byte b, int c)
    {
        // startIdx is 4 + 3a, pivot is 106 - 4b, and the output length is 1 - 3c. Both callers
        // pass c = 0, so one byte is written and the fill block exits before cipherBytes is read.
        int startIdx = 4 + (a * 3);
        int pivot = 106 - (b * 4);
        int scaled = c * 3;

        byte[] srcBytes = cipherBytes;
        byte[] destBytes = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        fill: {
            int srcIdx;
            int value;
            int delta;
            int destIdx;
            // With no source bytes, the start value and the first delta come from the index
            // arithmetic and not from the array.
            if (srcBytes == null) {
                srcIdx = startIdx;
                value = startIdx;
                delta = lastIndex;
                destIdx = 0;
            } else {
                srcIdx = startIdx;
                value = pivot;
                int index = 0;
                destBytes[index] = (byte) value;
                destIdx = index + 1;
                if (index == lastIndex) {
                    break fill;
                }
                delta = srcBytes[srcIdx];
            }
            while (true) {
                // Each later byte is the previous value minus the current source byte.
                value += -delta;
                srcIdx++;
                int index = destIdx;
                destBytes[index] = (byte) value;
                destIdx = index + 1;
                if (index == lastIndex) {
                    break;
                }
                delta = srcBytes[srcIdx];
            }
        }

        // The hibyte constructor maps each byte to a char from 0 to 255.
        return new String(destBytes, 0);
    }

    public static void initCipher()
    {
        // Non-null but empty, so decodeChars takes the else branch; it reads the array only when
        // more than one byte is produced.
        cipherBytes = new byte[]
        {
        };
        initialKey = (50 + 72 + 42);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The cast is erased at run time, so t is thrown unchanged; the return type lets callers
        // write throw rethrow(e).
        throw (T) t;
    }

}
