/*
 * Holds the seven values of a token request and lets Gson map them to the snake_case JSON keys
 * given in the SerializedName annotations. The constructor sets the instance fields once and the
 * getters read them back, while equals, hashCode and toString use all seven, comparing and hashing
 * scope by array content. toString builds its text by alternating field values with segments from
 * decodeSegment and scrambleText. Those two look up helper methods through ReflectionCache, invoke
 * them reflectively and write their String into a one-element array. All of this shares static
 * state: tables, key integers and two pairs of step counters. initStatics must fill encodedBytes
 * before decodeKey reads it, and the static initializer calls it first.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Declared final, so the exact-class test in equals cannot be widened by subclasses.
 */
public final class TokenRequest {

    /**
     * Source bytes for decodeKey: after the first output character, each byte read is subtracted
     * from the running value. Set by initStatics.
     */
    private static byte[] encodedBytes;
    private static int initMarker;
    /**
     * decodeSegment reads this only when byteTable is null, walking downward from span.startIndex.
     */
    private static short[] shortPool;
    /**
     * stepA and stepB stay in 0..127 because each update takes the other counter plus a small
     * positive constant, modulo 128. The parity of that sum picks a branch in several methods.
     */
    private static int stepA;
    private static int stepB;
    // Opaque counters updated on every access to the instance members.
    private static int branchCounterA;
    /**
     * Same scheme as stepA and stepB: each update is the other counter plus a constant, modulo
     * 128, starting from 0 and 1, so both stay in 0..127.
     */
    private static int branchCounterB;
    /**
     * keyIntA to keyIntD are fixed in the static initializer and each is passed as an int argument
     * to a reflective helper. keyIntA and keyIntB also enter index and value arithmetic after an
     * XOR with a long constant and a cast to int.
     */
    private static int keyIntA;
    private static int keyIntB;
    private static int keyIntC;
    /**
     * Byte alternative to shortPool, read by decodeSegment when it is non-null. The static
     * initializer sets it to an empty array, not to null.
     */
    private static byte[] byteTable;
    private static int keyIntD;

    /**
     * Each SerializedName sets the JSON key Gson uses for the field below it. Renaming the Java
     * field keeps the wire format; changing the annotation value changes it.
     */
    @SerializedName("client_assertion_type")
    private final String clientAssertionType;
    @SerializedName("client_assertion")
    private final String clientAssertion;
    @SerializedName("profile_id")
    private final String profileId;
    @SerializedName("transaction_id")
    private final String transactionId;
    @SerializedName("data")
    private final String data;
    /**
     * Compared and hashed by element content through Arrays, not by reference.
     */
    @SerializedName("scope")
    private final String[] scope;
    @SerializedName("grant_type")
    private final String grantType;

    static {
        // initStatics runs first so that encodedBytes is in place before any decodeKey call. The
        // counters start at 0 and 1, and the key integers stay fixed for the life of the class.
        initStatics();
        stepA = 0;
        stepB = 1;
        branchCounterA = 0;
        branchCounterB = 1;
        keyIntA = -1248832066;
        keyIntB = -79988706;
        keyIntC = -1454445350;
        byteTable = new byte[]{};
        keyIntD = 1888964127;
    }

    /**
     * Stores the arguments as given, with no null checks. hashCode calls
     * clientAssertionType.hashCode() directly, so that value must be non-null for hashing. The
     * scope array is kept by reference, so later changes to the caller's array show up in equals,
     * hashCode and toString.
     */
    public TokenRequest(String clientAssertionType, String clientAssertion, String profileId, String transactionId,
            String data, String[] scope, String grantType) {
        this.clientAssertionType = clientAssertionType;
        this.clientAssertion = clientAssertion;
        this.profileId = profileId;
        this.transactionId = transactionId;
        this.data = data;
        this.scope = scope;
        this.grantType = grantType;
    }

    // Decodes an obfuscated string segment into outResult[0].
    private static void decodeSegment(int length, int index, byte initialC, int start, short xorMask, Object[] outResult) {
        // Any failure inside the labelled block is captured in failure, unwrapped by one cause
        // level and rethrown through rethrowUnchecked. This lets checked exceptions escape without
        // a throws clause.
        try {
            TextSpan span = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int keyB = keyIntB;
            Throwable failure;
            decode: {
                Object[] countArgs;
                Object countMethod;
                try {
                    // First helper: it is called with (start, keyIntB) and its int result becomes
                    // count, the number of characters to produce. A result of -1 switches to
                    // reading the count from the tables instead.
                    countArgs = new Object[2];
                    countArgs[1] = keyB;
                    countArgs[0] = start;
                    // The cached reference is looked up first. Only when that lookup gives null
                    // are the resolve arguments computed and the helper resolved and stored.
                    // Either way the object is invoked as a static Method with a null receiver.
                    countMethod = ReflectionCache.getCachedRef(661043776);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    if (countMethod == null) {
                        int resolveStart = (android.os.Process.myTid() >> 22) + 1016;
                        int resolveCount = 47 - Gravity.getAbsoluteGravity(0, 0);
                        char resolveKey = (char) (21516 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte zero = (byte) 0;
                        // decodeKey supplies the name argument for resolveAndStore. With a length
                        // of 0 it yields a single character derived from its start argument.
                        countMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 171306957, false,
                                decodeKey(zero, (byte) (zero | 0x16), zero), new Class[]{intType, intType});
                    }
                    count = (Integer) ((Method) countMethod).invoke(null, countArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromBytes;
                // fromBytes is 1 only in the -1 case, and it is also added into span.startIndex
                // further down.
                if (count == -1) {
                    stepB = (stepA + 63) % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes == 1) {
                    // Maps each byte of byteTable through a one-argument reflective helper into a
                    // new array, leaving byteTable itself unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte raw = table[i];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.getCachedRef(-31433308);
                                if (byteMethod == null) {
                                    byteMethod = ReflectionCache.resolveAndStore(48 - Color.red(0), -16777168 - Color.rgb(0, 0, 0),
                                            (char) Color.argb(0, 0, 0, 0), -747435991, false, "", new Class[]{intType});
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[i] = decodedByte;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // The parity of stepB + 121 picks one of two formulas. Both get a position
                        // from the same helper as the count, called with (index, keyIntA), and
                        // narrow the result to a byte, so count here lies in -128..127.
                        int step = stepB + 121;
                        stepA = step % 128;
                        int value;
                        if (step % 2 != 0) {
                            byte[] source = byteTable;
                            int keyA = keyIntA;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = keyA;
                                positionArgs[0] = index;
                                Object positionMethod = ReflectionCache.getCachedRef(661043776);
                                if (positionMethod == null) {
                                    int resolveStart = 1016 - Color.green(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int resolveCount = 47 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char resolveKey = (char) (21516 - View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    positionMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 171306957, false,
                                            decodeKey(zero, (byte) (zero | 0x16), zero), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (source[position] | 0x905a6b8fb3b7870L) / (int) (keyIntB + 650109034644076656L);
                        } else {
                            byte[] source = byteTable;
                            int keyA = keyIntA;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = keyA;
                                positionArgs[0] = index;
                                Object positionMethod = ReflectionCache.getCachedRef(661043776);
                                if (positionMethod == null) {
                                    int resolveStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 1016;
                                    int resolveCount = 95 - AndroidCharacter.getMirror('0');
                                    char resolveKey = (char) (TextUtils.getOffsetAfter("", 0) + 21516);
                                    byte zero = (byte) 0;
                                    positionMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 171306957, false,
                                            decodeKey(zero, (byte) (zero | 0x16), zero), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (source[position] ^ 0x905a6b8fb3b7870L) + (int) (keyIntB ^ 0x905a6b8fb3b7870L);
                        }
                        count = (byte) value;
                    } else {
                        // Without a byte table, the count comes from shortPool at index shifted by
                        // the XOR-derived keyIntA offset. It is then adjusted by a keyIntB term
                        // and narrowed to a short.
                        count = (short) ((short) (int) (shortPool[index + (int) (keyIntA ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (keyIntB ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A count of zero or less skips all output, so outResult receives the builder's
                // text with nothing appended.
                if (count > 0) {
                    // startIndex is where the backward read begins. For example, with index 10,
                    // count 4 and fromBytes 0, it is 10 + 4 - 2 plus the keyIntA offset.
                    span.startIndex = index + count - 2 + (int) (keyIntA ^ 0x905a6b8fb3b7870L) + fromBytes;
                    int keyC = keyIntC;
                    Object appended;
                    try {
                        // The append helper receives the span, length, keyIntC and the builder,
                        // and returns the builder to append to. The character it left in
                        // span.endChar is appended here and becomes the base for the next one.
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = sb;
                        appendArgs[2] = keyC;
                        appendArgs[1] = length;
                        appendArgs[0] = span;
                        Object appendMethod = ReflectionCache.getCachedRef(1781109632);
                        if (appendMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int resolveStart = 1111 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int resolveCount = View.getDefaultSize(0, 0) + 47;
                            char resolveKey = (char) TextUtils.indexOf("", "");
                            byte zero = (byte) 0;
                            appendMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 1199228429, false,
                                    decodeKey(zero, (byte) (zero | 0x14), zero),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(span.endChar);
                    span.startChar = span.endChar;
                    // Whether this copy of byteTable is null sets useBytes, which decides whether
                    // later characters come from byteTable or from shortPool.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int i = 0;
                        while (i < tableLength) {
                            int step = stepB + 51;
                            stepA = step % 128;
                            if (step % 2 != 0) {
                                decoded[i] = (byte) (int) (table[i] % 650109034644076656L);
                                i <<= 1;
                                continue;
                            }
                            decoded[i] = (byte) (int) (table[i] ^ 0x905a6b8fb3b7870L);
                            i++;
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    // endIndex counts the characters produced. It starts at 1 because one
                    // character was already appended, so count - 1 more are read.
                    span.endIndex = 1;
                    while (span.endIndex < count) {
                        if (useBytes != 0) {
                            // startIndex is post-decremented, so the table is walked toward lower
                            // indexes. Each character is the previous one plus ((raw + xorMask) ^
                            // initialC), narrowed to the table's width. For example, a previous
                            // char of 100 and a term of 3 gives 103, and a term of -5 gives 95.
                            byte raw = (byte) (int) (byteTable[span.startIndex--] ^ 0x905a6b8fb3b7870L);
                            span.endChar = (char) (span.startChar + ((byte) (raw + xorMask) ^ initialC));
                        } else {
                            short raw = (short) (int) (shortPool[span.startIndex--] ^ 0x905a6b8fb3b7870L);
                            span.endChar = (char) (span.startChar + ((short) (raw + xorMask) ^ initialC));
                        }
                        sb.append(span.endChar);
                        span.startChar = span.endChar;
                        span.endIndex++;
                    }
                }
                outResult[0] = sb.toString();
                return;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is thrown instead of the wrapper when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a character string, optionally rotated and reversed, into outResult[0].
    private static void scrambleText(boolean caps, String input, int offset, int baseChar, int shift, Object[] outResult) {
        // Same error path as decodeSegment: a failure breaks out of the loop, is unwrapped by one
        // cause level and is rethrown unchecked.
        try {
            Object chars;
            // A null input stays null; a non-null one is converted to a char array indexed by the
            // loop below.
            if (input != null) {
                stepB = (stepA + 91) % 128;
                chars = input.toCharArray();
            } else {
                chars = input;
            }
            char[] preprocessed = (char[]) chars;
            DecodeState state = new DecodeState();
            // shift is the output length: tmp holds shift characters, and the input must supply at
            // least that many.
            char[] tmp = new char[shift];
            // state.valueC is the loop position. Inside the loop only the advance helper changes
            // it, so the loop ends once that helper raises it to shift.
            state.valueC = 0;
            Throwable failure;
            decode: while (true) {
                int position = state.valueC;
                if (position >= shift) {
                    // A positive offset rotates tmp left by offset places: with shift 5 and offset
                    // 2, abcde becomes cdeab. offset must not exceed shift, or the array copies go
                    // out of bounds.
                    if (offset > 0) {
                        state.valueA = offset;
                        char[] rotBuf = new char[shift];
                        System.arraycopy(tmp, 0, rotBuf, 0, shift);
                        int rotation = state.valueA;
                        System.arraycopy(rotBuf, 0, tmp, shift - rotation, rotation);
                        int remaining = state.valueA;
                        System.arraycopy(rotBuf, remaining, tmp, 0, shift - remaining);
                    }
                    // When caps is set, the branch taken for odd sums writes tmp[shift - 1 - i] to
                    // position i, reversing the text, so cdeab becomes baedc. Each position
                    // advances through the same helper as the main loop.
                    if (caps) {
                        int step = stepB + 89;
                        stepA = step % 128;
                        int parity = step % 2;
                        char[] revBuf = new char[shift];
                        state.valueC = 0;
                        while (true) {
                            int current = state.valueC;
                            if (current >= shift) {
                                tmp = revBuf;
                                break;
                            }
                            int branch = stepA + 121;
                            stepB = branch % 128;
                            if (branch % 2 == 0) {
                                revBuf[current] = tmp[0];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Object advanceMethod = ReflectionCache.getCachedRef(246067354);
                                    if (advanceMethod == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int resolveStart = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2293;
                                        int resolveCount = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                                        char resolveKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        advanceMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 603579671, false,
                                                decodeKey(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                revBuf[current] = tmp[shift - current - 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Object advanceMethod = ReflectionCache.getCachedRef(246067354);
                                    if (advanceMethod == null) {
                                        int resolveStart = 2293 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        int resolveCount = 46 - ExpandableListView.getPackedPositionChild(0L);
                                        char resolveKey = (char) (android.os.Process.myPid() >> 22);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        advanceMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 603579671, false,
                                                decodeKey(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                    }
                    String result = new String(tmp);
                    int exitStep = stepB + 15;
                    stepA = exitStep % 128;
                    if (exitStep % 2 != 0) {
                        throw null;
                    }
                    outResult[0] = result;
                    return;
                }
                stepB = (stepA + 63) % 128;
                // Each input character is first offset by baseChar; for example, 5 with baseChar
                // 180 gives 185. It is then replaced by the two-argument helper's result for (that
                // value, keyIntD). state.valueB keeps the raw input char.
                char shifted = tmp[position] = (char) (baseChar + (state.valueB = preprocessed[position]));
                int keyD = keyIntD;
                char decodedChar;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = keyD;
                    charArgs[0] = (int) shifted;
                    Object charMethod = ReflectionCache.getCachedRef(-1544088965);
                    if (charMethod == null) {
                        int resolveStart = Color.red(0) + 2009;
                        int resolveCount = 47 - (ViewConfiguration.getTapTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char resolveKey = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        String resolveName = decodeKey(zero, one, (byte) (one - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        charMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, -1901836298, false,
                                resolveName, parameterTypes);
                    }
                    decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                tmp[position] = decodedChar;
                // Advancing through the helper, with state as both arguments, is what moves
                // decoding to the next position. A failure here ends decoding with that error.
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = ReflectionCache.getCachedRef(246067354);
                    if (advanceMethod == null) {
                        int resolveStart = 2293 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int resolveCount = Color.green(0) + 47;
                        char resolveKey = (char) View.resolveSize(0, 0);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        advanceMethod = ReflectionCache.resolveAndStore(resolveStart, resolveCount, resolveKey, 603579671, false,
                                decodeKey(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns true for the same reference. Otherwise the other object must be exactly a
     * TokenRequest, and then the fields are compared in declaration order, returning at the first
     * field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument gives a null class and so fails the class test, which means checkNotNull
        // below only ever sees non-null values.
        Class<?> aClass = o != null ? o.getClass() : null;
        if (!TokenRequest.class.equals(aClass)) {
            return false;
        }
        Preconditions.checkNotNull(o, "");
        TokenRequest that = (TokenRequest) o;
        if (!Preconditions.areEqual(clientAssertionType, that.clientAssertionType)) {
            branchCounterA = (branchCounterB + 87) % 128;
            return false;
        }
        if (!Preconditions.areEqual(clientAssertion, that.clientAssertion)) {
            return false;
        }
        if (!Preconditions.areEqual(profileId, that.profileId)) {
            return false;
        }
        if (!Preconditions.areEqual(transactionId, that.transactionId)) {
            int step = branchCounterA + 53;
            branchCounterB = step % 128;
            return step % 2 == 0;
        }
        if (!Preconditions.areEqual(data, that.data)) {
            branchCounterA = (branchCounterB + 25) % 128;
            return false;
        }
        // scope is compared element by element with Arrays.equals, matching Arrays.hashCode in
        // hashCode. Two distinct arrays holding equal strings in the same order count as equal.
        if (!Arrays.equals(scope, that.scope)) {
            int step = branchCounterB + 61;
            branchCounterA = step % 128;
            if (step % 2 != 0) {
                int trap = 60 / 0;
            }
            return false;
        }
        if (!Preconditions.areEqual(grantType, that.grantType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31. clientAssertionType
     * comes first and must be non-null because its hashCode is called directly; clientAssertion
     * and profileId follow through HashCombiner.combine.
     */
    @Override
    public int hashCode() {
        int combined = HashCombiner.combine(HashCombiner.combine(clientAssertionType.hashCode() * 31, clientAssertion, 31),
                profileId, 31);
        String transactionId = this.transactionId;
        int grantHash = 0;
        // From here on a null field contributes 0. For example, a combined value of 2 and a null
        // transactionId give (2 + 0) * 31 = 62.
        int withTransaction = (combined + (transactionId != null ? transactionId.hashCode() : 0)) * 31;
        String data = this.data;
        int dataHash;
        if (data != null) {
            int step = branchCounterB + 15;
            branchCounterA = step % 128;
            if (step % 2 != 0) {
                data.hashCode();
                throw null;
            }
            dataHash = data.hashCode();
        } else {
            dataHash = 0;
        }
        // scope is hashed by content with Arrays.hashCode, which gives 0 for a null array. This
        // stays consistent with the Arrays.equals test in equals.
        int withScope = ((withTransaction + dataHash) * 31 + Arrays.hashCode(scope)) * 31;
        String grantType = this.grantType;
        if (grantType != null) {
            branchCounterB = (branchCounterA + 55) % 128;
            grantHash = grantType.hashCode();
        }
        // grantType is added last, with no further multiply by 31.
        return withScope + grantHash;
    }

    /**
     * Builds the text from a segment before each field value, in declaration order, plus one final
     * segment after grantType. Three segments come from decodeSegment and five from scrambleText,
     * with arguments computed from platform queries. The first seven segments are interned before
     * being appended.
     */
    @Override
    public String toString() {
        String clientAssertionType = this.clientAssertionType;
        String clientAssertion = this.clientAssertion;
        String profileId = this.profileId;
        String transactionId = this.transactionId;
        String data = this.data;
        // Arrays.toString renders scope as a bracketed, comma-separated list, or as the word null
        // for a null array, so a missing scope is printed rather than raising.
        String scopeText = Arrays.toString(scope);
        Preconditions.checkNotNullExpressionValue(scopeText, "");
        String grantType = this.grantType;
        // 244 is only the initial capacity; the builder grows if the text runs longer.
        StringBuilder builder = new StringBuilder(244);
        int firstLength = TextUtils.indexOf("", '0', 0) - 1383437414;
        float complexToFloat = TypedValue.complexToFloat(0);
        int firstIndex = -1319841230 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte firstInitial = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        int firstStart = TextUtils.getOffsetAfter("", 0) - 111;
        short firstMask = (short) (-1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        // Each decoder writes its String into a fresh one-element array, which is read right after
        // the call.
        Object[] firstPart = new Object[1];
        decodeSegment(firstLength, firstIndex, firstInitial, firstStart, firstMask, firstPart);
        StringBuilder afterFirst = builder.append(((String) firstPart[0]).intern()).append(clientAssertionType);
        int secondLength = -1383437443 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int secondIndex = -1319841177 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte secondInitial = (byte) Color.green(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondStart = -110 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short secondMask = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 124);
        Object[] secondPart = new Object[1];
        decodeSegment(secondLength, secondIndex, secondInitial, secondStart, secondMask, secondPart);
        StringBuilder afterSecond = afterFirst.append(((String) secondPart[0]).intern()).append(clientAssertion);
        int thirdOffset = (android.os.Process.myPid() >> 22) + 11;
        int thirdBase = TextUtils.getOffsetBefore("", 0) + 180;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int thirdShift = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13;
        Object[] thirdPart = new Object[1];
        scrambleText(false, "", thirdOffset, thirdBase, thirdShift, thirdPart);
        StringBuilder afterThird = afterSecond.append(((String) thirdPart[0]).intern()).append(profileId);
        int fourthLength = ExpandableListView.getPackedPositionType(0L) - 1383437443;
        float minVolume = AudioTrack.getMinVolume();
        int fourthIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1319841157;
        byte fourthInitial = (byte) View.getDefaultSize(0, 0);
        int fourthStart = (ViewConfiguration.getJumpTapTimeout() >> 16) - 111;
        short fourthMask = (short) (AndroidCharacter.getMirror('0') + 79);
        Object[] fourthPart = new Object[1];
        decodeSegment(fourthLength, fourthIndex, fourthInitial, fourthStart, fourthMask, fourthPart);
        StringBuilder afterFourth = afterThird.append(((String) fourthPart[0]).intern()).append(transactionId);
        int fifthOffset = 6 - (ViewConfiguration.getTapTimeout() >> 16);
        int fifthBase = KeyEvent.keyCodeFromString("") + 177;
        int fifthShift = (byte) KeyEvent.getModifierMetaStateMask() + 8;
        Object[] fifthPart = new Object[1];
        scrambleText(true, "", fifthOffset, fifthBase, fifthShift, fifthPart);
        StringBuilder afterFifth = afterFourth.append(((String) fifthPart[0]).intern()).append(data);
        int sixthOffset = 3 - Drawable.resolveOpacity(0, 0);
        int sixthBase = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 183;
        int sixthShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
        Object[] sixthPart = new Object[1];
        scrambleText(true, "", sixthOffset, sixthBase, sixthShift, sixthPart);
        StringBuilder afterSixth = afterFifth.append(((String) sixthPart[0]).intern()).append(scopeText);
        int seventhOffset = 3 - TextUtils.indexOf("", "");
        int seventhBase = 190 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        int seventhShift = 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] seventhPart = new Object[1];
        scrambleText(false, "", seventhOffset, seventhBase, seventhShift, seventhPart);
        StringBuilder afterSeventh = afterSixth.append(((String) seventhPart[0]).intern()).append(grantType);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int eighthOffset = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int eighthBase = 141 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int eighthShift = 1 - View.MeasureSpec.getSize(0);
        Object[] eighthPart = new Object[1];
        scrambleText(false, "", eighthOffset, eighthBase, eighthShift, eighthPart);
        // The assembled builder and the last segment are passed to M_2.o, and its return value is
        // what toString returns.
        String result = M_2.o(afterSeventh, (String) eighthPart[0]);
        int step = branchCounterB + 111;
        branchCounterA = step % 128;
        if (step % 2 != 0) {
            int trap = 39 / 0;
        }
        return result;
    }

    /**
     * The getters return their field as stored. The counter updates around each read only move
     * branchCounterA and branchCounterB within 0..127.
     */
    public final String getTransactionId() {
        int step = branchCounterB = (branchCounterA + 113) % 128;
        String transactionId = this.transactionId;
        branchCounterA = (step + 21) % 128;
        return transactionId;
    }

    public final String getProfileId() {
        int step = branchCounterB + 13;
        int next = step % 128;
        branchCounterA = next;
        String profileId;
        if (step % 2 != 0) {
            profileId = this.profileId;
            int trap = 32 / 0;
        } else {
            profileId = this.profileId;
        }
        next += 49;
        branchCounterB = next % 128;
        return profileId;
    }

    public final String getData() {
        int step = branchCounterB = (branchCounterA + 71) % 128;
        String data = this.data;
        branchCounterA = (step + 89) % 128;
        return data;
    }

    public final String getClientAssertion() {
        int step = branchCounterA = (branchCounterB + 75) % 128;
        String clientAssertion = this.clientAssertion;
        int next = step + 99;
        branchCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return clientAssertion;
    }

    public final String getClientAssertionType() {
        int current = branchCounterA;
        String clientAssertionType = this.clientAssertionType;
        branchCounterB = (current + 41) % 128;
        return clientAssertionType;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes it also changes this
     * request's equality and hash.
     */
    public final String[] getScope() {
        int step = branchCounterA = (branchCounterB + 35) % 128;
        String[] scope = this.scope;
        int next = step + 53;
        branchCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return scope;
    }

    public final String getGrantType() {
        int step = branchCounterB = (branchCounterA + 125) % 128;
        String grantType = this.grantType;
        branchCounterA = (step + 91) % 128;
        return grantType;
    }

    /**
     * Builds a string of length * 4 + 1 characters. The first is start + 98, and each next one is
     * the previous value minus the next byte of encodedBytes, starting at index keyChar * 4 + 4.
     * For example, length 1 gives five characters, while length 0 returns after one character
     * without reading encodedBytes.
     */
    private static String decodeKey(short length, byte start, byte keyChar) {
        int last = length * 4;
        int idx = keyChar * 4 + 4;
        int target = start + 98;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[last + 1];
        int count = -1;
        // With a null source, the starting value becomes idx minus itself and reading starts one
        // byte later.
        if (source == null) {
            target = idx + -target;
            idx++;
            count = -1;
        }
        while (true) {
            count++;
            decoded[count] = (byte) target;
            if (count == last) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with the same unsigned value, 0 to 255.
                return new String(decoded, 0);
            }
            // target is an int, so the running value can leave the byte range; only its low 8 bits
            // are kept when it is stored.
            target += -source[idx];
            idx++;
        }
    }

    /**
     * Must run before decodeKey, which reads encodedBytes, and the static initializer calls it
     * first. Because it is public, a later call replaces encodedBytes with a new array.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        initMarker = 244;
    }

    /**
     * Type inference lets T be an unchecked type at each call, so any Throwable, checked or not,
     * is thrown unchanged. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(...), so the compiler treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
