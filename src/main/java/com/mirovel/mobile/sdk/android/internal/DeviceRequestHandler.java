/*
 * Starts a device request for a profile and sends failures to a CallbackWithError. The constructor
 * builds two RegistrationException values once, a general error and a device-deregistered error,
 * whose messages come from decryptString. execute reports the general error for a null profile id
 * and otherwise calls performRequest. performRequest builds a chain from the ObservableRequester,
 * joins it with the repository's logged-in observable, applies BooleanPredicate, passes the
 * deregistered error into the chain and subscribes a success and an error consumer. Those
 * consumers reach the private session manager and error mapper through the two static accessors.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType;
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import q4.b_2;

import r4.D_2;

import callback.CallbackWithError;

public final class DeviceRequestHandler {

    /**
     * Byte table that decodeString subtracts from, starting at index 3*i + 4; initStatics assigns
     * it.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Short table that decryptString reads only when its local byte table is null.
     */
    private static short[] encodedShorts;
    /**
     * stepCounter and stepSeed are rewritten inside decryptString's branches; flowCounter and
     * flowSeed by the accessors, execute and performRequest.
     */
    private static int stepCounter;
    private static int stepSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Keys that decryptString feeds to the reflected mixers and XORs into its start-index and
     * length arithmetic.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Byte table that decryptString reads; after the static block it holds an empty array, not
     * null.
     */
    private static byte[] encodedBytes;

    private final ObservableRequester requestFactory;
    private final ConfigRepository sessionStore;
    private final SessionUserManager tokenHandler;
    private final DeregistrationErrorMapper configuration;
    /**
     * Reported by execute when the profile id is null.
     */
    private final RegistrationException generalError;
    /**
     * Handed into the request chain built by performRequest.
     */
    private final RegistrationException deregisteredError;

    static {
        // initStatics runs first so nameBytes is set before decryptString can reach decodeString
        // from the constructor.
        initStatics();
        stepCounter = 0;
        stepSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        indexKey = 49644435;
        lengthKey = -525178064;
        charKey = 1440845283;
        encodedBytes = new byte[]{};
    }

    public DeviceRequestHandler(final ObservableRequester requestFactory,
                                final ConfigRepository sessionStore,
                                final SessionUserManager tokenHandler,
                                final DeregistrationErrorMapper configuration) {
        this.requestFactory = requestFactory;
        this.sessionStore = sessionStore;
        this.tokenHandler = tokenHandler;
        this.configuration = configuration;
        ErrorInfo generalErrorInfo = new ErrorInfo(ErrorType.GENERAL_ERROR);
        // Each decryptString argument is a fixed constant combined with an Android helper called
        // on zero or empty input.
        int generalCall = 1361382081 - KeyEvent.keyCodeFromString("");
        int generalId = Color.green(0) + 103875613;
        byte generalLength = (byte) (KeyEvent.getDeadChar(0, 0) - 54);
        int generalRotateKey = -461968157 - TextUtils.indexOf("", '0');
        short generalXorKey = (short) Color.argb(0, 0, 0, 0);
        Object[] generalMessage = new Object[1];
        decryptString(generalCall, generalId, generalLength, generalRotateKey, generalXorKey, generalMessage);
        // decryptString stores a String in slot 0 whenever it returns, so the cast holds; the
        // interned text becomes the error message.
        generalError = generalErrorInfo.withMessage(((String) generalMessage[0]).intern()).createResult();
        ErrorInfo deregisteredErrorInfo = new ErrorInfo(ErrorType.DEVICE_DEREGISTERED);
        int deregisteredCall = Gravity.getAbsoluteGravity(0, 0) + 1361382081;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The nested conditional maps the fraction to -1, 0 or 1 before the constant is added.
        int deregisteredId = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 103875648;
        byte deregisteredLength = (byte) (Drawable.resolveOpacity(0, 0) + 45);
        int deregisteredRotateKey = (byte) KeyEvent.getModifierMetaStateMask() - 461968044;
        short deregisteredXorKey = (short) Color.green(0);
        Object[] deregisteredMessage = new Object[1];
        decryptString(deregisteredCall, deregisteredId, deregisteredLength, deregisteredRotateKey, deregisteredXorKey,
                deregisteredMessage);
        deregisteredError = deregisteredErrorInfo.withMessage(((String) deregisteredMessage[0]).intern()).createResult();
    }

    // Decodes an embedded string; the decoded text is stored in result[0]
    private static void decryptString(int call, int id, byte length, int globalRotateKey, short xorKey, Object[] result) {
        // Any failure in the block, including those from reflective calls, ends in the catch below
        // and is rethrown unchecked.
        try {
            TextSpan decodeState = new TextSpan();
            StringBuilder stringBuilder = new StringBuilder();
            // XORed with table entries and with the keys; each cast to byte, short or int keeps
            // only the low bits of the result.
            long seedXorLow = 0x905a6b8fb3b7870L;
            int lengthSeed = lengthKey;
            Class<Integer> intType = int.class;
            Object[] lengthArgs = new Object[2];
            lengthArgs[1] = lengthSeed;
            lengthArgs[0] = globalRotateKey;
            // Reflected methods are looked up in ReflectionCache by id and loaded only on a miss;
            // the index mixer below uses the same id.
            Object lengthMixer = ReflectionCache.get(661043776);
            if (lengthMixer == null) {
                int mixerId = 1015 - (byte) KeyEvent.getModifierMetaStateMask();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int mixerKind = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 47;
                char mixerKey = (char) (Color.red(0) + 21516);
                lengthMixer = ReflectionCache.load(mixerId, mixerKind, mixerKey, 171306957, false,
                        decodeString((byte) 0, (short) 1, 0), new Class[]{intType, intType});
            }
            // The mixer's result is either the string length itself or -1, which selects the table
            // path below.
            int count = (Integer) ((Method) lengthMixer).invoke(null, lengthArgs);
            int useTable = count == -1 ? 1 : 0;
            if (useTable != 0) {
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    // Every byte of the table goes through a reflected one-argument converter into
                    // a new array that replaces the local table; the static field keeps its bytes.
                    for (int i = 0; i < tableLength; i++) {
                        byte value = table[i];
                        Object[] convertArgs = {(int) value};
                        Object converter = ReflectionCache.get(-31433308);
                        if (converter == null) {
                            int converterId = 48 - TextUtils.getTrimmedLength("");
                            int converterKind = View.MeasureSpec.getSize(0) + 48;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            converter = ReflectionCache.load(converterId, converterKind,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    -747435991, false, "", new Class[]{intType});
                        }
                        converted[i] = (Byte) ((Method) converter).invoke(null, convertArgs);
                    }
                    table = converted;
                }
                // table is non-null here exactly when encodedBytes was non-null, so the short
                // table is read only when there is no byte table.
                if (table != null) {
                    byte[] source = encodedBytes;
                    int indexSeed = indexKey;
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = indexSeed;
                    indexArgs[0] = id;
                    Object indexMixer = ReflectionCache.get(661043776);
                    if (indexMixer == null) {
                        int mixerId = ImageFormat.getBitsPerPixel(0) + 1017;
                        int mixerKind = View.combineMeasuredStates(0, 0) + 47;
                        char mixerKey = (char) (Color.red(0) + 21516);
                        indexMixer = ReflectionCache.load(mixerId, mixerKind, mixerKey, 171306957, false,
                                decodeString((byte) 0, (short) 1, 0), new Class[]{intType, intType});
                    }
                    // The mixer turns id and indexKey into a position; that byte, XORed and offset
                    // by lengthKey, becomes the length.
                    int position = (Integer) ((Method) indexMixer).invoke(null, indexArgs);
                    count = (byte) ((byte) (source[position] ^ seedXorLow) + (int) (lengthKey ^ seedXorLow));
                } else {
                    count = (short) ((short) (encodedShorts[id + (int) (indexKey ^ seedXorLow)] ^ seedXorLow)
                            + (int) (lengthKey ^ seedXorLow));
                }
            }
            // A length of zero or less skips decoding, and result[0] receives the empty builder's
            // text.
            if (count > 0) {
                // The start index is derived from id and the length, offset by indexKey.
                int start = id + count - 2 + (int) (indexKey ^ seedXorLow);
                int step;
                // The byte-table path starts one position later than the short-table path.
                if (useTable != 0) {
                    step = 1;
                } else {
                    stepCounter = (stepSeed + 113) % 128;
                    step = 0;
                }
                decodeState.startIndex = start + step;
                int rotateKey = charKey;
                Object[] appendArgs = new Object[4];
                appendArgs[3] = stringBuilder;
                appendArgs[2] = rotateKey;
                appendArgs[1] = call;
                appendArgs[0] = decodeState;
                // The reflected appender gets the decode state, call, charKey and the builder; its
                // result is cast to StringBuilder and gets the state's endChar as the first
                // character.
                Object appender = ReflectionCache.get(1781109632);
                if (appender == null) {
                    int appenderId = 1110 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int appenderKind = Color.argb(0, 0, 0, 0) + 47;
                    char appenderKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    appender = ReflectionCache.load(appenderId, appenderKind, appenderKey, 1199228429, false,
                            decodeString((byte) 0, (short) 0, 0),
                            new Class[]{Object.class, intType, intType, Object.class});
                }
                Object appended = ((Method) appender).invoke(null, appendArgs);
                ((StringBuilder) appended).append(decodeState.endChar);
                // startChar carries the last character out, since each following character is
                // computed from the one before it.
                decodeState.startChar = decodeState.endChar;
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    // Each byte of the static table is XORed with the long's low byte into a fresh
                    // array, leaving encodedBytes itself unchanged.
                    for (int i = 0; i < tableLength; i++) {
                        decoded[i] = (byte) (table[i] ^ seedXorLow);
                    }
                    stepCounter = (stepSeed + 17) % 128;
                    table = decoded;
                }
                int hasTable = table != null ? 1 : 0;
                // endIndex counts characters produced; starting at 1 accounts for the one already
                // appended, so the loop adds count - 1 more.
                decodeState.endIndex = 1;
                while (decodeState.endIndex < count) {
                    if (hasTable != 1) {
                        // Entries are read backwards, decrementing startIndex after each read.
                        short value = (short) (encodedShorts[decodeState.startIndex--] ^ seedXorLow);
                        // The next character is the previous one plus ((entry + xorKey) ^ length),
                        // truncated to a char.
                        decodeState.endChar = (char) (decodeState.startChar + ((short) (value + xorKey) ^ length));
                    } else {
                        int branch = stepSeed + 3;
                        stepCounter = branch % 128;
                        char previous;
                        int mixed;
                        if (branch % 2 != 0) {
                            byte[] source = encodedBytes;
                            int position = decodeState.startIndex;
                            decodeState.startIndex = position % 0;
                            byte value = (byte) (source[position] * 650109034644076656L);
                            previous = decodeState.startChar;
                            mixed = value % xorKey;
                        } else {
                            // Reads backwards like the short path, adding xorKey to the XORed
                            // byte.
                            byte value = (byte) (encodedBytes[decodeState.startIndex--] ^ seedXorLow);
                            previous = decodeState.startChar;
                            mixed = value + xorKey;
                        }
                        decodeState.endChar = (char) (previous + ((byte) mixed ^ length));
                    }
                    stringBuilder.append(decodeState.endChar);
                    decodeState.startChar = decodeState.endChar;
                    decodeState.endIndex++;
                }
            }
            result[0] = stringBuilder.toString();
        } catch (Throwable th) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // thrown when there is one.
            Throwable cause = th.getCause();
            throw rethrow(cause != null ? cause : th);
        }
    }

    // Accessor used by DeviceRequestErrorConsumer
    public static final DeregistrationErrorMapper getConfiguration(DeviceRequestHandler handler) {
        int next = flowCounter + 99;
        flowSeed = next % 128;
        int parity = next % 2;
        // Exposes the private field to the error consumer, which lives in another class.
        DeregistrationErrorMapper configuration = handler.configuration;
        if (parity == 0) {
            int trap = 70 / 0;
        }
        return configuration;
    }

    // Accessor used by SuccessConsumer
    public static final SessionUserManager getTokenHandler(DeviceRequestHandler handler) {
        int current = flowCounter;
        flowSeed = (current + 109) % 128;
        // Exposes the private field to the success consumer, which lives in another class.
        SessionUserManager tokenHandler = handler.tokenHandler;
        flowSeed = (current + 85) % 128;
        return tokenHandler;
    }

    public final void execute(final ProfileId profileId, final CallbackWithError errorListener) {
        // A null profile id is reported to errorListener with generalError and no request is
        // started.
        if (profileId == null) {
            int next = flowCounter + 115;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                errorListener.onError(generalError);
                int trap = 76 / 0;
                return;
            }
            errorListener.onError(generalError);
            return;
        }
        // For a non-null id the outcome reaches errorListener through the consumers that
        // performRequest creates.
        performRequest(profileId, errorListener);
        flowCounter = (flowSeed + 115) % 128;
    }

    /**
     * The value returned by subscribing is not kept, hence the CheckResult suppression.
     */
    @SuppressLint({"CheckResult"})
    private void performRequest(final ProfileId profileId, final CallbackWithError errorListener) {
        // The requester travels as the only element of the argument array to invokeChain, together
        // with two tick values and two fixed constants.
        Object[] dispatchArgs = {requestFactory};
        int callToken = TickSource.value();
        int threadToken = TickSource.value();
        D_2 request = ((r4.b_2) ObservableRequester.invokeChain(TickSource.get(), TickSource.get(), dispatchArgs,
                callToken, threadToken, 11460170, -11460169))
                .c(sessionStore.observeLoggedIn())
                .f(BooleanPredicate.INSTANCE)
                .g(D_2.e(deregisteredError))
                .k(b_2.a());
        // Both consumers hold this handler and use the static accessors to read its collaborators.
        DeviceSuccessConsumer onSuccess = new DeviceSuccessConsumer<>(this, profileId, errorListener);
        DeviceRequestErrorConsumer onError = new DeviceRequestErrorConsumer<>(errorListener, this);
        request.o(new A4.b_2(onSuccess, onError, 3));
        flowCounter = (flowSeed + 51) % 128;
    }

    /**
     * Builds 1 - 2*b bytes. The first is 118 + 2*s, replaced by length minus that value when
     * nameBytes is null, and each later byte subtracts the next nameBytes entry from index 3*i + 4
     * on. Every call here passes b = 0, so the length is 1, and the loop returns after one byte
     * without reading nameBytes. new String(bytes, 0) zero-extends each unsigned byte into a char.
     */
    private static String decodeString(byte b, short s, int i) {
        int length = 1 - b * 2;
        int i2 = i * 3 + 4;
        byte[] bArr = nameBytes;
        int iOffset = s * 2 + 118;
        byte[] bArr2 = new byte[length];
        int index;
        if (bArr == null) {
            iOffset = -iOffset + length;
            i2++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bArr2[index] = (byte) iOffset;
            if (++index == length) {
                return new String(bArr2, 0);
            }
            iOffset = -bArr[i2] + iOffset;
            i2++;
        }
    }

    /**
     * Called first by the static initializer; sets nameBytes to an empty array and nameSeed to 79.
     */
    public static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 79;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
