/*
 * Converts a Throwable from a network call into an ApiFailure with a Kind. Throwables that are not
 * HttpException are classified by their type alone. An HttpException goes to mapHttpException,
 * which parses the error body with the injected ErrorBodyConverter and compares the body's error
 * code with strings built by decode for status 400 and 403. decode builds each string from
 * charTable and xorKey, using helper Methods fetched through ReflectionCache, and writes it into a
 * one-element array. The static counters opIndexA/opIndexB and flagA/flagB are shared by all calls
 * and updated on each pass, and their parity steers several branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.BAD_REQUEST_A;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.BAD_REQUEST_B;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.BAD_REQUEST_C;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.BAD_REQUEST_D;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.DECODE_FAILURE;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.FORBIDDEN;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.IO;
import static com.mirovel.mobile.sdk.android.internal.ApiFailure.Kind.OTHER;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMixer;
import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class NetworkErrorMapper2 {
    /**
     * Counters shared by every call to decode; each update is reduced modulo 128 and its parity
     * picks a branch.
     */
    private static int opIndexA = 0;
    private static int opIndexB = 1;
    /**
     * Counters shared by mapThrowable and mapHttpException, updated the same way as opIndexA and
     * opIndexB.
     */
    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * Set by initStatics; decodeLiteral reads obfKeyBytes, and the reflective loads in decode pass
     * values derived from obfKeyShift & 1.
     */
    private static byte[] obfKeyBytes = null;
    private static int obfKeyShift = 0;
    /**
     * decode first remaps every entry of this table through a reflective method into a new array
     * and reads only that copy, so the static array itself is left unchanged.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed through the same reflective method as the table entries to give factor, the row width
     * that turns a row and a column into a flat table index.
     */
    private static char xorKey = '\u189f';

    static {
        // Runs when the class loads, so obfKeyBytes is set before decodeLiteral can read it.
        initStatics();
    }

    // Decodes a scrambled literal; the decoded string is stored in result[0].
    private static void decode(int n, String text, byte shift, Object[] result) {
        try {
            int seed = opIndexB + 13;
            opIndexA = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }

            // n, not text.length(), sets the output length, and text is indexed up to n - 1, so
            // text must hold at least n characters.
            char[] ciphertext = text == null ? null : text.toCharArray();
            // state carries the current pair (charFieldA, charFieldE), its position intFieldD, and
            // the coordinate fields read after each index lookup.
            CharAndIntFields state = new CharAndIntFields();
            char[] table = charTable;
            try {
                if (table != null) {
                    int tableSeed = opIndexB + 59;
                    opIndexA = tableSeed % 128;
                    char[] mapped = tableSeed % 2 != 0
                            ? new char[table.length]
                            : new char[table.length];
                    // Each entry goes through the method cached under the same key used for factor
                    // below, so the table and factor come from the same transform.
                    for (int i = 0; i < mapped.length; i++) {
                        Object mapMethod = ReflectionCache.lookup(-703314861);
                        if (mapMethod == null) {
                            mapMethod = ReflectionCache.load(2527 + (ViewConfiguration.getFadingEdgeLength() >> 16), 48 - TextUtils.getTrimmedLength(""), (char) (58050 + TextUtils.lastIndexOf("", '0', 0)), -79228450, false, decodeLiteral((byte) (obfKeyShift & 1), (byte) ((obfKeyShift & 1) - 1), (byte) ((obfKeyShift & 1) - 2)),
                                    new Class[]{int.class});
                        }
                        mapped[i] = (Character) ((Method) mapMethod).invoke(null, new Object[]{(int) table[i]});
                    }
                    table = mapped;
                }

                // lookup returns a cached Method or null; on null, load builds the Method, which
                // is then invoked statically with one int.
                Object factorMethod = ReflectionCache.lookup(-703314861);
                if (factorMethod == null) {
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    factorMethod = ReflectionCache.load(2527 - ExpandableListView.getPackedPositionType(0L), 48 - TextUtils.getOffsetAfter("", 0), (char) (58049 + (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)), -79228450, false, decodeLiteral((byte) (obfKeyShift & 1), (byte) ((obfKeyShift & 1) - 1), (byte) ((obfKeyShift & 1) - 2)),
                            new Class[]{int.class});
                }
                char factor = (Character) ((Method) factorMethod).invoke(null, new Object[]{(int) xorKey});

                int length = n;
                char[] output = new char[length];
                // With an odd n the last character has no partner, so it is shifted down alone and
                // the pair loop covers only the even-length prefix. For example, n = 15 sets
                // output[14] here and the pairs cover indices 0 to 13.
                if (length % 2 != 0) {
                    length -= 1;
                    output[length] = (char) (ciphertext[length] - shift);
                }

                if (length > 1) {
                    state.intFieldD = 0;
                    while (state.intFieldD < length) {
                        state.charFieldA = ciphertext[state.intFieldD];
                        state.charFieldE = ciphertext[state.intFieldD + 1];
                        // A pair of identical characters skips the table, and each character is
                        // simply shifted down by shift.
                        if (state.charFieldA == state.charFieldE) {
                            int pairSeed = opIndexB + 3;
                            opIndexA = pairSeed % 128;
                            if (pairSeed % 2 != 0) {
                                output[state.intFieldD] = (char) (state.charFieldA % shift);
                                int idx = state.intFieldD / 0;
                                output[idx] = (char) (state.charFieldE / shift);
                            } else {
                                output[state.intFieldD] = (char) (state.charFieldA - shift);
                                output[state.intFieldD + 1] = (char) (state.charFieldE - shift);
                            }
                        } else {
                            // For differing characters this method is invoked with state, and the
                            // code after it reads intFieldB, intFieldC, intFieldF and intFieldG
                            // from state. Its return value is compared with intFieldG to choose
                            // one of three cases.
                            Object indexMethod = ReflectionCache.lookup(1386589184);
                            if (indexMethod == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                indexMethod = ReflectionCache.load(432 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), 49 + TextUtils.indexOf("", '0', 0), (char) (28556 + (ViewConfiguration.getTouchSlop() >> 8)), 2146892173, false, "",
                                        new Class[]{Object.class, Object.class, Integer.TYPE,
                                                Object.class, Object.class, Integer.TYPE,
                                                Object.class, Object.class, Integer.TYPE,
                                                Object.class, Object.class, Integer.TYPE,
                                                Object.class});
                            }
                            int idx = (Integer) ((Method) indexMethod).invoke(null, new Object[]{state, state, (int) factor,
                                    state, state, (int) factor,
                                    state, state, (int) factor,
                                    state, state, (int) factor,
                                    state});

                            // When the returned index equals intFieldG, a second reflective method
                            // gives the first table index, and the second index is row intFieldB,
                            // column intFieldG.
                            if (idx == state.intFieldG) {
                                opIndexB = (opIndexA + 15) % 128;
                                Object pairMethod = ReflectionCache.lookup(876099141);
                                if (pairMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    pairMethod = ReflectionCache.load(2009 - KeyEvent.keyCodeFromString(""), 46 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 426468296, false, decodeLiteral((byte) 0, (byte) 0, (byte) -1),
                                            new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class});
                                }
                                int n1 = (Integer) ((Method) pairMethod).invoke(null,
                                        new Object[]{state, state, (int) factor, (int) factor, state, state, (int) factor, (int) factor, state, (int) factor, state});
                                int pairOffset = state.intFieldB * factor + state.intFieldG;
                                output[state.intFieldD] = table[n1];
                                output[state.intFieldD + 1] = table[pairOffset];
                            } else if (state.intFieldC == state.intFieldB) {
                                opIndexA = (opIndexB + 29) % 128;
                                int f = state.intFieldF = IntMixer.shiftIndex(state.intFieldF, (int) factor, 1, (int) factor);
                                int g = state.intFieldG = IntMixer.shiftIndex(state.intFieldG, factor, 1, factor);
                                output[state.intFieldD] = table[state.intFieldC * factor + f];
                                output[state.intFieldD + 1] = table[state.intFieldB * factor + g];
                            } else {
                                int pair1 = state.intFieldF + state.intFieldB * factor;
                                output[state.intFieldD] = table[state.intFieldC * factor + state.intFieldG];
                                output[state.intFieldD + 1] = table[pair1];
                            }
                        }
                        // Pairs advance by two, so intFieldD stays even inside the loop.
                        state.intFieldD += 2;
                    }
                }

                opIndexA = (opIndexB + 75) % 128;
                // The XOR covers all n characters, including an odd trailing one set before the
                // loop.
                for (int i = 0; i < n; i++) {
                    output[i] = (char) (output[i] ^ 0x359a);
                }
                result[0] = new String(output);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave this method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses the error body of an HttpException; it is set once in the constructor.
     */
    private final ErrorBodyConverter<ErrorResponse4> exceptionResolver;

    public NetworkErrorMapper2(ErrorBodyConverter<ErrorResponse4> exceptionResolver) {
        this.exceptionResolver = exceptionResolver;
    }

    public ApiFailure mapThrowable(Throwable throwable) {
        int seed = flagA + 59;
        flagB = seed % 128;
        if (seed % 2 == 0) {
            boolean b = throwable instanceof HttpException;
            throw null;
        }
        if (!(throwable instanceof HttpException)) {
            // The checks run from DecodedIOException through SdkIoException to IOException, so a
            // throwable matching more than one gets the kind of the first match. For example, a
            // plain IOException gives IO and an IllegalStateException gives OTHER.
            return (throwable instanceof DecodedIOException ? new ApiFailure(DECODE_FAILURE, throwable) : throwable instanceof SdkIoException ? new ApiFailure(BAD_REQUEST_D, throwable) : throwable instanceof IOException ? new ApiFailure(IO, throwable) : new ApiFailure(OTHER, throwable));
        }
        int next = flagB + 97;
        flagA = next % 128;
        if (next % 2 != 0) {
            mapHttpException((HttpException) throwable);
            throw null;
        }
        return mapHttpException((HttpException) throwable);
    }

    private final ApiFailure mapHttpException(HttpException httpException) {
        ApiFailure apiFailure2;
        // A null parsed body yields OTHER whatever the status code.
        ErrorResponse4 errorResponse = exceptionResolver.parseErrorBody(httpException);
        if (errorResponse == null) {
            return new ApiFailure(OTHER, httpException);
        }

        int httpCode = httpException.code();
        String errorCode = errorResponse.getErrorCode();
        // Each branch that matches sets apiFailure2 and leaves the labeled block, so the first
        // matching error code wins and later checks are skipped. Falling through every check
        // yields OTHER.
        resolve:
        {
            // Each 400 check builds its expected code into a fresh one-element array and compares
            // the interned string with the body's error code via Preconditions.areEqual.
            if (httpCode == 400) {
                Object[] result = new Object[1];
                byte b = (byte) (8 - TextUtils.lastIndexOf("", '0'));
                decode(14 - TextUtils.lastIndexOf("", '0', 0), "", b, result);
                if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                    apiFailure2 = new ApiFailure(BAD_REQUEST_A, httpException);
                    break resolve;
                }
            }

            if (httpCode == 400) {
                Object[] result = new Object[1];
                float maxVolume = AudioTrack.getMaxVolume();
                decode(31 - TextUtils.indexOf("", "", 0, 0), "", (byte) (87 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), result);
                if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                    apiFailure2 = new ApiFailure(BAD_REQUEST_B, httpException);
                    break resolve;
                }
            }

            if (httpCode == 400) {
                Object[] result = new Object[1];
                decode(22 + TextUtils.indexOf("", '0', 0, 0), "", (byte) (56 - TextUtils.indexOf("", "", 0)), result);
                if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                    apiFailure2 = new ApiFailure(BAD_REQUEST_C, httpException);
                    break resolve;
                }
            }

            // The parity of the flagA counter selects which of two decode calls supplies the
            // expected code; a match on either yields BAD_REQUEST_D.
            if (httpCode == 400) {
                int branchSeed = flagA + 91;
                flagB = branchSeed % 128;
                if (branchSeed % 2 == 0) {
                    Object[] result = new Object[1];
                    decode(103 * KeyEvent.normalizeMetaState(1), "", (byte) (18 % Color.green(1)), result);
                    if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                        apiFailure2 = new ApiFailure(BAD_REQUEST_D, httpException);
                        break resolve;
                    }
                } else {
                    Object[] result = new Object[1];
                    decode(14 - KeyEvent.normalizeMetaState(0), "", (byte) (114 - Color.green(0)), result);
                    if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                        apiFailure2 = new ApiFailure(BAD_REQUEST_D, httpException);
                        break resolve;
                    }
                }
            }

            // Only one error code is checked for 403, so any other 403 falls through to OTHER.
            if (httpCode == 403) {
                Object[] result = new Object[1];
                decode(23 + (byte) KeyEvent.getModifierMetaStateMask(), "", (byte) (102 - ImageFormat.getBitsPerPixel(0)), result);
                if (Preconditions.areEqual(((String) result[0]).intern(), errorCode)) {
                    apiFailure2 = new ApiFailure(FORBIDDEN, httpException);
                    break resolve;
                }
            }

            apiFailure2 = new ApiFailure(OTHER, httpException);
            flagB = (flagA + 91) % 128;
        }
        // Runs after every outcome of the block, matches included.
        flagA = (flagB + 37) % 128;
        return apiFailure2;
    }

    /**
     * Fills a byte array of length 1 - 4 * s, starting from i + 104 and subtracting entries of
     * obfKeyBytes, then builds a String with high byte 0. With s = 0 the array has one byte, and
     * the method returns after writing it without reading obfKeyBytes.
     */
    private static String decodeLiteral(int i, short s, byte b) {
        byte[] bs = obfKeyBytes;
        int i2 = s * 4;
        int i3 = i + 104;
        int i4 = b + 4;
        byte[] bArr = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6 = -1;
        if (bs == null) {
            i3 = -i3 + i5;
            i6 = -1;
        }
        while (true) {
            i6++;
            bArr[i6] = (byte) i3;
            if (i6 == i5) {
                return new String(bArr, 0);
            }
            i4++;
            i3 = i3 + (-bs[i4]);
        }
    }

    /**
     * Public, and called from the static initializer; after it runs, obfKeyShift & 1 is 1.
     */
    public static void initStatics() {
        obfKeyBytes = new byte[]{};
        obfKeyShift = 127;
    }

    /**
     * T is erased, so the cast is unchecked and the throwable is rethrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
