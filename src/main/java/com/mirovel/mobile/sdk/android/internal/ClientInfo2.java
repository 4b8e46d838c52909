/*
 * Holds five strings that Gson maps to snake_case JSON keys, with equals and hashCode covering all
 * five. Most methods also update the static indexA and indexB counters modulo 128, so every
 * instance reads and changes that shared state. toString asks decryptString for each label and
 * passes each label and field value to M_2 helpers. decryptString turns a slice of charTable into
 * a string in stages: per-character reflective mapping, optional chaining, rotation, reversal and
 * subtraction. buildName supports its method lookups, and rethrow handles its errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

/**
 * Instances are immutable, since all five fields are final and set only by the constructor.
 */
public final class ClientInfo2 {
    /**
     * indexA and indexB are only written as sums taken modulo 128, so they stay in 0..127 when
     * their inputs are non-negative.
     */
    private static int indexB;
    private static int indexA;
    private static byte[] encodedBytes;
    private static int keyOffset;
    /**
     * counterA and counterB are stepped modulo 128 only inside decryptString.
     */
    private static int counterA;
    private static int counterB;
    private static char[] charTable;

    static {
        // initEncodedBytes runs before the counters and charTable are set.
        ClientInfo2.initEncodedBytes();
        ClientInfo2.counterA = 0;
        ClientInfo2.counterB = 1;
        ClientInfo2.indexA = 0;
        ClientInfo2.indexB = 1;
        // An empty but non-null table makes decryptString enter its table-mapping branch with zero
        // iterations.
        ClientInfo2.charTable = new char[]{};
    }

    /**
     * Gson reads and writes this field under the JSON key registration_id, and the other four
     * annotations map their fields the same way.
     */
    @SerializedName("registration_id")
    private final String registrationId;
    @SerializedName("software_id")
    private final String softwareId;
    @SerializedName("software_version")
    private final String softwareVersion;
    @SerializedName("mirovel_sdk_platform")
    private final String platform;
    @SerializedName("mirovel_sdk_platform_version")
    private final String platformVersion;

    /**
     * Arguments are stored as given with no null checks, but hashCode later calls hashCode on
     * registrationId and platformVersion directly.
     */
    public ClientInfo2(
        final String registrationId,
        final String softwareId,
        final String softwareVersion,
        final String platform,
        final String platformVersion
    ) {
        this.registrationId = registrationId;
        this.softwareId = softwareId;
        this.softwareVersion = softwareVersion;
        this.platform = platform;
        this.platformVersion = platformVersion;
    }

    /**
     * Returns the stored value, and the arithmetic before it sets indexA to (indexB + 101) mod
     * 128; for example, indexB 1 gives 102.
     */
    public final String getRegistrationId() {
        int i = ClientInfo2.indexB + 101;
        ClientInfo2.indexA = i % 128;
        if (i % 2 != 0) {
            String registrationId = this.registrationId;
            int i2 = 6 / 0;
            return registrationId;
        }
        return this.registrationId;
    }

    public final String getPlatformVersion() {
        int indexB = ClientInfo2.indexB;
        String value = this.platformVersion;
        int i2 = indexB + 65;
        ClientInfo2.indexA = i2 % 128;
        if (i2 % 2 != 0) {
            int i = 0 / 0;
        }
        return value;
    }

    /**
     * Both counters move: indexA becomes (indexB + 119) mod 128, then indexB becomes (indexA +
     * 111) mod 128. With indexB 1, indexA is 120 and indexB is 103.
     */
    public final String getSoftwareId() {
        int i = ClientInfo2.indexA = (ClientInfo2.indexB + 119) % 128;
        String value = this.softwareId;
        ClientInfo2.indexB = (i + 111) % 128;
        return value;
    }

    /**
     * With indexB 1, indexA becomes 8 and indexB becomes 45.
     */
    public final String getSoftwareVersion() {
        int i = ClientInfo2.indexA = (ClientInfo2.indexB + 7) % 128;
        String value = this.softwareVersion;
        ClientInfo2.indexB = (i + 37) % 128;
        return value;
    }

    /**
     * Unlike the other getters, this one reads indexA and writes only indexB.
     */
    public final String getPlatform() {
        int i = ClientInfo2.indexA;
        String value = this.platform;
        ClientInfo2.indexB = (i + 7) % 128;
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared in declaration order, and the first mismatch returns false. Every
        // mismatch branch except the last also steps a counter.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientInfo2)) {
            return false;
        }

        ClientInfo2 clientInfo = (ClientInfo2)o;

        if (!Preconditions.areEqual(this.registrationId, clientInfo.registrationId)) {
            ClientInfo2.indexB = (ClientInfo2.indexA + 53) % 128;
            return false;
        }

        if (!Preconditions.areEqual(this.softwareId, clientInfo.softwareId)) {
            ClientInfo2.indexB = (ClientInfo2.indexA + 77) % 128;
            return false;
        }

        if (!Preconditions.areEqual(this.softwareVersion, clientInfo.softwareVersion)) {
            ClientInfo2.indexA = (ClientInfo2.indexB + 23) % 128;
            return false;
        }

        if (!Preconditions.areEqual(this.platform, clientInfo.platform)) {
            ClientInfo2.indexA = (ClientInfo2.indexB + 113) % 128;
            return false;
        }

        if (!Preconditions.areEqual(this.platformVersion, clientInfo.platformVersion)) {
            return false;
        }
        int i = ClientInfo2.indexB + 123;
        ClientInfo2.indexA = i % 128;
        if (i % 2 != 0) {
            int i2 = 40 / 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ClientInfo2.indexB = (ClientInfo2.indexA + 43) % 128;
        // The hash starts as registrationId.hashCode() * 31, so a null registrationId throws
        // NullPointerException here.
        int hCode = this.registrationId.hashCode() * 31;
        // Each call passes the running value, the next field and the multiplier 31 to
        // HashCombiner.combine.
        hCode = HashCombiner.combine(hCode, softwareId, 31);
        hCode = HashCombiner.combine(hCode, softwareVersion, 31);
        hCode = HashCombiner.combine(hCode, platform, 31);
        // platformVersion is added with no final multiply, and a null value throws here too.
        int hCode2 = hCode + platformVersion.hashCode();
        ClientInfo2.indexA = (ClientInfo2.indexB + 63) % 128;
        return hCode2;
    }

    public String toString() {
        final String registrationId = this.registrationId;
        final String softwareId = this.softwareId;
        final String softwareVersion = this.softwareVersion;
        final String platform = this.platform;
        final String platformVersion = this.platformVersion;

        // 191 is only the builder's starting capacity, and StringBuilder grows if the text is
        // longer.
        StringBuilder sb = new StringBuilder(191);
        int[] params = {};
        Object[] result = new Object[1];
        // Each decryptString call writes its string into result[0]. A fresh one-element array and
        // parameter array are made per label, and the reverse flag alternates false, true across
        // the six calls.
        decryptString("", params, false, result);
        M_2.s(sb, ((String)result[0]),  registrationId);
        params = new int[]{};
        result = new Object[1];
        decryptString("", params, true, result);
        M_2.s(sb, ((String)result[0]), softwareId);
        params = new int[]{};
        result = new Object[1];
        decryptString("", params, false, result);
        M_2.s(sb,  ((String)result[0]), softwareVersion);
        params = new int[]{};
        result = new Object[1];
        decryptString("", params, true, result);
        M_2.s(sb,  (String)result[0], platform);
        params = new int[]{};
        result = new Object[1];
        decryptString("", params, false, result);
        M_2.s(sb,  ((String)result[0]), platformVersion);
        params = new int[]{};
        result = new Object[1];
        decryptString("", params, true, result);
        // The sixth decoded string goes to M_2.o together with the builder, and that call's return
        // value is the result.
        String string = M_2.o(sb, ((String)result[0]));
        ClientInfo2.indexB = (ClientInfo2.indexA + 85) % 128;
        return string;
    }

    // ============================================================================
    //  Obfuscation helper methods
    // ============================================================================

    // Decodes a string from the char table; the result is written to outArray[0].
    private static void decryptString(final String input, final int[] parameters, final boolean reverseFlag, final Object[] outArray) {
        try {
            byte[] bytes;

            // A null input leaves bytes null, so the per-character pass is skipped and the slice
            // is used as is.
            if (input == null) {
                bytes = null;
            } else {
                bytes = input.getBytes("");
                ClientInfo2.counterA = (ClientInfo2.counterB + 17) % 128;
            }

            final DecodeCursor state = new DecodeCursor();
            // The four parameters are read by position: start index into the table, length, amount
            // subtracted from each char, and rotation count. parameters must therefore hold at
            // least four values.
            final int keyOffset = parameters[0];
            final int length = parameters[1];
            final int shift = parameters[2];
            final int rotate = parameters[3];
            char c = 0;

            char[] table = ClientInfo2.charTable;

            // When charTable is set, every char is first mapped through a method found via
            // ReflectionCache. The mapped copy replaces the table for this call only, and
            // charTable itself is not changed.
            if (table != null) {
                final int keylen = table.length;
                final char[] decodedTable = new char[keylen];
                for (int index = 0; index < keylen; index++) {
                    char ch = table[index];
                    // The cache is checked by id first, and resolveMethod is reached only when it
                    // returns null.
                    Object tableMethod = ReflectionCache.getCachedMethod(563365234);
                    if (tableMethod == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        tableMethod = ReflectionCache.resolveMethod(
                                478 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                46 - View.resolveSize(0, 0),
                                (char) (34304 - TextUtils.indexOf("", "", 0, 0)),
                                214372607, false, buildName((byte) 0, 0, (byte) 3),
                                new Class[]{int.class});
                    }
                    // Method.invoke with a null receiver calls a static method, and its boxed
                    // Character result is unboxed into the copy.
                    decodedTable[index] = ((Character)((Method) tableMethod).invoke(null, (int)ch));
                }
                ClientInfo2.counterB = (ClientInfo2.counterA + 89) % 128;
                table = decodedTable;
            }
            final char[] slice = new char[length];
            // Copies length chars starting at keyOffset. If offset plus length exceeds the table
            // length, arraycopy throws IndexOutOfBoundsException, which the catch below rethrows.
            System.arraycopy(table, keyOffset, slice, 0, length);

            char[] output;

            if (bytes !=  null) {
                output = new char[length];
                state.index = 0;
                while (state.index < length) {
                    final int position = state.index;
                    // A byte of 1 at a position selects one decoding method, and any other byte
                    // selects the second. Both receive the slice char and c, the char produced at
                    // the previous position, which starts at 0.
                    if (bytes[position] == 1) {
                        ClientInfo2.counterA = (ClientInfo2.counterB + 33) % 128;
                        Object decodeMethod = ReflectionCache.getCachedMethod(-868943691);
                        if (decodeMethod == null) {
                            decodeMethod = ReflectionCache.resolveMethod(
                                    2811 - TextUtils.indexOf("", ""),
                                    45 - TextUtils.indexOf("", '0'),
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    -513299144, false, buildName((byte) 0, 0, (byte) encodedBytes.length),
                                    new Class[]{int.class, int.class});
                        }
                        output[position] = ((Character)((Method) decodeMethod).invoke(null, (int)slice[position], (int)c));
                    } else {
                        Object decodeMethod = ReflectionCache.getCachedMethod(1430294384);
                        if (decodeMethod == null) {
                            decodeMethod = ReflectionCache.resolveMethod(
                                    2857 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    48 - View.resolveSize(0, 0),
                                    (char) (android.os.Process.getGidForName("") + 1),
                                    2014567165, false, buildName((byte) 0, 0, (byte) 0),
                                    new Class[]{int.class, int.class});
                        }
                        output[position] = ((Character)((Method) decodeMethod).invoke(null, (int)slice[position], (int)c));
                    }
                    // c now holds this position's output, so the next position's decode depends on
                    // it and the characters are chained.
                    c = output[state.index];
                    // The loop body never advances state.index itself, so the loop ends only
                    // through this invoked method changing the DecodeCursor it receives twice.
                    Object advanceMethod = ReflectionCache.getCachedMethod(-715918150);
                    if (advanceMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        advanceMethod = ReflectionCache.resolveMethod(
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48,
                                48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                -134176457, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, state, state);
                }
            } else {
                output = slice;
            }
            // A positive rotate moves the first rotate chars to the end.
            if (rotate > 0) {
                ClientInfo2.counterB = (ClientInfo2.counterA + 93) % 128;
                if ((ClientInfo2.counterA + 93) % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 1, length);
                    System.arraycopy(copy, 0, output, length - rotate, rotate);
                    System.arraycopy(copy, rotate, output, 1, length % rotate);
                } else {
                    // Left rotation example: with length 5 and rotate 2, "abcde" becomes "cdeab",
                    // since output ends with copy[0..2) and starts with copy[2..5).
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    System.arraycopy(copy, 0, output, length - rotate, rotate);
                    System.arraycopy(copy, rotate, output, 0, length - rotate);
                }
            }

            // Reversal runs after rotation, so order matters: "cdeab" reversed gives "baedc".
            if (reverseFlag) {
                final char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    ClientInfo2.counterB = (ClientInfo2.counterA + 53) % 128;
                    reversed[state.index] = output[length - state.index - 1];
                    state.index++;
                }
                output = reversed;
            }
            // Subtraction runs last; for example, shift 3 turns 'd' (100) into 'a' (97).
            if (shift > 0) {
                ClientInfo2.counterA = (ClientInfo2.counterB + 115) % 128;
                state.index = 0;
                while (state.index < length) {
                    output[state.index] -= parameters[2];
                    state.index++;
                }
            }
            // The result is delivered through outArray[0] instead of a return value, so the caller
            // must pass an array of length at least one.
            outArray[0] = new String(output);
        } catch (Throwable h) {
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is unwrapped and rethrown; otherwise the throwable itself is rethrown.
            Throwable exc = h.getCause();
            if (exc != null) {
                throw rethrow(exc);
            }
            throw rethrow(h);
        }
    }

    // Builds the name used for a reflective method lookup from encodedBytes.
    private static String buildName(final byte y, final int x, final byte z) {
        // n indexes encodedBytes and m is the running byte value, so with x 0, n starts at 4.
        int n = 4 - x * 4;
        int m = z + 107;
        final int doubled = y * 2;
        final byte[] bytes = encodedBytes;
        // The buffer length is 1 - 2y, so y 0 gives one byte and a limit of 0. The loop then
        // writes m once and stops without reading encodedBytes.
        final byte[] buffer = new byte[1 - doubled];
        final int limit = 0 - doubled;
        int i = -1;
        // A null encodedBytes changes the start value to n - m and moves n forward.
        if (bytes == null) {
            m = n + -m;
            n++;
        }
        while (true) {
            ++i;
            buffer[i] = (byte)m;
            if (i == limit) {
                break;
            }
            // Each later byte is the previous one minus the next encodedBytes entry.
            m = m + -bytes[n];
            n++;
        }
        // The String(byte[], int) constructor puts 0 in each char's high byte, so each byte
        // becomes exactly one char.
        return new String(buffer, 0);
    }

    /**
     * This method is public, so it can reset encodedBytes and keyOffset again after class
     * initialization.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        keyOffset = 143;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
