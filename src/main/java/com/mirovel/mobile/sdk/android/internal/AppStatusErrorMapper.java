/*
 * Turns throwables from network and I/O calls into AppStatusException values, each tagged with an
 * AppStatusType. mapThrowable chooses the type from the throwable's class. For a Retrofit
 * HttpException it hands off to mapHttpException, which parses the error body through
 * errorInfoSource and compares the body's error code against strings built by decodeString, for
 * HTTP 400 and 403. decodeString builds its text from encodedChars using methods fetched through
 * ReflectionCache, and those method names come from decodeName reading nameTable. The static
 * initializer therefore fills nameTable before any decoding runs. Static tick and phase counters
 * change along the way, and their parity steers some branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import j5.j_2;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class AppStatusErrorMapper {
    /**
     * Byte table read by decodeName. It stays null only until the static initializer calls
     * initNameTable.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    /**
     * These four counters are always stored modulo 128, so they stay in 0..127 once assigned. The
     * parity of values derived from them picks between branch variants in decodeString and
     * mapHttpException.
     */
    private static int decoderTick;
    private static int decoderPhase;
    private static int mapperTick;
    private static int mapperPhase;
    /**
     * Character pool that decodeString copies from. params[0] is the offset into it and params[1]
     * is the count.
     */
    private static char[] encodedChars;

    /**
     * Parses an HttpException's error body into an ErrorResponse3. mapHttpException treats a null
     * result as an UNKNOWN status.
     */
    private final ErrorResponse6<ErrorResponse3> errorInfoSource;

    static {
        // Must come first, so nameTable is non-null before any decodeName call made during
        // decoding.
        initNameTable();
        decoderTick = 0;
        decoderPhase = 1;
        mapperTick = 0;
        mapperPhase = 1;
        encodedChars = new char[]{};
    }

    public AppStatusErrorMapper(ErrorResponse6<ErrorResponse3> errorInfoSource) {
        this.errorInfoSource = errorInfoSource;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String mask, int[] params, boolean reverse, Object[] out) {
        try {
            decoderTick = (decoderPhase + 117) % 128;
            // Mask bytes decide, per character, which of two reflective two-argument transforms is
            // applied. A null mask skips the masking pass entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            IndexHolder holder = new IndexHolder();
            // Layout of params: [0] is the offset into encodedChars, [1] the output length, [2]
            // the shift, [3] the rotation, and [4] a second shift used on one parity branch.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // First pass: every character of the pool goes through a one-argument method.
                // Later steps then read from the converted copy, not from encodedChars.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The cache lookup returns null on first use. The method is then
                            // loaded once, from the given numbers and a decodeName result, and
                            // later calls reuse it.
                            Object method = ReflectionCache.get(563365234);
                            if (method == null) {
                                int first = Color.alpha(0) + 479;
                                int second = 46 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char key = (char) (34304 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.load(first, second, key, 214372607, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            // The invoke receiver is null, so the loaded method must be static.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Any reflective failure leaves the labelled block. Control then jumps
                            // to the rethrow code after it, skipping the output assignment.
                            failure = error;
                            break decode;
                        }
                        converted[index] = charValue;
                    }
                    source = converted;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    holder.index = 0;
                    // Each transform also receives the previous output character. This chains the
                    // characters, so one changed character alters every later one.
                    char previous = '\0';
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        int step = decoderPhase + 85;
                        decoderTick = step % 128;
                        if (step % 2 != 0 ? maskBytes[index] == 0 : maskBytes[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(-868943691);
                                if (method == null) {
                                    int first = 2859 - AndroidCharacter.getMirror('0');
                                    int second = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char key = (char) Color.blue(0);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = ReflectionCache.load(first, second, key, -513299144, false,
                                            decodeName(zero, same, (byte) same), new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.get(1430294384);
                                if (method == null) {
                                    int first = 2857 - View.combineMeasuredStates(0, 0);
                                    int second = KeyEvent.normalizeMetaState(0) + 48;
                                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte tableLength = (byte) nameTable.length;
                                    method = ReflectionCache.load(first, second, key, 2014567165, false,
                                            decodeName((byte) 0, tableLength, (byte) (tableLength - 4)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            masked[index] = charValue;
                        }
                        // The chaining value is read at the current holder.index, before the
                        // reflective call below moves it on.
                        previous = masked[holder.index];
                        // The loop has no increment of its own. It ends only when this call, given
                        // the holder twice, advances holder.index to length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.get(-715918150);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ReflectionCache.load((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47,
                                        48 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -134176457, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decoderTick = (decoderPhase + 83) % 128;
                    }
                    chars = masked;
                }
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // "abcde" gives split 3, so "ab" moves to positions 3 and 4 and the result is
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        int step = decoderPhase + 85;
                        decoderTick = step % 128;
                        if (step % 2 != 0) {
                            reversed[index] = chars[length >> index];
                        } else {
                            // Reads from the mirrored position, so output index 0 takes the last
                            // character. For example, "abc" becomes "cba".
                            reversed[index] = chars[length - index - 1];
                            index++;
                        }
                        holder.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int step = decoderTick + 45;
                    decoderPhase = step % 128;
                    // When the start index is 1, the first character is left unshifted.
                    if (step % 2 == 0) {
                        holder.index = 1;
                    } else {
                        holder.index = 0;
                    }
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        int innerStep = decoderTick + 21;
                        decoderPhase = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            chars[index] -= params[4];
                        } else {
                            // Subtracts the shift from each character and advances. For example,
                            // 'd' with shift 3 becomes 'a'.
                            chars[index] -= params[2];
                            index++;
                        }
                        holder.index = index;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap the invoked method's exception. Throwing the cause lets
            // callers see the original exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause on this method.
            throw rethrow(thrown);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: 400 gives BAD_REQUEST, 403 gives
     * ERROR_E, 400 gives ERROR_B, then 400 gives ERROR_F. Anything else is UNKNOWN. Reordering
     * them changes which type a shared error code gets.
     */
    private final ErrorBuilder8 mapHttpException(HttpException httpException) {
        mapperTick = (mapperPhase + 39) % 128;
        ErrorResponse3 errorResponse = errorInfoSource.parseErrorBody(httpException);
        if (errorResponse == null) {
            return new ErrorBuilder8(AppStatusException.AppStatusType.UNKNOWN);
        }
        int code = httpException.code();
        String errorCode = errorResponse.getErrorCode();
        if (code == 400) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", params, true,
                    out);
            // The decoded text is interned and passed to j_2.a together with the body's error
            // code. A true result ends the search here.
            if (j_2.a(((String) out[0]).intern(), errorCode)) {
                return new ErrorBuilder8(AppStatusException.AppStatusType.BAD_REQUEST);
            }
        }
        forbidden: {
            if (code == 403) {
                int step = mapperTick + 31;
                mapperPhase = step % 128;
                // Both parity branches run the same check, so the outcome does not depend on
                // mapperTick. Only mapperPhase changes.
                if (step % 2 == 0) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, false, out);
                    if (!j_2.a(((String) out[0]).intern(), errorCode)) {
                        break forbidden;
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, false, out);
                    if (!j_2.a(((String) out[0]).intern(), errorCode)) {
                        break forbidden;
                    }
                }
                return new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_E);
            }
        }
        if (code == 400) {
            mapperTick = (mapperPhase + 83) % 128;
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", params, true, out);
            if (j_2.a(((String) out[0]).intern(), errorCode)) {
                return new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_B);
            }
        }
        badRequest: {
            if (code == 400) {
                int step = mapperTick + 61;
                mapperPhase = step % 128;
                // Unlike the 403 case, the branches differ in the reverse flag. The string
                // compared here can therefore depend on the parity of mapperTick + 61.
                if (step % 2 == 0) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, true, out);
                    if (!j_2.a(((String) out[0]).intern(), errorCode)) {
                        break badRequest;
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, false, out);
                    if (!j_2.a(((String) out[0]).intern(), errorCode)) {
                        break badRequest;
                    }
                }
                return new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_F);
            }
        }
        return new ErrorBuilder8(AppStatusException.AppStatusType.UNKNOWN);
    }

    /**
     * The throwable is always kept as the cause of the returned exception, whichever type is
     * chosen.
     */
    public AppStatusException mapThrowable(Throwable th) {
        ErrorBuilder8 errorBuilder8;
        if (th instanceof HttpException) {
            mapperPhase = (mapperTick + 59) % 128;
            errorBuilder8 = mapHttpException((HttpException) th);
            mapperPhase = (mapperTick + 7) % 128;
        } else if (th instanceof DecodedIOException) {
            errorBuilder8 = new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_D);
            mapperPhase = (mapperTick + 21) % 128;
        } else if (th instanceof SdkIoException) {
            errorBuilder8 = new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_B);
        } else {
            // Any other IOException becomes ERROR_C. Every remaining throwable, runtime exceptions
            // included, becomes UNKNOWN.
            errorBuilder8 = th instanceof IOException ? new ErrorBuilder8(AppStatusException.AppStatusType.ERROR_C) : new ErrorBuilder8(AppStatusException.AppStatusType.UNKNOWN);
        }
        return errorBuilder8.withCause(th).build();
    }

    // Builds a reflection name from the name table.
    private static String decodeName(byte first, short second, byte third) {
        // The first byte written is 111 minus second. Each following byte equals the previous one
        // minus nameTable[tableIndex], with tableIndex starting at 4 - 2*first. The output is 1 -
        // 2*third bytes long. For example, (0, 0, 0) gives length 1 with lastIndex 0, so the
        // result holds only the byte 111.
        int value = 111 - second;
        int doubled = third * 2;
        int tableIndex = 4 - first * 2;
        byte[] table = nameTable;
        byte[] result = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        build: {
            int step;
            int position;
            if (table == null) {
                step = value;
                position = 0;
                value = tableIndex;
            } else {
                int current = 0;
                result[current] = (byte) value;
                position = current + 1;
                if (current == lastIndex) {
                    break build;
                }
                step = table[tableIndex];
            }
            while (true) {
                tableIndex++;
                value += -step;
                int current = position;
                result[current] = (byte) value;
                position = current + 1;
                if (current == lastIndex) {
                    break;
                }
                step = table[tableIndex];
            }
        }
        // This String constructor uses 0 as the high byte of each character, so each byte maps
        // straight to a char in the range 0..255.
        return new String(result, 0);
    }

    /**
     * Public and callable again later. A call replaces the table and reseeds nameSeed.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 25;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
