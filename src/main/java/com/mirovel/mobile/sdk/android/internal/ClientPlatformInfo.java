/*
 * Holds four strings describing the client software and the SDK platform, which Gson reads and
 * writes under the snake_case keys given on each field. equals checks the four fields in order
 * through Preconditions.areEqual, and hashCode folds their hash codes together. toString builds
 * its text in a StringBuilder from the field values and five pieces returned by decode, which
 * rewrites a char array one character at a time through methods found via ReflectionCache. The
 * static counters flowState and flowIndex are shared by every instance and are read and rewritten
 * by hashCode, toString, the getters and some paths of equals.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.bridge.HashCombiner;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

import util.Preconditions;

import java.lang.reflect.Method;

public final class ClientPlatformInfo {

    /**
     * Gson uses the key software_id, not the Java field name, so renaming the field does not
     * change the JSON.
     */
    @SerializedName("software_id")
    private final String softwareId;

    @SerializedName("software_version")
    private final String softwareVersion;

    @SerializedName("mirovel_sdk_platform")
    private final String platform;

    @SerializedName("mirovel_sdk_platform_version")
    private final String platformVersion;

    /**
     * Stores the values without null checks; hashCode calls hashCode() on each field directly, so
     * a null argument makes it throw NullPointerException.
     */
    public ClientPlatformInfo(
        final String softwareId,
        final String softwareVersion,
        final String platform,
        final String platformVersion
    ) {
        this.softwareId = softwareId;
        this.softwareVersion = softwareVersion;
        this.platform = platform;
        this.platformVersion = platformVersion;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; a null
     * argument fails instanceof and also returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            // The identity case returns whether flowIndex + 73 is even; with the initial flowIndex
            // of 1 the sum is 74, so it returns true and flowState becomes 74.
            final int state = flowIndex + 73;
            flowState = state % 128;
            return state % 2 == 0;
        }

        if (!(o instanceof ClientPlatformInfo)) {
            // Here flowIndex is rewritten from flowState instead of the reverse; with flowState 0
            // it becomes 87.
            flowIndex = (flowState + 87) % 128;
            return false;
        }

        final ClientPlatformInfo that = (ClientPlatformInfo) o;

        if (!Preconditions.areEqual(softwareId, that.softwareId)) {
            return false;
        }

        if (!Preconditions.areEqual(softwareVersion, that.softwareVersion)) {
            return false;
        }

        if (!Preconditions.areEqual(platform, that.platform)) {
            // When flowIndex + 81 is odd, throw null raises NullPointerException instead of
            // returning false; with flowIndex 1 the sum is 82, so false is returned.
            final int state = flowIndex + 81;
            flowState = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return false;
        }

        if (!Preconditions.areEqual(platformVersion, that.platformVersion)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The parity of flowIndex + 9 picks the formula; with flowIndex 1 the sum is 10, even, so
        // the HashCombiner branch runs.
        final int state = flowIndex + 9;
        flowState = state % 128;
        if (state % 2 != 0) {
            // Java masks an int shift distance to its low five bits, so >> 75 shifts by 11; the
            // final % throws ArithmeticException if platformVersion hashes to 0.
            final int shifted = softwareId.hashCode() >> 75;
            return ((softwareVersion.hashCode() + shifted) % 99 - platform.hashCode()) * 65 % platformVersion.hashCode();
        }
        // softwareId's hash times 31 seeds the chain, softwareVersion and platform are folded in
        // with 31 as the third argument, and platformVersion's hash is added last.
        final int partial = HashCombiner.combine(HashCombiner.combine(softwareId.hashCode() * 31, softwareVersion, 31), platform, 31);
        return platformVersion.hashCode() + partial;
    }

    @Override
    public String toString() {
        final String softwareId = this.softwareId;
        final String softwareVersion = this.softwareVersion;
        final String platform = this.platform;
        final String platformVersion = this.platformVersion;
        // Starts with room for 155 chars so typical output needs no regrowth.
        final StringBuilder builder = new StringBuilder(155);
        final int firstOffset = 1 - TextUtils.indexOf("", "", 0);
        final Object[] firstPart = new Object[1];
        decode("", firstOffset, firstPart);
        builder.append(((String) firstPart[0]).intern());
        builder.append(softwareId);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // The offset is the sign of elapsedRealtime, so any positive uptime gives 1.
        final int secondOffset = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        final Object[] secondPart = new Object[1];
        decode("", secondOffset, secondPart);
        M_2.s(builder, (String) secondPart[0], softwareVersion);
        final int thirdOffset = -TextUtils.indexOf("", '0', 0, 0);
        final Object[] thirdPart = new Object[1];
        decode("", thirdOffset, thirdPart);
        final StringBuilder withPlatform = builder.append(((String) thirdPart[0]).intern()).append(platform);
        // Color.blue(0) extracts the low byte of 0, which is 0, so this offset is 1.
        final int fourthOffset = 1 - Color.blue(0);
        final Object[] fourthPart = new Object[1];
        decode("", fourthOffset, fourthPart);
        final StringBuilder withPlatformVersion = withPlatform.append(((String) fourthPart[0]).intern()).append(platformVersion);
        // The double-tap timeout in milliseconds is far below 65536, so shifting by 16 gives 0 and
        // the offset is 1.
        final int fifthOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        final Object[] fifthPart = new Object[1];
        decode("", fifthOffset, fifthPart);
        final String result = M_2.o(withPlatformVersion, (String) fifthPart[0]);
        // The built string is returned only when flowIndex + 99 is even; with flowIndex 1 that is
        // 100.
        final int state = flowIndex + 99;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final String getPlatformVersion() {
        // Both flowIndex + 119 and flowIndex + 69 must be even for the value to be returned; with
        // flowIndex 1 they are 120 and 70.
        int state = flowIndex;
        final int next = state + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        final String platformVersion = this.platformVersion;
        state += 69;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return platformVersion;
    }

    public final String getSoftwareVersion() {
        // This getter and the next two return only when flowState plus their constant (37, 47, 99)
        // is odd, and they store that sum mod 128 in flowIndex; with flowState 0 this returns and
        // sets flowIndex to 37.
        final int state = flowState + 37;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return softwareVersion;
    }

    public final String getPlatform() {
        final int state = flowState + 47;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return platform;
    }

    public final String getSoftwareId() {
        final int state = flowState + 99;
        flowIndex = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return softwareId;
    }

    // Decodes an obfuscated string; each character step is performed by reflectively resolved methods.
    private static void decode(String encoded, int offset, Object[] result) {
        try {
            int state = (decodeState + 45) % 128;
            decodeIndex = state;
            Object source;
            // A null input skips toCharArray and is passed to permute as a null array.
            if (encoded != null) {
                state += 91;
                decodeState = state % 128;
                if (state % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CipherState cipherState = new CipherState();
            char[] chars = DecodeState2.permute(ClientPlatformInfo.decodeKey ^ 0xb3074ea19816a7ffL, input, offset);
            // The first four characters are never rewritten; position counts the remaining ones
            // from 0.
            cipherState.index = 4;
            while (true) {
                int index = cipherState.index;
                if (index >= chars.length) {
                    break;
                }
                int position = cipherState.position = index - 4;
                // Each character is XORed with one of the first four, cycling by index % 4; index
                // 5 uses chars[1].
                long mixed = chars[index] ^ chars[index % 4];
                long positionValue = position;
                long key = ClientPlatformInfo.decodeKey;
                Throwable error;
                failure: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixed;
                        // The cached Method is looked up by id; only on a miss is it resolved with
                        // a name from methodName and three long parameters.
                        Object method = ReflectionCache.lookup(970924109);
                        if (method == null) {
                            int first = 1730 - (android.os.Process.myTid() >> 22);
                            int second = 48 - Color.argb(0, 0, 0, 0);
                            char marker = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            String name = methodName(one, zero, (byte) zero);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolve(first, second, marker, 344749504, false, name, types);
                        }
                        // The static method gets (mixed, position, decodeKey) and its boxed
                        // Character replaces the current slot.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        // The loop rereads cipherState.index each pass and nothing else here
                        // changes it after 197, so progress depends on this call updating it.
                        Object method = ReflectionCache.lookup(878311788);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int first = 1824 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int second = 45 - TextUtils.lastIndexOf("", '0', 0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            char marker = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                            byte zero = (byte) 0;
                            byte sameZero = (byte) zero;
                            method = ReflectionCache.resolve(first, second, marker, 420130017, false, methodName(zero, sameZero, (byte) sameZero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reflection wraps failures of the target, so the cause is rethrown when present
                // to surface the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The output skips the four leading characters.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the static byte table.
    private static String methodName(short seed, int length, byte start) {
        // The name has length * 2 + 1 bytes; each one is the running total of value plus the table
        // bytes read from index start * 4 + 4.
        int last = length * 2;
        int index = start * 4 + 4;
        byte[] source = methodNameBytes;
        int value = seed * 4 + 102;
        byte[] out = new byte[last + 1];
        int position;
        if (source == null) {
            value = last + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte constructor maps each byte to a char in the range 0 to 255.
                return new String(out, 0);
            }
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown without a checked-exception declaration;
     * the method never returns, and its RuntimeException type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] methodNameBytes;
    private static int methodNameSeed;
    private static int decodeState;
    private static int decodeIndex;
    private static int flowState;
    private static int flowIndex;
    private static long decodeKey;

    static {
        // initStatics runs before the counters are set; it is public, so calling it later resets
        // the table and seed.
        initStatics();
        decodeState = 0;
        decodeIndex = 1;
        flowState = 0;
        flowIndex = 1;
        // decodeKey feeds permute after an XOR and is passed unchanged to every per-character
        // step.
        decodeKey = 5883719808336920586L;
    }

    public static void initStatics() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 38;
    }
}
