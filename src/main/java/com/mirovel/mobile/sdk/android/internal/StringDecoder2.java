/*
 * Implements an RxJava Predicate whose test first checks and refreshes some shared static state,
 * then answers whether a UserIdentity is registered. A set of static decoders rebuilds strings at
 * run time from tables held in static fields. Those strings are passed to ReflectionCache,
 * Class.forName and getMethod to reach methods and fields. test reads a stored long and a shared
 * Object[] state through those fields, then either reuses the state or rebuilds it through
 * reflective calls, and derives a fresh mixed value from it. The static initializer must fill the
 * tables before any decoder runs, and decodeText and test pass every caught Throwable back out
 * unchecked through rethrow.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * The constructor does nothing and every field is static, so all instances, including the shared
 * INSTANCE, see the same tables and state.
 */
class StringDecoder2 implements Predicate {

    /**
     * Delta table for decodeMemberName: each byte read from it is added to the running character
     * value.
     */
    private static byte[] nameBytes = null;

    /**
     * In test, its low two bits (nameKey & 3) become the index passed to decodeMemberName, and the
     * start passed with it is one less.
     */
    private static int nameKey;

    /**
     * Delta table for decodeName: each byte read from it is subtracted from the running byte
     * value.
     */
    private static byte[] byteTable;

    /**
     * Delta table for decodeReflectionName: each entry, plus 325, is added to the running
     * character value.
     */
    private static short[] shortTable;

    private static int shortTableKey = 0;

    private static int byteTableKey = 0;

    /**
     * Passed through the same reflective int-to-char method as the grid entries; decodeText uses
     * the result as the grid width for row and column indexing.
     */
    private static char charKey;

    /**
     * Substitution grid for decodeText, stored row by row, so that cell (row, column) sits at row
     * * width + column.
     */
    private static char[] charTable;

    /**
     * decoderCounter and decoderStep are both kept modulo 128; in decodeText, the parity of
     * decoderStep plus a constant picks which branch runs.
     */
    private static int decoderCounter;

    private static int decoderStep;

    private static int testStep;

    private static int testCounter;

    private static int initStep;

    private static int initCounter;

    public static final StringDecoder2 INSTANCE;

    static {
        nameKey = 0;
        byteTable = null;
        shortTable = null;
        // The decoders read these tables and keys, so the init methods run here, before INSTANCE
        // is created.
        initByteTable();
        decoderCounter = 0;
        decoderStep = 1;
        initShortTable();
        initNameBytes();
        testStep = 0;
        testCounter = 1;
        initStep = 0;
        initCounter = 1;
        initCharTable();
        INSTANCE = new StringDecoder2();
        initCounter = (initStep + 83) % 128;
    }

    /**
     * Decodes an obfuscated string with a digraph substitution table and stores it in params[0].
     */
    private static void decodeText(int length, String str, byte offset, Object[] params) {
        try {
            // A null str stays null. Characters are later read from it by index up to length, so
            // length must not exceed the length of str.
            char[] dataToDecrypt = str != null ? str.toCharArray() : null;
            DecodeCursor state = new DecodeCursor();
            char[] table = charTable;
            Class<Integer> intClass = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] valuesCopy = new char[tableLength];
                    // decipher full character set
                    for (int counter = 0; counter < tableLength; counter++) {
                        char entry = table[counter];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // ReflectionCache.get is tried first with a fixed id. Only when it
                            // returns null is the method resolved from the computed position, size
                            // and key, a second id, and a name from decodeName, with one int
                            // parameter.
                            Object method = ReflectionCache.get(-703314861);
                            if (method == null) {
                                int position = 2526 - TextUtils.indexOf("", '0', 0);
                                int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48;
                                char key = (char) (58049 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.resolve(position, size, key, -79228450, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{intClass});
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflective failure leaves both the loop and the labeled block
                            // with the Throwable held in error, so params never receives a partial
                            // result.
                            error = e;
                            break decode;
                        }
                        valuesCopy[counter] = decodedEntry;
                    }
                    table = valuesCopy;
                }
                char keyChar = charKey;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.get(-703314861);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int position = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2526;
                        int size = 48 - (KeyEvent.getMaxKeyCode() >> 16);
                        char key = (char) (58049 - View.MeasureSpec.getSize(0));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.resolve(position, size, key, -79228450, false,
                                decodeName(zero, one, (byte) (one - 1)), new Class[]{intClass});
                    }
                    // The converted key becomes width, the number of columns used in every row *
                    // width + column lookup below.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] resultData = new char[length];
                int pairLength;
                // Text is handled in pairs. With an odd length, the last character has no partner
                // and only has offset removed; for example, length 7 gives pairLength 6 and
                // resultData[6] = data[6] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    resultData[pairLength] = (char) (dataToDecrypt[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    // The pair position lives in the DecodeCursor rather than in a local variable,
                    // because the reflective helpers below receive the cursor, and each turn of
                    // the loop reads the index back from it.
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        int step = decoderStep;
                        int next = step + 125;
                        decoderCounter = next % 128;
                        if (next % 2 != 0 ? (state.first = dataToDecrypt[index]) == (state.second = dataToDecrypt[index])
                                : (state.first = dataToDecrypt[index]) == (state.second = dataToDecrypt[index + 1])) {
                            // When the pair's two characters are equal, both are copied through
                            // with only offset removed; no grid lookup is done.
                            resultData[index] = (char) (state.first - offset);
                            index++;
                            resultData[index] = (char) (state.second - offset);
                            step += 111;
                            decoderCounter = step % 128;
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // This 13-argument helper receives the cursor and width and
                                // returns a column. This method reads the cursor's row and column
                                // fields after the call without having assigned them first.
                                Object method = ReflectionCache.get(1386589184);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int position = 431 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 48;
                                    char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28556);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = ReflectionCache.resolve(position, size, key, 2146892173, false, "", types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the returned column equals secondColumn, the first output index
                            // comes from a second reflective helper, and the second is secondRow *
                            // width + secondColumn; for example, width 5, row 2 and column 3 give
                            // cell 13.
                            if (column == secondColumn) {
                                decoderCounter = (decoderStep + 125) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.get(876099141);
                                    if (method == null) {
                                        int position = 2009 - (ViewConfiguration.getTouchSlop() >> 8);
                                        int size = MotionEvent.axisFromString("") + 48;
                                        char key = (char) (android.os.Process.myTid() >> 22);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = zero;
                                        String name = decodeName(zero, zeroCopy, zeroCopy);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = ReflectionCache.resolve(position, size, key, 426468296, false, name, types);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int pairIndex = state.index;
                                resultData[pairIndex] = table[firstIndex];
                                resultData[pairIndex + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // For a pair in the same row, both columns are replaced by
                                // IntMixer.wrapAdd(column, width, 1, width) and written back to
                                // the cursor, and then both cells are looked up in their own rows.
                                if (firstRow == secondRow) {
                                    decoderStep = (decoderCounter + 13) % 128;
                                    int firstColumn = state.firstColumn = IntMixer.wrapAdd(state.firstColumn, width, 1, width);
                                    int shiftedSecondColumn = state.secondColumn = IntMixer.wrapAdd(secondColumn, width, 1, width);
                                    int pairIndex = state.index;
                                    resultData[pairIndex] = table[firstRow * width + firstColumn];
                                    resultData[pairIndex + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Otherwise the columns are swapped: the first output takes
                                    // firstRow with secondColumn, and the second takes secondRow
                                    // with firstColumn. For example, width 5, rows 0 and 2, and
                                    // columns 1 and 4 give cells 4 and 11.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int pairIndex = state.index;
                                    resultData[pairIndex] = table[firstRow * width + secondColumn];
                                    resultData[pairIndex + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Every path advances by exactly two, and pairLength is even, so index + 1
                        // always stays inside the pair region.
                        state.index += 2;
                    }
                }
                // decoderStep does not change inside this loop, so one parity holds throughout.
                // Either every character is XORed with 0x359a, or only indices 0, 19, 38 and so on
                // are XORed with 0x3b3a.
                int i6 = 0;
                while (i6 < length) {
                    int next = decoderStep + 103;
                    decoderCounter = next % 128;
                    if (next % 2 != 0) {
                        resultData[i6] ^= 0x3b3a;
                        i6 += 19;
                        continue;
                    }
                    resultData[i6] ^= 0x359a;
                    i6++;
                }
                // Callers read the decoded text from this one-element array, which is written only
                // on success.
                params[0] = new String(resultData);
                return;
            }
            // A reflective invoke wraps the target's exception as its cause, so the cause is
            // rethrown when there is one, and otherwise the failure itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the grid and the key that sets its width; decodeText reads both on every call.
     */
    public static void initCharTable() {
        charTable = new char[]{};
        charKey = '\u189f';
    }

    /**
     * Refreshes the cached state when it is stale, then reports whether the given identity is registered.
     */
    @Override
    public boolean test(Object obj) {
        try {
            int next = testStep + 11;
            testCounter = next % 128;
            if (next % 2 == 0) {
                Object field = ReflectionCache.get(-1899057026);
                if (field == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int position = 734 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte nameIndex = (byte) (nameKey & 3);
                    byte nameStart = (byte) (nameIndex - 1);
                    Object[] name = new Object[1];
                    decodeMemberName(nameIndex, nameStart, nameStart, name);
                    field = ReflectionCache.resolve(position, size, key, -1549933069, false, (String) name[0], null);
                }
                ((Field) field).getLong(null);
                throw null;
            }
            // The stored long comes from a static field found through id -1899057026, whose name
            // is built by decodeMemberName from nameKey.
            Object field = ReflectionCache.get(-1899057026);
            if (field == null) {
                int position = 733 - TextUtils.getOffsetAfter("", 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte nameIndex = (byte) (nameKey & 3);
                byte nameStart = (byte) (nameIndex - 1);
                Object[] name = new Object[1];
                decodeMemberName(nameIndex, nameStart, nameStart, name);
                field = ReflectionCache.resolve(position, size, key, -1549933069, false, (String) name[0], null);
            }
            long lastCheck = ((Field) field).getLong(null);
            Object[] state;
            refresh: {
                // A stored value of -1 sends control to the rebuild path. Any other value is
                // compared with the result of a no-argument static method located by decoded class
                // and method names.
                if (lastCheck != -1L) {
                    int classNameLength = View.getDefaultSize(0, 0) + 22;
                    byte classNameOffset = (byte) (-16777161 - Color.rgb(0, 0, 0));
                    Object[] className = new Object[1];
                    decodeText(classNameLength, "",
                            classNameOffset, className);
                    Class<?> timeSource = Class.forName(((String) className[0]).intern());
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int methodNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
                    byte methodNameOffset = (byte) (59 - ExpandableListView.getPackedPositionGroup(0L));
                    Object[] methodName = new Object[1];
                    decodeText(methodNameLength, "", methodNameOffset, methodName);
                    // The cached state is reused only while the stored value plus 1959 is at least
                    // that method's current result; once the result passes it, control falls
                    // through to the rebuild path.
                    if (lastCheck + 1959L >= (Long) timeSource.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null)) {
                        Object stateField = ReflectionCache.get(1819633166);
                        if (stateField == null) {
                            int position = TextUtils.indexOf("", '0', 0) + 734;
                            int size = (ViewConfiguration.getTouchSlop() >> 8) + 48;
                            char key = (char) KeyEvent.keyCodeFromString("");
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            Object[] name = new Object[1];
                            decodeMemberName(zero, zeroCopy, zeroCopy, name);
                            stateField = ReflectionCache.resolve(position, size, key, 1093022595, false, (String) name[0], null);
                        }
                        // The shared state is an Object[4]: slots 0, 2 and 3 each hold an int[1],
                        // and slot 1 holds a String. Slots 0, 1 and 3 are copied into fresh
                        // holders here, so the cached holders are not written.
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[4];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] lastSlot = (int[]) (state[3] = new int[1]);
                        int lastValue = ((int[]) cached[3])[0];
                        int firstValue = ((int[]) cached[0])[0];
                        String text = (String) cached[1];
                        lastSlot[0] = lastValue;
                        firstSlot[0] = firstValue;
                        state[1] = text;
                        // Slot 2 of the reused copy is computed from the runtime's total memory,
                        // mixed through IntMixer.mix with 939512536. It is then passed through the
                        // xorshift steps 13, 17 and 5.
                        int totalMemory = (int) Runtime.getRuntime().totalMemory();
                        int mixed = IntMixer.mix(~(~totalMemory | 0xfff7ffff), 501,
                                (~(0xfff7ffff | totalMemory) | 0xdb0f05b) * 501 + 852790924, 939512536);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                // Rebuild path: a hash of this predicate is obtained from a static method that
                // takes one Object, located by decoded class and method names.
                int classNameLength = View.combineMeasuredStates(0, 0) + 16;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte classNameOffset = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20);
                Object[] className = new Object[1];
                decodeText(classNameLength, "", classNameOffset, className);
                Class<?> hashSource = Class.forName(((String) className[0]).intern());
                int methodNameLength = 16 - TextUtils.getOffsetBefore("", 0);
                float maxVolume = AudioTrack.getMaxVolume();
                byte methodNameOffset = (byte) (80 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] methodName = new Object[1];
                decodeText(methodNameLength, "", methodNameOffset, methodName);
                Integer hash = (Integer) hashSource.getMethod(((String) methodName[0]).intern(), Object.class).invoke(null, this);
                hash.intValue();
                byte zero;
                byte zeroCopy;
                try {
                    Object[] args = new Object[2];
                    // The hash and 939512536 are passed as two ints to a factory method found by
                    // decodeReflectionName, and its Object[] result becomes the new state.
                    args[1] = 939512536;
                    args[0] = hash;
                    zero = (byte) 0;
                    zeroCopy = zero;
                    Object[] factoryName = new Object[1];
                    decodeReflectionName(zero, zeroCopy, (short) (zeroCopy | 0x103), factoryName);
                    Class<?> factoryClass = Class.forName((String) factoryName[0]);
                    byte eleven = (byte) 11;
                    Object[] factoryMethodName = new Object[1];
                    decodeReflectionName(eleven, eleven, (short) 0, factoryMethodName);
                    String name = (String) factoryMethodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    state = (Object[]) factoryClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fresh state is written to the shared field first. The long field is then set
                // to the current result of the same kind of no-argument method, so the next call
                // within the window takes the reuse path.
                Object stateField = ReflectionCache.get(1819633166);
                if (stateField == null) {
                    int position = 733 - KeyEvent.getDeadChar(0, 0);
                    int size = ExpandableListView.getPackedPositionType(0L) + 48;
                    char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] name = new Object[1];
                    decodeMemberName(zero, zeroCopy, zeroCopy, name);
                    stateField = ReflectionCache.resolve(position, size, key, 1093022595, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, state);
                Long now;
                try {
                    int timeClassNameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 22;
                    byte timeClassNameOffset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 56);
                    Object[] timeClassName = new Object[1];
                    decodeText(timeClassNameLength, "",
                            timeClassNameOffset, timeClassName);
                    Class<?> timeSource = Class.forName(((String) timeClassName[0]).intern());
                    int timeMethodNameLength = 15 - Color.red(0);
                    byte timeMethodNameOffset = (byte) (59 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    Object[] timeMethodName = new Object[1];
                    decodeText(timeMethodNameLength, "", timeMethodNameOffset, timeMethodName);
                    now = (Long) timeSource.getDeclaredMethod(((String) timeMethodName[0]).intern()).invoke(null);
                    now.longValue();
                } catch (Exception e) {
                    // Any failure while reading that value is replaced by a bare RuntimeException,
                    // so the original cause is not carried.
                    throw new RuntimeException();
                }
                Object lastCheckField = ReflectionCache.get(-1899057026);
                if (lastCheckField == null) {
                    int position = 732 - MotionEvent.axisFromString("");
                    int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48;
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    byte nameIndex = (byte) (nameKey & 3);
                    byte nameStart = (byte) (nameIndex - 1);
                    Object[] name = new Object[1];
                    decodeMemberName(nameIndex, nameStart, nameStart, name);
                    lastCheckField = ReflectionCache.resolve(position, size, key, -1549933069, false, (String) name[0], null);
                }
                ((Field) lastCheckField).set(null, now);
                testCounter = (testStep + 41) % 128;
            }
            // The state counts as consistent when slot 3 equals slot 0. Both outcomes build a
            // successor array with slots 0, 1 and 3 copied from the state.
            int expected = ((int[]) state[0])[0];
            int actual = ((int[]) state[3])[0];
            if (actual == expected) {
                Object[] nextState = new Object[4];
                int[] firstSlot = (int[]) (nextState[0] = new int[1]);
                nextState[2] = new int[1];
                int[] lastSlot = (int[]) (nextState[3] = new int[1]);
                int previous = ((int[]) state[2])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[0])[0];
                String text = (String) state[1];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                nextState[1] = text;
                // In the consistent case, the successor's slot 2 mixes the low 32 bits of
                // uptimeMillis with the previous slot 2 through IntMixer.mix, then applies the
                // same xorshift steps.
                int uptime = (int) SystemClock.uptimeMillis();
                int inverted = ~(uptime | 0xef9f016);
                int mixed = IntMixer.mix(inverted | 0x1cbce0ba, 245,
                        inverted * -245 + ((~(~uptime | 0xef9f016) | 0xe1020f41) * -245 + 936188062), previous);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) nextState[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            } else {
                new ArrayList<>().add((String) state[1]);
                // On a mismatch, expected XOR actual is widened to long and XORed with a constant
                // shifted into the high 32 bits. That value and a second long go to a static
                // method found by decoded names.
                long mismatch = expected ^ actual ^ (long) -2074619501 << 32;
                long code = -2074619517;
                try {
                    Object[] args = new Object[2];
                    args[1] = code;
                    args[0] = mismatch;
                    byte one = (byte) 1;
                    Object[] reportClassName = new Object[1];
                    decodeReflectionName(one, (byte) (one | 0xa), (short) 259, reportClassName);
                    Class<?> reportClass = Class.forName((String) reportClassName[0]);
                    Object[] reportMethodName = new Object[1];
                    decodeReflectionName((byte) 11, (byte) 21, (short) 83, reportMethodName);
                    String name = (String) reportMethodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    reportClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] nextState = new Object[4];
                int[] firstSlot = (int[]) (nextState[0] = new int[1]);
                nextState[2] = new int[1];
                int[] lastSlot = (int[]) (nextState[3] = new int[1]);
                int previous = ((int[]) state[2])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[0])[0];
                String text = (String) state[1];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                nextState[1] = text;
                // After reporting, the successor's slot 2 is mixed from IntMixer.currentSeed and
                // the previous slot 2, then passed through the same xorshift steps.
                int seed = IntMixer.currentSeed();
                int inverted = ~seed;
                int mixed = IntMixer.mix(seed | 0x4800400, 54,
                        (~(inverted | 0x93dbbfb) | (~(0xf6c24404 | seed) | 0x4800400)) * 54
                        + ((~(0x48534a8 | inverted) | 0x9388b53) * -108 + 412508341), previous);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) nextState[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            }
            // The answer depends only on the identity itself. obj must be a UserIdentity, or the
            // cast throws ClassCastException, which rethrow passes on.
            return ((UserIdentity) obj).isRegistered();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 2 + 1 bytes. The first is start + 104, and each later byte is the previous
     * one minus the next byteTable entry, read from position 4 - index * 2 onward; for example,
     * count 2 yields 5 bytes from 4 table reads.
     */
    private static String decodeName(int index, short start, byte count) {
        int last = count * 2;
        int value = start + 104;
        byte[] data = byteTable;
        int position = 3 - index * 2;
        byte[] out = new byte[last + 1];
        int i;
        if (data == null) {
            value = -value + last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            out[i] = (byte) value;
            position++;
            if (i == last) {
                // The high-byte String constructor is used with 0, so each char is the byte's
                // unsigned value with a zero high byte.
                return new String(out, 0);
            }
            byte delta = data[position];
            i++;
            value = -delta + value;
        }
    }

    public StringDecoder2() {}

    /**
     * Builds count * 4 + 1 chars into result[0]. The first is index * 624 + 406, and each later
     * char adds the next nameBytes entry, read from position 4 - start * 4 onward; for example,
     * count 1 yields 5 chars from 4 reads.
     */
    private static void decodeMemberName(int index, short start, int count, Object[] result) {
        int value = index * 624 + 406;
        byte[] data = nameBytes;
        int last = count * 4;
        int position = 4 - start * 4;
        char[] out = new char[last + 1];
        int i;
        if (data == null) {
            position++;
            value = last + value;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            // The cast keeps only the low 16 bits of the running int, so values past 0xFFFF wrap.
            out[i] = (char) value;
            int next = i + 1;
            if (i == last) {
                result[0] = new String(out);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            i = next;
        }
    }

    /**
     * Produces 45 - lengthKey * 4 chars, so lengthKey must stay at 11 or below to keep the length
     * positive; for example, lengthKey 1 gives 41 chars from 40 reads.
     */
    private static void decodeReflectionName(byte lengthKey, byte positionKey, int valueKey, Object[] result) {
        int start = positionKey * 4 + 4;
        int length = 45 - lengthKey * 4;
        // The first char is 617 - valueKey * 2, and each later char adds shortTable[position] plus
        // 325, with reading starting at positionKey * 4 + 4.
        int value = 617 - valueKey * 2;
        short[] data = shortTable;
        char[] out = new char[length];
        int i;
        int position;
        if (data == null) {
            i = 0;
            position = start;
            position++;
            value = start + value + 325;
        } else {
            position = start;
            i = 0;
        }
        while (true) {
            out[i] = (char) value;
            if (++i == length) {
                result[0] = new String(out);
                return;
            }
            int sum = value + data[position];
            position++;
            value = sum + 325;
        }
    }

    /**
     * Assigns the delta table read by decodeMemberName and the key whose low bits test uses to
     * pick the name.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameKey = 93;
    }

    /**
     * Assigns the delta table read by decodeReflectionName; shortTableKey is set alongside it.
     */
    public static void initShortTable() {
        shortTable = new short[]{};
        shortTableKey = 152;
    }

    /**
     * Assigns the delta table read by decodeName; byteTableKey is set alongside it.
     */
    public static void initByteTable() {
        byteTable = new byte[]{};
        byteTableKey = 141;
    }

    /**
     * The cast to the type variable is erased, so any Throwable, checked or not, leaves through a
     * method that declares none. Callers write throw rethrow(...) so the compiler sees that path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
