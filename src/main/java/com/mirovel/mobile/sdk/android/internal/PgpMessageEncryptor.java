/*
 * Turns a StringDecoderState into one OpenPGP message held in memory, optionally signed. encrypt
 * calls encryptToBytes, which takes from createEncryptor a generator with one public-key method
 * for the recipient key that keyProvider finds. It writes the session-key packet, the
 * encrypted-data header and a check prefix into a byte stream, then nests the f4.a_2 layer and a
 * literal data packet inside. When getFlagOne is true, buildSigner unlocks a secret subkey through
 * parseKey and adds a signer user ID from buildSignerInfo, and its one-pass and signature packets
 * surround the literal data. decode and decodeName rebuild error messages and reflective method
 * names at runtime from the static tables.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import L7.k_2;

import N7.b_2;

import V3.w_2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import j5.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.Cipher;

import n7.C_2;
import n7.E_2;
import n7.F_2;
import n7.I_2;
import n7.g_2;
import n7.n_2;
import n7.q;
import n7.t_2;
import n7.u_2;
import n7.y_2;

import r4.D_2;

import r7.c_2;
import r7.e_2;
import r7.h_2;

import modules.ModuleLoader;

import packet.A_2;
import packet.J_2;

public class PgpMessageEncryptor {
    /**
     * Per-byte differences that decodeName subtracts from its running value; set by initStatics.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Rewritten by decode on each pass, each as the other plus a constant modulo 128, so both stay
     * in 0..127.
     */
    private static int decodeStep;
    private static int decodeSeed;
    /**
     * Static, so every instance and thread shares them; each encryption step sets one to the other
     * plus a constant modulo 128.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Grid that decode maps and then indexes as rows of width keyValue; charKey is mapped to that
     * width.
     */
    private static char[] charTable;
    private static char charKey;
    /**
     * Finds the recipient public key and the signing secret subkey from the byte IDs in the state.
     */
    private final PgpKeyRingParser keyProvider;
    /**
     * Supplies the one SecureRandom shared by the session key and the key encryption method.
     */
    private final RandomGenerator randomProvider;

    static {
        // Runs first, so nameBytes is set before the other statics and before any decodeName call.
        initStatics();
        decodeStep = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        charKey = '\u189f';
    }

    public PgpMessageEncryptor(final PgpKeyRingParser keyProvider, final RandomGenerator randomProvider) {
        this.keyProvider = keyProvider;
        this.randomProvider = randomProvider;
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(final int length, final String encoded, final byte offset, final Object[] result) {
        try {
            final char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            final DecodeCursor cursor = new DecodeCursor();
            char[] table = PgpMessageEncryptor.charTable;
            final Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // Each table entry goes through the resolved one-int-argument method; a Method
                // cached under its ReflectionCache id is reused and resolved only on a miss.
                if (table != null) {
                    decodeStep = (decodeSeed + 51) % 128;
                    final int tableLength = table.length;
                    final char[] mapped = new char[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        decodeStep = (decodeSeed + 47) % 128;
                        final char entry = table[i];
                        char mappedEntry;
                        try {
                            final Object[] args = {(int) entry};
                            Object method = ReflectionCache.get(-703314861);
                            if (method == null) {
                                final int resolveStart = TextUtils.getOffsetAfter("", 0) + 2527;
                                final int resolveLength = 48 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                final char resolveKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 58049);
                                final byte base = (byte) 0;
                                final byte step = (byte) (base + 1);
                                method = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, -79228450, false, decodeName(base, step, (byte) -step), new Class[]{intType});
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (final Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[i] = mappedEntry;
                        i++;
                        decodeStep = (decodeSeed + 5) % 128;
                    }
                    table = mapped;
                }
                // keyValue, the mapped charKey, is the grid width: row r, column c is table[r *
                // keyValue + c]. For example, width 8 puts row 2, column 3 at index 19.
                final char key = PgpMessageEncryptor.charKey;
                char keyValue;
                try {
                    final Object[] args = {(int) key};
                    Object method = ReflectionCache.get(-703314861);
                    if (method == null) {
                        final int resolveStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 2527;
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        final int resolveLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 47;
                        final char resolveKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 58049);
                        final byte base = (byte) 0;
                        final byte step = (byte) (base + 1);
                        method = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, -79228450, false, decodeName(base, step, (byte) -step), new Class[]{intType});
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (final Throwable t) {
                    failure = t;
                    break decoding;
                }
                final char[] output = new char[length];
                int pairLength;
                // An odd length leaves a last unpaired char that is only shifted back by offset;
                // length 5 decodes indices 0 to 3 as pairs and index 4 alone.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (source[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    decodeSeed = (decodeStep + 77) % 128;
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        if (index >= pairLength) {
                            break;
                        }
                        decodeSeed = (decodeStep + 9) % 128;
                        final char first = source[index];
                        cursor.first = first;
                        final char second = source[index + 1];
                        cursor.second = second;
                        // Two equal chars take no grid step; each is only shifted back by offset.
                        if (first == second) {
                            output[index] = (char) (first - offset);
                            index++;
                            output[index] = (char) (second - offset);
                        } else {
                            int column;
                            try {
                                final Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) keyValue;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) keyValue;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) keyValue;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) keyValue;
                                args[1] = cursor;
                                args[0] = cursor;
                                // The resolved 13-argument method returns a column that is
                                // compared with cursor.secondColumn. The row and column fields
                                // read below are not set in this method, so they come from the
                                // cursor passed in.
                                Object method = ReflectionCache.get(1386589184);
                                if (method == null) {
                                    final int resolveStart = 431 - TextUtils.indexOf("", "", 0);
                                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                                    final int resolveLength = 49 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    final char resolveKey = (char) (28556 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    final Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    final Class<Integer> intParameter = int.class;
                                    parameterTypes[2] = intParameter;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intParameter;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intParameter;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intParameter;
                                    parameterTypes[12] = Object.class;
                                    method = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, 2146892173, false, "", parameterTypes);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (final Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            final int secondColumn = cursor.secondColumn;
                            // Same column: the first char comes from the index that a second
                            // resolved method returns, the second from secondRow and secondColumn.
                            if (column == secondColumn) {
                                int mappedIndex;
                                try {
                                    final Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) keyValue;
                                    args[8] = cursor;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.get(876099141);
                                    if (method == null) {
                                        final int resolveStart = TextUtils.indexOf("", "", 0) + 2009;
                                        final int resolveLength = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        final char resolveKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        final byte base = (byte) 0;
                                        final byte step = (byte) base;
                                        final String methodName = decodeName(base, step, (byte) (step - 1));
                                        final Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        final Class<Integer> intParameter = int.class;
                                        parameterTypes[2] = intParameter;
                                        parameterTypes[3] = intParameter;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intParameter;
                                        parameterTypes[7] = intParameter;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intParameter;
                                        parameterTypes[10] = Object.class;
                                        method = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, 426468296, false, methodName, parameterTypes);
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (final Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                final int secondIndex = cursor.secondRow * keyValue + cursor.secondColumn;
                                final int position = cursor.index;
                                output[position] = table[mappedIndex];
                                output[position + 1] = table[secondIndex];
                            } else {
                                final int firstRow = cursor.firstRow;
                                final int secondRow = cursor.secondRow;
                                // Same row: both columns move one step via i_2.B with keyValue,
                                // and the shifted values are written back to the cursor.
                                if (firstRow == secondRow) {
                                    decodeSeed = (decodeStep + 39) % 128;
                                    final int shiftedFirstColumn = cursor.firstColumn = i_2.B(cursor.firstColumn, keyValue, 1, keyValue);
                                    final int shiftedSecondColumn = cursor.secondColumn = i_2.B(secondColumn, keyValue, 1, keyValue);
                                    final int position = cursor.index;
                                    output[position] = table[firstRow * keyValue + shiftedFirstColumn];
                                    output[position + 1] = table[secondRow * keyValue + shiftedSecondColumn];
                                } else {
                                    final int secondIndex = secondRow * keyValue + cursor.firstColumn;
                                    final int position = cursor.index;
                                    output[position] = table[firstRow * keyValue + secondColumn];
                                    output[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Moves on two chars. The equal-char branch only incremented a local copy,
                        // so cursor.index still points at the start of the pair.
                        cursor.index += 2;
                    }
                }
                // Every output char, the unpaired one included, is XORed with 0x359a as the last
                // step.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through break decoding. Reflective calls wrap errors, so the cause is
            // thrown in preference to the wrapper.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a decryptor from the password chars with e_2.a and returns the private key that y_2.c
     * yields with it.
     */
    private static t_2 parseKey(final y_2 privateKeyEntry, final char[] password) {
        final t_2 privateKey = privateKeyEntry.c(new e_2().a(password));
        flowState = (flowCounter + 101) % 128;
        return privateKey;
    }

    private static F_2 buildSignerInfo(final y_2 secretKeyRing) {
        try {
            // The D_2 chain maps the key ring through three functions to reach a user ID.
            // missingUserId is built before the lookup and wraps a MirovelPgpException, which is
            // handed to l as the fallback when no user ID is found.
            final D_2 userIds = D_2.i(secretKeyRing)
                    .j(ValueExtractor.INSTANCE)
                    .j(TextPartIteratorFunction.INSTANCE)
                    .j(IteratorNextFunction.INSTANCE);
            final int messageLength = View.MeasureSpec.getMode(0) + 54;
            final byte messageOffset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 36);
            final Object[] decoded = new Object[1];
            decode(messageLength, "",
                    messageOffset, decoded);
            final String message = ((String) decoded[0]).intern();
            final d_2 missingUserId = D_2.e(new MirovelPgpException(message));
            final String userId = (String) userIds.l(new w4.e_2(missingUserId)).c();
            final ArrayList generatorSubpackets = new E_2().a;
            // A null user ID is rejected before k_2.g converts its chars to bytes.
            if (userId == null) {
                throw new IllegalArgumentException("attempt to set null SignerUserID");
            }
            final String ignored = k_2.a;
            final byte[] userIdBytes = k_2.g(userId.toCharArray());
            // Subpacket type 28, the OpenPGP signer's user ID, is added with both boolean flags
            // false.
            generatorSubpackets.add(new v6.a_2(28, false, false, userIdBytes));
            // The list is copied into a J_2 array, which buildSigner places in
            // signerGeneratorBuilder.b.
            final J_2[] subpackets = (J_2[]) generatorSubpackets.toArray(new J_2[generatorSubpackets.size()]);
            final F_2 signerResult = new F_2();
            signerResult.a = subpackets;
            flowCounter = (flowState + 63) % 128;
            return signerResult;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private g_2 createEncryptor(final StringDecoderState stringDecoderState) {
        // This one SecureRandom serves both the generator, through encryptorBuilder.d, and the key
        // encryption method, through encryptor.d.
        final SecureRandom encRandom = randomProvider.getRandom();
        final w_2 encryptorBuilder = new w_2();
        encryptorBuilder.c = new h_2(new ModuleLoader(23));
        // The 3 stored in b is the value encryptToBytes later copies into Y and passes, with the
        // random source, to I_2.d and g_2.a to make the session key.
        encryptorBuilder.b = 3;
        encryptorBuilder.a = stringDecoderState.getFlagTwo();
        encryptorBuilder.d = encRandom;
        final g_2 generator = new g_2();
        final ArrayList methods = generator.X = new ArrayList<>();
        generator.y = encryptorBuilder;
        generator.Y = 3;
        // A null random is replaced with a new SecureRandom, so generator.Z is never null;
        // encryptToBytes repeats this check.
        if ((SecureRandom) encryptorBuilder.d == null) {
            encryptorBuilder.d = new SecureRandom();
        }
        generator.Z = (SecureRandom) encryptorBuilder.d;
        // The recipient key is looked up by getSecondBytes, and its algorithm ID x decides whether
        // it may encrypt.
        final u_2 publicKeyEntry = keyProvider.findUsableKey(stringDecoderState.getSecondBytes());
        final r7.g_2 encryptor = new r7.g_2();
        final int algorithm = publicKeyEntry.a.x;
        // Accepts OpenPGP IDs 1, 2, 16, 18 and 20. IDs 3, 17 and 19 are rejected with messages
        // naming them, and any other ID is rejected as unknown.
        if (algorithm != 1 && algorithm != 2) {
            if (algorithm == 3) {
                throw new IllegalArgumentException("Can't use an RSA_SIGN key for encryption.");
            }
            switch (algorithm) {
                case 16:
                case 18:
                case 20:
                    break;
                case 17:
                    throw new IllegalArgumentException("Can't use DSA for encryption.");
                case 19:
                    throw new IllegalArgumentException("Can't use ECDSA for encryption.");
                default:
                    throw new IllegalArgumentException("unknown asymmetric algorithm: " + publicKeyEntry.a.x);
            }
        }
        encryptor.a = publicKeyEntry;
        // b is true unless the system property named here reads true through L7.h_2.c, whose
        // default is false.
        encryptor.b = !L7.h_2.c("org.bouncycastle.openpgp.session_key_obfuscation", false);
        encryptor.c = new h_2(new ModuleLoader(23));
        encryptor.e = new c_2();
        encryptor.d = encRandom;
        // The generator gets exactly this one method, so encryptToBytes takes its single-method
        // branch.
        methods.add(encryptor);
        final int next = flowState + 97;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return generator;
    }

    public byte[] encrypt(final StringDecoderState stringDecoderState) {
        try {
            final int next = flowCounter + 81;
            flowState = next % 128;
            final int branch = next % 2;
            byte[] bytes;
            try {
                if (branch != 0) {
                    bytes = encryptToBytes(stringDecoderState);
                } else {
                    encryptToBytes(stringDecoderState);
                    throw null;
                }
            } catch (final IOException | n7.i_2 e) {
                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                final int messageLength = 21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                final byte messageOffset = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 99);
                final Object[] decoded = new Object[1];
                decode(messageLength, "",
                        messageOffset, decoded);
                final String message = ((String) decoded[0]).intern();
                throw new MirovelPgpException(message, e);
            }
            final int after = flowCounter + 51;
            flowState = after % 128;
            if (after % 2 == 0) {
                final int trap = 53 / 0;
            }
            return bytes;
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private byte[] encryptToBytes(final StringDecoderState stringDecoderState) throws IOException, n7.i_2 {
        try {
            final g_2 encryptorGenerator = createEncryptor(stringDecoderState);
            final f4.a_2 compressedDataGenerator = new f4.a_2(15, false);
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            // These checks guard the generator's state before any packet is written to
            // outputStream.
            if (encryptorGenerator.d != null) {
                throw new IllegalStateException("generator already in open state");
            }
            final ArrayList methods = encryptorGenerator.X;
            if (methods.size() == 0) {
                throw new IllegalStateException("no encryption methods specified");
            }
            // Session-key packets go through a t6.f_2 over outputStream, so they come before the
            // encrypted data packet in the same byte array.
            encryptorGenerator.c = new t6.f_2(outputStream);
            final w_2 encryptorBuilder = encryptorGenerator.y;
            encryptorGenerator.Y = encryptorBuilder.b;
            if ((SecureRandom) encryptorBuilder.d == null) {
                encryptorBuilder.d = new SecureRandom();
            }
            encryptorGenerator.Z = (SecureRandom) encryptorBuilder.d;
            byte[] sessionKey;
            // Both branches make the session key from Y and Z and write one packet per method from
            // g_2.a's key data; with one method their output is the same.
            if (methods.size() == 1) {
                methods.get(0);
                sessionKey = I_2.d(encryptorGenerator.Y, encryptorGenerator.Z);
                final byte[] keyData = g_2.a(encryptorGenerator.Y, sessionKey);
                final p7.g_2 method = (p7.g_2) methods.get(0);
                final t6.f_2 packetStream = encryptorGenerator.c;
                final A_2 packet = method.a(keyData);
                packet.a(packetStream);
            } else {
                sessionKey = I_2.d(encryptorGenerator.Y, encryptorGenerator.Z);
                final byte[] keyData = g_2.a(encryptorGenerator.Y, sessionKey);
                for (int i = 0; i != methods.size(); i++) {
                    final p7.g_2 method = (p7.g_2) methods.get(i);
                    final t6.f_2 packetStream = encryptorGenerator.c;
                    final A_2 packet = method.a(keyData);
                    packet.a(packetStream);
                }
            }
            final b_2 encryptedOut;
            try {
                final f4.a_2 dataEncryptor = new f4.a_2(encryptorBuilder, sessionKey);
                final Cipher cipher = (Cipher) dataEncryptor.d;
                // When dataEncryptor.y() returns non-null, the packet is opened with 18 followed
                // by a byte 1, and x combines that object's stream with the cipher stream;
                // otherwise the packet is opened with 9 and only the cipher stream is used.
                if ((encryptorGenerator.s = dataEncryptor.y()) != null) {
                    (encryptorGenerator.c = new n7.f_2(outputStream, 18, buffer)).write(1);
                } else {
                    encryptorGenerator.c = new n7.f_2(outputStream, 9, buffer);
                }
                final t6.f_2 packetStream = encryptorGenerator.c;
                encryptorGenerator.x = encryptorGenerator.d = new R.c_2(packetStream, cipher);
                if (encryptorGenerator.s != null) {
                    encryptorGenerator.x = new b_2(encryptorGenerator.s.getOutputStream(), encryptorGenerator.d, 0);
                }
                // The prefix is blockSize+2 random bytes whose last two repeat the two before
                // them, the check a reader uses to detect a wrong key. With a 16-byte block, bytes
                // 16 and 17 copy bytes 14 and 15.
                final int blockSize = cipher.getBlockSize();
                final byte[] prefix = new byte[blockSize + 2];
                encryptorGenerator.Z.nextBytes(prefix);
                prefix[blockSize + 1] = prefix[blockSize - 1];
                prefix[blockSize] = prefix[blockSize - 2];
                encryptorGenerator.x.write(prefix);
                // encryptedOut, in mode 1, holds the generator, so closing it finishes the
                // encrypted packet; any failure in this block becomes n7.i_2 with the cause kept.
                encryptedOut = new b_2(encryptorGenerator.x, encryptorGenerator, 1);
            } catch (final Exception e) {
                throw new n7.i_2("Exception creating cipher", e);
            }
            // Closing order matters: literalDataOutputStream is closed inside this block, then
            // encryptedStream by try-with-resources, both before toByteArray reads the finished
            // bytes.
            try (final b_2 encryptedStream = encryptedOut) {
                final b_2 literalDataOutputStream = compressedDataGenerator.C(encryptedStream);
                try {
                    // Sign the message
                    final boolean sign = stringDecoderState.getFlagOne();
                    final C_2 generator;
                    // Without signing, generator stays null; it is used only where sign is true.
                    if (!sign) {
                        generator = null;
                    } else {
                        final int next = flowState + 75;
                        flowCounter = next % 128;
                        final int branch = next % 2;
                        final t6.f_2 signatureOut;
                        final t6.y_2 onePassPacket;
                        if (branch != 0) {
                            generator = buildSigner(stringDecoderState);
                            final q onePassVersion = generator.d(true);
                            signatureOut = new t6.f_2(literalDataOutputStream);
                            onePassPacket = onePassVersion.a;
                        } else {
                            generator = buildSigner(stringDecoderState);
                            final q onePassVersion = generator.d(false);
                            signatureOut = new t6.f_2(literalDataOutputStream);
                            onePassPacket = onePassVersion.a;
                        }
                        // The one-pass signature packet is written before the literal packet, so a
                        // reader can hash the data as it reads it.
                        onePassPacket.a(signatureOut);
                    }
                    // The literal packet declares bytes.length and the current Date; its data
                    // comes from getFirstBytes.
                    final n_2 literalDataGenerator = new n_2(0);
                    final byte[] bytes = stringDecoderState.getFirstBytes();
                    try (final b_2 pOut = literalDataGenerator.a(literalDataOutputStream, bytes.length, new Date())) {
                        pOut.write(bytes);
                        // The signer hashes the same bytes written to the literal packet, and its
                        // signature packet follows the data on literalDataOutputStream.
                        if (sign) {
                            generator.h(bytes);
                            generator.b().a(literalDataOutputStream);
                        }
                    }
                } catch (final Throwable throwable) {
                    // On failure the literal layer is still closed; a close error is attached as
                    // suppressed and the original error is rethrown.
                    try {
                        literalDataOutputStream.close();
                        flowCounter = (flowState + 73) % 128;
                    } catch (final Throwable exception) {
                        throwable.addSuppressed(exception);
                    }
                    throw throwable;
                }
                literalDataOutputStream.close();
            }
            return outputStream.toByteArray();
        } catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private C_2 buildSigner(final StringDecoderState stringDecoderState) {
        final C_2 signerGeneratorBuilder = new C_2(new G6.b_2(1));
        // The signing subkey is found by getThirdBytes, unlocked with the state's getCharTable
        // chars and passed to e together with 0.
        final y_2 privateKeyEntry = keyProvider.findSubkey(stringDecoderState.getThirdBytes());
        signerGeneratorBuilder.e(0, parseKey(privateKeyEntry, stringDecoderState.getCharTable()));
        final F_2 signerResult = buildSignerInfo(privateKeyEntry);
        // buildSignerInfo as shown either returns a non-null F_2 or throws, so the empty-array
        // branch covers only a null result.
        if (signerResult == null) {
            signerGeneratorBuilder.b = new J_2[0];
        } else {
            signerGeneratorBuilder.b = signerResult.a;
        }
        final int next = flowCounter + 121;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return signerGeneratorBuilder;
    }

    /**
     * Builds start*4+1 chars. The first is seed+104, and each next one subtracts the following
     * nameBytes entry, starting at index offset+5. If nameBytes is null, the first value is last
     * minus (offset+4) instead. With start 0, as in decode, it returns one char without reading
     * nameBytes. new String(out, 0) gives each byte a zero high byte.
     */
    private static String decodeName(final int start, final short seed, final int offset) {
        int value = seed + 104;
        final int last = start * 4;
        final byte[] source = nameBytes;
        int position = offset + 4;
        final byte[] out = new byte[last + 1];
        int i = -1;
        if (source == null) {
            value = last + -position;
            i = -1;
        }
        while (true) {
            i++;
            out[i] = (byte) value;
            position++;
            if (i == last) {
                return new String(out, 0);
            }
            value += -source[position];
        }
    }

    /**
     * Sets nameBytes and nameSeed; called from the static block, and being public it can be called
     * again.
     */
    public static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 241;
    }

    /**
     * Throws any Throwable without a checked-exception declaration. The cast to T is unchecked and
     * erased, so callers can write throw rethrow(t) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
