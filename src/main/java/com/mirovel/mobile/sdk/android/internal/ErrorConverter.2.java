/*
 * Turns a failure from a network call into an AppException by choosing an error kind and then
 * building the exception with the failure as its cause. mapError sorts by exception type and sends
 * HTTP errors to mapByCode, which passes only status 400 on to mapByMessage. mapByMessage parses
 * the error body and matches its code against strings built at run time by decode, which takes
 * method names from decodeName. The static counters stateA, stateB, cipherStateA and cipherStateB
 * are shared by every call and instance, each kept below 128 by a remainder, and their parity
 * selects branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorConverter {
    /**
     * Byte table that decodeName walks by index to build each name; the static initializer fills
     * it through initNameTable before any method here runs.
     */
    private static byte[] nameBytes = null;
    private static int nameKey = 0;
    /**
     * Counters used only by decode; each update adds a constant to the other counter and takes the
     * remainder by 128, so both stay in 0..127.
     */
    private static int cipherStateA;
    private static int cipherStateB;
    /**
     * Counters shared by mapError, mapByCode and mapByMessage and updated the same way; for
     * example, stateA 0 gives stateB (0 + 115) % 128 = 115 at the start of mapError.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Lookup table for decode; before use, each entry is passed through a reflectively found
     * method and replaced by its result.
     */
    private static char[] alphabet;
    /**
     * Seed for the amount decode subtracts from each looked-up char; a reflective call turns it
     * into that amount.
     */
    private static int alphabetShift;
    /**
     * Pick which input decode reads: bytes when useBytes is set, chars when only useChars is set,
     * and the int codes when neither is set.
     */
    private static boolean useChars;
    private static boolean useBytes;

    /**
     * Parses the error body of an HttpException; a null result makes mapByMessage report UNKNOWN.
     */
    private final ErrorBodyConverter<ErrorResponse4> bodyParser;

    static {
        // Must run before any decodeName call so that nameBytes is set when it is read.
        initNameTable();
        cipherStateA = 0;
        cipherStateB = 1;
        stateA = 0;
        stateB = 1;
        alphabet = new char[]{};
        alphabetShift = -80595278;
        useChars = true;
        useBytes = true;
    }

    public ErrorConverter(ErrorBodyConverter<ErrorResponse4> parser) {
        this.bodyParser = parser;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String charInput, String byteInput, int[] codes, int offset, Object[] out) {
        // Any Throwable from the steps below, including a failure unwrapped from a reflective
        // call, is rethrown through sneakyThrow, so checked exceptions reach the caller without
        // being declared.
        try {
            cipherStateB = (cipherStateA + 119) % 128;
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            CipherState state = new CipherState();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable failure;
            // A reflective failure stores its Throwable and leaves this block, and the code after
            // the block rethrows it; each successful path writes out[0] and returns from inside
            // the block.
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // Methods are cached under an integer key; only when lookup gives null
                            // is the method obtained from resolve, with a name from decodeName and
                            // one int parameter.
                            Object method = ReflectionCache.lookup(-1999282790);
                            if (method == null) {
                                int i2 = 876 - KeyEvent.getDeadChar(0, 0);
                                int i3 = 47 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char c2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte b = (byte) -1;
                                method = ReflectionCache.resolve(i2, i3, c2, -1517942761, false,
                                        decodeName((byte) 55, b, (byte) (b + 1)), new Class[]{intType});
                            }
                            // Invoked with a null receiver, so the method is static; its Character
                            // result goes into a new array, and alphabet itself is not written.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int shiftSeed = alphabetShift;
                int shift;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectionCache.lookup(-1640205964);
                    if (method == null) {
                        int i2 = 525 - Color.red(0);
                        int i3 = 47 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char c1 = (char) (21846 - View.resolveSizeAndState(0, 0, 0));
                        byte b = (byte) 2;
                        byte b1 = (byte) (b - 3);
                        method = ReflectionCache.resolve(i2, i3, c1, -1284561671, false,
                                decodeName(b, b1, (byte) (b1 + 1)), new Class[]{intType});
                    }
                    // The int result becomes the amount subtracted from every output char below.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                if (useBytes) {
                    cipherStateA = (cipherStateB + 125) % 128;
                    // Output has one char per input byte; state.length records that count and
                    // state.index the current position.
                    char[] result = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        // Reads the input backwards: with length 3, position 0 uses bytes[2] and
                        // position 2 uses bytes[0]; the byte plus offset indexes the table, and
                        // shift is taken off the result.
                        result[position] = (char) (table[bytes[end - position] + offset] - shift);
                        // Nothing else in this loop changes state.index, so moving to the next
                        // position depends on this reflective call, which receives state as both
                        // arguments.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int i3 = Gravity.getAbsoluteGravity(0, 0) + 1347;
                                int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 56;
                                char c1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(i3, i4, c1, -706982002, false,
                                        decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        cipherStateA = (cipherStateB + 117) % 128;
                    }
                    String decoded = new String(result);
                    cipherStateB = (cipherStateA + 43) % 128;
                    out[0] = decoded;
                    return;
                }
                // Same backward walk over chars, except that offset is subtracted from each char
                // before it indexes the table.
                if (useChars) {
                    cipherStateB = (cipherStateA + 31) % 128;
                    char[] result = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        cipherStateB = (cipherStateA + 53) % 128;
                        end--;
                        result[position] = (char) (table[chars[end - position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1347;
                                int i4 = 55 - Color.blue(0);
                                char c1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = ReflectionCache.resolve(i3, i4, c1, -706982002, false,
                                        decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                }
                // Reached when neither flag is set. The parity of cipherStateB + 17 picks the
                // formula; when the sum is even, position p reads codes[length - 1 - p], subtracts
                // offset, looks up the table, takes off shift and moves on to p + 1.
                char[] result = new char[state.length = codes.length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        break;
                    }
                    int i3 = cipherStateB + 17;
                    cipherStateA = i3 % 128;
                    if (i3 % 2 != 0) {
                        result[position] = (char) (table[codes[end >> position] >> offset] << shift);
                        position >>>= 1;
                    } else {
                        end--;
                        result[position] = (char) (table[codes[end - position] - offset] - shift);
                        position++;
                    }
                    state.index = position;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective calls wrap whatever the invoked method threw, so its cause is rethrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private ErrorResult4 mapByMessage(HttpException e) {
        // A null body result ends here with UNKNOWN before any code is read.
        ErrorResponse4 error = bodyParser.parseErrorBody(e);
        if (error == null) {
            return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
        }
        Object[] args = new Object[1];
        String code = error.getErrorCode();
        args[0] = code;
        int first = TickSource.next();
        int second = TickSource.next();
        int third = TickSource.next();
        // A true answer from ErrorCodeCheck for this code and the TickSource values ends with
        // UNKNOWN before the code is matched.
        if ((Boolean) ErrorCodeCheck.evaluate(-586248405, 586248405, first, second, TickSource.next(), third, args)) {
            return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
        }

        // A null code skips matching. Each case first matches the hash and then confirms with
        // equals against the string decode builds, so a different code sharing a hash falls
        // through to UNKNOWN; matches give CONNECTION, TIMEOUT, SERVER, AUTH, REJECTED, CLIENT or
        // UNKNOWN.
        if (code != null) {
            switch (code.hashCode()) {
                case -847806252: {
                    int offset = TextUtils.getCapsMode("", 0, 0) + 127;
                    Object[] decoded = new Object[1];
                    decode(null, "", null,
                            offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.CONNECTION);
                }
                case -837157364: {
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                    Object[] decoded = new Object[1];
                    decode(null, "", null,
                            offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    ErrorResult4 result = new ErrorResult4(AppException.ErrorKind.TIMEOUT);
                    stateB = (stateA + 99) % 128;
                    return result;
                }
                case -632018157: {
                    int offset = View.MeasureSpec.getMode(0) + 127;
                    Object[] decoded = new Object[1];
                    decode(null, "",
                            null, offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.SERVER);
                }
                case -190904121: {
                    int offset = (android.os.Process.myTid() >> 22) + 127;
                    Object[] decoded = new Object[1];
                    decode(null, "",
                            null, offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.AUTH);
                }
                case 712260449: {
                    // Color.red(0) is 0, so the offset here is 127; the other cases build their
                    // offset from a platform call and a constant of 127 or 128.
                    int offset = 127 - Color.red(0);
                    Object[] decoded = new Object[1];
                    decode(null, "",
                            null, offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        stateA = (stateB + 7) % 128;
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.REJECTED);
                }
                case 1330404726: {
                    int offset = TextUtils.indexOf("", '0', 0) + 128;
                    Object[] decoded = new Object[1];
                    decode(null, "",
                            null, offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        stateB = (stateA + 49) % 128;
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.CLIENT);
                }
                case 2117379143: {
                    int offset = 127 - Color.green(0);
                    Object[] decoded = new Object[1];
                    decode(null, "",
                            null, offset, decoded);
                    if (!code.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
                }
                default:
                    break;
            }
        }
        return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
    }

    private ErrorResult4 mapByCode(HttpException e) {
        // Only 400 gets a closer look: a code above 409, such as 503, and any other code up to
        // 409, such as 404, both give UNKNOWN.
        int code = e.code();
        if (code > 409) {
            return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
        }
        if (code == 400) {
            int i = stateB + 5;
            stateA = i % 128;
            if (i % 2 != 0) {
                mapByMessage(e);
                throw null;
            }
            // For status 400 the parsed error body decides the kind.
            ErrorResult4 result = mapByMessage(e);
            stateB = (stateA + 31) % 128;
            return result;
        }
        return new ErrorResult4(AppException.ErrorKind.UNKNOWN);
    }

    public AppException mapError(Throwable error) {
        // Advances stateB from stateA before the type checks.
        int i = stateA + 115;
        stateB = i % 128;
        if (i % 2 == 0) {
            boolean isHttp = error instanceof HttpException;
            throw null;
        }
        ErrorResult4 result;
        // DecodedIOException and SdkIoException are tested before the general IOException case, so
        // a throwable of either type gets SSL or SERVER rather than NETWORK; anything that is not
        // an IOException gets UNKNOWN.
        if (error instanceof HttpException) {
            result = mapByCode((HttpException) error);
        } else if (error instanceof DecodedIOException) {
            result = new ErrorResult4(AppException.ErrorKind.SSL);
        } else if (error instanceof SdkIoException) {
            result = new ErrorResult4(AppException.ErrorKind.SERVER);
            stateB = (stateA + 119) % 128;
        } else {
            result = error instanceof IOException
                    ? new ErrorResult4(AppException.ErrorKind.NETWORK)
                    : new ErrorResult4(AppException.ErrorKind.UNKNOWN);
        }
        // Attaches the original throwable as the cause before building the AppException.
        return result.withCause(error).build();
    }

    // Builds a reflective member name from the byte table.
    private static String decodeName(short s, byte b, byte b1) {
        // Output is b1 * 3 + 1 bytes long, which is 7 when b1 is 2. The first byte is s + 66, and
        // each later byte is the previous one minus the next nameBytes entry, read from index b +
        // 5 onward; new String(bytes, 0) maps each byte to a char with a zero high byte.
        int i = s + 66;
        int i1 = b1 * 3 + 1;
        int i2 = b + 4;
        byte[] bs = nameBytes;
        byte[] bs1 = new byte[i1];
        int i3;
        if (bs == null) {
            i = i2 + -i1;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            i2++;
            int i4 = i3 + 1;
            bs1[i3] = (byte) i;
            if (i4 == i1) {
                return new String(bs1, 0);
            }
            i += -bs[i2];
            i3 = i4;
        }
    }

    public static void initNameTable() {
        // Sets the table that decodeName reads and the key stored beside it.
        nameBytes = new byte[]{};
        nameKey = 253;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(t) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
