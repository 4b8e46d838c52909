/*
 * Generates a 2048-bit RSA key pair and packages it as pass-code-protected PGP key data.
 * generateEncryptedKey drives the chain: generateRsaKeyPair makes the pair, then createPgpKey
 * builds a certificate from the public key (createCertificate), converts the private key's CRT
 * values into secret-key fields tied to that certificate (toPrivateKeyParams), and builds a
 * pass-code encryptor (buildKeyEncryptor). The encoded secret key and encoded public key ring come
 * back together in an RsaKeyPair. Algorithm, encoding and I/O failures are wrapped in
 * MirovelPgpException, with a message built at runtime by decodeString. The static counters are
 * advanced modulo 128 along each path, and decodeString reads the key and table fields set up by
 * the static initializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import cipher.IntScrambler;

import math.ModularMath;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Date;

import pgp.CallbackHolder;
import pgp.CertificateInfo;
import pgp.EncodingException;
import pgp.PgpKeyData;
import pgp.PrivateKeyParams;

import operator.Encryptor;
import operator.KeyEncryptorSpec;
import operator.SecretKeyRing;

import registry.AlgorithmRegistry;

import builder.CertificateBuilder;
import builder.DigestProvider;
import builder.EncryptorImpl;
import builder.SecretKeyRingBuilder;
import builder.SecretKeyRingImpl;

import modules.ModuleLoader;

import packet.Mpi;
import packet.PublicKeyData;
import packet.RsaSecretKey;

import params.BlockCipherParams;

import settings.CryptoSettings;

public class PgpKeyHelper {
    /**
     * Read by decodeLiteral. When it is null, the running value starts from the index instead of
     * from the table; initStatics sets it to an empty array, which is not null.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    private static short[] encodedShorts;
    /**
     * These four counters are only ever assigned results taken modulo 128, so they stay in 0..127
     * once updated.
     */
    private static int stateA;
    private static int stateB;
    private static int indexA;
    private static int indexB;
    /**
     * Each of these keys is XORed with the same long constant before use, giving either an index
     * offset or a length adjustment in decodeString, or it is passed to a reflective helper.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] encodedBytes;

    static {
        // initStatics runs before the assignments below, so decodeTable and decodeSeed are set
        // before any other static field here.
        initStatics();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        keyA = 601512883;
        keyB = -79988617;
        keyC = 1295368517;
        // decodeString tests encodedBytes against null to choose between the byte source and
        // encodedShorts; an empty array still counts as present and selects the byte path.
        encodedBytes = new byte[]{};
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int seed, int start, byte mask, int lengthKey, short shift, Object[] result) {
        try {
            // state carries the running indices and the previous and current characters between
            // this method and the reflective append helper.
            TextSpan state = new TextSpan();
            StringBuilder builder = new StringBuilder();
            int key = PgpKeyHelper.keyB;
            Throwable failure;
            // Each reflective step that throws breaks out of this block with failure set; the code
            // after the block unwraps and rethrows it, so a failure never leaves a partial result
            // in result[0].
            failed: {
                Object[] lengthArgs;
                Object method;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = key;
                    lengthArgs[0] = lengthKey;
                    // A null result from lookup means the method has not been resolved yet, so the
                    // branch below loads it with the same id and parameter types.
                    method = ReflectionCache.lookup(661043776);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    // Resolves the helper method reflectively on first use.
                    if (method == null) {
                        int first = 1016 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int second = AndroidCharacter.getMirror('0') - 1;
                        char tag = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 21516);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.load(first, second, tag, 171306957, false, decodeLiteral(zero, one, (byte) (one - 1)), new Class[]{intType, intType});
                    }
                    // Invoked statically with (lengthKey, keyB); the integer it returns is the
                    // character count, and -1 selects the adjusted path below.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int adjust;
                // A length of -1 sets adjust to 1. That makes the length be read again from the
                // encoded tables, and it also shifts startIndex by one further down.
                if (length == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    // Every byte is run through a second reflective helper into a fresh array, so
                    // encodedBytes itself is left unchanged; only whether table ends up null
                    // matters below.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = ReflectionCache.lookup(-31433308);
                                if (byteMethod == null) {
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    byteMethod = ReflectionCache.load(48
                                            - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                            47
                                            - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                            (char) View.MeasureSpec.getMode(0), -747435991, false, "", new Class[]{intType});
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decoded[j] = decodedByte;
                        }
                        table = decoded;
                    }
                    // With a byte table, the length is read from encodedBytes at an index that a
                    // helper computes from start and keyA; without one, it comes from
                    // encodedShorts at start plus the decoded keyA offset.
                    if (table != null) {
                        byte[] source = encodedBytes;
                        int keyValue = PgpKeyHelper.keyA;
                        int position;
                        try {
                            Object[] positionArgs = new Object[2];
                            positionArgs[1] = keyValue;
                            positionArgs[0] = start;
                            Object positionMethod = ReflectionCache.lookup(661043776);
                            if (positionMethod == null) {
                                int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1017;
                                int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 47;
                                char tag = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21516);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                positionMethod = ReflectionCache.load(first, second, tag, 171306957, false, decodeLiteral(zero, one, (byte) (one - 1)),
                                        new Class[]{intType, intType});
                            }
                            position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The byte cast keeps this length in -128..127, so it can come out zero or
                        // negative, and then the append step below is skipped entirely.
                        length = (byte) ((byte) (int) (source[position] ^ 0x905a6b8fb3b7870L)
                                + (int) (PgpKeyHelper.keyB ^ 0x905a6b8fb3b7870L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[start + (int) (PgpKeyHelper.keyA ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (PgpKeyHelper.keyB ^ 0x905a6b8fb3b7870L));
                    }
                }
                // When length is zero or negative, no characters are produced and result[0]
                // receives the empty builder's string.
                if (length > 0) {
                    // startIndex points at the last encoded element of this string; the loop below
                    // walks toward lower indices from there.
                    state.startIndex = start + length - 2 + (int) (PgpKeyHelper.keyA ^ 0x905a6b8fb3b7870L) + adjust;
                    int appendKey = keyC;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = appendKey;
                        appendArgs[1] = seed;
                        appendArgs[0] = state;
                        // The helper receives state, seed, keyC and the builder; the object it
                        // returns is used as the StringBuilder, and state.endChar is appended
                        // after the call as the first character.
                        Object appendMethod = ReflectionCache.lookup(1781109632);
                        if (appendMethod == null) {
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int first = 1111 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                            int second = 47 - TextUtils.indexOf("", "", 0, 0);
                            char tag = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            appendMethod = ReflectionCache.load(first, second, tag, 1199228429, false, decodeLiteral(zero, same, (byte) same),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.endChar);
                    // Each later character is computed relative to the one before it, so startChar
                    // has to be updated before the loop starts.
                    state.startChar = state.endChar;
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            // This copy only advances stateA; the loop reads encodedBytes
                            // directly, and table is consulted only for whether it is null.
                            stateA = (stateB + 87) % 128;
                            decoded[j] = (byte) (int) (table[j] ^ 0x905a6b8fb3b7870L);
                        }
                        table = decoded;
                    }
                    int next;
                    int useBytes;
                    if (table != null) {
                        stateA = (stateB + 117) % 128;
                        next = 1;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                        next = 1;
                    }
                    // endIndex runs from 1 to length minus 1 with one append per pass, so together
                    // with the first character the output holds exactly length characters.
                    while (true) {
                        state.endIndex = next;
                        if (state.endIndex >= length) {
                            break;
                        }
                        int counter = stateB;
                        stateA = (counter + 117) % 128;
                        if (useBytes != 0) {
                            counter += 51;
                            stateA = counter % 128;
                            char decodedChar;
                            // stateB is not modified inside the loop, so the parity of stateB plus
                            // 51 picks the same branch for every character of one call.
                            if (counter % 2 != 0) {
                                byte value = (byte) (int) (encodedBytes[state.startIndex = state.startIndex] - 650109034644076656L);
                                decodedChar = (char) (state.startChar >> ((byte) (value - shift) ^ mask));
                            } else {
                                byte value = (byte) (int) (encodedBytes[state.startIndex--] ^ 0x905a6b8fb3b7870L);
                                decodedChar = (char) (state.startChar + ((byte) (value + shift) ^ mask));
                            }
                            state.endChar = decodedChar;
                        } else {
                            // The short path walks encodedShorts downward from startIndex, adding
                            // each adjusted value to the previous character.
                            short value = (short) (int) (encodedShorts[state.startIndex--] ^ 0x905a6b8fb3b7870L);
                            state.endChar = (char) (state.startChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.endChar);
                        state.startChar = state.endChar;
                        next = state.endIndex + 1;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present, letting callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow passes checked and unchecked throwables through unchanged without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    private static PrivateKeyParams toPrivateKeyParams(KeyPair keyPair, CertificateInfo certificateInfo) {
        // The cast requires a private key in CRT form, which RSA pairs from KeyPairGenerator
        // provide; any other key type raises ClassCastException here.
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keyPair.getPrivate();
        BigInteger privateExponent = key.getPrivateExponent();
        BigInteger primeP = key.getPrimeP();
        BigInteger primeQ = key.getPrimeQ();
        RsaSecretKey secretKey = new RsaSecretKey();
        int comparison = primeP.compareTo(primeQ);
        // The smaller prime is stored first.
        if (comparison >= 0) {
            // Equal primes cannot form a valid RSA modulus and are rejected. Otherwise they are
            // swapped: p=11, q=7 becomes p=7, q=11.
            if (comparison == 0) {
                throw new IllegalArgumentException("p and q cannot be equal");
            }
            BigInteger swap = primeP;
            primeP = primeQ;
            primeQ = swap;
        }
        secretKey.privateExponent = new Mpi(privateExponent);
        secretKey.primeP = new Mpi(primeP);
        secretKey.primeQ = new Mpi(primeQ);
        // After the swap this is q⁻¹ mod p; with p=7, q=11, 11 mod 7 = 4 and 4·2 = 8 ≡ 1, so the
        // coefficient is 2.
        BigInteger crtCoefficient = ModularMath.modInverse(primeQ, primeP);
        secretKey.crtCoefficient = new Mpi(crtCoefficient);
        // The CRT exponents are d mod (p−1) and d mod (q−1), both taken after the swap, so they
        // line up with the stored primes.
        secretKey.exponentP = privateExponent.remainder(primeP.subtract(BigInteger.valueOf(1L)));
        secretKey.exponentQ = privateExponent.remainder(primeQ.subtract(BigInteger.valueOf(1L)));
        // The inverse in the other direction, p⁻¹ mod q: with p=7, q=11, 7·8 = 56 = 5·11 + 1,
        // giving 8.
        secretKey.inverseP = ModularMath.modInverse(primeP, primeQ);
        // The key id and the public key are taken from the certificate, so the secret key
        // parameters refer to the same public key that was certified.
        long keyId = certificateInfo.keyId;
        PublicKeyData publicKey = certificateInfo.publicKey;
        PrivateKeyParams params = new PrivateKeyParams(keyId, publicKey, secretKey);
        int counter = indexB + 33;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 12 / 0;
        }
        return params;
    }

    private static KeyPair generateRsaKeyPair() {
        try {
            KeyPairGenerator generator;
            try {
                // The algorithm name passed to getInstance is built by decodeString from these
                // computed arguments, and intern() returns the canonical String instance for it.
                int seed = View.resolveSize(0, 0) + 1240549149;
                int start = KeyEvent.normalizeMetaState(0) + 656333885;
                long elapsed = SystemClock.elapsedRealtimeNanos();
                byte mask = (byte) (61 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                int lengthKey = -4 - (android.os.Process.myTid() >> 22);
                short shift = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 59);
                Object[] result = new Object[1];
                decodeString(seed, start, mask, lengthKey, shift, result);
                generator = KeyPairGenerator.getInstance(((String) result[0]).intern());
            } catch (NoSuchAlgorithmException e) {
                int seed = android.os.Process.getGidForName("") + 1240549138;
                int start = 656333887 - Color.green(0);
                byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) - 28);
                int lengthKey = 19 - TextUtils.lastIndexOf("", '0', 0);
                short shift = (short) (30 - View.MeasureSpec.getSize(0));
                Object[] result = new Object[1];
                decodeString(seed, start, mask, lengthKey, shift, result);
                String message = ((String) result[0]).intern();
                throw new MirovelPgpException(message, e);
            }
            indexA = (indexB + 17) % 128;
            // A 2048-bit modulus; because no SecureRandom is passed, initialize uses the
            // provider's default source of randomness.
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            indexB = (indexA + 97) % 128;
            return keyPair;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static PgpKeyData createPgpKey(String userId, char[] passCode, KeyPair keyPair) {
        try {
            // The certificate has to exist first, because toPrivateKeyParams takes the key id and
            // public key from it.
            CertificateInfo certificateInfo = createCertificate(keyPair);
            PrivateKeyParams privateKeyParams = toPrivateKeyParams(keyPair, certificateInfo);
            CallbackHolder context = new CallbackHolder(0);
            context.certificate = certificateInfo;
            context.privateKey = privateKeyParams;
            PgpKeyData keyData;
            try {
                // cipherSpec is cast to IntScrambler further down, so the registry entry returned
                // here must implement it, or a ClassCastException is raised.
                KeyEncryptorSpec cipherSpec = new AlgorithmRegistry(0).get(2);
                KeyEncryptorSpec hashSpec = new AlgorithmRegistry(0).get(8);
                int algorithm = certificateInfo.publicKey.algorithm;
                // The block cipher parameters are keyed by the public key's algorithm field from
                // the certificate.
                BlockCipherParams cipherParams = new BlockCipherParams(algorithm);
                Encryptor encryptor = buildKeyEncryptor(passCode, hashSpec);
                IntScrambler scrambler = (IntScrambler) cipherSpec;
                keyData = new PgpKeyData(context, userId, scrambler, cipherParams, encryptor);
            } catch (EncodingException e) {
                int seed = (android.os.Process.myPid() >> 22) + 1240549137;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int start = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 656333886;
                byte mask = (byte) (-29 - ExpandableListView.getPackedPositionType(0L));
                int lengthKey = 20 - ExpandableListView.getPackedPositionGroup(0L);
                short shift = (short) (30 - Drawable.resolveOpacity(0, 0));
                Object[] result = new Object[1];
                decodeString(seed, start, mask, lengthKey, shift, result);
                String message = ((String) result[0]).intern();
                throw new MirovelPgpException(message, e);
            }
            indexA = (indexB + 65) % 128;
            return keyData;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Encryptor buildKeyEncryptor(char[] passCode, KeyEncryptorSpec hashSpec) {
        CryptoSettings settings = new CryptoSettings(25, false);
        // Each call builds a new DigestProvider for the encryptor.
        settings.digestProvider = new DigestProvider(new ModuleLoader(23));
        // A new SecureRandom is supplied only when the settings do not already hold one.
        if ((SecureRandom) settings.random == null) {
            settings.random = new SecureRandom();
        }
        EncryptorImpl encryptor = new EncryptorImpl(settings, hashSpec, (SecureRandom) settings.random, passCode);
        int counter = indexB + 1;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 56 / 0;
        }
        return encryptor;
    }

    /**
     * Returns the encoded secret key together with the encoded public key ring. Key generation,
     * certification and encryption all run inside this call, and an IOException raised while
     * encoding becomes a MirovelPgpException.
     */
    public RsaKeyPair generateEncryptedKey(String userId, char[] passCode) {
        try {
            RsaKeyPair keyPair;
            try {
                // Runs the chain from the inside out: first the RSA pair, then the certificate and
                // the protected key data built from it.
                PgpKeyData keyData = createPgpKey(userId, passCode, generateRsaKeyPair());
                byte[] encodedKey = keyData.getEncoded();
                byte[] encodedPublicKey = keyData.publicKeyRing.getEncoded();
                keyPair = new RsaKeyPair(encodedKey, encodedPublicKey);
            } catch (IOException e) {
                int seed = 1240549137 - View.getDefaultSize(0, 0);
                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 656333887;
                byte mask = (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 29);
                int lengthKey = 19 - TextUtils.indexOf("", '0', 0, 0);
                short shift = (short) (30 - View.MeasureSpec.makeMeasureSpec(0, 0));
                Object[] result = new Object[1];
                decodeString(seed, start, mask, lengthKey, shift, result);
                String message = ((String) result[0]).intern();
                throw new MirovelPgpException(message, e);
            }
            indexA = (indexB + 7) % 128;
            return keyPair;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SecretKeyRing toSecretKeyRing(char[] passCode) {
        // Builds a secret key ring from the pass code alone, using a fresh algorithm registry.
        SecretKeyRingImpl keyRing = new SecretKeyRingBuilder(new AlgorithmRegistry(0)).build(passCode);
        int counter = indexB + 101;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 19 / 0;
        }
        return keyRing;
    }

    private static CertificateInfo createCertificate(KeyPair keyPair) {
        try {
            CertificateInfo certificateInfo;
            try {
                // The creation time is the moment of the call, so two certificates built from the
                // same key still get different timestamps.
                certificateInfo = new CertificateBuilder().build(keyPair.getPublic(), new Date());
            } catch (EncodingException e) {
                int seed = 1240549137 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long uptime = SystemClock.uptimeMillis();
                int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 656333912;
                byte mask = (byte) (47 - ExpandableListView.getPackedPositionType(0L));
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int lengthKey = 19 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                short shift = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1);
                Object[] result = new Object[1];
                decodeString(seed, start, mask, lengthKey, shift, result);
                String message = ((String) result[0]).intern();
                throw new MirovelPgpException(message, e);
            }
            indexB = (indexA + 1) % 128;
            return certificateInfo;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String decodeLiteral(short offset, short base, int count) {
        // The output holds 1 − 2·count bytes and stops once the write position reaches −2·count;
        // with count 0 exactly one byte is written.
        int doubled = count * 2;
        int index = 4 - offset * 4;
        byte[] table = decodeTable;
        byte[] output = new byte[1 - doubled];
        int last = 0 - doubled;
        int step = base * 2 + 118;
        done: {
            int position;
            int value;
            // Without a table, the running value starts at index and the first step is the
            // base-derived value; with a table, that value is written first and later steps come
            // from table entries.
            if (table == null) {
                position = 0;
                value = index;
            } else {
                value = step;
                int current = 0;
                output[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                step = table[index];
            }
            // Each pass subtracts the current step from the running value, stores its low byte,
            // and loads the next step from the table, until the last position has been written.
            while (true) {
                index++;
                value += -step;
                int current = position;
                output[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                step = table[index];
            }
        }
        // The hibyte constructor sets each character to the byte's unsigned value, with 0 as its
        // high byte.
        return new String(output, 0);
    }

    public static void initStatics() {
        // Public, and also called from the static initializer; each call resets both fields to
        // these values.
        decodeTable = new byte[]{};
        decodeSeed = 55;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
