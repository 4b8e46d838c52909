/*
 * Holds the seven claims of a token and maps each field to its JSON claim name for Gson
 * serialization. equals and hashCode both use all seven fields in a fixed order. toString builds
 * its text from labels that decode produces: decode rebuilds each label from the static tables
 * through static methods it fetches from ReflectionCache or resolves reflectively. The static
 * counters are class-wide, so most members, on every instance, read and write the same values
 * without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import j5.j_2;

import java.lang.reflect.Method;

public final class TokenClaims {

    // Seed table used to build the reflective method names.
    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * Second source of encoded characters: decode reads this table only when byteTable is null,
     * using the same index arithmetic and XOR step as for byteTable.
     */
    private static short[] shortTable;
    // Counters that only drive opaque branch predicates.
    private static int decodeRound;
    private static int decodeStep;
    private static int accessRound;
    private static int accessStep;
    /**
     * Integer keys used by decode: tableOffsetKey shifts table indices, lengthKey feeds the length
     * computation, and appendKey goes to the reflective call that produces the first character of
     * a segment.
     */
    private static int tableOffsetKey;
    private static int lengthKey;
    private static int appendKey;
    /**
     * Main encoded table; while it is non-null, decode takes lengths and characters from it
     * instead of shortTable, XORing each entry with the shared long constant first.
     */
    private static byte[] byteTable;
    /**
     * Gson writes and reads each field under the claim name in its annotation, so renaming a Java
     * field leaves the wire format unchanged, while editing an annotation value changes it.
     */
    @SerializedName("iss")
    private final String issuer;
    @SerializedName("sub")
    private final String subject;
    @SerializedName("aud")
    private final String audience;
    @SerializedName("iat")
    private final long issuedAt;
    @SerializedName("exp")
    private final long expiration;
    @SerializedName("jti")
    private final String tokenId;
    /**
     * Namespaced private claim carried next to the standard registered claims above.
     */
    @SerializedName("urn:mirovel.com:oidc:sdk:software_version")
    private final String softwareVersion;

    static {
        // initNameTable runs first so that nameTable is assigned before any decode call can reach
        // decodeName; the counters and keys are then set before any instance method runs.
        initNameTable();
        TokenClaims.decodeRound = 0;
        TokenClaims.decodeStep = 1;
        TokenClaims.accessRound = 0;
        TokenClaims.accessStep = 1;
        TokenClaims.tableOffsetKey = 1025207027;
        TokenClaims.lengthKey = -79988636;
        TokenClaims.appendKey = 132523010;
        TokenClaims.byteTable = new byte[] {};
    }

    /**
     * Stores all seven claims as given, with no checks; null strings are accepted here, but
     * hashCode later calls hashCode on issuer and softwareVersion directly.
     */
    public TokenClaims(final String issuer, final String subject, final String audience, final long issuedAt, final long expiration, final String tokenId, final String softwareVersion) {
        this.issuer = issuer;
        this.subject = subject;
        this.audience = audience;
        this.issuedAt = issuedAt;
        this.expiration = expiration;
        this.tokenId = tokenId;
        this.softwareVersion = softwareVersion;
    }

    /**
     * Decodes one obfuscated string segment and stores it in {@code result[0]}.
     */
    private static void decode(final int key, final int offset, final byte mask, final int lengthSeed, final short shift, final Object[] result) {
        try {
            // The cursor carries index, count, current and previous characters between this method
            // and the reflective append call, which reads and sets them.
            final DecodeCursor cursor = new DecodeCursor();
            final StringBuilder builder = new StringBuilder();
            final int currentLengthKey = TokenClaims.lengthKey;
            Throwable failure;
            decoding: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = currentLengthKey;
                    lengthArgs[0] = lengthSeed;
                    // Each reflective target is first fetched from ReflectionCache by a numeric
                    // id; only when that returns null is it resolved from the computed arguments
                    // and a name built by decodeName.
                    lengthMethod = ReflectionCache.lookup(661043776);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                final Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        final int resolveStart = TextUtils.getOffsetBefore("", 0) + 1016;
                        final float minVolume = AudioTrack.getMinVolume();
                        final int resolveLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47;
                        final char resolveKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21516);
                        final byte nameSeed = (byte) 0;
                        final byte nameSpan = (byte) nameSeed;
                        lengthMethod = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, 171306957, false,
                                decodeName(nameSeed, nameSpan, (byte) nameSpan), new Class[] {intType, intType});
                    }
                    // The target is static, since it is invoked with a null receiver; it takes
                    // lengthSeed and lengthKey as two ints and returns the segment length.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int fromTable;
                // A result of -1 means the length must be read from a table instead; fromTable is
                // then 1, which also adds one to the starting cursor index further down.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = TokenClaims.decodeStep;
                    TokenClaims.decodeRound = (step + 27) % 128;
                    byte[] table = TokenClaims.byteTable;
                    if (table != null) {
                        step += 121;
                        TokenClaims.decodeRound = step % 128;
                        final int tableLength = table.length;
                        final byte[] mapped = new byte[tableLength];
                        // Each byteTable entry is sent through a reflective int-to-byte mapping
                        // into a fresh array, so the shared static table is not modified by this
                        // pass.
                        for (int position = 0; position < tableLength; position++) {
                            final byte raw = table[position];
                            byte mappedByte;
                            try {
                                final Object[] mapArgs = {(int) raw};
                                Object mapMethod = ReflectionCache.lookup(-31433308);
                                if (mapMethod == null) {
                                    mapMethod = ReflectionCache.resolve(AndroidCharacter.getMirror('0'),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 48,
                                            (char) TextUtils.indexOf("", "", 0), -747435991, false, "", new Class[] {intType});
                                }
                                mappedByte = (Byte) ((Method) mapMethod).invoke(null, mapArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[position] = mappedByte;
                        }
                        table = mapped;
                    }
                    if (table != null) {
                        final byte[] sourceTable = TokenClaims.byteTable;
                        final int offsetKey = TokenClaims.tableOffsetKey;
                        int tableIndex;
                        try {
                            final Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetKey;
                            indexArgs[0] = offset;
                            // Same method id and the same two-int signature as the length call;
                            // here it turns offset and tableOffsetKey into an index into
                            // byteTable.
                            Object indexMethod = ReflectionCache.lookup(661043776);
                            if (indexMethod == null) {
                                final int resolveStart = 1016 - TextUtils.getOffsetAfter("", 0);
                                final float scrollFriction = ViewConfiguration.getScrollFriction();
                                final int resolveLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
                                final char resolveKey = (char) (21516 - TextUtils.getOffsetAfter("", 0));
                                final byte nameSeed = (byte) 0;
                                final byte nameSpan = (byte) nameSeed;
                                indexMethod = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, 171306957, false,
                                        decodeName(nameSeed, nameSpan, (byte) nameSpan), new Class[] {intType, intType});
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The table entry and lengthKey are each XORed with the shared constant,
                        // added, and the sum cast to byte, so a table-derived length always lies
                        // between -128 and 127.
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x905a6b8fb3b7870L)
                                + (int) (TokenClaims.lengthKey ^ 0x905a6b8fb3b7870L));
                    } else {
                        // Short-table variant: the index is offset plus the unmasked
                        // tableOffsetKey, and the sum is cast to short, limiting the length to the
                        // short range.
                        length = (short) ((short) (int) (shortTable[offset + (int) (TokenClaims.tableOffsetKey ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                                + (int) (TokenClaims.lengthKey ^ 0x905a6b8fb3b7870L));
                    }
                }
                // A length of zero or less skips all character work, so result[0] becomes the
                // empty string.
                if (length > 0) {
                    TokenClaims.decodeStep = (TokenClaims.decodeRound + 107) % 128;
                    // Start index for the backward scan; entries are then read from this index
                    // downward, one per character after the first.
                    cursor.index = offset + length - 2 + (int) (TokenClaims.tableOffsetKey ^ 0x905a6b8fb3b7870L) + fromTable;
                    final int currentAppendKey = TokenClaims.appendKey;
                    Object appended;
                    try {
                        final Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = currentAppendKey;
                        appendArgs[1] = key;
                        appendArgs[0] = cursor;
                        // The append target receives the cursor, key, appendKey and builder and
                        // must return a StringBuilder; cursor.current is appended to that returned
                        // builder, so the first character comes from this call.
                        Object appendMethod = ReflectionCache.lookup(1781109632);
                        if (appendMethod == null) {
                            final int resolveStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1110;
                            final long threadTime = SystemClock.currentThreadTimeMillis();
                            final int resolveLength = 48 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            final float complexToFloat = TypedValue.complexToFloat(0);
                            final char resolveKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            final byte nameSeed = (byte) 1;
                            final byte nameSpan = (byte) (nameSeed - 1);
                            appendMethod = ReflectionCache.resolve(resolveStart, resolveLength, resolveKey, 1199228429, false,
                                    decodeName(nameSeed, nameSpan, (byte) nameSpan),
                                    new Class[] {Object.class, intType, intType, Object.class});
                        }
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    cursor.previous = cursor.current;
                    byte[] table = TokenClaims.byteTable;
                    if (table != null) {
                        final int round = TokenClaims.decodeRound + 51;
                        TokenClaims.decodeStep = round % 128;
                        int tableLength;
                        byte[] unmasked;
                        int position;
                        if (round % 2 == 0) {
                            tableLength = table.length;
                            unmasked = new byte[tableLength];
                            position = 1;
                        } else {
                            tableLength = table.length;
                            unmasked = new byte[tableLength];
                            position = 0;
                        }
                        for (; position < tableLength; position++) {
                            unmasked[position] = (byte) (int) (table[position] ^ 0x905a6b8fb3b7870L);
                        }
                        table = unmasked;
                    }
                    final int useTable = table != null ? 1 : 0;
                    cursor.count = 1;
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length minus one more. Each character is the previous one plus
                    // ((entry + shift) XOR mask); with previous 100, an unmasked entry of 5, shift
                    // 0 and mask 0, the next character is 105.
                    while (cursor.count < length) {
                        if (useTable != 0) {
                            TokenClaims.decodeRound = (TokenClaims.decodeStep + 31) % 128;
                            // Reads the static byteTable directly, not the local copy, and
                            // post-decrements the cursor index.
                            final byte value = (byte) (int) (TokenClaims.byteTable[cursor.index--] ^ 0x905a6b8fb3b7870L);
                            cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            final short value = (short) (int) (shortTable[cursor.index--] ^ 0x905a6b8fb3b7870L);
                            cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                // The method returns void, so the caller gets the text through the one-element
                // result array.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException;
            // rethrowing the cause when present lets callers see the underlying exception instead
            // of the wrapper.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Identity check first, so comparing an instance with itself needs no field reads.
        if (this == o) {
            TokenClaims.accessStep = (TokenClaims.accessRound + 83) % 128;
            return true;
        }
        if (!(o instanceof TokenClaims)) {
            TokenClaims.accessRound = (TokenClaims.accessStep + 21) % 128;
            return false;
        }
        final TokenClaims other = (TokenClaims) o;
        // Fields are checked in the order issuer, subject, audience, issuedAt, expiration,
        // tokenId, softwareVersion, and the first mismatch returns false; strings go through j_2.a
        // and longs are compared with !=.
        if (!j_2.a(this.issuer, other.issuer)) {
            return false;
        }
        if (!j_2.a(this.subject, other.subject)) {
            return false;
        }
        if (j_2.a(this.audience, other.audience)) {
            if (this.issuedAt != other.issuedAt) {
                TokenClaims.accessRound = (TokenClaims.accessStep + 121) % 128;
                return false;
            }
            if (this.expiration != other.expiration) {
                return false;
            }
            if (!j_2.a(this.tokenId, other.tokenId)) {
                return false;
            }
            if (!j_2.a(this.softwareVersion, other.softwareVersion)) {
                TokenClaims.accessStep = (TokenClaims.accessRound + 95) % 128;
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        TokenClaims.accessRound = (TokenClaims.accessStep + 83) % 128;
        // Starts from issuer's hash times 31, then folds in subject and audience through
        // HashCombiner with multiplier argument 31; because every field equals compares also feeds
        // in here, equal instances get equal hashes.
        final int partial = HashCombiner.combine(HashCombiner.combine(this.issuer.hashCode() * 31, this.subject, 31), this.audience, 31);
        // The two long claims go through combineLong rather than combine, each taking the running
        // value and 31.
        final int withIssuedAt = HashCombiner.combineLong(this.issuedAt, partial, 31);
        final int withTokenId = HashCombiner.combine(HashCombiner.combineLong(this.expiration, withIssuedAt, 31), this.tokenId, 31);
        // softwareVersion's hash is added last without a further multiply; a null issuer or
        // softwareVersion makes this method throw NullPointerException.
        final int hashCode = this.softwareVersion.hashCode() + withTokenId;
        final int round = TokenClaims.accessRound + 59;
        TokenClaims.accessStep = round % 128;
        if (round % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Fields are copied to locals before the label work starts.
        final String issuer = this.issuer;
        final String subject = this.subject;
        final String audience = this.audience;
        final long issuedAt = this.issuedAt;
        final long expiration = this.expiration;
        final String tokenId = this.tokenId;
        final String softwareVersion = this.softwareVersion;
        // Capacity is set up front so the builder need not grow during typical appends.
        final StringBuilder sb = new StringBuilder(190);

        // Eight decode calls follow the same pattern: five arguments derived from platform calls
        // combined with constants, a one-element array filled by decode, and the label appended
        // ahead of its field value.
        final float minVolume = AudioTrack.getMinVolume();
        final int prefixKey = 52601809 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        final int prefixOffset = 970976636 - TextUtils.lastIndexOf("", '0', 0);
        final long threadTime = SystemClock.currentThreadTimeMillis();
        final byte prefixMask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        final int prefixSeed = TextUtils.indexOf("", "");
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final short prefixShift = (short) (112 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        final Object[] prefix = new Object[1];
        decode(prefixKey, prefixOffset, prefixMask, prefixSeed, prefixShift, prefix);
        // The prefix label is interned so repeated toString calls share one String instance for
        // it; issuer then follows it directly.
        sb.append(((String) prefix[0]).intern());
        sb.append(issuer);

        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final int subjectKey = 52601787 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        final int subjectOffset = View.getDefaultSize(0, 0) + 970976656;
        final byte subjectMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final int subjectSeed = MotionEvent.axisFromString("") - 13;
        final short subjectShift = (short) (TextUtils.indexOf("", '0', 0, 0) + 92);
        final Object[] subjectLabel = new Object[1];
        decode(subjectKey, subjectOffset, subjectMask, subjectSeed, subjectShift, subjectLabel);
        // Subject and audience are passed to M_2.s together with the builder and their label,
        // instead of being appended here.
        M_2.s(sb, (String) subjectLabel[0], subject);

        final int audienceKey = 52601785 - TextUtils.lastIndexOf("", '0', 0, 0);
        final int audienceOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 970976661;
        final byte audienceMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final int audienceSeed = -15 - TextUtils.lastIndexOf("", '0', 0, 0);
        final float pointLength = PointF.length(0.0F, 0.0F);
        final short audienceShift = (short) (-69 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        final Object[] audienceLabel = new Object[1];
        decode(audienceKey, audienceOffset, audienceMask, audienceSeed, audienceShift, audienceLabel);
        M_2.s(sb, (String) audienceLabel[0], audience);

        final int issuedAtKey = Color.argb(0, 0, 0, 0) + 52601786;
        final int issuedAtOffset = (ViewConfiguration.getTouchSlop() >> 8) + 970976666;
        final byte issuedAtMask = (byte) Color.alpha(0);
        final int issuedAtSeed = -14 - (android.os.Process.myTid() >> 22);
        final short issuedAtShift = (short) (10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        final Object[] issuedAtLabel = new Object[1];
        decode(issuedAtKey, issuedAtOffset, issuedAtMask, issuedAtSeed, issuedAtShift, issuedAtLabel);
        // The long claims go through StringBuilder.append(long), so they appear as plain decimal
        // digits.
        final StringBuilder withIssuedAt = sb.append(((String) issuedAtLabel[0]).intern()).append(issuedAt);

        final int expirationKey = (KeyEvent.getMaxKeyCode() >> 16) + 52601786;
        final int expirationOffset = (ViewConfiguration.getTouchSlop() >> 8) + 970976671;
        final byte expirationMask = (byte) (MotionEvent.axisFromString("") + 1);
        final int expirationSeed = -14 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final short expirationShift = (short) (View.resolveSize(0, 0) + 104);
        final Object[] expirationLabel = new Object[1];
        decode(expirationKey, expirationOffset, expirationMask, expirationSeed, expirationShift, expirationLabel);
        final StringBuilder withExpiration = withIssuedAt.append(((String) expirationLabel[0]).intern()).append(expiration);

        final int tokenIdKey = 52601786 - TextUtils.indexOf("", "");
        final int tokenIdOffset = 970976676 - Color.blue(0);
        final byte tokenIdMask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        final long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        final int tokenIdSeed = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) - 15;
        final short tokenIdShift = (short) (119 - TextUtils.indexOf("", '0', 0, 0));
        final Object[] tokenIdLabel = new Object[1];
        decode(tokenIdKey, tokenIdOffset, tokenIdMask, tokenIdSeed, tokenIdShift, tokenIdLabel);
        final StringBuilder withTokenId = withExpiration.append(((String) tokenIdLabel[0]).intern()).append(tokenId);

        final int versionKey = 52601786 - View.MeasureSpec.getSize(0);
        final int versionOffset = 970976681 - View.getDefaultSize(0, 0);
        final byte versionMask = (byte) View.resolveSizeAndState(0, 0, 0);
        final long uptimeMillis = SystemClock.uptimeMillis();
        final int versionSeed = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        final short versionShift = (short) (40 - TextUtils.getCapsMode("", 0, 0));
        final Object[] versionLabel = new Object[1];
        decode(versionKey, versionOffset, versionMask, versionSeed, versionShift, versionLabel);
        final StringBuilder withVersion = withTokenId.append(((String) versionLabel[0]).intern()).append(softwareVersion);

        final int suffixKey = (ViewConfiguration.getTapTimeout() >> 16) + 52601783;
        final float maxVolume = AudioTrack.getMaxVolume();
        final int suffixOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 970976698;
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        final byte suffixMask = (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        final long elapsedRealtimeLast = SystemClock.elapsedRealtime();
        final int suffixSeed = (elapsedRealtimeLast < 0L ? -1 : elapsedRealtimeLast == 0L ? 0 : 1) - 20;
        final short suffixShift = (short) (TextUtils.getOffsetBefore("", 0) + 109);
        final Object[] suffix = new Object[1];
        decode(suffixKey, suffixOffset, suffixMask, suffixSeed, suffixShift, suffix);
        // The suffix label and the builder go to M_2.o, and its return value is the final text.
        final String text = M_2.o(withVersion, (String) suffix[0]);

        final int round = TokenClaims.accessRound + 95;
        TokenClaims.accessStep = round % 128;
        if (round % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Returns the stored exp value unchanged; like the other getters it also writes to the
     * class-wide counters, which every instance shares.
     */
    public final long getExpiration() {
        final int round = TokenClaims.accessRound = (TokenClaims.accessStep + 19) % 128;
        final long expiration = this.expiration;
        final int next = round + 17;
        TokenClaims.accessStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return expiration;
    }

    /**
     * Returns softwareVersion as stored; accessRound is updated both before and after the field
     * read.
     */
    public final String getSoftwareVersion() {
        int step = TokenClaims.accessStep;
        final int round = step + 35;
        TokenClaims.accessRound = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
        final String softwareVersion = this.softwareVersion;
        step += 59;
        TokenClaims.accessRound = step % 128;
        return softwareVersion;
    }

    /**
     * Returns the audience field; the counter update runs before the read.
     */
    public final String getAudience() {
        final int round = TokenClaims.accessRound + 113;
        TokenClaims.accessStep = round % 128;
        if (round % 2 == 0) {
            final String audience = this.audience;
            final int unreachable = 96 / 0;
            return audience;
        }
        return this.audience;
    }

    /**
     * Returns the stored iat value unchanged after advancing the shared counters.
     */
    public final long getIssuedAt() {
        final int round = TokenClaims.accessRound = (TokenClaims.accessStep + 117) % 128;
        final long issuedAt = this.issuedAt;
        final int next = round + 31;
        TokenClaims.accessStep = next % 128;
        if (next % 2 == 0) {
            final int unreachable = 74 / 0;
        }
        return issuedAt;
    }

    /**
     * Returns subject as stored; only accessStep is written here.
     */
    public final String getSubject() {
        final int round = TokenClaims.accessRound;
        final String subject = this.subject;
        final int next = round + 31;
        TokenClaims.accessStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return subject;
    }

    /**
     * Returns issuer as stored; only accessRound is written here.
     */
    public final String getIssuer() {
        final int round = TokenClaims.accessStep + 11;
        TokenClaims.accessRound = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
        return this.issuer;
    }

    /**
     * Returns tokenId as stored; both counters are written on the way.
     */
    public final String getTokenId() {
        final int round = TokenClaims.accessStep = (TokenClaims.accessRound + 5) % 128;
        final String tokenId = this.tokenId;
        final int next = round + 91;
        TokenClaims.accessRound = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return tokenId;
    }

    /**
     * Builds a byte string of 1 - 2*span bytes, starting at 120 - 2*seed and adding table entries
     * in turn, reading the first at index 4 - 3*start. Every caller passes span 0, so the array
     * holds one byte, position 0 already equals last, and the method returns at once without
     * reading nameTable, with value 120 for seed 0 or 118 for seed 1.
     */
    private static String decodeName(final byte seed, final short start, final short span) {
        int value = 120 - seed * 2;
        final byte[] table = nameTable;
        int index = 3 - start * 3;
        final int doubledSpan = span * 2;
        final byte[] chars = new byte[1 - doubledSpan];
        final int last = 0 - doubledSpan;
        int position;
        if (table == null) {
            // With no table, the starting value becomes last plus the start index instead of the
            // seed-derived value.
            value = last + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte to the character with the same low
                // eight bits and a zero high byte.
                return new String(chars, 0);
            }
            position++;
            value += table[index];
        }
    }

    /**
     * Public and called from the static initializer; it resets nameTable and nameTableSeed for
     * decodeName.
     */
    public static void initNameTable() {
        nameTable = new byte[] {};
        nameTableSeed = 8;
    }

    /**
     * The unchecked cast to T lets the compiler treat any Throwable as unchecked at the call site;
     * the RuntimeException return type lets callers write throw rethrow(t) so the compiler knows
     * control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
