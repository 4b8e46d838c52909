/*
 * Decrypts a stream in blocks of 4 to 8 bytes by XORing each byte with a byte of a 64-bit
 * keystream word from RandomStateMixer, cycling through four words. fillBuffer reads one byte
 * ahead so that it can recognise the final block, whose last decrypted byte is taken as a count of
 * bytes to drop. When the two intervals differ, only the first rekeyInterval blocks of each
 * resetInterval-block cycle are decrypted, and the rest pass through unchanged. With the defaults
 * of 100 and 100, every block is decrypted.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypting filter input stream. Wraps another input stream and decrypts it block by block
 * with a keystream derived from the provided key and nonce.
 */

public class DecryptingInputStream
    extends FilterInputStream {

  /**
   * Four keystream words seeded from key ^ magic and blockSize ^ magic. The constructor replaces
   * the array allocated for this field.
   */
  private long[] keys;
  private long[] nonces;

  private final int resetInterval;
  private final int rekeyInterval;

  /**
   * Position within the current cycle, from 1 up to resetInterval.
   */
  private int blockCounter = 1;
  /**
   * Which of the four keystream words the next block uses.
   */
  private short keyIndex;

  private final int blockSize;
  private int bufferPos;
  private int bufferLimit;
  private byte[] buffer;
  /**
   * Integer.MAX_VALUE means nothing has been read yet. Otherwise it holds the next raw byte, or -1
   * at end of stream.
   */
  private int peekedByte = Integer.MAX_VALUE;

  public DecryptingInputStream(final InputStream in, final int key, final int nonce, final short blockSize,
                        final int cycle, final int magic) {
    this(in, key, nonce, blockSize, cycle, magic, 100, 100);
  }

  public DecryptingInputStream(final InputStream in, final int key, final int nonce, final short blockSize,
                        final int cycle, final int magic, final int rekey, final int reset) {
    super(new BufferedInputStream(in, 4096));

    // A block size of 2 becomes 4 and 16 becomes 8. Capping at 8 keeps the shift i*8 inside a
    // 64-bit word.
    this.blockSize = Math.min(Math.max(blockSize, 4), 8);
    buffer = new byte[this.blockSize];
    keys = new long[4];
    nonces = new long[4];
    // Marking the buffer as consumed forces the first read to fill a block.
    bufferPos = this.blockSize;
    bufferLimit = this.blockSize;

    keys = RandomStateMixer.seed(key ^ magic, this.blockSize ^ magic);
    nonces = RandomStateMixer.seed(nonce ^ magic, cycle ^ magic);
    this.rekeyInterval = rekey;
    resetInterval = reset;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int available()
      throws IOException {
    // Counts only decrypted bytes left in the current block, not bytes still in the underlying
    // stream.
    fillBuffer();
    return bufferLimit - bufferPos;
  }

  @Override
  public long skip(final long nToSkip)
      throws IOException {
    long skipLen = 0;
    while (skipLen < nToSkip) {
      if (read() == -1) {
        break;
      }
      skipLen++;
    }
    return skipLen;
  }

  @Override
  public int read()
      throws IOException {
    fillBuffer();
    if (bufferPos >= bufferLimit) {
      return -1;
    }
    return buffer[bufferPos++] & 0xff;
  }

  @Override
  public int read(final byte[] buf, final int off, final int len)
      throws IOException {
    for (int i = off; i < off + len; i++) {
      fillBuffer();
      if (bufferPos >= bufferLimit) {
        if (i == off) {
          return -1;
        }
        // Equal to i - off, the number of bytes copied before end of stream.
        return len - ((off + len) - i);
      }
      buf[i] = buffer[bufferPos++];
    }
    return len;
  }

  private int fillBuffer()
      throws IOException {
    // The first read of an empty underlying stream gives -1 here, and the check below then throws.
    if (peekedByte == Integer.MAX_VALUE) {
      peekedByte = super.read();
    }
    if (bufferPos == blockSize) {
      buffer[0] = (byte) peekedByte;
      if (peekedByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      int size = 1;
      while (true) {
        // A single read may return fewer bytes than asked, so this loops until the block is full
        // or the stream ends.
        int r = super.read(buffer, size, blockSize - size);
        if (r <= 0) {
          break;
        }

        size += r;
        if (size >= blockSize) {
          break;
        }
      }

      // The input length must be a multiple of the block size.
      if (size < blockSize) {
        throw new IllegalStateException("unexpected block size");
      }
      // With equal intervals the counter is never advanced and every block is decrypted.
      if (rekeyInterval == resetInterval) {
        decryptBlock();
      }
      else {
        if (blockCounter <= rekeyInterval) {
          decryptBlock();
        }
        advanceCounter();
      }

      peekedByte = super.read();
      bufferPos = 0;
      // The padding count is read after decryption. For example, with a block size of 8 and a
      // final byte of 3, only 5 bytes are returned.
      bufferLimit = peekedByte < 0 ? (blockSize - (buffer[blockSize - 1] & 0xff)) : blockSize;
    }
    return bufferLimit;
  }

  private void advanceCounter() {
    if (blockCounter < resetInterval) {
      blockCounter++;
    }
    else {
      blockCounter = 1;
    }
  }

  private void decryptBlock() {
    // The chosen word is advanced before use, so no word is applied twice.
    RandomStateMixer.advance(keys, nonces, keyIndex);

    for (int i = 0; i < blockSize; i++) {
      // Byte i uses bits i*8 to i*8+7 of the word, so bytes are taken low byte first.
      buffer[i] = (byte) ((byte) ((buffer[i]) ^ (keys[keyIndex] >> (i * 8)) & 0xffL));
    }

    keyIndex = (short) ((keyIndex + 1) % 4);
  }
}
