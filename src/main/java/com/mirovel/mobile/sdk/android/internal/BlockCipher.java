/*
 * Implements a Feistel cipher over two 32-bit halves, using a subkey array and four 256-entry
 * S-boxes. On each odd-step round, processBlocks XORs the left half with the round's subkey,
 * passes it through substituteWord, XORs the result into the right half and swaps. After the loop
 * it XORs the halves with the last two subkeys. When reverse is false, permuteKey reverses the
 * subkey order in place before the rounds and again afterwards, so the caller's array ends in its
 * original order. The static index and state values are rewritten on every call, and their parity
 * selects the branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Feistel block cipher working on two 32-bit halves.
 */
public class BlockCipher {

  /**
   * Rolling value mod 128, rewritten by every method here. Its parity picks the next branch.
   */
  private static int index = 1;
  private static int state = 0;

  /**
   * Output slot 0 receives the final right half and slot 1 the final left half. The key array is
   * modified and then restored when reverse is false.
   */
  public static void processBlocks(int left, int right, final boolean reverse, final int rounds, final int[] key,
                                   final int[][] s, final int[] output) {
    int current = state;
    int step = (current ^ 0x35) + ((current & 0x35) << 1);
    index = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    if (!reverse) {
      permuteKey(key);
      state = (index + 9) % 128;
    }
    int last = index;
    state = ((last & ~0x59 | ~last & 0x59) + ((last & 0x59) << 1)) % 128;
    int round = 0;
    while (round < rounds) {
      int counter = state;
      int roundStep = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
      index = roundStep % 128;
      if (roundStep % 2 == 0) {
        int masked = left & key[round];
        int f = substituteWord(masked, s);
        int xored = ~right & f | ~f & right;
        int shared = right & f;
        right = masked;
        left = shared & xored | xored ^ shared;
        round = (round & 0x6a) + (round | 0x6a);
        continue;
      }
      // Blowfish-style round: new right is left ^ key[round], and new left is right ^ F(new
      // right).
      int subkey = key[round];
      int mixed = ~left & subkey | ~subkey & left;
      int f = substituteWord(mixed, s);
      int upper = ~right & f;
      int lower = right & ~f;
      round++;
      right = mixed;
      left = lower & upper | upper ^ lower;
    }
    int length = key.length;
    // The index expression simplifies to length - 2, so the left half is whitened with the
    // second-to-last subkey.
    int secondLastKey = key[((length | 0xfffffffe) << 1) - (length ^ 0xfffffffe)];
    int upper = ~secondLastKey & left;
    int lower = ~left & secondLastKey;
    int outLeft = lower & upper | upper ^ lower;
    int length1 = key.length;
    int minusOne = -(-(~length1 | length1));
    // minusOne is always -1, so this index is length - 1, the last subkey.
    int lastKey = key[(length1 ^ minusOne) + ((length1 & minusOne) << 1)];
    int outRight = ~right & lastKey | ~lastKey & right;
    // Reversing the key a second time undoes the reversal done before the rounds.
    if (!reverse) {
      state = (index + 99) % 128;
      permuteKey(key);
      int previous = index;
      int common = previous & 0x1d;
      int combined = -(-(previous ^ 0x1d | common));
      state = ((common ^ combined) + ((combined & common) << 1)) % 128;
    }
    output[0] = outRight;
    output[1] = outLeft;
    int finalState = state;
    int finalStep = ((finalState | 0x4e) << 1) - (finalState ^ 0x4e) - 1;
    index = finalStep % 128;
    if (finalStep % 2 == 0) {
      throw null;
    }
  }

  /**
   * On the odd-step branch, key[i] is swapped with key[length-1-i]. The arithmetic after the swap
   * nets i + 1, so the loop reverses the first half against the second. An array of length 6, for
   * example, swaps indices 0↔5, 1↔4 and 2↔3.
   */
  private static void permuteKey(final int[] key) {
    int current = state;
    int sum = (current ^ 0x6c) + ((current & 0x6c) << 1);
    int step = ~sum + (sum << 1);
    int next = step % 128;
    index = next;
    int i;
    if (step % 2 == 0) {
      i = 1;
    }
    else {
      i = 0;
    }
    state = (((next | 0x73) << 1) - (next ^ 0x73)) % 128;
    while (i < key.length / 2) {
      int counter = state;
      int roundStep = (counter ^ 0x73) + ((counter & 0x73) << 1);
      index = roundStep % 128;
      if (roundStep % 2 == 0) {
        int v = key[i];
        int product = key.length * i;
        key[i] = key[((~product | product) << 1) - ~product];
        int remainder = key.length % i;
        key[0] = v;
        int doubled = (i ^ 0x87 | i & 0x87) << 1;
        int negated = -(~i & 0x87 | i & ~0x87);
        int total = ((doubled | negated) << 1) - (negated ^ doubled);
        int masked = total & ~0x3b;
        i = ((total ^ 0xffffffc4 | masked) << 1) - (~masked & (total | 0xffffffc4));
      }
      else {
        int v = key[i];
        int length = key.length;
        int negI = -i;
        int doubled = (length ^ negI | length & negI) << 1;
        int negated = -(~length & negI | ~negI & length);
        int difference = ((doubled | negated) << 1) - (negated ^ doubled);
        key[i] = key[difference + (~difference | difference)];
        int length1 = key.length;
        int common = length1 & negI;
        int combined = -(-(length1 ^ negI | common));
        key[-2 - ~((common ^ combined) + ((combined & common) << 1))] = v;
        i -= 102;
        int low = i & 0x67;
        i = low - ~(i ^ 0x67 | low) - 1;
      }
      int shared = counter & 0x1f;
      index = M_2.f((counter | 0x1f) & ~shared, ~-(-(shared << 1)), 1, 128);
    }
    index = (state + 125) % 128;
  }

  /**
   * Computes ((S0[a] + S1[b]) ^ S2[c]) + S3[d] from the four bytes of k, high byte first. Here -~x
   * equals x + 1, and the return expression subtracts that extra 1 again. Each S-box needs at
   * least 256 entries.
   */
  private static int substituteWord(final int k, final int[][] s) {
    int current = state;
    int common = current & 0x4d;
    int combined = -(-(current ^ 0x4d | common));
    int next = index = ((common & combined) + (combined | common)) % 128;
    final int v0 = s[0][(k >>> 24)];
    final int v1 = s[1][(k >>> 16) & 0xff];
    int sum = (v0 ^ v1) + ((v0 & v1) << 1);
    final int v2 = s[2][(k >>> 8) & 0xff];
    int upper = ~v2 & sum;
    int lower = v2 & ~sum;
    int xored = lower & upper | upper ^ lower;
    final int v3 = -~s[3][(k) & 0xff];
    state = (next + 73) % 128;
    return -2 - ~((xored & v3) + (v3 | xored));
  }

}
