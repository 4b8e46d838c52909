/*
 * Supplies the JCA objects the SDK's CryptoFactory interface asks for: key pair generators,
 * signatures, ciphers, key and secret-key factories, key generators, a loaded KeyStore, and IV,
 * PBE, secret-key and KeyGenParameterSpec objects. Several algorithm, provider and key-store type
 * names, and the error messages, are not literals; they are rebuilt at call time by decryptString
 * or decryptStringWithKeys, which write into a one-element Object array and run helper methods
 * fetched by integer id from ReflectionCache. Creation failures are wrapped in
 * GeneralSecurityException, and methods whose signatures declare no checked exception pass it on
 * through rethrowUnchecked. Every factory method also advances the shared static counters, and the
 * static initializer must run initialize() before any decoding.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Default implementation for the crypto Factory which only creates real instances.
 */
public final class DefaultCryptoFactory implements CryptoFactory {

    /**
     * Source table read by decodeLiteral; it is assigned only in initialize(), which the static
     * initializer calls before any decoding can run.
     */
    private static byte[] encodedBytes = null;
    private static int sentinelValue;
    // Counters advanced by the string decoders; some parities deliberately fail.
    private static int rotationStateA;
    private static int rotationStateB;
    // Counters advanced by the factory methods; some parities deliberately fail.
    private static int stateCounterA;
    private static int stateCounterB;
    /**
     * Folded together with a fixed constant into the mask that decryptString XORs onto every value
     * its first helper returns, so changing it changes every character it produces.
     */
    private static long xorKeyLong;
    /**
     * Lookup table that decryptStringWithKeys indexes with the input values; each entry is first
     * passed through a reflected char-mapping helper, and the mapped copy is used without changing
     * this array.
     */
    private static char[] keyChars;
    /**
     * Not used directly; decryptStringWithKeys passes it to a reflected helper and subtracts that
     * helper's Integer result from every looked-up table character.
     */
    private static int charShift;
    /**
     * With decodeFromBytes, selects the input source in decryptStringWithKeys; because the static
     * initializer sets decodeFromBytes to true and nothing else assigns it, the byte branch is the
     * one reached.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        // Must come first so that encodedBytes is populated before any later initializer or method
        // calls decodeLiteral.
        initialize();
        // The counters start at 0 and 1 and are afterwards kept in 0..127 by the "% 128" on every
        // update.
        rotationStateA = 0;
        rotationStateB = 1;
        stateCounterA = 0;
        stateCounterB = 1;
        xorKeyLong = -3175699970635753811L;
        keyChars = new char[] {
        };
        charShift = -80595193;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * Decodes an obfuscated string literal into {@code output[0]}.
     */
    private static void decryptString(String input, int key, Object[] output) {
        try {
            char[] chars = input != null ? input.toCharArray() : null;
            // The cursor carries the key and the read position, and the reflected helpers receive
            // it as their Object arguments.
            DecodeCursor cursor = new DecodeCursor();
            cursor.xorKey = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable failure;
            decode: {
                // Nothing in this loop body advances cursor.position; the loop depends on the
                // second reflected call, which receives the cursor, to move it forward.
                while (cursor.position < chars.length) {
                    int index = cursor.position;
                    char c = chars[index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        // The helper is looked up by an integer id; when getMethod returns null,
                        // cacheMethod is called with three values computed from platform calls, a
                        // second id, a string from decodeLiteral and the parameter types (int,
                        // Object, Object), and its result is used.
                        Object method = ReflectionCache.getMethod(1589416532);
                        if (method == null) {
                            method = ReflectionCache.cacheMethod(2763 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    KeyEvent.getDeadChar(0, 0) + 48,
                                    (char) (37538 - (ViewConfiguration.getEdgeSlop() >> 16)), 1945094105, false,
                                    decodeLiteral((byte) -1, (byte) encodedBytes[2], (byte) 0),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // A null receiver means the reflected helper is static; it takes the
                        // current character code and the cursor and returns a Long.
                        value = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        // Exceptions from Method.invoke arrive wrapped in
                        // InvocationTargetException, so the failure is saved and the labeled block
                        // is left so that the cause can be unwrapped below.
                        failure = e;
                        break decode;
                    }
                    // The helper's result is XORed with a mask built from xorKeyLong and a
                    // constant; only the low 16 bits survive the char cast in the second pass.
                    decoded[index] = value ^ (xorKeyLong ^ 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.getMethod(-1595477738);
                        if (method == null) {
                            int first = 2668 - TextUtils.indexOf("", '0', 0, 0);
                            int second = TextUtils.indexOf("", '0') + 48;
                            float minVolume = AudioTrack.getMinVolume();
                            // The nested ternary reduces the float to -1, 0 or 1, like
                            // Math.signum, before it is added to the base constant; the same
                            // pattern recurs for the other platform values below.
                            char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20366);
                            byte b = (byte) -1;
                            method = ReflectionCache.cacheMethod(first, second, third, -1917475685, false,
                                    decodeLiteral(b, (byte) (b & 0xd), (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
                // Second pass: the cursor is reset and each stored long is narrowed to a char in
                // the same position.
                char[] result = new char[length];
                cursor.position = 0;
                rotationStateA = (rotationStateB + 85) % 128;
                while (cursor.position < chars.length) {
                    int index = cursor.position;
                    int counter = rotationStateB + 31;
                    // Only rotationStateA is written here, and it is always reduced modulo 128, so
                    // the state pair stays within 0..127.
                    rotationStateA = counter % 128;
                    result[index] = (char) (int) decoded[index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.getMethod(-1595477738);
                        if (method == null) {
                            int first;
                            int second;
                            char third;
                            if (counter % 2 != 0) {
                                first = 2668 - (byte) KeyEvent.getModifierMetaStateMask();
                                second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
                                third = (char) (20366 - (ViewConfiguration.getTapTimeout() >> 16));
                            } else {
                                first = 2668 - TextUtils.lastIndexOf("", '0');
                                second = Gravity.getAbsoluteGravity(0, 0) + 47;
                                third = (char) (KeyEvent.keyCodeFromString("") + 20366);
                            }
                            byte b = (byte) -1;
                            method = ReflectionCache.cacheMethod(first, second, third, -1917475685, false,
                                    decodeLiteral(b, (byte) (b & 0xd), (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    if (counter % 2 != 0) {
                        int unused = 12 / 0;
                    }
                }
                // The result goes back through the caller's one-element array because this method
                // returns void; the callers read output[0] and intern its toString().
                output[0] = new String(result);
                return;
            }
            // The cause is rethrown when present, so callers see the helper's own exception rather
            // than the reflection wrapper; failures raised outside reflection have no cause and
            // are rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable e) {
            // The generic rethrowUnchecked lets checked Throwables escape a method that declares
            // none; the leading throw tells the compiler that control never continues past this
            // point.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Decodes an obfuscated string literal from one of the given inputs into {@code output[0]}.
     */
    private static void decryptStringWithKeys(String charInput, String byteInput, int[] indexInput, int offset, final Object[] output) {
        try {
            byte[] inputBytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] inputChars;
            if (charInput != null) {
                rotationStateB = (rotationStateA + 111) % 128;
                inputChars = charInput.toCharArray();
            } else {
                inputChars = null;
            }
            // Unlike in decryptString, the cursor's limit is set here by each branch to the input
            // length, and the loops run until position reaches it.
            DecodeCursor cursor = new DecodeCursor();
            char[] shiftedKeys = keyChars;
            Throwable failure;
            decode: {
                // Each key character is mapped through a reflected int-to-Character helper into a
                // fresh array that replaces the local reference only, so keyChars itself is left
                // as it was.
                if (shiftedKeys != null) {
                    int counter = rotationStateB + 61;
                    rotationStateA = counter % 128;
                    int length = shiftedKeys.length;
                    char[] temp = new char[length];
                    int keyIndex = counter % 2 != 0 ? 1 : 0;
                    for (; keyIndex < length; keyIndex++) {
                        char keyChar = shiftedKeys[keyIndex];
                        char mapped;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.getMethod(-1999282790);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int first = 876 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                long uptime = SystemClock.uptimeMillis();
                                int second = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 46;
                                char third = (char) Color.blue(0);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = ReflectionCache.cacheMethod(first, second, third, -1517942761, false,
                                        decodeLiteral(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        temp[keyIndex] = mapped;
                    }
                    rotationStateA = (rotationStateB + 63) % 128;
                    shiftedKeys = temp;
                }
                int shiftAmount;
                try {
                    Object[] args = {charShift};
                    Object method = ReflectionCache.getMethod(-1640205964);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 524;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47;
                        char third = (char) (21846 - Color.blue(0));
                        byte b = (byte) -1;
                        method = ReflectionCache.cacheMethod(first, second, third, -1284561671, false,
                                decodeLiteral(b, (byte) (b & 0x35), (byte) 0), new Class[]{int.class});
                    }
                    // The reflected helper turns charShift into the amount subtracted from every
                    // looked-up character below.
                    shiftAmount = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (decodeFromBytes) {
                    char[] outputChars = new char[cursor.limit = inputBytes.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.limit) {
                        int position = cursor.position;
                        // The input is read back to front: with limit 3, position 0 reads
                        // inputBytes[2]. A signed byte plus offset gives the table index, so a
                        // byte of -127 with offset 127 selects shiftedKeys[0]. Subtracting
                        // shiftAmount and casting keeps 16 bits, so negative results wrap.
                        outputChars[position] = (char) (shiftedKeys[inputBytes[cursor.limit - 1 - position] + offset] - shiftAmount);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Only this reflected helper gets the cursor in this loop, and the
                            // loop relies on it to advance cursor.position.
                            Object method = ReflectionCache.getMethod(-124839421);
                            if (method == null) {
                                int first = ExpandableListView.getPackedPositionGroup(0L) + 1347;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 55;
                                char third = (char) View.combineMeasuredStates(0, 0);
                                byte b = (byte) -1;
                                method = ReflectionCache.cacheMethod(first, second, third, -706982002, false,
                                        decodeLiteral(b, (byte) (b & 0x37), (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    String decoded = new String(outputChars);
                    int counter = rotationStateB + 59;
                    rotationStateA = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    output[0] = decoded;
                    return;
                }

                // Reached only if decodeFromBytes is false; here offset is subtracted from each
                // char value instead of added.
                if (decodeFromChars) {
                    int counter = rotationStateB + 1;
                    rotationStateA = counter % 128;
                    char[] outputChars = new char[cursor.limit = inputChars.length];
                    cursor.position = counter % 2 != 0 ? 1 : 0;
                    while (cursor.position < cursor.limit) {
                        int position = cursor.position;
                        // The same reverse read as the byte branch, but the input char minus
                        // offset must fall inside shiftedKeys, or an
                        // ArrayIndexOutOfBoundsException is caught below and rethrown unchecked.
                        outputChars[position] = (char) (shiftedKeys[inputChars[cursor.limit - 1 - position] - offset] - shiftAmount);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.getMethod(-124839421);
                            if (method == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 1347;
                                int second = View.resolveSizeAndState(0, 0, 0) + 55;
                                char third = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte b = (byte) -1;
                                method = ReflectionCache.cacheMethod(first, second, third, -706982002, false,
                                        decodeLiteral(b, (byte) (b & 0x37), (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    output[0] = new String(outputChars);
                    return;
                }

                // Last resort when neither flag is set: the values come from the int array, and
                // this loop advances the cursor itself instead of using a reflected helper.
                char[] outputChars = new char[cursor.limit = indexInput.length];
                cursor.position = 0;
                while (cursor.position < cursor.limit) {
                    int position = cursor.position;
                    outputChars[position] = (char) (shiftedKeys[indexInput[cursor.limit - 1 - position] - offset] - shiftAmount);
                    cursor.position = position + 1;
                }
                output[0] = new String(outputChars);
                return;
            }
            // Same unwrapping as in decryptString: the cause of a reflection wrapper is preferred
            // over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public KeyPairGenerator createKeyPairGenerator() throws GeneralSecurityException {
        // Each factory method advances the shared counters modulo 128 so they stay within 0..127.
        stateCounterA = (stateCounterB + 43) % 128;
        KeyPairGenerator keyPairGenerator;
        try {
            float length = PointF.length(0.0F, 0.0F);
            final Object[] algorithm = new Object[1];
            // PointF.length(0, 0) is zero, so the ternary adds 0 and the offset is 127; the
            // algorithm name is rebuilt from the table before the generator is requested.
            decryptStringWithKeys(null, "", null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, algorithm);
            final String algorithmName = (algorithm[0]).toString().intern();
            final Object[] provider = new Object[1];
            decryptString("", Drawable.resolveOpacity(0, 0) + 40423, provider);
            // The provider name is rebuilt separately by decryptString; both names are interned
            // before the two-argument getInstance looks up that exact provider.
            keyPairGenerator = KeyPairGenerator.getInstance(algorithmName, (provider[0]).toString().intern());
        }
        catch (Exception e) {
            final Object[] message = new Object[1];
            decryptStringWithKeys(null, "", null, ((127 + (View.MeasureSpec.getMode(0)))), message);
            throw new GeneralSecurityException((message[0]).toString().intern(), e);
        }
        int counter = stateCounterB + 61;
        stateCounterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 56 / 0;
        }
        return keyPairGenerator;
    }

    @Override
    public Signature createSignature(final String algorithm) {
        try {
            stateCounterA = (stateCounterB + 117) % 128;
            // The algorithm is passed through unchanged; unlike the other methods, a
            // NoSuchAlgorithmException is not wrapped but reaches the caller unchecked through
            // rethrowUnchecked.
            Signature signature = Signature.getInstance(algorithm);
            int counter = stateCounterB + 19;
            stateCounterA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return signature;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public IvParameterSpec createIvParameterSpec(final int ivSize) {
        try {
            IvParameterSpec spec;
            try {
                // A fresh SecureRandom fills ivSize random bytes; a negative size makes the array
                // allocation throw, and that is caught and rewrapped.
                final byte[] iv = new byte[ivSize];
                new SecureRandom().nextBytes(iv);
                spec = new IvParameterSpec(iv);
            }
            catch (Exception e) {
                final Object[] message = new Object[1];
                decryptStringWithKeys(null, "", null, ((byte) (KeyEvent.getModifierMetaStateMask()) + 128), message);
                // The wrapping exception is checked, so the outer catch passes it on through
                // rethrowUnchecked because this interface method declares no checked exceptions.
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            stateCounterB = (stateCounterA + 73) % 128;
            return spec;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public KeyPairGenerator createEcKeyPairGenerator() throws GeneralSecurityException {
        // The parity of the counter chooses which pair of argument expressions is used to rebuild
        // the algorithm and provider names.
        int counter = stateCounterA + 15;
        stateCounterB = counter % 128;
        int parity = counter % 2;
        try {
            String algorithmName;
            String providerName;
            if (parity == 0) {
                final Object[] algorithm = new Object[1];
                decryptStringWithKeys(null, "", null, ((85 * (Color.red(1)))), algorithm);
                algorithmName = (algorithm[0]).toString().intern();
                final Object[] provider = new Object[1];
                decryptString("", (ViewConfiguration.getEdgeSlop() * 525499), provider);
                providerName = (provider[0]).toString().intern();
            }
            else {
                final Object[] algorithm = new Object[1];
                decryptStringWithKeys(null, "", null, ((127 + (Color.red(0)))), algorithm);
                algorithmName = (algorithm[0]).toString().intern();
                final Object[] provider = new Object[1];
                decryptString("", (40423 - (ViewConfiguration.getEdgeSlop() >> 16)), provider);
                providerName = (provider[0]).toString().intern();
            }
            // A failure in either rebuilding step or in getInstance is caught below and reported
            // under the same rebuilt message as createKeyPairGenerator.
            return KeyPairGenerator.getInstance(algorithmName, providerName);
        }
        catch (Exception e) {
            final Object[] message = new Object[1];
            decryptStringWithKeys(null, "", null, ((127 + (View.MeasureSpec.getMode(0)))), message);
            throw new GeneralSecurityException((message[0]).toString().intern(), e);
        }
    }

    @Override
    public KeyStore loadKeyStore() throws GeneralSecurityException {
        stateCounterB = (stateCounterA + 99) % 128;
        KeyStore keyStore;
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            final Object[] type = new Object[1];
            decryptString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40422, type);
            // The store type is rebuilt by decryptString; KeyStore.getInstance returns an unloaded
            // store that cannot be used until load is called.
            keyStore = KeyStore.getInstance((type[0]).toString().intern());
            // load(null) passes no input stream or password and only initializes the store; if it
            // is skipped, later KeyStore calls throw KeyStoreException.
            keyStore.load(null);
        }
        catch (Exception e) {
            final Object[] message = new Object[1];
            decryptStringWithKeys(null, "", null, ((127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))), message);
            throw new GeneralSecurityException((message[0]).toString().intern(), e);
        }
        int counter = stateCounterB + 113;
        stateCounterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 80 / 0;
        }
        return keyStore;
    }

    @Override
    public Cipher createCipher(final String transformation) {
        try {
            stateCounterA = (stateCounterB + 13) % 128;
            Cipher cipher;
            try {
                // The transformation string is passed to Cipher.getInstance unchanged; the caller
                // must still init the cipher before using it.
                cipher = Cipher.getInstance(transformation);
            }
            catch (Exception e) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                final Object[] message = new Object[1];
                // The message comes from decryptString here, not from the table routine; its key
                // is 1907 plus the sign of a packed list position.
                decryptString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1907, message);
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            stateCounterA = (stateCounterB + 53) % 128;
            return cipher;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public KeyFactory createKeyFactory(final String rsa) {
        try {
            int counter = stateCounterA + 17;
            stateCounterB = counter % 128;
            Exception failure;
            try {
                if (counter % 2 != 0) {
                    return KeyFactory.getInstance(rsa);
                }
                KeyFactory.getInstance(rsa);
                throw null;
            }
            catch (Exception e) {
                // Any exception from the lookup becomes the cause of the GeneralSecurityException
                // built below, which leaves through rethrowUnchecked.
                failure = e;
            }
            final Object[] message = new Object[1];
            decryptStringWithKeys(null, "", null, ((126 - (TextUtils.lastIndexOf("", '0', 0, 0)))), message);
            throw new GeneralSecurityException((message[0]).toString().intern(), failure);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(final String keystoreAlias, final int purposes) {
        // Alias and purpose flags go straight to the Android builder; the caller adds the
        // remaining parameters and calls build().
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
        int counter = stateCounterA + 121;
        stateCounterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 86 / 0;
        }
        return builder;
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(final String algorithm) {
        try {
            stateCounterA = (stateCounterB + 63) % 128;
            SecretKeyFactory secretKeyFactory;
            try {
                // The algorithm name is passed through unchanged; if the lookup fails, the message
                // is rebuilt by decryptString with a key derived from the zoom-controls timeout's
                // sign.
                secretKeyFactory = SecretKeyFactory.getInstance(algorithm);
            }
            catch (Exception e) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                final Object[] message = new Object[1];
                decryptString("", (9462 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), message);
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            stateCounterA = (stateCounterB + 27) % 128;
            return secretKeyFactory;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * @param keyLength      the keyLength in bits!
     */
    @Override
    public PBEKeySpec createPbeKeySpec(final char[] key, final byte[] salt, final int iterationCount, final int keyLength) {
        try {
            PBEKeySpec spec;
            try {
                // keyLength is in bits; arguments that PBEKeySpec rejects, such as a non-positive
                // iteration count or key length, or a null or empty salt, are caught and
                // rewrapped.
                spec = new PBEKeySpec(key, salt, iterationCount, keyLength);
            }
            catch (Exception e) {
                final Object[] message = new Object[1];
                decryptString("", 3457 - Color.argb(0, 0, 0, 0), message);
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            stateCounterB = (stateCounterA + 63) % 128;
            return spec;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public SecretKeySpec createSecretKeySpec(final byte[] bytes, final String algorithm) {
        try {
            SecretKeySpec spec;
            try {
                // SecretKeySpec rejects a null or empty key or algorithm with
                // IllegalArgumentException, which is caught and returned to the caller as a
                // GeneralSecurityException thrown unchecked.
                spec = new SecretKeySpec(bytes, algorithm);
            }
            catch (Exception e) {
                final Object[] message = new Object[1];
                decryptStringWithKeys(null, "", null, (((android.view.ViewConfiguration.getScrollBarSize() >> 8) + 127)), message);
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            stateCounterA = (stateCounterB + 43) % 128;
            return spec;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public KeyGenerator createKeyGenerator(final String algorithm, final String androidKeyStore) {
        try {
            int counter = stateCounterB + 73;
            stateCounterA = counter % 128;
            KeyGenerator keyGenerator;
            try {
                // The second argument is used as the provider name, so the generator comes only
                // from that provider.
                keyGenerator = KeyGenerator.getInstance(algorithm, androidKeyStore);
                if (counter % 2 != 0) {
                    int unused = 80 / 0;
                }
            }
            catch (Exception e) {
                final Object[] message = new Object[1];
                decryptStringWithKeys(null, "", null, (ExpandableListView.getPackedPositionChild(0L) + 128), message);
                throw new GeneralSecurityException((message[0]).toString().intern(), e);
            }
            int nextCounter = stateCounterA + 39;
            stateCounterB = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                throw null;
            }
            return keyGenerator;
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds a string of length 1 - 4 * lengthFactor: the first byte is 121 - seed, and each
     * further byte subtracts the next encodedBytes entry, starting at index offset + 5. With
     * lengthFactor -1, the length is 5 and entries offset + 5 to offset + 8 are read. The callers
     * shown pass 0, giving a single byte and no table read.
     */
    private static String decodeLiteral(short offset, int seed, int lengthFactor) {
        int srcIdx = offset + 4;
        int value = 121 - seed;
        int length = 1 - lengthFactor * 4;
        byte[] data = encodedBytes;
        byte[] decoded = new byte[length];
        int decodeIdx = 0;
        if (data == null) {
            // Without a table, the first byte is negated and offset by the length; any longer
            // result would then fail on the null array.
            value = -value + length;
        }
        while (true) {
            int nextIdx = decodeIdx + 1;
            decoded[decodeIdx] = (byte) value;
            if (nextIdx == length) {
                // The hibyte constructor turns each byte b into the character (b & 0xff), so
                // negative bytes map to 128..255.
                return new String(decoded, 0);
            }
            srcIdx++;
            value = -data[srcIdx] + value;
            decodeIdx = nextIdx;
        }
    }

    /**
     * Public and called at the start of the static initializer; calling it again reassigns
     * encodedBytes and sentinelValue.
     */
    public static void initialize() {
        encodedBytes = new byte[] {
        };
        sentinelValue = 157;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown
        // unchanged; the declared RuntimeException return type is never produced.
        throw (T) exception;
    }
}
