/*
 * Wraps an OkHttp call: intercept sends the request, passes the response to processResponse, and
 * then closes the original response. processResponse reads the whole body into a byte array. It
 * asks isBlocked whether the status code and an error code parsed from the body mark the response
 * as blocked, and if so throws BlockedResponseException. Otherwise it returns a copy of the
 * response whose body is rebuilt from the same bytes. Message and lookup strings are built at run
 * time by decodeString and decodeText from the static decodeTable, decodeKey and decodeSalt. The
 * static counters sequenceA/sequenceB and stateIndexA/stateIndexB are rewritten on each call, and
 * their parity picks branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;
import util.Preconditions;

import app.helpers.IOExceptionUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BlockingResponseInterceptor {

    /**
     * Filled by initDecodeTable from the static initializer; decodeText reads decodeTable through
     * a local copy.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;

    static {
        // Runs once when the class loads, before any decodeText call can read decodeTable.
        initDecodeTable();
    }

    // Decodes an obfuscated string; the result is stored in outputParam[0].
    private static void decodeString(int argCount, String inputText, byte keyByte, Object[] outputParam) {
        // Every failure inside is routed to rethrow, so checked exceptions from reflection leave
        // the method unchanged without a throws clause.
        try {
            char[] inputChars = (char[]) (inputText != null ? inputText.toCharArray() : inputText);
            DecodeState3 state = new DecodeState3();
            // f2 starts as the same array as decodeKey. When it is non-null, each char is mapped
            // through a reflectively found static method, and the new array replaces f2 only,
            // leaving decodeKey untouched.
            char[] f2 = decodeKey;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (f2 != null) {
                    int length = f2.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = f2[i];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) original};
                            // ReflectionCache memoizes the Method under an integer id, so
                            // findMethod is reached only on a cache miss; its lookup arguments are
                            // computed from platform calls at that moment.
                            Object methodRef = ReflectionCache.getCachedMethod(-703314861);
                            if (methodRef == null) {
                                int id = 2527 - KeyEvent.getDeadChar(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int kind = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
                                char tag = (char) (ExpandableListView.getPackedPositionType(0L) + 58049);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                methodRef = ReflectionCache.findMethod(id, kind, tag, -79228450, false,
                                        decodeText(zero, zeroCopy, (byte) zeroCopy), new Class[] { intType });
                            }
                            mappedChar = (Character) ((Method) methodRef).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // A failure leaves the labelled block and jumps to the code after it,
                            // which throws the exception's cause if it has one (as
                            // InvocationTargetException does), else the exception itself.
                            failure = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    f2 = mapped;
                }

                // decodeSalt goes through the same cached method as the key chars, and the result
                // cm serves below as the row width when two coordinates become one index into f2.
                char salt = decodeSalt;
                char cm;
                try {
                    Object[] callArgs = {(int) salt};
                    Object methodRef = ReflectionCache.getCachedMethod(-703314861);
                    if (methodRef == null) {
                        int id = KeyEvent.getDeadChar(0, 0) + 2527;
                        int kind = KeyEvent.getDeadChar(0, 0) + 48;
                        char tag = (char) (58048 - ImageFormat.getBitsPerPixel(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        methodRef = ReflectionCache.findMethod(id, kind, tag, -79228450, false,
                                decodeText(zero, zeroCopy, (byte) zeroCopy), new Class[] { intType });
                    }
                    cm = (Character) ((Method) methodRef).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // resultChars has argCount slots. With an odd count, the last char is decoded
                // alone by subtracting keyByte, so the pair loop sees only an even length.
                // Example: argCount 5 gives evenLength 4 and resultChars[4] = inputChars[4] -
                // keyByte.
                char[] resultChars = new char[argCount];
                int evenLength;
                if (argCount % 2 != 0) {
                    evenLength = argCount - 1;
                    resultChars[evenLength] = (char) (inputChars[evenLength] - keyByte);
                } else {
                    evenLength = argCount;
                }

                // Walks the input two chars at a time. state.intFieldD holds the pair's start
                // index and is shared with the reflective helpers through the state object.
                if (evenLength > 1) {
                    state.intFieldD = 0;
                    while (true) {
                        int index = state.intFieldD;
                        if (index >= evenLength) {
                            break;
                        }
                        int step = stateIndexB + 71;
                        stateIndexA = step % 128;
                        if (step % 2 != 0
                                ? (state.charFieldA = inputChars[index]) == (state.charFieldE = inputChars[index % 0])
                                : (state.charFieldA = inputChars[index]) == (state.charFieldE = inputChars[index + 1])) {
                            // When both chars of a pair are equal, each is just shifted down by
                            // keyByte. The index++ here changes only the local copy; the shared
                            // position moves at the end of the loop.
                            resultChars[index] = (char) (state.charFieldA - keyByte);
                            index++;
                            resultChars[index] = (char) (state.charFieldE - keyByte);
                        } else {
                            int selected;
                            try {
                                // The 13-argument helper receives state and cm. Its int result,
                                // compared with state.intFieldG, decides which of the lookup rules
                                // below fills the pair.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) cm;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) cm;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) cm;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) cm;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object methodRef = ReflectionCache.getCachedMethod(1386589184);
                                if (methodRef == null) {
                                    int id = 431 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int kind = TextUtils.indexOf("", '0', 0) + 49;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char tag = (char) (28557 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    methodRef = ReflectionCache.findMethod(id, kind, tag, 2146892173, false, "", types);
                                }
                                selected = (Integer) ((Method) methodRef).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int fieldG = state.intFieldG;
                            if (selected == fieldG) {
                                int keyIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) cm;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) cm;
                                    callArgs[6] = (int) cm;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) cm;
                                    callArgs[2] = (int) cm;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object methodRef = ReflectionCache.getCachedMethod(876099141);
                                    if (methodRef == null) {
                                        int id = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2009;
                                        int kind = AndroidCharacter.getMirror('0') - 1;
                                        char tag = (char) Color.green(0);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        String name = decodeText(zero, zeroCopy, (byte) (zeroCopy + 1));
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        methodRef = ReflectionCache.findMethod(id, kind, tag, 426468296, false, name, types);
                                    }
                                    keyIndex = (Integer) ((Method) methodRef).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // f2 is read as a grid of width cm, with index = row * cm +
                                // column. Example: cm 10, intFieldB 2 and intFieldG 3 give
                                // secondIndex 23; the first char's index comes from the
                                // 11-argument helper.
                                int secondIndex = state.intFieldB * cm + state.intFieldG;
                                int pos = state.intFieldD;
                                resultChars[pos] = f2[keyIndex];
                                resultChars[pos + 1] = f2[secondIndex];
                            } else {
                                int fieldC = state.intFieldC;
                                int fieldB = state.intFieldB;
                                // Same row: both columns move through IntMixer.shiftIndex and are
                                // written back into state before the lookup. Different rows: the
                                // first char takes fieldC's row with fieldG's column, and the
                                // second takes fieldB's row with intFieldF's column.
                                if (fieldC == fieldB) {
                                    stateIndexB = (stateIndexA + 125) % 128;
                                    int fieldF = state.intFieldF = IntMixer.shiftIndex(state.intFieldF, cm, 1, cm);
                                    int mixedG = state.intFieldG = IntMixer.shiftIndex(fieldG, cm, 1, cm);
                                    int pos = state.intFieldD;
                                    resultChars[pos] = f2[fieldC * cm + fieldF];
                                    resultChars[pos + 1] = f2[fieldB * cm + mixedG];
                                } else {
                                    int secondIndex = fieldB * cm + state.intFieldF;
                                    int pos = state.intFieldD;
                                    resultChars[pos] = f2[fieldC * cm + fieldG];
                                    resultChars[pos + 1] = f2[secondIndex];
                                    stateIndexA = (stateIndexB + 25) % 128;
                                }
                            }
                        }
                        // Advancing the shared index by two ends the loop once it reaches
                        // evenLength.
                        state.intFieldD += 2;
                    }
                }

                // Final pass XORs the chars with one of two constants, chosen by the parity of
                // stateIndexB + 113; in the 0x79fd branch k advances by 116 instead of 1.
                int k = 0;
                while (k < argCount) {
                    int step = stateIndexB + 113;
                    stateIndexA = step % 128;
                    if (step % 2 != 0) {
                        resultChars[k] ^= 0x79fd;
                        k += 116;
                        continue;
                    }
                    resultChars[k] ^= 0x359a;
                    k++;
                }
                // The method is void, so the result is handed back through the caller's one-slot
                // array.
                outputParam[0] = new String(resultChars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rewritten by intercept, processResponse and isBlocked; each update's parity chooses between
     * two code paths.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * An empty array, so the mapping loop in decodeString runs zero times and f2 stays empty.
     */
    private static char[] decodeKey = new char[]{};

    /**
     * Used by isBlocked to read the response body as a DefaultProvider and take its error code.
     */
    private final JsonMapper2 parser;

    public BlockingResponseInterceptor(JsonMapper2 parserSchema) {
        this.parser = parserSchema;
    }

    private static int stateIndexA = 0;
    private static int stateIndexB = 1;

    /**
     * Passed through the reflective mapping method in decodeString to derive the row width cm.
     */
    private static char decodeSalt = (char) 6302;

    /**
     * Public, so any later call resets decodeTable to an empty array and decodeOffset to 40 again.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 40;
    }

    public final Response intercept(Interceptor.Chain chain) {
        try {
            // Both branches send the same request; the parity only affects which counter value is
            // stored.
            int step = sequenceA + 63;
            sequenceB = step % 128;
            Response resp;
            if (step % 2 == 0) {
                resp = chain.proceed(chain.request());
            } else {
                resp = chain.proceed(chain.request());
            }
            Response result;
            try {
                // If processing throws, the original response is closed with that throwable
                // attached as suppressed and the same throwable propagates. On success it is
                // closed with null. Closing it is harmless because processResponse has already
                // copied the body into a new response.
                result = processResponse(resp);
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    IOExceptionUtils.closeWithSuppressed(resp, t);
                }
            }
            IOExceptionUtils.closeWithSuppressed(resp, null);
            // Updates the shared counter after the response has been closed.
            sequenceB = (sequenceA + 59) % 128;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A null response or a missing body ends in an IOException whose message is built by
     * decodeString. With a body present, the full body is read and either rejected or copied into
     * a fresh response.
     */
    private final Response processResponse(Response response) {
        try {
            int step = sequenceA + 25;
            int next = step % 128;
            sequenceB = next;
            ResponseBody body;
            read: {
                if (step % 2 == 0) {
                    int trap = 85 / 0;
                    if (response == null) {
                        body = null;
                        break read;
                    }
                } else if (response == null) {
                    body = null;
                    break read;
                }
                next += 15;
                sequenceA = next % 128;
                if (next % 2 != 0) {
                    body = response.body();
                    int trap = 81 / 0;
                } else {
                    body = response.body();
                }
            }
            if (body != null) {
                ResponseBody responseBody = response.body();
                Preconditions.checkNotNull(responseBody);
                byte[] bytes = responseBody.bytes();
                // Checked before rebuilding, so a blocked response is never returned to the
                // caller.
                if (isBlocked(response.code(), bytes)) {
                    throw new BlockedResponseException();
                }
                ResponseBody newBody = response.body();
                Preconditions.checkNotNull(newBody);
                MediaType mediaType = newBody.contentType();
                ResponseBody responseBodyFromBytes = ResponseBody.Companion.create(bytes, mediaType);
                Response newResponse = response.newBuilder().body(responseBodyFromBytes).build();
                return newResponse;
            }
            // The message length and key byte come from platform calls; the decoded text is
            // interned before it becomes the exception message.
            int length = -16777187 - Color.rgb(0, 0, 0);
            byte keyByte = (byte) (View.resolveSize(0, 0) + 41);
            Object[] decoded = new Object[1];
            decodeString(length, "", keyByte, decoded);
            String msg = ((String) decoded[0]).intern();
            throw new IOException(msg);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Compares the error code in the response body with a decoded value.
    private final boolean isBlocked(int code, byte[] responseBody) {
        // The step parity decides which status code counts as a candidate. The body is parsed only
        // when the code matches; every other code returns false at once.
        int step = sequenceB + 125;
        sequenceA = step % 128;
        if (step % 2 == 0 ? code == 10899 : code == 400) {
            try {
                // Reads the already buffered bytes, so parsing here does not touch the network
                // stream.
                InputStreamReader input = new InputStreamReader(new ByteArrayInputStream(responseBody));
                boolean matches;
                try {
                    // The parsed error code is compared, via Preconditions.checkEquals, with a
                    // string of the computed length decoded at run time.
                    String errorCode = parser.readJson(input, DefaultProvider.class).getErrorCode();
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = 5 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                    byte keyByte = (byte) (65 - Color.red(0));
                    Object[] decoded = new Object[1];
                    decodeString(length, "", keyByte, decoded);
                    matches = Preconditions.checkEquals(errorCode, ((String) decoded[0]).intern());
                } catch (Throwable t) {
                    // On a parse failure the reader is closed with the failure attached, and the
                    // failure is rethrown to the catch below, which returns false.
                    IOExceptionUtils.closeWithSuppressed(input, t);
                    throw t;
                }
                // Closed only on the success path; the failure path closed it above.
                input.close();
                sequenceA = (sequenceB + 115) % 128;
                return matches;
            } catch (Exception e) {
                // A body that cannot be read is not treated as blocked.
            }
        }
        return false;
    }

    /**
     * Builds bytes starting from value = 105 - base and adding decodeTable entries between bytes.
     * With count 0, scaled is 0, out has length 1 and last is 0, so one byte of value 105 - base
     * is written and the method returns at i == 0 without reading the table. The String(byte[],
     * int) constructor puts the given high byte, here 0, above each byte.
     */
    private static String decodeText(byte count, short start, short base) {
        byte[] table = decodeTable;
        int pos = 3 - start * 2;
        int value = 105 - base;
        int scaled = count * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int i = -1;
        if (table == null) {
            value = last + value;
        }
        while (true) {
            i++;
            out[i] = (byte) value;
            pos++;
            if (i == last) {
                return new String(out, 0);
            }
            value += table[pos];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(e) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Extends IOException, so it travels through OkHttp's interceptor chain like any other I/O
     * failure.
     */
    public static final class BlockedResponseException extends IOException {
        public static int callCount;
        public static int activeCount;

        /**
         * Caches Thread.activeCount() and refreshes it only when callCount is a multiple of
         * 8258830, including the first call at 0; other calls return the stored value.
         */
        public static int getActiveThreadCount() {
            int i = callCount;
            int mod = i % 8258830;
            callCount = i + 1;
            if (mod != 0) {
                return activeCount;
            }
            activeCount = Thread.activeCount();
            return activeCount;
        }
    }
}
