/*
 * Holds an app public key string that Gson maps to the JSON name "app_public_key", and offers a
 * static routine that reads values from a Context through reflection and reports whether either of
 * two expected values was found among them. The routine and toString do not hold class names,
 * method names or text as literals. They build them at run time with decodeText and decodeSymbol,
 * which read static tables and call helper methods that ReflectionCache loads and caches. The
 * static initializer calls initData and then sets the keys, tables and flags these decoders read.
 * Two pairs of static counters are updated modulo 128 by most methods, and their parity picks
 * between branches. They are plain unsynchronized fields shared by all threads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import hashing.HashMixer;

import util.IntMixer;
import util.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Instances are immutable holders of one key string; the rest of the class is static and shared.
 */
public final class PublicKeyHolder2 {
	/**
	 * Supplies the running deltas that buildName adds byte by byte; the static block replaces this
	 * null through initData before any decoder runs.
	 */
	private static byte[] nameBytes = null;
	/**
	 * initData sets this to 99; decodeSymbol masks it with 0xe, so 99 & 0xe = 2 gives buildName a
	 * base of 2 and an offset of 2 - 2 = 0.
	 */
	private static int nameSeed;
	/**
	 * decodeText reads this table only when byteTable is null, indexing it with startIndex and
	 * counting downward.
	 */
	private static short[] shortTable;
	/**
	 * Updated as (other counter + constant) % 128, so it always stays in 0..127; its parity picks
	 * branches in the decoders.
	 */
	private static int decodeCounter;
	private static int decodeCounterNext;
	/**
	 * Counterpart pair for the instance methods, updated the same way modulo 128.
	 */
	private static int accessCounter;
	private static int accessCounterNext;
	/**
	 * Each of these keys is XORed with 0x905a6b8fb3b7870L and then cast to int, so only the low 32
	 * bits of that long take part.
	 */
	private static int offsetKey;
	private static int lengthKey;
	private static int charKey;
	/**
	 * Set to an empty array by the static block; decodeText uses it instead of shortTable whenever
	 * it is non-null.
	 */
	private static byte[] byteTable;
	/**
	 * decodeSymbol copies this table through a reflective per-char mapping and then indexes the
	 * copy with each input value minus the offset.
	 */
	private static char[] charTable;
	/**
	 * Passed to a reflective method whose int result is subtracted from every looked-up char in
	 * decodeSymbol.
	 */
	private static int charShift;
	/**
	 * Used only when useByteInput is false: true selects the String input, false selects the int[]
	 * codes.
	 */
	private static boolean useCharInput;
	/**
	 * When true, decodeSymbol takes its byte-array path and ignores the char and code inputs.
	 */
	private static boolean useByteInput;

	/**
	 * Final, so it is set only in the constructor; hashCode calls key.hashCode() directly, so a
	 * null key makes hashCode throw.
	 */
	@SerializedName("app_public_key") private final String key;

	static {
		nameSeed = 0;
		// initData overwrites nameSeed with 99 and fills nameBytes, so the zero written just above
		// never reaches buildName.
		initData();
		decodeCounter = 0;
		decodeCounterNext = 1;
		accessCounter = 0;
		accessCounterNext = 1;
		offsetKey = 1284066165;
		lengthKey = -79988684;
		charKey = 1660535202;
		byteTable = new byte[]{};
		charTable = new char[]{};
		charShift = -80595328;
		useCharInput = true;
		useByteInput = true;
	}

	/**
	 * Stores the given string as it is, with no checks; null is accepted here.
	 */
	public PublicKeyHolder2(String paramString) {
		this.key = paramString;
	}

	// Decodes an obfuscated string from the byte or short table into result[0].
	private static void decodeText(int charSeed, int startOffset, byte xorKey, int encodedLength, short addKey, Object[] result) {
		// The outer try sends every Throwable, checked ones from Method.invoke included, through
		// rethrow, so the method needs no throws clause.
		try {
			// The span carries the read index, the loop position, and the previous and current
			// characters between the reflective call and the loop.
			TextSpan state = new TextSpan();
			StringBuilder builder = new StringBuilder();
			int lengthSeed = lengthKey;
			Throwable error;
			// Any failed reflective step leaves this labeled block with error set; the code after
			// the block then throws the error's cause if there is one, such as the target
			// exception wrapped by invoke.
			decode: {
				Object[] lengthArgs;
				Object lengthMethod;
				try {
					lengthArgs = new Object[2];
					lengthArgs[1] = lengthSeed;
					lengthArgs[0] = encodedLength;
					// A cached Method is reused; only on a null lookup is it built through
					// ReflectionCache.load with the arguments computed below.
					lengthMethod = ReflectionCache.get(661043776);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				Class<Integer> intType = int.class;
				int length;
				try {
					if (lengthMethod == null) {
						// Color.red(0) is 0 and a zero complex value yields a fraction of 0, so
						// start is 1016 and tag is 21516 + 0.
						int start = 1016 - Color.red(0);
						int count = 47 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						char tag = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21516);
						byte zero = (byte) 0;
						lengthMethod = ReflectionCache.load(start, count, tag, 171306957, false, buildName((byte) 54, zero, (byte) zero), new Class[]{intType, intType});
					}
					// Called with (encodedLength, lengthKey); a result of -1 means the real length
					// must be read from a table below.
					length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				int unresolved;
				// The flag also adds 1 to startIndex later, so the table-length path starts
				// reading one slot further on.
				if (length == -1) {
					unresolved = 1;
				} else {
					unresolved = 0;
				}
				if (unresolved != 0) {
					int counter = (decodeCounter + 111) % 128;
					decodeCounterNext = counter;
					byte[] table = byteTable;
					// Builds a remapped copy of byteTable through a reflective byte method;
					// byteTable itself is not modified.
					if (table != null) {
						counter += 101;
						decodeCounter = counter % 128;
						int tableLength = table.length;
						byte[] decoded = new byte[tableLength];
						for (int index = 0; index < tableLength; index++) {
							byte value = table[index];
							byte byteValue;
							try {
								Object[] byteArgs = {(int) value};
								Object byteMethod = ReflectionCache.get(-31433308);
								if (byteMethod == null) {
									byteMethod = ReflectionCache.load(Color.blue(0) + 48, 48 - TextUtils.indexOf("", "", 0),
											(char) (android.os.Process.myTid() >> 22), -747435991, false, "",
											new Class[]{intType});
								}
								byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
							decoded[index] = byteValue;
						}
						table = decoded;
					}
					if (table != null) {
						// The length byte is read from byteTable itself, not from the remapped
						// copy; the copy only decides that this branch runs.
						byte[] bytes = byteTable;
						int offsetSeed = offsetKey;
						int index;
						try {
							Object[] indexArgs = new Object[2];
							indexArgs[1] = offsetSeed;
							indexArgs[0] = startOffset;
							Object indexMethod = ReflectionCache.get(661043776);
							if (indexMethod == null) {
								int start = KeyEvent.keyCodeFromString("") + 1016;
								float maxVolume = AudioTrack.getMaxVolume();
								int count = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
								float maxVolumeAgain = AudioTrack.getMaxVolume();
								char tag = (char) (21517 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1));
								byte zero = (byte) 0;
								indexMethod = ReflectionCache.load(start, count, tag, 171306957, false, buildName((byte) 54, zero, (byte) zero),
										new Class[]{intType, intType});
							}
							// The reflective method maps (startOffset, offsetKey) to the position
							// of the stored length byte.
							index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						// The sum is cast to byte, so the length lands in -128..127; a result of
						// zero or less skips decoding and gives an empty string.
						length = (byte) ((byte) (int) (bytes[index] ^ 0x905a6b8fb3b7870L)
								+ (int) (lengthKey ^ 0x905a6b8fb3b7870L));
					} else {
						// The short-table path indexes directly with startOffset plus the unmasked
						// offsetKey, without a reflective call.
						length = (short) ((short) (int) (shortTable[startOffset + (int) (offsetKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
								+ (int) (lengthKey ^ 0x905a6b8fb3b7870L));
					}
				}
				// Any non-positive length leaves the builder empty, so result[0] becomes "".
				if (length > 0) {
					// The read index starts near the end of the encoded run, and the loop walks it
					// downward with startIndex--.
					state.startIndex = startOffset + length - 2 + (int) (offsetKey ^ 0x905a6b8fb3b7870L) + unresolved;
					int charSeedKey = charKey;
					Object appended;
					try {
						Object[] charArgs = new Object[4];
						charArgs[3] = builder;
						charArgs[2] = charSeedKey;
						charArgs[1] = charSeed;
						charArgs[0] = state;
						Object charMethod = ReflectionCache.get(1781109632);
						if (charMethod == null) {
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1109;
							int count = android.os.Process.getGidForName("") + 48;
							char tag = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
							byte zero = (byte) 0;
							charMethod = ReflectionCache.load(start, count, tag, 1199228429, false, buildName((byte) 52, zero, (byte) zero),
									new Class[]{Object.class, intType, intType, Object.class});
						}
						// The reflective call receives the span, charSeed, charKey and the
						// builder, and returns the builder; the first character is whatever it
						// left in state.endChar.
						appended = ((Method) charMethod).invoke(null, charArgs);
					} catch (Throwable e) {
						error = e;
						break decode;
					}
					((StringBuilder) appended).append(state.endChar);
					// Each later character is the previous one plus a delta, so every step depends
					// on the one before it.
					state.startChar = state.endChar;
					byte[] table = byteTable;
					// A second XORed copy of byteTable is made; when the counter is even the copy
					// starts at index 1, so decoded[0] stays 0.
					if (table != null) {
						int counter = decodeCounter + 51;
						decodeCounterNext = counter % 128;
						int tableLength;
						byte[] decoded;
						int index;
						if (counter % 2 == 0) {
							tableLength = table.length;
							decoded = new byte[tableLength];
							index = 1;
						} else {
							tableLength = table.length;
							decoded = new byte[tableLength];
							index = 0;
						}
						for (; index < tableLength; index++) {
							decodeCounter = (decodeCounterNext + 47) % 128;
							decoded[index] = (byte) (int) (table[index] ^ 0x905a6b8fb3b7870L);
						}
						decodeCounterNext = (decodeCounter + 53) % 128;
						table = decoded;
					}
					int position;
					int hasTable;
					// Only hasTable differs between these branches; the loop always starts at
					// position 1 because the first character was already appended.
					if (table != null) {
						position = 1;
						hasTable = 1;
					} else {
						hasTable = 0;
						position = 1;
					}
					// The loop runs for positions 1 through length-1, so a length of 3 gives the
					// first character plus two more, three in all.
					while (true) {
						state.endIndex = position;
						if (state.endIndex >= length) {
							break;
						}
						int counter = decodeCounterNext + 31;
						int next = counter % 128;
						decodeCounter = next;
						step: {
							short shortValue;
							// Counter parity and hasTable choose whether the next delta comes from
							// shortTable or byteTable.
							if (counter % 2 != 0) {
								int trap = 35 / 0;
								if (hasTable == 0) {
									shortValue = (short) (int) (shortTable[state.startIndex--] ^ 0x905a6b8fb3b7870L);
									state.endChar = (char) (state.startChar + ((short) (shortValue + addKey) ^ xorKey));
									break step;
								}
							} else if (hasTable == 0) {
								// The next char is the previous char plus ((short)(entry + addKey)
								// ^ xorKey), truncated to 16 bits.
								shortValue = (short) (int) (shortTable[state.startIndex--] ^ 0x905a6b8fb3b7870L);
								state.endChar = (char) (state.startChar + ((short) (shortValue + addKey) ^ xorKey));
								break step;
							}
							next += 85;
							decodeCounterNext = next % 128;
							// Byte variant: the sum is cast to byte before the XOR. For example,
							// with a previous char of 65, entry + addKey = 3 and xorKey = 0, the
							// next char is 68.
							byte byteValue = (byte) (int) (byteTable[state.startIndex--] ^ 0x905a6b8fb3b7870L);
							state.endChar = (char) (state.startChar + ((byte) (byteValue + addKey) ^ xorKey));
						}
						builder.append(state.endChar);
						state.startChar = state.endChar;
						position = state.endIndex + 1;
					}
				}
				result[0] = builder.toString();
				return;
			}
			// Preferring the cause hands callers the target method's own exception instead of the
			// reflection wrapper.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Decodes an obfuscated string from chars, bytes or int codes through the char table into result[0].
	private static void decodeSymbol(String charInput, String byteInput, int[] codes, int offset, Object[] result) {
		// The same unchecked rethrow wrapper as decodeText; failures are collected in error and
		// thrown after the labeled block.
		try {
			Object bytesSource = byteInput;
			if (byteInput != null) {
				decodeCounter = (decodeCounterNext + 55) % 128;
				bytesSource = byteInput.getBytes("");
			}
			byte[] bytes = (byte[]) bytesSource;
			// A null charInput leaves chars null, which is harmless because the char path runs
			// only when useByteInput is false.
			char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
			DecodeCursor cursor = new DecodeCursor();
			char[] table = charTable;
			Class<Integer> intType = int.class;
			Throwable error;
			decode: {
				// Each charTable entry is passed through a reflective char method into a new
				// array; the loaded Method is cached after the first lookup.
				if (table != null) {
					int tableLength = table.length;
					char[] decoded = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						decodeCounter = (decodeCounterNext + 69) % 128;
						char value = table[index];
						char charValue;
						try {
							Object[] charArgs = {(int) value};
							Object charMethod = ReflectionCache.get(-1999282790);
							if (charMethod == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 875;
								int count = 46 - TextUtils.indexOf("", '0');
								float scrollFriction = ViewConfiguration.getScrollFriction();
								char tag = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
								byte zero = (byte) 0;
								charMethod = ReflectionCache.load(start, count, tag, -1517942761, false, buildName((byte) 55, zero, (byte) zero),
										new Class[]{intType});
							}
							charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
						} catch (Throwable e) {
							error = e;
							break decode;
						}
						decoded[index] = charValue;
					}
					table = decoded;
				}
				int shiftSeed = charShift;
				int shiftValue;
				try {
					Object[] shiftArgs = {shiftSeed};
					Object shiftMethod = ReflectionCache.get(-1640205964);
					if (shiftMethod == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int start = 526 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 47;
						char tag = (char) (Color.red(0) + 21846);
						// With nameSeed at 99, nameKey is 99 & 0xe = 2 and nameOffset is 0.
						byte nameKey = (byte) (nameSeed & 0xe);
						byte nameOffset = (byte) (nameKey - 2);
						shiftMethod = ReflectionCache.load(start, count, tag, -1284561671, false, buildName(nameKey, nameOffset, (byte) nameOffset), new Class[]{intType});
					}
					// The shift comes from a reflective call on charShift and is subtracted from
					// every looked-up char below.
					shiftValue = (Integer) ((Method) shiftMethod).invoke(null, shiftArgs);
				} catch (Throwable e) {
					error = e;
					break decode;
				}
				// useByteInput is true as initialized, so the byte path further down is the one
				// taken unless the flags change.
				if (!useByteInput) {
					if (useCharInput) {
						char[] output = new char[cursor.length = chars.length];
						cursor.position = 0;
						while (true) {
							int position = cursor.position;
							int last = cursor.length;
							if (position >= last) {
								result[0] = new String(output);
								return;
							}
							last--;
							// The output is built in reverse order: with 3 chars, position 0 reads
							// chars[2] and position 2 reads chars[0], and each value minus offset
							// indexes the table.
							output[position] = (char) (table[chars[last - position] - offset] - shiftValue);
							try {
								Object[] advanceArgs = new Object[2];
								advanceArgs[1] = cursor;
								advanceArgs[0] = cursor;
								// The loop reads cursor.position again on each pass and never
								// changes it itself, so this reflective call on the cursor is what
								// moves the loop forward.
								Object advanceMethod = ReflectionCache.get(-124839421);
								if (advanceMethod == null) {
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									int start = 1348 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
									int count = ExpandableListView.getPackedPositionChild(0L) + 56;
									char tag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
									byte zero = (byte) 0;
									byte zeroOffset = (byte) zero;
									advanceMethod = ReflectionCache.load(start, count, tag, -706982002, false, buildName(zero, zeroOffset, (byte) zeroOffset),
											new Class[]{Object.class, Object.class});
								}
								((Method) advanceMethod).invoke(null, advanceArgs);
							} catch (Throwable e) {
								error = e;
								break decode;
							}
						}
					}
					// The int-code path reverses the codes the same way but advances the cursor
					// in-line, without reflection.
					char[] output = new char[cursor.length = codes.length];
					cursor.position = 0;
					while (true) {
						int position = cursor.position;
						int last = cursor.length;
						if (position >= last) {
							break;
						}
						last--;
						output[position] = (char) (table[codes[last - position] - offset] - shiftValue);
						position++;
						cursor.position = position;
					}
					result[0] = new String(output);
					return;
				}
				// Both parity branches allocate the same array; the counter update is their only
				// effect.
				int counter = decodeCounter + 115;
				decodeCounterNext = counter % 128;
				char[] output;
				if (counter % 2 == 0) {
					output = new char[cursor.length = bytes.length];
				} else {
					output = new char[cursor.length = bytes.length];
				}
				cursor.position = 0;
				while (true) {
					int position = cursor.position;
					int last = cursor.length;
					if (position >= last) {
						result[0] = new String(output);
						return;
					}
					int branch = decodeCounterNext + 81;
					decodeCounter = branch % 128;
					// On an odd counter, the index is half the length plus the position, and the
					// looked-up value is divided by the offset and multiplied by the shift; on an
					// even counter the input is read in reverse, with the offset added and the
					// shift subtracted.
					if (branch % 2 != 0) {
						output[position] = (char) (table[bytes[(last >> 1) + position] / offset] * shiftValue);
						try {
							Object[] advanceArgs = new Object[2];
							advanceArgs[1] = cursor;
							advanceArgs[0] = cursor;
							Object advanceMethod = ReflectionCache.get(-124839421);
							if (advanceMethod == null) {
								int start = 1347 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								int count = KeyEvent.normalizeMetaState(0) + 55;
								char tag = (char) View.getDefaultSize(0, 0);
								byte zero = (byte) 0;
								byte zeroOffset = (byte) zero;
								advanceMethod = ReflectionCache.load(start, count, tag, -706982002, false, buildName(zero, zeroOffset, (byte) zeroOffset),
										new Class[]{Object.class, Object.class});
							}
							((Method) advanceMethod).invoke(null, advanceArgs);
						} catch (Throwable e) {
							error = e;
							// This break ends the while loop, which is the last statement of the
							// decode block, so control reaches the error rethrow.
							break;
						}
					} else {
						last--;
						output[position] = (char) (table[bytes[last - position] + offset] - shiftValue);
						try {
							Object[] advanceArgs = new Object[2];
							advanceArgs[1] = cursor;
							advanceArgs[0] = cursor;
							Object advanceMethod = ReflectionCache.get(-124839421);
							if (advanceMethod == null) {
								int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1347;
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								int count = 56 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
								char tag = (char) ExpandableListView.getPackedPositionGroup(0L);
								byte zero = (byte) 0;
								byte zeroOffset = (byte) zero;
								advanceMethod = ReflectionCache.load(start, count, tag, -706982002, false, buildName(zero, zeroOffset, (byte) zeroOffset),
										new Class[]{Object.class, Object.class});
							}
							((Method) advanceMethod).invoke(null, advanceArgs);
						} catch (Throwable e) {
							error = e;
							break;
						}
					}
				}
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Compares values read through reflection with two expected values; result[0] holds value
	// (flipped on a match), result[3] the value and result[2] a scrambled hash.
	public static Object[] resolveReflection(Context context, int value, int seed) {
		// With no Context there is nothing to inspect: result[0] keeps the value unchanged, and
		// the hash is mixed from the process start uptime and the seed.
		if (context == null) {
			Object[] result = new Object[4];
			// Result layout for every return path: [0] is the value or value ^ 1, [1] is null, [2]
			// is the mixed hash, and [3] is the original value; each int slot is a one-element
			// int[] array.
			int[] valueSlot = (int[]) (result[0] = new int[1]);
			result[2] = new int[1];
			((int[]) (result[3] = new int[1]))[0] = value;
			((int[]) valueSlot)[0] = value;
			result[1] = null;
			int startTime = (int) android.os.Process.getStartUptimeMillis();
			int mixed = IntMixer.mix(~(startTime | 0x32ce21ce) | 0xdaf4ced5, 272,
					(~(0xcd31de31 | startTime) | 0x200a210a) * -272
					+ ((~(0xed3bff3b | ~startTime) | ~(0xfafeefdf | startTime)) * -272 + 1688934707), seed);
			// These three steps are the xorshift32 shifts 13, 17 and 5, spreading the mixed bits
			// before they are stored.
			int shifted = mixed ^ mixed << 13;
			int shuffled = shifted ^ shifted >>> 17;
			((int[]) result[2])[0] = shuffled ^ shuffled << 5;
			return result;
		}
		// Leaving this block by break lands on the fallback return below, which reports no match;
		// decoder-argument failures, a search with no match, and errors caught in the search all
		// end there.
		fallback: {
			int arrayTypeStart;
			int arrayTypeOffset;
			byte arrayTypeXor;
			int arrayTypeLength;
			int maxKeyCode;
			try {
				arrayTypeStart = 1715291800 - TextUtils.indexOf("", "", 0);
				arrayTypeOffset = 1213058328 + ImageFormat.getBitsPerPixel(0);
				float length = PointF.length(0.0F, 0.0F);
				arrayTypeXor = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
				arrayTypeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 69;
				maxKeyCode = KeyEvent.getMaxKeyCode();
			} catch (Throwable e) {
				break fallback;
			}
			failed: {
				int[] hashSlot;
				Object[] result;
				Throwable error;
				matched: {
					try {
						Object[] arrayTypeName = new Object[1];
						decodeText(arrayTypeStart, arrayTypeOffset, arrayTypeXor, arrayTypeLength, (short) (-113 - (maxKeyCode >> 16)), arrayTypeName);
						// The two expected values are kept in an array whose element type is a
						// class named at run time, with a length of 2.
						Object[] expected = (Object[]) Array.newInstance(Class.forName(((String) arrayTypeName[0]).intern()), 2);
						int firstValueStart = Color.red(0) + 1715291761;
						int firstValueOffset = View.resolveSize(0, 0) + 1213058365;
						byte firstValueXor = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
						int firstValueLength = TextUtils.getOffsetAfter("", 0) - 69;
						short firstValueAdd = (short) (KeyEvent.keyCodeFromString("") + 58);
						Object[] firstValueText = new Object[1];
						decodeText(firstValueStart, firstValueOffset, firstValueXor, firstValueLength, firstValueAdd, firstValueText);
						String firstValue = ((String) firstValueText[0]).intern();
						Object first;
						try {
							Object[] firstArgs = {firstValue};
							int firstTypeStart = TextUtils.indexOf("", '0', 0) + 1715291801;
							int firstTypeOffset = 1213058326 - ExpandableListView.getPackedPositionChild(0L);
							byte firstTypeXor = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							int firstTypeLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 69;
							float minVolume = AudioTrack.getMinVolume();
							short firstTypeAdd = (short) (-113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
							Object[] firstTypeName = new Object[1];
							decodeText(firstTypeStart, firstTypeOffset, firstTypeXor, firstTypeLength, firstTypeAdd, firstTypeName);
							// Each expected value is built by calling a String constructor, looked
							// up by name, on the decoded text.
							first = Class.forName(((String) firstTypeName[0]).intern()).getDeclaredConstructor(String.class)
									.newInstance(firstArgs);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						expected[0] = first;
						int secondValueShift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
						Object[] secondValueText = new Object[1];
						decodeSymbol(null, "",
								null, secondValueShift, secondValueText);
						String secondValue = ((String) secondValueText[0]).intern();
						Object second;
						try {
							Object[] secondArgs = {secondValue};
							int secondTypeStart = Gravity.getAbsoluteGravity(0, 0) + 1715291800;
							int secondTypeOffset = 1213058327 - KeyEvent.getDeadChar(0, 0);
							byte secondTypeXor = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
							int secondTypeLength = ExpandableListView.getPackedPositionChild(0L) - 68;
							short secondTypeAdd = (short) ((android.os.Process.myTid() >> 22) - 113);
							Object[] secondTypeName = new Object[1];
							decodeText(secondTypeStart, secondTypeOffset, secondTypeXor, secondTypeLength, secondTypeAdd, secondTypeName);
							second = Class.forName(((String) secondTypeName[0]).intern()).getDeclaredConstructor(String.class)
									.newInstance(secondArgs);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						expected[1] = second;
						Object provider;
						try {
							int providerTypeShift = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
							Object[] providerTypeName = new Object[1];
							decodeSymbol(null, "",
									null, providerTypeShift, providerTypeName);
							Class<?> providerOwner = Class.forName(((String) providerTypeName[0]).intern());
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							int providerMethodStart = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1715291796;
							int providerMethodOffset = Color.blue(0) + 1213058396;
							byte providerMethodXor = (byte) View.resolveSizeAndState(0, 0, 0);
							float scrollFriction = ViewConfiguration.getScrollFriction();
							int providerMethodLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 70;
							short providerMethodAdd = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 5);
							Object[] providerMethodName = new Object[1];
							decodeText(providerMethodStart, providerMethodOffset, providerMethodXor, providerMethodLength, providerMethodAdd, providerMethodName);
							// A no-argument method, found by name, is invoked on the context; its
							// return value is the target of the two-argument call below.
							provider = providerOwner.getMethod(((String) providerMethodName[0]).intern(), null).invoke(context, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						Object argument;
						try {
							int argumentTypeShift = 127 - Gravity.getAbsoluteGravity(0, 0);
							Object[] argumentTypeName = new Object[1];
							decodeSymbol(null, "",
									null, argumentTypeShift, argumentTypeName);
							Class<?> argumentOwner = Class.forName(((String) argumentTypeName[0]).intern());
							int argumentMethodShift = (ViewConfiguration.getTapTimeout() >> 16) + 127;
							Object[] argumentMethodName = new Object[1];
							decodeSymbol(null, "",
									null, argumentMethodShift, argumentMethodName);
							// A second no-argument method on the context supplies the String
							// argument for that call.
							argument = argumentOwner.getMethod(((String) argumentMethodName[0]).intern(), null).invoke(context, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						Object record;
						try {
							Object[] recordArgs = new Object[2];
							recordArgs[1] = 64;
							recordArgs[0] = argument;
							int recordTypeShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
							Object[] recordTypeName = new Object[1];
							decodeSymbol(null, "",
									null, recordTypeShift, recordTypeName);
							Class<?> recordOwner = Class.forName(((String) recordTypeName[0]).intern());
							int recordMethodShift = View.MeasureSpec.getSize(0) + 127;
							Object[] recordMethodName = new Object[1];
							decodeSymbol(null, "",
									null, recordMethodShift, recordMethodName);
							// Calls a (String, int) method on the provider with the argument and
							// 64; its return value is the record whose array field is scanned.
							record = recordOwner.getMethod(((String) recordMethodName[0]).intern(), String.class, int.class).invoke(provider, recordArgs);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						int recordTypeStart = 1715291790 - ExpandableListView.getPackedPositionChild(0L);
						int recordTypeOffset = 1213058413 - (KeyEvent.getMaxKeyCode() >> 16);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						byte recordTypeXor = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
						int recordTypeLength = -69 - (ViewConfiguration.getFadingEdgeLength() >> 16);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						short recordTypeAdd = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 67);
						Object[] recordTypeName = new Object[1];
						decodeText(recordTypeStart, recordTypeOffset, recordTypeXor, recordTypeLength, recordTypeAdd, recordTypeName);
						Class<?> recordType = Class.forName(((String) recordTypeName[0]).intern());
						int entriesFieldShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
						Object[] entriesFieldName = new Object[1];
						decodeSymbol(null, "", null, entriesFieldShift, entriesFieldName);
						// Reads a public array field of the record; each element is checked in
						// turn by the loop below.
						Object[] entries = (Object[]) recordType.getField(((String) entriesFieldName[0]).intern()).get(record);
						int entryCount = entries.length;
						int entryIndex = 0;
						while (entryIndex < entryCount) {
							Object entry = entries[entryIndex];
							int factoryTypeShift = (ViewConfiguration.getTouchSlop() >> 8) + 127;
							Object[] factoryTypeText = new Object[1];
							// The factory type text and the factory itself are obtained again on
							// every pass of the loop, once per entry.
							decodeSymbol(null, "", null, factoryTypeShift, factoryTypeText);
							String factoryType = ((String) factoryTypeText[0]).intern();
							Object factory;
							try {
								Object[] factoryArgs = {factoryType};
								int factoryOwnerStart = 1715291800 - KeyEvent.keyCodeFromString("");
								int factoryOwnerOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1213058443;
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								byte factoryOwnerXor = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
								int factoryOwnerLength = -69 - View.resolveSize(0, 0);
								short factoryOwnerAdd = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 126);
								Object[] factoryOwnerName = new Object[1];
								decodeText(factoryOwnerStart, factoryOwnerOffset, factoryOwnerXor, factoryOwnerLength, factoryOwnerAdd, factoryOwnerName);
								Class<?> factoryOwner = Class.forName(((String) factoryOwnerName[0]).intern());
								int factoryMethodStart = 1715291796 - TextUtils.lastIndexOf("", '0');
								int factoryMethodOffset = 1213058480 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
								byte factoryMethodXor = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
								int factoryMethodLength = -69 - (ViewConfiguration.getTapTimeout() >> 16);
								short factoryMethodAdd = (short) (-64 - (ViewConfiguration.getWindowTouchSlop() >> 8));
								Object[] factoryMethodName = new Object[1];
								decodeText(factoryMethodStart, factoryMethodOffset, factoryMethodXor, factoryMethodLength, factoryMethodAdd, factoryMethodName);
								factory = factoryOwner.getMethod(((String) factoryMethodName[0]).intern(), String.class).invoke(null, factoryArgs);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							byte[] encoded;
							try {
								int encodedOwnerStart = (android.os.Process.myTid() >> 22) + 1715291791;
								int encodedOwnerOffset = TextUtils.indexOf("", '0') + 1213058492;
								byte encodedOwnerXor = (byte) View.MeasureSpec.getMode(0);
								int encodedOwnerLength = -69 - (ViewConfiguration.getScrollBarSize() >> 8);
								float minVolume = AudioTrack.getMinVolume();
								short encodedOwnerAdd = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 103);
								Object[] encodedOwnerName = new Object[1];
								decodeText(encodedOwnerStart, encodedOwnerOffset, encodedOwnerXor, encodedOwnerLength, encodedOwnerAdd, encodedOwnerName);
								Class<?> encodedOwner = Class.forName(((String) encodedOwnerName[0]).intern());
								long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
								int encodedMethodStart = 1715291810
										- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
								int encodedMethodOffset = 1213058519 - View.combineMeasuredStates(0, 0);
								byte encodedMethodXor = (byte) (MotionEvent.axisFromString("") + 1);
								int encodedMethodLength = Color.alpha(0) - 69;
								short encodedMethodAdd = (short) (Drawable.resolveOpacity(0, 0) - 46);
								Object[] encodedMethodName = new Object[1];
								decodeText(encodedMethodStart, encodedMethodOffset, encodedMethodXor, encodedMethodLength, encodedMethodAdd, encodedMethodName);
								// A no-argument method on the entry returns a byte array, which is
								// wrapped in a stream for the parse call.
								encoded = (byte[]) encodedOwner.getMethod(((String) encodedMethodName[0]).intern(), null).invoke(entry, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
							Object parsed;
							int expectedIndex;
							try {
								Object[] parseArgs = {stream};
								int parseOwnerStart = 1715291800 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
								int parseOwnerOffset = 1213058443 - View.resolveSizeAndState(0, 0, 0);
								byte parseOwnerXor = (byte) TextUtils.getOffsetBefore("", 0);
								int parseOwnerLength = -70 - ImageFormat.getBitsPerPixel(0);
								short parseOwnerAdd = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 126);
								Object[] parseOwnerName = new Object[1];
								decodeText(parseOwnerStart, parseOwnerOffset, parseOwnerXor, parseOwnerLength, parseOwnerAdd, parseOwnerName);
								Class<?> parseOwner = Class.forName(((String) parseOwnerName[0]).intern());
								int parseMethodStart = 1715291797 - KeyEvent.getDeadChar(0, 0);
								long parseRealtime = SystemClock.elapsedRealtime();
								int parseMethodOffset = 1213058531 - (parseRealtime < 0L ? -1 : parseRealtime == 0L ? 0 : 1);
								float complexToFloat = TypedValue.complexToFloat(0);
								byte parseMethodXor = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
								int parseMethodLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 69;
								short parseMethodAdd = (short) (53 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
								Object[] parseMethodName = new Object[1];
								decodeText(parseMethodStart, parseMethodOffset, parseMethodXor, parseMethodLength, parseMethodAdd, parseMethodName);
								// The factory's InputStream method parses the entry's bytes; a
								// value read from the parsed object is then compared with both
								// expected values.
								parsed = parseOwner.getMethod(((String) parseMethodName[0]).intern(), InputStream.class).invoke(factory, parseArgs);
								expectedIndex = 0;
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// The first entry whose value equals either expected value ends the
							// search; otherwise, once both comparisons fail, the next entry is
							// tried.
							while (true) {
								if (expectedIndex >= 2) {
									entryIndex++;
									break;
								}
								Object expectedValue = expected[expectedIndex];
								Object actual;
								try {
									int actualTypeShift = 126 - android.os.Process.getGidForName("");
									Object[] actualTypeName = new Object[1];
									decodeSymbol(null, "",
											null, actualTypeShift, actualTypeName);
									Class<?> actualOwner = Class.forName(((String) actualTypeName[0]).intern());
									int actualMethodShift = ExpandableListView.getPackedPositionType(0L) + 127;
									Object[] actualMethodName = new Object[1];
									decodeSymbol(null, "",
											null, actualMethodShift, actualMethodName);
									actual = actualOwner.getMethod(((String) actualMethodName[0]).intern(), null).invoke(parsed, null);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								// equals is called on the expected object, so a null actual value
								// simply fails to match.
								if (expectedValue.equals(actual)) {
									result = new Object[4];
									int[] valueSlot = (int[]) (result[0] = new int[1]);
									hashSlot = (int[]) (result[2] = new int[1]);
									((int[]) (result[3] = new int[1]))[0] = value;
									((int[]) valueSlot)[0] = value ^ 1;
									result[1] = null;
									break matched;
								}
								expectedIndex++;
							}
						}
						break fallback;
					} catch (Throwable e) {
						error = e;
						break failed;
					}
				}
				int inverted = ~value;
				// The match path mixes its hash from the value and the seed with HashMixer, not
				// with IntMixer as the other paths do.
				int scrambled = HashMixer.mix(~(inverted | 0x17175d8b) | ~(0x9546ce7 | value), 959,
						(~(0x9546ce7 | inverted) | ~(value | 0x17175d8b)) * 959 - 2121377489, 16, seed);
				try {
					int shifted = scrambled ^ scrambled << 13;
					int shuffled = shifted ^ shifted >>> 17;
					((int[]) hashSlot)[0] = shuffled ^ shuffled << 5;
					return result;
				} catch (Throwable e) {
					error = e;
				}
			}
		}
		// Fallback result: the value is unchanged, and the hash is derived from the value and the
		// seed.
		Object[] result = new Object[4];
		int[] valueSlot = (int[]) (result[0] = new int[1]);
		int[] hashSlot = (int[]) (result[2] = new int[1]);
		((int[]) (result[3] = new int[1]))[0] = value;
		((int[]) valueSlot)[0] = value;
		result[1] = null;
		int mixed = IntMixer.mix(~(value | 0xe9ba8f3f), 345,
				(~(0xe89a873c | ~value) | 0xe0180720) * 345 + ((~(0xe89a873c | value) | 0x164570c0) * 345 - 2113100552), seed);
		int shifted = mixed ^ mixed << 13;
		int shuffled = shifted ^ shifted >>> 17;
		((int[]) hashSlot)[0] = shuffled ^ shuffled << 5;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity is checked first; each exit path also moves accessCounterNext on by a fixed
		// step modulo 128.
		if (this == obj) {
			accessCounterNext = (accessCounter + 23) % 128;
			return true;
		}
		if (!(obj instanceof PublicKeyHolder2)) {
			return false;
		}
		PublicKeyHolder2 other = (PublicKeyHolder2) obj;
		// The keys are compared with Preconditions.equal rather than key.equals.
		if (!Preconditions.equal(key, other.key)) {
			int counter = accessCounter + 3;
			accessCounterNext = counter % 128;
			return counter % 2 == 0;
		}
		int counter = accessCounter + 69;
		accessCounterNext = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is exactly that of the key string, so holders with equal keys hash the same; a
		// null key throws here.
		accessCounterNext = (accessCounter + 95) % 128;
		int hashCode = key.hashCode();
		accessCounterNext = (accessCounter + 19) % 128;
		return hashCode;
	}

	@Override
	public String toString() {
		String key = this.key;
		// 45 is only the initial capacity; the builder grows if the key is longer.
		StringBuilder builder = new StringBuilder(45);
		int prefixStart = 1715291774 - (ViewConfiguration.getLongPressTimeout() >> 16);
		float length = PointF.length(0.0F, 0.0F);
		int prefixOffset = 1213058299 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		byte prefixXor = (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
		int prefixLength = -69 - View.combineMeasuredStates(0, 0);
		short prefixAdd = (short) (MotionEvent.axisFromString("") - 112);
		Object[] prefix = new Object[1];
		// The prefix text comes from decodeText and the suffix from decodeSymbol, with the key
		// placed between them.
		decodeText(prefixStart, prefixOffset, prefixXor, prefixLength, prefixAdd, prefix);
		StringBuilder withKey = builder.append(((String) prefix[0]).intern()).append(key);
		int suffixShift = TextUtils.getOffsetAfter("", 0) + 127;
		Object[] suffix = new Object[1];
		decodeSymbol(null, "", null, suffixShift, suffix);
		// M_2.o receives the prefix and key already joined and the decoded suffix, and its result
		// is returned.
		String text = M_2.o(withKey, (String) suffix[0]);
		accessCounter = (accessCounterNext + 21) % 128;
		return text;
	}

	public final String getKey() {
		// Advances accessCounter from accessCounterNext before returning the stored key.
		int counter = accessCounterNext;
		String key = this.key;
		int next = counter + 101;
		accessCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return key;
	}

	// Builds a name from the name bytes, starting at the given base value.
	private static String buildName(byte base, int offset, short length) {
		// Each output byte is the previous one plus the next byte from nameBytes, starting at base
		// + 66, and the string has length * 3 + 1 bytes.
		byte[] source = nameBytes;
		int current = base + 66;
		int last = length * 3;
		// For the shown calls the offset is 0, so reading starts at index 4, and length is 0, so
		// last is 0.
		int index = 4 - offset * 2;
		byte[] output = new byte[last + 1];
		int position;
		// Without a source array, the start value is shifted by the start index and the index
		// moves one step.
		if (source == null) {
			current += index;
			index++;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			output[position] = (byte) current;
			int next = position + 1;
			// The check follows the write, so the byte at position last is always written; with
			// last 0 the string is one byte long and nameBytes is never read.
			if (position == last) {
				// The String(byte[], int) constructor makes each char the high byte 0 combined
				// with the byte's low 8 bits, so negative bytes become chars 128..255.
				return new String(output, 0);
			}
			current = source[index] + current;
			index++;
			position = next;
		}
	}

	/**
	 * Public and idempotent: each call installs the same name bytes and seed 99 again.
	 */
	public static void initData() {
		nameBytes = new byte[]{};
		nameSeed = 99;
	}

	// Throws a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable propagates even when it is
		// checked; callers write throw rethrow(...) because this method never returns normally.
		throw (T) thrown;
	}
}
