/*
 * Holds the context of one reported error: a throwable set after construction, a listener given at
 * construction that also serves as the failure type, a stub error-details object, and a name
 * produced in the constructor by a string decoder. The decoder works on its input two characters
 * at a time through a 16-round loop whose steps are methods fetched by integer id from
 * ReflectionCache and invoked reflectively. A second helper builds the strings those lookups need
 * from the static byte table. Each public instance method advances static counters modulo 128, so
 * that state is shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import java.lang.reflect.Method;

/**
 * Implements ErrorResult3 by returning the stored name, throwable, listener and error details, and
 * can hand itself to an ErrorContextBuilder.
 */
public final class ErrorContext2 implements ErrorResult3 {

	/**
	 * Byte table read by decodeText; it is filled only by initEncodedBytes.
	 */
	private static byte[] encodedBytes = null;
	private static int magic = 0;
	private static int toggleA;
	private static int toggleB;
	private static int indexA;
	private static int indexB;
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	private Throwable throwable;
	private String name;
	private ErrorDetails errorHandler;
	private final ErrorContextBuilder.ErrorType listener;

	static {
		// Runs before the counters and keys are set, so decodeText already has a table by the time
		// any constructor decodes.
		initEncodedBytes();
		toggleA = 0;
		toggleB = 1;
		indexA = 0;
		indexB = 1;
		keyA = '\ufef8';
		keyB = '\ud20e';
		keyC = '\u33a8';
		keyD = '\u670a';
	}

	public ErrorContext2(final ErrorContextBuilder.ErrorType listener) {
		long uptimeMillis = SystemClock.uptimeMillis();
		// the sign of the uptime only disguises the constant length
		int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41;
		Object[] out = new Object[1];
		decrypt("", length, out);
		// intern returns the pooled instance, so contexts with equal names share one String
		// object.
		this.name = ((String) out[0]).intern();
		// No setter replaces this, so getErrorType always returns this stub.
		this.errorHandler = new StubUserContext();
		this.listener = listener;
	}

	// Decrypts the given text pair by pair in 16 rounds, the rounds and the cursor step being methods resolved at runtime.
	private static void decrypt(String encoded, int length, Object[] out) {
		try {
			int counter = toggleA;
			toggleB = (counter + 75) % 128;
			Object source;
			if (encoded != null) {
				counter += 83;
				toggleB = counter % 128;
				if (counter % 2 == 0) {
					source = encoded.toCharArray();
					int unused = 78 / 0;
				} else {
					source = encoded.toCharArray();
				}
			} else {
				source = encoded;
			}
			char[] input = (char[]) source;
			DecodeCursor cursor = new DecodeCursor();
			char[] output = new char[input.length];
			cursor.index = 0;
			// Reused for every pair; each pair's two characters are transformed in place before
			// they are copied into output.
			char[] pair = new char[2];
			pairs: while (true) {
				int index = cursor.index;
				if (index >= input.length) {
					break;
				}
				pair[0] = input[index];
				index++;
				pair[1] = input[index];
				// Round constant: it drops by 40503 per round, so the first three rounds use
				// 58224, 17721 and -22782.
				int sum = 58224;
				int round = 0;
				Throwable failure;
				while (true) {
					if (round < 16) {
						char right = pair[1];
						char left = pair[0];
						// Java's precedence makes this (left + sum) ^ ((left << 4) + k), where k
						// is keyC XORed with a long constant and cut back to a char.
						int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x2c1db0caaa87282L);
						int shifted = left >>> 5;
						char roundKey = keyD;
						Object[] roundArgs;
						Object roundMethod;
						try {
							roundArgs = new Object[4];
							roundArgs[3] = (int) roundKey;
							roundArgs[2] = shifted;
							roundArgs[1] = mixed;
							roundArgs[0] = (int) right;
							// The method is cached by id; it is resolved below only the first
							// time, when the cache returns null.
							roundMethod = ReflectionCache.get(2056997180);
						} catch (Throwable e) {
							failure = e;
							break;
						}
						Class<Integer> intType = int.class;
						char newRight;
						try {
							if (roundMethod == null) {
								int codeOffset = ExpandableListView.getPackedPositionGroup(0L) + 1299;
								int codeLength = Gravity.getAbsoluteGravity(0, 0) + 48;
								char codeKey = (char) View.combineMeasuredStates(0, 0);
								byte seed = (byte) 1;
								byte offset = (byte) -seed;
								roundMethod = ReflectionCache.resolve(codeOffset, codeLength, codeKey, 1472732337, false,
										decodeText(seed, offset, (byte) (offset + 1)),
										new Class[]{intType, intType, intType, intType});
							}
							// The result is cast to Character, so the resolved method must return
							// a char.
							newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
						} catch (Throwable e) {
							failure = e;
							break;
						}
						// The right half is stored before the left half is computed, so the left
						// round is mixed from the new right value.
						pair[1] = newRight;
						char oldLeft = pair[0];
						int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0x2c1db0caaa87282L);
						int shiftedRight = newRight >>> 5;
						char leftKey = keyB;
						char newLeft;
						try {
							Object[] leftArgs = new Object[4];
							leftArgs[3] = (int) leftKey;
							leftArgs[2] = shiftedRight;
							leftArgs[1] = mixedRight;
							leftArgs[0] = (int) oldLeft;
							// Uses the same id, signature and cache key as the right-half lookup,
							// so both halves run the same round method.
							Object leftMethod = ReflectionCache.get(2056997180);
							if (leftMethod == null) {
								int codeOffset = 1298 - ExpandableListView.getPackedPositionChild(0L);
								int codeLength = 48 - View.MeasureSpec.getMode(0);
								char codeKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
								byte seed = (byte) 1;
								byte offset = (byte) -seed;
								leftMethod = ReflectionCache.resolve(codeOffset, codeLength, codeKey, 1472732337, false,
										decodeText(seed, offset, (byte) (offset + 1)),
										new Class[]{intType, intType, intType, intType});
							}
							newLeft = (Character) ((Method) leftMethod).invoke(null, leftArgs);
						} catch (Throwable e) {
							failure = e;
							break;
						}
						pair[0] = newLeft;
						sum -= 40503;
						round++;
						continue;
					}
					// Writes the pair at the cursor's index so output keeps the same positions as
					// the input.
					int start = cursor.index;
					output[start] = pair[0];
					output[start + 1] = pair[1];
					try {
						// moves the cursor on to the next pair
						Object[] stepArgs = new Object[2];
						stepArgs[1] = cursor;
						stepArgs[0] = cursor;
						Object stepMethod = ReflectionCache.get(-1154817160);
						if (stepMethod == null) {
							int codeOffset = Color.blue(0) + 2811;
							int codeLength = 46 - View.resolveSizeAndState(0, 0, 0);
							char codeKey = (char) View.resolveSize(0, 0);
							byte seed = (byte) 0;
							byte offset = (byte) (seed - 1);
							stepMethod = ReflectionCache.resolve(codeOffset, codeLength, codeKey, -1770408203, false,
									decodeText(seed, offset, (byte) (offset + 1)),
									new Class[]{Object.class, Object.class});
						}
						((Method) stepMethod).invoke(null, stepArgs);
						// Returns to the outer loop, which re-reads cursor.index as moved by the
						// step method and stops once it reaches the input length.
						continue pairs;
					} catch (Throwable e) {
						failure = e;
					}
					break;
				}
				// Method.invoke wraps exceptions from the invoked method in
				// InvocationTargetException, so the underlying cause is rethrown when one exists.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// The result is cut to the requested length rather than the full decoded buffer.
			out[0] = new String(output, 0, length);
		} catch (Throwable thrown) {
			// Rethrows through rethrow so checked throwables escape without a throws clause.
			throw rethrow(thrown);
		}
	}

	public ErrorContextBuilder newBuilder() {
		final ErrorContextBuilder builder = new ErrorContextBuilder(this);
		// Hands this context to the builder; the only other step is a shared counter update.
		indexA = (indexB + 67) % 128;
		return builder;
	}
	@Override
	public String getDescription() {
		int counter = indexB;
		int next = counter + 83;
		indexA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		String description = name;
		counter += 43;
		indexA = counter % 128;
		return description;
	}
	public ErrorContextBuilder.ErrorType getListener() {
		int counter = indexB;
		ErrorContextBuilder.ErrorType result = listener;
		int next = counter + 7;
		indexA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Replaces any throwable stored earlier; getCause returns it.
	 */
	public void setThrowable(final Throwable throwable) {
		int next = indexB + 11;
		int reduced = next % 128;
		indexA = reduced;
		int parity = next % 2;
		this.throwable = throwable;
		if (parity != 0) {
			throw null;
		}
		reduced += 69;
		indexB = reduced % 128;
	}
	@Override
	public Throwable getCause() {
		int counter = indexB;
		int next = counter + 7;
		indexA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		Throwable result = throwable;
		counter += 3;
		indexA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return result;
	}
	/**
	 * Stores the throwable through setThrowable and returns this, so calls can be chained.
	 */
	public ErrorContext2 withThrowable(final Throwable throwable) {
		indexB = (indexA + 85) % 128;
		setThrowable(throwable);
		indexA = (indexB + 109) % 128;
		return this;
	}
	@Override
	public ErrorType2 getFailure() {
		int next = indexB + 55;
		indexA = next % 128;
		if (next % 2 != 0) {
			getListener();
			throw null;
		}
		return getListener();
	}
	@Override
	public ErrorDetails getErrorType() {
		int next = indexA = (indexB + 91) % 128;
		ErrorDetails result = errorHandler;
		int after = next + 97;
		indexB = after % 128;
		if (after % 2 == 0) {
			int unused = 57 / 0;
		}
		return result;
	}

	/**
	 * Builds a string of 1 - 4 * length bytes. Each byte after the first is the previous value
	 * minus the next table byte, read from position offset + 5 onward.
	 */
	private static String decodeText(short seed, int offset, byte length) {
		int position = offset + 4;
		int scaled = length * 4;
		int value = 114 - seed;
		byte[] table = encodedBytes;
		byte[] decoded = new byte[1 - scaled];
		int last = 0 - scaled;
		int index;
		if (table == null) {
			value = -value + last;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			decoded[index] = (byte) value;
			int next = index + 1;
			if (index == last) {
				// The single-argument-offset String constructor turns each byte into a char whose
				// high byte is zero.
				return new String(decoded, 0);
			}
			position++;
			value = -table[position] + value;
			index = next;
		}
	}

	/**
	 * Public and static, so calling it again replaces the table for every later decode.
	 */
	public static void initEncodedBytes() {
		encodedBytes = new byte[]{};
		magic = 198;
	}

	/**
	 * Type erasure turns the cast to T into a no-op, so any Throwable is thrown unchanged; the
	 * RuntimeException return type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
