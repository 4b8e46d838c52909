/*
 * Turns a failure from a network call into an AuthFlowException. mapError sorts the throwable by
 * type and passes a Retrofit HttpException to mapHttpException, which parses the error body
 * through the injected converter and compares the HTTP status and the body's error code with
 * expected codes that decode rebuilds at run time. decode calls helper methods through reflection,
 * finding them in ReflectionCache or resolving them with names built by decodeName from nameTable.
 * The static initializer fills nameTable through initNameTable before any of this runs. The static
 * counters are shared by every instance and call, and each update keeps them modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

/**
 * Instances hold only the converter; all decoding state is static, so every instance shares it.
 */
public final class ExceptionMapper3 {

    // Encoded table used to rebuild reflective method names.
    private static byte[] nameTable = null;

    /**
     * Starts at 0 in the static block and is then set to 3 by initNameTable; the callers of
     * decodeName derive their seeds from it, for example (byte) (nameSeed - 3) is 0.
     */
    private static int nameSeed;

    // Control-flow counters of the string decoder.
    private static int decodeCounter;

    /**
     * Stays in 0..127, because every update here takes its result modulo 128 from non-negative
     * sums.
     */
    private static int decodeStep;

    // Control-flow counters of the mapping methods.
    private static int mapCounter;

    private static int mapStep;

    // XOR keys applied by the string decoder.
    private static long keyLong;

    private static int keyInt;

    private static char keyChar;

    /**
     * Turns the body of an HttpException into an ErrorResponse4; if it returns null, the HTTP
     * mapping falls back to GENERAL_ERROR.
     */
    private final ErrorBodyConverter<ErrorResponse4> provider;

    static {
        // This value is replaced by 3 on the next line, so decode never sees the 0.
        nameSeed = 0;
        // Must run before any decode call, because decodeName reads nameTable and nameSeed.
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        mapCounter = 0;
        mapStep = 1;
        keyLong = 3344687473879506991L;
        keyInt = -577399048;
        keyChar = '\u96f8';
    }

    /**
     * Keeps the converter that mapError uses for every HttpException.
     */
    public ExceptionMapper3(final ErrorBodyConverter<ErrorResponse4> provider) {
        this.provider = provider;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(final String tableText, final String cipherText, int offset, final String keyText,
            char seed, Object[] result) {
        // Any throwable, checked or not, leaves through rethrowUnchecked, so callers get the
        // original exception without a throws clause.
        try {
            int i1 = decodeStep + 35;
            decodeCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            // A null input stays null here and then fails with a NullPointerException at the
            // length reads below.
            char[] key = keyText != null ? keyText.toCharArray() : null;
            char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
            char[] table;
            if (tableText != null) {
                table = tableText.toCharArray();
                decodeStep = (decodeCounter + 87) % 128;
            } else {
                table = null;
            }
            DecodeState state = new DecodeState();
            int keyLength = key.length;
            // The loop rewrites entries of both arrays in place, so it works on these copies.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed and the offset change the first key char and the third table char. The same
            // text with another seed or offset therefore gives another result, and tableText needs
            // at least three chars.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int length = cipher.length;
            char[] output = new char[length];
            state.index = 0;
            // Each pass fills one output char, and DecodeState carries the position and the
            // current char between the helper calls.
            while (state.index < length) {
                try {
                    Object[] stateArgs = {state};
                    // Each helper Method is cached in ReflectionCache under a fixed id and is
                    // resolved only when the cache misses.
                    Object tableIndexMethod = ReflectionCache.lookup(1578291187);
                    if (tableIndexMethod == null) {
                        int i2 = 96 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and 48 is passed
                        // as the second argument.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        tableIndexMethod = ReflectionCache.resolve(i2,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 48,
                                (char) (android.os.Process.myPid() >> 22), 1933679230, false, "",
                                new Class[]{Object.class});
                    }
                    // This index picks the table char used at this position.
                    int tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, stateArgs);

                    Object[] stateArgs2 = {state};
                    Object keyIndexMethod = ReflectionCache.lookup(-1072945908);
                    if (keyIndexMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int i2 = 2340 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int i3 = View.combineMeasuredStates(0, 0) + 45;
                        char c1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int seedValue = nameSeed;
                        byte b = (byte) seedValue;
                        // decodeName builds the method name, and the same seeds always give the
                        // same name.
                        keyIndexMethod = ReflectionCache.resolve(i2, i3, c1, -312512383, false,
                                decodeName((byte) (seedValue - 3), b, (byte) (b - 3)),
                                new Class[]{Object.class});
                    }
                    // Selects the key char used in the second scaled value, and the table slot
                    // that the mixed char is written to.
                    int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, stateArgs2);

                    // Key chars repeat every four positions through state.index % 4, so keyText
                    // needs at least four chars once the cipher text is longer than the key.
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] mixArgs = {state, scaledKey, (int) tableChar};
                    Object mixMethod = ReflectionCache.lookup(1824875214);
                    if (mixMethod == null) {
                        int i3 = 923 - KeyEvent.normalizeMetaState(0);
                        float minVolume = AudioTrack.getMinVolume();
                        int i4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char c3 = (char) (14417 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte b = (byte) (nameSeed - 3);
                        byte b1 = nameTable[0];
                        mixMethod = ReflectionCache.resolve(i3, i4, c3, 1100363587, false,
                                decodeName(b, b1, (byte) (b1 - 2)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);

                    // Unlike the value passed to the mix helper, this one uses the key char at
                    // keyIndex and not the cyclic one.
                    int scaledKey2 = keyCopy[keyIndex] * 32718;
                    char tableChar2 = tableCopy[tableIndex];
                    Object[] charArgs = {scaledKey2, (int) tableChar2};
                    Object charMethod = ReflectionCache.lookup(-518940062);
                    if (charMethod == null) {
                        int i4 = Color.blue(0) + 923;
                        int i5 = 46 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char c4 = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 14415);
                        byte b = (byte) (nameSeed - 3);
                        charMethod = ReflectionCache.resolve(i4, i5, c4, -868036625, false,
                                decodeName(b, b, b), new Class[]{int.class, int.class});
                    }
                    // Combines the second scaled key char with the table char; the result replaces
                    // a table entry.
                    char mixedChar = (Character) ((Method) charMethod).invoke(null, charArgs);

                    // Both arrays change here, so each output char depends on every earlier
                    // position.
                    tableCopy[keyIndex] = mixedChar;
                    // state.current, as the helpers leave it, becomes the new key char and the XOR
                    // base for this position.
                    char current = keyCopy[keyIndex] = state.current;
                    int index = state.index;
                    // The three static-key terms are the same on every pass, so together they act
                    // as one fixed mask on top of the changing key stream.
                    output[index] = (char) (int) (current ^ cipher[index] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
                    // Advancing only after output[index] is written keeps state.index equal to the
                    // position being filled while the helpers run.
                    state.index = index + 1;
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's failure in InvocationTargetException, so the
                    // cause is unwrapped and thrown; a throwable without a cause is thrown as it
                    // is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The caller reads the text from result[0], which stays unset if decoding throws.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Each status is checked against one expected error code, except 403, which is checked for
     * FORBIDDEN and then for ACCESS_DENIED. Any other status, or a listed status whose code does
     * not match, ends as GENERAL_ERROR.
     */
    private ErrorState mapHttpException(final HttpException httpException) {

        int i = mapCounter + 31;
        mapStep = i % 128;
        final ErrorResponse4 errorResponse;
        if (i % 2 == 0) {
            errorResponse = provider.parseErrorBody(httpException);
            int trap = 42 / 0;
        } else {
            errorResponse = provider.parseErrorBody(httpException);
        }

        // Without a parsed body there is no error code to compare, so the status code is not
        // looked at.
        if (errorResponse == null) {
            ErrorState errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.GENERAL_ERROR);
            mapStep = (mapCounter + 15) % 128;
            return errorState;
        }

        // The status and the body's code must both match. For example, a 404 whose code differs
        // from the expected one still becomes GENERAL_ERROR.
        final int statusCode = httpException.code();
        final String errorCode = errorResponse.getErrorCode();

        if (statusCode == 400) {

            // View.resolveSize(0, 0) returns 0, so decode gets offset 0; the Android calls here
            // only supply decode's offset and seed.
            final int length1 = View.resolveSize(0, 0);
            char c1 = (char) (52861 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] objArr1 = new Object[1];
            decode("", "", length1, "", c1, objArr1);
            final String expectedErrorCode = ((String) objArr1[0]).intern();
            if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                ErrorState errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.INVALID_REQUEST);
                mapCounter = (mapStep + 29) % 128;
                return errorState;
            }
        }

        if (statusCode == 401) {

            // TextUtils.lastIndexOf on an empty string returns -1, so the offset is -221193091 + 1
            // = -221193090; only its low 16 bits count once it is added to a char.
            final int length2 = -221193091 - TextUtils.lastIndexOf("", '0', 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42114);
            Object[] objArr1 = new Object[1];
            decode("", "", length2, "", c1, objArr1);
            final String expectedErrorCode = ((String) objArr1[0]).intern();
            if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                return new ErrorState(AuthFlowException.AuthFlowErrorType.UNAUTHORIZED);
            }
        }

        if (statusCode == 403) {

            // The parity of mapStep + 15 selects one of two decode settings, and a match in either
            // branch maps to FORBIDDEN.
            int i1 = mapStep + 15;
            mapCounter = i1 % 128;
            if (i1 % 2 != 0) {

                float scrollFriction = ViewConfiguration.getScrollFriction();
                final int length3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
                char c1 = (char) (27520 - View.MeasureSpec.getSize(1));
                Object[] objArr1 = new Object[1];
                decode("", "", length3, "", c1, objArr1);
                final String expectedErrorCode = ((String) objArr1[0]).intern();
                if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                    return new ErrorState(AuthFlowException.AuthFlowErrorType.FORBIDDEN);
                }
            } else {

                float scrollFriction = ViewConfiguration.getScrollFriction();
                final int length4 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char c1 = (char) (20639 - View.MeasureSpec.getSize(0));
                Object[] objArr1 = new Object[1];
                decode("", "", length4, "", c1, objArr1);
                final String expectedErrorCode = ((String) objArr1[0]).intern();
                if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                    return new ErrorState(AuthFlowException.AuthFlowErrorType.FORBIDDEN);
                }
            }
        }

        // Reached only when no FORBIDDEN code matched, so a 403 can still become ACCESS_DENIED
        // through a second expected code.
        if (statusCode == 403) {

            final int length4 = TextUtils.lastIndexOf("", '0') + 1;
            char c1 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 40060);
            Object[] objArr1 = new Object[1];
            decode("", "", length4, "", c1, objArr1);
            final String expectedErrorCode = ((String) objArr1[0]).intern();
            if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                return new ErrorState(AuthFlowException.AuthFlowErrorType.ACCESS_DENIED);
            }
        }

        if (statusCode == 404) {

            final int length5 = TextUtils.indexOf("", "");
            char c1 = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] objArr1 = new Object[1];
            decode("", "", -1890057373 - length5, "", c1, objArr1);
            final String expectedErrorCode = ((String) objArr1[0]).intern();
            if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                return new ErrorState(AuthFlowException.AuthFlowErrorType.NOT_FOUND);
            }
        }

        if (statusCode == 409) {

            final int length6 = KeyEvent.keyCodeFromString("");
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char c1 = (char) (862 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)));
            Object[] objArr1 = new Object[1];
            decode("", "", length6, "", c1, objArr1);
            final String expectedErrorCode = ((String) objArr1[0]).intern();
            if (Preconditions.areEqual(expectedErrorCode, errorCode)) {
                ErrorState errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.CONFLICT);
                mapCounter = (mapStep + 39) % 128;
                return errorState;
            }
        }

        // Reached by any unlisted status and by any listed status whose code matched none of the
        // expected ones.
        return new ErrorState(AuthFlowException.AuthFlowErrorType.GENERAL_ERROR);
    }

    // Maps a failure to an AuthFlowException; HTTP errors are refined by the server's error code.
    public AuthFlowException mapError(final Throwable throwable) {

        int i = (mapStep + 19) % 128;
        mapCounter = i;
        ErrorState errorState;
        // Checks run from narrow to broad. A throwable caught by an earlier instanceof never
        // reaches the IOException test, so reordering would change the mapping of any IOException
        // subclass listed above.
        if (throwable instanceof HttpException) {
            i += 35;
            mapStep = i % 128;
            if (i % 2 == 0) {
                mapHttpException((HttpException) throwable);
                throw null;
            } else {
                errorState = mapHttpException((HttpException) throwable);
            }
        } else if (throwable instanceof DecodedIOException) {
            errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.DECODING_ERROR);
        } else if (throwable instanceof SdkIoException) {
            errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.INVALID_REQUEST);
        } else if (throwable instanceof IOException) {
            errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.NETWORK_ERROR);
        } else {
            // A null throwable also ends here, because instanceof is false for null; withError
            // then receives null.
            errorState = new ErrorState(AuthFlowException.AuthFlowErrorType.GENERAL_ERROR);
        }

        // The chosen state is combined with the original throwable, and createSource then builds
        // the exception that is returned.
        return errorState
                .withError(throwable)
                .createSource();
    }

    // Rebuilds a reflective method name from the encoded name table.
    private static String decodeName(byte lengthSeed, byte valueSeed, byte indexSeed) {
        // The output has lengthSeed * 3 + 1 bytes. Each byte after the first is the previous value
        // minus the next table entry, and the first table read is at 4 - indexSeed * 3.
        int index = 3 - indexSeed * 3;
        byte[] table = nameTable;
        int value = 71 - valueSeed * 2;
        int last = lengthSeed * 3;
        byte[] out = new byte[last + 1];
        int position = 0;
        // Without a table, the start value becomes index - value; the first table read then throws
        // unless last is 0.
        if (table == null) {
            value = -value + index;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // new String(bytes, hibyte) puts 0 in the high byte of each char, so each byte
                // becomes one char in 0..255 without a charset.
                return new String(out, 0);
            }
            index++;
            position++;
            // value may leave the byte range, because only its low 8 bits are kept when it is
            // stored at the top of the loop.
            value = -table[index] + value;
        }
    }

    /**
     * Runs from the static initializer. It replaces nameTable and sets nameSeed to 3, which
     * callers of decodeName subtract 3 from.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 3;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
