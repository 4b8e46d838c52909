/*
 * Maps a Throwable from a network call to an ErrorAdapter: HttpException goes through
 * mapHttpException, and other types are mapped directly by their class. mapHttpException parses
 * the error body with the injected converter and compares its error code with strings built by
 * decodeString for the statuses 400, 403 and 404. decodeString reads the static tables filled by
 * the static initializer, so staticInit1 must run before any decoding. The static counters are
 * shared by every instance and are advanced modulo 128 as the methods run.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.Preconditions;

import java.io.IOException;
import java.lang.reflect.Method;

import retrofit2.HttpException;

public final class ErrorMapper13 {

    /**
     * Each update sets one of these counters to the other plus a constant, modulo 128, so they
     * stay within 0..127 while non-negative; mapHttpException and mapThrowable advance them.
     */
    private static int backupState1 = 0;
    private static int backupState2 = 1;

    /**
     * Advanced only inside decodeString, using the same modulo-128 scheme as the backup counters.
     */
    private static int primaryState1 = 0;
    private static int primaryState2 = 1;

    /**
     * These flags pick which input decodeString uses; useTertiaryData is tested first, so while it
     * is true the byte input from str2 is always the one used.
     */
    private static boolean useSecondaryData = true;
    private static boolean useTertiaryData = true;

    /**
     * Source of per-step deltas for secondaryDecode; staticInit1 replaces it, together with
     * secondaryDataOffset.
     */
    private static byte[] secondaryData = null;
    private static int secondaryDataOffset = 0;

    /**
     * Passed through a reflectively resolved method whose Integer result is subtracted from every
     * character decodeString produces; tertiaryData is the character table that each produced
     * character is looked up in.
     */
    private static int tertiaryDataValue = -80595455;
    private static char[] tertiaryData = {};
    static {
        // staticInit1 runs first so that secondaryData exists before any later code can call
        // secondaryDecode; the remaining fields are then set back to their declared values.
        staticInit1();
        primaryState1 = 0;
        primaryState2 = 1;

        backupState1 = 0;
        backupState2 = 1;

        tertiaryData = new char[]{};
        tertiaryDataValue = -80595455;

        useSecondaryData = true;
        useTertiaryData = true;
    }

    /**
     * Parses the HTTP error body; a null result makes mapHttpException return GENERAL_ERROR
     * without checking the status.
     */
    private final ErrorBodyConverter<ErrorResponse4> resolver;

    public ErrorMapper13(ErrorBodyConverter<ErrorResponse4> resolver) {
        this.resolver = resolver;
    }

    // Decodes a string from bytes, chars or ints and stores it in objArr[0]
    private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
        // Every Throwable, checked ones included, is rethrown unchanged through reflectThrow, so
        // this method needs no throws clause.
        try {
            byte[] decodedBytes = null;
            // decodedBytes stays null when str2 is null, and the useTertiaryData branch reads
            // decodedBytes.length, so callers must pass a non-null str2 while that flag is set.
            if (str2 != null) {
                primaryState1 = (primaryState2 + 33) % 128;
                decodedBytes = str2.getBytes("");
            }
            char[] dataArray;
            if (str != null) {
                dataArray = str.toCharArray();
            } else {
                dataArray = null;
            }
            // The cursor's index and length drive every output loop; only the int-array loop
            // advances index itself.
            DecodeCursor provider = new DecodeCursor();
            char[] dataChars = tertiaryData;
            Class<Integer> intClass = int.class;
            // Each table character is replaced by the result of a method cached under a fixed key;
            // when ReflectionCache.lookup returns null, the method comes from
            // ReflectionCache.resolve with values computed from platform calls and a single int
            // parameter type.
            if (dataChars != null) {
                int length = dataChars.length;
                char[] decodedChars = new char[length];
                for (int offset = 0; offset < length; offset++) {
                    primaryState2 = (primaryState1 + 9) % 128;
                    char current = dataChars[offset];
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.lookup(-1999282790);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 875;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int span = 48 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char tag = (char) View.combineMeasuredStates(0, 0);
                            byte zero = (byte) 0;
                            method = ReflectionCache.resolve(start, span, tag, -1517942761, false,
                                    secondaryDecode(zero, zero, (byte) (zero | 0x37)), new Class[]{intClass});
                        }
                        decodedChars[offset] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps failures, so the cause is rethrown when there is one
                        // and the exception from the invoked code surfaces unwrapped.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                dataChars = decodedChars;
            }
            // charOffset is subtracted from every output character in all three branches below.
            int charOffset;
            try {
                Object[] args = {tertiaryDataValue};
                Object method = ReflectionCache.lookup(-1640205964);
                if (method == null) {
                    int start = TextUtils.lastIndexOf("", '0') + 526;
                    int span = 47 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char tag = (char) (21846 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte zero = (byte) 0;
                    method = ReflectionCache.resolve(start, span, tag, -1284561671, false,
                            secondaryDecode(zero, zero, (byte) (zero + 2)), new Class[]{intClass});
                }
                charOffset = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (useTertiaryData) {
                // The output is filled back to front from the input: with three bytes, end is 2,
                // so index 0 reads decodedBytes[2] and index 2 reads decodedBytes[0]; this branch
                // adds i to the table position, while the other two subtract it.
                char[] processedArray = new char[provider.length = decodedBytes.length];
                provider.index = 0;
                // The loop never changes provider.index itself; it ends only when the method
                // invoked with the cursor advances the index.
                while (true) {
                    int index = provider.index;
                    int end = provider.length;
                    if (index >= end) {
                        String result = new String(processedArray);
                        primaryState1 = (primaryState2 + 47) % 128;
                        objArr[0] = result;
                        return;
                    }
                    end--;
                    processedArray[index] = (char) (dataChars[decodedBytes[end - index] + i] - charOffset);
                    try {
                        Object[] args = {provider, provider};
                        Object method = ReflectionCache.lookup(-124839421);
                        if (method == null) {
                            int start = 1347 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int span = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54;
                            char tag = (char) TextUtils.getTrimmedLength("");
                            byte zero = (byte) 0;
                            method = ReflectionCache.resolve(start, span, tag, -706982002, false,
                                    secondaryDecode(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            if (useSecondaryData) {
                // Same reversed fill as the byte branch, but over the characters of str, with i
                // subtracted; this branch also depends on the invoked method to advance the
                // cursor.
                char[] processedArray = new char[provider.length = dataArray.length];
                provider.index = 0;
                while (true) {
                    int index = provider.index;
                    int end = provider.length;
                    if (index >= end) {
                        objArr[0] = new String(processedArray);
                        return;
                    }
                    end--;
                    processedArray[index] = (char) (dataChars[dataArray[end - index] - i] - charOffset);
                    try {
                        Object[] args = {provider, provider};
                        Object method = ReflectionCache.lookup(-124839421);
                        if (method == null) {
                            int start = TextUtils.lastIndexOf("", '0', 0) + 1348;
                            int span = 55 - (KeyEvent.getMaxKeyCode() >> 16);
                            char tag = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte zero = (byte) 0;
                            method = ReflectionCache.resolve(start, span, tag, -706982002, false,
                                    secondaryDecode(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // Reached only when both flags are false; iArr must then be non-null, and this loop
            // advances the cursor itself.
            char[] processedArray = new char[provider.length = iArr.length];
            provider.index = 0;
            while (true) {
                int index = provider.index;
                int end = provider.length;
                if (index >= end) {
                    break;
                }
                end--;
                processedArray[index] = (char) (dataChars[iArr[end - index] - i] - charOffset);
                index++;
                provider.index = index;
            }
            objArr[0] = new String(processedArray);
        } catch (Throwable th) {
            throw reflectThrow(th);
        }
    }

    /**
     * Public, so calling it again resets the delta table and offset used by secondaryDecode.
     */
    public static void staticInit1() {
        secondaryData = new byte[]{};
        secondaryDataOffset = 250;
    }

    /**
     * The output has inputData * 4 + 1 bytes. The first byte is keyValue + 66, or lastIndex plus
     * the start position when source is null, and each later byte adds the next delta from source,
     * starting at 4 - headerData * 2. With inputData 0, as at every call here, one byte is
     * returned and source is never read.
     */
    private static String secondaryDecode(short inputData, byte headerData, int keyValue) {
        int lastIndex = inputData * 4;
        byte[] source = secondaryData;
        int position = 4 - headerData * 2;
        int value = keyValue + 66;
        byte[] dest = new byte[lastIndex + 1];
        int destIndex = -1;
        if (source == null) {
            value = lastIndex + position++;
        }
        while (true) {
            destIndex++;
            dest[destIndex] = (byte) value;
            if (destIndex == lastIndex) {
                // The two-argument String constructor takes each byte as the low byte of a char
                // whose high byte is 0.
                return new String(dest, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Maps the HTTP status and the error code from the response body to an error category
    private ErrorInfo4 mapHttpException(HttpException th) {
        backupState1 = (backupState2 + 125) % 128;
        // The body is parsed before the status is looked at, so a null parse result is mapped to
        // GENERAL_ERROR whatever the status.
        ErrorResponse4 parseErrorBody = this.resolver.parseErrorBody(th);
        if (parseErrorBody == null) {
            return new ErrorInfo4(ErrorAdapter.ClientSettings.GENERAL_ERROR);
        }
        int code = th.code();
        String errorCode = parseErrorBody.getErrorCode();
        ErrorInfo4 result;
        // The checks run in order and the first match breaks out of the block. For status 400 the
        // order is ACCESS_DENIED, SDK_IO_ERROR, BAD_REQUEST, INVALID_REQUEST, then
        // REJECTED_REQUEST, and if nothing matches the result is GENERAL_ERROR.
        matching:
        {
            if (code == 400) {
                backupState1 = (backupState2 + 83) % 128;
                // The key goes to decodeString as i, shifting the positions it reads in the
                // character table; the decoded string is interned and then compared with the
                // body's error code.
                int key = 127 - TextUtils.getOffsetBefore("", 0);
                Object[] objArr = new Object[1];
                decodeString(null, "", null, key, objArr);
                if (Preconditions.equal(((String) objArr[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.ACCESS_DENIED);
                    break matching;
                }
            }
            if (code == 400) {
                int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                Object[] objArr2 = new Object[1];
                decodeString(null, "", null, key, objArr2);
                if (Preconditions.equal(((String) objArr2[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.SDK_IO_ERROR);
                    break matching;
                }
            }
            if (code == 400) {
                int key = TextUtils.lastIndexOf("", '0', 0) + 128;
                Object[] objArr3 = new Object[1];
                decodeString(null, "", null, key, objArr3);
                if (Preconditions.equal(((String) objArr3[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.BAD_REQUEST);
                    break matching;
                }
            }
            if (code == 400) {
                int key = 127 - Color.argb(0, 0, 0, 0);
                Object[] objArr4 = new Object[1];
                decodeString(null, "", null, key, objArr4);
                if (Preconditions.equal(((String) objArr4[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.INVALID_REQUEST);
                    break matching;
                }
            }
            if (code == 403) {
                int key = 127 - Color.blue(0);
                Object[] objArr5 = new Object[1];
                decodeString(null, "", null, key, objArr5);
                if (Preconditions.equal(((String) objArr5[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.ACCESS_DENIED);
                    break matching;
                }
            }
            if (code == 404) {
                int key = Color.blue(0) + 127;
                Object[] objArr6 = new Object[1];
                decodeString(null, "", null, key, objArr6);
                if (Preconditions.equal(((String) objArr6[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.NOT_FOUND);
                    break matching;
                }
            }
            if (code == 400) {
                // backupState2 is updated whether or not the code matches, and the parity of next
                // selects which of two key expressions is used for this comparison.
                int next = backupState1 + 31;
                backupState2 = next % 128;
                int key;
                if (next % 2 == 0) {
                    key = 52 >> ViewConfiguration.getJumpTapTimeout() * 22;
                } else {
                    key = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                }
                Object[] objArr7 = new Object[1];
                decodeString(null, "", null, key, objArr7);
                if (Preconditions.equal(((String) objArr7[0]).intern(), errorCode)) {
                    result = new ErrorInfo4(ErrorAdapter.ClientSettings.REJECTED_REQUEST);
                    break matching;
                }
            }
            result = new ErrorInfo4(ErrorAdapter.ClientSettings.GENERAL_ERROR);
        }
        int next = backupState2 + 87;
        backupState1 = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * HttpException is matched first. DecodedIOException and SdkIoException are tested before the
     * general IOException, so any throwable matching more than one of these types gets the
     * earliest category. The original throwable is attached before the adapter is created.
     */
    public ErrorAdapter mapThrowable(Throwable th) {
        ErrorInfo4 errorInfo;
        if (th instanceof HttpException) {
            int next = backupState1 + 55;
            backupState2 = next % 128;
            if (next % 2 == 0) {
                errorInfo = mapHttpException((HttpException) th);
                int output = 13 / (next - next);
            } else {
                errorInfo = mapHttpException((HttpException) th);
            }
        } else if (th instanceof DecodedIOException) {
            errorInfo = new ErrorInfo4(ErrorAdapter.ClientSettings.DECODING_ERROR);
        } else if (th instanceof SdkIoException) {
            errorInfo = new ErrorInfo4(ErrorAdapter.ClientSettings.SDK_IO_ERROR);
        } else if (th instanceof IOException) {
            errorInfo = new ErrorInfo4(ErrorAdapter.ClientSettings.IO_ERROR);
        } else {
            errorInfo = new ErrorInfo4(ErrorAdapter.ClientSettings.GENERAL_ERROR);
            backupState1 = (backupState2 + 45) % 128;
        }
        return errorInfo.withThrowable(th).createAdapter();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException reflectThrow(Throwable thrown) throws T {
        // The cast to the caller-inferred T lets a checked Throwable pass as unchecked; the method
        // never returns, and its RuntimeException return type lets callers write throw
        // reflectThrow(th).
        throw (T) thrown;
    }
}
