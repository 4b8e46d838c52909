/*
 * Encrypts strings into an AesPayload and decrypts them back with a javax.crypto Cipher whose
 * transformation name comes from decode, run once at class load and again on every createCipher
 * call. encrypt goes createCipher, then encryptWithCipher, which encrypts the text bytes and reads
 * the provider-generated IV back through extractIv. decrypt goes createCipher, then
 * decryptWithCipher, which decrypts the payload's bytes with the payload's IV. gcmEnabled is fixed
 * per instance by the constructor. Every counter and key field is static, so all instances share
 * them and update them without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import text.CharsetConstants;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public class AesCipher {

    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Key and mix values for decode's two half-rounds: the first pair feeds the step that updates
     * the right char, the second pair the step that updates the left char. Only initKeys sets
     * them, and the static block runs initKeys before its own decode call.
     */
    private static char firstRoundKey;
    private static char secondRoundKey;
    private static char secondRoundMix;
    private static char firstRoundMix;
    /**
     * Counters advanced as a side effect of most calls; % 128 keeps them in 0..127 for
     * non-negative sums, and the parity of each step picks a branch.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int initCounterA;
    private static int initCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    private static final String cipherTransformation;
    /**
     * Fixed in the constructor from SessionStore.isActive(). true makes extractIv read a
     * GCMParameterSpec, false makes it read an IvParameterSpec.
     */
    private final boolean gcmEnabled;

    static {
        // Order matters: initTables must run before any decodeName call, and initKeys must run
        // before decode, whose rounds read the key fields.
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initCounterA = 0;
        initCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        initKeys();
        int length = TextUtils.indexOf("", "", 0) + 17;
        Object[] result = new Object[1];
        decode("", length, result);
        // Interned once at class load; createCipher decodes its own name on each call instead of
        // reading this field.
        cipherTransformation = ((String) result[0]).intern();
        int step = initCounterA + 9;
        initCounterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public AesCipher(SessionStore sessionStore) {
        this.gcmEnabled = sessionStore.isActive();
    }

    // Decodes an obfuscated string in two-character blocks and stores it in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        try {
            int entry = decodeCounterA + 63;
            decodeCounterB = entry % 128;
            if (entry % 2 == 0) {
                throw null;
            }
            // A null encoded leaves input null, so input.length below throws NullPointerException,
            // which sneakyThrow passes on unchecked.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Each outer pass transforms input[i] and input[i+1] as one block. The block index
            // lives in cursor so that the reflected advance method can move it. An odd-length
            // input makes input[index] read past the end and throw.
            blocks: while (true) {
                int index = cursor.index;
                if (index >= input.length) {
                    break;
                }
                pair[0] = input[index];
                index++;
                pair[1] = input[index];
                // sum starts at 58224 and falls by 40503 after each of the 16 rounds, giving every
                // round its own constant: 17721 after round one and -22782 after round two, with
                // int wrap-around allowed.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        decodeCounterA = (decodeCounterB + 79) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // By Java precedence this is (left + sum) XOR ((left << 4) + key). The
                        // (char) cast keeps only the low 16 bits of the masked key.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x2c1db0caaa87282L);
                        int shiftedLeft = left >>> 5;
                        char firstMix = firstRoundMix;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) firstMix;
                            args[2] = shiftedLeft;
                            args[1] = mixedLeft;
                            args[0] = (int) right;
                            // A null lookup result means the method is not cached yet, so it is
                            // resolved below from decodeName's string and four int parameter
                            // types.
                            method = ReflectionCache.lookup(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char nextRight;
                        try {
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // resolveA, resolveB and resolveC come from platform calls on
                                // constant inputs, not from literals.
                                int resolveA = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 1299;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int resolveB = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47;
                                char resolveC = (char) (48 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                method = ReflectionCache.resolve(resolveA, resolveB, resolveC, 1472732337, false,
                                        decodeName(zero, start, (byte) start),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // The reflected static method returns the new half as a Character.
                            // invoke wraps any exception from that method in
                            // InvocationTargetException, and that is why the handler further down
                            // unwraps getCause.
                            nextRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The right half is written back first, so the second half-round mixes the
                        // updated value into the left half.
                        pair[1] = nextRight;
                        char currentLeft = pair[0];
                        int mixedRight = nextRight + sum ^ (nextRight << 4) + (char) (int) (secondRoundKey ^ 0x2c1db0caaa87282L);
                        int shiftedRight = nextRight >>> 5;
                        char secondMix = secondRoundMix;
                        char nextLeft;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondMix;
                            secondArgs[2] = shiftedRight;
                            secondArgs[1] = mixedRight;
                            secondArgs[0] = (int) currentLeft;
                            Object secondMethod = ReflectionCache.lookup(2056997180);
                            if (secondMethod == null) {
                                int resolveA = 1299 - KeyEvent.keyCodeFromString("");
                                int resolveB = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char resolveC = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                secondMethod = ReflectionCache.resolve(resolveA, resolveB, resolveC, 1472732337, false,
                                        decodeName(zero, start, (byte) start),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            nextLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        pair[0] = nextLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the block is stored at the cursor position. The second
                    // reflected method then receives cursor twice, and continue blocks re-reads
                    // cursor.index, so that method must advance it or the loop never ends.
                    int blockStart = cursor.index;
                    output[blockStart] = pair[0];
                    output[blockStart + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.lookup(-1154817160);
                        if (method == null) {
                            int resolveA = 2811 - TextUtils.indexOf("", "");
                            int resolveB = 46 - Color.blue(0);
                            char resolveC = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            method = ReflectionCache.resolve(resolveA, resolveB, resolveC, -1770408203, false,
                                    decodeName(zero, start, (byte) (start + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Throws the invoked method's own exception when one is wrapped, otherwise the
                // reflection failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars are kept; a length above output.length throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh Cipher per call, so no cipher state carries over between decryptions.
     */
    public String decrypt(AesPayload encryptedPayload, SecretKey secretKey) {
        int step = flowCounterB + 51;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            String plain = decryptWithCipher(encryptedPayload, createCipher(), secretKey);
            int trap = 63 / 0;
            return plain;
        }
        return decryptWithCipher(encryptedPayload, createCipher(), secretKey);
    }

    private static String decryptWithCipher(AesPayload encryptedPayload, Cipher cipher, SecretKey secretKey) {
        try {
            byte[] iv = encryptedPayload.getIv();
            // Mode 2 is Cipher.DECRYPT_MODE. The IV stored in the payload is handed back as an
            // IvParameterSpec.
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            byte[] doFinal = cipher.doFinal(encryptedPayload.getKey());
            // Uses the same CharsetConstants.textCharset that encryptWithCipher uses to turn text
            // into bytes, so the round trip gives back the original string.
            String plain = new String(doFinal, CharsetConstants.textCharset);
            int step = flowCounterB + 73;
            flowCounterA = step % 128;
            if (step % 2 != 0) {
                int trap = 71 / 0;
            }
            return plain;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Cipher createCipher() {
        try {
            int step = flowCounterB + 55;
            flowCounterA = step % 128;
            Object transformation;
            // Both branches decode a transformation name and differ only in the requested length;
            // the parity of the counter step picks one.
            if (step % 2 != 0) {
                int length = Drawable.resolveOpacity(0, 0) + 19;
                Object[] result = new Object[1];
                decode("", length, result);
                transformation = result[0];
            } else {
                int length = 17 - Drawable.resolveOpacity(0, 0);
                Object[] result = new Object[1];
                decode("", length, result);
                transformation = result[0];
            }
            // A new Cipher per call; Cipher objects are not thread-safe, so not sharing one keeps
            // concurrent callers apart.
            return Cipher.getInstance(((String) transformation).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets fixed values, so calling it again leaves later decode output unchanged.
     */
    public static void initKeys() {
        secondRoundKey = '\u37d1';
        secondRoundMix = '\ufccd';
        firstRoundKey = '\u6564';
        firstRoundMix = '\u194a';
    }

    public AesPayload encrypt(String str, SecretKey secretKey) {
        flowCounterA = (flowCounterB + 69) % 128;
        // Each call gets its own Cipher. flowCounterB is then derived from the flowCounterA value
        // set just above.
        AesPayload payload = encryptWithCipher(str, createCipher(), secretKey);
        flowCounterB = (flowCounterA + 61) % 128;
        return payload;
    }

    private AesPayload encryptWithCipher(String str, Cipher cipher, SecretKey secretKey) {
        try {
            int step = flowCounterA + 59;
            flowCounterB = step % 128;
            Object created;
            if (step % 2 == 0) {
                cipher.init(0, secretKey);
                Object[] parts = {cipher.doFinal(str.getBytes(CharsetConstants.textCharset)), extractIv(cipher.getParameters())};
                int threadCount = TickSource.getThreadCount();
                created = AesPayload.create(ProviderHolder.currentPriority(), 680589435, parts,
                        TickSource.getTotalMemory(), -680589434, threadCount, ProviderHolder.currentPriority());
            } else {
                // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider makes one, and
                // extractIv reads it back from getParameters.
                cipher.init(1, secretKey);
                // parts holds the ciphertext first and the IV second, the order in which
                // AesPayload.create receives them.
                Object[] parts = {cipher.doFinal(str.getBytes(CharsetConstants.textCharset)), extractIv(cipher.getParameters())};
                int threadCount = TickSource.getThreadCount();
                created = AesPayload.create(ProviderHolder.currentPriority(), 680589435, parts,
                        TickSource.getTotalMemory(), -680589434, threadCount, ProviderHolder.currentPriority());
            }
            AesPayload payload = (AesPayload) created;
            int next = flowCounterB + 53;
            flowCounterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return payload;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressLint({"NewApi"})
    private byte[] extractIv(AlgorithmParameters algorithmParameters) {
        try {
            int step = flowCounterA + 15;
            flowCounterB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // The spec class must match what the transformation's parameters support; a mismatch
            // throws InvalidParameterSpecException, which is passed on unchecked.
            if (!this.gcmEnabled) {
                byte[] iv = algorithmParameters.getParameterSpec(IvParameterSpec.class).getIV();
                int next = flowCounterA + 41;
                flowCounterB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return iv;
            }
            return algorithmParameters.getParameterSpec(GCMParameterSpec.class).getIV();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from nameBytes.
    private static String decodeName(short count, byte start, int base) {
        // Produces count*4+1 bytes starting from base+113, each later byte being the previous
        // value minus the next nameBytes entry from index start*4+4. Every call here passes count
        // 0, so the loop writes the seed byte and returns before reading source, and the empty
        // nameBytes is never indexed.
        byte[] source = nameBytes;
        int position = start * 4 + 4;
        int value = base + 113;
        int last = count * 4;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The (bytes, hibyte) constructor maps each byte to a char with a zero high byte.
                return new String(out, 0);
            }
            index++;
            value += -source[position];
            position++;
        }
    }

    /**
     * Must run before decodeName reads nameBytes; the static block calls it first.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 114;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
