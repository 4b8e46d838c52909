/*
 * Turns any Throwable into a RequestErrorHandler. A RequestErrorHandler passes through unchanged.
 * An SdkException2 or AppStatusException is mapped by its enum type, via the SwitchMaps tables, to
 * an ErrorCode5 builder carrying a message. Any other throwable becomes GENERAL_ERROR, and every
 * newly built result keeps the original throwable as its cause. Each message text is produced at
 * runtime by decryptString, which deciphers a char array two characters at a time through
 * reflectively obtained methods and returns its result through a one-element array. The static
 * initializer must set keyBytes through initKeys before decryptString or decodeName can run, and
 * class initialization guarantees that order.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode5;
import com.mirovel.mobile.sdk.android.handlers.error.RequestErrorHandler;

import java.lang.reflect.Method;

/**
 * Converts internal exceptions into the SDK's public error type.
 */
public final class ErrorConverter {

    /**
     * The instanceof checks run in a fixed order, and a RequestErrorHandler is returned as is,
     * without a new cause. A null throwable fails every instanceof test, so it reaches the last
     * branch and becomes GENERAL_ERROR.
     */
    public final RequestErrorHandler toSdkError(final Throwable throwable) {
        RequestErrorHandler requestErrorHandler;
        if (throwable instanceof RequestErrorHandler) {
            // stateI and stateJ are counters kept in 0..127. They start at 0 and 1 and only ever
            // get small positive additions before % 128. In this class they are read only to
            // compute the next counter value and the parity check in the AppStatusException
            // branch.
            int state = stateI = (stateJ + 25) % 128;
            requestErrorHandler = (RequestErrorHandler) throwable;
            stateJ = (state + 5) % 128;
        } else if (throwable instanceof SdkException2) {
            stateJ = (stateI + 53) % 128;
            // mapSdkException returns an unbuilt builder, so the cause can be attached before
            // build() creates the final object.
            requestErrorHandler = mapSdkException((SdkException2) throwable).setCause(throwable).build();
        } else if (throwable instanceof AppStatusException) {
            int step = stateJ + 37;
            stateI = step % 128;
            if (step % 2 != 0) {
                mapAppStatusException((AppStatusException) throwable).setCause(throwable).build();
                throw null;
            }
            // This follows the same pattern as the SdkException2 branch, using the
            // application-status table instead of the SDK table.
            requestErrorHandler = mapAppStatusException((AppStatusException) throwable).setCause(throwable).build();
        } else {
            // Everything unrecognized, such as a plain RuntimeException or an Error, is reported
            // as GENERAL_ERROR with the throwable kept as its cause.
            ErrorReporter2 errorReporter2 = new ErrorReporter2(ErrorCode5.GENERAL_ERROR);
            int length = 38 - TextUtils.lastIndexOf("", '0', 0);
            Object[] decrypted = new Object[1];
            // decryptString returns nothing and writes the message into decrypted[0]. The length
            // argument caps how many deciphered characters become the message. intern() then makes
            // equal messages share one String instance.
            decryptString("",
                    length, decrypted);
            requestErrorHandler = errorReporter2.setMessage(((String) decrypted[0]).intern()).setCause(throwable).build();
        }
        return requestErrorHandler;
    }

    /**
     * The switch uses the case number stored in SwitchMaps.sdkErrorMap, not the raw ordinal. For
     * example, INVALID_CONFIGURATION is stored as 2, so it lands in the shared configuration case.
     * The returned builder holds a code and a message but no cause yet.
     */
    private final ErrorReporter2 mapSdkException(final SdkException2 sdkException) {
        ErrorReporter2 errorReporter2;
        SdkException2.ClientErrorType errorType = sdkException.getErrorType();
        // A constant whose table slot was never filled reads 0, matches no case and reaches the
        // default branch, which throws j_2 instead of returning a builder.
        switch (SwitchMaps.sdkErrorMap[errorType.ordinal()]) {
            // Entries 1 and 2, CONFIGURATION_ERROR and INVALID_CONFIGURATION, both produce the
            // CONFIGURATION_ERROR code.
            case 1:
            case 2: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.CONFIGURATION_ERROR);
                int length = 74 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                stateJ = (stateI + 57) % 128;
                break;
            }
            case 3: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.DEVICE_DEREGISTERED);
                int length = TextUtils.indexOf("", "", 0, 0) + 147;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 4: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.NETWORK_CONNECTIVITY_PROBLEM);
                int length = 106 - TextUtils.getCapsMode("", 0, 0);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 5: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.SERVER_NOT_REACHABLE);
                int length = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                stateI = (stateJ + 5) % 128;
                break;
            }
            case 6: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.USER_NOT_AUTHENTICATED);
                int length = Drawable.resolveOpacity(0, 0) + 94;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            // Entries 7 and 8, GENERAL_ERROR and UNEXPECTED_ERROR, both map to the GENERAL_ERROR
            // code.
            case 7:
            case 8: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.GENERAL_ERROR);
                int length = 39 - TextUtils.getOffsetAfter("", 0);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            default:
                throw new j_2(0);
        }
        return errorReporter2;
    }

    /**
     * This uses the same case-number scheme as mapSdkException, but with appErrorMap, whose seven
     * entries each have their own case. The only extra codes not found in the SDK mapping are
     * OUTDATED_APP, OUTDATED_OS and INVALID_DATETIME.
     */
    private final ErrorReporter2 mapAppStatusException(final AppStatusException appStatusException) {
        ErrorReporter2 errorReporter2;
        AppStatusException.AppStatusType statusType = appStatusException.getStatusType();
        switch (SwitchMaps.appErrorMap[statusType.ordinal()]) {
            case 1: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.DEVICE_DEREGISTERED);
                int length = TextUtils.indexOf("", "", 0) + 147;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 2: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.OUTDATED_APP);
                int length = 194 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 3: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.OUTDATED_OS);
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 118;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                stateI = (stateJ + 99) % 128;
                break;
            }
            case 4: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.NETWORK_CONNECTIVITY_PROBLEM);
                int length = TextUtils.indexOf("", '0', 0, 0) + 107;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 5: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.SERVER_NOT_REACHABLE);
                int length = Color.blue(0) + 52;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                stateJ = (stateI + 23) % 128;
                break;
            }
            case 6: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.INVALID_DATETIME);
                int length = 138 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            case 7: {
                ErrorReporter2 builder = new ErrorReporter2(ErrorCode5.GENERAL_ERROR);
                int length = KeyEvent.getDeadChar(0, 0) + 39;
                Object[] decrypted = new Object[1];
                decryptString("",
                        length, decrypted);
                errorReporter2 = builder.setMessage(((String) decrypted[0]).intern());
                break;
            }
            default:
                throw new j_2(0);
        }
        return errorReporter2;
    }

    /**
     * Both tables translate an enum ordinal into a fixed case number, so the switches above do not
     * depend on the declaration order of the enum constants. Each assignment sits in its own try
     * block, so a constant missing at runtime (NoSuchFieldError) is skipped and its slot stays 0.
     */
    public static final class SwitchMaps {

        public static final int[] appErrorMap;
        public static final int[] sdkErrorMap;

        /**
         * mapState and mapSeed are read and written only inside this initializer, and neither
         * table's contents depend on their values.
         */
        private static int mapState, mapSeed;

        static {
            mapState = 1;
            sdkErrorMap = new int[SdkException2.ClientErrorType.values().length];
            try {
                sdkErrorMap[SdkException2.ClientErrorType.CONFIGURATION_ERROR.ordinal()] = 1;
                int value = mapSeed;
                // (v ^ c) + ((v & c) << 1) equals v + c: the XOR adds bits without carries, and
                // the shifted AND supplies the carries. With mapSeed at 0 this gives 103.
                mapState = ((value ^ 0x67) + ((value & 0x67) << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.INVALID_CONFIGURATION.ordinal()] = 2;
                int state = mapState;
                mapSeed = androidx.datastore.preferences.protobuf.M_2.v((state | 0x16) << 1, state ^ 0x16, -1, 128);
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.DEVICE_DEREGISTERED.ordinal()] = 3;
                int value = mapSeed + 20;
                // ~x + (x << 1) equals x - 1, because ~x is -x - 1. The line therefore computes
                // (mapSeed + 19) % 128.
                mapState = (~value + (value << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 4;
                int value = mapSeed;
                int common = value & 0x25;
                // (v | c) with the common bits cleared is v ^ c, so this is the same carry-sum
                // identity and yields (mapSeed + 37) % 128.
                mapState = (((value | 0x25) & ~common) + (common << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.SERVER_NOT_REACHABLE.ordinal()] = 5;
                int value = mapSeed + 52;
                mapState = (~value + (value << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.USER_NOT_AUTHENTICATED.ordinal()] = 6;
                int value = mapSeed;
                mapState = androidx.datastore.preferences.protobuf.M_2.f(value ^ 0x4b, ~-(-((value & 0x4b) << 1)), 1, 128);
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.GENERAL_ERROR.ordinal()] = 7;
                int value = mapSeed;
                int doubled = (value ^ 0x15 | value & 0x15) << 1;
                int negated = -(~value & 0x15 | value & ~0x15);
                // doubled is 2·(v | 0x15) and negated is -(v ^ 0x15). ((a | b) << 1) - (a ^ b)
                // equals a + b, which reduces to (v | 0x15) + (v & 0x15), that is, mapSeed + 21.
                mapState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                sdkErrorMap[SdkException2.ClientErrorType.UNEXPECTED_ERROR.ordinal()] = 8;
                int value = mapSeed;
                int common = value & 0x53;
                mapState = (((value | 0x53) & ~common) + (common << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            appErrorMap = new int[AppStatusException.AppStatusType.values().length];
            try {
                appErrorMap[AppStatusException.AppStatusType.DEVICE_DEREGISTERED.ordinal()] = 1;
                int value = mapSeed;
                int diff = value & ~0x65 | ~value & 0x65;
                int carry = -(-((value & 0x65) << 1));
                // diff is v ^ 0x65 and carry is the doubled common bits, so their carry-sum gives
                // (mapSeed + 101) % 128.
                mapState = ((diff ^ carry) + ((carry & diff) << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.OUTDATED_APP.ordinal()] = 2;
                mapSeed = (mapState + 97) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.OUTDATED_OS.ordinal()] = 3;
                int state = mapState;
                mapSeed = ((state & ~0x33 | ~state & 0x33) + ((state & 0x33) << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 4;
                int state = mapState;
                int common = state & 0x55;
                int union = -(-(state | 0x55));
                // common is a subset of union, so common & union is common and union | common is
                // union. Since (s & 0x55) + (s | 0x55) equals s + 0x55, the result is (mapState +
                // 85) % 128.
                mapSeed = ((common & union) + (union | common)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.SERVER_NOT_REACHABLE.ordinal()] = 5;
                int state = mapState;
                int diff = state ^ 0x6b;
                int carry = -(-((state & 0x6b) << 1));
                mapSeed = ((diff & carry) + (carry | diff)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.INVALID_DATETIME.ordinal()] = 6;
                int value = mapSeed;
                int sum = (value & 0x3c) + (value | 0x3c);
                // sum is s + 0x3c, and ~sum + (sum << 1) subtracts one, which gives (mapSeed + 59)
                // % 128.
                mapState = (~sum + (sum << 1)) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            try {
                appErrorMap[AppStatusException.AppStatusType.GENERAL_ERROR.ordinal()] = 7;
                mapState = (mapSeed + 17) % 128;
            } catch (NoSuchFieldError nsf) {
            }
            int state = mapState;
            int common = state & 0x4f;
            int diff = (state | 0x4f) & ~common;
            int carry = -(-(common << 1));
            // This is the same carry-sum pattern as above and leaves mapSeed at (mapState + 79) %
            // 128.
            mapSeed = (((diff | carry) << 1) - (diff ^ carry)) % 128;
        }
    }

    /**
     * decryptString steps cursorA and cursorB within 0..127, the mapping methods step stateI and
     * stateJ, and only initKeys assigns seed.
     */
    private static int cursorA, cursorB, seed, stateI, stateJ;

    /**
     * decodeName reads keyBytes. initKeys sets it to an empty array, so a read is possible only
     * when count is non-zero; every call shown passes count 0.
     */
    private static byte[] keyBytes;

    private static char keyCharA, keyCharB, keyCharC, keyCharD;

    static {
        // initKeys must run first so that keyBytes is set before any decodeName call reads it.
        initKeys();
        cursorA = 0;
        cursorB = 1;
        stateI = 0;
        stateJ = 1;
        keyCharA = '\u1c32';
        keyCharB = '\u5599';
        keyCharC = '\u7953';
        keyCharD = '\u7376';
    }

    /**
     * Deciphers an obfuscated string two characters at a time, using block
     * functions that are looked up reflectively, and stores it in result[0].
     */
    private static void decryptString(String encrypted, int length, Object[] result) {
        // Each pair of input characters is loaded into block and put through rounds in which the
        // two halves are replaced in turn by a reflectively invoked four-int method. The result is
        // written back to the same two positions in output.
        try {
            cursorB = (cursorA + 67) % 128;
            Object source;
            if (encrypted != null) {
                source = encrypted.toCharArray();
                // These cursor steps only move cursorA and cursorB. The parity of cursorA + 93
                // below chooses how a pair is loaded.
                cursorA = (cursorB + 1) % 128;
            } else {
                source = encrypted;
            }
            char[] input = (char[]) source;
            CounterHolder counterHolder = new CounterHolder();
            char[] output = new char[input.length];
            // counterHolder.count is the read and write position. The reflective advance method
            // shares it, and the outer loop stops once it reaches input.length.
            counterHolder.count = 0;
            char[] block = new char[2];
            blocks:
            while (true) {
                int position = counterHolder.count;
                if (position >= input.length) {
                    break;
                }
                int step = cursorA + 93;
                cursorB = step % 128;
                int round;
                if (step % 2 == 0) {
                    block[1] = input[position];
                    block[1] = input[position >> 1];
                    round = 1;
                } else {
                    // block[0] takes the first character of the pair and block[1] the second. With
                    // an odd-length input the read at the next line runs past the array end, and
                    // that exception leaves through the outer catch.
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                    round = 0;
                }
                // sum is an int that starts at 58224 and falls by 40503 each round: 58224, 17721,
                // -22782, and so on. After 16 rounds it would reach -589824; it is never cast to
                // char.
                int sum = 58224;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        cursorA = (cursorB + 107) % 128;
                        char high = block[1];
                        char low = block[0];
                        // + binds tighter than ^, so mixed is (low + sum) XOR ((low << 4) + k).
                        // Here k is the low 16 bits of keyCharC XOR the long constant, kept by the
                        // (char) cast.
                        int mixed = low + sum ^ (low << 4) + (char) (int) (keyCharC ^ 0x2c1db0caaa87282L);
                        int shifted = low >>> 5;
                        char keyD = keyCharD;
                        Object[] arguments;
                        Object method;
                        try {
                            arguments = new Object[4];
                            arguments[3] = (int) keyD;
                            arguments[2] = shifted;
                            arguments[1] = mixed;
                            arguments[0] = (int) high;
                            // The method is fetched from ReflectionCache by id. Only when that
                            // returns null is it built through makeLocalObject, with a name from
                            // decodeName and a four-int parameter list.
                            method = ReflectionCache.getLocalObject(2056997180);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (method == null) {
                                int offset = ExpandableListView.getPackedPositionType(0L) + 1299;
                                int size = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char tag = (char) (-16777216 - Color.rgb(0, 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.makeLocalObject(offset, size, tag, 1472732337, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // invoke is called with a null receiver, so the target must be a
                            // static method. Its Character result is unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // block[1] is replaced before the second half is computed, because the
                        // second call must see the new value; swapping the two updates would
                        // change every output pair.
                        block[1] = charValue;
                        char nextLow = block[0];
                        // The second half mixes the new high value with the same sum, the
                        // keyCharA-derived constant and keyCharB, and passes the old low half as
                        // the first argument.
                        int nextMixed = charValue + sum ^ (charValue << 4) + (char) (int) (keyCharA ^ 0x2c1db0caaa87282L);
                        int nextShifted = charValue >>> 5;
                        char keyB = keyCharB;
                        char nextValue;
                        try {
                            Object[] nextArguments = new Object[4];
                            nextArguments[3] = (int) keyB;
                            nextArguments[2] = nextShifted;
                            nextArguments[1] = nextMixed;
                            nextArguments[0] = (int) nextLow;
                            Object nextMethod = ReflectionCache.getLocalObject(2056997180);
                            if (nextMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1298;
                                int size = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char tag = (char) KeyEvent.getDeadChar(0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                nextMethod = ReflectionCache.makeLocalObject(offset, size, tag, 1472732337, false, decodeName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{intType, intType, intType, intType});
                            }
                            nextValue = (Character) ((Method) nextMethod).invoke(null, nextArguments);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Only after both halves change do sum and round advance, so a pair loaded
                        // with round 0 goes through 16 full rounds.
                        block[0] = nextValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int index = counterHolder.count;
                    // output has the same length as input, and writing at count and count + 1
                    // keeps each pair at its original positions.
                    output[index] = block[0];
                    output[index + 1] = block[1];
                    try {
                        Object[] counters = new Object[2];
                        counters[1] = counterHolder;
                        counters[0] = counterHolder;
                        // The advance method receives counterHolder in both argument slots. count
                        // changes nowhere else in this loop, so this call must move it forward, or
                        // the same pair would be processed again.
                        Object advance = ReflectionCache.getLocalObject(-1154817160);
                        if (advance == null) {
                            int offset = 2811 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int size = ExpandableListView.getPackedPositionGroup(0L) + 46;
                            char tag = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            advance = ReflectionCache.makeLocalObject(offset, size, tag, -1770408203, false, decodeName(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, counters);
                        // On success the outer loop restarts for the next pair. Any failure in the
                        // try falls through to the break below.
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Exceptions thrown by an invoked method arrive wrapped, so their cause, when
                // present, is rethrown to expose the original exception. Otherwise failure itself
                // is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters become the string. For example, a 4-character
            // output with length 3 yields 3 characters. A length larger than output.length makes
            // the String constructor throw, and that exception is rethrown by the catch below.
            result[0] = new String(output, 0, length);
        } catch (Throwable t) {
            // rethrow throws the throwable itself, so checked exceptions escape a method with no
            // throws clause. The throw keyword in front only satisfies the compiler's flow
            // analysis.
            throw rethrow(t);
        }
    }

    // Builds a reflective lookup name from the key bytes.
    private static String decodeName(byte count, short base, byte start) {
        // The name has count * 2 + 1 bytes, so with count 0 exactly one byte is written and the
        // loop returns before reading any key byte.
        int lastIndex = count * 2;
        int value = base + 113;
        // position starts at 3 - 2 * start and is incremented before each key read, so the first
        // key index used is 4 - 2 * start.
        int position = 3 - start * 2;
        byte[] key = keyBytes;
        byte[] name = new byte[lastIndex + 1];
        int index;
        // When keyBytes is null, the starting byte is position - lastIndex instead of base + 113.
        if (key == null) {
            value = position + -lastIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // The (byte) cast keeps only the low 8 bits of the running value, so overflow past a
            // byte wraps around.
            name[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // new String(bytes, 0) sets each char's high byte to 0 and treats each byte as
                // unsigned, so every char falls in 0..255.
                return new String(name, 0);
            }
            // Each later byte is the previous running value minus the next key byte.
            value += -key[position];
            index = next;
        }
    }

    /**
     * The static initializer calls this to reset keyBytes and seed; any later call resets them
     * again.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        seed = 181;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable keeps
        // its real type and stack trace.
        throw (T) thrown;
    }

}
