/*
 * Holds an authenticator record that Gson fills from JSON keys, and answers which kind of method
 * it uses. Each check upper-cases the method string in the US locale and compares it with a string
 * that decodeString builds at run time. decodeString builds each character through helper methods
 * that it fetches from ReflectionCache, resolving any missing helper by a name from decodeBytes.
 * The static counters stepA and stepB are shared by every instance and are rewritten by each
 * accessor, so their values depend on the order of calls across all instances and threads.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;
import java.util.Locale;

public class AuthenticatorInfo {

    /**
     * Read only by decodeBytes; initTables replaces it from the static initializer before any
     * decode runs.
     */
    private static byte[] decodeTable = null;
    /**
     * initTables sets this to 4, and every caller passes decodeOffset - 4 to decodeBytes, so after
     * initialization those arguments are 0.
     */
    private static int decodeOffset;
    /**
     * Nothing here reassigns decodeCounterA after it is set to 0, so decodeCounterB is only ever
     * written as 103 per character or 99 when reversal starts.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Counters maintained by the obfuscated control flow.
    private static int stepA;
    private static int stepB;
    /**
     * Passed with each shifted character as the second int argument of the per-character helper;
     * nothing here changes it after the static initializer.
     */
    private static int seed;

    static {
        decodeOffset = 0;
        // Must run before any decode; the 0 stored in decodeOffset just above is overwritten here
        // with 4.
        AuthenticatorInfo.initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        stepA = 0;
        stepB = 1;
        seed = 1888964210;
    }

    /**
     * Returned by getAuthenticatorId.
     */
    @SerializedName("authenticator_id")
    private String authenticatorId;

    @SerializedName("time_to_live")
    private int timeToLive;

    @SerializedName("name")
    private String name;

    /**
     * Read only by isLimitedMethod, where a positive value makes a blank method count as limited.
     */
    @SerializedName("max_allowed_attempts")
    private int maxAllowedAttempts;

    /**
     * A null or empty value is treated as blank by isMethodBlank, which every is...Method check
     * consults first.
     */
    @SerializedName("method")
    private String method;

    // Builds the name passed to ReflectionCache.resolve from decodeTable.
    private static String decodeBytes(final byte param1, final short param2, final short param3) {
        final byte[] decodedTable = decodeTable;
        // keyIndex starts at 3 - 3*param1 and advances once per stored byte; lastPos is the final
        // index, so the output holds param2*4 + 1 bytes.
        int keyIndex = 3 - param1 * 3;
        final int lastPos = param2 * 4;
        int decodedValue = param3 + 98;
        final byte[] encoded = new byte[lastPos + 1];
        int decodePos;
        // With no table the starting value becomes keyIndex + lastPos, otherwise it stays param3 +
        // 98.
        if (decodedTable == null) {
            decodedValue = keyIndex + lastPos;
            decodePos = 0;
        } else {
            decodePos = 0;
        }
        // Each pass stores the running value and then adds the next table byte. With arguments 0,
        // 0, 0: keyIndex 3, lastPos 0, value 98, so one byte is stored and the method returns
        // before any table read.
        while (true) {
            encoded[decodePos] = (byte) decodedValue;
            keyIndex++;
            if (decodePos == lastPos) {
                // The high-byte constructor with 0 makes each char equal the unsigned byte.
                return new String(encoded, 0);
            }
            decodePos++;
            decodedValue = decodedTable[keyIndex] + decodedValue;
        }
    }

    // Decodes an obfuscated string literal into result[0].
    private static void decodeString(final boolean reverseDecode, final String encodedText, final int shift, final int delta, final int length, final Object[] result) {
        try {
            // A null encodedText with a positive length throws NullPointerException at the first
            // character read, and the outer catch rethrows it unchanged.
            final char[] stack4 = encodedText != null ? encodedText.toCharArray() : null;
            // state.valueB is the loop index; no line of this method increments it, so it moves
            // only through the helper that receives state.
            final DecodeState state = new DecodeState();
            char[] characters = new char[length];
            state.valueB = 0;
            Throwable failure;
            decode:
            while (true) {
                final int index = state.valueB;
                // Once every character is produced, the array is rotated, optionally reversed, and
                // stored.
                if (index >= length) {
                    // Rotates left by shift, so length 5 with shift 2 turns abcde into cdeab;
                    // shift must not exceed length, or arraycopy throws.
                    if (shift > 0) {
                        state.valueA = shift;
                        final char[] tmpArray = new char[length];
                        System.arraycopy(characters, 0, tmpArray, 0, length);
                        System.arraycopy(tmpArray, 0, characters, length - state.valueA, state.valueA);
                        System.arraycopy(tmpArray, state.valueA, characters, 0, length - state.valueA);
                    }
                    // Writes the characters backwards into a new array; as in the main loop, the
                    // index moves only through the state helper.
                    if (reverseDecode) {
                        decodeCounterB = (decodeCounterA + 99) % 128;
                        final char[] tmpArray2 = new char[length];
                        state.valueB = 0;
                        while (true) {
                            final int reverseIndex = state.valueB;
                            if (reverseIndex >= length) {
                                characters = tmpArray2;
                                break;
                            }
                            tmpArray2[reverseIndex] = characters[length - reverseIndex - 1];
                            try {
                                final Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // lookup returns a cached Method or null. On null, resolve finds a
                                // static helper with two Object parameters, named by decodeBytes,
                                // so invoke passes a null receiver.
                                Object helper = ReflectionCache.lookup(246067354);
                                if (helper == null) {
                                    final int first = 2293 - (ViewConfiguration.getTouchSlop() >> 8);
                                    final int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                                    final char marker = (char) Color.green(0);
                                    final byte low = (byte) (decodeOffset - 4);
                                    final byte high = low;
                                    helper = ReflectionCache.resolve(first, second, marker, 603579671, false, decodeBytes(low, high, high),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) helper).invoke(null, args);
                            } catch (Throwable e) {
                                // Leaves both loops; the failure is then rethrown below.
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(characters);
                    return;
                }
                decodeCounterB = (decodeCounterA + 103) % 128;
                // The encoded char is kept in state.valueC and delta is added to it, e.g. delta 93
                // and char 10 give 103. That sum and seed go to the two-int helper, whose
                // Character result replaces the stored char.
                final char shifted = characters[index] = (char) (delta + (state.valueC = stack4[index]));
                final int seedValue = seed;
                char charValue;
                try {
                    final Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = (int) shifted;
                    Object helper = ReflectionCache.lookup(-1544088965);
                    // On a cache miss the helper is resolved with two int parameter types and a
                    // name from decodeBytes with a last argument of 1.
                    if (helper == null) {
                        final int first = 2008 - TextUtils.indexOf("", '0', 0);
                        final int second = Color.alpha(0) + 47;
                        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        final char marker = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        final byte low = (byte) (decodeOffset - 4);
                        final byte high = low;
                        final String methodName = decodeBytes(low, high, (byte) (high + 1));
                        final Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        helper = ReflectionCache.resolve(first, second, marker, -1901836298, false, methodName, parameterTypes);
                    }
                    charValue = (Character) ((Method) helper).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                characters[index] = charValue;
                // The state helper moves the index on; only a normal return reaches continue, and
                // any throw falls through to the break.
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object helper = ReflectionCache.lookup(246067354);
                    if (helper == null) {
                        final int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 2293;
                        final int second = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final char marker = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        final byte low = (byte) (decodeOffset - 4);
                        final byte high = low;
                        helper = ReflectionCache.resolve(first, second, marker, 603579671, false, decodeBytes(low, high, high),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) helper).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the
            // underlying cause is thrown when present, otherwise the failure itself.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Gives decodeTable an empty array and decodeOffset the value 4; the static initializer calls
     * it once.
     */
    public static void initTables() {
        decodeTable = new byte[] {};
        decodeOffset = 4;
    }

    /**
     * True for a null or empty method; a whitespace-only method counts as not blank. Also advances
     * stepB, and stepA on the blank path.
     */
    private boolean isMethodBlank() {
        final int sum = stepA + 121;
        stepB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        final String method = this.method;
        if (method != null && !method.isEmpty()) {
            return false;
        }
        stepA = (stepB + 69) % 128;
        return true;
    }

    /**
     * A blank method gives false. Otherwise the method is compared with a 21-character decoded
     * string (Color.green(0) is 0), with shift and delta taken from platform values and no
     * reversal.
     */
    public boolean isAuthenticatorMethod() {
        if (isMethodBlank()) {
            stepB = (stepA + 21) % 128;
            return false;
        }
        // The US locale keeps upper-casing independent of device locale; a Turkish default, for
        // instance, would map i to a dotted capital I.
        final String methodUpper = method.toUpperCase(Locale.US);
        final int shift = 17 - TextUtils.getCapsMode("", 0, 0);
        final int delta = 93 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        final int encodedLength = Color.green(0) + 21;
        final Object[] outputArray = new Object[1];
        decodeString(false, "",
                shift, delta, encodedLength, outputArray);
        // intern() does not affect the result, since equals compares contents.
        final boolean result = methodUpper.equals(((String) outputArray[0]).intern());
        final int sum = stepB + 91;
        stepA = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns name unchanged; the only other effect is to rewrite stepB from stepA.
     */
    public String getName() {
        final int start = stepA;
        final String result = name;
        final int sum = start + 7;
        stepB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns authenticatorId and rewrites stepB and stepA.
     */
    public String getAuthenticatorId() {
        final int sum = stepA + 59;
        final int next = sum % 128;
        stepB = next;
        final String result;
        if (sum % 2 == 0) {
            result = authenticatorId;
            int unused = 5 / 0;
        } else {
            result = authenticatorId;
        }
        stepA = (next + 49) % 128;
        return result;
    }

    /**
     * A blank method gives false. Otherwise the method is compared with a reversed decoded string
     * whose length is 29 plus the sign of the zoom-controls timeout, for example 30 when it is
     * positive.
     */
    public boolean isSecondaryMethod() {
        final int sum = stepB + 43;
        stepA = sum % 128;
        final boolean secondaryCondition;
        if (sum % 2 != 0) {
            secondaryCondition = isMethodBlank();
            int unused = 21 / 0;
        } else {
            secondaryCondition = isMethodBlank();
        }
        if (!secondaryCondition) {
            final String methodUpper = method.toUpperCase(Locale.US);
            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0, so its sign adds nothing and shift is 21.
            final int shift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 21;
            final int delta = 93 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            final int encodedLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
            final Object[] outputArray = new Object[1];
            decodeString(true, "",
                    shift, delta, encodedLength, outputArray);
            return methodUpper.equals(((String) outputArray[0]).intern());
        }
        final int next = stepA + 109;
        stepB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * A blank method counts as limited only when maxAllowedAttempts is positive: a null method
     * with 3 attempts gives true, and with 0 gives false. Any other method is compared with a
     * decoded string, with no reversal.
     */
    public boolean isLimitedMethod() {
        final int sum = stepB + 125;
        stepA = sum % 128;
        final boolean blank;
        if (sum % 2 != 0) {
            blank = isMethodBlank();
            int unused = 92 / 0;
        } else {
            blank = isMethodBlank();
        }
        if (blank) {
            if (maxAllowedAttempts > 0) {
                stepB = (stepA + 3) % 128;
                return true;
            }
            stepA = (stepB + 37) % 128;
            return false;
        }
        final String methodUpper = method.toUpperCase(Locale.US);
        final int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        final int delta = 94 - TextUtils.lastIndexOf("", '0', 0);
        final int encodedLength = KeyEvent.getDeadChar(0, 0) + 13;
        final Object[] outputArray = new Object[1];
        decodeString(false, "", shift, delta, encodedLength, outputArray);
        return methodUpper.equals(((String) outputArray[0]).intern());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
