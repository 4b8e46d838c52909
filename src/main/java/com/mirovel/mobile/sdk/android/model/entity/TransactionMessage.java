/*
 * Holds a transaction message that Gson fills from JSON (timestamp, time to live, transaction id,
 * message and profile id), but the constructor and each getter first refresh a shared static state
 * array, reached through reflection, before touching their field. That state is an Object[2] whose
 * slot 1 is a long[1] deadline: while the deadline lies ahead of a clock value it is copied with a
 * newly mixed int in slot 0, otherwise a factory class whose name is built at run time returns a
 * new one. Either way the deadline is moved forward by a fixed step (5008, 4954, 4968 or 5038
 * depending on the caller) and the array is written back to the same static field. getProfileId
 * also keeps a cached four-slot record plus a stored time, compares two int slots of the record
 * and calls a reporting method when they differ. The decode helpers and decipher turn numbers,
 * delta tables and a two-character block cipher into the class, method and field names the
 * reflective calls use.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.internal.CounterHolder;
import com.mirovel.mobile.sdk.android.internal.ReflectionBootstrap;
import com.mirovel.mobile.sdk.android.internal.ReflectionCache;

import hashing.HashMixer;

import com.google.gson.annotations.SerializedName;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Entity with three final identifiers set once per instance; timestamp and time to live are only
 * written by Gson through their serialized names.
 */
public final class TransactionMessage {
    /**
     * Signed byte steps that decodeChars adds between characters; initCharDeltas replaces the null
     * default with an empty array during static initialisation.
     */
    public static byte[] charDeltas = null;
    /**
     * Short steps read by decodeShorts, each combined with a constant 294 before being added to
     * the running character value.
     */
    public static short[] shortDeltas = null;
    /**
     * Starting offset for decodeShorts when building factory and reporting method names; the
     * static block leaves it at 84.
     */
    public static int nameSeed;
    /**
     * Byte steps that decodeBytes subtracts between bytes; set by initByteDeltas.
     */
    public static byte[] byteDeltas;
    /**
     * decodeCounter and decodeState are rewritten only by decipher and always hold a value reduced
     * mod 128, so they stay in 0..127.
     */
    public static int decodeCounter;
    public static int decodeState;
    /**
     * branchCounter and branchState are rewritten by the getters, always mod 128, so each stays in
     * 0..127.
     */
    public static int branchCounter;
    public static int branchState;
    /**
     * Round keys for decipher; the two shift keys are XORed with a long constant and cut back to a
     * char before they enter the mixing step, while the two round keys go to the round function as
     * plain ints.
     */
    public static final char secondShiftKey;
    public static final char secondRoundKey;
    public static final char firstShiftKey;
    public static final char firstRoundKey;

    /**
     * Read by getTimestamp; the constructor never assigns it, so an instance built in code reports
     * 0 while a deserialized one reports the JSON value.
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Gson writes under the snake_case name and also accepts the camelCase key when reading.
     */
    @SerializedName(alternate = "timeToLiveSeconds", value = "time_to_live_seconds")
    private int timeToLiveSeconds;

    /**
     * Gson accepts any of the three keys on input; the value name is the one used on output.
     */
    @SerializedName(alternate = {"og_transaction_id", "transactionId"}, value = "transaction_id")
    private final String transactionId;

    /**
     * Set to an empty string by the constructor, so only deserialized instances carry a real
     * message.
     */
    @SerializedName(alternate = "og_message", value = "message")
    private final String message;

    @SerializedName(alternate = {"og_profile_id", "profileId"}, value = "profile_id")
    private final String profileId;

    static {
        // Order matters here: nameSeed and byteDeltas are cleared first and then overwritten by
        // the init calls, so nameSeed ends at 84 and every delta table is non-null before any
        // decode helper can run.
        nameSeed = 0;
        byteDeltas = null;
        initByteDeltas();
        decodeCounter = 0;
        decodeState = 1;
        initShortDeltas();
        initCharDeltas();
        branchCounter = 0;
        branchState = 1;
        secondShiftKey = '\ub45b';
        secondRoundKey = '\u24dc';
        firstShiftKey = '\ud87b';
        firstRoundKey = '\u74d9';
    }

    /**
     * Publishes a refreshed shared state through the static field before storing the identifiers,
     * so a failure in any reflective step escapes through rethrow and no instance is created.
     */
    public TransactionMessage(final String inTransactionId, final String inProfileId) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // The Field for the shared state is looked up under a fixed key first and only
            // resolved from offset, length, key and a decoded name when that lookup returns null.
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                // These expressions reduce to the same constants every lookup of this field uses:
                // offset 525, length 47 and key 21846, since the calls on empty input or zero
                // return 0.
                int offset = 525 - TextUtils.indexOf("", "", 0);
                int length = TextUtils.indexOf("", "", 0) + 47;
                char key = (char) (View.MeasureSpec.getSize(0) + 21846);
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                // With count 0 the helper emits a single character and never reads its delta
                // table.
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                stateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            // The Field is static, so get receives null as its target; a null result means no
            // state has been stored yet.
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            // Reuses the shared state while its deadline lies ahead, otherwise creates a new one
            refresh: {
                if (current != null) {
                    // Slot 1 of the state is a one-element long array holding the deadline that
                    // the refresh below keeps extending.
                    long deadline = ((long[]) current[1])[0];
                    // The first method in ReflectionBootstrap.methods is a no-argument static call
                    // returning a Long that serves as the current time for the deadline test.
                    baseTime = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    // Strictly greater: a deadline equal to the current value counts as expired
                    // and leads to regeneration.
                    if (deadline > baseTime) {
                        // A new array is built rather than changing the shared one, copying the
                        // deadline and giving slot 0 a new int.
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] deadlines = new long[1];
                        state[1] = deadlines;
                        deadlines[0] = ((long[]) current[1])[0];
                        // Free heap size, cut to an int, is fed into IntMixer together with fixed
                        // masks and the seed 963436068.
                        int freeMemory = (int) Runtime.getRuntime().freeMemory();
                        int mixed = IntMixer.mix(~(~freeMemory | 0xf84dfa71) | 0x29a2202a, 56,
                                (~(freeMemory | 0x29a2202a) | 0xf84dfa71) * 56 + 1642664915, 963436068);
                        // Three xor-shift steps with the 13, 17, 5 shift triple of a 32-bit
                        // xorshift generator spread the mixed bits before they are stored in slot
                        // 0.
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                // Regeneration path: decodeShorts builds a class name and a method name, and that
                // static method, given one int seed, returns the new state array.
                try {
                    Object[] seedArgs = {963436068};
                    Object[] classNameHolder = new Object[1];
                    // Count 18 yields a 60 − 18 = 42 character class name.
                    decodeShorts((byte) 43, (byte) 18, (short) 427, classNameHolder);
                    Class<?> factoryClass = Class.forName((String) classNameHolder[0]);
                    int seed = TransactionMessage.nameSeed;
                    Object[] methodNameHolder = new Object[1];
                    // With nameSeed at 84 the offset is 84 and the base 168; count 59 gives a
                    // one-character method name.
                    decodeShorts((byte) seed, (byte) 59, (short) (seed << 1), methodNameHolder);
                    state = (Object[]) factoryClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap exceptions; rethrowing the cause when present lets
                    // callers see the exception the invoked method itself raised.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A freshly built state supplies its own deadline as the base, so the new deadline
                // is that value plus the step.
                baseTime = ((long[]) state[1])[0];
            }
            // For example, a base of 1000 gives a stored deadline of 6008.
            long newDeadline = baseTime + 5008L;
            ((long[]) state[1])[0] = newDeadline;
            // Resolved again under the same key, so a cache still empty at this point is filled
            // before the write.
            Object updatedStateField = ReflectionCache.lookup(1481594967);
            if (updatedStateField == null) {
                int offset = AndroidCharacter.getMirror('0') + 477;
                int length = 47 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char key = (char) (21846 - View.MeasureSpec.makeMeasureSpec(0, 0));
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                updatedStateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) updatedStateField).set(null, state);
            transactionId = inTransactionId;
            message = "";
            profileId = inProfileId;
        } catch (Throwable throwable) {
            // rethrow throws by itself; the throw keyword only satisfies the compiler's
            // definite-exit rule.
            throw rethrow(throwable);
        }
    }

    /**
     * Produces count × 4 + 1 bytes: the first is base + 113, or index minus that when the table is
     * null, and each next byte subtracts byteDeltas at an index that starts at 4 − 2 × offset and
     * rises by one per byte. With count 0, as in decipher's calls, only the first byte is produced
     * and the table is not read. The String(byte[], int) constructor puts the given high byte,
     * here 0, above each byte, so every char falls in 0..255.
     */
    public static String decodeBytes(byte count, byte offset, int base) {
        int value = base + 113;
        int index = 3 - offset * 2;
        int last = count * 4;
        byte[] result = new byte[last + 1];
        byte[] deltas = TransactionMessage.byteDeltas;
        int position;
        if (deltas == null) {
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            value += -deltas[index];
            position = next;
        }
    }

    /**
     * Produces count × 2 + 1 chars starting at base + 406, adding offset + 4 to that start when
     * the table is null; each later char adds charDeltas at an index starting at offset + 5. The
     * string is returned through out[0] rather than as a result.
     */
    public static void decodeChars(short base, int count, int offset, Object[] out) {
        int index = offset + 4;
        int last = count * 2;
        int value = base + 406;
        char[] result = new char[last + 1];
        byte[] deltas = TransactionMessage.charDeltas;
        int position;
        if (deltas == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (char) value;
            if (position == last) {
                out[0] = new String(result);
                return;
            }
            index++;
            position++;
            value += deltas[index];
        }
    }

    /**
     * Produces 60 − count chars. With a table present, the first char is 953 − 2 × base and each
     * later one adds the previous table entry plus 294, reading entries from offset + 4 upward.
     * For example count 59 gives a single character and stops before any table read.
     */
    public static void decodeShorts(short offset, short count, int base, Object[] out) {
        int length = 60 - count;
        int value = offset + 4;
        char[] result = new char[length];
        short[] deltas = TransactionMessage.shortDeltas;
        int delta = 953 - base * 2;
        done: {
            int position;
            int cursor;
            if (deltas == null) {
                position = 0;
                cursor = value;
            } else {
                cursor = value;
                value = delta;
                int first = 0;
                position = first + 1;
                // The first char comes straight from the base-derived value; position then counts
                // written chars and the loop ends when it reaches length.
                result[first] = (char) value;
                if (position == length) {
                    break done;
                }
                delta = deltas[cursor];
            }
            while (true) {
                cursor++;
                // Each step adds the entry read on the previous pass plus 294, so consecutive
                // table entries act as offsets from 294.
                value = value + delta + 294;
                int current = position;
                position = current + 1;
                result[current] = (char) value;
                if (position == length) {
                    break;
                }
                delta = deltas[cursor];
            }
        }
        out[0] = new String(result);
    }

    /**
     * Deciphers the input two characters at a time, running 16 rounds per block.
     */
    public static void decipher(String input, int length, Object[] out) {
        try {
            // Moves the shared decode counters forward; both are reduced mod 128.
            int counter = TransactionMessage.decodeCounter + 15;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                int trap = 16 / 0;
            }
            char[] source = (char[]) input.toCharArray();
            // Block position lives in a holder object because it is advanced only by the reflected
            // call after each block, which receives the holder as both arguments.
            CounterHolder cursor = new CounterHolder();
            char[] result = new char[source.length];
            cursor.count = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int position = cursor.count;
                if (position >= source.length) {
                    break;
                }
                // Each pass takes two characters as the left and right halves of one block.
                block[0] = source[position];
                position++;
                block[1] = source[position];
                // sum starts at 58224, which is 16 × 40503 reduced mod 65536, and drops by 40503
                // each round, the schedule of TEA-style decryption applied to 16-bit halves.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // By Java precedence this is (left + sum) XOR ((left << 4) + key), where
                        // the key is the low 16 bits of firstShiftKey XOR the long constant.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x2c1db0caaa87282L);
                        int shiftedLeft = left >>> 5;
                        char roundKey = TransactionMessage.firstRoundKey;
                        Object[] args;
                        Object roundMethod;
                        try {
                            args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shiftedLeft;
                            args[1] = mixedLeft;
                            args[0] = (int) right;
                            // The round function is a static method taking four ints and returning
                            // a Character, cached under key 2056997180 and resolved from offset
                            // 1299 and length 48 when absent.
                            roundMethod = ReflectionCache.lookup(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (roundMethod == null) {
                                // getCapsMode on an empty string is 0, so the offset is 1299; the
                                // key is 1 minus the sign of elapsedRealtimeNanos, which is 0 once
                                // the clock is positive.
                                int offset = TextUtils.getCapsMode("", 0, 0) + 1299;
                                int nameLength = 48 - (ViewConfiguration.getScrollBarSize() >> 8);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char key = (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                roundMethod = ReflectionCache.resolve(offset, nameLength, key, 1472732337, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // The returned char becomes the new right half, computed from the old
                            // right half, the mixed left half, left >>> 5 and the first round key.
                            newRight = (Character) ((Method) roundMethod).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The right half is replaced before the second mixing step so that step
                        // works on the updated value.
                        block[1] = newRight;
                        char currentLeft = block[0];
                        // Same shape as the first step, with the halves swapped and secondShiftKey
                        // and secondRoundKey in place of the first keys.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (secondShiftKey ^ 0x2c1db0caaa87282L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = TransactionMessage.secondRoundKey;
                        char newLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = shiftedRight;
                            secondArgs[1] = mixedRight;
                            secondArgs[0] = (int) currentLeft;
                            Object secondRoundMethod = ReflectionCache.lookup(2056997180);
                            if (secondRoundMethod == null) {
                                int offset = 1299 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 48;
                                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                secondRoundMethod = ReflectionCache.resolve(offset, nameLength, key, 1472732337, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) secondRoundMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // After both steps a round is complete; sum then moves to the next value
                        // of the schedule.
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        TransactionMessage.decodeCounter = (decodeState + 49) % 128;
                        continue;
                    }
                    // The decrypted pair is written at the position the block was read from,
                    // before the holder is advanced.
                    int target = cursor.count;
                    result[target] = block[0];
                    result[target + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The advancing method takes two Objects and is cached under key
                        // -1154817160; complexToFraction of 0 is 0.0, so it resolves from offset
                        // 2811 and length 46.
                        Object advanceMethod = ReflectionCache.lookup(-1154817160);
                        if (advanceMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2811;
                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 46;
                            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            advanceMethod = ReflectionCache.resolve(offset, nameLength, key, -1770408203, false,
                                    decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, args);
                        // On success the outer loop reads the next block at the holder's new
                        // position.
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Any failing reflective step breaks out with its throwable; a wrapped cause is
                // rethrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters are kept, so trailing block padding is dropped; a
            // length above the decrypted size makes the String constructor throw an
            // IndexOutOfBoundsException.
            out[0] = new String(result, 0, length);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void initCharDeltas() {
        charDeltas = new byte[]{};
    }

    /**
     * Sets the seed that decodeShorts later receives as its starting offset.
     */
    public static void initShortDeltas() {
        shortDeltas = new short[]{};
        nameSeed = 84;
    }

    public static void initByteDeltas() {
        byteDeltas = new byte[]{};
    }

    /**
     * Runs the shared-state refresh with its own mixing inputs and a deadline step of 4954, then
     * returns the stored timestamp.
     */
    public final long getTimestamp() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                // Each term here is 0 or −1 on zero and empty input, giving the shared constants
                // 525, 47 and 21846; TextUtils.indexOf of '0' in an empty string is −1, so 46 −
                // (−1) = 47.
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = 525 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int length = 46 - TextUtils.indexOf("", '0');
                char key = (char) (21846 - TextUtils.getCapsMode("", 0, 0));
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                stateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            // Reuses the shared state while its deadline lies ahead, otherwise creates a new one
            refresh: {
                if (current != null) {
                    long deadline = ((long[]) current[1])[0];
                    baseTime = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    if (deadline > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] deadlines = (long[]) (state[1] = new long[1]);
                        long previous = ((long[]) current[1])[0];
                        ((long[]) deadlines)[0] = previous;
                        // The live thread count takes the place of free memory as the value mixed
                        // into slot 0.
                        int activeCount = Thread.activeCount();
                        int inverted = ~activeCount;
                        int mixed = IntMixer.mix(~(activeCount | 0xf9efd7fb) | ~(0x2e57eafd | inverted), 318,
                                (~(0x657a85d | activeCount) | ~(inverted | 0xf9efd7fb)) * 318
                                + ((~(0xd7b83d06 | activeCount) | 0x657a85d) * -318 + 200765613), -1338874449);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                // The counter updates are reduced mod 128 and do not affect which path runs.
                branchState = (branchCounter + 47) % 128;
                try {
                    // Seed for the factory call, equal to the seed passed to IntMixer on the reuse
                    // path.
                    Object[] seedArgs = {-1338874449};
                    Object[] classNameHolder = new Object[1];
                    decodeShorts((byte) 43, (byte) 18, (short) 427, classNameHolder);
                    Class<?> factoryClass = Class.forName((String) classNameHolder[0]);
                    int seed = TransactionMessage.nameSeed;
                    Object[] methodNameHolder = new Object[1];
                    decodeShorts((byte) seed, (byte) 59, (short) (seed << 1), methodNameHolder);
                    state = (Object[]) factoryClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) state[1])[0];
                branchState = (branchCounter + 53) % 128;
            }
            // For example, a base of 1000 gives a deadline of 5954.
            long newDeadline = baseTime + 4954L;
            ((long[]) state[1])[0] = newDeadline;
            Object updatedStateField = ReflectionCache.lookup(1481594967);
            if (updatedStateField == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = 526 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int length = View.MeasureSpec.getMode(0) + 47;
                char key = (char) (21845 - ExpandableListView.getPackedPositionChild(0L));
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                updatedStateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) updatedStateField).set(null, state);
            long result = this.timestamp;
            branchState = (branchCounter + 123) % 128;
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same refresh with a deadline step of 4968 and this object's identity hash as the mixed
     * input, then returns the transaction id.
     */
    public final String getTransactionId() {
        try {
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 525;
                int length = Color.blue(0) + 47;
                char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21846);
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                stateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            // Reuses the shared state while its deadline lies ahead, otherwise creates a new one
            refresh: {
                if (current != null) {
                    branchState = (branchCounter + 83) % 128;
                    long deadline = ((long[]) current[1])[0];
                    baseTime = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                    if (deadline > baseTime) {
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] deadlines = (long[]) (state[1] = new long[1]);
                        long previous = ((long[]) current[1])[0];
                        ((long[]) deadlines)[0] = previous;
                        int identityHashCode = System.identityHashCode(this);
                        // The mixer seed here is -1358107345, while the factory below receives
                        // -1097710113.
                        int mixed = IntMixer.mix(~(identityHashCode | 0xf2716fe4), -1504,
                                (~(0xf0714be4 | identityHashCode) | 0x2002400) * 1504 + 1889661771, -1358107345);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                try {
                    Object[] seedArgs = {-1097710113};
                    byte zero = (byte) 0;
                    Object[] classNameHolder = new Object[1];
                    // Offset 0 with count 16 gives a 44-character class name, two longer than the
                    // one the constructor builds.
                    decodeShorts(zero, (byte) (zero | 0x10), (short) 427, classNameHolder);
                    Class<?> factoryClass = Class.forName((String) classNameHolder[0]);
                    byte methodOffset = (byte) 43;
                    // 43 | 0x10 = 59 and 59 | 0xC0 = 251, so the one-character method name comes
                    // from different arguments than the constructor's (84, 59, 168).
                    byte methodCount = (byte) (methodOffset | 0x10);
                    Object[] methodNameHolder = new Object[1];
                    decodeShorts(methodOffset, methodCount, (short) (methodCount | 0xc0), methodNameHolder);
                    state = (Object[]) factoryClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) state[1])[0];
            }
            long newDeadline = baseTime + 4968L;
            ((long[]) state[1])[0] = newDeadline;
            Object updatedStateField = ReflectionCache.lookup(1481594967);
            if (updatedStateField == null) {
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 526;
                int length = Gravity.getAbsoluteGravity(0, 0) + 47;
                char key = (char) (KeyEvent.keyCodeFromString("") + 21846);
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                updatedStateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) updatedStateField).set(null, state);
            String result = this.transactionId;
            int counter = branchCounter + 45;
            branchState = counter % 128;
            if (counter % 2 == 0) {
                int trap = 26 / 0;
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Refreshes a cached four-slot record kept in a static field, checks two of its int slots
     * against each other, calls a reporting method when they differ, then runs the shared-state
     * refresh with a step of 5038 and returns the profile id.
     */
    public final String getProfileId() {
        try {
            // A static long under key -1899057026 holds the time at which the record was last
            // rebuilt, with −1 meaning never.
            Object timeField = ReflectionCache.lookup(-1899057026);
            if (timeField == null) {
                int offset = 732 - TextUtils.lastIndexOf("", '0', 0);
                int length = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 624, zero, (byte) (zero - 1), nameHolder);
                timeField = ReflectionCache.resolve(offset, length, key, -1549933069, false, (String) nameHolder[0], null);
            }
            long lastTime = ((Field) timeField).getLong(null);
            Object[] record;
            // Reuses the cached record when it is recent enough, otherwise builds and stores a new one
            load: {
                if (lastTime != -1L) {
                    // getKeyRepeatDelay() >> 16 is 0 for any delay below 65536, giving a name
                    // length of 22; the method name length below is 15 because scroll friction is
                    // positive.
                    int classNameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                    Object[] classNameHolder = new Object[1];
                    decipher("",
                            classNameLength, classNameHolder);
                    Class<?> clockClass = Class.forName((String) classNameHolder[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int methodNameLength = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] methodNameHolder = new Object[1];
                    decipher("",
                            methodNameLength, methodNameHolder);
                    // The cached record is reused while lastTime + 2006 is at least the current
                    // clock value; for example a lastTime of 1000 keeps it valid through 3006.
                    if (lastTime + 2006L >= (Long) clockClass.getDeclaredMethod((String) methodNameHolder[0]).invoke(null)) {
                        branchCounter = (branchState + 5) % 128;
                        Object recordField = ReflectionCache.lookup(1819633166);
                        if (recordField == null) {
                            int fieldOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 733;
                            int fieldLength = (byte) KeyEvent.getModifierMetaStateMask() + 49;
                            char fieldKey = (char) TextUtils.getOffsetAfter("", 0);
                            short zero = (short) 0;
                            byte zeroByte = (byte) zero;
                            Object[] fieldNameHolder = new Object[1];
                            decodeChars(zero, zeroByte, (byte) (zeroByte - 1), fieldNameHolder);
                            recordField = ReflectionCache.resolve(fieldOffset, fieldLength, fieldKey, 1093022595, false,
                                    (String) fieldNameHolder[0], null);
                        }
                        Object[] cached = (Object[]) ((Field) recordField).get(null);
                        // Record layout: slot 0 and slot 3 each hold an int[1] that must match,
                        // slot 1 a String and slot 2 an int[1] mixing value; the copy gets fresh
                        // arrays, so the cached record's arrays are not written.
                        record = new Object[4];
                        int[] firstSlot = (int[]) (record[0] = new int[1]);
                        record[2] = new int[1];
                        int[] lastSlot = (int[]) (record[3] = new int[1]);
                        int lastValue = ((int[]) cached[3])[0];
                        int firstValue = ((int[]) cached[0])[0];
                        String text = (String) cached[1];
                        ((int[]) lastSlot)[0] = lastValue;
                        ((int[]) firstSlot)[0] = firstValue;
                        record[1] = text;
                        // Elapsed realtime, cut to an int, feeds the new slot-2 value with the
                        // seed 855100427.
                        int elapsed = (int) SystemClock.elapsedRealtime();
                        int mixed = IntMixer.mix(~(~elapsed | 0xdb6b3ff5) | 0xc9280e51, 521, ~(0xdb6b3ff5 | elapsed) * 521 + 948107632,
                                855100427);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) record[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break load;
                    }
                }
                // Rebuild path: a static method taking Object hashes this instance, and a factory
                // taking two ints turns that hash and 855100427 into a new record.
                int classNameLength = Gravity.getAbsoluteGravity(0, 0) + 16;
                Object[] classNameHolder = new Object[1];
                decipher("", classNameLength,
                        classNameHolder);
                Class<?> hashClass = Class.forName((String) classNameHolder[0]);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int methodNameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
                Object[] methodNameHolder = new Object[1];
                decipher("",
                        methodNameLength, methodNameHolder);
                Integer hash = (Integer) hashClass.getMethod((String) methodNameHolder[0], Object.class).invoke(null, this);
                hash.intValue();
                short zero;
                try {
                    Object[] args = new Object[2];
                    args[1] = 855100427;
                    args[0] = hash;
                    int seed = TransactionMessage.nameSeed;
                    Object[] factoryNameHolder = new Object[1];
                    decodeShorts((byte) seed, (byte) 18, (short) 427, factoryNameHolder);
                    Class<?> factoryClass = Class.forName((String) factoryNameHolder[0]);
                    zero = (short) 0;
                    Object[] factoryMethodHolder = new Object[1];
                    // (byte)(84 | 0x29) is 125, so the method name starts at a different table
                    // offset than the class name.
                    decodeShorts((byte) (seed | 0x29), (byte) 59, zero, factoryMethodHolder);
                    String factoryMethod = (String) factoryMethodHolder[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    record = (Object[]) factoryClass.getMethod(factoryMethod, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object recordField = ReflectionCache.lookup(1819633166);
                if (recordField == null) {
                    int fieldOffset = ExpandableListView.getPackedPositionGroup(0L) + 733;
                    char mirror = AndroidCharacter.getMirror('0');
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char fieldKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    // Reuses the zero set inside the factory block, so the field name is built
                    // from count 0 and a single character.
                    byte zeroByte = (byte) zero;
                    Object[] fieldNameHolder = new Object[1];
                    decodeChars(zero, zeroByte, (byte) (zeroByte - 1), fieldNameHolder);
                    recordField = ReflectionCache.resolve(fieldOffset, mirror, fieldKey, 1093022595, false,
                            (String) fieldNameHolder[0], null);
                }
                ((Field) recordField).set(null, record);
                Long now;
                try {
                    int clockClassLength = 22 - KeyEvent.normalizeMetaState(0);
                    Object[] clockClassHolder = new Object[1];
                    decipher("",
                            clockClassLength, clockClassHolder);
                    Class<?> clockClass = Class.forName((String) clockClassHolder[0]);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int clockMethodLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
                    Object[] clockMethodHolder = new Object[1];
                    decipher("",
                            clockMethodLength, clockMethodHolder);
                    now = (Long) clockClass.getDeclaredMethod((String) clockMethodHolder[0]).invoke(null);
                    now.longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Object storedTimeField = ReflectionCache.lookup(-1899057026);
                if (storedTimeField == null) {
                    int fieldOffset = 733 - TextUtils.getOffsetAfter("", 0);
                    int fieldLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48;
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is −16777216, so the key is 0.
                    char fieldKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                    byte zeroByte = (byte) 0;
                    Object[] fieldNameHolder = new Object[1];
                    decodeChars((short) 624, zeroByte, (byte) (zeroByte - 1), fieldNameHolder);
                    storedTimeField = ReflectionCache.resolve(fieldOffset, fieldLength, fieldKey, -1549933069, false,
                            (String) fieldNameHolder[0], null);
                }
                ((Field) storedTimeField).set(null, now);
            }
            // The check compares slot 0 with slot 3; matching values take the first branch and any
            // difference takes the reporting branch.
            int expected = ((int[]) record[0])[0];
            int actual = ((int[]) record[3])[0];
            if (actual == expected) {
                branchCounter = (branchState + 101) % 128;
                Object[] copy = new Object[4];
                int[] firstSlot = (int[]) (copy[0] = new int[1]);
                copy[2] = new int[1];
                int[] lastSlot = (int[]) (copy[3] = new int[1]);
                int mixSeed = ((int[]) record[2])[0];
                int lastValue = ((int[]) record[3])[0];
                int firstValue = ((int[]) record[0])[0];
                String text = (String) record[1];
                ((int[]) lastSlot)[0] = lastValue;
                ((int[]) firstSlot)[0] = firstValue;
                copy[1] = text;
                int identityHashCode = System.identityHashCode(this);
                // The copy's slot-2 value comes from HashMixer with this object's identity hash
                // and the record's own slot-2 value as its last argument.
                int mixed = HashMixer.mix(~(identityHashCode | 0xef93e493) | (~(0xe1d0f3ef | identityHashCode) | 0x102c0800),
                        -69, (~(0xf1fcfbef | identityHashCode) | ~(0xffbfec93 | identityHashCode)) * 69 - 1651206828,
                        -871595185, mixSeed);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) copy[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            } else {
                new ArrayList<>().add((String) record[1]);
                // The code has 1110138851 in its upper 32 bits and expected XOR actual in its
                // lower bits; since that XOR is an int widened with sign extension, a negative
                // result also inverts the upper half. For example expected 5 and actual 3 give a
                // low part of 6.
                long reportCode = (long) 1110138851 << 32 ^ (expected ^ actual);
                long reportTag = 1110138867;
                try {
                    Object[] args = new Object[2];
                    args[1] = reportTag;
                    args[0] = reportCode;
                    int seed = TransactionMessage.nameSeed;
                    byte zero = (byte) 0;
                    Object[] classNameHolder = new Object[1];
                    // (byte)(84 | 0x29) = 125 and 0 | 0x1AB = 427, with count 0 giving a
                    // 60-character class name; the method takes two longs, the code and the tag.
                    decodeShorts((byte) (seed | 0x29), zero, (short) (zero | 0x1ab), classNameHolder);
                    Class<?> reportClass = Class.forName((String) classNameHolder[0]);
                    Object[] methodNameHolder = new Object[1];
                    decodeShorts((byte) (seed | 0x29), (byte) 59, (short) 0, methodNameHolder);
                    String methodName = (String) methodNameHolder[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = long.class;
                    reportClass.getMethod(methodName, parameterTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] copy = new Object[4];
                int[] firstSlot = (int[]) (copy[0] = new int[1]);
                copy[2] = new int[1];
                int[] lastSlot = (int[]) (copy[3] = new int[1]);
                int mixSeed = ((int[]) record[2])[0];
                int lastValue = ((int[]) record[3])[0];
                int firstValue = ((int[]) record[0])[0];
                String text = (String) record[1];
                ((int[]) lastSlot)[0] = lastValue;
                ((int[]) firstSlot)[0] = firstValue;
                copy[1] = text;
                // Process start time, cut to an int, seeds IntMixer for this copy together with
                // the record's slot-2 value.
                int startTime = (int) android.os.Process.getStartElapsedRealtime();
                int inverted = ~startTime;
                int mixed = IntMixer.mix(~(startTime | 0x335d5fb7) | (~(inverted | 0xdeefb7c8) | 0x1004013), 168,
                        ~(0xdfeff7db | startTime) * 168 + ((~(0x134d5793 | inverted) | 0x20100824) * 168 + 97846699), mixSeed);
                int shifted = mixed ^ mixed << 13;
                int shiftedAgain = shifted ^ shifted >>> 17;
                ((int[]) copy[2])[0] = shiftedAgain ^ shiftedAgain << 5;
            }
            Object stateField = ReflectionCache.lookup(1481594967);
            if (stateField == null) {
                int offset = Gravity.getAbsoluteGravity(0, 0) + 525;
                int length = 47 - View.MeasureSpec.makeMeasureSpec(0, 0);
                // −16755370 − (−16777216) = 21846, the same key every lookup of the shared-state
                // field uses.
                char key = (char) (-16755370 - Color.rgb(0, 0, 0));
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                stateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            Object[] current = (Object[]) ((Field) stateField).get(null);
            long baseTime;
            Object[] state;
            // Reuses the shared state while its deadline lies ahead, otherwise creates a new one
            refresh: {
                regenerate: {
                    if (current != null) {
                        // The parity of branchCounter + 115 selects one of two deadline reads;
                        // either one falls through to regeneration when the deadline is not ahead
                        // of the clock value.
                        int counter = branchCounter + 115;
                        branchState = counter % 128;
                        if (counter % 2 == 0) {
                            long deadline = ((long[]) current[0])[1];
                            baseTime = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null, new Object[1]);
                            if (deadline <= baseTime) {
                                break regenerate;
                            }
                        } else {
                            long deadline = ((long[]) current[1])[0];
                            baseTime = (Long) ((Method) ReflectionBootstrap.methods[0]).invoke(null);
                            if (deadline <= baseTime) {
                                break regenerate;
                            }
                        }
                        state = new Object[2];
                        state[0] = new int[1];
                        long[] deadlines = (long[]) (state[1] = new long[1]);
                        long previous = ((long[]) current[1])[0];
                        ((long[]) deadlines)[0] = previous;
                        // Thread count feeds the mix with seed -1504398182, the same value later
                        // passed to the factory.
                        int activeCount = Thread.activeCount();
                        int masked = ~(0x2bdb7fee | activeCount);
                        int mixed = IntMixer.mix(~(~activeCount | 0x2bdb7fee), 476,
                                masked * 952 + ((0x9cb0082 | masked) * -476 - 477696841), -1504398182);
                        int shifted = mixed ^ mixed << 13;
                        int shiftedAgain = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = shiftedAgain ^ shiftedAgain << 5;
                        break refresh;
                    }
                }
                branchCounter = (branchState + 113) % 128;
                try {
                    Object[] seedArgs = {-1504398182};
                    byte zero = (byte) 0;
                    Object[] classNameHolder = new Object[1];
                    decodeShorts(zero, (byte) (zero | 0x10), (short) 427, classNameHolder);
                    Class<?> factoryClass = Class.forName((String) classNameHolder[0]);
                    byte methodOffset = (byte) 43;
                    byte methodCount = (byte) (methodOffset | 0x10);
                    Object[] methodNameHolder = new Object[1];
                    decodeShorts(methodOffset, methodCount, (short) (methodCount | 0xc0), methodNameHolder);
                    state = (Object[]) factoryClass.getMethod((String) methodNameHolder[0], int.class).invoke(null, seedArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                baseTime = ((long[]) state[1])[0];
            }
            // For example, a base of 1000 gives a deadline of 6038.
            long newDeadline = baseTime + 5038L;
            ((long[]) state[1])[0] = newDeadline;
            Object updatedStateField = ReflectionCache.lookup(1481594967);
            if (updatedStateField == null) {
                // Empty-string searches and the shifted key-code maximum evaluate to 0 and −1
                // here, again giving 525, 47 and 21846.
                int offset = TextUtils.indexOf("", "") + 525;
                int length = 46 - TextUtils.lastIndexOf("", '0', 0);
                char key = (char) (21846 - (KeyEvent.getMaxKeyCode() >> 16));
                byte zero = (byte) 0;
                Object[] nameHolder = new Object[1];
                decodeChars((short) 515, zero, (byte) (zero - 1), nameHolder);
                updatedStateField = ReflectionCache.resolve(offset, length, key, 1964772826, false, (String) nameHolder[0], null);
            }
            ((Field) updatedStateField).set(null, state);
            return profileId;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so it cannot fail and the original
        // throwable propagates unchanged; the RuntimeException return type only lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }
}
