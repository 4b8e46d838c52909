/*
 * Checks a PIN held as a char array against a policy object and reports the first failed rule
 * through the callback, or success if none fails. validate runs the checks in a fixed order:
 * missing policy, non-digit characters, exact length, arithmetic sequence, repeated digits, then
 * the policy's own lookup. Each failure maps to one ErrorCode4, takes its description from decode
 * and is wrapped by buildError before onError is called. The static counters flowCounterA and
 * flowCounterB are advanced by most methods and shared by all instances, and the parity of their
 * sums picks between branches. decode resolves helper methods through ReflectionCache, naming them
 * with buildName from the static fields set up in the static initializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode4;
import com.mirovel.mobile.sdk.android.handlers.error.SessionErrorHandler;

import java.lang.reflect.Method;

import callback.ErrorOnlyCallbackE;

public final class PinValidator {
    /**
     * Byte table that buildName subtracts from its running value; set by initStatics, and read
     * only when a built name is longer than one byte.
     */
    private static byte[] nameBytes = null;
    /**
     * decode subtracts 3 from this to get the seeds it passes to buildName, so with the value 3
     * set by initStatics the length seeds are zero.
     */
    private static int nameOffset;
    /**
     * Rolling counters kept in 0..127 by % 128; decode adds constants to them and uses the parity
     * of the sum to choose a branch.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Same kind of rolling counters for validate and the check methods; they are static, so every
     * instance and every call moves the same values.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Lookup table that decode first maps entry by entry through a reflected int-to-char method,
     * then indexes with each input value adjusted by the offset.
     */
    private static char[] alphabet;
    /**
     * Passed through a reflected int-to-int method; decode subtracts the result from every table
     * entry it emits.
     */
    private static int alphabetKey;
    /**
     * decode reads the first enabled source in the order bytes, chars, code points and returns
     * from it, so a later source is reached only when the flags before it are false.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Supplies the required length (getMode), the repeat limit (getLimit), the sequence switch
     * (isEnabled) and the list lookup (containsScope) used by the checks; null makes validate
     * report GENERAL_ERROR.
     */
    private final Metadata pinPolicy;

    static {
        nameOffset = 0;
        // Runs after nameOffset = 0 and sets it to 3; reversing these two lines would leave the
        // seeds computed in decode at -3 instead of 0.
        initStatics();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        alphabet = new char[]{};
        alphabetKey = -80595187;
        useCharInput = true;
        useByteInput = true;
    }

    public PinValidator(final Metadata pinPolicy) {
        this.pinPolicy = pinPolicy;
    }

    // Decodes an obfuscated string constant and stores it in result[0].
    private static void decode(String charInput, String byteInput, int[] codePoints, int offset, Object[] result) {
        try {
            Object bytesOrNull = byteInput;
            if (byteInput != null) {
                int step = decodeCounterA + 15;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    byteInput.getBytes("");
                    throw null;
                }
                bytesOrNull = byteInput.getBytes("");
            }
            byte[] bytes = (byte[]) bytesOrNull;
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            // The cursor carries index and length across the reflective calls below; the byte and
            // char loops never change index themselves, so they end only once the invoked method
            // has moved state.index up to state.length.
            DecodeCursor state = new DecodeCursor();
            char[] table = alphabet;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                // Builds a remapped copy so the static alphabet itself is left unchanged; the
                // mapping method is looked up with find first and loaded only when find returns
                // null.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.find(-1999282790);
                            if (method == null) {
                                // These platform calls only produce the id, size and tag arguments
                                // for ReflectionCache.load; the method name itself comes from
                                // buildName.
                                int id = 876 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int size = Color.alpha(0) + 47;
                                float origin = PointF.length(0.0F, 0.0F);
                                char tag = (char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
                                int seed = nameOffset;
                                byte b = (byte) (seed - 3);
                                method = ReflectionCache.load(id, size, tag, -1517942761, false,
                                        buildName(b, (byte) (b | 0x37), (byte) (seed - 3)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // Any failure, including an InvocationTargetException from invoke,
                            // leaves the labelled block so the error is unwrapped and rethrown
                            // after it.
                            break decoding;
                        }
                        mapped[i] = charValue;
                    }
                    decodeCounterB = (decodeCounterA + 99) % 128;
                    table = mapped;
                }
                // The key is resolved once per call and the same keyValue is subtracted from every
                // output char.
                int key = alphabetKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.find(-1640205964);
                    if (method == null) {
                        int id = 525 - ExpandableListView.getPackedPositionGroup(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int size = 47 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char tag = (char) (ExpandableListView.getPackedPositionGroup(0L) + 21846);
                        byte b = (byte) (nameOffset - 3);
                        byte b1 = (byte) (b + 2);
                        method = ReflectionCache.load(id, size, tag, -1284561671, false, buildName(b, b1, (byte) (b1 - 2)), new Class[]{intType});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                if (useByteInput) {
                    int step = decodeCounterB + 85;
                    decodeCounterA = step % 128;
                    char[] decoded;
                    if (step % 2 != 0) {
                        decoded = new char[state.length = bytes.length];
                    } else {
                        decoded = new char[state.length = bytes.length];
                    }
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        // Input is read back to front: with three bytes, index 0 reads bytes[2]
                        // and index 2 reads bytes[0], so the output is the reversed input mapped
                        // through the table and shifted down by keyValue.
                        decoded[index] = (char) (table[bytes[end - index] + offset] - keyValue);
                        try {
                            // Both argument slots hold the same cursor object, so the invoked
                            // method sees and updates the shared index and length.
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int id = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1346;
                                int size = Gravity.getAbsoluteGravity(0, 0) + 55;
                                char tag = (char) TextUtils.indexOf("", "", 0, 0);
                                byte b = (byte) (nameOffset - 3);
                                byte b1 = (byte) b;
                                method = ReflectionCache.load(id, size, tag, -706982002, false, buildName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                if (useCharInput) {
                    char[] decoded = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        // Unlike the byte path, offset is subtracted from each char before it
                        // indexes the table.
                        decoded[index] = (char) (table[chars[end - index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.find(-124839421);
                            if (method == null) {
                                int id = 1347 - TextUtils.getOffsetAfter("", 0);
                                int size = ExpandableListView.getPackedPositionChild(0L) + 56;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char tag = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                byte b = (byte) (nameOffset - 3);
                                byte b1 = (byte) b;
                                method = ReflectionCache.load(id, size, tag, -706982002, false, buildName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                // The code point path moves the cursor itself and needs no reflective call; like
                // the other paths it reads the input in reverse.
                char[] decoded = new char[state.length = codePoints.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int end = state.length;
                    if (index >= end) {
                        break;
                    }
                    end--;
                    decoded[index] = (char) (table[codePoints[end - index] - offset] - keyValue);
                    index++;
                    state.index = index;
                    decodeCounterA = (decodeCounterB + 27) % 128;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException; throwing the cause surfaces the original exception
            // instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow passes checked throwables on unwrapped even though decode declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stops at the first failed rule, so a PIN that is too short and also a sequence reports only
     * WRONG_PIN_LENGTH; each call that completes ends in exactly one onError or one onSuccess.
     */
    public final void validate(final char[] array, final ErrorOnlyCallbackE errorCallback) {
        if (this.pinPolicy == null) {
            // The parity of the step only changes the offset given to decode, and so the
            // description text; the error code is GENERAL_ERROR on both branches.
            int step = flowCounterB + 63;
            flowCounterA = step % 128;
            if (step % 2 != 0) {
                ErrorCode4 errorCode4 = ErrorCode4.GENERAL_ERROR;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never below -1, so the comparison yields 1 and the
                // offset is 2971 here and 127 in the other branch.
                int offset = 2972 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] message = new Object[1];
                decode(null, "",
                        null, offset, message);
                // intern returns the canonical String instance for the decoded text before it
                // becomes the error description.
                errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            } else {
                ErrorCode4 errorCode4 = ErrorCode4.GENERAL_ERROR;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int offset = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] message = new Object[1];
                decode(null, "",
                        null, offset, message);
                errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            }
            return;
        }
        // The digit check runs before the checks that turn each char into a number with
        // getNumericValue, so those only ever see digits.
        if (this.containsNonDigit(array)) {
            flowCounterB = (flowCounterA + 19) % 128;
            ErrorCode4 errorCode4 = ErrorCode4.PIN_CONTAINS_INVALID_CHARACTERS;
            // A fling velocity below 65536 shifts to 0, leaving an offset of 127.
            int offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] message = new Object[1];
            decode(null, "",
                    null, offset, message);
            errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            return;
        }
        if (this.hasWrongLength(array, this.pinPolicy)) {
            ErrorCode4 errorCode4 = ErrorCode4.WRONG_PIN_LENGTH;
            // Android key codes are far below 65536, so the shift adds 0 and the offset is 127.
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
            Object[] message = new Object[1];
            decode(null, "",
                    null, offset, message);
            errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            return;
        }
        // Runs before the repeat check; 1111 is not a sequence because its step is zero, so with a
        // low repeat limit it is reported by the next check instead.
        if (this.isSequence(array, this.pinPolicy)) {
            ErrorCode4 errorCode4 = ErrorCode4.PIN_IS_A_SEQUENCE;
            int offset = TextUtils.indexOf("", '0') + 128;
            Object[] message = new Object[1];
            decode(null, "",
                    null, offset, message);
            errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            return;
        }
        if (this.hasSimilarDigits(array, this.pinPolicy)) {
            int step = flowCounterA + 81;
            flowCounterB = step % 128;
            ErrorCode4 errorCode4;
            Object text;
            if (step % 2 == 0) {
                errorCode4 = ErrorCode4.PIN_USES_SIMILAR_DIGITS;
                int offset = 23 % (ViewConfiguration.getJumpTapTimeout() >> 112);
                Object[] message = new Object[1];
                decode(null, "",
                        null, offset, message);
                text = message[0];
            } else {
                errorCode4 = ErrorCode4.PIN_USES_SIMILAR_DIGITS;
                // The jump tap timeout is a small number of milliseconds, so the shift gives 0 and
                // the offset is 127.
                int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] message = new Object[1];
                decode(null, "",
                        null, offset, message);
                text = message[0];
            }
            errorCallback.onError(this.buildError(errorCode4, ((String) text).intern()));
            return;
        }
        if (this.isBlacklisted(array, this.pinPolicy)) {
            ErrorCode4 errorCode4 = ErrorCode4.PIN_BLACKLISTED;
            // The offset is 127 whenever the maximum drawing cache size is below 16777216.
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
            Object[] message = new Object[1];
            decode(null, "",
                    null, offset, message);
            errorCallback.onError(this.buildError(errorCode4, ((String) message[0]).intern()));
            return;
        }
        // Reached only when every check above returned false.
        errorCallback.onSuccess();
    }

    /**
     * Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9; an empty array
     * returns false.
     */
    private boolean containsNonDigit(final char[] array) {
        int step = flowCounterB + 53;
        flowCounterA = step % 128;
        int length;
        int i;
        if (step % 2 != 0) {
            length = array.length;
            i = 1;
        } else {
            length = array.length;
            i = 0;
        }
        for (; i < length; i++) {
            flowCounterB = (flowCounterA + 47) % 128;
            if (!Character.isDigit(array[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * The length must equal getMode() exactly, with no range: a 4-character PIN against a mode of
     * 6 returns true.
     */
    private boolean hasWrongLength(final char[] array, final Metadata metadata) {
        int step = flowCounterB + 107;
        flowCounterA = step % 128;
        int parity = step % 2;
        int length = array.length;
        if (parity != 0) {
            metadata.getMode();
            throw null;
        }
        if (length != metadata.getMode()) {
            flowCounterB = (flowCounterA + 1) % 128;
            return true;
        }
        return false;
    }

    /**
     * In the branch that adds one per occurrence, a limit of 2 and the PIN 1211 raise counts[1] to
     * 3 on the third 1 and return true, while 1212 never passes 2 and returns false.
     */
    private boolean hasSimilarDigits(final char[] array, final Metadata metadata) {
        int step = flowCounterB + 55;
        flowCounterA = step % 128;
        // Either size covers the values 0 to 9 that getNumericValue returns for the decimal digits
        // let through by containsNonDigit.
        int[] counts = new int[step % 2 != 0 ? 32 : 10];
        int length = array.length;
        for (int i = 0; i < length; i++) {
            int loopStep = flowCounterB + 93;
            flowCounterA = loopStep % 128;
            int digit;
            int count;
            if (loopStep % 2 != 0) {
                digit = Character.getNumericValue(array[i]);
                count = counts[digit];
                if (count > metadata.getLimit()) {
                    return true;
                }
            } else {
                digit = Character.getNumericValue(array[i]);
                count = counts[digit] + 1;
                if (count > metadata.getLimit()) {
                    return true;
                }
            }
            counts[digit] = count;
        }
        return false;
    }

    // A sequence has the same non-zero difference between all neighbouring digits.
    private boolean isSequence(final char[] array, final Metadata metadata) {
        // When the policy's isEnabled() returns true this check is skipped and never rejects a
        // PIN.
        if (metadata.isEnabled()) {
            return false;
        }
        // Differences are digit minus next digit, so 1234 gives -1 at every step and 9753 gives 2,
        // and both count as sequences; an array of zero or one chars skips the loop and returns
        // true.
        int last = array.length - 1;
        int expectedDifference = 0;
        int next;
        for (int i = 0; i < last; i = next) {
            flowCounterB = (flowCounterA + 81) % 128;
            int digit = Character.getNumericValue(array[i]);
            next = i + 1;
            int nextDigit = Character.getNumericValue(array[next]);
            int difference = digit - nextDigit;
            // The first pair fixes the difference that every later pair must match; 1235 fails at
            // the third pair, where the difference is -2 instead of -1.
            if (i == 0) {
                flowCounterA = (flowCounterB + 9) % 128;
                expectedDifference = difference;
            }
            if (expectedDifference != difference) {
                return false;
            }
            int step = flowCounterB + 89;
            flowCounterA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A zero difference, as in 5555, means a repeated digit rather than a sequence, so the
            // method returns false.
            if (digit == nextDigit) {
                return false;
            }
        }
        return true;
    }

    /**
     * The decision is entirely the policy's containsScope on the raw char array; this class keeps
     * no list of its own.
     */
    private boolean isBlacklisted(final char[] array, final Metadata metadata) {
        int step = flowCounterA + 115;
        flowCounterB = step % 128;
        int parity = step % 2;
        final boolean containsScope = metadata.containsScope(array);
        if (parity == 0) {
            int unused = 83 / 0;
        }
        int nextStep = flowCounterA + 109;
        flowCounterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return containsScope;
    }

    /**
     * Wraps the code and decoded description in an ErrorInfoImpl and turns it into the
     * SessionErrorHandler that validate hands to onError.
     */
    private SessionErrorHandler buildError(final ErrorCode4 errorCode4, final String s) {
        final SessionErrorHandler handlerWrapper = new ErrorInfoImpl(errorCode4).withDescription(s).createHandlerWrapper();
        int step = flowCounterB + 87;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            int unused = 79 / 0;
        }
        return handlerWrapper;
    }

    // Rebuilds a reflective method name from the name byte table.
    private static String buildName(int lengthSeed, int valueSeed, int indexSeed) {
        // The first byte is valueSeed plus 66 and each later byte subtracts the next entry of
        // nameBytes after position 3 - indexSeed * 4. The length is 1 - lengthSeed * 2, so the
        // lengthSeed of 0 that decode passes gives a one-byte name and the table is not read.
        int value = valueSeed + 66;
        int index = 3 - indexSeed * 4;
        int length = 1 - lengthSeed * 2;
        byte[] source = nameBytes;
        byte[] bytes = new byte[length];
        int i;
        if (source == null) {
            value += -index;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            i++;
            index++;
            if (i == length) {
                // new String(bytes, 0) uses 0 as the high byte of every char, so each byte becomes
                // one char in the range 0 to 255.
                return new String(bytes, 0);
            }
            value += -source[index];
        }
    }

    /**
     * Public and called from the static initializer; calling it again sets nameBytes and
     * nameOffset to the same values.
     */
    public static void initStatics() {
        nameBytes = new byte[]{};
        nameOffset = 3;
    }

    /**
     * The cast to T is erased at run time, so the original throwable, checked or not, is thrown as
     * it is; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
