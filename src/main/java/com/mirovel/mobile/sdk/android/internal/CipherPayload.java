/*
 * Holds a string and two byte arrays, compares and hashes them by content, and prints them through
 * labels that decode produces at runtime. decode turns a key, a table and data into text one
 * character at a time. For each character it looks up helper methods in ReflectionCache by integer
 * id, falls back to ReflectionCache.resolve when a lookup returns null, and passes the helpers a
 * shared CipherState. The static counters decodeSeq, decodeTemp, tempState and state belong to the
 * class, not to any instance, and most methods rewrite them on each call. The static initializer
 * calls initNameTable before it sets the counters, and buildName reads the table that call sets.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import j5.j_2;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class CipherPayload {

    private final String value;

    /**
     * The constructor stores this array without copying, and getFirstBytes returns that same
     * reference, so a caller's changes to it also change what equals and hashCode see.
     */
    private final byte[] firstBytes;

    private final byte[] secondBytes;

    /**
     * buildName reads its step values from this table, starting at a position derived from its
     * offset argument.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    private static int decodeSeq;
    private static int decodeTemp;
    private static int tempState;
    private static int state;
    /**
     * In decode each of these three masks is XORed with the same 64-bit constant and folded into
     * every output character, so changing any of them changes all decoded text.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask;

    static {
        // This call comes first in the initializer so nameTable is set before any buildName call
        // made through decode.
        initNameTable();
        decodeSeq = 0;
        decodeTemp = 1;
        tempState = 0;
        state = 1;
        longMask = 7329260178467730038L;
        intMask = -577399048;
        charMask = '\u96f8';
    }

    /**
     * All three references are stored as given, and the arrays are not cloned.
     */
    public CipherPayload(final String value, final byte[] firstBytes, final byte[] secondBytes) {
        this.value = value;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    // Decodes data with the key and table through reflectively resolved steps; the text goes to out[0]
    private static void decode(String table, String data, int tableShift, String key, char keyMask, Object[] out) {
        try {
            // Each counter update is reduced modulo 128, so decodeSeq and decodeTemp stay in
            // 0..127 once set.
            int seq = decodeSeq + 43;
            int reduced = seq % 128;
            decodeTemp = reduced;
            if (seq % 2 == 0) {
                throw null;
            }
            Object keyObject;
            if (key != null) {
                reduced += 11;
                decodeSeq = reduced % 128;
                keyObject = key.toCharArray();
            } else {
                keyObject = key;
            }
            char[] keyChars = (char[]) keyObject;
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            Object tableObject;
            if (table != null) {
                int step = decodeTemp + 15;
                decodeSeq = step % 128;
                if (step % 2 != 0) {
                    table.toCharArray();
                    throw null;
                }
                tableObject = table.toCharArray();
            } else {
                tableObject = table;
            }
            char[] tableChars = (char[]) tableObject;
            // CipherState carries the loop index and the current character between the reflective
            // helpers. The loop reads index from it to pick the data character and reads current
            // after the update step.
            CipherState cipherState = new CipherState();
            int keyLength = keyChars.length;
            // The working copies are changed in place below: the first key character is masked,
            // the third table character is shifted, and entries are replaced on each step.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // keyMask and tableShift perturb the copies before any character is produced.
            // tableCopy[2] needs at least three table characters, and keyCopy[index % 4] needs at
            // least four key characters once the data is that long.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            cipherState.index = 0;
            // There is one pass per data character, and cipherState.index advances only at the end
            // of a successful pass.
            while (cipherState.index < dataLength) {
                decodeTemp = (decodeSeq + 75) % 128;
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {cipherState};
                        // Each helper follows the same pattern: try the cached lookup by id, and
                        // if that gives null, call resolve with a name id, argument types, and
                        // numbers computed from platform calls.
                        Object firstMethod = ReflectionCache.lookup(1578291187);
                        if (firstMethod == null) {
                            int first = 96 - Color.alpha(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            firstMethod = ReflectionCache.resolve(first, 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) Color.argb(0, 0, 0, 0), 1933679230, false, "", new Class[]{Object.class});
                        }
                        // firstIndex picks the table entry read in this pass, and secondIndex
                        // picks the key and table slots overwritten at its end.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {cipherState};
                        Object secondMethod = ReflectionCache.lookup(-1072945908);
                        if (secondMethod == null) {
                            int first = 2340 - (android.os.Process.myPid() >> 22);
                            int second = Color.blue(0) + 45;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char mask = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            secondMethod = ReflectionCache.resolve(first, second, mask, -312512383, false, buildName(zero, count, (byte) (count + 3)),
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The key character at index % 4 is multiplied by 32718 and passed, with the
                    // table entry at firstIndex, to the update helper. That helper mutates
                    // cipherState and produces the current character read further on.
                    int keyValue = keyCopy[cipherState.index % 4] * 32718;
                    char tableValue = tableCopy[firstIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) tableValue;
                        updateArgs[1] = keyValue;
                        updateArgs[0] = cipherState;
                        updateMethod = ReflectionCache.lookup(1824875214);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 923;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int second = 46 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            char mask = (char) (14417 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            updateMethod = ReflectionCache.resolve(first, second, mask, 1100363587, false, buildName(zero, count, (byte) (count + 2)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The mix step uses the key character at secondIndex rather than index % 4,
                    // together with the same table entry at firstIndex.
                    int mixedKey = keyCopy[secondIndex] * 32718;
                    char mixedTable = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixedTable;
                        mixArgs[0] = mixedKey;
                        Object mixMethod = ReflectionCache.lookup(-518940062);
                        if (mixMethod == null) {
                            int first = Color.rgb(0, 0, 0) + 16778139;
                            int second = 46 - KeyEvent.keyCodeFromString("");
                            char mask = (char) (14416 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            mixMethod = ReflectionCache.resolve(first, second, mask, -868036625, false, buildName(zero, count, (byte) count), new Class[]{intType, intType});
                        }
                        charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Writing the mixed character into the table and cipherState.current into the
                    // key makes each later character depend on every earlier one. Reordering or
                    // skipping these writes changes all output after this point.
                    tableCopy[secondIndex] = charValue;
                    char current = keyCopy[secondIndex] = cipherState.current;
                    int index = cipherState.index;
                    // The output character is current XOR the data character XOR the three
                    // unmasked fields. The final char cast keeps only the low 16 bits of the long
                    // result.
                    result[index] = (char) (int) (current ^ dataChars[index] ^ (longMask ^ 0x8a21ced5dd9596f8L) ^ (int) (intMask ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (charMask ^ 0x8a21ced5dd9596f8L));
                    // The index is advanced through cipherState, because the loop condition and
                    // the helpers read it from there.
                    cipherState.index = index + 1;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present, and otherwise the error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] is set only after every character has been produced. On any failure it keeps
            // its previous content and the error propagates.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, including checked ones, up without declaring it.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(final Object o) {
		int seq = state;
		int next = seq + 5;
		int reduced = next % 128;
		tempState = reduced;
		if (next % 2 != 0) {
			int unused = 57 / 0;
			if (this == o) {
				reduced += 41;
				state = reduced % 128;
				return true;
			}
		} else if (this == o) {
			reduced += 41;
			state = reduced % 128;
			return true;
		}
		// For a null argument otherClass stays null, so the exact-class check below returns false.
		Class otherClass = null;
		if (o != null) {
			seq += 79;
			tempState = seq % 128;
			if (seq % 2 != 0) {
				o.getClass();
				throw null;
			}
			otherClass = o.getClass();
		}
		// The check requires the exact class, not assignability.
		if (!CipherPayload.class.equals(otherClass)) {
			return false;
		}
		j_2.c(o, "");
		CipherPayload other = (CipherPayload) o;
		if (!j_2.a(value, other.value)) {
			state = (tempState + 39) % 128;
			return false;
		}
		// Arrays.equals compares contents and treats two null arrays as equal.
		if (Arrays.equals(firstBytes, other.firstBytes)) {
			if (!Arrays.equals(secondBytes, other.secondBytes)) {
				state = (tempState + 105) % 128;
				return false;
			}
			return true;
		}
		state = (tempState + 19) % 128;
		return false;
	}

    @Override
    public int hashCode() {
		int next = tempState + 99;
		state = next % 128;
		if (next % 2 == 0) {
			return 13 % (value.hashCode() + 64 >> Arrays.hashCode(firstBytes)) % Arrays.hashCode(secondBytes);
		}
		// The 31-based combination is (value.hashCode() * 31 + Arrays.hashCode(firstBytes)) * 31 +
		// Arrays.hashCode(secondBytes). For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 =
		// 1026.
		int result = value.hashCode() * 31;
		int combined = (Arrays.hashCode(firstBytes) + result) * 31;
		return Arrays.hashCode(secondBytes) + combined;
	}

    @Override
    public String toString() {
		String valueText = value;
		String firstText = Arrays.toString( firstBytes );
		String secondText = Arrays.toString( secondBytes );
		StringBuilder builder = new StringBuilder( 97 );
		int valueShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
		char valueMask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] valueLabel = new Object[ 1 ];
		// decode writes the label into valueLabel[0]. The label is interned and appended before
		// the value text, and the same pattern follows for each array and the closing part.
		decode("", "", valueShift, "", valueMask, valueLabel);
		StringBuilder withValue = builder.append(((String) valueLabel[ 0 ]).intern()).append( valueText );
		int firstShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
		char firstMask = (char) TextUtils.indexOf("", "");
		Object[] firstLabel = new Object[ 1 ];
		decode("", "", firstShift, "", firstMask, firstLabel);
		StringBuilder withFirstBytes = withValue.append(((String) firstLabel[ 0 ]).intern()).append( firstText );
		int offsetBefore = TextUtils.getOffsetBefore("", 0);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		char secondMask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
		Object[] secondLabel = new Object[ 1 ];
		decode("", "", offsetBefore, "", secondMask, secondLabel);
		StringBuilder withSecondBytes = withFirstBytes.append(((String) secondLabel[ 0 ]).intern()).append( secondText );
		int closingShift = android.os.Process.getGidForName("") - 1198730790;
		char closingMask = (char) (Drawable.resolveOpacity(0, 0) + 18358);
		Object[] closingLabel = new Object[ 1 ];
		decode("", "", closingShift, "", closingMask, closingLabel);
		// The builder and the closing label go to M_2.o, and its result is the returned text.
		String text = M_2.o(withSecondBytes, (String) closingLabel[ 0 ]);
		tempState = (state + 115) % 128;
		return text;
	}

    public final String getValue() {
        int seq = state;
        int next = seq + 113;
        tempState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String current = this.value;
        seq += 27;
        tempState = seq % 128;
        if (seq % 2 != 0) {
            throw null;
        }
        return current;
    }

    public final byte[] getSecondBytes() {
		int next = state + 25;
		int reduced = next % 128;
		tempState = reduced;
		if (next % 2 != 0) {
			throw null;
		}
		byte[] bytes = this.secondBytes;
		reduced += 61;
		state = reduced % 128;
		return bytes;
	}

    /**
     * Like getSecondBytes, this returns the stored array itself rather than a copy.
     */
    public final byte[] getFirstBytes() {
		int seq = state;
		byte[] bytes = this.firstBytes;
		tempState = (seq + 113) % 128;
		return bytes;
	}

	// Builds a name from the table, starting at base and stepping by the table's bytes
	private static String buildName(byte offset, byte length, byte base) {
		// The first byte written is 71 - 2 * base. Each further byte adds the next table entry,
		// starting at position 4 - 2 * offset, until length * 4 + 1 bytes are written. With length
		// 0 one byte is written and the method returns before reading the table.
		int position = 4 - offset * 2;
		byte[] table = nameTable;
		int current = 71 - base * 2;
		int last = length * 4;
		byte[] chars = new byte[last + 1];
		int written;
		if (table == null) {
			current += last;
			position++;
			written = 0;
		} else {
			written = 0;
		}
		while (true) {
			chars[written] = (byte) current;
			int nextWritten = written + 1;
			if (written == last) {
				// The hibyte constructor with 0 turns each byte into a char with a zero high byte.
				return new String(chars, 0);
			}
			current += table[position];
			position++;
			written = nextWritten;
		}
	}

	/**
	 * This is public, so calling it again replaces nameTable for all later buildName calls.
	 */
	public static void initNameTable() {
		nameTable = new byte[]{};
		nameSeed = 168;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
	 * never returns normally, and the RuntimeException return type only lets callers write throw
	 * rethrow(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
