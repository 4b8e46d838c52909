/*
 * Subscribes a caller's SetErrorCallback to a reactive pipeline built from a session request, the
 * logged-in flag from ConfigRepository, SuccessPredicate and a prebuilt DEVICE_DEREGISTERED error.
 * The constructor stores the four collaborators and builds that error, taking its message from
 * decryptString. decryptString walks a string in two passes, resolving helper methods by id
 * through ReflectionCache and invoking them with one shared IntPair as cursor and key. decodeBytes
 * produces a name argument for those resolve calls. The static step counters are rewritten on most
 * calls, and two static accessors let other classes read the private transport and session
 * provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode3;
import com.mirovel.mobile.sdk.android.handlers.error.WrappedError;

import java.lang.reflect.Method;

import q4.b_2;

import r4.D_2;

import callback.SetErrorCallback;

public final class SubscriptionManager {
    private static byte[] stringBytes = null;
    private static int stringKey = 0;
    private static int stepA;
    private static int stepB;
    private static int stepC;
    private static int stepD;
    /**
     * decryptString XORs every value returned by the first helper with (mask ^ a constant), so
     * changing either value changes every decoded character.
     */
    private static long mask;
    private final ObservableRequester sessionStore;
    private final ConfigRepository configStore;
    private final EntityListFetcher transport;
    private final SdkErrorMapper sessionProvider;
    private final WrappedError errorMapper;

    static {
        // This runs before the step counters are assigned, so stringBytes already holds the array
        // set in initStatics when the constructor first calls decodeBytes.
        initStatics();
        stepA = 0;
        stepB = 1;
        stepC = 0;
        stepD = 1;
        mask = 2097805800981044530L;
    }

    public SubscriptionManager(ObservableRequester sessionStore, ConfigRepository configStore, EntityListFetcher transport, SdkErrorMapper sessionProvider) {
        this.sessionStore = sessionStore;
        this.configStore = configStore;
        this.transport = transport;
        this.sessionProvider = sessionProvider;
        WrappedErrorBuilder builder = new WrappedErrorBuilder(ErrorCode3.DEVICE_DEREGISTERED);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and key is 25981.
        int key = 25981 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] result = new Object[1];
        decryptString("",
                key, result);
        // The message is interned, and the error is built once per manager and reused by every
        // subscribe call.
        this.errorMapper = builder.withMessage(((String) result[0]).intern()).build();
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptString(String str, int key, Object[] out) {
        try {
            int next = stepA + 77;
            stepB = next % 128;
            Object chars;
            if (next % 2 == 0) {
                int trap = 73 / 0;
                if (str == null) {
                    chars = str;
                } else {
                    chars = str.toCharArray();
                }
            } else if (str == null) {
                chars = str;
            } else {
                chars = str.toCharArray();
            }
            char[] charArray = (char[]) chars;
            // The same IntPair is passed as every argument to both reflected helpers, so any
            // change they make to first or second is what the loops below read.
            IntPair decodeState = new IntPair();
            decodeState.second = key;
            int length = charArray.length;
            long[] decoded = new long[length];
            decodeState.first = 0;
            Throwable error;
            while (true) {
                int index = decodeState.first;
                // The index is re-read from decodeState.first and never incremented here, so this
                // pass moves forward only when the second helper advances first.
                if (index < charArray.length) {
                    char c = charArray[index];
                    long value;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = decodeState;
                        callArgs[1] = decodeState;
                        callArgs[0] = (int) c;
                        // lookup returns null until a method is cached under that id. resolve is
                        // then called with values built from platform calls, a name from
                        // decodeBytes and the expected parameter types.
                        Object method = ReflectionCache.lookup(1589416532);
                        if (method == null) {
                            int id = 2763 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int size = (android.os.Process.myTid() >> 22) + 48;
                            char capsMode = (char) (37538 - TextUtils.getCapsMode("", 0, 0));
                            byte b = (byte) 0;
                            byte b2 = b;
                            method = ReflectionCache.resolve(id, size, capsMode, 1945094105, false, decodeBytes(b, b2, (byte) (b2 + 1)),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    decoded[index] = value ^ (mask ^ 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = decodeState;
                        callArgs[0] = decodeState;
                        Object method = ReflectionCache.lookup(-1595477738);
                        if (method == null) {
                            int id = (android.os.Process.myPid() >> 22) + 2669;
                            int size = 47 - View.resolveSize(0, 0);
                            char capsMode = (char) (20366 - TextUtils.getCapsMode("", 0, 0));
                            byte b = (byte) 0;
                            byte b2 = b;
                            method = ReflectionCache.resolve(id, size, capsMode, -1917475685, false, decodeBytes(b, b2, b2),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    stepA = (stepB + 77) % 128;
                    continue;
                }
                // The second pass resets the cursor to 0 and narrows each long to a char, again
                // relying on the helper invoked below to advance first.
                char[] result = new char[length];
                decodeState.first = 0;
                while (true) {
                    int position = decodeState.first;
                    if (position >= charArray.length) {
                        out[0] = new String(result);
                        return;
                    }
                    stepB = (stepA + 123) % 128;
                    result[position] = (char) (int) decoded[position];
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = decodeState;
                        callArgs[0] = decodeState;
                        Object method = ReflectionCache.lookup(-1595477738);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int id = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2669;
                            int size = TextUtils.indexOf("", "", 0) + 47;
                            char trimmedLength = (char) (TextUtils.getTrimmedLength("") + 20366);
                            byte b = (byte) 0;
                            byte b2 = b;
                            method = ReflectionCache.resolve(id, size, trimmedLength, -1917475685, false, decodeBytes(b, b2, b2),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is rethrown when present. Otherwise the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Static accessor that returns the private transport field.
     */
    public static final EntityListFetcher getTransport(SubscriptionManager subscriptionManager) {
        int next = stepD + 29;
        stepC = next % 128;
        int parity = next % 2;
        EntityListFetcher transport = subscriptionManager.transport;
        if (parity != 0) {
            int trap = 57 / 0;
        }
        return transport;
    }

    public static final SdkErrorMapper getSessionProvider(SubscriptionManager subscriptionManager) {
        int current = stepD;
        stepC = (current + 61) % 128;
        SdkErrorMapper sessionProvider = subscriptionManager.sessionProvider;
        stepC = (current + 103) % 128;
        return sessionProvider;
    }

    @SuppressLint("CheckResult")
    public final void subscribe(SetErrorCallback callback) {
        Object[] objArr = {this.sessionStore};
        int i = JsonMapperProvider.getPid();
        int i2 = StringMapper.sampleCpuTime();
        // invokeChain receives sessionStore as its only argument, with a selector and mask that
        // sum to 1, and its result is cast to r4.b_2. It is combined through c with
        // observeLoggedIn, tested by SuccessPredicate through f, and given the stream D_2.e builds
        // from errorMapper through g. Finally k is applied with b_2.a().
        D_2 pipeline = ((r4.b_2) ObservableRequester.invokeChain(AuthResponseMapper.nextValue(), RegistrationParamsMapper.getStartUptime(), objArr, i, i2, 11460170, -11460169)).c(this.configStore.observeLoggedIn())
                .f(SuccessPredicate.INSTANCE).g(D_2.e(this.errorMapper)).k(b_2.a());
        // Both consumers get the callback and this manager. They are bundled into an A4.b_2 with 3
        // and passed to o, and nothing returned from o is kept.
        SubscriptionResultConsumer resultConsumer = new SubscriptionResultConsumer<>(this, callback);
        SubscriptionErrorConsumer errorConsumer = new SubscriptionErrorConsumer<>(callback, this);
        pipeline.o(new A4.b_2(resultConsumer, errorConsumer, 3));
        int next = stepD + 77;
        stepC = next % 128;
        if (next % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Builds a string of 1 - 3*lengthKey bytes that starts from seed + 108 and subtracts
     * successive stringBytes entries read from offset*3 + 4. With lengthKey 0, as in the calls
     * here, last is 0, so the loop stores one byte and returns without reading stringBytes. The
     * two-argument String constructor takes each byte as a char's low eight bits.
     */
    private static String decodeBytes(int offset, int lengthKey, short seed) {
        int index = offset * 3 + 4;
        int value = seed + 108;
        byte[] source = stringBytes;
        int scaled = lengthKey * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With no source array, the start value becomes index minus value, and index moves forward
        // by one.
        if (source == null) {
            position = 0;
            value = index++ + -value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            byte b = source[index];
            index++;
            value += -b;
        }
    }

    public static void initStatics() {
        // Called from the static initializer, so these values are set once per class load.
        stringBytes = new byte[]{};
        stringKey = 229;
    }

    /**
     * The unchecked cast to T lets the compiler treat a checked throwable as unchecked; the method
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
