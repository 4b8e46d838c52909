/*
 * Creates Result objects that pair a decoded name with a CredentialRepository and
 * SecurePreferences. The three factory methods differ only in the key they pass to decryptString
 * and in which shared counter they update. decryptString sends each input char, with a
 * CipherState, to a reflectively resolved helper, XORs its long result with a fixed mask, and
 * keeps the low 16 bits as the output char. A second helper advances the state's index, and both
 * helpers are fetched from ReflectionCache and resolved only on a cache miss.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class ReflectiveTaskFactory {

    /**
     * A system value shifted right by 16 bits is added, so the key stays 4057 for any value under
     * 65536.
     */
    public Result createNamedTask(CredentialRepository preferenceStorageProvider, SecurePreferences securePreferences) {
        int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4057;
        Object[] result = new Object[1];
        decryptString("", key, result);
        // Interned so equal decoded names share one String instance.
        String name = ((String) result[0]).intern();
        Result provider = new Result(name, preferenceStorageProvider, securePreferences);
        stateB = (stateA + 85) % 128;
        return provider;
    }

    public Result createNamedSource(CredentialRepository preferenceStorageProvider, SecurePreferences securePreferences) {
        // The PID shifted right by 22 is subtracted, so the key is 27763 unless the PID is at
        // least 4194304.
        int key = 27763 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decryptString("",
                key, result);
        String name = ((String) result[0]).intern();
        Result provider = new Result(name, preferenceStorageProvider, securePreferences);
        stateA = (stateB + 31) % 128;
        return provider;
    }

    public Result createNamedHandler(CredentialRepository preferenceStorageProvider, SecurePreferences securePreferences) {
        int key = 42349 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decryptString("",
                key, result);
        String name = ((String) result[0]).intern();
        Result provider = new Result(name, preferenceStorageProvider, securePreferences);
        // This method writes stateA from stateB, as createNamedSource does, while createNamedTask
        // writes stateB from stateA.
        stateA = (stateB + 49) % 128;
        return provider;
    }

    private static byte[] nameData = null;
    private static int nameSeed = 0;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * XORed with a second constant to form the mask applied to every helper result; it is set only
     * in the static block, so the mask is the same on every call.
     */
    private static long cipherKey;

    static {
        initStatics();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        cipherKey = -3644629638799213661L;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in output[0]
    private static void decryptString(String input, int key, Object[] output) {
        // Input must be non-null, because chars.length is read right after the null check and a
        // null input fails there with NullPointerException.
        try {
            // An odd counterB + 63 throws NullPointerException before any work; counterB starts at
            // 1, giving 64, which is even.
            int check = counterB + 63;
            counterA = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            char[] chars = input != null ? input.toCharArray() : null;
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // The first loop fills values. It depends on the second helper, given the state twice,
            // to advance state.index, and it ends when that index reaches the input length.
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    // In the second pass each stored long is narrowed to a char, keeping only its
                    // low 16 bits, and the same index helper moves to the next position.
                    char[] decoded = new char[length];
                    state.index = 0;
                    counterB = (counterA + 125) % 128;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            output[0] = new String(decoded);
                            return;
                        }
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-1595477738);
                            if (method == null) {
                                int start = 2669 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int count = 47 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char seed = (char) (View.combineMeasuredStates(0, 0) + 20366);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) nameBase;
                                method = ReflectionCache.resolve(start, count, seed, -1917475685, false,
                                        decodeName(nameBase, nameOffset, (byte) nameOffset),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // This break leaves only the inner loop; the break that follows then
                            // exits the outer loop so the error is rethrown.
                            break;
                        }
                    }
                    break;
                }
                char current = chars[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.lookup(1589416532);
                    if (method == null) {
                        int start = View.combineMeasuredStates(0, 0) + 2763;
                        int count = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                        char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37538);
                        byte nameBase = (byte) 1;
                        byte nameOffset = (byte) (nameBase - 1);
                        method = ReflectionCache.resolve(start, count, seed, 1945094105, false,
                                decodeName(nameBase, nameOffset, (byte) nameOffset),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The mask is the XOR of cipherKey and the literal, computed afresh for each char
                // but constant in value.
                values[index] = longValue ^ (cipherKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.lookup(-1595477738);
                    if (method == null) {
                        int start = TextUtils.indexOf("", '0') + 2670;
                        int count = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 20367);
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) nameBase;
                        method = ReflectionCache.resolve(start, count, seed, -1917475685, false,
                                decodeName(nameBase, nameOffset, (byte) nameOffset),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Resumes the outer loop at the updated state.index; control reaches the break
                    // below only when the helper threw.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Unwraps the reflective wrapper so the helper's own exception propagates.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name from the encoded name data
    private static String decodeName(short base, int offset, short count) {
        // Writes count*3 + 1 bytes. The first is base + 108, or, when nameData is null, the
        // negation of that plus the size. Each next byte subtracts nameData[index] from the
        // previous one, reading from offset*2 + 4 onward, or one place further when nameData is
        // null.
        int index = offset * 2 + 4;
        byte[] data = nameData;
        int size = count * 3 + 1;
        int value = base + 108;
        byte[] bytes = new byte[size];
        int position;
        if (data == null) {
            value = -value + size;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                // String(byte[], int) builds each char from its byte with a zero high byte.
                return new String(bytes, 0);
            }
            value = -data[index] + value;
            index++;
            position = next;
        }
    }

    /**
     * Called first in the static block, before the counters and cipherKey are assigned.
     */
    public static void initStatics() {
        nameData = new byte[]{};
        nameSeed = 152;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged while callers
        // can still write throw rethrow(...).
        throw (T) thrown;
    }
}
