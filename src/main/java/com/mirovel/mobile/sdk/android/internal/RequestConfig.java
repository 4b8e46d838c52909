/*
 * Parses PGP data supplied as bytes and looks up a single key or subkey in it. parsePublicKeys and
 * parseSecretKeys read the bytes through I_2.a and wrap the result in b_2 or c_2; the find methods
 * then walk the parsed groups and return the first entry whose checks pass. Every failure message
 * is produced by decodeString, which runs a 16-round block loop over packed int words using key
 * words converted by methods fetched through ReflectionCache, and the message is thrown as an
 * IllegalArgumentException or a MirovelPgpException. unpackText builds the names of those
 * reflected methods from encodedBytes, and initStatics fills in the static state when the class
 * loads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

import n7.A_2;
import n7.I_2;
import n7.u_2;
import n7.w_2;
import n7.x_2;
import n7.y_2;
import n7.z_2;

import o7.b_2;
import o7.c_2;

import org.bouncycastle.openpgp.PGPException;

public class RequestConfig {

    /**
     * Source bytes for unpackText, assigned by initStatics.
     */
    private static byte[] encodedBytes;
    private static int decodeSalt;

    /**
     * Key words for decodeString; each one is passed through a reflected method, and the loop
     * reads indices 16 and 17 of the copy, so non-empty input relies on at least 18 words.
     */
    private static final int[] keyWords =  {};

    static {
        // Runs when the class loads, so encodedBytes is set before unpackText can read it.
        initStatics();
    }

    /**
     * Walks every group in the parsed ring and every entry in its list, returning the first entry
     * whose d() is true; if none qualifies it throws IllegalArgumentException.
     */
    public u_2 findUsableKey(final byte[] keys) {
        final x_2 keyRing = parsePublicKeys(keys);
        for (final w_2 group : (Collection<w_2>) keyRing.c.values()) {
            for (final Object key : Collections.unmodifiableList(group.c)) {
                final u_2 pgpKey = (u_2) key;
                if (pgpKey.d()) {
                    return pgpKey;
                }
            }
        }
        int[] values2 = {};
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the message length works out to 38.
        int length2 = -16777178 - Color.rgb(0, 0, 0);
        Object[] valuesObjArr = new Object[1];
        decodeString(values2, length2, valuesObjArr);
        throw new IllegalArgumentException(((String) valuesObjArr[0]).intern());
    }

    public y_2 findSubkey(final byte[] keys) {
        for (final Object ring : parseSecretKeys(keys).c.values()) {
            for (final Object key : Collections.unmodifiableList(((z_2) ring).c)) {
                final y_2 pgpSubkey = (y_2) key;

                u_2 publicKey = pgpSubkey.b;

                // The first entry wins when its b.g is null and either b.d() is false or
                // b.a.algorithm equals 1.
                if (publicKey.g == null && (!publicKey.d() || publicKey.a.algorithm == 1)) {
                    return pgpSubkey;
                }
            }
        }
        int[] values2 = {};
        // TextUtils.lastIndexOf on an empty string returns -1, which gives a length of 38.
        int keyCodeFromString = 37 - TextUtils.lastIndexOf("", '0');
        Object[] valuesObjArr = new Object[1];
        decodeString(values2, keyCodeFromString, valuesObjArr);
        throw new IllegalArgumentException(((String) valuesObjArr[0]).intern());
    }

    public y_2 findSubkeyById(final byte[] keys, final long keyId) {
        try {
            // A lookup that returns null and a PGPException raised during the lookup both end up
            // as MirovelPgpException; the second keeps the original as its cause.
            final y_2 pgpSubkey = parseSecretKeys(keys).a(keyId);
            if (pgpSubkey != null) {
                return pgpSubkey;
            }
            int[] values2 = {};
            // Android thread priorities range from -20 to 19, so priority + 20 is at most 39, the
            // shift by 6 yields 0, and the length is 26.
            int length2 = 26 - (Process.getThreadPriority(0) + 20 >> 6);
            Object[] valuesObjArr = new Object[1];
            decodeString(values2, length2, valuesObjArr);
            throw new MirovelPgpException(((String) valuesObjArr[0]).intern());
        } catch (PGPException e) {
            int[] values2 = {};
            int length2 = 28 - KeyEvent.keyCodeFromString("");
            Object[] valuesObjArr = new Object[1];
            decodeString(values2, length2, valuesObjArr);
            throw new MirovelPgpException(((String) valuesObjArr[0]).intern(), e);
        }
    }

    private static A_2 parseSecretKeys(byte[] keys) {
        try {
            // An IOException or PGPException from reading the stream is rethrown as
            // MirovelPgpException with the original as its cause.
            return new c_2(I_2.a(new ByteArrayInputStream(keys)));
        } catch (IOException | PGPException e) {
            int[] values2 = {};
            int keyCodeFromString = 28 - TextUtils.getOffsetAfter("", 0);
            Object[] valuesObjArr = new Object[1];
            decodeString(values2, keyCodeFromString, valuesObjArr);
            throw new MirovelPgpException(((String) valuesObjArr[0]).intern(), e);
        }
    }

    private static x_2 parsePublicKeys(byte[] keys) {
        try {
            return new b_2(I_2.a(new ByteArrayInputStream(keys)));
        } catch (IOException | PGPException e) {
            int[] values2 = {};
            long elapsedCpuTime = Process.getElapsedCpuTime();
            // The sign of the CPU time is added to 26, so a positive reading gives a length of 27.
            int length2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26;
            Object[] valuesObjArr = new Object[1];
            decodeString(values2, length2, valuesObjArr);
            throw new MirovelPgpException(((String) valuesObjArr[0]).intern(), e);
        }
    }

    // Decodes the packed words in k into a string of the given length, stored in results[0].
    private static void decodeString(int[] k, int size, Object[] results) {
        // keyWords is first converted in one pass to find out how many words to copy, then
        // converted again to supply the words that are copied into roundKeys.
        try {
            CipherState cipherState = new CipherState();
            char[] buffer = new char[4];
            char[] d = new char[k.length * 2];
            int[] sizingKeys = keyWords;
            Throwable failure;
            decode:
            {
                if (sizingKeys != null) {
                    int count = sizingKeys.length;
                    int[] converted = new int[count];
                    for (int i = 0; i < count; i++) {
                        int value;
                        try {
                            Object[] args = {sizingKeys[i]};
                            // The int-to-int converter is looked up by its cache id and loaded
                            // only on a miss; later calls reuse the cached Method.
                            Object method = ReflectionCache.getCachedMethod(1805879140);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2055;
                                int second = 48 - Color.alpha(0);
                                char third = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                byte type = (byte) 0;
                                byte part = type;
                                method = ReflectionCache.loadMethod(first, second, third, 1190187753, false,
                                        unpackText(type, part, part), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any failure leaves the labeled block and reaches the rethrow code
                            // after it, skipping the assignment to results.
                            break decode;
                        }
                        converted[i] = value;
                    }
                    sizingKeys = converted;
                }
                int length = sizingKeys.length;
                int[] roundKeys = new int[length];
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] converted = new int[count];
                    for (int i = 0; i < count; i++) {
                        int value;
                        try {
                            Object[] args = {sourceKeys[i]};
                            Object method = ReflectionCache.getCachedMethod(1805879140);
                            if (method == null) {
                                int first = 2056 - KeyEvent.keyCodeFromString("");
                                int second = Color.red(0) + 48;
                                char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte type = (byte) 0;
                                byte part = type;
                                method = ReflectionCache.loadMethod(first, second, third, 1190187753, false,
                                        unpackText(type, part, part), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[i] = value;
                    }
                    sourceKeys = converted;
                }
                // Copies as many converted words as the first pass produced, so both passes must
                // return arrays of the same length.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, length);
                cipherState.roundA = 0;
                // roundA is never incremented in this loop; each pass relies on the reflected call
                // at its end to move it forward.
                while (cipherState.roundA < k.length) {
                    int position = cipherState.roundA;
                    int word = k[position];
                    char highA = buffer[0] = (char) (word >> 16);
                    char lowA = buffer[1] = (char) word;
                    char highB = buffer[2] = (char) (k[position + 1] >> 16);
                    char lowB = buffer[3] = (char) k[position + 1];
                    // Each step takes two input ints and puts them back together as 32-bit halves
                    // in roundC and roundB.
                    cipherState.roundC = (highA << 16) + lowA;
                    cipherState.roundB = (highB << 16) + lowB;
                    // reverseArray is called once before the rounds and once after them for every
                    // pair of words.
                    CipherState.reverseArray(roundKeys);
                    // In each of the 16 rounds, roundC is XORed with a key word and passed through
                    // mixWord, a reflected method turns that into a new value, and the halves
                    // shift so the new value becomes roundB.
                    for (int i2 = 0; i2 < 16; i2++) {
                        int mixed = CipherState.mixWord(cipherState.roundC ^= roundKeys[i2]);
                        int temp;
                        try {
                            Object[] args = {cipherState, mixed, cipherState, cipherState};
                            Object method = ReflectionCache.getCachedMethod(79060053);
                            if (method == null) {
                                int first = TextUtils.indexOf("", "") + 525;
                                int second = Color.blue(0) + 47;
                                char third = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
                                byte type = (byte) 0;
                                byte part = (byte) (type + 1);
                                method = ReflectionCache.loadMethod(first, second, third, 702876120, false,
                                        unpackText(type, part, (byte) (part - 1)),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            temp = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        cipherState.roundC = cipherState.roundB;
                        cipherState.roundB = temp;
                    }
                    // The halves are swapped once more and then XORed with key words 16 and 17.
                    int tempSwap = cipherState.roundC;
                    cipherState.roundC = cipherState.roundB;
                    cipherState.roundB = tempSwap;
                    cipherState.roundB ^= roundKeys[16];
                    cipherState.roundC ^= roundKeys[17];
                    buffer[0] = (char) (cipherState.roundC >>> 16);
                    buffer[1] = (char) cipherState.roundC;
                    buffer[2] = (char) (cipherState.roundB >>> 16);
                    buffer[3] = (char) cipherState.roundB;
                    CipherState.reverseArray(roundKeys);
                    int index = cipherState.roundA;
                    // Each int of input fills two chars of d, so a pair of ints writes four chars
                    // starting at index * 2.
                    d[index * 2] = buffer[0];
                    d[index * 2 + 1] = buffer[1];
                    d[index * 2 + 2] = buffer[2];
                    d[index * 2 + 3] = buffer[3];
                    try {
                        Object[] args = {cipherState, cipherState};
                        Object method = ReflectionCache.getCachedMethod(-391276545);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int first = 144 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int second = 47 - TextUtils.lastIndexOf("", '0');
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ReflectionCache.loadMethod(first, second,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63546),
                                    -973159822, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
                // Only the first size chars of d are kept; callers pass lengths of 26 to 38.
                results[0] = new String(d, 0, size);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // one is present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively loaded method from the packed bytes.
    private static String unpackText(int type, short part, int offset) {
        byte[] toPack = encodedBytes;
        // h2 is the read position in encodedBytes, v9 is the running byte value, and the result
        // holds type * 4 + 1 bytes.
        int h2 = 4 - offset * 2;
        int v9 = 116 - part;
        int last = type * 4;
        byte[] bytes = new byte[last + 1];
        int k = -1;
        // When encodedBytes is null, the start position and the first value are adjusted before
        // the loop begins.
        if (toPack == null) {
            h2++;
            v9 = -v9 + last;
            k = -1;
        }
        while (true) {
            // With type 0, last is 0, so the loop stores the first v9 and returns before it reads
            // encodedBytes.
            k++;
            bytes[k] = (byte) v9;
            if (k == last) {
                // The high byte of each char is 0, so each byte becomes the char with that byte's
                // unsigned value.
                return new String(bytes, 0);
            }
            byte b3 = toPack[h2];
            h2++;
            // Each following byte is subtracted from the running value to produce the next output
            // byte.
            v9 = -b3 + v9;
        }
    }

    /**
     * Assigns the static fields and is also public, so calling it again resets them.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        decodeSalt = 115;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through without a checked-exception
        // declaration; the return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
