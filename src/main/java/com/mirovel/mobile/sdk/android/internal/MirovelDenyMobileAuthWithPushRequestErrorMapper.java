/*
 * Turns any throwable raised while denying a push-based mobile authentication request into the
 * deny-push error type returned by mapError. mapError first checks whether the throwable is an
 * instance of a class whose name is decoded at run time, and if so returns it unchanged. Otherwise
 * it picks an ErrorCode from the throwable's type, passing AuthException to toRequestError and
 * ClientException to mapMobileAuthError, which index the ShuffleTables arrays by enum ordinal.
 * Every message and the class name come from decodeStringChars, which reads a slice of charTable,
 * filled in the static initializer, and calls helper methods found through ReflectionCache and
 * named by decodeText.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;

import java.lang.reflect.Method;

/**
 * Maps failures of denying a mobile authentication push request to
 * {@link MirovelDenyMobileAuthWithPushRequestError}.
 */
public final class MirovelDenyMobileAuthWithPushRequestErrorMapper implements TypedErrorHandler<MirovelDenyMobileAuthWithPushRequestError> {
    /**
     * Byte table read by decodeText when it builds reflective method names; initBytes assigns it.
     */
    private static byte[] encodedData = null;
    private static int decodeKey = 0;
    private static int counterB;
    private static int counterA;
    /**
     * mapCounter and mapState are recomputed from each other in the mapping methods, each time
     * modulo 128, so they stay between 0 and 127 while they start non-negative.
     */
    private static int mapCounter;
    private static int mapState;
    /**
     * Source characters for every decoded string; with the usual platform return values the slices
     * used here are contiguous: class name 0..86, storage 87..125, general 126..202, network
     * 203..308, server 309..360, invalid request 361..527, device 528..674, user 675..837, not
     * enrolled 838..888, not found 889..1123, disenrolled 1124..1273.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character mixing method in
     * decodeStringChars.
     */
    private static long longKey;

    static {
        // initBytes runs first, so encodedData is assigned before any code here can reach
        // decodeText.
        initBytes();
        counterB = 0;
        counterA = 1;
        mapCounter = 0;
        mapState = 1;
        // The array size and the count given to M_2.r are both 1274, and the last slice read by
        // the mapping methods ends exactly at index 1273.
        char[] chars = new char[1274];
        M_2.r("",
                "ISO-8859-1", chars, 0, 1274);
        charTable = chars;
        longKey = -1207176795697718041L;
    }

    /**
     * Decodes {@code length} characters of the character table starting at {@code offset}
     * with the given key and stores the resulting string in {@code out[0]}.
     */
    private static void decodeStringChars(char key, int offset, int length, Object[] out) {
        // Works in two passes: the first turns each table character into a long through a
        // reflective conversion method and mixes it with its position, longKey and key; the second
        // narrows each long to a char and builds the string. A Counter object serves as the loop
        // index and is advanced only by a reflective method given that Counter twice, so both
        // loops end only if that method raises counter.count. Any failure is unwrapped and
        // rethrown unchecked.
        try {
            Counter counter = new Counter();
            // One slot per output character; with length 0 both loops exit at once and out[0]
            // becomes an empty string.
            long[] decoded = new long[length];
            counter.count = 0;
            Throwable error;
            while (true) {
                int index = counter.count;
                // The first pass ends once the counter reaches length; the counter is reset to 0
                // so the second pass can walk the same indices.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    counterA = (counterB + 105) % 128;
                    while (true) {
                        int charIndex = counter.count;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each mixed long.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] incrementArgs = new Object[2];
                            incrementArgs[1] = counter;
                            incrementArgs[0] = counter;
                            // When the id has no entry, resolve is called with the same id
                            // 1686636647, and the resolve in the first pass uses that id too, so
                            // both passes advance the counter with the same method.
                            Object increment = ReflectionCache.get(1686636647);
                            if (increment == null) {
                                // With zero arguments these platform calls give 0: getMode(0) is
                                // 0, resolveOpacity(0, 0) returns its equal operands, and
                                // length(0, 0) is 0, so classIndex is 2811, nameLength 46 and
                                // cacheKey 0.
                                int classIndex = View.MeasureSpec.getMode(0) + 2811;
                                int nameLength = Drawable.resolveOpacity(0, 0) + 46;
                                float distance = PointF.length(0.0F, 0.0F);
                                char cacheKey = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                // With seed and count both 0, decodeText writes one byte and
                                // returns a one-character name without reading encodedData.
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                increment = ReflectionCache.resolve(classIndex, nameLength, cacheKey, 1239113194, false,
                                        decodeText(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, incrementArgs);
                        } catch (Throwable e) {
                            // Leaves the inner loop; the break after it then leaves the outer loop
                            // and reaches the unwrapping below.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                counterA = (counterB + 9) % 128;
                // offset + length must not exceed 1274, otherwise the array access throws and the
                // outer catch rethrows that exception.
                char tableChar = charTable[offset + index];
                Object[] charArgs;
                Object toLong;
                try {
                    // The char is boxed as an Integer so the reflective call matches the single
                    // int parameter type given to resolve.
                    charArgs = new Object[]{(int) tableChar};
                    toLong = ReflectionCache.get(-387986345);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long charValue;
                try {
                    if (toLong == null) {
                        // getScrollDefaultDelay() >> 16 is 0 for small delays and
                        // keyCodeFromString("") gives 0, so classIndex is 969 and nameLength 47;
                        // the thread CPU time is never below 0, so cacheKey is 1 - 1 = 0.
                        int classIndex = 969 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int nameLength = 47 - KeyEvent.keyCodeFromString("");
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char cacheKey = (char) (1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        // seed comes from the length of encodedData, so changing the table in
                        // initBytes changes the name passed to resolve.
                        byte seed = (byte) encodedData.length;
                        byte count = (byte) (seed - 4);
                        toLong = ReflectionCache.resolve(classIndex, nameLength, cacheKey, -980641318, false,
                                decodeText(seed, count, (byte) count), new Class[]{intType});
                    }
                    // The resolved method must return a boxed long; the cast to Long fails
                    // otherwise and is caught like any other failure.
                    charValue = (Long) ((Method) toLong).invoke(null, charArgs);
                    charValue.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = index;
                long keyValue = longKey;
                long value;
                try {
                    // Argument order is the converted character, its position, longKey and key,
                    // matching the parameter types long, long, long, int built below.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = position;
                    mixArgs[0] = charValue;
                    Object mix = ReflectionCache.get(-1017937084);
                    if (mix == null) {
                        // Maximum volume is positive, so classIndex is 1570; getScrollBarSize() >>
                        // 8 is 0 for normal bar sizes, so nameLength is 56 and cacheKey 13697.
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1569;
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 56;
                        char cacheKey = (char) (13697 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte seed = (byte) encodedData[2];
                        byte count = (byte) (seed - 3);
                        String methodName = decodeText(seed, count, (byte) count);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mix = ReflectionCache.resolve(classIndex, nameLength, cacheKey, -301934903, false, methodName,
                                parameterTypes);
                    }
                    value = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                decoded[index] = value;
                try {
                    Object[] incrementArgs = new Object[2];
                    incrementArgs[1] = counter;
                    incrementArgs[0] = counter;
                    // Same id and the same resolve arguments as the increment in the second pass,
                    // so both passes use one method.
                    Object increment = ReflectionCache.get(1686636647);
                    if (increment == null) {
                        int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 2811;
                        int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 46;
                        // lastIndexOf on an empty string returns -1, so cacheKey is -1 - (-1) = 0,
                        // matching the key used in the second pass.
                        char cacheKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte seed = (byte) 0;
                        byte count = (byte) seed;
                        increment = ReflectionCache.resolve(classIndex, nameLength, cacheKey, 1239113194, false,
                                decodeText(seed, count, (byte) count), new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, incrementArgs);
                    // The next iteration starts only after the counter has been advanced; if the
                    // increment method leaves it unchanged, the same index is processed again.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when present and the caught throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // rethrow lets checked throwables, such as reflective lookup failures, escape without
            // a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Picks an ErrorCode for the AuthException's kind through ShuffleTables.lock, decodes that
     * case's message slice and attaches it to a new builder. Kinds mapped to 8 and 9 both give
     * USER_DISENROLLED with the same message.
     */
    private final DenyPushErrorBuilder toRequestError(AuthException authException) {
        mapState = (mapCounter + 11) % 128;
        AuthException.AuthErrorKind kind = authException.getKind();
        DenyPushErrorBuilder errorBuilder;
        int counterValue;
        // lock maps each kind's ordinal to a case number from 1 to 10; a kind whose slot was never
        // filled holds 0 and reaches the default branch.
        switch (ShuffleTables.lock[kind.ordinal()]) {
            case 1:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.NETWORK_CONNECTIVITY_PROBLEM);
                    // complexToFraction(0, 0, 0) is 0, so key is 7030; offset is 203 and length
                    // 106, reading characters 203..308.
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (7030 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                    int offset = TextUtils.getOffsetAfter("", 0) + 203;
                    int length = TextUtils.getTrimmedLength("") + 106;
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 2:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.SERVER_NOT_REACHABLE);
                    // getOffsetBefore("", 0) is 0, so key is 0; with positive uptime, offset is
                    // 309, and length is 52 for short key-repeat delays, covering 309..360.
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    long uptime = SystemClock.uptimeMillis();
                    int offset = 310 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    int length = 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    counterValue = mapCounter + 45;
                    mapState = counterValue % 128;
                    break;
                }
            case 3:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.INVALID_REQUEST);
                    // The shifted duration is 0 for short durations, so key is 0; offset 361 and
                    // length 167 cover 361..527.
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long uptime = SystemClock.uptimeMillis();
                    int offset = 362 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    int length = 167 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 4:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.DEVICE_DEREGISTERED);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is
                    // -16777216, so key is 0.
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    int offset = android.os.Process.getGidForName("") + 529;
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The global action key timeout is positive, so length is 147.
                    int length = 148 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 5:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.USER_DEREGISTERED);
                    // Thread CPU time is not below 0, so key is 32853 and offset is 676 + (-1) =
                    // 675; a thread priority from -20 to 19 plus 20 and shifted right by 6 is 0,
                    // so length is 163, covering 675..837.
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (32854
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = TextUtils.lastIndexOf("", '0') + 676;
                    int length = 163 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 6:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.MOBILE_AUTHENTICATION_NOT_ENROLLED);
                    // resolveSize(0, 0) is 0, so key is 19726; positive elapsed time gives offset
                    // 838 and length 51, covering 838..888.
                    char key = (char) (View.resolveSize(0, 0) + 19726);
                    long elapsed = SystemClock.elapsedRealtime();
                    int offset = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 837;
                    int length = 51 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 7:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND);
                    // Key 22354, offset 889 and length 235 cover 889..1123; mapMobileAuthError
                    // computes the same slice and key for this ErrorCode.
                    char key = (char) (22354 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int offset = 889 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int length = Gravity.getAbsoluteGravity(0, 0) + 235;
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 8:
            case 9:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.USER_DISENROLLED);
                    // Color.blue(0) is 0, so key is 0; offset 1124 and length 150 cover the last
                    // characters of the table, 1124..1273.
                    char key = (char) Color.blue(0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = 1125 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    int length = 150 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    break;
                }
            case 10:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.GENERAL_ERROR);
                    // getMirror('0') returns '0' itself, code 48, so key is 0; offset 126 and
                    // length 77 give 126..202, the same slice and key as the GENERAL_ERROR message
                    // in mapError and mapMobileAuthError.
                    char key = (char) (48 - AndroidCharacter.getMirror('0'));
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 126;
                    int length = 77 - TextUtils.getOffsetBefore("", 0);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    errorBuilder = builder.withMessage(((String) result[0]).intern());
                    counterValue = mapCounter + 61;
                    mapState = counterValue % 128;
                    break;
                }
            default:
                throw new V4.UnmatchedBranchException(0);
        }
        // mapCounter is recomputed from mapState after whichever case ran.
        int next = mapState + 13;
        mapCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return errorBuilder;
    }

    /**
     * Entry point for mapping a failure. The first matching check wins: a throwable already of the
     * decoded class, then AuthException, ClientException and StorageException; anything else
     * becomes GENERAL_ERROR.
     */
    public MirovelDenyMobileAuthWithPushRequestError mapError(Throwable th) {
        try {
            // axisFromString("") returns -1, so key is 15236; offset is 0 and length 87, reading
            // characters 0..86, which are used as a class name.
            char key = (char) (15235 - MotionEvent.axisFromString(""));
            int offset = View.resolveSizeAndState(0, 0, 0);
            int length = 87 - Color.blue(0);
            Object[] className = new Object[1];
            decodeStringChars(key, offset, length, className);
            // A throwable of the decoded class is cast to the return type and returned unchanged,
            // so that class must be assignable to it or the cast throws; a name that does not
            // resolve makes Class.forName throw, which the catch below rethrows.
            if (Class.forName(((String) className[0]).intern()).isInstance(th)) {
                return (MirovelDenyMobileAuthWithPushRequestError) th;
            }
            DenyPushErrorBuilder errorBuilder;
            if (th instanceof AuthException) {
                mapState = (mapCounter + 111) % 128;
                errorBuilder = toRequestError((AuthException) th);
            } else if (th instanceof ClientException) {
                mapState = (mapCounter + 13) % 128;
                errorBuilder = mapMobileAuthError((ClientException) th);
            } else if (th instanceof StorageException) {
                // keyCodeFromString("") and makeMeasureSpec(0, 0) give 0, so key is 24440, offset
                // 87 and length 39, covering 87..125.
                DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.DATA_STORAGE_NOT_AVAILABLE);
                char messageKey = (char) (24440 - KeyEvent.keyCodeFromString(""));
                int messageOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 87;
                int messageLength = TextUtils.indexOf("", "", 0) + 39;
                Object[] message = new Object[1];
                decodeStringChars(messageKey, messageOffset, messageLength, message);
                errorBuilder = builder.withMessage(((String) message[0]).intern());
            } else {
                DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.GENERAL_ERROR);
                // Key 0, offset 126 when thread time is not below 0, and length 77: the same
                // general message used by the other two mapping methods.
                char messageKey = (char) View.resolveSizeAndState(0, 0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                int messageOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 125;
                int messageLength = 77 - View.combineMeasuredStates(0, 0);
                Object[] message = new Object[1];
                decodeStringChars(messageKey, messageOffset, messageLength, message);
                errorBuilder = builder.withMessage(((String) message[0]).intern());
            }
            // The original throwable is attached before createError builds the result, so the
            // caller keeps the underlying failure.
            return errorBuilder.withError(th).createError();
        } catch (Throwable t) {
            // Failures raised while decoding or mapping also leave through rethrow, so callers can
            // receive checked exceptions that are not declared.
            throw rethrow(t);
        }
    }

    /**
     * Chooses an ErrorCode for the ClientException type through ShuffleTables.stateCounter and
     * returns the builder straight from each case. Types mapped to 3 and 4 share USER_DISENROLLED,
     * and types mapped to 6, 7 and 8 share GENERAL_ERROR.
     */
    private final DenyPushErrorBuilder mapMobileAuthError(ClientException clientException) {
        ClientException.ClientExceptionType type = clientException.getType();
        // A type whose slot was never filled holds 0 and falls to the default branch.
        switch (ShuffleTables.stateCounter[type.ordinal()]) {
            case 1:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.NETWORK_CONNECTIVITY_PROBLEM);
                    float value = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0, so key is 7030; indexOf on an empty string is -1, so
                    // offset is 203; length is 106, the same slice as the network case in
                    // toRequestError.
                    char key = (char) (7030 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1));
                    int offset = 202 - TextUtils.indexOf("", '0');
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 106;
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            case 2:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.SERVER_NOT_REACHABLE);
                    // getAbsoluteGravity(0, 0) is 0, so key is 0; offset is 309 for normal touch
                    // slop and length is -1 + 53 = 52, matching toRequestError.
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    int offset = 309 - (ViewConfiguration.getTouchSlop() >> 8);
                    int length = MotionEvent.axisFromString("") + 53;
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    DenyPushErrorBuilder errorBuilder = builder.withMessage(((String) result[0]).intern());
                    mapCounter = (mapState + 79) % 128;
                    return errorBuilder;
                }
            case 3:
            case 4:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.USER_DISENROLLED);
                    char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    // A packed child position has its top bit set, so it is negative and offset is
                    // 1123 + 1 = 1124; scroll friction is positive, so length is 150.
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = 1123 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 151 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            case 5:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Key 22354, offset 889 and length 283 - 48 = 235: the same slice as in
                    // toRequestError.
                    char key = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 22354);
                    int offset = KeyEvent.normalizeMetaState(0) + 889;
                    int length = 283 - AndroidCharacter.getMirror('0');
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            case 6:
            case 7:
            case 8:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.GENERAL_ERROR);
                    // getSize(0) is 0, so key is 0; positive maximum volume gives offset 126 and
                    // length -1 + 78 = 77.
                    char key = (char) View.MeasureSpec.getSize(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 125;
                    int length = MotionEvent.axisFromString("") + 78;
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    DenyPushErrorBuilder errorBuilder = builder.withMessage(((String) result[0]).intern());
                    mapState = (mapCounter + 123) % 128;
                    return errorBuilder;
                }
            case 9:
                {
                    DenyPushErrorBuilder builder = new DenyPushErrorBuilder(ErrorCode.DEVICE_DEREGISTERED);
                    // Key 0, offset 528 and length 195 - 48 = 147, the same length as the
                    // DEVICE_DEREGISTERED case in toRequestError.
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 528;
                    int length = 195 - AndroidCharacter.getMirror('0');
                    Object[] result = new Object[1];
                    decodeStringChars(key, offset, length, result);
                    return builder.withMessage(((String) result[0]).intern());
                }
            default:
                throw new V4.UnmatchedBranchException(0);
        }
    }

    /** Builds a short string from the encoded byte table, used as a reflective method name. */
    private static String decodeText(short seed, int index, byte count) {
        // Builds 1 - 3 * count bytes: the first byte is seed + 97 and each further byte adds the
        // next encodedData entry, starting at index 4 - 2 * index. With count 0 the loop returns
        // after one byte without reading the table; a count of 1 or more gives a negative array
        // size.
        byte[] data = encodedData;
        int position = 4 - index * 2;
        int current = seed + 97;
        int scaled = count * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (data == null) {
            int start = position;
            position++;
            current = last + start;
        }
        while (true) {
            written++;
            // The running sum is narrowed to its low 8 bits; the String(byte[], int) constructor
            // then makes each byte a char with a zero high byte.
            bytes[written] = (byte) current;
            if (written == last) {
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            current += delta;
        }
    }

    /**
     * Runs from the static initializer before charTable is filled; since the method is public, a
     * later call sets encodedData and decodeKey back to these values.
     */
    public static void initBytes() {
        encodedData = new byte[]{};
        decodeKey = 121;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes unchecked; the
        // RuntimeException return type lets callers write throw rethrow(t), although the method
        // never returns normally.
        throw (T) thrown;
    }

    /**
     * Builds lock and stateCounter, which map enum ordinals to the case numbers used by the
     * switches in toRequestError and mapMobileAuthError. Each assignment sits in its own
     * NoSuchFieldError catch, so a constant missing at run time leaves its slot at 0 and the rest
     * of the table still fills. The tableIndex and scratchB arithmetic between assignments never
     * touches the arrays.
     */
    public static final class ShuffleTables {
        public static final int[] lock;
        public static final int[] stateCounter;
        private static int tableIndex = 1;
        private static int scratchB;

        static {
            // Sized to the number of constants, so every ordinal has a slot, and any slot not
            // assigned below stays 0.
            int[] iArr = new int[AuthException.AuthErrorKind.values().length];
            try {
                iArr[AuthException.AuthErrorKind.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
                int value = scratchB;
                // value & -12 | ~value & 11 equals value ^ 11, and adding the doubled common bits
                // turns it back into a sum, so tableIndex becomes (scratchB + 11) % 128, for
                // example 0 gives 11.
                int xor = value & -12 | ~value & 11;
                int carry = (value & 11) << 1;
                tableIndex = ((xor & carry) + (carry | xor)) % 128;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr[AuthException.AuthErrorKind.SERVER_NOT_REACHABLE.ordinal()] = 2;
                scratchB = (tableIndex + 23) % 128;
            } catch (NoSuchFieldError e3) {
            }
            try {
                iArr[AuthException.AuthErrorKind.INVALID_REQUEST.ordinal()] = 3;
                int i2 = tableIndex;
                scratchB = M_2.f((i2 | 106) << 1, i2 ^ 106, 1, 128);
            } catch (NoSuchFieldError e4) {
            }
            try {
                iArr[AuthException.AuthErrorKind.DEVICE_DEREGISTERED.ordinal()] = 4;
                int i3 = tableIndex;
                // (i ^ 25) + ((i & 25) << 1) equals i + 25, so from tableIndex 11 scratchB becomes
                // 36.
                scratchB = ((i3 ^ 25) + ((i3 & 25) << 1)) % 128;
            } catch (NoSuchFieldError e5) {
            }
            try {
                iArr[AuthException.AuthErrorKind.USER_DEREGISTERED.ordinal()] = 5;
                int i4 = tableIndex;
                // either equals i | 43, and (i & 43) + (i | 43) equals i + 43, so scratchB becomes
                // (tableIndex + 43) % 128.
                int both = i4 & 43;
                int either = -(-(i4 ^ 43 | both));
                scratchB = ((both ^ either) + ((either & both) << 1)) % 128;
            } catch (NoSuchFieldError e6) {
            }
            try {
                iArr[AuthException.AuthErrorKind.MOBILE_AUTHENTICATION_NOT_ENROLLED.ordinal()] = 6;
                int i5 = tableIndex;
                int both = i5 & 85;
                scratchB = (both + (i5 ^ 85 | both)) % 128;
            } catch (NoSuchFieldError e7) {
            }
            try {
                iArr[AuthException.AuthErrorKind.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND.ordinal()] = 7;
                int i6 = scratchB;
                tableIndex = ((i6 ^ 15) + ((i6 & 15) << 1)) % 128;
            } catch (NoSuchFieldError e8) {
            }
            try {
                iArr[AuthException.AuthErrorKind.USER_DISENROLLED.ordinal()] = 8;
                int i7 = tableIndex;
                // xor is i ^ 91 and carry is the doubled common bits; twice their OR minus their
                // XOR is their sum, so scratchB becomes (tableIndex + 91) % 128.
                int both = i7 & 91;
                int xor = (i7 | 91) & ~both;
                int carry = -(-(both << 1));
                scratchB = (((xor | carry) << 1) - (xor ^ carry)) % 128;
            } catch (NoSuchFieldError e9) {
            }
            try {
                iArr[AuthException.AuthErrorKind.USER_DISENROLLED_ON_SERVER.ordinal()] = 9;
                int i9 = scratchB;
                int i10 = i9 & 37;
                tableIndex = M_2.f((i9 | 37) & ~i10, ~-(-(i10 << 1)), 1, 128);
            } catch (NoSuchFieldError e10) {
            }
            try {
                iArr[AuthException.AuthErrorKind.GENERAL_ERROR.ordinal()] = 10;
                int i11 = tableIndex;
                // doubled is 2 * (i | 99) and negated is -(i ^ 99); their sum is i + 99, so
                // scratchB becomes (tableIndex + 99) % 128.
                int doubled = (i11 ^ 99 | i11 & 99) << 1;
                int negated = -(~i11 & 99 | i11 & -100);
                scratchB = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            } catch (NoSuchFieldError e11) {
            }
            // lock is complete here and is read only through the switch in toRequestError.
            lock = iArr;
            int[] iArr2 = new int[ClientException.ClientExceptionType.values().length];
            try {
                iArr2[ClientException.ClientExceptionType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
                int i12 = scratchB;
                int both = i12 & 95;
                int either = i12 ^ 95 | both;
                tableIndex = ((both & either) + (either | both)) % 128;
            } catch (NoSuchFieldError e12) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.SERVER_NOT_REACHABLE.ordinal()] = 2;
                int i13 = tableIndex;
                scratchB = ((i13 ^ 25) + ((i13 & 25) << 1)) % 128;
            } catch (NoSuchFieldError e13) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.USER_DISENROLLED.ordinal()] = 3;
                int i14 = tableIndex;
                int both = i14 & 77;
                scratchB = (((i14 | 77) & ~both) + (both << 1)) % 128;
            } catch (NoSuchFieldError e14) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.USER_DISENROLLED_ON_SERVER.ordinal()] = 4;
                tableIndex = (scratchB + 19) % 128;
            } catch (NoSuchFieldError e15) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND.ordinal()] = 5;
                // -2 - ~(t + 70) equals t + 69, so scratchB becomes (tableIndex + 69) % 128.
                scratchB = (-2 - (~(tableIndex + 70))) % 128;
            } catch (NoSuchFieldError e16) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.GENERAL_ERROR.ordinal()] = 6;
                int i15 = scratchB;
                // Twice (i | 75) minus (i ^ 75) equals i + 75, so tableIndex becomes (scratchB +
                // 75) % 128.
                tableIndex = (((i15 ^ 75 | i15 & 75) << 1) - (~i15 & 75 | i15 & -76)) % 128;
            } catch (NoSuchFieldError e17) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.UNEXPECTED_RESPONSE.ordinal()] = 7;
                int i16 = tableIndex;
                int both = i16 & 39;
                scratchB = (((i16 | 39) & ~both) + (both << 1)) % 128;
            } catch (NoSuchFieldError e18) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.INVALID_RESPONSE.ordinal()] = 8;
                int i17 = tableIndex;
                int both = i17 & 119;
                scratchB = M_2.f((i17 | 119) & ~both, ~(both << 1), 1, 128);
            } catch (NoSuchFieldError e19) {
            }
            try {
                iArr2[ClientException.ClientExceptionType.DEVICE_DEREGISTERED.ordinal()] = 9;
                scratchB = (-2 - (~(tableIndex + 26))) % 128;
            } catch (NoSuchFieldError e20) {
            }
            // stateCounter is complete here and is read only through the switch in
            // mapMobileAuthError.
            stateCounter = iArr2;
            int i18 = scratchB;
            // The same XOR-and-carry pattern sums to scratchB + 75 before the modulo.
            int xor = i18 & -76 | ~i18 & 75;
            int carry = (i18 & 75) << 1;
            int sum = (xor & carry) + (carry | xor);
            tableIndex = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
        }
    }
}
