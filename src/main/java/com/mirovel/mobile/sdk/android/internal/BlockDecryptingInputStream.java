/*
 * Decrypts a stream made of 8-byte blocks and serves the plaintext bytes one at a time or into
 * arrays. fillBlock reads the next full block only after the current one is used up. It packs the
 * block into two big-endian ints and runs them through BlockCipher3.processBlocks with the round
 * keys of a BlockCipher2. It keeps one byte of lookahead so that the final block can be recognised
 * and its padding removed. cycleStart and cycleLimit choose which blocks in each repeating cycle
 * are decrypted. With the default 100/100, every block is decrypted.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptingInputStream extends FilterInputStream {

    private static final int BLOCK_BYTE_LENGTH = 8;
    private static final int BLOCK_WORD_SIZE = 2;

    private final int roundCount;
    private final int cycleStart;
    private final int cycleLimit;
    private byte[] block;
    private int blockPos;
    private int blockLength;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet, and -1 means the wrapped stream
     * has ended.
     */
    private int nextByte = Integer.MAX_VALUE;
    private BlockCipher2 cipher;
    private int mode;
    private byte[] iv;
    private byte[] chainBuffer;
    private int[] workBuffer;
    /**
     * Position within the current cycle, counted from 1 up to cycleLimit and then back to 1.
     */
    private int blockIndex = 1;

    /**
     * Refills only when blockPos has reached 8. blockPos starts at 8, so the first call reads.
     * Later calls return the cached blockLength until the block is used up.
     */
    private int fillBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (blockPos == BLOCK_BYTE_LENGTH) {
            this.block[0] = (byte) nextByte;
            // Reaching this point at end of stream throws. That happens on an empty input, or
            // after a final block whose pad byte is 0, because then blockPos climbs back to 8.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int bytesRead = 1;
            while (bytesRead < BLOCK_BYTE_LENGTH) {
                final int read = in.read(block, bytesRead, BLOCK_BYTE_LENGTH - bytesRead);
                if (read <= 0) {
                    break;
                }
                bytesRead += read;
            }

            // A trailing block shorter than 8 bytes is rejected instead of being served.
            if (bytesRead < BLOCK_BYTE_LENGTH) {
                throw new IllegalStateException("unexpected block size");
            }
            // Example with cycleStart 2 and cycleLimit 4: blocks 1 and 2 are decrypted, blocks 3
            // and 4 pass through unchanged, block 5 is decrypted again, and so on. In mode 2 only
            // decrypted blocks update the chaining value.
            if (cycleStart == cycleLimit) {
                this.processBlock();
            }
            else if (blockIndex > cycleStart) {
                advanceCounter();
            }
            else {
                this.processBlock();
                advanceCounter();
            }

            // Reading one byte ahead tells whether this block is the last. The byte is then kept
            // as block[0] of the next fill.
            this.nextByte = in.read();

            // For example, a last block whose final byte is 0x03 gets blockLength 5, so read
            // serves only its first 5 bytes.
            this.blockPos = 0;
            // The last block carries the number of padding bytes in its final byte.
            this.blockLength = nextByte >= 0 ? BLOCK_BYTE_LENGTH : BLOCK_BYTE_LENGTH - (this.block[BLOCK_BYTE_LENGTH - 1] & 0xff);
        }
        return blockLength;
    }

    private void advanceCounter() {
        if(blockIndex < cycleLimit) {
            blockIndex = blockIndex + 1;
        } else {
            blockIndex = 1;
        }
    }

    private void xorChain() {
        for (int i = 0; i < block.length; i++) {
            block[i] = (byte) (block[i] ^ iv[i]);
        }
    }

    private void processBlock(){

        // The ciphertext is saved first because decryption overwrites block in place, and the
        // saved copy becomes the next chaining value.
        if (mode == 2) {
            System.arraycopy(this.block, 0, chainBuffer, 0, block.length);
        }
        // Packs bytes 0..3 and 4..7 as big-endian words. The masks drop the sign extension from
        // byte promotion.
        final int s0 = ((block[0] << 24) & 0xff000000) +
                ((block[1] << 16) & 0x00ff0000) +
                ((block[2] << 8 ) & 0x0000ff00) +
                ((block[3] << 0 ) & 0x000000ff) ;
        final int s1 = ((block[4] << 24) & 0xff000000) +
                ((block[5] << 16) & 0x00ff0000) +
                ((block[6] << 8 ) & 0x0000ff00) +
                ((block[7] << 0 ) & 0x000000ff) ;
        // The two result words come back through workBuffer[0] and workBuffer[1].
        BlockCipher3.processBlocks(s0, s1, false, roundCount, cipher.roundKeys, cipher.keyTables, workBuffer);
        int m0 = workBuffer[0];
        int m1 = workBuffer[1];
        block[0] = (byte)(m0 >> 24);
        block[1] = (byte)(m0 >> 16);
        block[2] = (byte)(m0 >> 8);
        block[3] = (byte)m0;
        block[4] = (byte)(m1 >> 24);
        block[5] = (byte)(m1 >> 16);
        block[6] = (byte)(m1 >> 8);
        block[7] = (byte)m1;

        // The XOR must use the previous chaining value before iv is overwritten with this block's
        // ciphertext.
        if (mode == 2) {
            xorChain();
            System.arraycopy(chainBuffer, 0, this.iv, 0, chainBuffer.length);
        }

    }

    @Override
    public boolean markSupported(){
        return false;
    }

    @Override
    public int available() throws IOException {
        // This can trigger a block read, and so can throw at end of stream. The count covers only
        // the rest of the current block.
        fillBlock();
        return blockLength - blockPos;
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (blockPos >= blockLength) {
            return -1;
        } else {
            return this.block[blockPos++] & 0xff;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Fetches byte by byte through fillBlock. For example, off 0 and len 10 with 5 bytes left
        // in the final block stops at i = 5 and returns 10 - (10 - 5) = 5. A len of 0 returns 0.
        for (int i = off, end = off + len; i < end; i++) {
            fillBlock();
            if (blockPos >= blockLength) {
                if (i == off) {
                    return -1;
                } else {
                    return len - (end - i);
                }
            } else {
                b[i] = this.block[blockPos++];
            }
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long c = 0L;
        // Skips by reading single bytes, so it returns fewer than n only when the plaintext runs
        // out.
        for (; c < n && this.read() != -1; c++) {
        }
        return c;
    }

    public BlockDecryptingInputStream(InputStream in, int[] deriver, byte[] ivp, int rounds, boolean forEncryption, int mode) {
        // Equal cycle bounds make fillBlock decrypt every block.
        this(in, deriver, ivp, rounds, forEncryption, mode, 100, 100);
    }

    /**
     * Mode 2 chains each block with the previous ciphertext block, starting from the given IV.
     */
    public BlockDecryptingInputStream(InputStream in, int[] deriver, byte[] ivp, int rounds, boolean forEncryption, int mode, int cycleStart, int cycleLimit) {
        // A 4096-byte buffer keeps the one-byte lookahead reads cheap.
        super(new BufferedInputStream(in, 0x1000));
        // Clamps rounds to the range 3..16, so 1 becomes 3 and 20 becomes 16. The cipher is built
        // with this clamped value too.
        this.roundCount = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[BLOCK_BYTE_LENGTH];
        this.iv = new byte[BLOCK_BYTE_LENGTH];
        this.chainBuffer = new byte[BLOCK_BYTE_LENGTH];
        this.blockPos = BLOCK_BYTE_LENGTH;
        this.blockLength = BLOCK_BYTE_LENGTH;
        this.workBuffer = new int[BLOCK_WORD_SIZE];
        this.mode = mode;

        // Only mode 2 reads ivp, which then needs at least 8 bytes. In other modes the chaining
        // value stays all zero and is never used.
        if (mode == 2) {
            System.arraycopy(ivp, 0, this.iv, 0, BLOCK_BYTE_LENGTH);
        }

        this.cipher = new BlockCipher2(deriver, roundCount, true, forEncryption);
        this.cycleStart = cycleStart;
        this.cycleLimit = cycleLimit;

    }

}
