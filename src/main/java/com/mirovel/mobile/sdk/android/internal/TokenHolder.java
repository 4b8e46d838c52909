/*
 * Holds the state of one request outcome behind the ErrorResult3 interface: a token string, an
 * optional Throwable, an error-details object and a fixed RequestConfig, and build() hands the
 * holder to a new RequestBuilder. The constructor fills the token by running decodeChars, which
 * remaps a character table and a width character through a static method resolved by reflection,
 * processes the input characters in pairs with row and column lookups, then XORs every character
 * with a constant. decodeString supplies strings passed to those reflective lookups, reading
 * encodedBytes. Every instance method also advances static counters that all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;

import util.IntMixer;

import java.lang.reflect.Method;

public final class TokenHolder implements ErrorResult3 {

    /**
     * Source bytes for decodeString's running sum; initDecodeData must have set it before any
     * decode runs.
     */
    private static byte[] encodedBytes = null;
    private static int decodeSeed;
    /**
     * Counter pair advanced modulo 128 inside decodeChars as it steps through the input.
     */
    private static int callIndex;
    private static int callIndexB;
    /**
     * Counter pair advanced by a fixed step modulo 128 in every instance method; being static,
     * calls on any instance change the values seen by all others.
     */
    private static int stateIndex;
    private static int stateIndexB;
    /**
     * Character table that decodeChars remaps entry by entry and indexes as rows of width
     * vmSentinel, so an entry sits at row * width + column.
     */
    private static char[] encodedChars;
    /**
     * Mapped through the same reflective method as the table to give the row width used in every
     * table index.
     */
    private static char sentinelChar;

    /**
     * Stays null until setError or withError is called; getCause returns it.
     */
    private Throwable error;
    private String token;
    /**
     * Returned by getErrorType; nothing in this class replaces the instance the constructor
     * creates.
     */
    private ErrorDetails errorCallback;
    private final RequestBuilder.RequestConfig config;

    static {
        // Runs first so that encodedBytes is filled before the constructor's decode reaches
        // decodeString.
        initDecodeData();
        callIndex = 0;
        callIndexB = 1;
        stateIndex = 0;
        stateIndexB = 1;
        encodedChars = new char[]{};
        sentinelChar = '\u189f';
    }

    public TokenHolder(RequestBuilder.RequestConfig config) {
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The degree conversion of 0 is 0.0, so the sign term is 0 and length comes to 42.
        int length = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 42;
        // Searching an empty string gives -1, so the offset is 83.
        byte offset = (byte) (TextUtils.indexOf("", '0', 0, 0) + 84);
        Object[] resultHolder = new Object[1];
        decodeChars(length, "", offset, resultHolder);
        // Interning makes equal decoded tokens share one String instance.
        this.token = ((String) resultHolder[0]).intern();
        this.errorCallback = new StubUserContext();
        this.config = config;
    }

    /**
     * Decodes an obfuscated string and stores the result in resultHolder[0].
     */
    private static void decodeChars(int byteCount, String encodedString, byte offset, Object[] resultHolder) {
        try {
            char[] inputChars = encodedString != null ? encodedString.toCharArray() : null;
            // Scratch object passed into the reflective helpers; the code reads intFieldB, C, F
            // and G after those calls return, so cif carries row and column results back, while
            // charFieldA/E and intFieldD hold the current pair and its position.
            CharAndIntFields cif = new CharAndIntFields();
            char[] stateTable = encodedChars;
            Class<Integer> intClass = int.class;
            Throwable failure;
            // Any reflective failure breaks out of this block to the error handling below, so
            // resultHolder[0] is written only after a full decode.
            decode:
            {
                if (stateTable != null) {
                    callIndexB = (callIndex + 15) % 128;
                    int length = stateTable.length;
                    char[] tmp = new char[length];
                    // encodedChars is set to an empty array in the static block and never
                    // reassigned in this class, so this loop runs zero times there.
                    for (int i = 0; i < length; i++) {
                        char decoded;
                        try {
                            Object[] args = {(int) stateTable[i]};
                            Object method = ReflectionCache.lookup(-703314861);
                            // On a cache miss the method is resolved from seeds and an int
                            // parameter type; with a zero fraction, -1 from the empty-string
                            // search and zero alpha, the seeds are 2527, 48 and 58049.
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int seedA = 2527 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int seedB = 47 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char seedChar = (char) (Color.alpha(0) + 58049);
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                method = ReflectionCache.resolve(seedA, seedB, seedChar, -79228450, false,
                                        decodeString(zero, zeroCopy, zeroCopy), new Class[]{intClass});
                            }
                            // The method is static, hence the null receiver; its boxed Character
                            // result becomes one table entry.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tmp[i] = decoded;
                    }
                    stateTable = tmp;
                }
                char sentinel = sentinelChar;
                char vmSentinel;
                try {
                    Object[] args = {(int) sentinel};
                    Object method = ReflectionCache.lookup(-703314861);
                    if (method == null) {
                        // The tap timeout shifted right 16 is 0 for any timeout under 65536; with
                        // a positive CPU time and a positive maximum volume the seeds come to
                        // 2527, 48 and 58049, the same ones the table loop uses under the same
                        // cache key.
                        int seedA = 2527 - (ViewConfiguration.getTapTimeout() >> 16);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int seedB = 49 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char seedChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 58048);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = ReflectionCache.resolve(seedA, seedB, seedChar, -79228450, false,
                                decodeString(zero, zeroCopy, zeroCopy), new Class[]{intClass});
                    }
                    vmSentinel = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] calcChars = new char[byteCount];
                int loopLimit;
                // With an odd length the last character is handled alone before the loop, so the
                // loop only sees whole pairs.
                if (byteCount % 2 != 0) {
                    int mixed = callIndexB + 61;
                    callIndex = mixed % 128;
                    if (mixed % 2 != 0) {
                        loopLimit = byteCount + 5;
                        calcChars[loopLimit] = (char) (inputChars[loopLimit] >> offset);
                    } else {
                        loopLimit = byteCount - 1;
                        // On this branch the unpaired last character is just shifted down by the
                        // offset.
                        calcChars[loopLimit] = (char) (inputChars[loopLimit] - offset);
                    }
                } else {
                    loopLimit = byteCount;
                }
                // At least two characters are needed before any pair is processed.
                if (loopLimit > 1) {
                    cif.intFieldD = 0;
                    while (true) {
                        int position = cif.intFieldD;
                        if (position >= loopLimit) {
                            break;
                        }
                        int counter = callIndexB;
                        callIndex = (counter + 95) % 128;
                        char left = inputChars[position];
                        cif.charFieldA = left;
                        char right = inputChars[position + 1];
                        cif.charFieldE = right;
                        if (left == right) {
                            counter += 37;
                            callIndex = counter % 128;
                            if (counter % 2 != 0) {
                                calcChars[position] = (char) (left << offset);
                                calcChars[position] = (char) (right / offset);
                            } else {
                                // A pair of equal characters is not looked up in the table; each
                                // character is shifted down by the offset on this branch.
                                calcChars[position] = (char) (left - offset);
                                position++;
                                calcChars[position] = (char) (right - offset);
                            }
                        } else {
                            int row;
                            try {
                                Object[] args = {cif, cif, (int) vmSentinel, cif, cif, (int) vmSentinel,
                                        cif, cif, (int) vmSentinel, cif, cif, (int) vmSentinel, cif};
                                // The helper takes cif and the width in thirteen interleaved
                                // arguments and returns a row value that is compared with
                                // intFieldG.
                                Object method = ReflectionCache.lookup(1386589184);
                                if (method == null) {
                                    // getMirror('0') returns '0' (48), giving 431;
                                    // getDefaultSize(0, 0) is 0, giving 48; the empty-string
                                    // search gives -1, making the char 28556.
                                    int seedA = AndroidCharacter.getMirror('0') + 383;
                                    int seedB = 48 - View.getDefaultSize(0, 0);
                                    char seedChar = (char) (28555 - TextUtils.indexOf("", '0'));
                                    Class[] types = {Object.class, Object.class, intClass, Object.class,
                                            Object.class, intClass, Object.class, Object.class, intClass,
                                            Object.class, Object.class, intClass, Object.class};
                                    method = ReflectionCache.resolve(seedA, seedB, seedChar, 2146892173, false, "", types);
                                }
                                row = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int current = cif.intFieldG;
                            if (row == current) {
                                int column;
                                try {
                                    Object[] args = {cif, cif, (int) vmSentinel, (int) vmSentinel, cif, cif,
                                            (int) vmSentinel, (int) vmSentinel, cif, (int) vmSentinel, cif};
                                    Object method = ReflectionCache.lookup(876099141);
                                    if (method == null) {
                                        // A positive scroll friction gives 2009, the fading edge
                                        // length shifted right 16 is 0 for lengths under 65536
                                        // giving 47, and the empty-string search makes the char 0.
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int seedA = 2010 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        int seedB = 47 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        char seedChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = zero;
                                        String methodName = decodeString(zero, zeroCopy, (byte) (zeroCopy + 1));
                                        Class[] types = {Object.class, Object.class, intClass, intClass,
                                                Object.class, Object.class, intClass, intClass, Object.class,
                                                intClass, Object.class};
                                        method = ReflectionCache.resolve(seedA, seedB, seedChar, 426468296, false, methodName, types);
                                    }
                                    // The helper returns a direct table index for the first output
                                    // character; the second is built from intFieldB and intFieldG.
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = cif.intFieldB * vmSentinel + cif.intFieldG;
                                int target = cif.intFieldD;
                                calcChars[target] = stateTable[column];
                                calcChars[target + 1] = stateTable[secondIndex];
                            } else {
                                int rowA = cif.intFieldC;
                                int rowB = cif.intFieldB;
                                // When both characters share a row, both column fields are moved
                                // with IntMixer.advance, written back into cif, and used with
                                // their own rows.
                                if (rowA == rowB) {
                                    int columnA = cif.intFieldF = IntMixer.advance(cif.intFieldF, vmSentinel, 1, vmSentinel);
                                    int columnB = cif.intFieldG = IntMixer.advance(current, vmSentinel, 1, vmSentinel);
                                    int target = cif.intFieldD;
                                    calcChars[target] = stateTable[rowA * vmSentinel + columnA];
                                    calcChars[target + 1] = stateTable[rowB * vmSentinel + columnB];
                                } else {
                                    // When the rows differ, the first output takes row C with
                                    // column G and the second takes row B with column F, so the
                                    // two columns are exchanged.
                                    int secondIndex = rowB * vmSentinel + cif.intFieldF;
                                    int target = cif.intFieldD;
                                    calcChars[target] = stateTable[rowA * vmSentinel + current];
                                    calcChars[target + 1] = stateTable[secondIndex];
                                }
                            }
                        }
                        // Moves to the next pair; the loop ends when the position reaches
                        // loopLimit.
                        cif.intFieldD += 2;
                    }
                }
                for (int i = 0; i < byteCount; i++) {
                    // Every output character, including any unpaired last one, is XORed with the
                    // same constant before the string is built.
                    calcChars[i] ^= 0x359a;
                }
                resultHolder[0] = new String(calcChars);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause is thrown when present to surface the
            // helper's own exception; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // This also catches the throws just above, and rethrow passes each one through
            // unchanged, so checked exceptions escape without being declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getDescription() {
        int counter = TokenHolder.stateIndex;
        int mixed = counter + 53;
        stateIndexB = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        // The token is either the value decoded in the constructor or the last one passed to
        // setToken or withToken.
        String description = token;
        counter += 17;
        stateIndexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return description;
    }

    public RequestBuilder.RequestConfig getConfig() {
        int mixed = stateIndexB + 41;
        stateIndex = mixed % 128;
        if (mixed % 2 != 0) {
            RequestBuilder.RequestConfig config = this.config;
            int unused = 35 / 0;
            return config;
        }
        return this.config;
    }

    public void setToken(String newToken) {
        int mixed = stateIndexB = (stateIndex + 69) % 128;
        this.token = newToken;
        int next = mixed + 117;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 19 / 0;
        }
    }

    public void setError(Throwable toError) {
        int counter = stateIndexB;
        this.error = toError;
        stateIndex = (counter + 43) % 128;
    }

    @Override
    public Throwable getCause() {
        // Returns null until setError or withError has stored an error.
        int counter = TokenHolder.stateIndex;
        Throwable cause = this.error;
        stateIndexB = (counter + 99) % 128;
        return cause;
    }

    @Override
    public ErrorType2 getFailure() {
        stateIndexB = (stateIndex + 25) % 128;
        RequestBuilder.RequestConfig failure = getConfig();
        stateIndex = (stateIndexB + 17) % 128;
        return failure;
    }

    /**
     * Stores the error and returns this holder, so calls can be chained before build().
     */
    public TokenHolder withError(Throwable e) {
        stateIndex = (stateIndexB + 119) % 128;
        setError(e);
        stateIndexB = (stateIndex + 97) % 128;
        return this;
    }

    public RequestBuilder build() {
        // The builder receives this holder, so later setters on the holder change the state that
        // builder can read.
        RequestBuilder builder = new RequestBuilder(this);
        int mixed = stateIndexB + 53;
        stateIndex = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 35 / 0;
        }
        return builder;
    }

    /**
     * Obtain error details about this request
     */
    @Override
    public ErrorDetails getErrorType() {
        int mixed = stateIndex = (stateIndexB + 57) % 128;
        ErrorDetails details = this.errorCallback;
        int next = mixed + 53;
        stateIndexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return details;
    }

    /**
     * Replaces the token through setToken and returns this holder for chaining.
     */
    public TokenHolder withToken(String newToken) {
        stateIndex = (stateIndexB + 105) % 128;
        setToken(newToken);
        stateIndexB = (stateIndex + 53) % 128;
        return this;
    }

    /**
     * Builds a string as a running sum: the first byte is 105 minus branchInitialValue, and each
     * further byte adds the next value from encodedBytes, starting at index 4 minus twice
     * decSeedOffset.
     */
    private static String decodeString(byte decSeedOffset, short globalShortK, byte branchInitialValue) {
        byte[] dataBytes = encodedBytes;
        int rawIdx = 4 - decSeedOffset * 2;
        int shortArg = globalShortK * 4;
        int currentByte = 105 - branchInitialValue;
        // The length is 1 minus four times globalShortK; with globalShortK 0, as every call here
        // passes, the array holds one byte and lastIdx is 0.
        byte[] resultBytes = new byte[1 - shortArg];
        int lastIdx = 0 - shortArg;
        int resultIdx = -1;
        if (dataBytes == null) {
            int nextIdx = rawIdx;
            nextIdx++;
            currentByte = rawIdx + lastIdx;
            rawIdx = nextIdx;
            resultIdx = -1;
        }
        while (true) {
            resultIdx++;
            resultBytes[resultIdx] = (byte) currentByte;
            // With lastIdx 0 the first pass stores the starting byte and returns at once, without
            // reading encodedBytes.
            if (resultIdx == lastIdx) {
                // The hibyte constructor sets each char's high byte to 0, so each byte maps to a
                // char from 0 to 255.
                return new String(resultBytes, 0);
            }
            byte nextByte = dataBytes[rawIdx];
            rawIdx++;
            currentByte = nextByte + currentByte;
        }
    }

    /**
     * Called from the static initializer; it is public, so it can also be run again to reset the
     * bytes decodeString reads.
     */
    public static void initDecodeData() {
        encodedBytes = new byte[]{};
        decodeSeed = 21;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is; the
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
