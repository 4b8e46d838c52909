/*
 * Deregisters the device. deregister passes requestBuilder to ObservableRequester.invokeChain and
 * chains the logged-in state from ConfigRepository, BooleanPredicate, the prebuilt
 * deregisterCallback and a BooleanToDeregistration. That BooleanToDeregistration's apply calls
 * back into observeDeregistration, which runs TokenStore.execute. TaskRunnable3 and ErrorForwarder
 * are wrapped and subscribed with a scheduler. ErrorForwarder converts errors through the
 * ConfigAccessor returned by getErrorMapper, and callForwardDeregistration hands a callback to the
 * UserAuthenticator3. The static block must fill both key arrays before the constructor decrypts
 * the label for deregisterCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode8;
import com.mirovel.mobile.sdk.android.handlers.error.AuthenticationException;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

import callback.VoidCallback;

/**
 * This class is responsible for handling the deregistration of the mobile device.
 */
public final class DeviceDeregistrationHandler {
    /**
     * Key bytes read by decodeName; initStringKeys assigns them during static initialization.
     */
    private static byte[] stringKeyBytes = null;
    private static int stringKeySeed = 0;
    // Control-flow counters
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Key words for decryptPayload. Its length fixes the size of the working round-key array.
     */
    private static int[] cipherKey;

    static {
        // initStringKeys runs first, so stringKeyBytes is set before any lookup name is built.
        initStringKeys();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        cipherKey = new int[]{};
    }

    // Decodes the encrypted blocks in payload into a string of the given length, stored in output[0]
    private static void decryptPayload(int[] payload, int length, Object[] output) {
        // Each cipherKey word is passed through the reflectively loaded method cached under
        // 1805879140, and the results are copied into roundKeys. Then each pair of payload ints
        // goes through sixteen rounds. A failure in any reflective call jumps to the tail, which
        // throws the cause if present, otherwise the throwable itself.
        try {
            CipherState state = new CipherState();
            char[] chunk = new char[4];
            // Each payload int yields two chars, so buffer holds twice as many chars as payload
            // has ints.
            char[] buffer = new char[payload.length * 2];
            int[] key = cipherKey;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (key != null) {
                    int check = decodeCounterB + 13;
                    decodeCounterA = check % 128;
                    int keyLength;
                    int[] tmpKey;
                    if (check % 2 != 0) {
                        keyLength = key.length;
                        tmpKey = new int[keyLength];
                    } else {
                        keyLength = key.length;
                        tmpKey = new int[keyLength];
                    }
                    for (int i = 0; i < keyLength; i++) {
                        decodeCounterB = (decodeCounterA + 125) % 128;
                        int keyWord = key[i];
                        int intValue;
                        try {
                            Object[] callArgs = {keyWord};
                            // ReflectionCache.cached returns the method for this id if one is
                            // available; otherwise ReflectionCache.load supplies the method used
                            // for this word.
                            Object method = ReflectionCache.cached(1805879140);
                            if (method == null) {
                                // TextUtils.lastIndexOf finds no '0' in the empty string and
                                // returns -1, so loaderA is 2056.
                                int loaderA = 2055 - TextUtils.lastIndexOf("", '0', 0);
                                int loaderB = 48 - (ViewConfiguration.getTapTimeout() >> 16);
                                char loaderC = (char) View.combineMeasuredStates(0, 0);
                                byte nameSeed = (byte) 1;
                                byte nameOffset = (byte) (nameSeed - 1);
                                method = ReflectionCache.load(loaderA, loaderB, loaderC, 1190187753, false,
                                        decodeName(nameSeed, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            // Method.invoke wraps a failure of the target in
                            // InvocationTargetException; the tail unwraps it through getCause.
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        tmpKey[i] = intValue;
                    }
                    key = tmpKey;
                }
                // key always has the same length as cipherKey, so roundKeys matches the length of
                // the transformed cipherKey words copied into it below.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int check = decodeCounterB = (decodeCounterA + 113) % 128;
                    int sourceLength = sourceKey.length;
                    int[] decodedKey = new int[sourceLength];
                    decodeCounterA = (check + 91) % 128;
                    for (int i = 0; i < sourceLength; i++) {
                        int keyWord = sourceKey[i];
                        int intValue;
                        try {
                            Object[] callArgs = {keyWord};
                            Object method = ReflectionCache.cached(1805879140);
                            if (method == null) {
                                int loaderA = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2056;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int loaderB = 48 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                char loaderC = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte nameSeed = (byte) 1;
                                byte nameOffset = (byte) (nameSeed - 1);
                                method = ReflectionCache.load(loaderA, loaderB, loaderC, 1190187753, false,
                                        decodeName(nameSeed, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKey[i] = intValue;
                    }
                    sourceKey = decodedKey;
                }
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                state.roundA = 0;
                rounds: while (true) {
                    int index = state.roundA;
                    if (index < payload.length) {
                        int word = payload[index];
                        // Splitting a word into high and low chars and joining them again restores
                        // it: 0x00010002 becomes chars 1 and 2 and then 65538. So roundC is
                        // payload[index] and roundB is payload[index + 1].
                        char high1 = chunk[0] = (char) (word >> 16);
                        char low1 = chunk[1] = (char) word;
                        // Requires payload[index + 1] to exist; the incremented index below reads
                        // the same word for the low half.
                        char high2 = chunk[2] = (char) (payload[index + 1] >> 16);
                        index++;
                        char low2 = chunk[3] = (char) payload[index];
                        state.roundC = (high1 << 16) + low1;
                        state.roundB = (high2 << 16) + low2;
                        // CipherState.reverseArray is applied to roundKeys once before the rounds
                        // and once again after the block is formed.
                        CipherState.reverseArray(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs roundC with the next round key and passes the mixed
                            // word and the state to the method cached under 79060053. It then
                            // moves roundB into roundC and stores the returned int as the new
                            // roundB.
                            int mixed = CipherState.mixWord(state.roundC ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionCache.cached(79060053);
                                if (method == null) {
                                    int loaderA = MotionEvent.axisFromString("") + 526;
                                    int loaderB = 47 - View.MeasureSpec.getSize(0);
                                    char loaderC = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21846);
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    method = ReflectionCache.load(loaderA, loaderB, loaderC, 702876120, false,
                                            decodeName(nameSeed, nameOffset, (byte) nameOffset),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break rounds;
                            }
                            state.roundC = state.roundB;
                            state.roundB = intValue;
                        }
                        // The halves are swapped back, then roundB is XORed with roundKeys[16] and
                        // roundC with roundKeys[17], so roundKeys needs at least 18 entries.
                        int left = state.roundC;
                        int right = state.roundC = state.roundB;
                        state.roundB = left;
                        int outB = left ^ roundKeys[16];
                        state.roundB = outB;
                        int outC = right ^ roundKeys[17];
                        state.roundC = outC;
                        // Unsigned shifts split each output word into high and low chars, with
                        // outC's chars first.
                        chunk[0] = (char) (outC >>> 16);
                        chunk[1] = (char) outC;
                        chunk[2] = (char) (outB >>> 16);
                        chunk[3] = (char) outB;
                        CipherState.reverseArray(roundKeys);
                        int position = state.roundA;
                        // The four chars are written starting at twice state.roundA, the payload
                        // position this block was read from.
                        buffer[position * 2] = chunk[0];
                        buffer[position * 2 + 1] = chunk[1];
                        buffer[position * 2 + 2] = chunk[2];
                        buffer[position * 2 + 3] = chunk[3];
                        try {
                            Object[] swapArgs = new Object[2];
                            swapArgs[1] = state;
                            swapArgs[0] = state;
                            // The method cached under -391276545 receives the state twice and its
                            // result is ignored. The loop continues from whatever state.roundA
                            // then holds and ends once it reaches payload.length.
                            Object method = ReflectionCache.cached(-391276545);
                            if (method == null) {
                                int loaderA = 144 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ReflectionCache.load(loaderA,
                                        48 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 63547), -973159822,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, swapArgs);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first length chars become the string, so length must not exceed
                    // buffer.length.
                    output[0] = new String(buffer, 0, length);
                    return;
                }
            }
            // A failure arriving through Method.invoke is wrapped, so the cause, when present, is
            // what the target actually threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Built once in the constructor from ErrorCode8.DEVICE_DEREGISTERED and the decrypted label;
     * deregister hands it to D_2.e.
     */
    private final AuthenticationException deregisterCallback;

	private final TokenStore apiService;

	private final ConfigAccessor errorMapper;

	private final UserAuthenticator3 deregisterSink;

	private final ConfigRepository userStore;

	private final ObservableRequester requestBuilder;

    /**
     * Stores the collaborators, then decrypts encodedLabel into labelLength chars. The interned
     * string becomes the label of the DEVICE_DEREGISTERED error.
     */
    public DeviceDeregistrationHandler(final ObservableRequester requestBuilder, final TokenStore apiService, final UserAuthenticator3 deregisterSink, final ConfigRepository userStore, final ConfigAccessor errorMapper) {
        this.requestBuilder = requestBuilder;
        this.apiService = apiService;
        this.deregisterSink = deregisterSink;
        this.userStore = userStore;
        this.errorMapper = errorMapper;
        ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode8.DEVICE_DEREGISTERED);
        int[] encodedLabel = {};
        // lastIndexOf returns -1 on the empty string, so labelLength is 147.
        int labelLength = TextUtils.lastIndexOf("", '0', 0) + 148;
        Object[] decoded = new Object[1];
        decryptPayload(encodedLabel, labelLength, decoded);
        this.deregisterCallback = errorBuilder.withLabel(((String) decoded[0]).intern()).newBuilder();
    }

    /**
     * requestBuilder is the only chain argument, sent with the process id, a sampled CPU time and
     * a start uptime. Nothing is returned; results reach the caller only through callback, which
     * is given to both TaskRunnable3 and ErrorForwarder.
     */
    @SuppressLint({ "CheckResult" })
    public final void deregister(final VoidCallback callback) {
        Object[] chainArgs = { requestBuilder };
        int pid = JsonMapperProvider.getPid();
        int cpuTime = StringMapper.sampleCpuTime();
        b_2 completable = ((b_2) ObservableRequester.invokeChain(AuthResponseMapper.nextValue(), RegistrationParamsMapper.getStartUptime(), chainArgs, pid, cpuTime, 11460170, -11460169))
            .c(this.userStore.observeLoggedIn())
            .f(BooleanPredicate.INSTANCE)
            .g(D_2.e(deregisterCallback))
            .h(new BooleanToDeregistration<>(this));
        Scheduler scheduler = q4.b_2.a();
        TaskRunnable3 onComplete = new TaskRunnable3(this, callback);
        ErrorForwarder onError = new ErrorForwarder<>(callback, this);
        A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        try {
            completable.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        flowCounterA = (flowCounterB + 55) % 128;
    }

    public final b_2 observeDeregistration() {
        // From flowCounterB 1, check is 42, so the path below runs and flowCounterA ends at 104.
        int check = flowCounterB + 41;
        flowCounterA = check % 128;
        if (check % 2 != 0) {
            this.apiService.execute().ignoreElements();
            throw null;
        }
        // ignoreElements drops the items emitted by execute, leaving only its termination.
        b_2 completable = this.apiService
                .execute()
                .ignoreElements();
        flowCounterA = (flowCounterB + 103) % 128;
        return completable;
    }

    private static final void forwardDeregistration(DeviceDeregistrationHandler handler, VoidCallback callback) {
        // parity is taken from flowCounterA + 95 before callback is handed to
        // deregisterSink.authenticate.
        int check = flowCounterA + 95;
        flowCounterB = check % 128;
        int parity = check % 2;
        handler.deregisterSink.authenticate(callback);
        if (parity == 0) {
            throw null;
        }
        flowCounterB = (flowCounterA + 85) % 128;
    }

    /**
     * Static entry point that reaches the private forwardDeregistration from outside the class.
     */
    public static void callForwardDeregistration(DeviceDeregistrationHandler handler, VoidCallback callback) {
        int check = flowCounterB + 87;
        flowCounterA = check % 128;
        int parity = check % 2;
        forwardDeregistration(handler, callback);
        if (parity != 0) {
            throw null;
        }
    }

    public static final ConfigAccessor getErrorMapper(DeviceDeregistrationHandler handler) {
        // counter is read once, so both writes to flowCounterB derive from it and the last leaves
        // counter + 25 modulo 128. ErrorForwarder uses this accessor to reach the private
        // errorMapper.
        int counter = flowCounterA;
        flowCounterB = (counter + 87) % 128;
        ConfigAccessor mapper = handler.errorMapper;
        flowCounterB = (counter + 25) % 128;
        return mapper;
    }

    // Builds a lookup name from the string key bytes
    private static String decodeName(short seed, byte offset, short count) {
        // The output holds count * 3 + 1 bytes: count 0 gives one byte, count 2 gives seven. The
        // first byte is seed + 115, or, when stringKeyBytes is null, its negation plus the index.
        // Each later byte subtracts the next key byte, starting at index 4 - offset * 4.
        byte[] keyBytes = stringKeyBytes;
        int value = seed + 115;
        int index = 4 - offset * 4;
        int size = count * 3 + 1;
        byte[] out = new byte[size];
        int position;
        if (keyBytes == null) {
            value = -value + index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            if (next == size) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // low eight bits.
                return new String(out, 0);
            }
            value = -keyBytes[index] + value;
            index++;
            position = next;
        }
    }

    public static void initStringKeys() {
        // Runs during static initialization, before decodeName can read stringKeyBytes.
        stringKeyBytes = new byte[]{};
        stringKeySeed = 84;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(e), and the method never
        // returns normally.
        throw (T) thrown;
    }
}
