/*
 * Holds the three strings of a client-assertion request (assertion type, assertion and software
 * statement) as immutable fields that Gson maps to the JSON keys given by their annotations.
 * Equality, hashing and the getters read those fields directly. toString places them between label
 * strings produced at runtime by decodeString. decodeString turns an encoded string into text by
 * passing each character through methods fetched from ReflectionCache, whose names come from
 * decodeBytes. The static initializer runs initDecodeTables before any decoding can happen, and
 * the overridden methods and getters also update the shared static counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ClientAssertionParams {
    /**
     * Byte steps that decodeBytes adds one after another to build a method name; set by
     * initDecodeTables.
     */
    private static byte[] decodeTable = null;
    /**
     * Its low bits feed the first byte handed to decodeBytes inside decodeString; the value later
     * code reads is the one initDecodeTables sets, not the 0 assigned in the static block.
     */
    private static int decodeSeed;
    // Control-flow obfuscation counters.
    private static int decodeCounter;
    private static int decodeStep;
    private static int stateCounter;
    private static int stateStep;
    /**
     * Base key for decodeString: XORed with a fixed mask for the permute step and also passed
     * unchanged to the per-character reflected method.
     */
    private static long keySeed;
    /**
     * Gson writes and reads this field under the annotated key, so renaming the Java field does
     * not change the JSON.
     */
    @SerializedName("client_assertion_type")
    private final String assertionType;
    @SerializedName("client_assertion")
    private final String assertion;
    @SerializedName("software_statement")
    private final String softwareStatement;

    static {
        // decodeSeed is reset here, but the next line overwrites it through initDecodeTables,
        // which must run before any decodeString call reaches decodeBytes.
        decodeSeed = 0;
        initDecodeTables();
        decodeCounter = 0;
        decodeStep = 1;
        stateCounter = 0;
        stateStep = 1;
        keySeed = -1989624754649197831L;
    }

    /**
     * Stores the values as given and accepts null, but hashCode calls hashCode() on assertionType
     * and softwareStatement and would then throw NullPointerException.
     */
    public ClientAssertionParams(String assertionType, String assertion, String softwareStatement) {
        this.assertionType = assertionType;
        this.assertion = assertion;
        this.softwareStatement = softwareStatement;
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(String encoded, int offset, Object[] result) {
        // Any Throwable from the steps below, including checked exceptions raised through
        // reflection, is handed to rethrow so it leaves this method unchanged and undeclared.
        try {
            int step = decodeStep;
            int next = step + 67;
            decodeCounter = next % 128;
            Object chars;
            if (next % 2 != 0) {
                int unused = 96 / 0;
                if (encoded == null) {
                    chars = encoded;
                } else {
                    step += 55;
                    decodeCounter = step % 128;
                    chars = encoded.toCharArray();
                }
            } else if (encoded == null) {
                chars = encoded;
            } else {
                step += 55;
                decodeCounter = step % 128;
                chars = encoded.toCharArray();
            }
            // A null encoded string stays null here, so permute receives a null array.
            char[] input = (char[]) chars;
            CipherState state = new CipherState();
            // permute returns the working buffer; its first four chars act as a key, and the
            // decoded text starts at index 4.
            char[] buffer = DecodeState2.permute(keySeed ^ 0xb3074ea19816a7ffL, input, offset);
            state.index = 4;
            decodeCounter = (decodeStep + 19) % 128;
            while (true) {
                int index = state.index;
                if (index >= buffer.length) {
                    break;
                }
                // position counts the text characters from zero, so index 4 maps to position 0.
                int position = state.position = index - 4;
                // Each text char is first XORed with one of the four key chars chosen by index %
                // 4; for example, index 9 uses buffer[1].
                long value = buffer[index] ^ buffer[index % 4];
                long positionValue = position;
                long key = keySeed;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = value;
                        // The method is cached under this id; on a miss it is loaded once with a
                        // name from decodeBytes and three long parameters, and later characters
                        // reuse it.
                        Object method = ReflectionCache.get(970924109);
                        if (method == null) {
                            // These platform calls take constant arguments, so base, span and tag
                            // are fixed inputs to ReflectionCache.load.
                            int base = 1730 - View.resolveSize(0, 0);
                            int span = Color.blue(0) + 48;
                            char tag = (char) (AndroidCharacter.getMirror('0') - 48);
                            byte first = (byte) (decodeSeed & 5);
                            byte second = (byte) -first;
                            String name = decodeBytes(first, second, (byte) (second + 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.load(base, span, tag, 344749504, false, name, types);
                        }
                        // Static call with (value, position, keySeed); the returned Character is
                        // unboxed and overwrites the same buffer slot.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This call receives the shared state twice; the loop ends only when
                        // state.index reaches buffer.length, so it depends on this call to move
                        // state.index forward.
                        Object method = ReflectionCache.get(878311788);
                        if (method == null) {
                            int base = ExpandableListView.getPackedPositionChild(0L) + 1825;
                            int span = 46 - View.getDefaultSize(0, 0);
                            char tag = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.load(base, span, tag, 420130017, false,
                                    decodeBytes(first, second, (byte) (second + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the underlying cause is thrown whenever one is present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars; a buffer of exactly four chars yields an empty string.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * An identical reference returns true at once; null or any object of another class returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        int next = stateCounter + 29;
        int step = next % 128;
        stateStep = step;
        if (next % 2 == 0) {
            int unused = 23 / 0;
            if (this == o) {
                step += 81;
                stateCounter = step % 128;
                return true;
            }
        } else if (this == o) {
            step += 81;
            stateCounter = step % 128;
            return true;
        }
        if (!(o instanceof ClientAssertionParams)) {
            return false;
        }
        ClientAssertionParams other = (ClientAssertionParams) o;
        // When the assertion types match, the assertion and then the software statement must also
        // match, each compared through Preconditions.areEqual.
        if (!!Preconditions.areEqual(assertionType, other.assertionType)) {
            if (!Preconditions.areEqual(assertion, other.assertion)) {
                return false;
            }
            if (!Preconditions.areEqual(softwareStatement, other.softwareStatement)) {
                stateCounter = (stateStep + 99) % 128;
                return false;
            }
            return true;
        }
        int fallback = stateCounter + 111;
        stateStep = fallback % 128;
        return fallback % 2 == 0;
    }

    /**
     * Folds assertionType's hash (times 31) with assertion through HashCombiner.combine, then adds
     * softwareStatement's hash, so instances with equal fields hash alike.
     */
    @Override
    public int hashCode() {
        stateStep = (stateCounter + 69) % 128;
        int combined = HashCombiner.combine(assertionType.hashCode() * 31, assertion, 31);
        int hash = softwareStatement.hashCode() + combined;
        int next = stateCounter + 87;
        stateStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public String toString() {
        String assertionType = this.assertionType;
        String assertion = this.assertion;
        String softwareStatement = this.softwareStatement;
        // The result is label, type, label, assertion, label, statement, then a closing piece,
        // each label decoded and interned; 119 is only the builder's starting capacity.
        StringBuilder builder = new StringBuilder(119);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of a platform result on constant input becomes the decode offset: -1, 0 or 1.
        int firstOffset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        Object[] firstPart = new Object[1];
        decodeString("",
                firstOffset, firstPart);
        StringBuilder withType = builder.append(((String) firstPart[0]).intern()).append(assertionType);
        int secondOffset = ViewConfiguration.getTouchSlop() >> 8;
        Object[] secondPart = new Object[1];
        decodeString("", secondOffset, secondPart);
        StringBuilder withAssertion = withType.append(((String) secondPart[0]).intern()).append(assertion);
        int thirdOffset = View.MeasureSpec.getSize(0);
        Object[] thirdPart = new Object[1];
        decodeString("",
                thirdOffset, thirdPart);
        StringBuilder withStatement = withAssertion.append(((String) thirdPart[0]).intern()).append(softwareStatement);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int lastOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        Object[] lastPart = new Object[1];
        decodeString("", lastOffset, lastPart);
        // M_2.o receives the built text and the final decoded piece and returns the finished
        // string.
        String text = M_2.o(withStatement, (String) lastPart[0]);
        int next = stateStep + 31;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Returns the stored field; the counter update around it does not change the value.
     */
    public final String getAssertion() {
        int next = stateStep + 91;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return assertion;
    }

    public final String getAssertionType() {
        int step = stateStep;
        int next = step + 69;
        stateCounter = next % 128;
        String assertionType;
        if (next % 2 != 0) {
            assertionType = this.assertionType;
            int unused = 91 / 0;
        } else {
            assertionType = this.assertionType;
        }
        step += 103;
        stateCounter = step % 128;
        return assertionType;
    }

    public final String getSoftwareStatement() {
        int next = stateCounter + 27;
        stateStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return softwareStatement;
    }

    /**
     * Builds a string of 1 - 3 * length chars. The first byte is seed * 4 + 102, and each later
     * byte adds the next decodeTable entry, reading from offset + 5 on. For length 0 the size is
     * 1, so only the first byte is written and the table is never read.
     */
    private static String decodeBytes(int seed, short offset, byte length) {
        byte[] table = decodeTable;
        int value = seed * 4 + 102;
        int position = offset + 4;
        int size = 1 - length * 3;
        byte[] out = new byte[size];
        int count;
        // With a null table, the first byte becomes size + position instead of the seed-based
        // value.
        if (table == null) {
            value = size + position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int nextCount = count + 1;
            out[count] = (byte) value;
            position++;
            if (nextCount == size) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so every
                // byte maps to one char in the range 0 to 255.
                return new String(out, 0);
            }
            value += table[position];
            count = nextCount;
        }
    }

    /**
     * Public and callable again, which resets decodeTable and decodeSeed to the values the static
     * initializer set.
     */
    public static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeSeed = 227;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause. It never returns; the RuntimeException return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
