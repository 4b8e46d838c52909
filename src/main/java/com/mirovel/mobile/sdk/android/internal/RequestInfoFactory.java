/*
 * Builds the claim set for an outgoing request from the SDK configuration, an ID source, a clock
 * and a configuration repository. buildRequestInfo reads a value through
 * ConfigRepository.dispatch, maps it with RequestParamsMapper, joins it with the base URL from
 * buildBaseUrl, and stamps an issue time and a one-day expiry in seconds. buildBaseUrl gets its
 * suffix from decrypt, which builds each character with a method looked up in ReflectionCache and
 * can then rotate and reverse the result. The static counters valueA to valueF are shared by all
 * methods and change on each call, and the static initializer runs initKeys before any method can
 * read keyBytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import q5.StringIndex;
import q5.StringMatcher;

import r4.k_2;

import y3.ApiConfig;

public final class RequestInfoFactory {
    /**
     * Byte table that acyclic reads to build the name strings passed to ReflectionCache.load; it
     * is assigned only by initKeys.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int valueB;
    private static int valueA;
    private static int valueD;
    private static int valueE;
    private static int valueF;
    /**
     * Supplies the base URL for buildBaseUrl and the app version for the claims.
     */
    private final ApiConfig config;
    private final IdSource sessionStore;
    private final SignatureData clock;
    /**
     * Passed as the only argument to ConfigRepository.dispatch when the claims are built.
     */
    private final ConfigRepository network;

    static {
        // initKeys must come first so keyBytes is set before decrypt or acyclic can run.
        initKeys();
        valueB = 0;
        valueA = 1;
        valueD = 0;
        valueE = 1;
        // valueF is the second int argument to the per-character method that decrypt invokes.
        valueF = 1888964311;
    }

    public RequestInfoFactory(ApiConfig config, IdSource sessionStore, SignatureData clock, ConfigRepository network) {
        this.config = config;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.network = network;
    }

    // Decodes an obfuscated string into result[0].
    private static void decrypt(boolean reverse, String encoded, int rotation, int offset, int length, Object[] result) {
        try {
            int i2 = valueA + 25;
            valueB = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            // A null encoded string works only when length is 0, because the loop reads
            // source[index] for each index below length.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // state holds the loop index in valueB and the current source character in valueC. The
            // loop never adds to state.valueB itself, so moving forward depends on the step method
            // that is invoked with state.
            DecodeState6 state = new DecodeState6();
            char[] output = new char[length];
            state.valueB = 0;
            valueA = (valueB + 111) % 128;
            Throwable failure;
            loop:
            while (true) {
                int index = state.valueB;
                // After every character is built, the output is rotated and then, if requested,
                // reversed before it is stored.
                if (index >= length) {
                    // This is a left rotation: with length 5 and rotation 2, copy[0..2) lands at
                    // output[3..5) and copy[2..5) at output[0..3), so "abcde" becomes "cdeab". A
                    // rotation larger than length makes arraycopy throw.
                    if (rotation > 0) {
                        state.valueA = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.valueA;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shift2 = state.valueA;
                        System.arraycopy(copy, shift2, output, 0, length - shift2);
                    }
                    // Builds the reversed copy, so position 0 takes output[length - 1]. It uses
                    // the same step method to advance state.valueB.
                    if (reverse) {
                        valueA = (valueB + 57) % 128;
                        char[] reversed = new char[length];
                        state.valueB = 0;
                        while (true) {
                            int position = state.valueB;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[position] = output[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The step method is looked up by a fixed key. Only when it is
                                // absent is it loaded from ReflectionCache.load, using values
                                // computed from platform calls and a name from acyclic.
                                Object method = ReflectionCache.get(246067354);
                                if (method == null) {
                                    int i5 = 2292 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int i6 = TextUtils.indexOf("", '0', 0, 0) + 48;
                                    char c = (char) TextUtils.getTrimmedLength("");
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = ReflectionCache.load(i5, i6, c, 603579671, false, acyclic(b, b1, (byte) (b1 + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // The failure is kept and both loops are left, so it can be
                                // unwrapped and rethrown after the loop.
                                failure = e;
                                break loop;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // The raw character is offset plus the source character. The source character is
                // also kept in state.valueC for the step method.
                char raw = output[index] = (char) (offset + (state.valueC = source[index]));
                int key = valueF;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    Object method = ReflectionCache.get(-1544088965);
                    if (method == null) {
                        int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2009;
                        int i5 = 47 - TextUtils.indexOf("", "", 0, 0);
                        char c1 = (char) (android.os.Process.myPid() >> 22);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        String name = acyclic(b, b1, (byte) b1);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.load(i4, i5, c1, -1901836298, false, name, types);
                    }
                    // The reflective call takes the raw character and valueF, and the Character it
                    // returns replaces the raw value in output.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.get(246067354);
                    if (method == null) {
                        int i4 = 2293 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int i5 = 47 - TextUtils.indexOf("", "");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char c1 = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = ReflectionCache.load(i4, i5, c1, 603579671, false, acyclic(b, b1, (byte) (b1 + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The loop goes on to the next character only when the step call succeeds; any
                    // throwable leaves it with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable leave unchecked, so decrypt declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an empty string when the configured base URL is null or empty. Otherwise it returns
     * the base URL with a decoded suffix, and the suffix's decrypt parameters depend on whether
     * the URL ends in '/'.
     */
    private final String buildBaseUrl() {
        CharSequence baseUrl = this.config.getBaseUrl();
        // i is 0 only for a non-empty URL, and that is the only case that builds a result.
        int i = baseUrl != null && baseUrl.length() != 0 ? 0 : 1;
        String result = "";
        if (i == 0) {
            CharSequence baseUrl1 = this.config.getBaseUrl();
            // The last character is checked so a URL that already ends with a slash gets a
            // different suffix from one that does not.
            if (baseUrl1.length() > 0 && StringMatcher.charEquals(baseUrl1.charAt(StringIndex.lastIndex(baseUrl1)), '/', false)) {
                String baseUrl2 = this.config.getBaseUrl();
                StringBuilder builder = new StringBuilder(21).append(baseUrl2);
                int i1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
                int i2 = TextUtils.indexOf("", '0', 0) + 281;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5;
                Object[] decoded = new Object[1];
                decrypt(false, "", i1, i2, i3, decoded);
                result = M_2.o(builder, (String) decoded[0]);
                valueE = (valueD + 105) % 128;
            } else {
                String baseUrl2 = this.config.getBaseUrl();
                StringBuilder builder = new StringBuilder(22).append(baseUrl2);
                int i1 = 6 - TextUtils.indexOf("", "", 0, 0);
                int i2 = 269 - (android.os.Process.myPid() >> 22);
                int i3 = -16777210 - Color.rgb(0, 0, 0);
                Object[] decoded = new Object[1];
                decrypt(false, "", i1, i2, i3, decoded);
                result = M_2.o(builder, (String) decoded[0]);
            }
        }
        valueE = (valueD + 29) % 128;
        return result;
    }

    /**
     * Each call builds fresh claims from the current repository value, clock time, next session ID
     * and app version.
     */
    public final TokenClaims buildRequestInfo() {
        valueE = (valueD + 57) % 128;
        // The repository result is mapped by RequestParamsMapper.INSTANCE, which turns each
        // RequestParams into its toString text.
        Object[] args = {this.network};
        int seed = TickSource.tick();
        int salt = TickSource.tick();
        C4.l_2 mapped = ((k_2) ConfigRepository.dispatch(TickSource.tick(), seed, -1219418192, TickSource.tick(), 1219418194, salt, args))
                .c(RequestParamsMapper.INSTANCE);
        // The same string fills both of the first two TokenClaims arguments.
        String str = (String) new A4.q(mapped, "", 2).c();
        String buildBaseUrl = buildBaseUrl();
        // The timestamp is converted from milliseconds to whole seconds, and the expiry is 86400
        // seconds later. For example, 1700000000500 ms gives 1700000000 and an expiry of
        // 1700086400.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.clock.getTimestamp());
        long seconds2 = TimeUnit.DAYS.toSeconds(1L) + seconds;
        // nextId is called on every build, so each set of claims uses a new value from the session
        // store.
        String nextId = this.sessionStore.nextId();
        String appVersion = this.config.getAppVersion();
        // A null app version is replaced with an empty string, so TokenClaims never gets null for
        // that field.
        if (appVersion == null) {
            valueE = (valueD + 13) % 128;
            appVersion = "";
        }
        return new TokenClaims(str, str, buildBaseUrl, seconds, seconds2, nextId, appVersion);
    }

    /**
     * Writes 1 - 4*s bytes, starting from 99 - b1 and subtracting a keyBytes entry for each later
     * byte. With s of 0, as every call here passes, the array holds one byte and the loop returns
     * before it reads the table.
     */
    private static String acyclic(short s, byte b, byte b1) {
        byte[] table = keyBytes;
        int value = 99 - b1;
        int scaled = s * 4;
        int cursor = 3 - b * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            index = 0;
            value = cursor + -last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            cursor++;
            if (index == last) {
                return new String(out, 0);
            }
            index++;
            value += -table[cursor];
        }
    }

    /**
     * Runs once from the static initializer, and acyclic reads keyBytes only after that.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 148;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
