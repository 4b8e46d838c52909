/*
 * Turns any Throwable into the SDK's ThreadIdSeedHandler error type. toError returns such errors
 * unchanged; otherwise it picks a mapper by the exception's class, and that mapper picks an
 * EntropyProviderTwo status from the exception's enum kind, using the ordinal tables that
 * WhenMappings builds once. Each status gets a label that decryptString builds on every call from
 * a slice of the shared encodedChars table, using helper methods fetched through ReflectionCache.
 * The label and the original error are attached to an ErrorHolder, and newErrorInfo produces the
 * result. The static initializer must finish before any decoding, which the JVM guarantees by
 * running it on first use of the class.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.EntropyProviderTwo;
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandler;

import java.lang.reflect.Method;

/**
 * Maps internal exceptions to the public error type, each with an encoded label.
 */
public final class ErrorMapper3 implements TypedErrorHandler<ThreadIdSeedHandler> {
    /**
     * Byte table that decodeName walks when it builds reflective member names; it stays null until
     * initKeyTable runs from the static initializer, and decodeName has a separate branch for the
     * null case.
     */
    private static byte[] keyBytes = null;
    /**
     * Set together with keyBytes by initKeyTable.
     */
    private static int keySeed;
    // Counters that only steer the obfuscated control flow.
    private static int decodeFlow;
    private static int decodeFlowSeed;
    private static int branchState;
    private static int branchSeed;
    /**
     * Holds the 1145 characters that every label is sliced from; the offset plus the length passed
     * to decryptString must not exceed 1145, or the read of encodedChars fails.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of every per-character mixing call, so each decoded
     * label depends on this value, the per-call key and the character position.
     */
    private static long decodeKey;

    static {
        // Runs first so that keyBytes is non-null before any later step can reach decodeName.
        initKeyTable();
        decodeFlow = 0;
        decodeFlowSeed = 1;
        branchState = 0;
        branchSeed = 1;
        // M_2.r fills all 1145 slots starting at index 0, using the named ISO-8859-1 charset.
        char[] chars = new char[1145];
        M_2.r("",
                "ISO-8859-1", chars, 0, 1145);
        encodedChars = chars;
        // Shared by every decryptString call; it is set here once and never reassigned.
        decodeKey = -5365722206760651074L;
    }

    /**
     * Decodes {@code length} characters of the encoded table starting at {@code offset}
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decryptString(char key, int offset, int length, Object[] out) {
        // The whole body sits in one try block, so any Throwable, checked ones included, is
        // rethrown through sneakyThrow without a throws clause on this method.
        try {
            // The cursor's position field drives both loops below and is handed to the reflective
            // advance method, which is expected to move it forward.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one long per output character: the first loop fills it and the second loop
            // narrows each entry to a char.
            long[] decoded = new long[length];
            cursor.position = 0;
            decodeFlow = (decodeFlowSeed + 91) % 128;
            Throwable failure;
            // First pass: for each position it reads one encoded char, transforms it, mixes the
            // result with the position and keys, stores it, then advances the cursor; it leaves
            // for the second pass once the position reaches length.
            while (true) {
                int position = cursor.position;
                // With length 0 this test is true at once, so no reflective call is made and
                // out[0] becomes an empty string.
                if (position >= length) {
                    char[] chars = new char[length];
                    // Reset needed because the first pass left the cursor at length; without it
                    // the second loop would finish at once and leave chars filled with zeros.
                    cursor.position = 0;
                    while (true) {
                        int charPosition = cursor.position;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the mixed long, so any higher
                        // bits are dropped.
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // ReflectionCache.lookup returns null until the method under this id
                            // has been loaded; the miss branch computes a start, a count, a mask
                            // and a name from platform calls and loads it. The id 1686636647 is
                            // the same one the first pass uses to advance the cursor.
                            Object method = ReflectionCache.lookup(1686636647);
                            if (method == null) {
                                int start = 2811 - TextUtils.getOffsetAfter("", 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int count = 47 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.load(start, count, mask, 1239113194, false, decodeName(zero, same, (byte) same),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure is kept and the inner loop is left; the break that
                            // follows then exits the outer loop too, so control reaches the
                            // rethrow at the end.
                            failure = thrown;
                            break;
                        }
                        decodeFlow = (decodeFlowSeed + 63) % 128;
                    }
                    break;
                }
                // Indexes outside the try blocks of this loop, so an offset plus position past the
                // table's end throws ArrayIndexOutOfBoundsException straight to the outer catch.
                char encoded = encodedChars[offset + position];
                Object[] args;
                Object method;
                try {
                    // The char is boxed as an Integer so it matches the single int parameter that
                    // the transform method is loaded with.
                    args = new Object[]{(int) encoded};
                    method = ReflectionCache.lookup(-387986345);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long value;
                try {
                    if (method == null) {
                        int start = (byte) KeyEvent.getModifierMetaStateMask() + 970;
                        int count = 47 - (android.os.Process.myPid() >> 22);
                        char mask = (char) (-16777216 - Color.rgb(0, 0, 0));
                        // keyBytes.length is narrowed to a byte and also used, minus 4, as the
                        // length argument of decodeName.
                        byte tableLength = (byte) keyBytes.length;
                        method = ReflectionCache.load(start, count, mask, -980641318, false, decodeName((byte) 0, tableLength, (byte) (tableLength - 4)),
                                new Class[]{intType});
                    }
                    // The transform result is cast to Long; a result of any other type raises
                    // ClassCastException, which the catch below records like any other failure.
                    value = (Long) ((Method) method).invoke(null, args);
                    value.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The position is widened and passed as the index, so equal encoded chars at
                // different positions can decode to different values.
                long index = position;
                long currentKey = ErrorMapper3.decodeKey;
                long longValue;
                try {
                    // Arguments go in reverse order of filling: value, index, decodeKey, key,
                    // matching the parameter types long, long, long, int set up below.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = currentKey;
                    mixArgs[1] = index;
                    mixArgs[0] = value;
                    Object mixMethod = ReflectionCache.lookup(-1017937084);
                    if (mixMethod == null) {
                        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 1570;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 55;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char mask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13696);
                        byte zero = (byte) 0;
                        byte three = (byte) (zero + 3);
                        String name = decodeName(zero, three, (byte) (three - 3));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = ReflectionCache.load(start, count, mask, -301934903, false, name, parameterTypes);
                    }
                    longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Stored at the same position that was read, so decoded stays aligned with the
                // slice of encodedChars.
                decoded[position] = longValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advanceMethod = ReflectionCache.lookup(1686636647);
                    if (advanceMethod == null) {
                        int start = TextUtils.lastIndexOf("", '0', 0) + 2812;
                        int count = 46 - Color.red(0);
                        char mask = (char) (android.os.Process.myPid() >> 22);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        advanceMethod = ReflectionCache.load(start, count, mask, 1239113194, false, decodeName(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap a thrown exception in InvocationTargetException, so its cause
            // is rethrown to surface the real exception; a failure without a cause, such as a
            // lookup error, is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The declared return type lets this line compile as a throw; sneakyThrow never
            // returns, so the exception passes unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Maps a ResponseException by its ErrorKind, translated to a case number through
     * $EnumSwitchMapping$1; kinds whose table entry stayed 0 reach the default case. Each case
     * builds a holder for one status and attaches a label decoded from that status's slice.
     */
    private final ErrorHolder mapCodeError(ResponseException exception) {
        ResponseException.ErrorKind kind = exception.getErrorKind();
        switch (WhenMappings.$EnumSwitchMapping$1[kind.ordinal()]) {
            case 1:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.NETWORK_CONNECTIVITY_PROBLEM);
                    // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec, so the
                    // key is 61247, the same key the network branches of the other mappers use.
                    char key = (char) (View.resolveSizeAndState(0, 0, 0) + 61247);
                    // Color.blue(0) is 0, so the slice starts at 189, the start every
                    // NETWORK_CONNECTIVITY_PROBLEM label in this class uses.
                    int offset = Color.blue(0) + 189;
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    // Interning makes repeated decodes of the same label share one String
                    // instance, while the decode work itself still runs on every call.
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.SERVER_NOT_REACHABLE);
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, giving offset
                    // 295, the start shared by the SERVER_NOT_REACHABLE branches.
                    int offset = 295 - View.getDefaultSize(0, 0);
                    int length = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.APP_INTEGRITY_FAILURE);
                    char key = (char) (android.os.Process.myTid() >> 22);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 972;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int length = 36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchSeed = (branchState + 15) % 128;
                    return result;
                }
            case 4:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.INVALID_DATETIME);
                    char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    // View.MeasureSpec.getMode(0) is 0, so the slice starts at 1007; with a length
                    // of 138 it ends exactly at the table's 1145th character.
                    int offset = 1007 - View.MeasureSpec.getMode(0);
                    int length = 137 - TextUtils.indexOf("", '0');
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
                    char key = (char) TextUtils.indexOf("", "");
                    int offset = 659 - View.getDefaultSize(0, 0);
                    int length = TextUtils.indexOf("", '0') + 148;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            // Case numbers 6 to 8 come from REGISTRATION_FAILED, REGISTRATION_REJECTED and
            // REGISTRATION_INVALID, which all map to one status and one label slice starting at
            // 806.
            case 6:
            case 7:
            case 8:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_REGISTRATION_ERROR);
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int offset = 806 - KeyEvent.getDeadChar(0, 0);
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 166;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchState = (branchSeed + 105) % 128;
                    return result;
                }
            default:
                // Reached for any ErrorKind whose constant was missing when WhenMappings was
                // built, because its table entry then stays 0.
                throw new j_2(0);
        }
    }

    /**
     * Takes no input: every StorageException yields DATA_STORAGE_NOT_AVAILABLE with the same
     * label.
     */
    private final ErrorHolder mapDataStorageError() {
        ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DATA_STORAGE_NOT_AVAILABLE);
        char key = (char) (ExpandableListView.getPackedPositionType(0L) + 34133);
        // View.resolveSize(0, 0) returns the requested size 0 for an unspecified spec, so offset
        // 150 and length 39 cover characters 150 to 188, ending just before the network label's
        // slice at 189.
        int offset = 150 - View.resolveSize(0, 0);
        int length = 39 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decryptString(key, offset, length, out);
        ErrorHolder result = holder.withLabel(((String) out[0]).intern());
        branchSeed = (branchState + 5) % 128;
        return result;
    }

    /**
     * Public entry point for the mapping. A Throwable that is already a ThreadIdSeedHandler passes
     * through; anything else becomes a new ThreadIdSeedHandler carrying a status, a decoded label
     * and the original error.
     */
    public ThreadIdSeedHandler toError(Throwable error) {
        int seed = branchSeed;
        int next = (seed + 39) % 128;
        branchState = next;
        // Already-mapped errors are returned as the same object, with no new label and no
        // wrapping.
        if (error instanceof ThreadIdSeedHandler) {
            ThreadIdSeedHandler mapped = (ThreadIdSeedHandler) error;
            seed += 29;
            branchState = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return mapped;
        }
        ErrorHolder holder;
        // The checks run in this order and the first match wins, so an exception that is an
        // instance of several listed types takes the earliest branch; reordering them can change
        // the status an error gets.
        if (error instanceof ProcessException) {
            holder = mapDeregistered();
        } else if (error instanceof MappedException) {
            next += 69;
            branchSeed = next % 128;
            holder = mapRegistrationError((MappedException) error);
        } else if (error instanceof ResponseException) {
            holder = mapCodeError((ResponseException) error);
        } else if (error instanceof AppStatusException) {
            holder = mapAuthError((AppStatusException) error);
        } else if (error instanceof ApiFailure) {
            next += 15;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                // mapHttpError reads the ApiFailure's FailureKind, and its default case throws j_2
                // for kinds with no table entry.
                mapHttpError((ApiFailure) error);
                throw null;
            }
            holder = mapHttpError((ApiFailure) error);
        } else if (error instanceof ApiError) {
            next += 57;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                // mapFrameworkError reads the ApiError's Kind, and its default case throws j_2 for
                // kinds with no table entry.
                mapFrameworkError((ApiError) error);
                throw null;
            }
            holder = mapFrameworkError((ApiError) error);
        } else if (error instanceof StorageException) {
            holder = mapDataStorageError();
            branchState = (branchSeed + 19) % 128;
        } else {
            // Fallback for every type not listed above, including a null error, since instanceof
            // is false for null.
            ErrorHolder general = new ErrorHolder(EntropyProviderTwo.GENERAL_ERROR);
            // Uses key 11704 and a 53-character slice, the same values mapAuthError's
            // GENERAL_ERROR case computes.
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 11704);
            int offset = KeyEvent.getMaxKeyCode() >> 16;
            int length = 53 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            decryptString(key, offset, length, out);
            holder = general.withLabel(((String) out[0]).intern());
        }
        // The original Throwable is attached after the status and label, and newErrorInfo turns
        // the finished holder into the returned error.
        return holder.withError(error).newErrorInfo();
    }

    /**
     * Maps an AppStatusException by its AppStatusType through $EnumSwitchMapping$2. Unlike the
     * other mappers, every case breaks to one shared exit rather than returning on its own, so the
     * code after the switch runs for all seven cases.
     */
    private final ErrorHolder mapAuthError(AppStatusException exception) {
        AppStatusException.AppStatusType statusType = exception.getStatusType();
        ErrorHolder result;
        switch (WhenMappings.$EnumSwitchMapping$2[statusType.ordinal()]) {
            case 1:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
                    // KeyEvent.normalizeMetaState(0) is 0, so the key is 0, and the slice at 659
                    // matches the DEVICE_DEREGISTERED label of the other mappers except
                    // mapDeregistered.
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    int offset = 659 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int length = 147 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            case 2:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61247);
                    int offset = Color.red(0) + 189;
                    // AudioTrack.getMaxVolume() returns 1.0, so its sign adds 1 and the length
                    // becomes 106, the same length as the other network labels.
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            case 3:
                {
                    // Case 3 comes from OUTDATED_APP; its slice starts at 347 because
                    // TextUtils.indexOf finds nothing and returns -1, which is subtracted from
                    // 346.
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_APP);
                    char key = (char) ((android.os.Process.myPid() >> 22) + 52701);
                    int offset = 346 - TextUtils.indexOf("", '0');
                    int length = 194 - View.MeasureSpec.getSize(0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    branchState = (branchSeed + 79) % 128;
                    break;
                }
            case 4:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_OS);
                    char key = (char) (android.os.Process.myTid() >> 22);
                    int offset = KeyEvent.keyCodeFromString("") + 541;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 118;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            case 5:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.INVALID_DATETIME);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1007;
                    int length = 138 - View.getDefaultSize(0, 0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            case 6:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.SERVER_NOT_REACHABLE);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 295;
                    int length = View.MeasureSpec.getMode(0) + 52;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            case 7:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.GENERAL_ERROR);
                    // Case 7 comes from GENERAL_ERROR and reuses the key 11704 slice of toError's
                    // fallback branch.
                    char key = (char) (11704 - TextUtils.getCapsMode("", 0, 0));
                    int offset = KeyEvent.getMaxKeyCode() >> 16;
                    int length = TextUtils.getOffsetBefore("", 0) + 53;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    result = holder.withLabel(((String) out[0]).intern());
                    break;
                }
            default:
                // Reached for status types whose constant was missing when the table was built; no
                // holder is produced and j_2 propagates to the caller of toError.
                throw new j_2(0);
        }
        branchSeed = (branchState + 101) % 128;
        return result;
    }

    /**
     * Used for every ProcessException. Its label comes from a slice starting near offset 53 with
     * key 28454, since View.getDefaultSize(0, 0) is 0, and not from the slice at 659 that the
     * other DEVICE_DEREGISTERED branches decode, so the two labels can differ even though the
     * status is the same.
     */
    private final ErrorHolder mapDeregistered() {
        ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
        char key = (char) (28454 - View.getDefaultSize(0, 0));
        int offset = 53 - TextUtils.getOffsetAfter("", 0);
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 97;
        Object[] out = new Object[1];
        decryptString(key, offset, length, out);
        ErrorHolder result = holder.withLabel(((String) out[0]).intern());
        int next = branchSeed + 101;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Maps a MappedException by ErrorType through $EnumSwitchMapping$0: IOEXCEPTION gives
     * NETWORK_CONNECTIVITY_PROBLEM, SSLEXCEPTION SERVER_NOT_REACHABLE, UNKNOWNHOSTEXCEPTION
     * OUTDATED_APP, UNKNOWNSERVICEEXCEPTION OUTDATED_OS, HTTPHOSTCONNECTEXCEPTION
     * DEVICE_DEREGISTERED, and the four remaining types DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorHolder mapRegistrationError(MappedException exception) {
        branchState = (branchSeed + 65) % 128;
        MappedException.ErrorType errorType = exception.getErrorType();
        switch (WhenMappings.$EnumSwitchMapping$0[errorType.ordinal()]) {
            case 1:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 61247);
                    int offset = TextUtils.getOffsetBefore("", 0) + 189;
                    int length = 106 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.SERVER_NOT_REACHABLE);
                    // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, so
                    // the key is 0, as in the other SERVER_NOT_REACHABLE branches.
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    int offset = 295 - (KeyEvent.getMaxKeyCode() >> 16);
                    int length = 52 - TextUtils.indexOf("", "");
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_APP);
                    char key = (char) (View.MeasureSpec.getSize(0) + 52701);
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 347;
                    int length = 193 - ImageFormat.getBitsPerPixel(0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 4:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_OS);
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    int offset = 541 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 119;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchState = (branchSeed + 101) % 128;
                    return result;
                }
            case 5:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    int offset = 659 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int length = MotionEvent.axisFromString("") + 148;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            // Case numbers 6 to 9 come from URLNOTFOUNDEXCEPTION, NOHOSTEXCEPTION,
            // CONNECTEXCEPTION and RESPONSENOCONTENTEXCEPTION, all sharing the registration-error
            // label slice at 806.
            case 6:
            case 7:
            case 8:
            case 9:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_REGISTRATION_ERROR);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 806;
                    int length = TextUtils.indexOf("", "") + 166;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            default:
                // Reached when the ErrorType's table entry stayed 0 because its constant was
                // missing when WhenMappings was built.
                throw new j_2(0);
        }
    }

    /**
     * Maps an ApiFailure by FailureKind through $EnumSwitchMapping$3: case 1 network, 2 server
     * unreachable, 3 outdated app, 4 outdated OS, 5 deregistered, and 6 to 8, the three
     * registration kinds, to DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorHolder mapHttpError(ApiFailure failure) {
        ApiFailure.FailureKind failureKind = failure.getFailureKind();
        switch (WhenMappings.$EnumSwitchMapping$3[failureKind.ordinal()]) {
            case 1:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.NETWORK_CONNECTIVITY_PROBLEM);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 61246);
                    int offset = View.MeasureSpec.getSize(0) + 189;
                    int length = 106 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.SERVER_NOT_REACHABLE);
                    // Color.alpha(0) is 0, so the key is 0.
                    char key = (char) Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 294;
                    // Color.blue(0) is 0, giving a length of 52 as in the other
                    // SERVER_NOT_REACHABLE branches.
                    int length = 52 - Color.blue(0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_APP);
                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 52701);
                    int offset = View.getDefaultSize(0, 0) + 347;
                    int length = 194 - (android.os.Process.myPid() >> 22);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchSeed = (branchState + 31) % 128;
                    return result;
                }
            case 4:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.OUTDATED_OS);
                    char key = (char) TextUtils.indexOf("", "", 0);
                    int offset = 540 - android.os.Process.getGidForName("");
                    // Color.alpha(0) is 0, so the length is 118, matching the OUTDATED_OS label
                    // length elsewhere.
                    int length = 118 - Color.alpha(0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
                    char key = (char) View.MeasureSpec.getMode(0);
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 659;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = 148 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchSeed = (branchState + 43) % 128;
                    return result;
                }
            case 6:
            case 7:
            case 8:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_REGISTRATION_ERROR);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int offset = 806 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 166 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            default:
                // Reached for failure kinds with no table entry; j_2 propagates out of toError.
                throw new j_2(0);
        }
    }

    /**
     * Maps an ApiError by Kind through $EnumSwitchMapping$4: case 1 network, 2 server unreachable,
     * 3 app integrity, 4 deregistered, 5 invalid datetime, and 6 to 8, the registration kinds, to
     * DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorHolder mapFrameworkError(ApiError error) {
        ApiError.Kind kind = error.getKind();
        switch (WhenMappings.$EnumSwitchMapping$4[kind.ordinal()]) {
            case 1:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 61247);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 190 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int length = 106 - (android.os.Process.myTid() >> 22);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.SERVER_NOT_REACHABLE);
                    // Color.red(0) is 0, so the key is 0.
                    char key = (char) Color.red(0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 294;
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 52;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchSeed = (branchState + 27) % 128;
                    return result;
                }
            case 3:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.APP_INTEGRITY_FAILURE);
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    // ExpandableListView.getPackedPositionGroup(0L) is 0, so the slice starts at
                    // 972, the APP_INTEGRITY_FAILURE start mapCodeError also uses.
                    int offset = 972 - ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchState = (branchSeed + 41) % 128;
                    return result;
                }
            case 4:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_DEREGISTERED);
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    int offset = View.resolveSizeAndState(0, 0, 0) + 659;
                    int length = 147 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.INVALID_DATETIME);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int offset = 1006 - TextUtils.indexOf("", '0', 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 139;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    ErrorHolder result = holder.withLabel(((String) out[0]).intern());
                    branchState = (branchSeed + 3) % 128;
                    return result;
                }
            case 6:
            case 7:
            case 8:
                {
                    ErrorHolder holder = new ErrorHolder(EntropyProviderTwo.DEVICE_REGISTRATION_ERROR);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    // Color.green(0) is 0, giving offset 806, the shared start of the
                    // registration-error label.
                    int offset = Color.green(0) + 806;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 165;
                    Object[] out = new Object[1];
                    decryptString(key, offset, length, out);
                    return holder.withLabel(((String) out[0]).intern());
                }
            default:
                // Reached for Kind values whose constant was missing when the table was built.
                throw new j_2(0);
        }
    }

    /**
     * Builds a reflective member name from the key table.
     */
    private static String decodeName(int index, byte offset, byte length) {
        // The read position starts at index * 2 + 4, and size = 1 - length * 3 sets how many bytes
        // are produced: length 0 gives 1 byte, length -1 gives 4. After the first byte, each byte
        // equals the previous one minus the next table entry.
        int position = index * 2 + 4;
        int size = 1 - length * 3;
        // The first output byte is offset + 97, narrowed to a byte; with size 1 the loop writes
        // only this byte and returns without reading the table.
        int current = offset + 97;
        byte[] table = keyBytes;
        byte[] result = new byte[size];
        int written;
        // With no table, the start value becomes size minus the first value, and the read position
        // moves one entry further.
        if (table == null) {
            current = -current + size;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) current;
            if (next == size) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of each
                // char, so every byte maps to a char from 0 to 255.
                return new String(result, 0);
            }
            current = -table[position] + current;
            position++;
            written = next;
        }
    }

    /**
     * Called by the static initializer before anything else there; it is public, so a later call
     * replaces keyBytes with a new empty array and resets keySeed to 126.
     */
    public static void initKeyTable() {
        keyBytes = new byte[]{};
        keySeed = 126;
    }

    /**
     * The cast to T is unchecked and erased, so no checked-exception rule applies and the
     * throwable leaves unchanged; the method never returns, and its RuntimeException return type
     * only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Translates enum ordinals into the case numbers that the five mapper switches test, one
     * public table per enum; the tables are filled once in the static initializer and then
     * published.
     */
    public static final class WhenMappings {
        /**
         * Updated between table entries along with seed; neither value is written into the five
         * tables.
         */
        private static int state;
        public static final int[] $EnumSwitchMapping$0;
        private static int seed;
        public static final int[] $EnumSwitchMapping$1;
        public static final int[] $EnumSwitchMapping$2;
        public static final int[] $EnumSwitchMapping$3;
        public static final int[] $EnumSwitchMapping$4;

        static {
            WhenMappings.seed = 1;
            // Sized from the enum's values(), so every ordinal has a slot; any slot not assigned
            // below stays 0 and sends that constant to the mapper's default case.
            int[] errorTypes = new int[MappedException.ErrorType.values().length];
            ioException: {
                // A constant missing from the enum at runtime raises NoSuchFieldError, which is
                // caught so the remaining entries still get filled; the labeled block also skips
                // the state update in that case.
                try {
                    errorTypes[MappedException.ErrorType.IOEXCEPTION.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) {
                    break ioException;
                }
                int current = WhenMappings.seed;
                state = M_2.f((current | 0x71) << 1, ~-(current ^ 0x71), 1, 128);
            }
            try {
                errorTypes[MappedException.ErrorType.SSLEXCEPTION.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                errorTypes[MappedException.ErrorType.UNKNOWNHOSTEXCEPTION.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                errorTypes[MappedException.ErrorType.UNKNOWNSERVICEEXCEPTION.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            httpHostConnect: {
                try {
                    errorTypes[MappedException.ErrorType.HTTPHOSTCONNECTEXCEPTION.ordinal()] = 5;
                } catch (NoSuchFieldError ignored) {
                    break httpHostConnect;
                }
                int current = WhenMappings.seed;
                int mixed = current ^ 0x11;
                int shifted = (current & 0x11 | mixed) << 1;
                int negated = -mixed;
                state = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
            }
            try {
                errorTypes[MappedException.ErrorType.URLNOTFOUNDEXCEPTION.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            noHost: {
                try {
                    errorTypes[MappedException.ErrorType.NOHOSTEXCEPTION.ordinal()] = 7;
                } catch (NoSuchFieldError ignored) {
                    break noHost;
                }
                int current = WhenMappings.seed;
                state = (((current | 0x4f) << 1) - (current ^ 0x4f)) % 128;
            }
            try {
                errorTypes[MappedException.ErrorType.CONNECTEXCEPTION.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            try {
                errorTypes[MappedException.ErrorType.RESPONSENOCONTENTEXCEPTION.ordinal()] = 9;
            } catch (NoSuchFieldError ignored) {}
            // Published only after all nine ErrorType entries have been attempted;
            // mapRegistrationError switches on it.
            $EnumSwitchMapping$0 = errorTypes;
            // REGISTRATION_FAILED, REGISTRATION_REJECTED and REGISTRATION_INVALID get 6, 7 and 8
            // below, which mapCodeError handles as one case.
            int[] errorKinds = new int[ResponseException.ErrorKind.values().length];
            networkKind: {
                try {
                    errorKinds[ResponseException.ErrorKind.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) {
                    break networkKind;
                }
                int current = WhenMappings.seed;
                int mixed = current ^ 0x5b;
                int shifted = (current & 0x5b | mixed) << 1;
                int negated = -mixed;
                state = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
            }
            try {
                errorKinds[ResponseException.ErrorKind.SERVER_NOT_REACHABLE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            integrityKind: {
                try {
                    errorKinds[ResponseException.ErrorKind.APP_INTEGRITY_FAILURE.ordinal()] = 3;
                } catch (NoSuchFieldError ignored) {
                    break integrityKind;
                }
                int current = state;
                WhenMappings.seed = (((current | 0x79) << 1) - (current ^ 0x79)) % 128;
            }
            try {
                errorKinds[ResponseException.ErrorKind.INVALID_DATETIME.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            deregisteredKind: {
                try {
                    errorKinds[ResponseException.ErrorKind.DEVICE_DEREGISTERED.ordinal()] = 5;
                } catch (NoSuchFieldError ignored) {
                    break deregisteredKind;
                }
                int current = WhenMappings.seed;
                int shifted = (current ^ 1 | current & 1) << 1;
                int negated = -(~current & 1 | current & ~1);
                state = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
            }
            try {
                errorKinds[ResponseException.ErrorKind.REGISTRATION_FAILED.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                errorKinds[ResponseException.ErrorKind.REGISTRATION_REJECTED.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            invalidRegistrationKind: {
                try {
                    errorKinds[ResponseException.ErrorKind.REGISTRATION_INVALID.ordinal()] = 8;
                } catch (NoSuchFieldError ignored) {
                    break invalidRegistrationKind;
                }
                int current = WhenMappings.seed;
                int combined = current | 0x67;
                state = M_2.f(combined << 1, ~-(~(current & 0x67) & combined), 1, 128);
            }
            // Read by mapCodeError; it is assigned before the AppStatusType table is built.
            $EnumSwitchMapping$1 = errorKinds;
            // DEVICE_DEREGISTERED comes first in this table and gets case 1, so the order of case
            // numbers differs from the ResponseException table.
            int[] statusTypes = new int[AppStatusException.AppStatusType.values().length];
            try {
                statusTypes[AppStatusException.AppStatusType.DEVICE_DEREGISTERED.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            networkStatus: {
                try {
                    statusTypes[AppStatusException.AppStatusType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 2;
                } catch (NoSuchFieldError ignored) {
                    break networkStatus;
                }
                int current = state;
                int common = current & 0x1f;
                WhenMappings.seed = M_2.f((current ^ 0x1f | common) << 1, ~-((current | 0x1f) & ~common), 1, 128);
            }
            outdatedAppStatus: {
                try {
                    statusTypes[AppStatusException.AppStatusType.OUTDATED_APP.ordinal()] = 3;
                } catch (NoSuchFieldError ignored) {
                    break outdatedAppStatus;
                }
                int current = WhenMappings.seed;
                int common = current & 0x33;
                int combined = -(-(current | 0x33));
                state = ((common ^ combined) + ((combined & common) << 1)) % 128;
            }
            outdatedOsStatus: {
                try {
                    statusTypes[AppStatusException.AppStatusType.OUTDATED_OS.ordinal()] = 4;
                } catch (NoSuchFieldError ignored) {
                    break outdatedOsStatus;
                }
                int current = WhenMappings.seed;
                int common = current & 0x69;
                int mixed = (current | 0x69) & ~common;
                int shifted = common << 1;
                state = ((mixed ^ shifted) + ((mixed & shifted) << 1)) % 128;
            }
            invalidDatetimeStatus: {
                try {
                    statusTypes[AppStatusException.AppStatusType.INVALID_DATETIME.ordinal()] = 5;
                } catch (NoSuchFieldError ignored) {
                    break invalidDatetimeStatus;
                }
                int current = state;
                int mixed = current ^ 0x1f;
                int shifted = -(-((current & 0x1f) << 1));
                WhenMappings.seed = ((mixed & shifted) + (shifted | mixed)) % 128;
            }
            try {
                statusTypes[AppStatusException.AppStatusType.SERVER_NOT_REACHABLE.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            generalStatus: {
                try {
                    statusTypes[AppStatusException.AppStatusType.GENERAL_ERROR.ordinal()] = 7;
                } catch (NoSuchFieldError ignored) {
                    break generalStatus;
                }
                int current = WhenMappings.seed;
                int common = current & 0x2d;
                state = (common + (current ^ 0x2d | common)) % 128;
            }
            // Read by mapAuthError; it covers seven status types numbered 1 to 7.
            $EnumSwitchMapping$2 = statusTypes;
            // The FailureKind table numbers its constants in the same order as the
            // ResponseException table except that APP_INTEGRITY_FAILURE is absent here, so
            // OUTDATED_APP and OUTDATED_OS take 3 and 4.
            int[] failureKinds = new int[ApiFailure.FailureKind.values().length];
            networkFailure: {
                try {
                    failureKinds[ApiFailure.FailureKind.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) {
                    break networkFailure;
                }
                int current = WhenMappings.seed;
                int mixed = current & ~0x2d | ~current & 0x2d;
                int shifted = (0x2d & current) << 1;
                state = ((mixed ^ shifted) + ((shifted & mixed) << 1)) % 128;
            }
            try {
                failureKinds[ApiFailure.FailureKind.SERVER_NOT_REACHABLE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            outdatedAppFailure: {
                try {
                    failureKinds[ApiFailure.FailureKind.OUTDATED_APP.ordinal()] = 3;
                } catch (NoSuchFieldError ignored) {
                    break outdatedAppFailure;
                }
                WhenMappings.seed = (state + 125) % 128;
            }
            outdatedOsFailure: {
                try {
                    failureKinds[ApiFailure.FailureKind.OUTDATED_OS.ordinal()] = 4;
                } catch (NoSuchFieldError ignored) {
                    break outdatedOsFailure;
                }
                int current = state;
                int mixed = current ^ 0x7b;
                int shifted = (current & 0x7b | mixed) << 1;
                int negated = -mixed;
                WhenMappings.seed = (((shifted | negated) << 1) - (shifted ^ negated)) % 128;
            }
            try {
                failureKinds[ApiFailure.FailureKind.DEVICE_DEREGISTERED.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                failureKinds[ApiFailure.FailureKind.REGISTRATION_FAILED.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            rejectedFailure: {
                try {
                    failureKinds[ApiFailure.FailureKind.REGISTRATION_REJECTED.ordinal()] = 7;
                } catch (NoSuchFieldError ignored) {
                    break rejectedFailure;
                }
                int current = WhenMappings.seed;
                int mixed = current ^ 0x29;
                int shifted = -(-((current & 0x29) << 1));
                state = (((mixed | shifted) << 1) - (shifted ^ mixed)) % 128;
            }
            invalidFailure: {
                try {
                    failureKinds[ApiFailure.FailureKind.REGISTRATION_INVALID.ordinal()] = 8;
                } catch (NoSuchFieldError ignored) {
                    break invalidFailure;
                }
                WhenMappings.seed = (state + 31) % 128;
            }
            // Read by mapHttpError.
            $EnumSwitchMapping$3 = failureKinds;
            // ApiError.Kind entries follow the ResponseException order: integrity is 3,
            // deregistered 4, datetime 5 and the registration kinds 6 to 8.
            int[] kinds = new int[ApiError.Kind.values().length];
            try {
                kinds[ApiError.Kind.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            serverKind: {
                try {
                    kinds[ApiError.Kind.SERVER_NOT_REACHABLE.ordinal()] = 2;
                } catch (NoSuchFieldError ignored) {
                    break serverKind;
                }
                int current = state + 98;
                WhenMappings.seed = (~current + (current << 1)) % 128;
            }
            try {
                kinds[ApiError.Kind.APP_INTEGRITY_FAILURE.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                kinds[ApiError.Kind.DEVICE_DEREGISTERED.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                kinds[ApiError.Kind.INVALID_DATETIME.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            failedKind: {
                try {
                    kinds[ApiError.Kind.REGISTRATION_FAILED.ordinal()] = 6;
                } catch (NoSuchFieldError ignored) {
                    break failedKind;
                }
                int current = WhenMappings.seed;
                int common = current & 0x7b;
                int combined = -(-(current ^ 0x7b | common));
                state = (((common | combined) << 1) - (combined ^ common)) % 128;
            }
            try {
                kinds[ApiError.Kind.REGISTRATION_REJECTED.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                kinds[ApiError.Kind.REGISTRATION_INVALID.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            // Read by mapFrameworkError; all five tables are assigned by this point.
            $EnumSwitchMapping$4 = kinds;
            // Folds the final state into seed after every table is published; the tables
            // themselves are unaffected.
            int current = state;
            int common = current & 0x6f;
            int mixed = (current | 0x6f) & ~common;
            int shifted = -(-(common << 1));
            int sum = ((mixed | shifted) << 1) - (mixed ^ shifted);
            WhenMappings.seed = sum % 128;
            if (sum % 2 == 0) {
                int trap = 21 / 0;
            }
        }
    }
}
