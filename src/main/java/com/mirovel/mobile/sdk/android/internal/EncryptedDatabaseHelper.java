/*
 * Opens an SQLCipher database whose name, and the SQL it runs on creation and on upgrade from
 * version 1, are not written as literals but rebuilt at run time by decrypt from one 924-character
 * table. Each decrypt call takes a key, a start offset into that table and a length. It builds the
 * string one character at a time through methods resolved by reflection from ReflectionCache,
 * passing a shared DecodeState between them. The static initializer must fill encodedBytes and
 * charTable before its own decrypt call, because decrypt and decodeMethodName read both.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

/**
 * SQLCipher open helper; its database name and SQL statements are kept as obfuscated strings.
 */
public class EncryptedDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Source bytes for decodeMethodName; initEncodedBytes sets it to an empty array, so its
     * length, used as nameBase in decrypt, is 0.
     */
    private static byte[] encodedBytes = null;

    /**
     * Set to 57 by initEncodedBytes; decrypt uses keyOffset & 7, which is 1, as a nameBase.
     */
    private static int keyOffset;

    /**
     * Fixed value set in initCharTable and passed to the per-character method in decrypt together
     * with the table value, the position and the key.
     */
    private static long seed;

    /**
     * Filled with 924 characters by initCharTable; decrypt reads charTable[offset + position], so
     * every offset plus length used must stay within 924.
     */
    private static char[] charTable;

    private static int stepA;

    private static int stepB;

    private static int indexA;

    private static int indexB;

    /**
     * phaseA and phaseB are rewritten modulo 128 by decodeText, onCreate and onUpgrade; onUpgrade
     * derives its branch from phaseA.
     */
    private static int phaseA;

    private static int phaseB;

    private static final String tableName;

    static {
        keyOffset = 0;
        // initEncodedBytes and initCharTable must run before decrypt below, because decrypt reads
        // charTable and seed and decodeMethodName reads encodedBytes, which would still be null
        // otherwise.
        initEncodedBytes();
        stepA = 0;
        stepB = 1;
        indexA = 0;
        indexB = 1;
        phaseA = 0;
        phaseB = 1;
        initCharTable();
        char key = (char) Color.green(0);
        // Color.rgb(0, 0, 0) is -16777216 (opaque black as a signed int), so offset is 0; the key,
        // Color.green(0), is also 0.
        int offset = -16777216 - Color.rgb(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive on a running device, so the sign term is 1 and length is 10:
        // the same first ten table characters, with the same key 0, that buildTableName decodes.
        int length = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decrypt(key, offset, length, result);
        tableName = ((String) result[0]).intern();
        indexB = (indexA + 119) % 128;
    }

    public EncryptedDatabaseHelper(final Context context, final String password) {
        // Passes the decoded name, the caller's password and schema version 2; version 2 is why
        // onUpgrade acts only when oldVersion is 1.
        super(context, buildTableName(), password, null, 2, 0, null, null, true);
    }

    private static String buildTableName() {
        // Tap timeout shifted right 16 bits is 0 for any timeout below 65536 ms; indexOf on the
        // empty string returns -1, so offset is 0; length is 10.
        char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int offset = TextUtils.indexOf("", '0', 0) + 1;
        int length = 10 - Color.green(0);
        Object[] result = new Object[1];
        decrypt(key, offset, length, result);
        return ((String) result[0]).intern();
    }

    /**
     * Decodes {@code length} characters of the character table starting at {@code offset}
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decrypt(char key, int offset, int length, Object[] out) {
        try {
            // DecodeState carries the index shared with the reflectively invoked methods; both
            // loops stop when state.index reaches length, and this method only resets it to 0, so
            // the method invoked with the state is what advances it.
            DecodeState state = new DecodeState();
            // First pass fills values with one decoded number per position; the second pass
            // narrows each number to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int position = state.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charPosition = state.index;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        stepB = (stepA + 19) % 128;
                        // Casting the long to char keeps only its low 16 bits.
                        chars[charPosition] = (char) (int) values[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Same state-advancing method as in the first pass; when lookup
                            // returns null it is resolved through ReflectionCache.load with the
                            // computed arguments and a name from decodeMethodName.
                            Object method = ReflectionCache.lookup(1686636647);
                            if (method == null) {
                                // KeyEvent.normalizeMetaState(0) is 0, so start is 2811; every
                                // call site for id 1686636647 arrives at start 2811 and passes
                                // 1239113194.
                                int start = 2811 - KeyEvent.normalizeMetaState(0);
                                int count = 45 - (byte) KeyEvent.getModifierMetaStateMask();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char methodKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte nameBase = (byte) encodedBytes.length;
                                byte nameStep = (byte) (nameBase - 4);
                                method = ReflectionCache.load(start, count, methodKey, 1239113194, false,
                                        decodeMethodName(nameBase, nameStep, (byte) nameStep),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is kept in error and both loops are left so it can be
                            // unwrapped after them.
                            error = e;
                            break;
                        }
                        stepB = (stepA + 95) % 128;
                    }
                    break;
                }
                // stepA is only ever set to 0, so step is 111, parity is 1, and the else branch,
                // which reads charTable[offset + position], handles every character.
                int step = stepA + 111;
                stepB = step % 128;
                int parity = step % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char tableChar = charTable[offset >>> position];
                    Long charValue;
                    try {
                        Object[] args = {(int) tableChar};
                        // Converts the table character to a Long through the method registered
                        // under id -387986345, taking one int parameter.
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            int start = TextUtils.indexOf("", "") + 969;
                            int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 47;
                            char methodKey = (char) Color.blue(0);
                            byte nameBase = (byte) 0;
                            byte nameStep = (byte) nameBase;
                            method = ReflectionCache.load(start, count, methodKey, -980641318, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep), new Class[]{intType});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long positionValue = position;
                    long currentSeed = seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentSeed;
                        args[1] = positionValue;
                        args[0] = charValue;
                        // Arguments go in the order table value, position, seed, key, matching the
                        // parameter types long, long, long, int given to load.
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1570;
                            int count = Color.alpha(0) + 56;
                            char methodKey = (char) (13697 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte nameBase = (byte) (keyOffset & 7);
                            byte nameStep = (byte) (nameBase - 1);
                            method = ReflectionCache.load(start, count, methodKey, -301934903, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            int start = 2811 - Drawable.resolveOpacity(0, 0);
                            int count = (ViewConfiguration.getEdgeSlop() >> 16) + 46;
                            char methodKey = (char) TextUtils.indexOf("", "", 0);
                            byte nameBase = (byte) encodedBytes.length;
                            byte nameStep = (byte) (nameBase - 4);
                            method = ReflectionCache.load(start, count, methodKey, 1239113194, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    // For offset 0 and length 10, positions 0 to 9 read table entries 0 to 9.
                    char tableChar = charTable[offset + position];
                    Long charValue;
                    try {
                        Object[] args = {(int) tableChar};
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and start
                            // is 969, as in the other branch.
                            int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 969;
                            int count = TextUtils.indexOf("", "", 0, 0) + 47;
                            char methodKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte nameBase = (byte) 0;
                            byte nameStep = (byte) nameBase;
                            method = ReflectionCache.load(start, count, methodKey, -980641318, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep), new Class[]{intType});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long positionValue = position;
                    long currentSeed = seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentSeed;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            // Long-press timeout shifted 16 bits is 0 for timeouts under 65536,
                            // giving start 1570; PointF.length(0, 0) is 0, giving count 56.
                            int start = 1570 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int count = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 56;
                            char methodKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 13697);
                            byte nameBase = (byte) (keyOffset & 7);
                            byte nameStep = (byte) (nameBase - 1);
                            method = ReflectionCache.load(start, count, methodKey, -301934903, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            // MotionEvent.axisFromString returns -1 for an unknown name, so start
                            // is 2811, matching the other sites.
                            int start = 2810 - MotionEvent.axisFromString("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45;
                            char methodKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte nameBase = (byte) encodedBytes.length;
                            byte nameStep = (byte) (nameBase - 4);
                            method = ReflectionCache.load(start, count, methodKey, 1239113194, false,
                                    decodeMethodName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so that cause is rethrown when present; otherwise the reflective failure itself is
            // thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable leave this method, which declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the first ten table characters with key 0: getDeadChar(0, 0) is 0, a positive CPU
     * time gives offset 0, and lastIndexOf on the empty string is -1, giving length 10.
     */
    public static String decodeText() {
        phaseA = (phaseB + 107) % 128;
        char key = (char) KeyEvent.getDeadChar(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        int length = TextUtils.lastIndexOf("", '0') + 11;
        Object[] result = new Object[1];
        decrypt(key, offset, length, result);
        String text = ((String) result[0]).intern();
        phaseA = (phaseB + 51) % 128;
        return text;
    }

    public static void initCharTable() {
        // The decode ranges used in this class are 0–10, 10–33, 33–132, 132–314, 314–610 and
        // 610–924, which together cover the whole table.
        char[] chars = new char[924];
        M_2.r("",
                "ISO-8859-1", chars, 0, 924);
        charTable = chars;
        seed = -2676407476871192195L;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs five decoded statements in a fixed order; each table range starts where the
        // previous one ended.
        phaseA = (phaseB + 89) % 128;
        char key1 = (char) Color.red(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With positive CPU time the first statement is table range 10 to 33 (offset 10, length
        // 23).
        int offset1 = 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int length1 = 23 - Color.alpha(0);
        Object[] result1 = new Object[1];
        decrypt(key1, offset1, length1, result1);
        // A failing statement throws out of execSQL and skips the rest, so each later statement
        // runs only after the earlier ones succeed.
        database.execSQL(((String) result1[0]).intern());
        char key2 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // Double-tap timeout shifted 16 bits and thread ids below 4194304 shifted 22 bits are 0,
        // giving offset 33 and length 99, ending at 132.
        int offset2 = 33 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int length2 = (android.os.Process.myTid() >> 22) + 99;
        Object[] result2 = new Object[1];
        decrypt(key2, offset2, length2, result2);
        database.execSQL(((String) result2[0]).intern());
        // lastIndexOf on the empty string is -1, so the key is 57355; offset 132 and length 182
        // end at 314.
        char key3 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 57356);
        int offset3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 132;
        int length3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 182;
        Object[] result3 = new Object[1];
        decrypt(key3, offset3, length3, result3);
        database.execSQL(((String) result3[0]).intern());
        char key4 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // View.combineMeasuredStates(0, 0) and KeyEvent.getDeadChar(0, 0) are 0, giving offset 314
        // and length 296.
        int offset4 = 314 - View.combineMeasuredStates(0, 0);
        int length4 = 296 - KeyEvent.getDeadChar(0, 0);
        Object[] result4 = new Object[1];
        decrypt(key4, offset4, length4, result4);
        database.execSQL(((String) result4[0]).intern());
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        // With positive CPU time the key is 49486; offset is -16776606 + 16777216 = 610 and length
        // 314, the last table segment.
        char key5 = (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 49485);
        int offset5 = -16776606 - Color.rgb(0, 0, 0);
        int length5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 314;
        Object[] result5 = new Object[1];
        decrypt(key5, offset5, length5, result5);
        database.execSQL(((String) result5[0]).intern());
        int step = phaseB + 59;
        phaseA = step % 128;
        if (step % 2 != 0) {
            int unused = 30 / 0;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int step = (phaseA + 29) % 128;
        phaseB = step;
        // Only a database at version 1 gets a statement; other old versions just update phaseA.
        if (oldVersion == 1) {
            step += 91;
            phaseA = step % 128;
            Object statement;
            // The parity of phaseA-derived step chooses between two ways of computing the decode
            // arguments.
            if (step % 2 != 0) {
                char key = (char) (49485 >> TextUtils.indexOf("", 'v', 1));
                int offset = Drawable.resolveOpacity(1, 0) + 15711;
                int length = 23376 / (KeyEvent.getMaxKeyCode() % 124);
                Object[] result = new Object[1];
                decrypt(key, offset, length, result);
                statement = result[0];
            } else {
                // indexOf on the empty string is -1, so the key is 49486; resolveOpacity(0, 0) is
                // 0 and the max key code shifted 16 is 0, giving offset 610 and length 314, the
                // same arguments as onCreate's fifth statement with positive CPU time.
                char key = (char) (49485 - TextUtils.indexOf("", '0', 0));
                int offset = Drawable.resolveOpacity(0, 0) + 610;
                int length = 314 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] result = new Object[1];
                decrypt(key, offset, length, result);
                statement = result[0];
            }
            database.execSQL(((String) statement).intern());
        }
        phaseA = (phaseB + 71) % 128;
    }

    /**
     * Builds the name of a reflectively resolved method from {@code encodedBytes}.
     */
    private static String decodeMethodName(short base, int offset, int count) {
        // Starts from 101 - base and produces count * 3 + 1 bytes, each the previous value minus
        // encodedBytes[sourceIndex] while walking forward from 4 - offset * 3. With base, offset
        // and count all 0, the loop stores 101 and returns at once.
        int value = 101 - base;
        byte[] source = encodedBytes;
        int sourceIndex = 4 - offset * 3;
        int lastIndex = count * 3;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        if (source == null) {
            value = -value + sourceIndex;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                // String(byte[], int) uses the second argument, here 0, as each char's high byte,
                // so every byte becomes a char in 0–255.
                return new String(decoded, 0);
            }
            position++;
            value = -source[sourceIndex] + value;
            sourceIndex++;
        }
    }

    public static void initEncodedBytes() {
        // Besides filling the array, sets keyOffset, which decrypt masks with 7.
        encodedBytes = new byte[]{};
        keyOffset = 57;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
