/*
 * Holds copies of two byte arrays, a byte key array, a char table and two flags that
 * StringDecoderBuilder collects, and hands each one out as a fresh clone. The builder's
 * constructor requires the two main byte arrays, and withKeys requires the key arrays. Any null
 * argument raises IllegalArgumentException whose message decryptString rebuilds at run time.
 * decryptString resolves helper methods through ReflectionCache and works out a character count.
 * It then emits each character as the previous one plus a decoded table entry. Every getter and
 * builder step also rewrites the shared static counters modulo 128, so these statics are shared by
 * all instances and threads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringDecoderState {

	/**
	 * Filled only by the constructor from the builder's arrays and never written again, so the
	 * getters' clones are the only way out.
	 */
	private final char[] charTable;
	private final byte[] thirdBytes;
	private final byte[] secondBytes;
	private final byte[] firstBytes;
	private final boolean flagTwo;
	private final boolean flagOne;

	/**
	 * Shared mixing counters that the getters keep rewriting; no returned value depends on them.
	 */
	private static int stateCounter = 1;
	private static int lastState;

	/**
	 * Clones each builder array, so later changes to the builder's arrays do not reach this
	 * instance.
	 */
	public StringDecoderState(final StringDecoderBuilder builder) {
		firstBytes = builder.encodedBytes.clone();
		secondBytes = builder.maskBytes.clone();
		thirdBytes = builder.byteKeys.clone();
		charTable = builder.charKeys.clone();
		flagOne = builder.flagOne;
		flagTwo = builder.flagTwo;
	}

	/**
	 * The counter arithmetic before and after the clone only changes stateCounter; the caller gets
	 * an independent copy of charTable.
	 */
	public char[] getCharTable() {
		int state = lastState;
		stateCounter = ((state ^ 0x4f) + ((state & 0x4f) << 1)) % 128;
		char[] shouldBePrivate = charTable.clone();
		int nextState = lastState;
		int xor = nextState ^ 0x43;
		int carry = (nextState & 0x43) << 1;
		stateCounter = (((xor | carry) << 1) - (carry ^ xor)) % 128;
		return shouldBePrivate;
	}

	/**
	 * Returns a copy of thirdBytes; lastState is set to the mixed counter reduced modulo 128.
	 */
	public byte[] getThirdBytes() {
		int counter = stateCounter;
		int next = -2 - ~((counter & 0x4e) + (counter | 0x4e));
		lastState = next % 128;
		if (next % 2 != 0) {
			byte[] shouldBePrivate = thirdBytes.clone();
			int unused = 0 / 0;
			return shouldBePrivate;
		}
		return thirdBytes.clone();
	}

	/**
	 * lastState is assigned twice from stateCounter, and only the second value, derived from bits
	 * 0x69, remains; the clone is unaffected.
	 */
	public byte[] getSecondBytes() {
		int counter = stateCounter;
		lastState = ((counter & 0x3d) + (counter | 0x3d)) % 128;
		byte[] shouldBePrivate = secondBytes.clone();
		int nextCounter = stateCounter;
		int and = nextCounter & 0x69;
		int or = nextCounter | 0x69;
		lastState = ((and & or) + (or | and)) % 128;
		return shouldBePrivate;
	}

	/**
	 * Reads flagOne before updating lastState; the return value depends only on the field.
	 */
	public boolean getFlagOne() {
		int counter = stateCounter;
		boolean shouldBePrivate = flagOne;
		int next = (counter & 2) + (counter | 2);
		lastState = (~next + (next << 1)) % 128;
		return shouldBePrivate;
	}

	/**
	 * lastState becomes stateCounter plus 97, modulo 128; for example a counter of 40 gives 137 %
	 * 128 = 9.
	 */
	public boolean getFlagTwo() {
		int counter = stateCounter;
		boolean shouldBePrivate = flagTwo;
		int next = counter + 97;
		lastState = next % 128;
		if (next % 2 != 0) {
			int unused = 90 / 0;
		}
		return shouldBePrivate;
	}

	/**
	 * Updates both lastState and stateCounter, in that order, then returns a copy of firstBytes.
	 */
	public byte[] getFirstBytes() {
		int counter = stateCounter;
		int low = counter & 0x13;
		int mixed = -(-(counter ^ 0x13 | low));
		lastState = ((low ^ mixed) + ((mixed & low) << 1)) % 128;
		byte[] shouldBePrivate = firstBytes.clone();
		int state = lastState;
		int next = (state & 0x38) + (state | 0x38) - 1;
		stateCounter = next % 128;
		if (next % 2 == 0) {
			int unused = 93 / 0;
		}
		return shouldBePrivate;
	}

	/**
	 * Collects the arrays for StringDecoderState: the constructor takes the two required arrays,
	 * withKeys sets the key arrays and flagOne, and build produces the immutable state.
	 */
	public static class StringDecoderBuilder {

		/**
		 * Sets keyTable to an empty array and keyLength to 135; decodeChunk reads keyTable.
		 */
		public static void initKeys() {
			keyTable = new byte[]{};
			keyLength = 135;
		}

		private static byte[] keyTable = null;
		private static int keyLength = 0;
		static {
			// Runs after the field initializers above, so the nulls and zero assigned there do not
			// overwrite what initKeys sets.
			initKeys();
		}

		/**
		 * Source table for decryptString; while it is non-null the byte path is used instead of
		 * shortTable.
		 */
		private static byte[] payload = new byte[]{};

		private static int cursorA = 0;
		private static int cursorB = 1;
		private static int index1 = 0, index2 = 1;
		private static int seedA = -540393017, seedB = -79988661, seedC = -1431213944;
		/**
		 * Short-valued alternative to payload, read when payload is null.
		 */
		private static short[] shortTable;

		// Decodes an obfuscated string and stores it in out[0].
		private static void decryptString(final int charSeed, final int keyOffset, final byte xorKey, final int lengthSeed, final short addend, final Object[] out) {
			// Any failure in a reflective step leaves the labeled block with the throwable kept in
			// failure. Everything else ends by storing the built string in out[0].
			try {
				TextSpan textSpan = new TextSpan();
				StringBuilder builder = new StringBuilder();
				// The length is computed by a cached reflective method called with lengthSeed and
				// seedB.
				int lengthKey = seedB;
				Throwable failure;
				failed: {
					Object[] lengthArgs;
					Object method;
					try {
						lengthArgs = new Object[2];
						lengthArgs[1] = lengthKey;
						lengthArgs[0] = lengthSeed;
						method = ReflectionCache.find(661043776);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					Class<Integer> intType = int.class;
					int length;
					try {
						// The method is created and cached through ReflectionCache only when the
						// lookup by id finds nothing.
						if (method == null) {
							int first = 1016 - View.resolveSizeAndState(0, 0, 0);
							int second = 47 - View.MeasureSpec.makeMeasureSpec(0, 0);
							char third = (char) (View.MeasureSpec.getMode(0) + 21516);
							method = ReflectionCache.create(first, second, third, 171306957, false, decodeChunk((byte) 0, (byte) 0, (byte) 1), new Class[]{intType, intType});
						}
						// Method.invoke with a null receiver, so the target must be static; a
						// thrown exception arrives wrapped and is unwrapped below.
						length = (Integer) ((Method) method).invoke(null, lengthArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					int lengthMissing;
					// A length of -1 means the length has to be recomputed from payload or
					// shortTable, and lengthMissing records that so the start index is shifted by
					// one.
					if (length == -1) {
						lengthMissing = 1;
					} else {
						lengthMissing = 0;
					}
					if (lengthMissing != 0) {
						byte[] keyBytes = payload;
						if (keyBytes != null) {
							int payloadLength = keyBytes.length;
							byte[] decryptedKey = new byte[payloadLength];
							int index = 0;
							while (index < payloadLength) {
								int step = cursorB + 81;
								cursorA = step % 128;
								if (step % 2 != 0) {
									byte value = keyBytes[index];
									byte decodedByte;
									try {
										Object[] byteArgs = {(int) value};
										Object decoder = ReflectionCache.find(-31433308);
										if (decoder == null) {
											float complexToFloat = TypedValue.complexToFloat(0);
											decoder = ReflectionCache.create(48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
													48 - (ViewConfiguration.getTouchSlop() >> 8),
													(char) (ViewConfiguration.getJumpTapTimeout() >> 16), -747435991,
													false, "", new Class[]{intType});
										}
										decodedByte = (Byte) ((Method) decoder).invoke(null, byteArgs);
									} catch (Throwable thrown) {
										failure = thrown;
										break failed;
									}
									decryptedKey[index] = decodedByte;
									continue;
								}
								byte value = keyBytes[index];
								byte decodedByte;
								try {
									Object[] byteArgs = {(int) value};
									Object decoder = ReflectionCache.find(-31433308);
									if (decoder == null) {
										long elapsedRealtime = SystemClock.elapsedRealtime();
										decoder = ReflectionCache.create(49 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
												View.MeasureSpec.getSize(0) + 48,
												(char) TextUtils.getCapsMode("", 0, 0), -747435991, false, "",
												new Class[]{intType});
									}
									decodedByte = (Byte) ((Method) decoder).invoke(null, byteArgs);
								} catch (Throwable thrown) {
									failure = thrown;
									break failed;
								}
								decryptedKey[index] = decodedByte;
								++index;
							}
							keyBytes = decryptedKey;
						}
						// With a payload present, the length is a table byte chosen by a
						// reflectively computed index. Otherwise it comes from shortTable at
						// keyOffset plus the mixed seedA.
						if (keyBytes != null) {
							byte[] rawPayload = payload;
							int keySeed = seedA;
							int keyId;
							try {
								Object[] indexArgs = new Object[2];
								indexArgs[1] = keySeed;
								indexArgs[0] = keyOffset;
								Object indexer = ReflectionCache.find(661043776);
								if (indexer == null) {
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									int first = 1017 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
									int second = View.resolveSize(0, 0) + 47;
									long elapsedRealtime = SystemClock.elapsedRealtime();
									char third = (char) (21517 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
									indexer = ReflectionCache.create(first, second, third, 171306957, false, decodeChunk((byte) 0, (byte) 0, (byte) 1), new Class[]{intType, intType});
								}
								keyId = (Integer) ((Method) indexer).invoke(null, indexArgs);
							} catch (Throwable thrown) {
								failure = thrown;
								break failed;
							}
							// XOR with the long constant and the int cast keep only the low 32
							// bits, and the byte cast keeps the low 8, so this length ranges from
							// -128 to 127.
							length = (byte) ((byte) (int) (rawPayload[keyId] ^ 0x905a6b8fb3b7870L)
									+ (int) (seedB ^ 0x905a6b8fb3b7870L));
						} else {
							length = (short) ((short) (int) (shortTable[keyOffset + (int) (seedA ^ 0x905a6b8fb3b7870L)]
									^ 0x905a6b8fb3b7870L) + (int) (seedB ^ 0x905a6b8fb3b7870L));
							cursorA = (cursorB + 55) % 128;
						}
					}
					// A length of zero or less skips character generation, and out[0] gets the
					// empty builder contents.
					if (length > 0) {
						// Characters are read backwards from this index, one entry per character
						// after the first.
						textSpan.startIndex = keyOffset + length - 2 + (int) (seedA ^ 0x905a6b8fb3b7870L) + lengthMissing;
						int appendSeed = seedC;
						Object appended;
						try {
							Object[] appendArgs = new Object[4];
							appendArgs[3] = builder;
							appendArgs[2] = appendSeed;
							appendArgs[1] = charSeed;
							appendArgs[0] = textSpan;
							// The helper receives the span, charSeed, seedC and the builder; its
							// result is cast back to StringBuilder and receives the first
							// character.
							Object appender = ReflectionCache.find(1781109632);
							if (appender == null) {
								int first = 1110 - KeyEvent.keyCodeFromString("");
								int second = TextUtils.indexOf("", '0') + 48;
								char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
								appender = ReflectionCache.create(first, second, third, 1199228429, false, decodeChunk((byte) 0, (byte) 0, (byte) 0),
										new Class[]{Object.class, intType, intType, Object.class});
							}
							appended = ((Method) appender).invoke(null, appendArgs);
						} catch (Throwable thrown) {
							failure = thrown;
							break failed;
						}
						((StringBuilder) appended).append(textSpan.endChar);
						// Each later character is an offset from the previous one, so startChar
						// carries the running value.
						textSpan.startChar = textSpan.endChar;
						byte[] karakterlerim = payload;
						if (karakterlerim != null) {
							int step = cursorB + 47;
							cursorA = step % 128;
							int keysLength;
							byte[] keys;
							int start;
							if (step % 2 != 0) {
								keysLength = karakterlerim.length;
								keys = new byte[keysLength];
								start = 1;
							} else {
								keysLength = karakterlerim.length;
								keys = new byte[keysLength];
								start = 0;
							}
							for (; start < keysLength; start++) {
								cursorA = (cursorB + 101) % 128;
								keys[start] = (byte) (int) (karakterlerim[start] ^ 0x905a6b8fb3b7870L);
							}
							karakterlerim = keys;
						}
						int position;
						boolean isByteType;
						// A non-null payload selects byte entries and a null payload selects
						// shortTable; both start at position 1 because the first character is
						// already appended.
						if (karakterlerim != null) {
							position = 1;
							isByteType = true;
						} else {
							isByteType = false;
							position = 1;
						}
						// Stops when endIndex reaches length, so the output holds length
						// characters in total; for example, length 3 gives the first character
						// plus positions 1 and 2.
						while (true) {
							textSpan.endIndex = position;
							if (textSpan.endIndex >= length) {
								break;
							}
							cursorB = (cursorA + 113) % 128;
							if (isByteType) {
								byte character = (byte) (int) (payload[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
								// The entry plus addend is narrowed to a byte, XORed with xorKey
								// and added to the previous char; the char cast wraps the sum into
								// 0 to 65535.
								textSpan.endChar = (char) (textSpan.startChar + ((byte) (character + addend) ^ xorKey));
							} else {
								short character = (short) (int) (shortTable[textSpan.startIndex--] ^ 0x905a6b8fb3b7870L);
								textSpan.endChar = (char) (textSpan.startChar + ((short) (character + addend) ^ xorKey));
							}
							builder.append(textSpan.endChar);
							textSpan.startChar = textSpan.endChar;
							position = textSpan.endIndex + 1;
						}
					}
					// This is the only normal exit, and the string it stores may be empty.
					out[0] = builder.toString();
					return;
				}
				// Reflective calls wrap the real exception, so the cause is rethrown when there is
				// one.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			} catch (Throwable undeclared) {
				// Lets checked throwables leave this method, which declares none.
				throw sneakyThrow(undeclared);
			}
		}

		/**
		 * Default to empty arrays, so build without withKeys yields empty key tables rather than
		 * nulls.
		 */
		byte[] byteKeys = new byte[0];
		char[] charKeys = new char[0];

		/**
		 * Each null argument is rejected with a message that decryptString produces from arguments
		 * computed by platform calls on fixed inputs.
		 */
		public StringDecoderBuilder(final byte[] encodedBytes, final byte[] maskBytes) {
			if (encodedBytes == null) {
				int charSeed = Color.rgb(0, 0, 0) - 1351225487;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int keyOffset = -619788726 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
				byte xorKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 3);
				int lengthSeed = -61 - MotionEvent.axisFromString("");
				float length = PointF.length(0.0F, 0.0F);
				short addend = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
				Object[] out = new Object[1];
				decryptString(charSeed, keyOffset, xorKey, lengthSeed, addend, out);
				// The decrypted message is interned before it is thrown as
				// IllegalArgumentException.
				String message = ((String) out[0]).intern();
				throw new IllegalArgumentException(message);
			}
			if (maskBytes == null) {
				int charSeed = -1368002707 - (android.os.Process.myTid() >> 22);
				int keyOffset = -619788708 - ImageFormat.getBitsPerPixel(0);
				byte xorKey = (byte) (android.os.Process.getGidForName("") - 58);
				int lengthSeed = -61 - (byte) KeyEvent.getModifierMetaStateMask();
				short addend = (short) KeyEvent.normalizeMetaState(0);
				Object[] out = new Object[1];
				decryptString(charSeed, keyOffset, xorKey, lengthSeed, addend, out);
				String message = ((String) out[0]).intern();
				throw new IllegalArgumentException(message);
			}
			// Stores copies, so callers may reuse their arrays after construction.
			this.encodedBytes = encodedBytes.clone();
			this.maskBytes = maskBytes.clone();
		}

		final byte[] encodedBytes;
		final byte[] maskBytes;

		boolean flagTwo;
		boolean flagOne;

		/**
		 * Both arrays are required; a null for either produces an IllegalArgumentException with
		 * its own decrypted message.
		 */
		public StringDecoderBuilder withKeys(final byte[] keys, final char[] chars) {
			int step = index2 + 51;
			index1 = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			if (keys == null) {
				int charSeed = -1368002693 - TextUtils.indexOf("", "");
				int keyOffset = -619788666 - (android.os.Process.myTid() >> 22);
				byte xorKey = (byte) (TextUtils.getTrimmedLength("") + 50);
				int lengthSeed = -60 - (ViewConfiguration.getTapTimeout() >> 16);
				short addend = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
				Object[] out = new Object[1];
				decryptString(charSeed, keyOffset, xorKey, lengthSeed, addend, out);
				String message = ((String) out[0]).intern();
				throw new IllegalArgumentException(message);
			}
			if (chars == null) {
				int charSeed = TextUtils.getTrimmedLength("") - 1368002693;
				int keyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 619788634;
				byte xorKey = (byte) (Drawable.resolveOpacity(0, 0) - 106);
				int lengthSeed = -60 - KeyEvent.keyCodeFromString("");
				short addend = (short) KeyEvent.keyCodeFromString("");
				Object[] out = new Object[1];
				decryptString(charSeed, keyOffset, xorKey, lengthSeed, addend, out);
				String message = ((String) out[0]).intern();
				throw new IllegalArgumentException(message);
			}
			// Replaces any earlier keys with copies of the new ones, so calling this again leaves
			// only the last pair.
			byteKeys = keys.clone();
			charKeys = chars.clone();
			// flagOne becomes true only here; nothing in the builder shown sets flagTwo, so it
			// stays false.
			flagOne = true;
			int nextStep = index2 + 27;
			index1 = nextStep % 128;
			if (nextStep % 2 != 0) {
				throw null;
			}
			return this;
		}

		/**
		 * The new state clones the builder's arrays, so later withKeys calls do not change a state
		 * already built.
		 */
		public StringDecoderState build() {
			StringDecoderState state = new StringDecoderState(StringDecoderBuilder.this);
			int step = index2 + 125;
			index1 = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			return state;
		}

		/**
		 * Builds count * 4 + 1 bytes, each the previous one minus the next keyTable byte, and
		 * returns them as a string whose chars have a high byte of zero.
		 */
		private static String decodeChunk(final short value, final short count, final byte offset) {
			int temp = 3 - value * 2;
			int bound = count * 4;
			byte[] byteArray = keyTable;
			// The starting byte depends only on offset unless keyTable is null, in which case the
			// start becomes temp minus this value.
			int tempReal = (offset * 2) + 118;
			byte[] buffer = new byte[bound + 1];
			int index;
			if (byteArray == null) {
				tempReal = temp + -tempReal;
				index = 0;
			} else {
				index = 0;
			}
			// temp advances before each table read, so the first byte read is at index 4 - value *
			// 2.
			while (true) {
				temp++;
				buffer[index] = (byte) tempReal;
				if (index == bound) {
					// With count 0 the buffer has one byte, and the loop returns before it reads
					// keyTable.
					return new String(buffer, 0);
				}
				byte b = byteArray[temp];
				index++;
				tempReal += -b;
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The unchecked cast is erased at run time, so any throwable passes through unchanged.
			// The RuntimeException return type lets callers write throw sneakyThrow(...) so the
			// compiler sees a definite exit.
			throw (T) thrown;
		}

	}

}
