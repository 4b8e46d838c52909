/*
 * Offers two static routines that share the stateValue and stateCounter fields, each stepped
 * modulo 128 on every call: swapHalves moves elements across an int array in place, and
 * tableTransform mixes the four bytes of an int through CipherState.instance.sBoxes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public class ShuffleTables
{
	public static int tableIndex;
	private static int stateValue = 1;
	public static int scratchA;
	public static int scratchB;
	public static final Object lock = new Object();
	private static int stateCounter = M_2.f((1 | 0x5c) << 1, 1 ^ 0x5c, 1, 128);

	/**
	 * Reverses {@code values} in place, swapping each element with its mirror.
	 *
	 * @param values the array to reverse
	 */
	public static void swapHalves(int[] values) {
		int counter = stateCounter;
		// Reduces to counter + 15; its parity picks a start index of 1 or 0.
		int mixed = ((counter | 0x10) << 1) - (counter ^ 0x10) - 1;
		int state = mixed % 128;
		stateValue = state;
		int index;
		if (mixed % 2 == 0) {
			index = 1;
		} else {
			index = 0;
		}
		int low = state & 0x27;
		stateCounter = M_2.f(low, ~-(-(state ^ 0x27 | low)), 1, 128);
		while (index < values.length / 2) {
			int current = stateValue;
			int step = (current ^ 0x79) + ((current & 0x79) << 1);
			stateCounter = step % 128;
			if (step % 2 != 0) {
				int saved = values[index];
				int shifted = values.length >> index;
				// (shifted << 1) - shifted is just shifted, so this branch copies values[length >>
				// index] into values[index] and stores the old value at length * index >> 1.
				values[index] = values[(shifted << 1) - shifted];
				values[values.length * index >> 1] = saved;
				int masked = index & 0x7a;
				int sum = ((index ^ 0x7a | masked) << 1) - ~-((index | 0x7a) & ~masked) - 1;
				int cleared = sum & ~0x4a;
				int combined = sum ^ 0xffffffb5 | cleared;
				index = (cleared & combined) + (cleared | combined);
			} else {
				int saved = values[index];
				int length = values.length;
				int negated = -index;
				int doubled = (length ^ negated | length & negated) << 1;
				int difference = -(~length & negated | ~negated & length);
				// mirrored position: length - 1 - index
				values[index] = values[-2 - ~((doubled & difference) + (difference | doubled))];
				int length1 = values.length;
				// (length & -index) + (length | -index) is length - index, so the saved value
				// lands at length - 1 - index.
				values[(length1 & negated) + (length1 | negated) - 1] = saved;
				// Reduces to index + 80 - 79, so this branch steps the index by one.
				index = ((index | 0x50) << 1) - (index ^ 0x50) - 79;
			}
			int bits = current & 0x11;
			stateCounter = (bits + (current ^ 0x11 | bits)) % 128;
		}
		int last = stateValue + 83;
		stateCounter = last % 128;
		if (last % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Round function over the four 256-entry tables:
	 * ((T0[a] + T1[b]) ^ T2[c]) + T3[d] for the four bytes of {@code input}.
	 */
	public static int tableTransform(int input)
	{
		int current = stateValue;
		int step = (current ^ 4) + ((current & 4) << 1);
		// ~step + 2 * step equals step - 1, so stateCounter becomes stateValue + 3 modulo 128.
		stateCounter = (~step + (step << 1)) % 128;
		int[][] tables = CipherState.instance.sBoxes;
		// The subtraction reduces to T0 + T1; input >>> 24 needs no mask since the unsigned shift
		// leaves 0 to 255.
		int sum = tables[0][input >>> 24] - ~-(-tables[1][input >>> 16 & 0xff]) - 1;
		int third = tables[2][input >>> 8 & 0xff];
		// The and-not term is sum ^ third; all additions wrap on int overflow.
		int result = ((sum | third) & ~(sum & third)) - ~-(-tables[3][input & 0xff]) - 1;
		int counter = stateCounter;
		int next = (counter & 0x26) + (counter | 0x26);
		stateValue = (~next + (next << 1)) % 128;
		return result;
	}
}
