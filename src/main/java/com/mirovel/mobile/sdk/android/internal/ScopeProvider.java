/*
 * Builds a label from the three parts a LabelSource supplies, decoding at runtime the text placed
 * between them. decode turns pairs of ints into four chars per block: it runs two 32-bit halves
 * through up to sixteen keyed rounds, and both the key remapping and the round step are methods
 * fetched from ReflectionCache and invoked reflectively. tableString produces the short strings
 * handed to ReflectionCache.load. The static counters are stepped modulo 128 as decode and
 * getLabel run and are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

public final class ScopeProvider {
    /**
     * Byte source that tableString reads; set by initTables.
     */
    private static byte[] nameTable;
    private static int tableSeed;
    private static int savedRoundCounter;
    private static int roundCounter;
    private static int savedCounter;
    private static int counter;
    /**
     * Stored round keys; decode remaps every entry before use and reads entries 0 to 17, so it
     * must hold at least 18.
     */
    private static int[] keySchedule;
    /**
     * Its three getters must not return null, because getLabel calls length() on each result.
     */
    private final LabelSource labels;

    static {
        // Runs once at class load, before any decode can call tableString.
        initTables();
        savedRoundCounter = 0;
        roundCounter = 1;
        savedCounter = 0;
        counter = 1;
        keySchedule = new int[]{};
    }

    public ScopeProvider(final LabelSource labels) {
        this.labels = labels;
    }

    // Decodes an encrypted string of the given length into result[0].
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] chunk = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = keySchedule;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (keys != null) {
                    int next = roundCounter + 89;
                    savedRoundCounter = next % 128;
                    int count;
                    int[] mappedKeys;
                    int index;
                    if (next % 2 != 0) {
                        count = keys.length;
                        mappedKeys = new int[count];
                        index = 1;
                    } else {
                        count = keys.length;
                        mappedKeys = new int[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            // When lookup gives null for this id, load fetches the method with
                            // arguments computed from platform settings at that moment and a name
                            // from tableString.
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                int offset = 2056 - View.resolveSizeAndState(0, 0, 0);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int size = 49 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                                long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                                char seed = (char) ((timeoutAgain < 0L ? -1
                                        : timeoutAgain == 0L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(offset, size, seed, 1190187753, false,
                                        tableString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure while remapping keys leaves the decoding block and reaches
                            // the rethrow below instead of producing a string.
                            failure = thrown;
                            break decoding;
                        }
                        mappedKeys[index] = mapped;
                    }
                    keys = mappedKeys;
                }
                // roundKeys is filled from a second remapping of keySchedule; both remapped arrays
                // have keySchedule's length, so copying count entries fits.
                int count = keys.length;
                int[] roundKeys = new int[count];
                int[] source = keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mappedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        savedRoundCounter = (roundCounter + 37) % 128;
                        int key = source[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.lookup(1805879140);
                            if (method == null) {
                                int offset = 2056 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                                char seed = (char) TextUtils.indexOf("", "", 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(offset, size, seed, 1190187753, false,
                                        tableString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mappedSource[index] = mapped;
                    }
                    source = mappedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, count);
                state.roundA = 0;
                blocks: while (true) {
                    int position = state.roundA;
                    if (position < encoded.length) {
                        roundCounter = (savedRoundCounter + 101) % 128;
                        // encoded[position] and encoded[position + 1] each give two chars, high 16
                        // bits then low, so encoded must hold an even number of ints.
                        int word = encoded[position];
                        char first = chunk[0] = (char) (word >> 16);
                        char second = chunk[1] = (char) word;
                        char third = chunk[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char fourth = chunk[3] = (char) encoded[position];
                        // The chars are rejoined into the original ints, e.g. first 0x0001 and
                        // second 0x0002 give 0x00010002.
                        state.roundC = (first << 16) + second;
                        state.roundB = (third << 16) + fourth;
                        // Called here and again after the rounds, so roundKeys goes through
                        // reverseArray twice per block.
                        CipherState.reverseArray(roundKeys);
                        int round = 0;
                        // Each round XORs roundC with its key, passes the CipherState.mixWord
                        // result and state to the method cached under 79060053, then moves roundB
                        // into roundC and the returned int into roundB; the parity of
                        // savedRoundCounter + 105 picks which copy of the step runs.
                        while (round < 16) {
                            int next = savedRoundCounter + 105;
                            roundCounter = next % 128;
                            if (next % 2 == 0) {
                                int mixed = CipherState.mixWord(state.roundC ^= roundKeys[round]);
                                int combined;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(79060053);
                                    if (method == null) {
                                        int offset = Color.argb(0, 0, 0, 0) + 525;
                                        int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
                                        char seed = (char) (21846 - TextUtils.getOffsetAfter("", 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = ReflectionCache.load(offset, size, seed, 702876120, false,
                                                tableString(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, intType, Object.class, Object.class});
                                    }
                                    combined = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                state.roundC = state.roundB;
                                state.roundB = combined;
                                round += 22;
                                continue;
                            }
                            int mixed = CipherState.mixWord(state.roundC ^= roundKeys[round]);
                            int combined;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(79060053);
                                if (method == null) {
                                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 525;
                                    int size = (ViewConfiguration.getScrollBarSize() >> 8) + 47;
                                    char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21846);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.load(offset, size, seed, 702876120, false,
                                            tableString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                combined = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.roundC = state.roundB;
                            state.roundB = combined;
                            round++;
                        }
                        // After the rounds the halves are swapped back, XORed with roundKeys[16]
                        // and roundKeys[17], and split again into high and low chars.
                        int prev = state.roundC;
                        int swapped = state.roundC = state.roundB;
                        state.roundB = prev;
                        int finalB = prev ^ roundKeys[16];
                        state.roundB = finalB;
                        int finalC = swapped ^ roundKeys[17];
                        state.roundC = finalC;
                        chunk[0] = (char) (finalC >>> 16);
                        chunk[1] = (char) finalC;
                        chunk[2] = (char) (finalB >>> 16);
                        chunk[3] = (char) finalB;
                        CipherState.reverseArray(roundKeys);
                        // state.roundA still holds the block's starting position, so its chars
                        // land at roundA * 2 through roundA * 2 + 3; decoded has twice encoded's
                        // length, one char per 16 bits.
                        int outIndex = state.roundA;
                        decoded[outIndex * 2] = chunk[0];
                        decoded[outIndex * 2 + 1] = chunk[1];
                        decoded[outIndex * 2 + 2] = chunk[2];
                        decoded[outIndex * 2 + 3] = chunk[3];
                        // This method never advances roundA; the next block starts wherever the
                        // method cached under -391276545, given state as both arguments, leaves
                        // it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-391276545);
                            if (method == null) {
                                method = ReflectionCache.load((ViewConfiguration.getWindowTouchSlop() >> 8) + 144,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 63547), -973159822,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, e.g. one block of two ints yields four
                    // chars and length 1 keeps the first.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a target's exception, so its cause is rethrown when present to
            // surface the original type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns "" when the primary part is empty, and the primary alone when the secondary is
     * empty, whatever the tertiary holds. When only the tertiary is empty it returns primary,
     * decoded text and secondary. Otherwise it returns all three parts, with the middle section
     * handled by M_2.s.
     */
    public final String getLabel() {
        // counter and savedCounter are only stepped here; the returned string does not depend on
        // them.
        savedCounter = (counter + 79) % 128;
        int primaryEmpty;
        if (labels.getPrimaryLabel().length() == 0) {
            savedCounter = (counter + 55) % 128;
            primaryEmpty = 1;
        } else {
            primaryEmpty = 0;
        }
        if (primaryEmpty != 0) {
            counter = (savedCounter + 17) % 128;
            return "";
        }
        if (labels.getSecondaryLabel().length() == 0) {
            return labels.getPrimaryLabel();
        }
        if (labels.getTertiaryLabel().length() == 0) {
            String primary = labels.getPrimaryLabel();
            String secondary = labels.getSecondaryLabel();
            StringBuilder label = new StringBuilder(33).append(primary);
            int[] encoded = {519941332, 1889503459};
            // Color.blue(0) is 0, so length is 1 and one decoded char goes between the parts.
            int length = 1 - Color.blue(0);
            Object[] out = new Object[1];
            decode(encoded, length, out);
            return label.append(((String) out[0]).intern()).append(secondary).toString();
        }
        String primary = labels.getPrimaryLabel();
        String secondary = labels.getSecondaryLabel();
        String tertiary = labels.getTertiaryLabel();
        StringBuilder label = new StringBuilder(50);
        label.append(primary);
        int[] encoded = {519941332, 1889503459};
        // Shifting the fling velocity right by 16 gives 0 for any value below 65536, making length
        // 1 as in the two-part case.
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] out = new Object[1];
        decode(encoded, length, out);
        M_2.s(label, (String) out[0], secondary);
        int[] encodedAgain = {519941332, 1889503459};
        // getOffsetBefore on an empty string at offset 0 returns 0, so length is again 1.
        int lengthAgain = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] outAgain = new Object[1];
        decode(encodedAgain, lengthAgain, outAgain);
        return label.append(((String) outAgain[0]).intern()).append(tertiary).toString();
    }

    // Builds a short string from the name table; without a table the bytes derive from the arguments alone.
    private static String tableString(int count, byte offset, short seed) {
        // The output holds count * 2 + 1 bytes. The first is seed + 115, narrowed to a byte, and
        // each later one subtracts the next table byte from the previous value, starting at table
        // index 4 - offset * 4.
        int value = seed + 115;
        int last = count * 2;
        int cursor = 3 - offset * 4;
        byte[] table = nameTable;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value = -cursor + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor uses 0 as the high byte of every char, so each byte
                // becomes a char from 0 to 255.
                return new String(bytes, 0);
            }
            cursor++;
            value = -table[cursor] + value;
            index = nextIndex;
        }
    }

    public static void initTables() {
        // Public, so it can replace the tables again after class load.
        nameTable = new byte[]{};
        tableSeed = 118;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(x), and no value is ever returned.
        throw (T) thrown;
    }

}
