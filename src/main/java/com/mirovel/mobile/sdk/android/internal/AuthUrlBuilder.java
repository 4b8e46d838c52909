/*
 * Builds an authorization request URL from four required values (base URL, client id, redirect
 * URI, response type) and three optional ones (scopes, user id, state). The optional ones default
 * to empty strings and are filled through chained setters that return the same builder. buildUrl
 * then appends a path, '?', and key=value pairs joined by '&'. Every fixed key, value, separator
 * and error message is produced at run time by decodeWithTable or decodeWithCipher, which reach
 * their per-character helpers through ReflectionCache and decodeName. The static counters and
 * tables are shared by all instances and calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.ArrayJoiner;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import text.Scheduler;

import user.UserProfile;

/**
 * Builds a URL with query parameters from the configured values.
 */
public final class AuthUrlBuilder {
    /**
     * Source bytes for decodeName's running sums; initNameBytes sets it during class
     * initialization, so it is non-null before any decoder runs.
     */
    private static byte[] nameBytes = null;
    /**
     * Masked with 7 in decodeWithCipher to derive decodeName arguments. After initNameBytes it is
     * 49, so the mask gives 1.
     */
    private static int nameSeed;
    /**
     * decodeBase and decodeStep are rolling counters that the decoders rewrite, always reduced mod
     * 128 so they stay in 0..127.
     */
    private static int decodeBase;
    private static int decodeStep;
    /**
     * Rolling counters that the builder methods rewrite mod 128, kept apart from the decoder
     * counters.
     */
    private static int buildBase;
    private static int buildStep;
    /**
     * Character source for decodeWithTable: each char is mapped through a reflected helper, then a
     * slice at params[0] of length params[1] is taken.
     */
    private static char[] encodedTable;
    /**
     * The four cipher keys split by half: cipherKey0 and cipherKey1 feed the update of the right
     * half, cipherKey2 and cipherKey3 the update of the left half.
     */
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey0;
    private static char cipherKey1;
    /**
     * The four required values are final and set only after all null checks pass.
     */
    private final String baseUrl;
    private final String clientId;
    private final String redirectUri;
    private final String responseType;
    /**
     * Optional values start as "" rather than null, so the emptiness checks in buildUrl can skip
     * them without a null test.
     */
    private String scopes;
    private String userId;
    private String state;

    static {
        nameSeed = 0;
        // Runs after nameSeed is zeroed, so the value initNameBytes assigns is the one that stays.
        initNameBytes();
        decodeBase = 0;
        decodeStep = 1;
        buildBase = 0;
        buildStep = 1;
        encodedTable = new char[]{};
        cipherKey2 = '\u9e19';
        cipherKey3 = '\uf9bf';
        cipherKey0 = '\u28b7';
        cipherKey1 = '\ube1f';
    }

    /**
     * Each required argument is checked in order, and the first null one throws
     * IllegalArgumentException with a message decoded on the spot. Fields are assigned only in the
     * branch where all four are non-null.
     */
    public AuthUrlBuilder(String baseUrl, String clientId, String redirectUri, String responseType) {
        if (baseUrl == null) {
            int[] params = {};
            Object[] message = new Object[1];
            decodeWithTable("", params, true, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        } else if (clientId == null) {
            int[] params = {};
            Object[] message = new Object[1];
            decodeWithTable("", params, true, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        } else if (redirectUri == null) {
            // The message length is a fixed number offset by a platform call on a constant
            // argument. decodeWithCipher uses it to trim its output.
            int length = 32 - ExpandableListView.getPackedPositionChild(0L);
            Object[] message = new Object[1];
            decodeWithCipher("", length, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        } else if (responseType != null) {
            this.baseUrl = baseUrl;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.responseType = responseType;
            this.scopes = "";
            this.userId = "";
            this.state = "";
        } else {
            int[] params = {};
            Object[] message = new Object[1];
            decodeWithTable("", params, true, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Decodes an obfuscated string through a character table, with optional
     * chaining, rotation, reversal and shift steps.
     */
    private static void decodeWithTable(String input, int[] params, boolean reverse, Object[] out) {
        // Any Throwable from the steps below, including checked ones, leaves through rethrow
        // without being declared.
        try {
            Object source = input;
            // The input's bytes become per-position flags for the chaining step. A null input
            // leaves flags null and the chaining step is skipped entirely.
            if (input != null) {
                decodeStep = (decodeBase + 3) % 128;
                source = input.getBytes("");
                decodeStep = (decodeBase + 103) % 128;
            }
            byte[] flags = (byte[]) source;
            DecodeCursor state = new DecodeCursor();
            // params is read as [offset, length, shift, rotation]. The slice offset..offset+length
            // must fit inside encodedTable.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedTable;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // First pass: map every table char through a one-int helper, so later steps work
                // on mapped chars rather than the raw table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char value = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // The helper Method is fetched from ReflectionCache under a fixed key.
                            // Only on a miss is it built through ReflectionCache.load from
                            // computed arguments and a decodeName result.
                            Object method = ReflectionCache.get(563365234);
                            if (method == null) {
                                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 479;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 45;
                                char third = (char) (KeyEvent.keyCodeFromString("") + 34304);
                                byte nameBase = (byte) nameBytes.length;
                                byte nameOffset = (byte) (nameBase - 5);
                                method = ReflectionCache.load(first, second, third, 214372607, false,
                                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // A failure from any helper leaves the labeled block with the
                            // Throwable saved. The code after the block unwraps and rethrows it.
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    decodeStep = (decodeBase + 115) % 128;
                    table = mapped;
                }
                char[] result = new char[length];
                System.arraycopy(table, offset, result, 0, length);
                // Chaining pass: each output char comes from a two-int helper given the current
                // char and the previous output char, starting from '\0'. A flag of 1 picks the
                // first helper, any other value picks the second.
                if (flags != null) {
                    char[] chained = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            result = chained;
                            break;
                        }
                        int seed = decodeBase + 115;
                        decodeStep = seed % 128;
                        // Both arms of the parity test compare the flag with 1, so only the flag
                        // picks the helper.
                        if (seed % 2 == 0 ? flags[index] == 1 : flags[index] == 1) {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(-868943691);
                                if (method == null) {
                                    int first = 2811 - TextUtils.indexOf("", "", 0, 0);
                                    int second = 46 - TextUtils.indexOf("", "", 0, 0);
                                    char third = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                    byte nameBase = (byte) 3;
                                    byte nameOffset = (byte) (nameBase - 4);
                                    method = ReflectionCache.load(first, second, third, -513299144, false,
                                            decodeName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            chained[index] = charValue;
                        } else {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(1430294384);
                                if (method == null) {
                                    int first = 2857 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int second = 48 - ExpandableListView.getPackedPositionType(0L);
                                    char third = (char) TextUtils.indexOf("", "", 0, 0);
                                    byte nameOffset = (byte) -1;
                                    method = ReflectionCache.load(first, second, third, 2014567165, false,
                                            decodeName((byte) 7, nameOffset, (byte) (nameOffset + 1)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            chained[index] = charValue;
                        }
                        // The chained output, not the input char, becomes the next call's previous
                        // value, so each char depends on every char before it.
                        previous = chained[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-715918150);
                            if (method == null) {
                                // This call receives the cursor twice. Nothing else in this loop
                                // increments state.index, so the loop ends only if this call moves
                                // it forward.
                                method = ReflectionCache.load(ExpandableListView.getPackedPositionChild(0L) + 49,
                                        Color.blue(0) + 48, (char) TextUtils.indexOf("", "", 0, 0), -134176457, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                }
                // Left rotation by rotation places. For example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab": copy[0..1] goes to result[3..4] and copy[2..4] to
                // result[0..2].
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reversal runs after rotation, so the two steps combine in that order.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                        state.index = index;
                    }
                    result = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char. Chars are
                // unsigned, so a char smaller than the shift wraps around to a high value.
                if (shift > 0) {
                    int seed = decodeBase + 37;
                    decodeStep = seed % 128;
                    int parity = seed % 2;
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            break;
                        }
                        result[index] -= params[2];
                        index++;
                        state.index = index;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Helpers run through Method.invoke, so their exceptions arrive wrapped. The cause is
            // rethrown when present, otherwise the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string with a 16-round block cipher over character pairs.
     */
    private static void decodeWithCipher(String input, int length, Object[] out) {
        // Errors from decoding leave through rethrow, so callers see them unchecked.
        try {
            int seed = decodeBase + 79;
            decodeStep = seed % 128;
            Object source;
            if (seed % 2 == 0) {
                int trap = 44 / 0;
                if (input == null) {
                    source = input;
                } else {
                    source = input.toCharArray();
                }
            } else if (input == null) {
                source = input;
            } else {
                source = input.toCharArray();
            }
            // A null input makes the length read below fail, so input must be non-null.
            char[] encoded = (char[]) source;
            DecodeCursor state = new DecodeCursor();
            // decoded has the input's length, while only the first length chars become the result,
            // so length must not exceed the input length.
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time as a left and right half, so its length must
            // be even or the read of the second char runs past the end.
            pairs: while (true) {
                int index = state.index;
                if (index >= encoded.length) {
                    break;
                }
                block[0] = encoded[index];
                index++;
                block[1] = encoded[index];
                // Each pair gets 16 rounds, with sum starting at 58224 and dropping by 40503 per
                // round. That gives 17721 after round one and -22782 after round two, and the int
                // arithmetic allows it to go negative.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeBase = (decodeStep + 11) % 128;
                        char right = block[1];
                        char left = block[0];
                        // Java precedence makes this (left + sum) ^ ((left << 4) + k), where k is
                        // the low 16 bits of cipherKey0 XOR the long constant. The right half is
                        // then updated from right, this mix, left >>> 5 and cipherKey1.
                        int mix = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x2c1db0caaa87282L);
                        int shifted = left >>> 5;
                        char key = AuthUrlBuilder.cipherKey1;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mix;
                            args[0] = (int) right;
                            method = ReflectionCache.get(2056997180);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (method == null) {
                                int first = Color.rgb(0, 0, 0) + 16778515;
                                int second = 48 - KeyEvent.keyCodeFromString("");
                                char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                // With nameSeed at 49 this gives nameBase 1, nameOffset -1 and
                                // count 0. decodeName then returns a one-char string whose single
                                // byte is 113.
                                byte nameBase = (byte) (nameSeed & 7);
                                byte nameOffset = (byte) -nameBase;
                                method = ReflectionCache.load(first, second, third, 1472732337, false,
                                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        // The new right half takes effect before the left half is updated, so the
                        // left update sees this round's right value.
                        block[1] = charValue;
                        char nextLeft = block[0];
                        // Mirror of the right-half update, using the new right value together with
                        // cipherKey2 and cipherKey3 to produce the new left half.
                        int nextMix = charValue + sum ^ (charValue << 4) + (char) (int) (cipherKey2 ^ 0x2c1db0caaa87282L);
                        int nextShifted = charValue >>> 5;
                        char nextKey = cipherKey3;
                        char nextValue;
                        try {
                            Object[] nextArgs = new Object[4];
                            nextArgs[3] = (int) nextKey;
                            nextArgs[2] = nextShifted;
                            nextArgs[1] = nextMix;
                            nextArgs[0] = (int) nextLeft;
                            Object nextMethod = ReflectionCache.get(2056997180);
                            if (nextMethod == null) {
                                int first = 1299 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char mirror = AndroidCharacter.getMirror('0');
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char third = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                byte nameBase = (byte) (nameSeed & 7);
                                byte nameOffset = (byte) -nameBase;
                                nextMethod = ReflectionCache.load(first, mirror, third, 1472732337, false,
                                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            nextValue = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        block[0] = nextValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After the 16 rounds, the pair is written back at the cursor position. The
                    // reflected call below must advance state.index past both chars for the next
                    // pair to be read.
                    int position = state.index;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.get(-1154817160);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2811;
                            int second = Color.red(0) + 46;
                            char third = (char) Color.argb(0, 0, 0, 0);
                            byte nameBase = (byte) 0;
                            byte nameOffset = (byte) (nameBase - 1);
                            method = ReflectionCache.load(first, second, third, -1770408203, false,
                                    decodeName(nameBase, nameOffset, (byte) (nameOffset + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // The next pair starts only when the cursor call succeeds. A failure falls
                        // through to the unwrap-and-rethrow below.
                        continue pairs;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Trims to the requested length, which lets callers pass a length shorter than the
            // decoded buffer.
            String result = new String(decoded, 0, length);
            int check = decodeBase + 49;
            decodeStep = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A null state is stored as "", so buildUrl leaves out the state parameter.
     */
    public final AuthUrlBuilder setState(String str) {
        if (str == null) {
            int seed = buildBase + 41;
            buildStep = seed % 128;
            if (seed % 2 == 0) {
                int trap = 79 / 0;
            }
            str = "";
        }
        this.state = str;
        buildStep = (buildBase + 73) % 128;
        return this;
    }

    /**
     * A null array becomes an empty array before joining. The separator is decoded without
     * chaining, since it is built from the table path only.
     */
    public final AuthUrlBuilder setScopes(String[] strArr) {
        int seed = buildStep + 81;
        int next = seed % 128;
        buildBase = next;
        if (seed % 2 != 0 ? strArr == null : strArr == null) {
            strArr = new String[0];
            next += 75;
            buildStep = next % 128;
        }
        int[] params = {};
        Object[] separator = new Object[1];
        decodeWithTable("", params, false, separator);
        // The decoded separator and the 62 are passed unchanged to ArrayJoiner.join together with
        // the scope array.
        this.scopes = ArrayJoiner.join(((String) separator[0]).intern(), 62, strArr);
        return this;
    }

    /**
     * A null profile, or a profile whose getId returns null, both give "", which buildUrl treats
     * as no user id.
     */
    public final AuthUrlBuilder setUserId(UserProfile profile) {
        int base = AuthUrlBuilder.buildBase;
        buildStep = (base + 65) % 128;
        String id;
        if (profile != null) {
            base += 17;
            buildStep = base % 128;
            id = profile.getId();
        } else {
            id = null;
        }
        if (id == null) {
            AuthUrlBuilder.buildBase = (buildStep + 29) % 128;
            id = "";
        }
        this.userId = id;
        return this;
    }

    /**
     * Output order is: base URL, decoded path, '?', then four always-present pairs with the
     * redirect URI and client id as two of the values, optional scopes, response type, optional
     * user id, and optional state. Only redirectUri, clientId, scopes, responseType, userId and
     * state come from the instance. Every key and the remaining values are decoded per call.
     */
    public final String buildUrl() {
        StringBuilder sb = new StringBuilder(this.baseUrl);
        int[] pathParams = {};
        Object[] path = new Object[1];
        decodeWithTable("", pathParams, true, path);
        sb.append(((String) path[0]).intern());
        sb.append('?');
        // Each key length is a fixed number adjusted by a platform call, and decodeWithCipher cuts
        // its output to that length.
        int firstKeyLength = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] firstKey = new Object[1];
        decodeWithCipher("", firstKeyLength, firstKey);
        sb.append(((String) firstKey[0]).intern());
        sb.append('=');
        int[] firstValueParams = {};
        Object[] firstValue = new Object[1];
        decodeWithTable("", firstValueParams, true, firstValue);
        sb.append(((String) firstValue[0]).intern());
        sb.append('&');
        int[] secondKeyParams = {};
        Object[] secondKey = new Object[1];
        // A null input skips the chaining step in decodeWithTable, so this key is built from table
        // mapping, slicing, rotation, reversal and shift only.
        decodeWithTable(null, secondKeyParams, true, secondKey);
        sb.append(((String) secondKey[0]).intern());
        sb.append('=');
        int secondValueLength = 5 - KeyEvent.normalizeMetaState(0);
        Object[] secondValue = new Object[1];
        decodeWithCipher("", secondValueLength, secondValue);
        sb.append(((String) secondValue[0]).intern());
        sb.append('&');
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int redirectKeyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9;
        Object[] redirectKey = new Object[1];
        decodeWithCipher("", redirectKeyLength, redirectKey);
        sb.append(((String) redirectKey[0]).intern());
        sb.append('=');
        // Caller values such as redirectUri and clientId are appended as given, with no URL
        // encoding, so callers must pass already-encoded text.
        sb.append(this.redirectUri);
        sb.append('&');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int clientKeyLength = 13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] clientKey = new Object[1];
        decodeWithCipher("", clientKeyLength, clientKey);
        sb.append(((String) clientKey[0]).intern());
        sb.append('=');
        sb.append(this.clientId);
        // Scopes are appended only when Scheduler.isEmpty reports them non-empty. Because
        // setScopes always stores a joined string, an empty array gives whatever join returns for
        // no elements.
        if (!Scheduler.isEmpty(this.scopes)) {
            AuthUrlBuilder.buildStep = (buildBase + 63) % 128;
            sb.append('&');
            int scopeKeyLength = TextUtils.getCapsMode("", 0, 0) + 5;
            Object[] scopeKey = new Object[1];
            decodeWithCipher("", scopeKeyLength, scopeKey);
            sb.append(((String) scopeKey[0]).intern());
            sb.append('=');
            sb.append(this.scopes);
            AuthUrlBuilder.buildStep = (buildBase + 65) % 128;
        }
        sb.append('&');
        int responseTypeKeyLength = View.resolveSize(0, 0) + 5;
        Object[] responseTypeKey = new Object[1];
        decodeWithCipher("", responseTypeKeyLength, responseTypeKey);
        sb.append(((String) responseTypeKey[0]).intern());
        sb.append('=');
        sb.append(this.responseType);
        // The user id pair is added only for a non-empty id.
        if (!Scheduler.isEmpty(this.userId)) {
            int seed = buildBase + 5;
            AuthUrlBuilder.buildStep = seed % 128;
            if (seed % 2 == 0) {
                sb.append('\u001f');
                int userKeyLength = 4 << Color.blue(0);
                Object[] userKey = new Object[1];
                decodeWithCipher("", userKeyLength, userKey);
                sb.append(((String) userKey[0]).intern());
                sb.append('\u0010');
            } else {
                sb.append('&');
                int userKeyLength = 3 - Color.blue(0);
                Object[] userKey = new Object[1];
                decodeWithCipher("", userKeyLength, userKey);
                sb.append(((String) userKey[0]).intern());
                sb.append('=');
            }
            sb.append(this.userId);
        }
        // The double negation keeps the plain test: an empty state takes this branch and adds no
        // parameter.
        if (!!Scheduler.isEmpty(this.state)) {
            buildBase = (AuthUrlBuilder.buildStep + 37) % 128;
        } else {
            // The second assignment to buildBase replaces the first, so only step + 117 is kept.
            int step = AuthUrlBuilder.buildStep;
            buildBase = (step + 19) % 128;
            buildBase = (step + 117) % 128;
            sb.append('&');
            int stateKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
            Object[] stateKey = new Object[1];
            decodeWithCipher("", stateKeyLength, stateKey);
            sb.append(((String) stateKey[0]).intern());
            sb.append('=');
            // Last parameter. The returned string ends with the state value when one is set,
            // otherwise with the response type or user id pair.
            sb.append(this.state);
        }
        return sb.toString();
    }

    /**
     * Rebuilds a reflective method name from the running sums over {@code nameBytes}.
     */
    private static String decodeName(int base, byte offset, int count) {
        // Output has count * 4 + 1 bytes. The first byte is 114 - base, and each later byte adds
        // the next nameBytes entry, starting at index offset + 5, to the running value. For
        // example, base 1, offset -1 and count 0 give one byte, 113.
        int index = offset + 4;
        int last = count * 4;
        int value = 114 - base;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int position;
        // This branch adds index to the start value only when nameBytes is null, which cannot
        // happen once initNameBytes has run.
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte constructor with 0 makes each char equal the byte's unsigned value,
                // with no charset involved.
                return new String(result, 0);
            }
            position++;
            value += source[index];
        }
    }

    /**
     * Public and re-runnable: calling it again resets nameBytes and nameSeed for every later
     * decodeName call.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 49;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
