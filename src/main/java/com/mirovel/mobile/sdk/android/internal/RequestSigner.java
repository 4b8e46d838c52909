/*
 * Builds a JSON description of an OkHttp request for signing, and rebuilds an OkHttp Response from
 * a JSON status result. signRequest reads the body into text and hashes its bytes. It draws a
 * random nonce, then collects the path with query and fragment, the method and the headers with
 * the body's content type into a SignedRequest, which the serializer turns into JSON.
 * buildResponse parses a StatusResult into headers, a content type and body bytes. Before building
 * the response it reads or refreshes static state through reflected fields and methods, and
 * compares two slots of that state. Header names, class names and method names are not written as
 * literals; the static decode helpers produce them at run time from tables that the static
 * initializer fills. The static counters stepCounterA/B and flagIndex/flagIndexB are shared by all
 * instances, and the parity of sums taken from them chooses between branches in several methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import L7.k_2;

import W4.K_2;
import W4.L_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import j5.i_2;
import j5.j_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class RequestSigner {
    /**
     * Byte table that decodeStringB reads deltas from, assigned by initBytesA.
     */
    private static byte[] bytesTableA;
    private static int bytesOffsetA;
    /**
     * Byte table that decodeStringA reads deltas from, assigned by initBytesB; its length also
     * seeds one decodeStringA call inside decodeFromTable.
     */
    private static byte[] bytesTableB;
    /**
     * Short table that decodeStringC reads deltas from, assigned by initShorts.
     */
    private static short[] shortsTable;
    private static int shortsOffset;
    private static int bytesOffsetB;
    /**
     * stepCounterA and stepCounterB are updated as each other plus a constant modulo 128, so both
     * stay in 0..127; decodeFromTable branches on the parity of these sums.
     */
    private static int stepCounterA;
    private static int stepCounterB;
    /**
     * flagIndex and flagIndexB follow the same modulo-128 scheme across the instance methods;
     * buildContentHeaders and buildResponse branch on the parity of their sums.
     */
    private static int flagIndex;
    private static int flagIndexB;
    /**
     * Source characters for decodeFromTable; every decoded string is a window copied out of this
     * array after per-character mapping.
     */
    private static char[] charTable;
    /**
     * Turns SignedRequest into JSON in signRequest and JSON into StatusResult in buildResponse.
     */
    private final JsonMapper2 serializer;
    /**
     * Only used to pick the nonce length in signRequest.
     */
    private final RandomGenerator random;
    /**
     * Produces the nonce text once its length is chosen.
     */
    private final RandomStringGenerator nonces;

    static {
        // Each init method only assigns its own table and offset, so their order here creates no
        // dependency between them.
        initBytesB();
        stepCounterA = 0;
        stepCounterB = 1;
        initShorts();
        initBytesA();
        flagIndex = 0;
        flagIndexB = 1;
        // Replaces any earlier charTable value, so decodeFromTable works from an empty array after
        // class loading.
        charTable = new char[]{};
    }

    /**
     * Stores the three collaborators as given, with no null checks; a null here only fails later,
     * when signRequest or buildResponse uses it.
     */
    public RequestSigner(JsonMapper2 serializer, RandomGenerator random, RandomStringGenerator nonces) {
        this.serializer = serializer;
        this.random = random;
        this.nonces = nonces;
    }

    /**
     * Decodes a string out of the static character table; the result is stored in {@code out[0]}.
     */
    private static void decodeFromTable(String flagString, int[] params, boolean reverse, Object[] out) {
        try {
            // A null flagString leaves flags null, and the per-character mixing pass below is then
            // skipped entirely.
            byte[] flags = (byte[]) (flagString != null ? flagString.getBytes("") : flagString);
            DecodeState state = new DecodeState();
            // params is read as {offset, length, shift, rotation, shiftAmount}; the first four are
            // read up front, while params[4] is only read in the odd branch of the shift pass.
            int offset = params[0];
            int start = 1;
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    // When this sum is odd, start stays 1 and mapped[0] keeps its default '\0'.
                    // When it is even, start is reset to 0 and every table character is mapped.
                    int step = stepCounterB + 25;
                    stepCounterA = step % 128;
                    int tableLength;
                    char[] mapped;
                    if (step % 2 != 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        start = 0;
                    }
                    // Each table character goes through a reflected one-argument method that
                    // returns a Character, giving a mapped copy of the table; the static charTable
                    // itself is not changed.
                    for (; start < tableLength; start++) {
                        stepCounterB = (stepCounterA + 15) % 128;
                        char original = table[start];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // ReflectionCache.lookup is consulted first; a null result resolves
                            // the method from a name that decodeStringA produces and from numbers
                            // computed with platform calls.
                            Object method = ReflectionCache.lookup(563365234);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The comparison yields the sign of the maximum volume, -1, 0 or
                                // 1, so position is 481, 480 or 479.
                                int position = 480 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int size = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char key = (char) (TextUtils.lastIndexOf("", '0') + 34305);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.resolve(position, size, key, 214372607, false,
                                        decodeStringA(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            // A failure in the reflected call is stored in error and leaves the
                            // labelled block, so the rest of decoding is skipped and the cause is
                            // thrown below.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[start] = charValue;
                    }
                    table = mapped;
                }
                char[] result = new char[length];
                // Copies length characters starting at offset; offset plus length must not exceed
                // the table length, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, result, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    state.index = 0;
                    // previous starts at '\0' and then holds the last output character, so each
                    // output depends on the character produced before it.
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            break;
                        }
                        // A flag byte equal to 1 sends the character to one two-argument mapping;
                        // any other value sends it to a different one, looked up under another
                        // cache key.
                        if (flags[index] == 1) {
                            int step = stepCounterB + 123;
                            stepCounterA = step % 128;
                            // Only the even-sum path goes on to store a mapped value and continue
                            // the loop.
                            if (step % 2 != 0) {
                                char current = result[index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.lookup(-868943691);
                                    if (method == null) {
                                        int position = 2811 - KeyEvent.getDeadChar(0, 0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int size = 47
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        byte zero = (byte) 0;
                                        byte arg = (byte) zero;
                                        method = ReflectionCache.resolve(position, size, key, -513299144, false,
                                                decodeStringA(zero, arg, (byte) arg), new Class[]{intType, intType});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                mixed[index] = charValue;
                                throw null;
                            }
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(-868943691);
                                if (method == null) {
                                    int position = 2811 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int size = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45;
                                    char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    byte zero = (byte) 0;
                                    byte arg = (byte) zero;
                                    method = ReflectionCache.resolve(position, size, key, -513299144, false,
                                            decodeStringA(zero, arg, (byte) arg), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[index] = charValue;
                        } else {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1430294384);
                                if (method == null) {
                                    int position = 2856 - TextUtils.indexOf("", '0', 0);
                                    int size = 48 - Color.argb(0, 0, 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char key = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                    // The byte length of bytesTableB, and that length minus 4,
                                    // become the last two seeds of decodeStringA for this lookup.
                                    byte tableSize = (byte) bytesTableB.length;
                                    method = ReflectionCache.resolve(position, size, key, 2014567165, false,
                                            decodeStringA((byte) 0, tableSize, (byte) (tableSize - 4)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[index] = charValue;
                        }
                        // previous is read at state.index before the call below moves the index,
                        // so it holds the character just written.
                        previous = mixed[state.index];
                        // advances state.index to the next position
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-715918150);
                            if (method == null) {
                                method = ReflectionCache.resolve(48 - Color.argb(0, 0, 0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                                        (char) TextUtils.getOffsetAfter("", 0), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The counter is advanced once per character, so the parity seen by the
                        // next character differs from this one.
                        stepCounterB = (stepCounterA + 71) % 128;
                    }
                    result = mixed;
                }
                int position;
                // Left rotation by rotation places. For length 5 and rotation 2, "abcde" is
                // copied; "ab" lands at result[3..4] and "cde" at result[0..2], giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    position = 0;
                }
                // Reversal runs after rotation. The loop writes result[length - 1 - i] to position
                // i, tracking i through state.index.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = position;
                        position = state.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = result[length - position - 1];
                        position++;
                    }
                    result = reversed;
                }
                // With an even sum, each character is decreased by params[2] and the index moves
                // by one. With an odd sum, the character is shifted left by params[4] and the
                // index doubles, so from 0 it stays at 0.
                if (shift > 0) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            break;
                        }
                        int step = stepCounterB + 19;
                        stepCounterA = step % 128;
                        if (step % 2 != 0) {
                            result[index] <<= params[4];
                            index <<= 1;
                        } else {
                            result[index] -= params[2];
                            index++;
                        }
                        state.index = index;
                    }
                }
                // The caller reads the decoded string from out[0]; nothing is returned directly.
                out[0] = new String(result);
                return;
            }
            // Reflective calls wrap failures, so the cause is thrown when present, and the error
            // itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the whole body into an okio Buffer and returns it as UTF-8 text; a null body yields an
     * empty string, so a bodyless request hashes the bytes of "".
     */
    private final String bodyToString(RequestBody body) throws IOException {
        String text;
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            text = buffer.readUtf8();
        } else {
            // The flag counters change on both paths, so shared static state advances whether or
            // not a body exists.
            flagIndex = (flagIndexB + 55) % 128;
            text = "";
        }
        flagIndexB = (flagIndex + 47) % 128;
        return text;
    }

    private final Map<String, String> buildContentHeaders(Request request, RequestBody body) {
        // headers starts as the result of L_2.f applied to the request's OkHttp headers, and is
        // returned unchanged when no content type is added.
        Map headers = L_2.f(request.headers());
        if (body != null) {
            int step = flagIndex + 71;
            flagIndexB = step % 128;
            // An even sum never reaches the content-type handling; only an odd sum continues past
            // this point.
            if (step % 2 == 0) {
                body.contentType();
                throw null;
            }
            MediaType type = body.contentType();
            // A body without a media type adds no entry, and the code falls through to return the
            // request headers as they are.
            if (type != null) {
                int[] params = {};
                Object[] out = new Object[1];
                decodeFromTable("", params, false, out);
                // The header name comes from decodeFromTable and is interned; the value is the
                // MediaType's string form.
                String name = ((String) out[0]).intern();
                String value = type.toString();
                Pair pair = new Pair<>(name, value);
                Map result;
                // An empty header map makes K_2.b build the result from the single pair. Otherwise
                // a LinkedHashMap copy keeps the existing order, and put replaces any entry with
                // the same key or appends a new one at the end.
                if (headers.isEmpty()) {
                    result = K_2.b(pair);
                } else {
                    AbstractMap copy = new LinkedHashMap<>(headers);
                    copy.put(name, value);
                    result = copy;
                }
                return result;
            }
        }
        flagIndex = (flagIndexB + 1) % 128;
        return headers;
    }

    private final String buildPathWithQuery(URI uri) {
        // getPath, getQuery and getFragment return decoded components, so an escape such as %20
        // appears as a space in the result.
        StringBuilder builder = new StringBuilder(uri.getPath());
        String query = uri.getQuery();
        String fragmentText = "";
        // A missing query becomes empty, so "/a?" and "/a" both give "/a" without a trailing '?'.
        if (query == null) {
            flagIndexB = (flagIndex + 15) % 128;
            query = "";
        }
        int hasQuery;
        if (query.length() > 0) {
            hasQuery = 1;
        } else {
            flagIndex = (flagIndexB + 21) % 128;
            hasQuery = 0;
        }
        if (hasQuery != 0) {
            flagIndexB = (flagIndex + 125) % 128;
            builder.append('?');
            builder.append(query);
        }
        String fragment = uri.getFragment();
        // A null fragment, or an empty one as in "/a#", adds no '#'.
        if (fragment != null) {
            fragmentText = fragment;
        }
        if (fragmentText.length() > 0) {
            builder.append('#');
            builder.append(fragmentText);
        } else {
            flagIndex = (flagIndexB + 103) % 128;
        }
        return builder.toString();
    }

    /**
     * Reads the body, hashes its bytes, picks a nonce, then builds the target and headers. The
     * same RequestBody instance is passed to buildContentHeaders after bodyToString has written it
     * out.
     */
    public final String signRequest(Request request) throws IOException {
        RequestBody body = request.body();
        // The body text is encoded with StringDecoder.CHARSET before hashing, so the hash covers
        // those bytes rather than the text.
        byte[] bytes = bodyToString(body).getBytes(StringDecoder.CHARSET);
        j_2.d(bytes, "");
        // The hash input is the pair (length, bytes) given to M7.a_2.c, and its output is passed
        // to k_2.a to form the bodyHash string.
        String bodyHash = k_2.a(M7.a_2.c(bytes.length, bytes));
        // The nonce length is one more than what nextInt(100) returns, so a return of 0 still
        // gives a one-character nonce.
        int nonceLength = random.nextInt(100);
        String nonce = nonces.randomString(nonceLength + 1);
        String path = buildPathWithQuery(request.url().uri());
        // Field order follows the SignedRequest constructor: path, method, headers, bodyHash,
        // nonce.
        SignedRequest signedRequest = new SignedRequest(path, request.method(), buildContentHeaders(request, body),
                bodyHash, nonce);
        String json = serializer.toJson(signedRequest);
        flagIndex = (flagIndexB + 123) % 128;
        return json;
    }

    /**
     * Parses the JSON into a StatusResult and builds an OkHttp Response tied to the given request.
     * Any throwable, including a parse failure, is passed through rethrow without being wrapped.
     */
    public final Response buildResponse(String json, Request request) {
        try {
            flagIndexB = (flagIndex + 71) % 128;
            StatusResult statusResult = serializer.fromJson(json, StatusResult.class);
            // Headers.of copies the status result's header map; OkHttp rejects header names or
            // values with illegal characters by throwing.
            Headers headers = Headers.Companion.of(statusResult.getHeaders());
            int[] params = {};
            Object[] out = new Object[1];
            decodeFromTable("", params, false, out);
            // Headers.get matches names case-insensitively and returns the last value when a name
            // repeats.
            String contentType = headers.get(((String) out[0]).intern());
            if (contentType == null) {
                contentType = "";
            }
            // A missing or empty content type falls back to a decoded default string, decoded here
            // with reverse set to true.
            if (contentType.length() == 0) {
                int[] defaultParams = {};
                Object[] defaultOut = new Object[1];
                decodeFromTable("", defaultParams, true, defaultOut);
                contentType = ((String) defaultOut[0]).intern();
            }
            CharSequence encodedBody = statusResult.getBody();
            byte[] bodyBytes;
            int step;
            // A null or empty body gives an empty byte array; only a non-empty body is decoded
            // through M7.a_2.a.
            if (encodedBody != null) {
                int check = flagIndexB + 65;
                flagIndex = check % 128;
                // Only an even sum continues here; an odd one leaves the method through the outer
                // catch.
                if (check % 2 != 0) {
                    throw null;
                }
                if (encodedBody.length() != 0) {
                    bodyBytes = M7.a_2.a(statusResult.getBody());
                } else {
                    step = flagIndex + 9;
                    flagIndexB = step % 128;
                    bodyBytes = step % 2 == 0 ? new byte[0] : new byte[0];
                }
            } else {
                step = flagIndex + 9;
                flagIndexB = step % 128;
                bodyBytes = step % 2 == 0 ? new byte[0] : new byte[0];
            }
            // MediaType.get throws IllegalArgumentException for a content type it cannot parse,
            // and the outer catch passes that on.
            ResponseBody body = ResponseBody.Companion.create(bodyBytes, MediaType.Companion.get(contentType));
            Response.Builder builder = new Response.Builder().headers(headers).body(body)
                    .code(statusResult.getStatus()).message("");
            // Reads a static long field through reflection; its name comes from decodeStringB on a
            // cache miss.
            Object timestampField = ReflectionCache.lookup(2014496097);
            if (timestampField == null) {
                int position = 733 - (android.os.Process.myTid() >> 22);
                int size = 47 - TextUtils.indexOf("", '0', 0, 0);
                char key = (char) TextUtils.indexOf("", "");
                byte zeroSeed = (byte) 0;
                byte oneSeed = (byte) (zeroSeed + 1);
                Object[] nameOut = new Object[1];
                decodeStringB(zeroSeed, oneSeed, (byte) (oneSeed - 1), nameOut);
                timestampField = ReflectionCache.resolve(position, size, key, 1430360300, false, (String) nameOut[0],
                        null);
            }
            // getLong(null) means the field is static. A value of -1 skips the reuse check and
            // forces a refresh.
            long timestamp = ((Field) timestampField).getLong(null);
            Object[] state;
            refresh: {
                if (timestamp != -1L) {
                    int[] clockClassParams = {};
                    Object[] clockClassOut = new Object[1];
                    decodeFromTable("", clockClassParams, true, clockClassOut);
                    Class<?> clock = Class.forName(((String) clockClassOut[0]).intern());
                    int[] clockMethodParams = {};
                    Object[] clockMethodOut = new Object[1];
                    decodeFromTable(null, clockMethodParams, true, clockMethodOut);
                    // Cached state is reused while the stored time plus 1979 is at least the
                    // reflected clock's current value. For a stored 10000, a clock of 11000 reuses
                    // it and a clock of 12000 refreshes it.
                    if (timestamp + 1979L >= (Long) clock.getDeclaredMethod(((String) clockMethodOut[0]).intern())
                            .invoke(null)) {
                        Object cacheField = ReflectionCache.lookup(1726357545);
                        if (cacheField == null) {
                            int position = 732 - (byte) KeyEvent.getModifierMetaStateMask();
                            int size = 48 - View.getDefaultSize(0, 0);
                            char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            byte zeroSeed = (byte) 0;
                            byte argSeed = (byte) zeroSeed;
                            Object[] nameOut = new Object[1];
                            decodeStringB(zeroSeed, argSeed, (byte) argSeed, nameOut);
                            cacheField = ReflectionCache.resolve(position, size, key, 1270183332, false,
                                    (String) nameOut[0], null);
                        }
                        // The cached array is read as four slots: int[] at 0, String at 1, int[]
                        // at 2 and int[] at 3. Only slots 0, 1 and 3 are copied into the new
                        // state.
                        Object[] cached = (Object[]) ((Field) cacheField).get(null);
                        state = new Object[4];
                        int[] cachedFirst = (int[]) (state[0] = new int[1]);
                        state[2] = new int[1];
                        int[] cachedLast = (int[]) (state[3] = new int[1]);
                        int lastCopy = ((int[]) cached[3])[0];
                        int firstCopy = ((int[]) cached[0])[0];
                        String cachedLabel = (String) cached[1];
                        cachedLast[0] = lastCopy;
                        cachedFirst[0] = firstCopy;
                        state[1] = cachedLabel;
                        int seed = i_2.e(464452701);
                        // Slot 2 is filled fresh from a mixed seed, using the three shift steps
                        // (13, 17, 5) of a 32-bit xorshift generator.
                        int mixed = i_2.y(~(~seed | 0x3f8d96a0) | 0x31caa5fc, 305,
                                (~(seed | 0x3f8d96a0) | 0x42215c) * 305 + 1929618744, -1388557614);
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                int[] holderClassParams = {};
                Object[] holderClassOut = new Object[1];
                decodeFromTable("", holderClassParams, true, holderClassOut);
                Class<?> holder = Class.forName(((String) holderClassOut[0]).intern());
                int[] holderMethodParams = {};
                Object[] holderMethodOut = new Object[1];
                decodeFromTable("", holderMethodParams, true, holderMethodOut);
                // The holder method is invoked with no arguments and is expected to return a
                // Context or null.
                Context context = (Context) holder.getMethod(((String) holderMethodOut[0]).intern()).invoke(null, null);
                if (context != null) {
                    // A ContextWrapper with no base context is treated as unavailable and becomes
                    // null. Any other non-null context is replaced by its application context.
                    if (context instanceof ContextWrapper) {
                        flagIndex = (flagIndexB + 39) % 128;
                        if (((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                // The only part of the JSON passed to the checker is its length, 0 when json is
                // null.
                int inputLength = json != null ? json.length() : 0;
                byte zero;
                try {
                    Object[] args = new Object[4];
                    args[3] = -1388557614;
                    args[2] = 0;
                    args[1] = inputLength;
                    args[0] = context;
                    byte one = (byte) 1;
                    byte minusOne = (byte) -one;
                    Object[] classNameOut = new Object[1];
                    decodeStringC(one, minusOne, (byte) (minusOne + 1), classNameOut);
                    Class<?> checker = Class.forName((String) classNameOut[0]);
                    zero = (byte) 0;
                    Object[] methodNameOut = new Object[1];
                    decodeStringC(zero, (byte) (zero | 0x28), one, methodNameOut);
                    String methodName = (String) methodNameOut[0];
                    Class[] types = new Class[4];
                    types[0] = Context.class;
                    Class<Integer> intType = int.class;
                    types[1] = intType;
                    types[2] = intType;
                    types[3] = intType;
                    // The reflected checker takes (Context, int, int, int) and returns the
                    // Object[] state, in the four-slot layout described above.
                    state = (Object[]) checker.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective failures are unwrapped to their cause before being thrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only a non-null context causes the new state and the current time to be stored,
                // so with no context the next call refreshes again.
                if (context != null) {
                    Object cacheField = ReflectionCache.lookup(1726357545);
                    if (cacheField == null) {
                        int position = 733 - (ViewConfiguration.getTapTimeout() >> 16);
                        int size = 48 - TextUtils.indexOf("", "", 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte arg = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeStringB(zero, arg, (byte) arg, nameOut);
                        cacheField = ReflectionCache.resolve(position, size, key, 1270183332, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) cacheField).set(null, state);
                    Long now;
                    try {
                        int[] timeClassParams = {};
                        Object[] timeClassOut = new Object[1];
                        decodeFromTable("", timeClassParams, true, timeClassOut);
                        Class<?> timeSource = Class.forName(((String) timeClassOut[0]).intern());
                        int[] timeMethodParams = {};
                        Object[] timeMethodOut = new Object[1];
                        decodeFromTable(null, timeMethodParams, true, timeMethodOut);
                        now = (Long) timeSource.getDeclaredMethod(((String) timeMethodOut[0]).intern()).invoke(null);
                        now.longValue();
                    } catch (Exception e) {
                        // Any failure reaching the clock becomes a RuntimeException with no cause
                        // and no message.
                        throw new RuntimeException();
                    }
                    Object timeField = ReflectionCache.lookup(2014496097);
                    if (timeField == null) {
                        int position = Color.blue(0) + 733;
                        int size = 48 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char key = (char) View.MeasureSpec.getMode(0);
                        byte one = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        decodeStringB(zero, one, (byte) (one - 1), nameOut);
                        timeField = ReflectionCache.resolve(position, size, key, 1430360300, false,
                                (String) nameOut[0], null);
                    }
                    ((Field) timeField).set(null, now);
                }
            }
            int firstValue = ((int[]) state[0])[0];
            int lastValue = ((int[]) state[3])[0];
            // The comparison is between slot 0 and slot 3 of the state. When they match, a next
            // state is built with a new slot 2 derived from this object's identity hash.
            if (lastValue == firstValue) {
                Object[] next = new Object[4];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] nextLast = (int[]) (next[3] = new int[1]);
                int middle = ((int[]) state[2])[0];
                int copiedLast = ((int[]) state[3])[0];
                int copiedFirst = ((int[]) state[0])[0];
                String label = (String) state[1];
                nextLast[0] = copiedLast;
                nextFirst[0] = copiedFirst;
                next[1] = label;
                int identityHashCode = System.identityHashCode(this);
                int mixed = hashing.HashMixer.mix(~(~identityHashCode | 0xdd37febb), -948,
                        (~(0x15057ab9 | identityHashCode) | 0xdd3794a2) * -948 + 1732961143, -1527831324, middle);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = folded ^ folded << 5;
            } else {
                // The high 32 bits come from the constant; the low part is the XOR of the two
                // slots, sign-extended to long before the final XOR.
                long code = (long) -1844446451 << 32 ^ (firstValue ^ lastValue);
                long extra = -1844446455;
                try {
                    Object[] args = new Object[2];
                    args[1] = extra;
                    args[0] = code;
                    int[] reporterParams = {};
                    Object[] reporterOut = new Object[1];
                    decodeFromTable("", reporterParams, false, reporterOut);
                    Class<?> reporter = Class.forName(((String) reporterOut[0]).intern());
                    byte zero = (byte) 0;
                    Object[] methodNameOut = new Object[1];
                    decodeStringC(zero, (byte) (zero | 0x28), (byte) 1, methodNameOut);
                    String methodName = (String) methodNameOut[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    // The reporter class and method are found by name at run time and called with
                    // two long arguments.
                    reporter.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // After reporting, a next state is built in the same layout, with slot 2 derived
                // from the active thread count.
                Object[] next = new Object[4];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] nextLast = (int[]) (next[3] = new int[1]);
                int middle = ((int[]) state[2])[0];
                int copiedLast = ((int[]) state[3])[0];
                int copiedFirst = ((int[]) state[0])[0];
                String label = (String) state[1];
                nextLast[0] = copiedLast;
                nextFirst[0] = copiedFirst;
                next[1] = label;
                int threadBits = ~(~Thread.activeCount() | 0x21331b9b);
                int mixed = i_2.y(threadBits | 0x20031108, 374, (0x1300a93 | threadBits) * -374 + 91718069, middle);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = folded ^ folded << 5;
            }
            // The protocol is fixed to HTTP/1.1 whatever the status result contains.
            return builder.request(request).protocol(Protocol.HTTP_1_1).build();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array whose length is 1 - 4 * lengthSeed; lengthSeed -1 gives 5 bytes. The
     * first byte is 111 - valueSeed, and each later byte adds the next bytesTableB entry, read
     * from index 4 * offsetSeed + 4 onward.
     */
    private static String decodeStringA(byte offsetSeed, int valueSeed, int lengthSeed) {
        int position = offsetSeed * 4 + 4;
        byte[] table = bytesTableB;
        int value = 111 - valueSeed;
        int scaled = lengthSeed * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // A null table moves the start value and position by one before the loop; the loop then
        // indexes the null table, unless the result has only one byte.
        if (table == null) {
            int next = position;
            next++;
            value = position + value;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte String constructor with 0 maps each byte b to the char (b & 0xff).
                return new String(result, 0);
            }
            byte delta = table[position];
            index++;
            position++;
            value = delta + value;
        }
    }

    /**
     * Writes 2 * lengthSeed + 1 chars, starting at 312 * valueSeed + 305. Each later char
     * subtracts the next bytesTableA entry, read from 4 * offsetSeed + 4 onward.
     */
    private static void decodeStringB(short offsetSeed, byte valueSeed, int lengthSeed, Object[] out) {
        int last = lengthSeed * 2;
        int position = offsetSeed * 4 + 4;
        byte[] table = bytesTableA;
        int value = valueSeed * 312 + 305;
        char[] chars = new char[last + 1];
        int index;
        if (table == null) {
            index = 0;
            position++;
            // With a null table the start value is lowered by the last index before the loop runs.
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (char) value;
            if (index == last) {
                out[0] = new String(chars);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * lengthSeed 0 gives 42 chars and 1 gives a single char. The first value is 953 - 854 *
     * valueSeed, and each later one is the previous value minus the next shortsTable entry plus
     * 492.
     */
    private static void decodeStringC(short valueSeed, byte offsetSeed, int lengthSeed, Object[] out) {
        short[] table = shortsTable;
        int value = 953 - valueSeed * 854;
        int position = offsetSeed + 4;
        int scaled = lengthSeed * 41;
        char[] chars = new char[42 - scaled];
        int last = 41 - scaled;
        int index;
        if (table == null) {
            index = 0;
            value = position + -last + 492;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (char) value;
            // position is advanced before it is read, so the first table entry used is at
            // offsetSeed + 5.
            position++;
            if (index == last) {
                out[0] = new String(chars);
                return;
            }
            index++;
            value = value + -table[position] + 492;
        }
    }

    /**
     * Called from the static initializer; assigns bytesTableA and bytesOffsetA.
     */
    public static void initBytesA() {
        bytesTableA = new byte[]{};
        bytesOffsetA = 24;
    }

    /**
     * Called from the static initializer; assigns shortsTable and shortsOffset.
     */
    public static void initShorts() {
        shortsTable = new short[]{};
        shortsOffset = 96;
    }

    /**
     * Called first in the static initializer; assigns bytesTableB and bytesOffsetB.
     */
    public static void initBytesB() {
        bytesTableB = new byte[]{};
        bytesOffsetB = 10;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions leave
        // undeclared; the return type lets callers write throw rethrow(e), and this method never
        // returns normally.
        throw (T) thrown;
    }
}
