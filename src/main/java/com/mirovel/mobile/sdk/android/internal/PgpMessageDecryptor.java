/*
 * Decrypts an OpenPGP-style message carried in the mac bytes of SecretParams and, when requested,
 * verifies a one-pass signature over the decrypted bytes. decrypt calls decryptMessage, which
 * parses the session info from the mac, unlocks the secret key with the passphrase, recovers and
 * checksums the session key, and opens a decrypting stream. It then unwraps compression and reads
 * packet objects in order: an optional signature list, the content, and the signature trailer.
 * createDecryptingStream must run first because it fills the stream and digest fields of the
 * session info that isValid later reads. Error messages come from decodeText, which relies on
 * static tables set in the static block.
 */
package com.mirovel.mobile.sdk.android.internal;

import L6.H_2;
import L6.P_2;
import L6.b_2;
import L6.c0_2;
import L6.d0_2;
import L6.y_2;
import L6.z_2;

import L7.d_2;

import androidx.datastore.preferences.protobuf.M_2;

import b8.c_2;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.zip.Inflater;

import n7.D_2;
import n7.I_2;
import n7.h_2;
import n7.i_2;
import n7.l_2;
import n7.m_2;
import n7.q;
import n7.t_2;
import n7.u_2;
import n7.v_2;

import packet.A_2;
import packet.B_2;
import packet.N_2;
import packet.f_2;
import packet.g_2;
import packet.k_2;

import w6.e_2;
import w6.r_2;

import z6.w_2;

/**
 * Decrypts messages using the key rings supplied through keyProvider; the static fields below
 * serve only the message-text helpers at the end of the class.
 */
public class PgpMessageDecryptor {

    /**
     * Byte steps that buildName adds one after another to form a method name; set by initNameData.
     */
    private static byte[] nameData;
    /**
     * Base value from which the decoding helpers derive the arguments they pass to buildName.
     */
    private static int nameSeed;
    /**
     * Lookup table that decodeString first maps through a reflected method and then indexes per
     * input character.
     */
    private static char[] charTable;
    /**
     * Passed through a reflected method to produce the value that decodeString subtracts from each
     * table entry.
     */
    private static int charKey;
    /**
     * Selects the char-array path in decodeString, which is reached only when useBytes is false.
     */
    private static boolean useChars;
    /**
     * When true, decodeString decodes the byte form of its input and returns before the other
     * paths.
     */
    private static boolean useBytes;

    /**
     * Supplies the secret key used to recover the session key and, for signed messages, the public
     * key that checks the signature.
     */
    private final PgpKeyRingParser keyProvider;

    static {
        // Must run before any decodeText call, since buildName reads nameData and nameSeed.
        initNameData();
        charTable = new char[]{};
        charKey = -80595316;
        useChars = true;
        useBytes = true;
    }

    public PgpMessageDecryptor(PgpKeyRingParser keyProvider) {
        this.keyProvider = keyProvider;
    }

    /**
     * Decrypts the encrypted mac field and returns the decrypted message.
     *
     * @return The decrypted message.
     * @throws MirovelPgpException
     */
    public byte[] decrypt(SecretParams secretParams) {
        // Checked i_2 and IOException failures become MirovelPgpException; unchecked exceptions,
        // including MirovelPgpException itself, pass through unchanged.
        try {
            return decryptMessage(secretParams);
        } catch (i_2 | IOException e) {
            throw new MirovelPgpException(decodeText("", 127), e);
        }
    }

    private byte[] decryptMessage(SecretParams secretParams) throws i_2, IOException {
        // Only the first entry parsed from the mac is used as the session info.
        v_2 sessionInfo = parseKeyRing(secretParams.getMac());

        // Order matters: the decrypting stream must exist before decompression, and building it
        // also sets the integrity fields that isValid needs.
        InputStream c1In = openCompressedStream(createDecryptingStream(secretParams, sessionInfo));
        // Each call to a() reads the next object: three times for a signed message (signature
        // list, content, trailer) and once otherwise.
        E4.h_2 pgpFactory = new o7.a_2(c1In);
        Object message = pgpFactory.a();

        boolean signed = secretParams.isFlag();
        q partialResult = null;

        // A signed message must begin with an n7.r_2 list; any other first object is rejected with
        // MirovelPgpException.
        if (signed) {
            if (message instanceof n7.r_2) {
                n7.r_2 onePassSignatureList = (n7.r_2) message;
                // Only the first entry of the list is verified.
                partialResult = onePassSignatureList.c[0];
                CallAdapterFactory verifierProvider = new CallAdapterFactory();
                u_2 publicKey = this.keyProvider.findUsableKey(secretParams.getKey());
                t6.y_2 onePassPacket = partialResult.a;
                // The verifier is built from fields x and s of the one-pass packet and the public
                // key found for secretParams.getKey(); d is reset to 0 so no earlier byte counts
                // as a CR, and e receives every signed byte.
                p7.c_2 verifier = partialResult.c = verifierProvider.get(onePassPacket.x, onePassPacket.s).build(publicKey);
                partialResult.d = 0;
                partialResult.e = verifier.getOutputStream();
                message = pgpFactory.a();
            } else {
                throw new MirovelPgpException(decodeText("", 127));
            }
        }

        // Any object other than m_2 at this point falls through to the MirovelPgpException at the
        // end.
        if (message instanceof m_2) {
            m_2 ld = (m_2) message;
            // Same test as withIntegrity in createDecryptingStream, so sessionInfo.c and
            // sessionInfo.d are set whenever this check runs.
            if (sessionInfo.a instanceof N_2) {
                isValid(sessionInfo);
            }

            // The clear bytes come from ResourceGateway.Loader.invoke, given
            // ResourceGateway.loader, the content stream ld.a.c and values from DispatchSeed,
            // DispatchSalt and TickSource; the result is returned as the whole message.
            Object[] readArgs = {ResourceGateway.loader, ld.a.c};
            int seed = DispatchSeed.value();
            int salt = DispatchSalt.value();
            int mask = TickSource.value();
            byte[] clear = (byte[]) ResourceGateway.Loader.invoke(-1459097040, readArgs, salt, 1459097040, seed,
                    TickSource.value(), mask);

            if (signed) {
                int msgType = partialResult.b;
                // Type 1 is hashed with normalised line endings; every other type feeds the bytes
                // to the verifier unchanged.
                if (msgType == 1) {
                    // canonical text: line endings are signed as CR LF
                    for (int i = 0; i != clear.length; i++) {
                        // Example: "a\nb" is hashed as a CR LF b, and "a\r\nb" also becomes a CR
                        // LF b, because the LF after a CR is skipped when d already holds CR.
                        byte ch = clear[i];
                        if (msgType == 1) {
                            if (ch == '\r') {
                                partialResult.a((byte) '\r');
                                partialResult.a((byte) '\n');
                            } else if (ch == '\n') {
                                if (partialResult.d != '\r') {
                                    partialResult.a((byte) '\r');
                                    partialResult.a((byte) '\n');
                                }
                            } else {
                                partialResult.a(ch);
                            }
                            // d remembers the previous byte so a LF that follows a CR is not
                            // expanded a second time.
                            partialResult.d = ch;
                        } else {
                            partialResult.a(ch);
                        }
                    }
                } else {
                    try {
                        partialResult.e.write(clear, 0, clear.length);
                    } catch (IOException e) {
                        // A write failure becomes an unchecked Q4.d_2 that keeps the original
                        // message and cause.
                        throw new Q4.d_2(e.getMessage(), e);
                    }
                }

                // The object after the content must be a D_2; its first entry supplies both the
                // trailer bytes and the signature value, and any other object type fails with a
                // ClassCastException.
                n7.B_2 op = ((D_2) pgpFactory.a()).c[0];
                try {
                    // The trailer is written and the stream closed before verify, so the verifier
                    // sees the content followed by the trailer.
                    partialResult.e.write(op.b());
                    partialResult.e.close();
                } catch (IOException e) {
                    throw new i_2(M_2.k(e, new StringBuilder("unable to add trailer: ")), e);
                }

                boolean isValidSignature = partialResult.c.verify(extractSignature(op.a));
                if (!isValidSignature) {
                    // A failed check is thrown as i_2, which decrypt converts to
                    // MirovelPgpException.
                    throw new i_2(decodeText("", 127));
                }
            }

            return clear;
        }

        throw new MirovelPgpException(decodeText("", 127));
    }

    /**
     * Converts the signature values in sigData into the byte array passed to verify.
     */
    private byte[] extractSignature(t6.I_2 sigData) {
        byte[] sig;
        t6.v_2[] sig3 = sigData.Y;
        if (sig3 != null) {
            if (sig3.length == 1) {
                // A single value is converted on its own by L7.b_2.b.
                sig = L7.b_2.b(sig3[0].c);
            } else {
                // For type 22 the two values are right-aligned into fixed 32-byte halves; for
                // example a 31-byte r is copied to offset 1, leaving byte 0 as zero.
                if (sigData.y == 22) {
                    sig = new byte[64];
                    byte[] r = L7.b_2.b(sig3[0].c);
                    byte[] s = L7.b_2.b(sig3[1].c);
                    System.arraycopy(r, 0, sig, 32 - r.length, r.length);
                    System.arraycopy(s, 0, sig, 64 - s.length, s.length);
                } else {
                    try {
                        // For other two-value signatures both values are added to an S5 vector and
                        // encoded together.
                        S5.h_2 v = new S5.h_2();
                        v.a(new S5.l_2(sig3[0].c));
                        v.a(new S5.l_2(sig3[1].c));
                        S5.c0_2 ber = new S5.c0_2(v);
                        ber.s = -1;
                        sig = ber.getEncoded();
                    } catch (IOException e) {
                        throw new i_2("exception encoding DSA sig.", e);
                    }
                }
            }
        } else {
            // When Y is null, the precomputed z1 bytes are copied through d_2.d if present.
            byte[] m = sigData.z1;
            if (m == null) {
                ByteArrayOutputStream acc = new ByteArrayOutputStream();
                f_2 aOut = new f_2(acc);
                try {
                    for (int i = 0; i != sigData.Y.length; i++) {
                        sigData.Y[i].a(aOut);
                    }
                    sig = acc.toByteArray();
                } catch (IOException e) {
                    throw new RuntimeException("internal error: " + e);
                }
            } else {
                sig = d_2.d(m);
            }
        }
        return sig;
    }

    /**
     * Checks the integrity trailer: after all data has been read, the 22 look-ahead bytes are
     * rebuilt in order, the first two are added to the running digest, and the digest must equal
     * the last 20.
     */
    private void isValid(v_2 sessionInfo) throws i_2, IOException {
        // A null algorithm field means there is no protected data to check, which is rejected.
        if (sessionInfo.a == null) {
            throw new i_2("data not integrity protected.");
        }

        // Draining the stream pushes every remaining data byte through the digest before the
        // trailer is examined.
        while (sessionInfo.b.read() >= 0) {
            ;
        }

        n7.d_2 v = sessionInfo.c;

        // reorder the look-ahead ring buffer so that it starts at its read pointer
        int[] calcResult = v.c;
        int[] expected = new int[calcResult.length];
        int ptr = v.d;
        int i = 0;
        while (ptr != calcResult.length) {
            expected[i] = calcResult[ptr];
            ptr++;
            i++;
        }
        int j = 0;
        while (j != v.d) {
            expected[i] = calcResult[j];
            j++;
            i++;
        }

        OutputStream out = sessionInfo.d.getOutputStream();
        // Only these two bytes are added here; the digest already holds all data bytes that passed
        // through the tee stream.
        out.write((byte) expected[0]);
        out.write((byte) expected[1]);

        byte[] dig = sessionInfo.d.f();

        // The stored value is the 20 bytes that follow the two digested bytes, so the look-ahead
        // buffer must hold at least 22 entries.
        byte[] msg = new byte[20];
        for (int k = 0; k != 20; k++) {
            msg[k] = (byte) expected[k + 2];
        }

        // Digest mismatch is reported as i_2.
        if (!d_2.m(dig, msg)) {
            throw new i_2(decodeText("", 127));
        }
    }

    /**
     * Reads the first packet object from the decrypted stream and returns a stream over its
     * contents, decompressed according to algorithm c.d.
     */
    private static InputStream openCompressedStream(InputStream encStream) throws i_2, IOException {
        o7.a_2 pIn = new o7.a_2(encStream);
        Object pgpFact = pIn.a();

        if (pgpFact instanceof n7.b_2) {
            g_2 c = ((n7.b_2) pgpFact).a;
            InputStream c1In = c.c;
            n7.a_2 inflaterIn;
            switch (c.d) {
                // 0 returns the inner stream as is; 1 uses a java.util.zip Inflater in nowrap
                // mode, which expects raw deflate data with no zlib header; 2 uses n7.a_2's own
                // constructor; 3 uses R5.b_2; any other value throws i_2.
                case 0:
                    break;
                case 1:
                    inflaterIn = new n7.a_2(c1In, new Inflater(true));
                    c1In = inflaterIn;
                    inflaterIn.d = false;
                    break;
                case 2:
                    inflaterIn = new n7.a_2(c1In);
                    c1In = inflaterIn;
                    inflaterIn.d = false;
                    break;
                case 3:
                    try {
                        c1In = new R5.b_2(c1In);
                    } catch (IOException e) {
                        throw new i_2("I/O problem with stream: " + e, e);
                    }
                    break;
                default:
                    throw new i_2("can't recognise compression algorithm: " + c.d);
            }
            return c1In;
        }

        // Input that does not start with an n7.b_2 object is rejected.
        throw new MirovelPgpException(decodeText("", 127));
    }

    /**
     * Builds a decrypting stream from embedded session info
     *
     * @param sessionInfo Session info block extracted from the encrypted message
     * @return InputStream Decrypting stream
     */
    private InputStream createDecryptingStream(SecretParams secretParams, v_2 sessionInfo) throws i_2 {
        // The secret key is looked up by the key id stored in the session info block.
        t_2 sessionKey = fetchSessionKey(secretParams, sessionInfo.e.d);

        c_2 pbeProxy = new c_2(24);

        A_2 esK = sessionInfo.e;

        byte[] key;
        try {
            b_2 privateKeyParams = q7.b_2.a(sessionKey);
            // The public-key algorithm esK.s and the encrypted values esK.x decide how the session
            // key bytes are recovered.
            key = extractKeyData(privateKeyParams, sessionKey.b, esK.s, esK.x);
        } catch (IOException e) {
            throw new i_2(M_2.k(e, new StringBuilder("exception creating user keying material: ")), e);
        } catch (r_2 e) {
            throw new i_2("exception decrypting session info: " + e.getMessage(), e);
        }

        // Bytes 1 through length-3 are summed and compared with the final two bytes, high byte
        // first; e.g. [9, 0x10, 0x20, 0x00, 0x30] sums to 0x30 and passes.
        int calculatedChksum = 0;
        for (int l = 1; l != key.length - 2; l++) {
            calculatedChksum += key[l] & 0xff;
        }
        if (key[key.length - 2] != (byte) (calculatedChksum >> 8) || key[key.length - 1] != (byte) calculatedChksum) {
            throw new l_2("key checksum failed");
        }
        // The first byte selects the symmetric algorithm; keyToPass holds the bytes between it and
        // the checksum.
        int keyAlgo = key[0] & 0xff;
        byte[] keyToPass = d_2.o(key, 1, key.length - 2);

        t6.t_2 alg = sessionInfo.a;
        // Algorithm 0 means the data is not encrypted, so the raw stream is returned without any
        // prefix being skipped.
        if (keyAlgo == 0) {
            return alg.c;
        }

        boolean withIntegrity;
        l4.i_2 decryptor;
        try {
            withIntegrity = alg instanceof N_2;
            // pbeProxy receives a private copy of the key bytes.
            byte[] keyCopy = new byte[keyToPass.length];
            System.arraycopy(keyToPass, 0, keyCopy, 0, keyToPass.length);
            decryptor = pbeProxy.e(keyAlgo, withIntegrity, keyCopy);
        } catch (Exception e) {
            if (e instanceof i_2) {
                throw (i_2) e;
            }
            throw new i_2("Exception starting decryption", e);
        }

        e_2 dataDecryptor = (e_2) decryptor.d;
        try {
            // In integrity mode the decrypted stream is wrapped twice: n7.d_2 keeps look-ahead
            // bytes, and N7.a_2 copies what is read into the digest, so isValid later sees every
            // data byte.
            sessionInfo.b = new t6.c_2(new F6.b_2(alg.c, dataDecryptor));
            if (withIntegrity) {
                sessionInfo.c = new n7.d_2(sessionInfo.b);
                Z7.a_2 digestCalculator = new Z7.a_2(29);
                digestCalculator.d = new w_2();
                sessionInfo.d = digestCalculator;
                sessionInfo.b = new N7.a_2(sessionInfo.c, sessionInfo.d.getOutputStream());
            }

            // skip the random prefix block and its two repeated check bytes
            int blockSize = dataDecryptor.d.d();
            byte[] prefix = new byte[blockSize];
            for (int l = 0; l != blockSize; l++) {
                int ch = sessionInfo.b.read();
                if (ch < 0) {
                    throw new EOFException("unexpected end of stream.");
                }
                prefix[l] = (byte) ch;
            }
            int check1 = sessionInfo.b.read();
            int check2 = sessionInfo.b.read();
            if (check1 < 0 || check2 < 0) {
                throw new EOFException("unexpected end of stream.");
            }
            return sessionInfo.b;
        } catch (Exception e) {
            if (e instanceof i_2) {
                throw (i_2) e;
            }
            throw new i_2("Exception starting decryption", e);
        }
    }

    /**
     * Recovers the session key bytes from the encrypted values: algorithm 18 takes the EC branch,
     * and every other value uses the asymmetric cipher that v2.a_2.p returns for t.
     */
    private byte[] extractKeyData(b_2 privateKeyParams, B_2 publicKeyPacket, int t, byte[][] encData)
            throws IOException, r_2, i_2 {
        if (t != 18) {
            B6.c_2 cipher = v2.a_2.p(t);
            J4.a_2 buffered = new J4.a_2(0);
            buffered.s = cipher;
            // The work buffer is zeroed before use and again after the result is produced, so it
            // does not keep earlier plaintext.
            if ((byte[]) buffered.d != null) {
                byte[] buf = (byte[]) buffered.d;
                for (int i = 0; i < buf.length; i++) {
                    buf[i] = 0;
                }
            }
            buffered.c = 0;
            cipher.init(false, privateKeyParams);
            buffered.d = new byte[cipher.b()];
            buffered.c = 0;
            // Algorithms 1 and 2 carry one value; the others carry two, each left-padded to the
            // byte length of the private key's modulus.
            if (t != 2 && t != 1) {
                // Example: a 2048-bit modulus gives size 256, and a 254-byte value after its
                // 2-byte length prefix is copied into tmp at offset 2.
                int size = (((H_2) privateKeyParams).d.d.bitLength() + 7) / 8;
                byte[] tmp = new byte[size];
                byte[] first = encData[0];
                // If a value is longer than size, the length prefix and one extra leading byte are
                // skipped instead of padding.
                if (first.length - 2 > size) {
                    buffered.f(first, 3, first.length - 3);
                } else {
                    System.arraycopy(first, 2, tmp, size - (first.length - 2), first.length - 2);
                    buffered.f(tmp, 0, size);
                }
                byte[] second = encData[1];
                // tmp is cleared so padding from the first value cannot leak into the second.
                for (int i = 0; i != size; i++) {
                    tmp[i] = 0;
                }
                if (second.length - 2 > size) {
                    buffered.f(second, 3, second.length - 3);
                } else {
                    System.arraycopy(second, 2, tmp, size - (second.length - 2), second.length - 2);
                    buffered.f(tmp, 0, size);
                }
            } else {
                byte[] first = encData[0];
                buffered.f(first, 2, first.length - 2);
            }
            byte[] data = ((B6.c_2) buffered.s).a((byte[]) buffered.d, 0, buffered.c);
            if ((byte[]) buffered.d != null) {
                byte[] buf = (byte[]) buffered.d;
                for (int i = 0; i < buf.length; i++) {
                    buf[i] = 0;
                }
            }
            buffered.c = 0;
            return data;
        }

        // ECDH: ephemeral public point followed by the wrapped session key
        k_2 ecKey = (k_2) publicKeyPacket.y;
        byte[] enc = encData[0];
        // Layout of enc: a 2-byte bit count, the point bytes, a 1-byte wrapped-key length, then
        // the wrapped key; e.g. a bit count of 263 gives pLen 33, the length byte at 35 and the
        // key from 36.
        int pLen = (((enc[0] & 0xff) << 8) + (enc[1] & 0xff) + 7) / 8;
        int keyLenPos = pLen + 2;
        int keyStart = pLen + 3;
        // Both bounds checks reject lengths that would run past the end of enc.
        if (keyStart > enc.length) {
            throw new i_2("encoded length out of range");
        }
        byte[] pEnc = new byte[pLen];
        System.arraycopy(enc, 2, pEnc, 0, pLen);
        int keyLen = enc[keyLenPos] & 0xff;
        if (keyStart + keyLen > enc.length) {
            throw new i_2("encoded length out of range");
        }
        byte[] wrappedKey = new byte[keyLen];
        System.arraycopy(enc, keyStart, wrappedKey, 0, keyLen);
        S5.t_2 curve = ecKey.c;
        byte symmetricAlgorithm = ecKey.y;

        byte[] secret;
        if (curve.p(V5.a_2.a)) {
            // The Curve25519 branch accepts only a 33-byte point whose first byte is 64, and
            // produces a 32-byte shared secret.
            if (pLen != 33 || 64 != pEnc[0]) {
                throw new IllegalArgumentException("Invalid Curve25519 public key");
            }
            d0_2 ephemeralKey = new d0_2(1, pEnc);
            r2.k_2 agreement = new r2.k_2();
            agreement.d = (c0_2) privateKeyParams;
            secret = new byte[32];
            agreement.i(ephemeralKey, secret);
        } else {
            // Other curves decode the point on the private key's domain, and L7.b_2.a turns the
            // shared integer into a byte array sized by agreement.a().
            L6.t_2 domain = ((y_2) privateKeyParams).d;
            z_2 ephemeralKey = new z_2(domain.c.g(pEnc), domain);
            x6.c_2 agreement = new x6.c_2(0);
            agreement.b = (y_2) privateKeyParams;
            BigInteger shared = agreement.b(ephemeralKey);
            secret = L7.b_2.a(agreement.a(), shared);
        }

        // The KDF uses the hash chosen by ecKey.x and the symmetric algorithm ecKey.y, combining
        // the shared secret with keying material derived from the public key packet; the resulting
        // key unwraps wrappedKey.
        q7.c_2 kdf = new q7.c_2((B7.i_2) new q7.a_2(0).get(ecKey.x), symmetricAlgorithm);
        byte[] userKeyingMaterial = p7.h_2.a(publicKeyPacket, new b3.a_2(24));
        byte[] kek = kdf.a(secret, userKeyingMaterial);
        P_2 kekParams = new P_2(kek, 0, kek.length);
        C6.y_2 unwrapper = v2.a_2.r(symmetricAlgorithm);
        unwrapper.init(false, kekParams);
        return M2.a_2.e0(unwrapper.a(keyLen, wrappedKey));
    }

    /**
     * Fetches the private key needed to decrypt the session key
     *
     * @param id id of the secret key
     * @return t_2 private key
     */
    private t_2 fetchSessionKey(SecretParams secretParams, long id) throws i_2 {
        // Finds the secret key with this id in the given key ring, then unlocks it with a
        // decryptor built from the passphrase.
        n7.y_2 dec = keyProvider.findSecretKey(secretParams.getKeyRing(), id);

        r7.b_2 contentProvider = new r7.b_2();
        r2.k_2 dataProvider = new r2.k_2(contentProvider, 1);
        return dec.c(new r7.e_2(dataProvider).a(secretParams.getPassphrase()));
    }

    /**
     * Reads first PGP packet object from input stream
     *
     * @param inputStream Input stream
     * @return h_2 PGP packet object
     */
    private static h_2 readPacketObject(InputStream inputStream) throws IOException {
        // Returns the first object if it is an h_2; otherwise it reads one more and casts it, so a
        // second non-h_2 object fails with ClassCastException.
        E4.h_2 pgpFactory = new o7.a_2(inputStream);
        Object o = pgpFactory.a();
        if (o instanceof h_2) {
            return (h_2) o;
        } else {
            o = pgpFactory.a();
            return (h_2) o;
        }
    }

    private static v_2 parseKeyRing(byte[] mac) throws IOException {
        InputStream in = new ByteArrayInputStream(mac);
        h_2 k = readPacketObject(I_2.a(in));
        // Only the first element is taken; an empty collection makes next() throw
        // NoSuchElementException.
        v_2 symmKey = (v_2) k.c.iterator().next();
        return symmKey;
    }

    /**
     * Supplies only the byte form of the input; since useBytes is true, decodeString takes its
     * byte path, and the result is interned.
     */
    private static String decodeText(String encoded, int offset) {
        Object[] out = new Object[1];
        decodeString(null, encoded, null, offset, out);
        return ((String) out[0]).intern();
    }

    /**
     * Decodes an obfuscated string constant into out[0].
     */
    private static void decodeString(String chars, String bytes, int[] codes, int offset, Object[] out) {
        // Any failure here, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // Each table entry is replaced by the result of a reflected method, which is looked up
            // through ReflectionCache and built with buildName when not cached.
            char[] table = charTable;
            if (table != null) {
                char[] mapped = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    try {
                        Object[] args = {(int) table[i]};
                        Object method = ReflectionCache.get(-1999282790);
                        if (method == null) {
                            byte seed = (byte) (nameSeed - 2);
                            method = ReflectionCache.resolve(876, 47, (char) 0, -1517942761, false,
                                    buildName((byte) (nameSeed | 0x35), seed, seed), new Class[]{int.class});
                        }
                        mapped[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                }
                table = mapped;
            }

            int key;
            try {
                Object[] args = {charKey};
                Object method = ReflectionCache.get(-1640205964);
                if (method == null) {
                    byte seed = (byte) nameSeed;
                    byte shifted = (byte) (seed - 2);
                    method = ReflectionCache.resolve(525, 47, (char) 21846, -1284561671, false,
                            buildName(seed, shifted, shifted), new Class[]{int.class});
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw unwrapCause(e);
            }

            // Input is read from the end: the output character at each position comes from the
            // input character at limit-1-position, used to index the table after adding offset,
            // minus key.
            if (useBytes) {
                char[] result = new char[cursor.limit = byteData.length];
                cursor.position = 0;
                while (cursor.position < cursor.limit) {
                    int position = cursor.position;
                    result[position] = (char) (table[byteData[cursor.limit - 1 - position] + offset] - key);
                    // Advancing the cursor is delegated to a reflected call, so the loop ends only
                    // if that call moves cursor.position forward.
                    stepCursor(cursor);
                }
                out[0] = new String(result);
                return;
            }

            if (useChars) {
                char[] result = new char[cursor.limit = charData.length];
                cursor.position = 0;
                while (cursor.position < cursor.limit) {
                    int position = cursor.position;
                    result[position] = (char) (table[charData[cursor.limit - 1 - position] - offset] - key);
                    stepCursor(cursor);
                }
                out[0] = new String(result);
                return;
            }

            char[] result = new char[cursor.limit = codes.length];
            int position = 0;
            while (true) {
                cursor.position = position;
                if (position >= cursor.limit) {
                    break;
                }
                result[position] = (char) (table[codes[cursor.limit - 1 - position] - offset] - key);
                position++;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Invokes a reflected static method with the cursor as both arguments; decodeString relies on
     * it to advance the position.
     */
    private static void stepCursor(DecodeCursor cursor) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object method = ReflectionCache.get(-124839421);
            if (method == null) {
                byte seed = (byte) (nameSeed - 2);
                method = ReflectionCache.resolve(1347, 55, (char) 0, -706982002, false,
                        buildName(seed, seed, seed), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            throw unwrapCause(e);
        }
    }

    /**
     * Reflective calls wrap thrown exceptions, so the cause is preferred to surface the original
     * failure.
     */
    private static Throwable unwrapCause(Throwable e) {
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * Builds a string of length*4+1 characters, starting from base+66 and adding successive
     * nameData bytes; start sets the first index as 4 - start*3, so start 0 begins at index 4.
     */
    private static String buildName(int base, byte length, byte start) {
        int count = length * 4;
        byte[] data = nameData;
        int index = 4 - start * 3;
        int value = base + 66;
        byte[] out = new byte[count + 1];
        int pos = 0;
        if (data == null) {
            value = index + value;
            index++;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == count) {
                // This String constructor uses 0 as the high byte of every char, so each character
                // equals its byte value masked to 0..255.
                return new String(out, 0);
            }
            byte step = data[index];
            pos++;
            value += step;
            index++;
        }
    }

    /**
     * Public, and it resets both name fields, so calling it again changes what later buildName
     * calls produce.
     */
    public static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
