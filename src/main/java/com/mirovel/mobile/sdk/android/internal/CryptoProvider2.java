/*
 * Implements CryptoProvider on libsodium calls made through a SodiumCrypto built over a
 * SodiumLibrary. sign yields a SHA-256 digest of the message. verify checks a signature against a
 * key built from the pinning string. encrypt yields an HMAC-SHA256 keyed by password. decrypt
 * derives client-side key-exchange session keys and returns the transmit key. getKeyMaterial
 * creates a key-exchange key pair. A failed native call becomes a zero-length result rather than
 * an exception, and each of these five operations also moves the static phase and counter mod 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import j5.i_2;

import crypto.sodium.CryptoBase;
import crypto.sodium.SodiumCrypto;
import crypto.sodium.SodiumLibrary;

public final class CryptoProvider2 implements CryptoProvider {
  public static int lastThreadId;
  public static int threadIdReadCount;
  private static int phase = 1;
  private static int counter;
  private final SodiumCrypto cryptoLib = new SodiumCrypto(new SodiumLibrary());

  // Re-reads the current thread id only once every 6703392 calls.
  public static int cachedThreadId() {
    // The count starts at 0, so the first call reads the id. Thread ids are longs, and the cast
    // keeps only the low 32 bits.
    int count = threadIdReadCount;
    int remainder = count % 6703392;
    threadIdReadCount = count + 1;
    if (remainder != 0) {
      return lastThreadId;
    }
    return lastThreadId = (int) Thread.currentThread().getId();
  }

  @Override
  public byte[] sign(final byte[] message) {
    int current = phase;
    int shared = current & 0x79;
    // counter becomes (phase + 121) mod 128, since twice (phase | 0x79) minus (phase ^ 0x79)
    // equals their sum.
    counter = (((current ^ 0x79 | shared) << 1) - ((current | 0x79) & ~shared)) % 128;
    SodiumCrypto lib = cryptoLib;
    byte[] digest = new byte[32];
    long length = message.length;
    if (length < 0L || length > message.length) {
      throw new IllegalArgumentException(HashCombiner.concat(length, "inLen out of bounds: "));
    }
    // crypto_hash_sha256 fills the 32-byte digest and returns 0 on success; any other status falls
    // through to the zero-length result. A null message fails earlier, with NullPointerException
    // at message.length.
    if (lib.sodium.crypto_hash_sha256(digest, message, length) == 0) {
      int state = counter;
      int common = state & 0x59;
      int merged = state ^ 0x59 | common;
      int next = ((common ^ merged) + ((merged & common) << 1)) % 128;
      phase = next;
      int low = next & 0x23;
      int sum = (~low & (next | 0x23)) + (low << 1);
      counter = sum % 128;
      if (sum % 2 != 0) {
        int trap = 74 / 0;
      }
      return digest;
    }
    byte[] empty = new byte[0];
    int state = phase;
    int toggled = state ^ 0x3d;
    int carried = -(-((state & 0x3d) << 1));
    int sum = ((toggled | carried) << 1) - (carried ^ toggled);
    counter = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return empty;
  }

  @Override
  public boolean verify(final byte[] message, final byte[] signature, final String pinning) {
    int current = phase;
    int toggled = current & ~0x4d | ~current & 0x4d;
    int carried = -(-((current & 0x4d) << 1));
    int sum = (toggled ^ carried) + ((carried & toggled) << 1);
    counter = sum % 128;
    if (sum % 2 == 0) {
      CryptoBase lib = cryptoLib;
      // q3.a_2.a builds a key from the pinning string. Its field a and the signature length go to
      // verifySignature, whose boolean is returned unchanged.
      q3.a_2 key = q3.a_2.a(pinning);
      int length = signature.length;
      return lib.verifySignature(message, signature, key.a, length);
    }
    CryptoBase lib = cryptoLib;
    q3.a_2 key = q3.a_2.a(pinning);
    int length = signature.length;
    lib.verifySignature(message, signature, key.a, length);
    throw null;
  }

  @Override
  public byte[] encrypt(final byte[] data, final byte[] password) {
    int state = counter;
    int sum = (state & 0xb) + (state | 0xb);
    phase = sum % 128;
    byte[] encryptedData;
    // In this labelled block, a successful HMAC breaks out to the final phase update and returns
    // the buffer. A failed one falls through and returns a zero-length array.
    computed: {
      if (sum % 2 == 0) {
        CryptoBase lib = cryptoLib;
        encryptedData = new byte[7];
        if (!!lib.hmacSha256(encryptedData, data, data.length, password)) {
          break computed;
        }
      } else {
        CryptoBase lib = cryptoLib;
        // HMAC-SHA256 output is 32 bytes. hmacSha256 writes the tag of data, keyed by password,
        // into this buffer and reports success as a boolean.
        encryptedData = new byte[32];
        if (lib.hmacSha256(encryptedData, data, data.length, password)) {
          break computed;
        }
      }
      byte[] empty = new byte[0];
      int next = counter + 101;
      phase = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return empty;
    }
    int current = counter;
    int shared = current & 0x33;
    int toggled = (current | 0x33) & ~shared;
    int carried = shared << 1;
    int total = (toggled ^ carried) + ((toggled & carried) << 1);
    phase = total % 128;
    if (total % 2 == 0) {
      throw null;
    }
    return encryptedData;
  }

  @Override
  public byte[] decrypt(final byte[] encryptedData, final byte[] publicKey, final byte[] privateKey) {
    int current = phase;
    int doubled = (current | 0x69) << 1;
    int negated = -(current ^ 0x69);
    counter = ((doubled & negated) + (negated | doubled)) % 128;
    byte[] transmitKey = new byte[32];
    SodiumCrypto lib = cryptoLib;
    byte[] receiveKey = new byte[32];
    // crypto_kx_client_session_keys writes the receive key into the first buffer and the transmit
    // key into the second, returning 0 on success. A nonzero status, such as a rejected peer
    // public key, yields the zero-length array.
    if (lib.sodium.crypto_kx_client_session_keys(receiveKey, transmitKey, encryptedData, publicKey, privateKey) == 0) {
      int state = phase;
      phase = ((counter = i_2.B(state & 0x1e, state | 0x1e, 1, 128)) + 109) % 128;
      return transmitKey;
    }
    byte[] empty = new byte[0];
    int state = counter;
    int shifted = (state | 0x2b) << 1;
    int inverted = -(state ^ 0x2b);
    // On failure, phase becomes (counter + 43) mod 128, the same twice-or-minus-xor addition.
    phase = (((shifted | inverted) << 1) - (inverted ^ shifted)) % 128;
    return empty;
  }

  @Override
  public CryptoProvider.KeyMaterial getKeyMaterial() {
    int current = phase;
    int toggled = current & ~0x3b | ~current & 0x3b;
    int carried = -(-((current & 0x3b) << 1));
    counter = ((toggled & carried) + (carried | toggled)) % 128;
    final byte[] publicKey = new byte[32];
    final byte[] privateKey = new byte[32];
    // crypto_kx_keypair fills the two 32-byte arrays, public key first. On a nonzero status, the
    // KeyMaterial holds two zero-length arrays instead.
    if (cryptoLib.sodium.crypto_kx_keypair(publicKey, privateKey) == 0) {
      CryptoProvider.KeyMaterial keyMaterial = new CryptoProvider.KeyMaterial(publicKey, privateKey);
      int state = phase;
      // counter becomes (phase + 103) mod 128 on the success path.
      int sum = ((state | 0x67) << 1) - (~state & 0x67 | state & ~0x67);
      counter = sum % 128;
      if (sum % 2 != 0) {
        throw null;
      }
      return keyMaterial;
    }
    CryptoProvider.KeyMaterial keyMaterial = new CryptoProvider.KeyMaterial(new byte[0], new byte[0]);
    int state = counter;
    phase = ((state ^ 0x55) + ((state & 0x55) << 1)) % 128;
    return keyMaterial;
  }
}
