package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Loads classes whose names join the host app's package name, a decoded fragment and a caller's
 * suffix. loadClass first tries the name built on the full package name and, only if that class is
 * missing, the name built on the parent package, the part before the last dot. Each fragment comes
 * from decodeInto, which shifts source chars by an offset, passes each one through a reflectively
 * loaded method taking two ints, can rotate and reverse the array, and leaves the String in
 * result[0]. The reflected method names come from decodeLiteral over decodeTable, which the static
 * initializer sets.
 */
public class ReflectionClassLoader {
    private static int lookupKey;
    private final String packageName;
    private static int decodeKey;
    private static int stateIndex;
    private static int shiftAmount;
    private static byte[] decodeTable;
    private static int nextIndex;
    private static int pendingIndex;

    /**
     * Only the package name is kept; the Context is not held after construction.
     */
    public ReflectionClassLoader(Context context) {
        this.packageName = context.getPackageName();
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in result[0].
    private static void decodeInto(boolean reverse, String encoded, int rotation, int offset, int length, Object[] result) {
        try {
            // A null encoded leaves source null, so the first char read throws
            // NullPointerException, and length must not exceed the source length; both errors
            // reach the caller through sneakyThrow.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            // The loops below never change cursor.index themselves; it moves only through the
            // method invoked with the cursor as both of its arguments.
            cursor.index = 0;
            Throwable failure;
            decode:
            while (true) {
                int position = cursor.index;
                if (position < length) {
                    // Each char starts as the source char plus offset, and the raw source char is
                    // also stored in cursor.current.
                    char shifted = decoded[position] = (char) (offset + (cursor.current = source[position]));
                    int key = lookupKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        // The two-int method is taken from ReflectionCache under a fixed key and,
                        // on a miss, loaded with a name from decodeLiteral and two int parameter
                        // types.
                        Object method = ReflectionCache.getCachedMethod(-1544088965);
                        if (method == null) {
                            int index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2009;
                            float minVolume = AudioTrack.getMinVolume();
                            int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47;
                            char tag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            byte base = (byte) -1;
                            byte next = (byte) (base + 1);
                            String name = decodeLiteral(base, next, (byte) (next + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = ReflectionCache.loadMethod(index, size, tag, -1901836298, false, name, parameterTypes);
                        }
                        // The arguments are the shifted char and lookupKey, and the returned
                        // Character replaces the shifted value in decoded.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.getCachedMethod(246067354);
                        if (method == null) {
                            int index = View.resolveSize(0, 0) + 2293;
                            int size = TextUtils.getOffsetAfter("", 0) + 47;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char tag = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                            byte base = (byte) -1;
                            byte next = (byte) (base + 1);
                            method = ReflectionCache.loadMethod(index, size, tag, 603579671, false, decodeLiteral(base, next, (byte) next),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    pendingIndex = (nextIndex + 13) % 128;
                    continue;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. A rotation greater than length makes the copies throw.
                if (rotation > 0) {
                    nextIndex = (pendingIndex + 91) % 128;
                    cursor.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = cursor.shift;
                    System.arraycopy(copy, 0, decoded, length - tail, tail);
                    int head = cursor.shift;
                    System.arraycopy(copy, head, decoded, 0, length - head);
                }
                if (reverse) {
                    // Reversal fills a fresh array from the end of decoded and swaps it in only
                    // after the last index is written.
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    nextIndex = (pendingIndex + 1) % 128;
                    while (true) {
                        int position2 = cursor.index;
                        if (position2 >= length) {
                            decoded = reversed;
                            break;
                        }
                        reversed[position2] = decoded[length - position2 - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.getCachedMethod(246067354);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int index = 2293 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int size = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                                char tag = (char) TextUtils.indexOf("", "", 0);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = ReflectionCache.loadMethod(index, size, tag, 603579671, false, decodeLiteral(base, next, (byte) next),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure here jumps out of both loops to the same unwrapping code
                            // as the first loop.
                            failure = e;
                            break decode;
                        }
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown when present instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds parentPackage + fragment + suffix, where parentPackage is packageName up to its last
     * dot; a name with no dot makes lastIndexOf return -1 and substring throw. rotation is
     * Color.rgb(0, 0, 0), which is -16777216, plus 16777217, giving 1.
     */
    private String buildPrimaryName(String suffix) {
        stateIndex = (shiftAmount + 3) % 128;
        int lastDot = this.packageName.lastIndexOf(46);
        String parentPackage = this.packageName.substring(0, lastDot);
        int rotation = Color.rgb(0, 0, 0) + 16777217;
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 224;
        int length = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] decoded = new Object[1];
        decodeInto(false, "", rotation, offset, length, decoded);
        String name = parentPackage.concat(((String) decoded[0]).intern()).concat(suffix);
        int next = shiftAmount + 97;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * Builds the name on the full package name. Its offset is 272 minus getMirror('0'), which
     * returns '0' (48) unchanged, giving 224.
     */
    private String buildFallbackName(String suffix) {
        stateIndex = (shiftAmount + 85) % 128;
        String basePackage = this.packageName;
        int rotation = -TextUtils.indexOf("", '0');
        int offset = 272 - AndroidCharacter.getMirror('0');
        int length = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeInto(false, "", rotation, offset, length, decoded);
        String name = basePackage.concat(((String) decoded[0]).intern()).concat(suffix);
        shiftAmount = (stateIndex + 11) % 128;
        return name;
    }

    /**
     * Tries the full-package name first and the parent-package name only after
     * ClassNotFoundException; a ClassNotFoundException from the second try reaches the caller.
     * Class.forName also initializes any class it finds.
     */
    public Class loadClass(String suffix) throws ClassNotFoundException {
        stateIndex = (shiftAmount + 103) % 128;
        Class loaded;
        try {
            loaded = Class.forName(this.buildFallbackName(suffix));
        } catch (ClassNotFoundException e) {
            return Class.forName(this.buildPrimaryName(suffix));
        }
        shiftAmount = (stateIndex + 33) % 128;
        return loaded;
    }

    /**
     * Builds count * 2 + 1 bytes. The first byte is seed + 98, plus count * 2 when decodeTable is
     * null, and each later byte adds the next table entry, read from index start + 5 onward. With
     * count 0 it returns after one byte and reads no entry.
     */
    private static String decodeLiteral(short start, int count, short seed) {
        byte[] table = decodeTable;
        int value = seed + 98;
        int tableIndex = start + 4;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }

        while (true) {
            bytes[position] = (byte) value;
            tableIndex++;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xFF.
                return new String(bytes, 0);
            }
            position++;
            value += table[tableIndex];
        }
    }

    /**
     * decodeTable becomes a non-null, zero-length array, so decodeLiteral does not take the null
     * branch.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeKey = 224;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so decodeTable and lookupKey are set before any decode.
        initDecodeTable();
        lookupKey = 1888964302;
        nextIndex = 1;
        pendingIndex = 0;
        stateIndex = 1;
        shiftAmount = 0;
    }
}
