// Stand-in for BouncyCastle's GCM mode under a renamed name, as GMAC uses it: authenticated data
// goes through the GHASH of NIST SP 800-38D (the library's multiplier does the field products), and
// doFinal gives the tag. Its state is public because the GMAC code feeds single bytes itself.
package gcm;

import common.Shared;

import crypto.PaddingException;

import cryptoparams.AeadParams;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.gcm.GCMMultiplier;
import org.bouncycastle.crypto.modes.gcm.Tables4kGCMMultiplier;
import org.bouncycastle.util.Pack;

public class GcmEngine {
    public final BlockCipher cipher;
    public final GCMMultiplier multiplier = new Tables4kGCMMultiplier();
    public final byte[] aadBuffer = new byte[16];
    public int aadPosition;
    public byte[] aadHash = new byte[16];
    public long aadCount;
    private byte[] counter0;
    private int macSize;

    public GcmEngine(BlockCipher cipher) {
        this.cipher = cipher;
    }

    /** Keys the cipher, derives the hash key and the first counter block from the nonce. */
    public void init(boolean forEncryption, AeadParams params) {
        macSize = params.getMacSize() / 8;
        cipher.init(true, params.getKey());
        byte[] hashKey = new byte[16];
        cipher.processBlock(hashKey, 0, hashKey, 0);
        multiplier.init(hashKey);
        byte[] nonce = params.getNonce();
        if (nonce.length == 12) {
            counter0 = new byte[16];
            System.arraycopy(nonce, 0, counter0, 0, 12);
            counter0[15] = 1;
        } else {
            reset(true);
            processAad(nonce, 0, nonce.length);
            counter0 = finishHash(true);
        }
        reset(true);
    }

    public void checkStatus() {
        if (counter0 == null) {
            throw new IllegalStateException("GCM cipher needs to be initialised");
        }
    }

    public void processAad(byte[] in, int inOff, int len) {
        for (int i = 0; i < len; i++) {
            aadBuffer[aadPosition++] = in[inOff + i];
            if (aadPosition == 16) {
                Shared.xor(aadHash, aadBuffer);
                multiplier.multiplyH(aadHash);
                aadPosition = 0;
                aadCount += 16;
            }
        }
    }

    /** Writes the tag, E(K, J0) xor GHASH(A, no text), and starts over for the same key. */
    public int doFinal(byte[] out, int outOff) throws PaddingException {
        checkStatus();
        byte[] hash = finishHash(false);
        byte[] mask = new byte[16];
        cipher.processBlock(counter0, 0, mask, 0);
        Shared.xor(hash, mask);
        System.arraycopy(hash, 0, out, outOff, macSize);
        reset(true);
        return macSize;
    }

    /** Drops the data hashed so far; the key and nonce stay. */
    public void reset(boolean clearMac) {
        aadHash = new byte[16];
        aadPosition = 0;
        aadCount = 0;
    }

    // Hashes the partial last block, then the length block: the data's bit count first for
    // authenticated data, last for a nonce.
    private byte[] finishHash(boolean nonce) {
        if (aadPosition > 0) {
            byte[] last = new byte[16];
            System.arraycopy(aadBuffer, 0, last, 0, aadPosition);
            Shared.xor(aadHash, last);
            multiplier.multiplyH(aadHash);
            aadCount += aadPosition;
            aadPosition = 0;
        }
        byte[] lengths = new byte[16];
        Pack.longToBigEndian(aadCount * 8, lengths, nonce ? 8 : 0);
        Shared.xor(aadHash, lengths);
        multiplier.multiplyH(aadHash);
        return aadHash;
    }
}
