/*
 * Builds the message of an IOException at construction time by running a string through a
 * pair-wise decoder. The decoder walks the input two chars at a time and runs 16 rounds that
 * update each half through a Method fetched from ReflectionCache. It then writes the pair into a
 * result array and advances a shared DecodeCursor through a second reflected Method. Methods not
 * yet cached are resolved by ReflectionCache.resolve with names produced by buildString from
 * keyBytes, so keyBytes must be set before any decoding. The key chars and the stateA/stateB
 * counters are static and shared by every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

public class DecodedIOException extends IOException
{
	private static byte[] keyBytes = null;
	private static int keyOffset = 0;
	private static char charKeyA;
	private static char charKeyB;
	private static char charKeyC;
	private static char charKeyD;
	private static int stateA;
	private static int stateB;

	/**
	 * initKeyBytes runs before the key chars are set and before any constructor can call decode,
	 * since buildString reads keyBytes.
	 */
	static
	{
		initKeyBytes();
		stateA = 0;
		stateB = 1;
		charKeyA = '\u175a';
		charKeyB = '\u75ab';
		charKeyC = '\uea1c';
		charKeyD = '\u465c';
	}

	public DecodedIOException()
	{
		super(decodeMessage());
	}

	private static String decodeMessage()
	{
		String encoded = "";
		// TextUtils.indexOf finds no '0' in an empty string and returns -1, so length is 35 - (-1)
		// = 36; the decoded array must hold at least 36 chars for the final String copy.
		int length = 35 - TextUtils.indexOf("", '0');
		Object[] o = new Object[1];
		decode(encoded, length, o);
		return ((String) o[0]).intern();
	}

	// Decrypts the input two chars at a time with 16 TEA-style rounds.
	private static void decode(String encoded, int length, Object[] result) {
		try {
			stateA = (stateB + 5) % 128;
			char[] inputCharArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			DecodeCursor cursor = new DecodeCursor();
			char[] resultCharArray = new char[inputCharArray.length];
			cursor.position = 0;
			char[] buffer = new char[2];
			pairs:
			while (true) {
				int position = cursor.position;
				if (position >= inputCharArray.length) {
					break;
				}
				stateA = (stateB + 43) % 128;
				buffer[0] = inputCharArray[position];
				position++;
				buffer[1] = inputCharArray[position];
				// sum starts at 58224 and drops by 40503 per round, wrapping through int: 58224,
				// 17721, -22782, and so on for 16 rounds.
				int sum = 58224;
				int round = 0;
				Throwable throwable;
				while (true) {
					if (round < 16) {
						stateB = (stateA + 81) % 128;
						char secondCharFromBuffer = buffer[1];
						char firstCharFromBuffer = buffer[0];
						// Java precedence makes this (first + sum) ^ ((first << 4) + k), where k
						// is the low 16 bits of charKeyC xor the long constant.
						int mixedKey = firstCharFromBuffer + sum ^ (firstCharFromBuffer << 4) + (char) (int) (charKeyC ^ 0x2c1db0caaa87282L);
						int shiftedByFiveRightLogical = firstCharFromBuffer >>> 5;
						char delta = charKeyD;
						Object[] args;
						Object objectFromStr;
						try {
							args = new Object[4];
							args[3] = (int) delta;
							args[2] = shiftedByFiveRightLogical;
							args[1] = mixedKey;
							args[0] = (int) secondCharFromBuffer;
							objectFromStr = ReflectionCache.lookup(2056997180);
						} catch (Throwable e1) {
							throwable = e1;
							break;
						}
						Class<Integer> intType = int.class;
						char decodedSecond;
						try {
							if (objectFromStr == null) {
								// Here TextUtils.indexOf gives -1 and PointF.length(0, 0) gives 0,
								// so first is 1299 and second is 48.
								int first = TextUtils.indexOf("", '0', 0) + 1300;
								float pointLength = PointF.length(0.0F, 0.0F);
								int second = 48 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
								long elapsedRealtime = SystemClock.elapsedRealtime();
								char third = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
								byte nameSeed = (byte) (keyBytes[0] - 1);
								byte nameLength = (byte) nameSeed;
								objectFromStr = ReflectionCache.resolve(first, second, third, 1472732337, false,
										buildString(nameSeed, nameLength, (byte) nameLength),
										new Class[]{intType, intType, intType, intType});
							}
							// Method.invoke returns the boxed result, which is cast to Character
							// and unboxed as the new second half.
							decodedSecond = (Character) ((Method) objectFromStr).invoke(null, args);
						} catch (Throwable e1) {
							throwable = e1;
							break;
						}
						// The freshly updated second half feeds the first-half update below, so
						// the two steps cannot be swapped.
						buffer[1] = decodedSecond;
						char firstChar = buffer[0];
						int secondMixedKey = decodedSecond + sum ^ (decodedSecond << 4) + (char) (int) (charKeyA ^ 0x2c1db0caaa87282L);
						int secondShifted = decodedSecond >>> 5;
						char secondDelta = charKeyB;
						char decodedFirst;
						try {
							Object[] secondArgs = new Object[4];
							secondArgs[3] = (int) secondDelta;
							secondArgs[2] = secondShifted;
							secondArgs[1] = secondMixedKey;
							secondArgs[0] = (int) firstChar;
							Object secondObjectFromStr = ReflectionCache.lookup(2056997180);
							if (secondObjectFromStr == null) {
								int first = 1298 - TextUtils.lastIndexOf("", '0', 0, 0);
								int second = 48 - TextUtils.indexOf("", "", 0, 0);
								char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
								byte nameSeed = (byte) (keyBytes[0] - 1);
								byte nameLength = (byte) nameSeed;
								secondObjectFromStr = ReflectionCache.resolve(first, second, third, 1472732337, false,
										buildString(nameSeed, nameLength, (byte) nameLength),
										new Class[]{intType, intType, intType, intType});
							}
							decodedFirst = (Character) ((Method) secondObjectFromStr).invoke(null, secondArgs);
						} catch (Throwable e1) {
							throwable = e1;
							break;
						}
						buffer[0] = decodedFirst;
						sum -= 40503;
						round++;
						continue;
					}
					int addition = cursor.position;
					resultCharArray[addition] = buffer[0];
					resultCharArray[addition + 1] = buffer[1];
					try {
						Object[] lastInvokeArgs = new Object[2];
						lastInvokeArgs[1] = cursor;
						lastInvokeArgs[0] = cursor;
						// The reflected method receives the cursor in both slots and must move
						// cursor.position forward, since nothing else in the loop advances it.
						Object advanceMethod = ReflectionCache.lookup(-1154817160);
						if (advanceMethod == null) {
							int first = 2811 - Color.green(0);
							int second = KeyEvent.keyCodeFromString("") + 46;
							long threadTime = SystemClock.currentThreadTimeMillis();
							char third = (char) ((threadTime < -1L ? -1
									: threadTime == -1L ? 0 : 1) - 1);
							byte nameSeed = keyBytes[0];
							byte nameLength = (byte) nameSeed;
							advanceMethod = ReflectionCache.resolve(first, second, third, -1770408203, false,
									buildString((byte) (nameSeed - 1), nameLength, (byte) (nameLength - 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) advanceMethod).invoke(null, lastInvokeArgs);
						continue pairs;
					} catch (Throwable e1) {
						throwable = e1;
					}
					break;
				}
				// Method.invoke wraps failures in InvocationTargetException, so the cause is
				// rethrown when present to surface the underlying exception.
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			// Create a new string using the array of characters (resultCharArray),
			// starting at position 0 (inclusive), and ending at position 'length'
			// (exclusive)
			result[0] = new String(resultCharArray, 0, length);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Each output byte is a running sum: value starts at startSeed + 113 (0x71) and adds keyBytes
	 * entries read from offsetSeed * 4 + 4 onward, giving lengthSeed * 3 + 1 bytes; new
	 * String(bytes, 0) maps each byte to a char from 0 to 255.
	 */
	private static String buildString(byte offsetSeed, short startSeed, short lengthSeed) {
		int lastIndex = lengthSeed * 3;
		int value = startSeed + '\u0071';
		byte[] source = keyBytes;
		int sourceIndex = offsetSeed * 4 + 4;
		byte[] output = new byte[lastIndex + 1];
		int outputIndex;
		if (source == null) {
			int nextIndex = sourceIndex;
			nextIndex++;
			value = sourceIndex + lastIndex;
			sourceIndex = nextIndex;
			outputIndex = 0;
		} else {
			outputIndex = 0;
		}

		while(true) {
			output[outputIndex] = (byte) value;
			if (outputIndex == lastIndex) {
				return new String(output, 0);
			}
			outputIndex++;
			byte step = source[sourceIndex];
			sourceIndex++;
			value = step + value;
		}

	}

	public static void initKeyBytes() {
		keyBytes = new byte[] {};
		keyOffset = 35;
	}

	// Rethrows any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
