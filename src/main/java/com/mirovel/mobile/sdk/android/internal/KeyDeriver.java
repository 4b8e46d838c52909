/*
 * Turns a password, salt, iteration count and key size into a SecretKeySpec. deriveKey packs them
 * into a PBEKeySpec, passes it with a name produced at runtime by decrypt to the injected
 * KeyDerivation, and wraps the encoded bytes under the caller's algorithm name. decrypt reads the
 * static seed and builds the names of its reflectively invoked methods from decodeTable, so the
 * static initializer sets both before its own decrypt call. The counter and state fields are
 * shared statics that decrypt and deriveKey update modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class KeyDeriver {
    /**
     * Read by the name-building helper and set to an empty array by initDecodeTable, which the
     * static initializer runs first.
     */
    private static byte[] decodeTable = null;
    private static int markerValue = 0;
    /**
     * Set only by initSeed. decrypt XORs it with a fixed constant for the permutation and passes
     * it unchanged as the third argument of each per-character call.
     */
    private static long seed;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static final String decodedConstant;
    private final KeyDerivation keyFactory;

    public KeyDeriver(KeyDerivation keyFactory){
        this.keyFactory = keyFactory;
    }

    // Decodes an encoded string character by character through reflectively resolved methods; the result goes to out[0].
    private static void decrypt(String obfuscated, int state, Object[] out) {
        try {
            char[] encrypted;
            if (obfuscated != null) {
                int next = counterB + 63;
                counterA = next % 128;
                if (next % 2 != 0) {
                    encrypted = obfuscated.toCharArray();
                    int trap = 94 / 0;
                } else {
                    encrypted = obfuscated.toCharArray();
                }
            } else {
                encrypted = null;
            }
            // CharPermuter reorders the input using the seed-derived value and the state argument.
            // Its offset then serves as the loop cursor and its length field holds the output
            // index.
            CharPermuter permuter = new CharPermuter();
            char[] decoded = CharPermuter.permute(seed ^ 0xb3074ea19816a7ffL, encrypted, state);
            permuter.offset = 4;
            // The first four decoded characters act as a repeating mask. For offset 6, mixed is
            // decoded[6] XOR decoded[2] and index is 2; the resolved method's char result replaces
            // decoded[6].
            while (permuter.offset < decoded.length) {
                int offset = permuter.offset;
                counterB = (counterA + 25) % 128;
                int index = permuter.length = offset - 4;
                long mixed = decoded[offset] ^ decoded[offset % 4];
                long position = index;
                long currentSeed = seed;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentSeed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.get(970924109);
                    if (method == null) {
                        int profileKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1730;
                        // makeMeasureSpec(0, 0) is 0, so size is 48, and lastIndexOf on the empty
                        // string returns -1, so charCode is 0.
                        int size = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char charCode = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte base = (byte) 0;
                        byte shift = (byte) (base - 1);
                        String name = obfuscate(base, shift, (byte) (shift + 1));
                        Class[] params = new Class[]{Long.TYPE, Long.TYPE, Long.TYPE};
                        method = ReflectionCache.reflect(profileKey, size, charCode, 344749504, false, name, params);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown when present to surface the original error.
                    Throwable t2 = t.getCause();
                    if (t2 != null) {
                        throw t2;
                    }
                    throw t;
                }
                decoded[offset] = decodedChar;
                // The loop body never advances permuter.offset itself, so moving to the next
                // position depends on this call, which receives the permuter as both arguments.
                try {
                    Object[] args = new Object[2];
                    args[1] = permuter;
                    args[0] = permuter;
                    Object method = ReflectionCache.get(878311788);
                    if (method == null) {
                        int profileKey = 1824 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int size = Color.green(0) + 46;
                        char charCode = (char) Color.red(0);
                        byte base = (byte) 1;
                        byte shift = (byte) -base;
                        method = ReflectionCache.reflect(profileKey, size, charCode, 420130017, false,
                                obfuscate(base, shift, (byte) (shift + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable t2 = t.getCause();
                    if (t2 != null) {
                        throw t2;
                    }
                    throw t;
                }
                counterA = (counterB + 3) % 128;
            }
            // The first four characters are only the mask and are dropped, so an array of exactly
            // four characters yields an empty string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, leaves through sneakyThrow0, so decrypt
            // needs no throws clause.
            throw sneakyThrow0(undeclared);
        }
    }

    public SecretKeySpec deriveKey(char[] passbuf, byte[] saltbuf, int iterationCount, String algorithm, int keySize) {
        PBEKeySpec spec = new PBEKeySpec(passbuf, saltbuf, iterationCount, keySize);
        // Color.argb(0, 0, 0, 0) is 0, so decrypt runs with state 0.
        int n = Color.argb(0, 0, 0, 0);
        Object[] decrypted = new Object[]{null};
        decrypt("", n, decrypted);
        String string = ((String) decrypted[0]).intern();
        byte[] encoded = keyFactory.deriveKey(string, spec).getEncoded();
        SecretKeySpec newSec = new SecretKeySpec(encoded, algorithm);
        int n2 = stateC + 21;
        stateD = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return newSec;
    }
    public static void initSeed() {
        seed = 383704373955484881L;
    }

    // Builds a short string from the decode table, starting at the given offsets.
    private static String obfuscate(short state_lo, int state_hi, int keyLen) {
        // The result holds 1 - 4*keyLen bytes, and the loop returns after writing index -4*keyLen.
        // So keyLen 0, which both callers pass, writes a single byte, while a positive keyLen
        // gives a negative array size and throws.
        int scaled = keyLen * 4;
        int value = 106 - state_lo * 4;
        int position = state_hi + 4;
        byte[] table = decodeTable;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            value += table[position];
            index = next;
        }
    }

    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        markerValue = 8 + 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow0(Throwable t) throws T {
        throw (T) t;
    }

    static {
        // decodeTable and seed must be set before the decrypt call below, which reads both.
        KeyDeriver.initDecodeTable();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        KeyDeriver.initSeed();
        // TextUtils.indexOf on the empty string returns -1, so n is 0.
        int n = -1 - TextUtils.indexOf("", '0', 0);
        Object[] object = new Object[1];
        KeyDeriver.decrypt("", n, object);
        decodedConstant = ((String) object[0]).intern();
        stateA = (stateB + 125) % 128;
    }
}
