/*
 * Adapts a java.security.MessageDigest to KeyHolder. writeBytes and writeRange feed data in, and
 * readBytes finishes the hash and returns it. MessageDigest.digest resets the digest, so each
 * readBytes ends one accumulation and the next write starts a new one. The static counters are
 * shared by all instances and updated on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestAccumulator implements KeyHolder {
  private static int lastState;
  private static int stateIndex = 1;
  public static int callCount;
  public static int cachedId;
  /**
   * Holds state across calls, so an instance must not be fed from two threads at once.
   */
  private MessageDigest messageDigest ;

  /**
   * MessageDigest.getInstance throws NoSuchAlgorithmException for names that no installed provider
   * supports.
   */
  public DigestAccumulator(String algorithm) throws NoSuchAlgorithmException {
     this.messageDigest = MessageDigest.getInstance(algorithm);
  }

  // Returns a cached value that is refreshed once every 8680405 calls.
  public static int nextId() {
     // Refreshes with the current thread's id, cut down to an int, on call 0 and every 8680405th
     // call after it.
     int count = callCount;
     int remainder = count % 8680405;
     callCount = count + 1;
     if (remainder != 0) {
        return cachedId;
     }
     return cachedId = (int) Thread.currentThread().getId();
  }

  @Override
  public byte[] readBytes() {
     int state = lastState;
     // Works out to state + 7.
     int sum = (state ^ 8) + ((state & 8) << 1) - 1;
     stateIndex = sum % 128;
     int parity = sum % 2;
     // Returns the finished hash and resets the digest for the next accumulation.
     byte[] digest = this.messageDigest.digest();
     if (parity == 0) {
        int unused = 76 / 0;
     }

     int index = stateIndex;
     int both = index & 0x35;
     int next = both - ~(index ^ 0x35 | both) - 1;
     lastState = next % 128;
     if (next % 2 != 0) {
        int unused = 80 / 0;
     }

     return digest;
  }

  /**
   * MessageDigest.update throws IllegalArgumentException if input is null or if offset and length
   * fall outside it.
   */
  @Override
  public void writeRange(byte[] input, int offset, int length) {
     int state = lastState;
     int sum = (state ^ 0x3d) + ((state & 0x3d) << 1);
     stateIndex = sum % 128;
     if (sum % 2 == 0) {
        this.messageDigest.update(input, offset, length);
        int unused = 45 / 0;
     } else {
        this.messageDigest.update(input, offset, length);
     }

     int index = stateIndex;
     int both = index & 0xf;
     int doubled = (index ^ 0xf | both) << 1;
     int negated = -((index | 0xf) & ~both);
     int next = ((doubled | negated) << 1) - (negated ^ doubled);
     lastState = next % 128;
     if (next % 2 != 0) {
        int unused = 90 / 0;
     }
  }

  @Override
  public void writeBytes(byte[] input) {
     int index = stateIndex;
     // Adds 0x63 to stateIndex.
     lastState = (((index | 0x63) << 1) - (index ^ 0x63)) % 128;
     this.messageDigest.update(input);
     int state = lastState;
     int both = state & 0x23;
     stateIndex = M_2.f((state | 0x23) & ~both, ~(both << 1), 1, 128);
  }
}
