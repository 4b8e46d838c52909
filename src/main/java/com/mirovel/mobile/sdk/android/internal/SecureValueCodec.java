/*
 * Encrypts a string into an EncryptedPayload and turns such payloads back into a string, float,
 * long, int or boolean, using encrypt-then-MAC. Both keys come from KeyDeriver: the password is
 * the character form of keySource.getAppInfo(), combined with a separate random salt for the
 * cipher key and for the MAC key. Decryption goes through the static invoke dispatcher to
 * verifyAndDecrypt, which rebuilds the tag with createMac, compares it with the stored one and
 * only then runs decryptAes. The algorithm names are decoded once in the constructor. Every
 * instance shares the static counters stateA, stateB, stateSlotA and stateSlotB, which most
 * methods advance modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.exception.ReflectionSetupException;

import util.IntMixer;
import runtime.NullChecks;
import kotlin.text.Charsets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureValueCodec {
    /**
     * Delta table read by decodeByteTableString. It is filled by initByteTable during class
     * initialisation, so it is set before any constructor runs.
     */
    private static byte[] byteTable = null;
    private static int byteTableKey = 0;
    private static byte[] stringBytes = null;
    private static short[] shortTable = null;
    private static int shortTableKey = 0;
    private static int stringTableKey = 0;
    /**
     * Counters advanced by the two string decoders. Each update reduces modulo 128, so the values
     * stay in 0..127.
     */
    private static int stateSlotA;
    private static int stateSlotB;
    /**
     * Counters shared by the instance methods. Each update is a small addition reduced modulo 128,
     * and several methods branch on whether the sum is odd or even.
     */
    private static int stateA;
    private static int stateB;
    /**
     * XORed with a constant and passed to CipherState.prepare in decodeString, and also supplied
     * to that method's per-character reflective call as its third argument.
     */
    private static long maskA;
    /**
     * Combined with a constant and XORed into every long that decodeStringWithKey produces. The
     * branch taken decides whether the combination is OR or XOR.
     */
    private static long maskB;
    /**
     * Source of the password: toKeyChars converts its getAppInfo() string to chars, and every key
     * derivation uses those chars.
     */
    private final AppInfoBuilder keySource;
    /**
     * Supplies the salts, ivSize bytes each through randomBytes, and the IV bytes, sized to the
     * cipher block through newIvSpec.
     */
    private final RandomGenerator randomSource;
    private final KeyDeriver keyDeriver;
    /**
     * Decoded once in the constructor and interned. Both Cipher.getInstance calls use it.
     */
    private final String cipherAlgorithm;
    /**
     * Serves two roles: the Mac algorithm name, and the key algorithm passed to deriveKey for the
     * MAC key, both in encrypt and in createMac.
     */
    private final String macAlgorithm;
    /**
     * Key algorithm for the cipher key in encrypt and in decryptAes, so both sides must derive a
     * key of the same kind.
     */
    private final String keyAlgorithm;
    private final int keySizeBits;
    private final int ivSize;
    /**
     * Iteration count for both derivations in encrypt and for the MAC key in createMac. decryptAes
     * instead uses the count stored in the payload.
     */
    private final int iterationCount;

    static {
        // Fills stringBytes, shortTable and byteTable before any decoder can run, since
        // decodeStringTable, decodeShortTableString and decodeByteTableString read them unguarded.
        initStringBytes();
        stateSlotA = 0;
        stateSlotB = 1;
        initShortTable();
        initByteTable();
        stateA = 0;
        stateB = 1;
        maskA = -1687369654626436182L;
        maskB = 5035187835675012970L;
    }

    public SecureValueCodec(AppInfoBuilder keySource, RandomGenerator randomSource, KeyDeriver keyDeriver) {
        this.keySource = keySource;
        this.randomSource = randomSource;
        this.keyDeriver = keyDeriver;
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the decode key i is
        // 1.
        int i = -TextUtils.indexOf("", '0');
        Object[] os = new Object[1];
        decodeString("",
                i, os);
        cipherAlgorithm = ((String) os[0]).intern();
        // getOffsetBefore at offset 0 returns 0, so the key passed to decodeStringWithKey is
        // 45053.
        int i1 = 45053 - TextUtils.getOffsetBefore("", 0);
        Object[] os1 = new Object[1];
        decodeStringWithKey("", i1, os1);
        macAlgorithm = ((String) os1[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Reduces elapsedRealtime to its sign. Since boot time is positive this gives 1, which
        // becomes the decode key for keyAlgorithm.
        int i2 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] os2 = new Object[1];
        decodeString("", i2, os2);
        keyAlgorithm = ((String) os2[0]).intern();
        // 128-bit keys for both the cipher and the MAC. ivSize is 128 / 8 = 16 bytes, which
        // randomBytes uses as the salt length.
        keySizeBits = 128;
        ivSize = 128 / 8;
        iterationCount = 10;
    }

    // Decodes an obfuscated string into os[0].
    private static void decodeString(String s, int i, Object[] os) {
        // Every failure, reflective or not, reaches the outer catch and is rethrown unchecked
        // through sneakyThrow.
        try {
            Object o;
            // A null input is passed straight through and then fails at the char-array dereference
            // inside CipherState.prepare or at cs1.length.
            if (s != null) {
                stateSlotA = (stateSlotB + 85) % 128;
                o = s.toCharArray();
            } else {
                o = s;
            }
            char[] cs = (char[]) o;
            CipherState state = new CipherState();
            // prepare returns a working buffer whose first four chars act as a repeating key. The
            // decoded text occupies index 4 onward.
            char[] cs1 = CipherState.prepare(SecureValueCodec.maskA ^ 0xb3074ea19816a7ffL, cs, i);
            // Starts past the four-char key prefix. state.offset always equals position - 4, the
            // index within the output text.
            state.position = 4;
            while (true) {
                // The loop reads state.position anew on every pass and never advances it itself.
                // Progress depends on the second reflective call, which receives the state object.
                int position = state.position;
                if (position >= cs1.length) {
                    break;
                }
                stateSlotB = (stateSlotA + 23) % 128;
                int i1 = state.offset = position - 4;
                // XORs the char with one of the four prefix chars, chosen by position % 4. For
                // example, position 6 uses cs1[2] and position 9 uses cs1[1].
                long l = cs1[position] ^ cs1[position % 4];
                long l1 = i1;
                long mask = SecureValueCodec.maskA;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = mask;
                        os1[1] = l1;
                        os1[0] = l;
                        // Looks up the resolved Method in ReflectionCache by id. resolve is called
                        // only on a miss, so later characters and later calls reuse the cached
                        // handle.
                        Object o1 = ReflectionCache.lookup(970924109);
                        if (o1 == null) {
                            int i2 = 1730 - View.getDefaultSize(0, 0);
                            int i3 = 47 - TextUtils.indexOf("", '0', 0, 0);
                            char c = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            byte b = (byte) stringBytes.length;
                            byte b1 = (byte) (b - 4);
                            String s1 = decodeStringTable(b, b1, (byte) b1);
                            // The target is a static method taking three longs: the masked char,
                            // its output index and maskA. It returns the decoded Character.
                            Class[] cs2 = new Class[3];
                            Class<Long> c1 = long.class;
                            cs2[0] = c1;
                            cs2[1] = c1;
                            cs2[2] = c1;
                            o1 = ReflectionCache.resolve(i2, i3, c, 344749504, false, s1, cs2);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // Writes the decoded char back in place, so the buffer turns from input into
                    // output as the loop advances.
                    cs1[position] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = ReflectionCache.lookup(878311788);
                        if (o1 == null) {
                            int i2 = 1823 - TextUtils.indexOf("", '0');
                            int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 46;
                            char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            // Resolves a static (Object, Object) method. It is invoked with the
                            // same CipherState in both slots to step the loop.
                            o1 = ReflectionCache.resolve(i2, i3, c, 420130017, false, decodeStringTable(b, b1, (byte) b1),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Method.invoke wraps exceptions from the target in an exception whose cause is
                // the real error. That cause is rethrown, and otherwise the reflective failure
                // itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four key chars. For example, a buffer of length 9 yields a 5-char string.
            os[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string with the given key into os[0].
    private static void decodeStringWithKey(String s, int key, Object[] os) {
        try {
            Object o;
            if (s != null) {
                o = s.toCharArray();
                stateSlotB = (stateSlotA + 115) % 128;
            } else {
                o = s;
            }
            char[] cs = (char[]) o;
            LongCipherState state = new LongCipherState();
            // The caller's key is held in the shared state object, where the reflective steps can
            // read it, rather than passed per character.
            state.key = key;
            int length = cs.length;
            long[] ls = new long[length];
            state.position = 0;
            stateSlotA = (stateSlotB + 35) % 128;
            Throwable e;
            while (true) {
                int position = state.position;
                // Once the first pass has covered every char, the position is reset to 0 for the
                // narrowing pass.
                if (position >= cs.length) {
                    char[] cs1 = new char[length];
                    state.position = 0;
                    while (true) {
                        int position1 = state.position;
                        if (position1 >= cs.length) {
                            os[0] = new String(cs1);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long. For example, 0x10041
                        // becomes 0x0041.
                        cs1[position1] = (char) (int) ls[position1];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            // This is the same step method as in the first pass, so both passes
                            // advance state.position the same way.
                            Object o1 = ReflectionCache.lookup(-1595477738);
                            if (o1 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int i = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2669;
                                int i1 = 47 - TextUtils.getOffsetBefore("", 0);
                                char c = (char) (20365 - ImageFormat.getBitsPerPixel(0));
                                byte b = (byte) 0;
                                o1 = ReflectionCache.resolve(i, i1, c, -1917475685, false, decodeStringTable((byte) 6, b, (byte) b),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // The parity of stateSlotB + 45 picks the branch. The two branches differ only in
                // how maskB is combined with the constant before the XOR.
                int i = stateSlotB + 45;
                stateSlotA = i % 128;
                int i1 = i % 2;
                Class<Integer> c = int.class;
                if (i1 != 0) {
                    char c1 = cs[position];
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        // The char goes in as an int, together with the state twice, matching the
                        // (int, Object, Object) signature resolved below.
                        os1[0] = (int) c1;
                        Object o1 = ReflectionCache.lookup(1589416532);
                        if (o1 == null) {
                            int i2 = 2763 - Gravity.getAbsoluteGravity(0, 0);
                            int i3 = 48 - (KeyEvent.getMaxKeyCode() >> 16);
                            char c2 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 37538);
                            byte b = (byte) 0;
                            o1 = ReflectionCache.resolve(i2, i3, c2, 1945094105, false, decodeStringTable((byte) 7, b, (byte) b),
                                    new Class[]{c, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Odd branch: maskB OR the constant forms the XOR mask for this position.
                    ls[position] = longValue ^ (maskB | 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = ReflectionCache.lookup(-1595477738);
                        if (o1 == null) {
                            int i2 = 2669 - ExpandableListView.getPackedPositionType(0L);
                            int i3 = KeyEvent.normalizeMetaState(0) + 47;
                            char c2 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20366);
                            byte b = (byte) 0;
                            o1 = ReflectionCache.resolve(i2, i3, c2, -1917475685, false, decodeStringTable((byte) 6, b, (byte) b),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    char c1 = cs[position];
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c1;
                        Object o1 = ReflectionCache.lookup(1589416532);
                        if (o1 == null) {
                            int i2 = 2763 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i3 = 48 - KeyEvent.getDeadChar(0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c2 = (char) (37538 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte b = (byte) 0;
                            o1 = ReflectionCache.resolve(i2, i3, c2, 1945094105, false, decodeStringTable((byte) 7, b, (byte) b),
                                    new Class[]{c, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Even branch: maskB XOR the constant forms the mask, which generally differs
                    // from the OR form used in the other branch.
                    ls[position] = longValue ^ (maskB ^ 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = ReflectionCache.lookup(-1595477738);
                        if (o1 == null) {
                            int i2 = 2669 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int i3 = Color.alpha(0) + 47;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c2 = (char) (20367
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            o1 = ReflectionCache.resolve(i2, i3, c2, -1917475685, false, decodeStringTable((byte) 6, b, (byte) b),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Any reflective failure ends up here and unwraps its cause, as in decodeString.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the password chars for key derivation. toCharArray hands back a fresh array on each
     * call, so callers get independent copies.
     */
    private static Object toKeyChars(Object[] os) {
        // os[0] must be the codec instance. invoke forwards the caller's array unchanged.
        SecureValueCodec codec = (SecureValueCodec) os[0];
        stateA = (stateB + 93) % 128;
        char[] cs = codec.keySource.getAppInfo().toCharArray();
        NullChecks.checkValueNotNull(cs, "");
        int i = stateB + 45;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return cs;
    }

    // Dispatches to toKeyChars or verifyAndDecrypt depending on the given selector values.
    public static Object invoke(int i, int i1, Object[] os, int i2, int i3, int i4, int i5) {
        // Precomputes bit combinations of i1, i3 and i4 that enter both the M_2.t and the M_2.g
        // arguments with opposite-signed weights.
        int i6 = ~i1;
        int i7 = ~(i6 | i4) | ~(i6 | i3);
        int i8 = ~i4 | i1;
        int i9 = ~(i8 | i3);
        int i10 = ~(i4 | ~i3) | ~i8;
        int t = M_2.t(i, 549715570, 243328196 * i2 + (i1 + i3 + i5));
        if (M_2.g(t, 484507648,
                i * 1030937622 + (i2 * -1383267380 + (i5 * 1467388771
                + (i10 * 934 + (i9 * -934 + (i7 * -934 + (i3 * 1467387837 + (i1 * 1467389705 + 421362043))))))),
                1164771328,
                1005256704 * t + (665583616 * i + (781713408 * i2 + (1552285696 * i5 + (-1643121246 * i10
                + (1643121246 * i9 + (i7 * 1643121246 + (-1099560353 * i3 + (-90835549 * i1 + 1264254976))))))))) != 1) {
            return toKeyChars(os);
        }
        return verifyAndDecrypt(os);
    }

    /**
     * Decrypts through the dispatcher with the String-returning selector pair. It has no
     * GeneralSecurityException wrapping, so a tag mismatch escapes as the raw exception.
     */
    private final String decryptRaw(EncryptedPayload payload) {
        Object[] os = {this, payload};
        int i = TickSource.value();
        int i1 = TickSource.value();
        int i2 = TickSource.value();
        return (String) invoke(TickSource.value(), 1488568749, os, i2, -1488568748, i, i1);
    }

    /**
     * Deciphers the payload without checking its tag. It must therefore be reached only after
     * verifyAndDecrypt has compared the MAC.
     */
    private final String decryptAes(EncryptedPayload payload) {
        try {
            KeyDeriver deriver = this.keyDeriver;
            Object[] os = {this};
            int passwordSeed = TickSource.value();
            int passwordOffset = TickSource.value();
            int i = TickSource.value();
            // Password chars come from the dispatcher's char[] branch, which is the same source
            // encrypt used.
            char[] cs = (char[]) invoke(TickSource.value(), 480484618, os, i, -480484618, passwordSeed, passwordOffset);
            Object[] os1 = {payload};
            int saltSeed = TickSource.value();
            int saltOffset = TickSource.value();
            int i1 = TickSource.value();
            // Salt for the cipher key, read from the payload through EncryptedPayload.dispatch
            // with its own selector pair.
            byte[] bs = (byte[]) EncryptedPayload.dispatch(TickSource.value(), saltOffset, i1, saltSeed, -130027923, 130027925, os1);
            Object[] os2 = {payload};
            int iterationSeed = TickSource.value();
            int i2 = TickSource.value();
            int saltSeed1 = TickSource.value();
            // The iteration count is read from the payload, so a payload written with another
            // count still derives the matching key here.
            SecretKeySpec spec = deriver.deriveKey(cs, bs,
                    ((Integer) EncryptedPayload.dispatch(TickSource.value(), i2, saltSeed1, iterationSeed, -1221479022, 1221479022, os2)).intValue(), keyAlgorithm,
                    keySizeBits);
            Cipher instance = Cipher.getInstance(cipherAlgorithm);
            // Mode 2 is Cipher.DECRYPT_MODE. The IV must be the one stored at encryption, or the
            // output will not match the original.
            instance.init(2, spec, new IvParameterSpec(payload.getIvBytes()));
            Object[] os3 = {payload};
            int i3 = TickSource.value();
            int i4 = TickSource.value();
            int contentKey = TickSource.value();
            // The bytes deciphered here are the same payload array that createMac feeds second, so
            // the verified bytes and the decrypted bytes agree.
            String s = bytesToString(instance.doFinal((byte[]) EncryptedPayload.dispatch(TickSource.value(), i4, contentKey, i3, -1781521598, 1781521603,
                    os3)));
            int i5 = stateA + 91;
            stateB = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return s;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds the MAC over the payload. It returns the Mac before doFinal so that
     * verifyAndDecrypt computes the tag.
     */
    private final Mac createMac(EncryptedPayload payload) throws InvalidKeyException, NoSuchAlgorithmException {
        stateA = (stateB + 3) % 128;
        KeyDeriver deriver = this.keyDeriver;
        Object[] os = {this};
        int passwordSeed = TickSource.value();
        int passwordOffset = TickSource.value();
        int i = TickSource.value();
        char[] cs = (char[]) invoke(TickSource.value(), 480484618, os, i, -480484618, passwordSeed, passwordOffset);
        Object[] os1 = {payload};
        int saltOffset = TickSource.value();
        int macSaltOffset = TickSource.value();
        int iterationSelector = TickSource.value();
        // The MAC key uses the salt selected from the payload but this instance's fixed
        // iterationCount and macAlgorithm, just as encrypt derived it.
        SecretKeySpec spec = deriver.deriveKey(cs, (byte[]) EncryptedPayload.dispatch(TickSource.value(), macSaltOffset, iterationSelector, saltOffset, 636579955, -636579952, os1),
                iterationCount, this.macAlgorithm, keySizeBits);
        Mac instance = Mac.getInstance(this.macAlgorithm);
        instance.init(spec);
        Object[] os2 = {payload};
        int saltSeed = TickSource.value();
        int macSaltOffset1 = TickSource.value();
        int i1 = TickSource.value();
        // Feeds the first payload array and then the enciphered bytes. The order must match
        // encrypt, which updates with the IV first and the ciphertext second, or the tags differ.
        instance.update((byte[]) EncryptedPayload.dispatch(TickSource.value(), macSaltOffset1, i1, saltSeed, -315494176, 315494180, os2));
        Object[] os3 = {payload};
        int i2 = TickSource.value();
        int i3 = TickSource.value();
        int contentKey = TickSource.value();
        instance.update((byte[]) EncryptedPayload.dispatch(TickSource.value(), i3, contentKey, i2, -1781521598, 1781521603, os3));
        stateA = (stateB + 69) % 128;
        return instance;
    }

    /**
     * Returns the decrypted text. A GeneralSecurityException, from a tag mismatch or a cipher
     * failure, becomes a ReflectionSetupException with a decoded message and the original as its
     * cause.
     */
    public final String decryptString(EncryptedPayload payload) {
        try {
            stateA = (stateB + 125) % 128;
            String s;
            try {
                // invoke does not declare GeneralSecurityException, but verifyAndDecrypt can still
                // raise it through sneakyThrow. The unreachable throw lets this catch clause be
                // written.
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                Object[] os = {this, payload};
                int i = TickSource.value();
                int i1 = TickSource.value();
                int i2 = TickSource.value();
                s = (String) invoke(TickSource.value(), 1488568749, os, i2, -1488568748, i, i1);
            } catch (GeneralSecurityException e) {
                int i = Color.alpha(0) + 1;
                Object[] os = new Object[1];
                decodeString("",
                        i, os);
                String s1 = ((String) os[0]).intern();
                throw new ReflectionSetupException(s1, e);
            }
            int i = stateA + 9;
            int i1 = i % 128;
            stateB = i1;
            if (i % 2 == 0) {
                throw null;
            }
            i1 += 97;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return s;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a fresh payload. It draws two independent 16-byte salts, derives a cipher key and a
     * MAC key from the same password, and encrypts under a new random IV. The MAC covers the IV
     * followed by the ciphertext, which is the order createMac replays.
     */
    public final EncryptedPayload encrypt(String s) {
        try {
            // bs salts the cipher key and bs1 salts the MAC key. Keeping them separate means the
            // two derived keys differ even though the password and iteration count are shared.
            byte[] bs = randomBytes();
            byte[] bs1 = randomBytes();
            KeyDeriver deriver = this.keyDeriver;
            Object[] os = {this};
            int passwordSeed = TickSource.value();
            int passwordOffset = TickSource.value();
            int i = TickSource.value();
            SecretKeySpec spec = deriver.deriveKey((char[]) invoke(TickSource.value(), 480484618, os, i, -480484618, passwordSeed, passwordOffset), bs, iterationCount, keyAlgorithm,
                    keySizeBits);
            KeyDeriver deriver1 = this.keyDeriver;
            Object[] os1 = {this};
            int passwordSeed1 = TickSource.value();
            int passwordOffset1 = TickSource.value();
            int i1 = TickSource.value();
            SecretKeySpec spec1 = deriver1.deriveKey((char[]) invoke(TickSource.value(), 480484618, os1, i1, -480484618, passwordSeed1, passwordOffset1), bs1, iterationCount,
                    this.macAlgorithm, keySizeBits);
            Cipher instance = Cipher.getInstance(cipherAlgorithm);
            // The IV length follows the cipher's block size. For example, a 16-byte block gives a
            // 16-byte IV.
            IvParameterSpec spec2 = newIvSpec(instance.getBlockSize());
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, spec, spec2);
            // The plaintext is encoded as UTF-8, the same charset bytesToString uses on the way
            // back.
            byte[] bs2 = instance.doFinal(toUtf8Bytes(s));
            Mac instance1 = Mac.getInstance(this.macAlgorithm);
            instance1.init(spec1);
            instance1.update(spec2.getIV());
            instance1.update(bs2);
            // The constructor order is ciphertext, IV, cipher salt, iteration count, tag, MAC
            // salt. EncryptedPayload.dispatch selectors read these back during decryption.
            EncryptedPayload payload = new EncryptedPayload(bs2, spec2.getIV(), bs, iterationCount, instance1.doFinal(), bs1);
            int i2 = stateA + 115;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return payload;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decrypts and parses the text as a float, for example "2.5" gives 2.5f. A
     * NumberFormatException is not caught, so it passes through unwrapped.
     */
    public final float decryptFloat(EncryptedPayload payload) {
        try {
            float parseFloat;
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                Object[] os = {this, payload};
                int i = TickSource.value();
                int i1 = TickSource.value();
                int i2 = TickSource.value();
                parseFloat = Float.parseFloat((String) invoke(TickSource.value(), 1488568749, os, i2, -1488568748, i, i1));
            } catch (GeneralSecurityException e) {
                // The sign of elapsedRealtime is normally 1, and it is the key for decoding the
                // error message.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                Object[] os = new Object[1];
                decodeString("",
                        i, os);
                String s = ((String) os[0]).intern();
                throw new ReflectionSetupException(s, e);
            }
            int i = (stateB = (stateA + 115) % 128) + 95;
            stateA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return parseFloat;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decrypts and parses the text as a base-10 long, for example "-42" gives -42L. Parse errors
     * propagate unwrapped, and only GeneralSecurityException is converted.
     */
    public final long decryptLong(EncryptedPayload payload) {
        try {
            int i = stateB + 109;
            stateA = i % 128;
            int i1 = i % 2;
            long parseLong;
            parsed: {
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    if (i1 == 0) {
                        Object[] os = {this, payload};
                        int i2 = TickSource.value();
                        int i3 = TickSource.value();
                        int i4 = TickSource.value();
                        parseLong = Long.parseLong((String) invoke(TickSource.value(), 1488568749, os, i4, -1488568748, i2, i3));
                        break parsed;
                    }
                    Object[] os = {this, payload};
                    int i2 = TickSource.value();
                    int i3 = TickSource.value();
                    int i4 = TickSource.value();
                    Long.parseLong((String) invoke(TickSource.value(), 1488568749, os, i4, -1488568748, i2, i3));
                } catch (GeneralSecurityException e) {
                    // getModifierMetaStateMask narrowed to a byte and negated becomes the message
                    // decode key.
                    int i2 = -(byte) KeyEvent.getModifierMetaStateMask();
                    Object[] os = new Object[1];
                    decodeString("",
                            i2, os);
                    String s = ((String) os[0]).intern();
                    throw new ReflectionSetupException(s, e);
                }
                throw null;
            }
            int i2 = stateA + 3;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 14 / 0;
            }
            return parseLong;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decrypts and parses a base-10 int, then runs a reflective routine on cached static state
     * before returning. That routine never changes parseInt, so the value returned is always the
     * parsed number.
     */
    public final int decryptInt(EncryptedPayload payload) {
        try {
            int parseInt;
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                Object[] os = {this, payload};
                int i = TickSource.value();
                int i1 = TickSource.value();
                int i2 = TickSource.value();
                parseInt = Integer.parseInt((String) invoke(TickSource.value(), 1488568749, os, i2, -1488568748, i, i1));
            } catch (GeneralSecurityException e) {
                // resolveSizeAndState(0, 0, 0) returns 0, so the message decode key is 1.
                int i = 1 - View.resolveSizeAndState(0, 0, 0);
                Object[] os = new Object[1];
                decodeString("",
                        i, os);
                String s = ((String) os[0]).intern();
                throw new ReflectionSetupException(s, e);
            }
            int i = stateA + 31;
            stateB = i % 128;
            if (i % 2 == 0) {
                Object o = ReflectionCache.lookup(-1999720815);
                if (o == null) {
                    int i1 = (ViewConfiguration.getScrollBarSize() >> 8) + 733;
                    int i2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 48;
                    char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] os = new Object[1];
                    decodeByteTableString(b, b1, (byte) b1, os);
                    o = ReflectionCache.resolve(i1, i2, c, -1516373220, false, (String) os[0], null);
                }
                ((Field) o).getLong(null);
                throw null;
            }
            // Resolves a static long field by cache id. It holds -1 when no value is stored, and
            // otherwise a value compared below against the result of a no-arg static method.
            Object o = ReflectionCache.lookup(-1999720815);
            if (o == null) {
                int i1 = 733 - Color.argb(0, 0, 0, 0);
                int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48;
                char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] os = new Object[1];
                decodeByteTableString(b, b1, (byte) b1, os);
                o = ReflectionCache.resolve(i1, i2, c, -1516373220, false, (String) os[0], null);
            }
            long l = ((Field) o).getLong(null);
            Object[] os;
            resolved: {
                // If a value is stored and the stored value plus 2027 is at least the current
                // result of that method, the cached Object[] from a second static field is reused.
                // Otherwise a fresh state array is built below.
                if (l != -1L) {
                    stateB = (stateA + 101) % 128;
                    int i1 = TextUtils.getCapsMode("", 0, 0) + 9257;
                    Object[] os1 = new Object[1];
                    decodeStringWithKey("",
                            i1, os1);
                    Class<?> c = Class.forName(((String) os1[0]).intern());
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i2 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] os2 = new Object[1];
                    decodeString("",
                            i2, os2);
                    if (l + 2027L >= (Long) c.getDeclaredMethod(((String) os2[0]).intern()).invoke(null)) {
                        Object o1 = ReflectionCache.lookup(-1727282120);
                        if (o1 == null) {
                            int i3 = TextUtils.lastIndexOf("", '0') + 734;
                            int i4 = View.resolveSize(0, 0) + 48;
                            char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os3 = new Object[1];
                            decodeByteTableString(b, b1, (byte) (b1 + 1), os3);
                            o1 = ReflectionCache.resolve(i3, i4, c1, -1269263947, false, (String) os3[0], null);
                        }
                        // The cached array's slots 0 and 3 hold single-element int arrays and slot
                        // 1 a String. They are copied into a new four-slot array, and slot 2 gets
                        // a new int below.
                        Object[] os3 = (Object[]) ((Field) o1).get(null);
                        os = new Object[4];
                        int[] is = new int[1];
                        os[0] = is;
                        os[2] = new int[1];
                        int[] is1 = new int[1];
                        os[3] = is1;
                        int i3 = ((int[]) os3[3])[0];
                        int i4 = ((int[]) os3[0])[0];
                        String s = (String) os3[1];
                        is1[0] = i3;
                        is[0] = i4;
                        os[1] = s;
                        // Seeds the mixer with the process CPU time, so slot 2 differs from call
                        // to call.
                        int i5 = (int) android.os.Process.getElapsedCpuTime();
                        int i6 = ~i5;
                        int mixed = IntMixer.mix(~(0x318320a2 | i6) | 0xc038ce19, 672,
                                (~(i5 | 0xce7cdf5d) | ~(0xc0b9eeb9 | i6)) * -672
                                + ((~(0x3f461146 | i5) | 0xce7cdf5d) * 672 + 370909219), -1223353861);
                        // One xorshift32 step with shifts 13, 17 and 5. For example, 1 becomes
                        // 8193, then stays 8193, then becomes 270369.
                        int i7 = mixed ^ mixed << 13;
                        int i8 = i7 ^ i7 >>> 17;
                        ((int[]) os[2])[0] = i8 ^ i8 << 5;
                        break resolved;
                    }
                }
                int i1 = 1 - Color.red(0);
                Object[] os1 = new Object[1];
                decodeString("",
                        i1, os1);
                Class<?> c = Class.forName(((String) os1[0]).intern());
                int i2 = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] os2 = new Object[1];
                decodeString("",
                        i2, os2);
                // Obtains a Context from a no-argument static method, invoked reflectively with a
                // null receiver.
                Context context = (Context) c.getMethod(((String) os2[0]).intern()).invoke(null, null);
                if (context != null) {
                    // A ContextWrapper with no base context is treated as having no context. Any
                    // other context is replaced by its application context.
                    if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                        context = null;
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 50207;
                Object[] os3 = new Object[1];
                decodeStringWithKey("",
                        i3, os3);
                Class<?> c1 = Class.forName(((String) os3[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i4 = 63521 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] os4 = new Object[1];
                decodeStringWithKey("",
                        i4, os4);
                Integer integer = (Integer) c1.getMethod(((String) os4[0]).intern(), Object.class).invoke(null, this);
                // getClass() on a null Integer throws NullPointerException, so a null result stops
                // here rather than at unboxing.
                integer.getClass();
                byte b;
                try {
                    Object[] os5 = new Object[3];
                    os5[2] = -1223353861;
                    os5[1] = integer;
                    os5[0] = context;
                    byte b1 = (byte) -1;
                    Object[] os6 = new Object[1];
                    // With b1 = -1, the masked length argument is -1 & 0x103 = 259.
                    decodeShortTableString((byte) 11, b1, (short) (b1 & 0x103), os6);
                    Class<?> c3 = Class.forName((String) os6[0]);
                    b = (byte) 0;
                    Object[] os7 = new Object[1];
                    decodeShortTableString(b, (byte) (b | 0x2b), (short) 0, os7);
                    String s = (String) os7[0];
                    Class[] cs = new Class[3];
                    cs[0] = Context.class;
                    cs[2] = cs[1] = int.class;
                    // Builds the new state array from the context, the Integer and a fixed int.
                    // The same int appears as the last IntMixer.mix argument in the reuse path.
                    os = (Object[]) c3.getMethod(s, cs).invoke(null, os5);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fresh array and a new reference value are stored only when a context exists.
                // With a null context, every call rebuilds the state.
                if (context != null) {
                    Object o1 = ReflectionCache.lookup(-1727282120);
                    if (o1 == null) {
                        int i5 = ExpandableListView.getPackedPositionChild(0L) + 734;
                        int i6 = TextUtils.lastIndexOf("", '0', 0) + 49;
                        char c3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte b1 = (byte) b;
                        Object[] os5 = new Object[1];
                        decodeByteTableString(b, b1, (byte) (b1 + 1), os5);
                        o1 = ReflectionCache.resolve(i5, i6, c3, -1269263947, false, (String) os5[0], null);
                    }
                    ((Field) o1).set(null, os);
                    Long l1;
                    try {
                        int i5 = 9257 - View.resolveSize(0, 0);
                        Object[] os5 = new Object[1];
                        decodeStringWithKey("",
                                i5, os5);
                        Class<?> c3 = Class.forName(((String) os5[0]).intern());
                        int i6 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
                        Object[] os6 = new Object[1];
                        decodeString("",
                                i6, os6);
                        l1 = (Long) c3.getDeclaredMethod(((String) os6[0]).intern()).invoke(null);
                        l1.getClass();
                    } catch (Exception e) {
                        // Any failure while reading the reference value is replaced by a
                        // RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    Object o2 = ReflectionCache.lookup(-1999720815);
                    if (o2 == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 732;
                        int i6 = 48 - ExpandableListView.getPackedPositionGroup(0L);
                        char c3 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        byte b1 = (byte) b;
                        Object[] os5 = new Object[1];
                        decodeByteTableString(b, b1, (byte) b1, os5);
                        o2 = ReflectionCache.resolve(i5, i6, c3, -1516373220, false, (String) os5[0], null);
                    }
                    ((Field) o2).set(null, l1);
                }
            }
            // Compares the ints held in slots 0 and 3 of the chosen state array to decide between
            // the two paths below.
            int i1 = ((int[]) os[0])[0];
            int i2 = ((int[]) os[3])[0];
            if (i2 == i1) {
                Object[] os1 = new Object[4];
                int[] is = new int[1];
                os1[0] = is;
                os1[2] = new int[1];
                int[] is1 = new int[1];
                os1[3] = is1;
                int i3 = ((int[]) os[2])[0];
                int i4 = ((int[]) os[3])[0];
                int i5 = ((int[]) os[0])[0];
                String s = (String) os[1];
                is1[0] = i4;
                is[0] = i5;
                os1[1] = s;
                int i6 = ~System.identityHashCode(this);
                // Equal slots: derives a new slot-2 value from this object's identity hash, mixed
                // with the old slot 2, then runs the same xorshift step.
                int mixed = IntMixer.mix(~(i6 | 0xf6ff13fe) | 0xe0020202, 241,
                        (~(0xe49f12ae | i6) | 0x12600150) * -241 + 2017478929, i3);
                int i7 = mixed ^ mixed << 13;
                int i8 = i7 ^ i7 >>> 17;
                ((int[]) os1[2])[0] = i8 ^ i8 << 5;
                return parseInt;
            }
            // Shift binds tighter than XOR, so the constant occupies the high 32 bits. i1 ^ i2 is
            // sign-extended first, so a negative difference also flips all the high bits.
            long l1 = i1 ^ i2 ^ (long) -1677354064 << 32;
            long l2 = -1677354576;
            try {
                Object[] os1 = new Object[2];
                os1[1] = l2;
                os1[0] = l1;
                byte b = (byte) 10;
                short s = (short) (shortTable[23] + 1);
                Object[] os2 = new Object[1];
                decodeShortTableString(b, (byte) (b | 0x21), s, os2);
                Class<?> c = Class.forName((String) os2[0]);
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 | 0x53);
                Object[] os3 = new Object[1];
                decodeShortTableString(b1, b2, (short) b2, os3);
                String s1 = (String) os3[0];
                Class[] cs = new Class[2];
                cs[1] = cs[0] = long.class;
                // Invokes a static (long, long) method resolved from decoded class and method
                // names, passing the packed value and a second fixed constant.
                c.getMethod(s1, cs).invoke(null, os1);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] os1 = new Object[4];
            int[] is = new int[1];
            os1[0] = is;
            os1[2] = new int[1];
            int[] is1 = new int[1];
            os1[3] = is1;
            int i3 = ((int[]) os[2])[0];
            int i4 = ((int[]) os[3])[0];
            int i5 = ((int[]) os[0])[0];
            String s = (String) os[1];
            is1[0] = i4;
            is[0] = i5;
            os1[1] = s;
            // Seeds the mixer from the process uid and the old slot 2, then applies the xorshift
            // step as in the other paths.
            int myUid = android.os.Process.myUid();
            int i6 = ~myUid;
            int mixed = IntMixer.mix(~(myUid | 0xcfc7c86) | 0x20019 | ~(i6 | 0xf3c7f77d), 369,
                    (~(0xf3038379 | i6) | 0xc6741d) * -369 + ((0xcfe7c9f | i6) * -369 - 473969770), i3);
            int i7 = mixed ^ mixed << 13;
            int i8 = i7 ^ i7 >>> 17;
            ((int[]) os1[2])[0] = i8 ^ i8 << 5;
            return parseInt;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Checks the payload's MAC before decrypting it.
    private static Object verifyAndDecrypt(Object[] os) {
        try {
            SecureValueCodec codec = (SecureValueCodec) os[0];
            EncryptedPayload payload = (EncryptedPayload) os[1];
            stateB = (stateA + 101) % 128;
            Mac mac = codec.createMac(payload);
            byte[] bs;
            if (mac != null) {
                stateA = (stateB + 103) % 128;
                bs = mac.doFinal();
            } else {
                bs = null;
            }
            Object[] os1 = {payload};
            int i = TickSource.value();
            int i1 = TickSource.value();
            int macSaltSelector = TickSource.value();
            // MessageDigest.isEqual compares every byte regardless of where the first difference
            // lies, and a length difference alone makes the result false.
            if (MessageDigest.isEqual(bs, (byte[]) EncryptedPayload.dispatch(TickSource.value(), i1, macSaltSelector, i, -836717926, 836717927, os1))) {
                int i2 = stateB + 67;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    codec.decryptAes(payload);
                    throw null;
                }
                return codec.decryptAes(payload);
            }
            int i2 = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] os2 = new Object[1];
            decodeString("",
                    i2, os2);
            String s = ((String) os2[0]).intern();
            // Thrown through sneakyThrow as a checked exception the method does not declare. The
            // typed decryptors catch it thanks to their unreachable throw clause.
            throw new GeneralSecurityException(s);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes the plaintext as UTF-8, the inverse of toUtf8Bytes. Malformed sequences become
     * U+FFFD rather than raising an error.
     */
    private final String bytesToString(byte[] bs) {
        String s = new String(bs, Charsets.UTF_8);
        stateA = (stateB + 41) % 128;
        return s;
    }

    /**
     * Returns ivSize (16) fresh bytes from randomSource. encrypt calls it twice, once for each
     * salt.
     */
    private final byte[] randomBytes() {
        int i = stateB + 109;
        stateA = i % 128;
        if (i % 2 != 0) {
            randomSource.nextBytes(ivSize);
            throw null;
        }
        return randomSource.nextBytes(ivSize);
    }

    /**
     * Encodes a string as UTF-8 and returns null for a null input. For example, "é" becomes the
     * two bytes 0xC3 0xA9.
     */
    private final byte[] toUtf8Bytes(String s) {
        int i = stateA + 13;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 57 / 0;
            if (s == null) {
                return null;
            }
        } else if (s == null) {
            return null;
        }
        byte[] bytes = s.getBytes(Charsets.UTF_8);
        NullChecks.checkValueNotNull(bytes, "");
        stateA = (stateB + 59) % 128;
        return bytes;
    }

    /**
     * Fetches the password chars through the dispatcher's char[] selector pair, the same call the
     * key derivations make inline.
     */
    private final char[] keyChars() {
        Object[] os = {this};
        int passwordSeed = TickSource.value();
        int passwordOffset = TickSource.value();
        int i = TickSource.value();
        return (char[]) invoke(TickSource.value(), 480484618, os, i, -480484618, passwordSeed, passwordOffset);
    }

    /**
     * Decrypts and parses the text with Boolean.parseBoolean, which gives true only for "true" in
     * any letter case and false for everything else. It never throws on bad text.
     */
    public final boolean decryptBoolean(EncryptedPayload payload) {
        try {
            boolean parseBoolean;
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                Object[] os = {this, payload};
                int i = TickSource.value();
                int i1 = TickSource.value();
                int i2 = TickSource.value();
                parseBoolean = Boolean.parseBoolean((String) invoke(TickSource.value(), 1488568749, os, i2, -1488568748, i, i1));
            } catch (GeneralSecurityException e) {
                // complexToFraction(0, 0, 0) is 0, so its sign is 0 and the message decode key is
                // 1.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] os = new Object[1];
                decodeString("",
                        i, os);
                String s = ((String) os[0]).intern();
                throw new ReflectionSetupException(s, e);
            }
            int i = stateA + 37;
            stateB = i % 128;
            if (i % 2 == 0) {
                int i1 = 18 / 0;
            }
            return parseBoolean;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Wraps length random bytes as the IV. encrypt passes the cipher block size, so the IV always
     * matches the block length.
     */
    private final IvParameterSpec newIvSpec(int length) {
        IvParameterSpec spec = new IvParameterSpec(randomSource.nextBytes(length));
        stateA = (stateB + 107) % 128;
        return spec;
    }

    // Decodes a member name from the string table.
    private static String decodeStringTable(int i, short s, short s1) {
        int i1 = 4 - s * 2;
        byte[] bs = stringBytes;
        int i2 = i + 102;
        int i3 = s1 * 4 + 1;
        byte[] bs1 = new byte[i3];
        int i4;
        // Without a table, the start index and first value are shifted instead, and the table is
        // never read when the length is 1.
        if (bs == null) {
            int i5 = i1;
            i1++;
            i2 = i3 + i5;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i2;
            if (i5 == i3) {
                // The hibyte form of the String constructor, with hibyte 0, maps each byte to the
                // char 0..255 of its unsigned value.
                return new String(bs1, 0);
            }
            byte b = bs[i1];
            i1++;
            i2 += b;
            i4 = i5;
        }
    }

    // Decodes a string from the byte table into os[0].
    private static void decodeByteTableString(int i, byte b, byte b1, Object[] os) {
        byte[] bs = byteTable;
        int i1 = 1 - b * 4;
        int i2 = i * 2 + 4;
        int i3 = b1 * 295 + 921;
        char[] cs = new char[i1];
        int i4;
        if (bs == null) {
            i3 += i1;
            i2++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            cs[i4] = (char) i3;
            if (i5 == i1) {
                os[0] = new String(cs);
                return;
            }
            i3 += bs[i2];
            i2++;
            i4 = i5;
        }
    }

    // Decodes a string from the short table into os[0].
    private static void decodeShortTableString(byte b, short s, short s1, Object[] os) {
        int i = s + 4;
        int i1 = 617 - s1 * 2;
        int i2 = b * 4;
        short[] ss = shortTable;
        char[] cs = new char[i2 + 1];
        int i3;
        if (ss == null) {
            i1 = i1 + -i + 243;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            // The index is pre-incremented, so the first entry read is at s + 5, not s + 4.
            i++;
            cs[i3] = (char) i1;
            if (i3 == i2) {
                os[0] = new String(cs);
                return;
            }
            short s2 = ss[i];
            i3++;
            i1 = i1 + -s2 + 243;
        }
    }

    /**
     * Sets the table that decodeByteTableString reads. Being public and static, a later call
     * replaces the table for all users.
     */
    public static void initByteTable() {
        byteTable = new byte[]{};
        byteTableKey = 145;
    }

    public static void initShortTable() {
        shortTable = new short[]{};
        shortTableKey = 246;
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{};
        stringTableKey = 176;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
