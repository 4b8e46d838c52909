/*
 * SessionRequest holds the six client-registration values that Gson maps to the JSON keys in its
 * field annotations, and it gives them back through getters, equals, hashCode and toString. The
 * getters and comparison methods also step the shared static counters seedA and seedB, so their
 * values depend on the order of earlier calls. toString assembles its text from six field values,
 * each preceded by a piece that decode produces, plus a last piece that is passed to M_2.o. decode
 * calls helper methods that it finds through ReflectionCache. It reads byteTable or shortTable
 * with the keys seedC, seedD and seedE, and it builds one character from the one before it. The
 * static initializer must fill keyBytes and keyOffset before decodeName and decode run.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class SessionRequest
{
    /**
     * decodeName reads this array. initKeyBytes replaces it with a new empty array.
     */
    private static byte[] keyBytes;
    /**
     * decode takes keyOffset minus 3 or minus 4 as the offset and size it passes to decodeName.
     * After static initialization it holds 4, so those values are 1 and 0.
     */
    private static int keyOffset;

    /**
     * decode uses these entries only when byteTable is null. It reads them backwards from
     * state.index, one per character after the first.
     */
    private static short[] shortTable;
    /**
     * When the looked-up length is -1, decode takes the length from this table, and it reads its
     * characters from this table unless the table is null.
     */
    private static byte[] byteTable;

    // Counters stepped on every call; they only steer the opaque branches.
    private static int counterA;
    private static int counterB;

    /**
     * Each getter, equals, hashCode and toString reads one of seedA and seedB, adds a constant and
     * stores the result modulo 128 in the other. Both therefore stay in the range 0 to 127.
     */
    private static int seedA;
    private static int seedB;

    /**
     * decode passes seedC, seedD and seedE to the helper methods it looks up, and it XORs seedC
     * and seedD into table indexes and lengths.
     */
    private static int seedC;
    private static int seedD;
    private static int seedE;

    static {
        // keyOffset is set here before initKeyBytes runs, and initKeyBytes then overwrites it with
        // 4.
        keyOffset = 0;
        initKeyBytes();
        counterA = 0;
        counterB = 1;
        seedA = 0;
        seedB = 1;
        seedC = 104162668;
        seedD = -79988734;
        seedE = -167644761;
        // byteTable is assigned last, so it is an empty, non-null array once the class is
        // initialized.
        byteTable = new byte[]{};
    }

    /**
     * Each annotation value is the JSON key that Gson uses for the field below it.
     */
    @SerializedName(value = "redirect_uris")
    private final String[] redirectUris;
    @SerializedName(value = "client_name")
    private final String clientName;
    @SerializedName(value = "token_endpoint_auth_method")
    private final String tokenEndpointAuthMethod;
    @SerializedName(value = "grant_types")
    private final String[] grantTypes;
    @SerializedName(value = "jwks")
    private final EncodedKeys jwks;
    @SerializedName(value = "software_statement")
    private final String softwareStatement;

    /**
     * The constructor stores the two arrays by reference. If a caller changes their elements
     * later, equals, hashCode and toString of this object change too.
     */
    public SessionRequest(final String[] redirectUris, final String clientName, final String tokenEndpointAuthMethod, final String[] grantTypes, final EncodedKeys jwks, final String softwareStatement) {
        this.redirectUris = redirectUris;
        this.clientName = clientName;
        this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
        this.grantTypes = grantTypes;
        this.jwks = jwks;
        this.softwareStatement = softwareStatement;
    }

    /**
     * The getter steps seedA from seedB before it returns the field. With the starting seedB of 1,
     * i is 44 and seedA becomes 44.
     */
    public final String[] getRedirectUris() {
        final int i = SessionRequest.seedB + 43;
        SessionRequest.seedA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.redirectUris;
    }

    /**
     * The getter reads the field first, then sets seedA to (seedB + 105) % 128. Starting from
     * seedB = 1, that gives 106.
     */
    public final String getSoftwareStatement() {
        final int i = SessionRequest.seedB;
        final String softwareStatement = this.softwareStatement;
        final int next = i + 105;
        SessionRequest.seedA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return softwareStatement;
    }

    /**
     * Unlike the getters before it, this one reads seedA and writes seedB. With the starting seedA
     * of 0, next is 123 and seedB becomes 123.
     */
    public final String getTokenEndpointAuthMethod() {
        final int i = SessionRequest.seedA;
        final String tokenEndpointAuthMethod = this.tokenEndpointAuthMethod;
        final int next = i + 123;
        SessionRequest.seedB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tokenEndpointAuthMethod;
    }

    /**
     * The getter writes both counters. Starting from seedB = 1, seedA becomes 104, and seedB then
     * becomes (104 + 5) % 128 = 109.
     */
    public final String getClientName() {
        final int i = SessionRequest.seedB + 103;
        int next = i % 128;
        SessionRequest.seedA = next;
        if (i % 2 != 0) {
            throw null;
        }
        final String clientName = this.clientName;
        next += 5;
        SessionRequest.seedB = next % 128;
        return clientName;
    }

    /**
     * The getter sets seedB from seedA and returns the stored array itself, so a caller can change
     * this object's contents through it.
     */
    public final String[] getGrantTypes() {
        final int i = SessionRequest.seedA;
        final String[] grantTypes = this.grantTypes;
        SessionRequest.seedB = (i + 113) % 128;
        return grantTypes;
    }

    /**
     * The getter sets seedB to (seedA + 81) % 128 and returns the stored EncodedKeys reference.
     */
    public final EncodedKeys getJwks() {
        final int i = SessionRequest.seedA;
        final EncodedKeys jwks = this.jwks;
        SessionRequest.seedB = (i + 81) % 128;
        return jwks;
    }


    @Override
    public boolean equals(final Object o) {
        // Identity is checked first, so comparing an object with itself returns true without
        // reading any field.
        if (this == o){
            SessionRequest.seedA = (SessionRequest.seedB + 117) % 128;
            return true;
        }
        final Class other;
        if (o != null){
            SessionRequest.seedA = (SessionRequest.seedB + 75) % 128;
            other = o.getClass();
        }
        else{
            other = null;
        }
        // The classes must match exactly. If o is null, other is null, the check fails and the
        // method returns false.
        if (!SessionRequest.class.equals(other)){
            int i = SessionRequest.seedA;
            SessionRequest.seedB = (i + 97) % 128;
            return false;
        }
        // At this point o has class SessionRequest, so it cannot be null, and the cast below
        // cannot fail.
        Preconditions.checkNotNull(o, "");
        final SessionRequest request = (SessionRequest) o;
        // Arrays.equals compares the two arrays element by element. Two null arrays count as
        // equal, and a null array never equals a non-null one.
        if (!Arrays.equals(this.redirectUris, request.redirectUris)){
            return false;
        }
        if (!Preconditions.areEqual(this.clientName, request.clientName)){
            return false;
        }
        if (!Preconditions.areEqual((Object)this.tokenEndpointAuthMethod, (Object)request.tokenEndpointAuthMethod)){
            return false;
        }
        if (!Arrays.equals(this.grantTypes, request.grantTypes)){
            return false;
        }
        if (!Preconditions.areEqual(this.jwks, request.jwks)){
            final int i = SessionRequest.seedA + 75;
            SessionRequest.seedB = i % 128;
            return i % 2 == 0;
        }
        // The fields are compared in declaration order, and the first field that differs decides
        // the result.
        return Preconditions.areEqual((Object)this.softwareStatement, (Object)request.softwareStatement);
    }


    @Override
    public int hashCode() {
        // Like the getters, hashCode steps seedA from seedB before and after its work. It never
        // reads seedA.
        SessionRequest.seedA = (SessionRequest.seedB + 37) % 128;
        // The fields are folded in declaration order. Arrays.hashCode covers the contents of the
        // arrays, and each step multiplies by 31, so the same values in a different order give a
        // different hash. jwks.hashCode is called directly, so jwks must not be null here.
        int n = (HashCombiner.combine(HashCombiner.combine(Arrays.hashCode(this.redirectUris) * 31, this.clientName, 31), this.tokenEndpointAuthMethod, 31) + Arrays.hashCode(this.grantTypes)) * 31 + this.jwks.hashCode();
        // softwareStatement.hashCode is also called directly, so softwareStatement must be
        // non-null for hashCode to return.
        int result = this.softwareStatement.hashCode() + 31 * n;
        SessionRequest.seedA = (SessionRequest.seedB + 83) % 128;
        return result;
    }


    @Override
    public String toString() {
        // Arrays.toString renders the array's elements rather than its identity. It returns "null"
        // for a null array, so the non-null check always passes.
        final String redirectUrisText = Arrays.toString(this.redirectUris);
        Preconditions.checkNotNullExpressionValue(redirectUrisText, "");
        final String clientName = this.clientName;
        final String tokenEndpointAuthMethod = this.tokenEndpointAuthMethod;
        final String grantTypesText = Arrays.toString(this.grantTypes);
        Preconditions.checkNotNullExpressionValue(grantTypesText, "");
        final EncodedKeys jwks = this.jwks;
        final String softwareStatement = this.softwareStatement;
        // The starting capacity of 227 only sizes the builder's first buffer. Longer text makes it
        // grow.
        final StringBuilder stringBuilder = new StringBuilder(227);

        final Object[] beforeRedirectUris = new Object[1];
        // Each decode call takes six values built from constants and Android calls on fixed zero
        // or empty inputs, and it writes one string into element zero of the one-element array.
        decode(View.resolveSize(0, 0) - 221940116,
                49406692 - View.combineMeasuredStates(0, 0),
                (byte) (-1 - TextUtils.lastIndexOf("", '0')),
                ImageFormat.getBitsPerPixel(0) - 68,
                (short) (-26 - TextUtils.indexOf("", '0', 0)),
                beforeRedirectUris);
        // Each piece that decode returns is interned and then followed by one field value. The
        // same pattern repeats below for all six fields.
        stringBuilder.append(((String) beforeRedirectUris[0]).intern()).append(redirectUrisText);

        final Object[] beforeClientName = new Object[1];
        decode(-221940139 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                Color.red(0) + 49406736,
                (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                -100 - KeyEvent.getDeadChar(0, 0),
                (short) (-127 - TextUtils.indexOf("", "", 0, 0)),
                beforeClientName);
        stringBuilder.append(((String) beforeClientName[0]).intern()).append(clientName);

        final Object[] beforeTokenEndpointAuthMethod = new Object[1];
        decode((KeyEvent.getMaxKeyCode() >> 16) - 221940144,
                49406749 - (ViewConfiguration.getTouchSlop() >> 8),
                (byte) TextUtils.getOffsetAfter("", 0),
                -87 - TextUtils.indexOf("", '0'),
                (short) (Long.signum(SystemClock.uptimeMillis()) + 83),
                beforeTokenEndpointAuthMethod);
        stringBuilder.append(((String) beforeTokenEndpointAuthMethod[0]).intern()).append(tokenEndpointAuthMethod);

        final Object[] beforeGrantTypes = new Object[1];
        decode(-221940144 - (android.os.Process.myPid() >> 22),
                49406776 - Color.red(0),
                (byte) View.getDefaultSize(0, 0),
                -100 - TextUtils.indexOf("", "", 0),
                (short) (TextUtils.indexOf("", '0', 0, 0) - 86),
                beforeGrantTypes);
        stringBuilder.append(((String) beforeGrantTypes[0]).intern()).append(grantTypesText);

        final Object[] beforeJwks = new Object[1];
        decode(ImageFormat.getBitsPerPixel(0) - 221940138,
                49406789 - ExpandableListView.getPackedPositionGroup(0L),
                (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                ExpandableListView.getPackedPositionGroup(0L) - 107,
                (short) (Long.signum(SystemClock.uptimeMillis()) + 74),
                beforeJwks);
        stringBuilder.append(((String) beforeJwks[0]).intern()).append(jwks);

        final Object[] beforeSoftwareStatement = new Object[1];
        decode(TextUtils.getOffsetBefore("", 0) - 221940139,
                49406795 - Color.red(0),
                (byte) (Long.signum(SystemClock.elapsedRealtime()) - 1),
                -94 - TextUtils.indexOf("", '0', 0),
                (short) (KeyEvent.normalizeMetaState(0) - 15),
                beforeSoftwareStatement);
        stringBuilder.append(((String) beforeSoftwareStatement[0]).intern()).append(softwareStatement);

        // The last piece is built in the same way. Here its seed, start and sign byte are first
        // held in local variables.
        final int suffixSeed = -221940144 - (android.os.Process.myPid() >> 22);
        final int suffixStart = 49406814 - TextUtils.lastIndexOf("", '0', 0);
        final float origin = PointF.length(0.0F, 0.0F);
        final Object[] suffix = new Object[1];
        decode(suffixSeed,
                suffixStart,
                (byte) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                ImageFormat.getBitsPerPixel(0) - 111,
                (short) (ExpandableListView.getPackedPositionChild(0L) - 67),
                suffix);
        // M_2.o receives the builder that holds all six label-value pairs, together with the last
        // piece, and it produces the string that toString returns.
        final String result = M_2.o(stringBuilder, (String) suffix[0]);

        final int i = SessionRequest.seedA + 77;
        SessionRequest.seedB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Decodes an obfuscated string into {@code out[0]}. The helper methods it needs are
     * resolved reflectively and cached by {@link ReflectionCache}.
     */
    private static void decode(int seed, int start, byte mask, int lengthSeed, short offset, Object[] out) {
        try {
            // DecodeCursor carries index, position, current and previous between this method and
            // the helper method it calls for the first character.
            DecodeCursor state = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int lengthKey = seedD;
            Throwable error;
            // Every reflective failure stores its throwable in error and breaks out of this
            // labeled block. A normal run returns from inside the block.
            failed: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = lengthSeed;
                    // The lookup key 661043776 is used again when the start position is computed
                    // below, so both places get the same cached method.
                    lengthMethod = ReflectionCache.cached(661043776);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    // A method is resolved only when the cache has none. The resolve call gets a
                    // name that decodeName builds from keyBytes, together with the parameter types
                    // that the invoke below needs.
                    if (lengthMethod == null) {
                        int nameStart = 1016 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int nameLength = 47 - (android.os.Process.myTid() >> 22);
                        char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 21516);
                        byte nameOffset = (byte) (keyOffset - 3);
                        byte nameSize = (byte) (nameOffset - 1);
                        lengthMethod = ReflectionCache.resolve(nameStart, nameLength, nameKey, 171306957, false,
                                decodeName(nameOffset, nameSize, (byte) nameSize), new Class[]{intType, intType});
                    }
                    // The helper is invoked statically with (lengthSeed, seedD) and returns the
                    // number of characters to produce. Any other value than -1 is used directly as
                    // the length.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                int useTable;
                // A length of -1 means the length has to be read from a table below.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        // Each byteTable entry is passed through a single-int helper method, and
                        // the results go into a new array. byteTable itself is never changed.
                        byte[] mapped = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte mappedValue;
                            try {
                                Object[] mapArgs = {(int) value};
                                Object mapMethod = ReflectionCache.cached(-31433308);
                                if (mapMethod == null) {
                                    int nameStart = android.os.Process.getGidForName("") + 49;
                                    int nameLength = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    mapMethod = ReflectionCache.resolve(nameStart, nameLength,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            -747435991, false, "", new Class[]{intType});
                                }
                                mappedValue = (Byte) ((Method) mapMethod).invoke(null, mapArgs);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            mapped[index] = mappedValue;
                        }
                        table = mapped;
                    }
                    // When the mapped table exists, the length is read from byteTable at a
                    // position that another helper call computes from start and seedC. The counter
                    // parity picks one of two ways to combine the entry with seedD.
                    if (table != null) {
                        int counter = counterA + 95;
                        counterB = counter % 128;
                        int first;
                        if (counter % 2 == 0) {
                            byte[] source = byteTable;
                            int sourceKey = seedC;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = sourceKey;
                                positionArgs[0] = start;
                                Object positionMethod = ReflectionCache.cached(661043776);
                                if (positionMethod == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int nameStart = 1017 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    int nameLength = 47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char nameKey = (char) (21516 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte nameOffset = (byte) (keyOffset - 3);
                                    byte nameSize = (byte) (nameOffset - 1);
                                    positionMethod = ReflectionCache.resolve(nameStart, nameLength, nameKey, 171306957, false,
                                            decodeName(nameOffset, nameSize, (byte) nameSize), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            first = (byte) (int) (source[position] * 650109034644076656L) << (int) (seedD * 650109034644076656L);
                        } else {
                            byte[] source = byteTable;
                            int sourceKey = seedC;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = sourceKey;
                                positionArgs[0] = start;
                                Object positionMethod = ReflectionCache.cached(661043776);
                                if (positionMethod == null) {
                                    float origin = PointF.length(0.0F, 0.0F);
                                    int nameStart = 1016 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
                                    int nameLength = 47 - (android.os.Process.myTid() >> 22);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char nameKey = (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 21516);
                                    byte nameOffset = (byte) (keyOffset - 3);
                                    byte nameSize = (byte) (nameOffset - 1);
                                    positionMethod = ReflectionCache.resolve(nameStart, nameLength, nameKey, 171306957, false,
                                            decodeName(nameOffset, nameSize, (byte) nameSize), new Class[]{intType, intType});
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            first = (byte) (int) (source[position] ^ 0x905a6b8fb3b7870L) + (int) (seedD ^ 0x905a6b8fb3b7870L);
                        }
                        // The result is narrowed to a byte, so a table-derived length is always
                        // between -128 and 127.
                        length = (byte) first;
                        // counterA is stepped from counterB here, so the counters move on every
                        // call that takes the table path.
                        counterA = (counterB + 7) % 128;
                    } else {
                        length = (short) ((short) (int) (shortTable[start + (int) (seedC ^ 0x905a6b8fb3b7870L)]
                                ^ 0x905a6b8fb3b7870L) + (int) (seedD ^ 0x905a6b8fb3b7870L));
                    }
                }
                // For a zero or negative length no character is produced, and out[0] receives the
                // builder's empty contents.
                if (length > 0) {
                    // Reading starts at the far end of the span: start + length - 2 + (seedC ^ the
                    // long key). The loop below then moves state.index downwards.
                    int index = start + length - 2 + (int) (seedC ^ 0x905a6b8fb3b7870L);
                    int adjust;
                    if (useTable != 0) {
                        int counter = counterA + 41;
                        counterB = counter % 128;
                        if (counter % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    // On the table path the counter parity can move the start index up by one.
                    state.index = index + adjust;
                    // The first character comes from a four-argument helper method. It gets the
                    // cursor, the seed, seedE and the builder, and it leaves its character in
                    // state.current.
                    int firstKey = seedE;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = firstKey;
                        firstArgs[1] = seed;
                        firstArgs[0] = state;
                        Object firstMethod = ReflectionCache.cached(1781109632);
                        if (firstMethod == null) {
                            int nameStart = 1109 - TextUtils.lastIndexOf("", '0', 0);
                            int nameLength = 47 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char nameKey = (char) View.resolveSizeAndState(0, 0, 0);
                            byte nameOffset = (byte) (keyOffset - 4);
                            byte nameSize = (byte) nameOffset;
                            firstMethod = ReflectionCache.resolve(nameStart, nameLength, nameKey, 1199228429, false,
                                    decodeName(nameOffset, nameSize, (byte) nameSize),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        // The helper's return value is cast to StringBuilder, and the helper's
                        // first character is appended to it.
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    // From here on, each character is computed from previous, so previous must be
                    // set before the loop starts.
                    state.previous = state.current;
                    // This second mapping XORs each byteTable entry into a new array. The loop
                    // below only checks whether that copy exists, and it still reads from
                    // byteTable itself.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] mapped = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            mapped[i] = (byte) (int) (table[i] ^ 0x905a6b8fb3b7870L);
                        }
                        table = mapped;
                    }
                    int next;
                    int fromTable;
                    if (table != null) {
                        next = 1;
                        fromTable = 1;
                    } else {
                        next = 1;
                        fromTable = 0;
                    }
                    // The loop makes positions 1 to length - 1. Together with the first character,
                    // exactly length characters are produced, and for length 1 the loop body never
                    // runs.
                    while (true) {
                        state.position = next;
                        // state.position is updated before the check, so the cursor always shows
                        // how many characters have been processed.
                        if (state.position >= length) {
                            break;
                        }
                        if (fromTable != 0) {
                            int counter = counterB + 53;
                            counterA = counter % 128;
                            char decoded;
                            if (counter % 2 != 0) {
                                byte[] source = byteTable;
                                int sourceIndex = state.index;
                                state.index = sourceIndex / 0;
                                byte value = (byte) (int) (source[sourceIndex] / 650109034644076656L);
                                decoded = (char) (state.previous << ((byte) (value >> offset) ^ mask));
                            } else {
                                // Each table character is previous plus ((entry ^ key) + offset)
                                // XOR mask, narrowed to a char. The index is read first and then
                                // decremented. For example, if previous is 'A' and the masked term
                                // is 1, the new character is 'B'.
                                byte value = (byte) (int) (byteTable[state.index--] ^ 0x905a6b8fb3b7870L);
                                decoded = (char) (state.previous + ((byte) (value + offset) ^ mask));
                            }
                            state.current = decoded;
                        } else {
                            // The shortTable path uses the same running sum with 16-bit entries.
                            // It applies only when byteTable is null.
                            short value = (short) (int) (shortTable[state.index--] ^ 0x905a6b8fb3b7870L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                        }
                        // Each character is appended to the local builder and then becomes the
                        // base for the next character.
                        builder.append(state.current);
                        state.previous = state.current;
                        next = state.position + 1;
                    }
                }
                // The result is returned through out[0] rather than a return value, so callers
                // pass a one-element array and cast its element.
                out[0] = builder.toString();
                return;
            }
            // A throwable that has a cause, such as the exception reflection wraps around a failed
            // invoke, is replaced by that cause. Either way it leaves through rethrow without a
            // checked-exception declaration.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective lookup name from keyBytes.
    private static String decodeName(short offset, int size, int start) {
        // Callers pass a size of 0, so the output array holds one byte and the loop returns before
        // it reads keyBytes.
        byte[] source = keyBytes;
        int sourceIndex = 3 - start * 2;
        int doubled = size * 2;
        int value = offset * 2 + 118;
        // The array length 1 - 2 * size is positive only when size is zero or negative. A size of
        // 1 would give -1 and throw NegativeArraySizeException.
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When keyBytes is null, the starting value is recomputed from the start index and the
        // array length instead of the offset.
        if (source == null) {
            index = 0;
            value = sourceIndex + -last;
        } else {
            index = 0;
        }
        // Each pass writes one byte, then moves on by subtracting the next keyBytes entry from the
        // running value. It stops once the index equals last, which is the last slot.
        while (true) {
            decoded[index] = (byte) value;
            sourceIndex++;
            // new String(bytes, 0) makes each char from one byte with a high byte of zero, so the
            // result has as many chars as the array has bytes.
            if (index == last) {
                return new String(decoded, 0);
            }
            index++;
            value += -source[sourceIndex];
        }
    }

    /**
     * The static initializer calls this method, and it sets keyOffset to 4. decode depends on that
     * value, because keyOffset - 3 and keyOffset - 4 then give the offsets 1 and 0.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 4;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter T is erased, so this cast is unchecked and the original throwable
        // leaves unchanged. The RuntimeException return type lets callers write throw rethrow(x),
        // so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
