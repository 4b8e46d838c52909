/*
 * Decrypts and decodes data for a profile and hands the results to RxJava Single emitters. Entry
 * points fetch a RequestData Single from PreferenceStore3 by profile ID, or build Singles from
 * subscriber objects that receive this instance. Key characters come from AppInfoBuilder's primary
 * or secondary key, picked by a retryable flag through dispatchCall. They feed either
 * PgpMessageDecryptor, or PgpMessageEncryptor followed by TextCodec. All instances share the
 * static counters paceCounter and stepCounter, which most methods advance modulo 128. Their parity
 * decides whether several methods throw after doing their work, so the order of calls across
 * instances changes later outcomes.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import hashing.HashMixer;

/**
 * Each instance holds five collaborators. The lookup tables and counters are static, so they are
 * shared by every instance and every thread.
 */
public class Storage {

    /**
     * Read only by decodeKeyA, as running deltas added to the starting char value.
     */
    private static byte[] keyTableBytes;
    private static int keyTableOffset;
    /**
     * Read only by decodeKeyString, as byte deltas subtracted from the running value.
     */
    private static byte[] keyTableChars;
    /**
     * Read only by decodeKeyShorts, as steps added along with a constant 189 per char.
     */
    private static short[] keyTableShorts;
    private static int keyTableShortOffset;
    private static int keyTableCharOffset;
    /**
     * stateA and stateB are written only inside decryptChars, each from the other plus a constant,
     * modulo 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Starts at 0 and stepCounter at 1. Methods write one counter from the other plus a constant
     * modulo 128, and test the parity of the sum to choose between returning and throwing.
     */
    private static int paceCounter;
    private static int stepCounter;
    /**
     * Passed as the second int argument to the reflected per-char transform in decryptChars.
     */
    private static int seedValue;

    /**
     * Source of the RequestData Single, looked up by profile ID in decryptAsync and decryptToFlow.
     */
    private final PreferenceStore3 fileRepository;
    /**
     * Supplies the primary key when the retryable flag is true and the secondary key otherwise;
     * see readKeyChars.
     */
    private final AppInfoBuilder keyProvider;
    /**
     * Its decodeBytes turns the output bytes of decryptAndDeliverFile into the result string, and
     * its decodeText turns text into bytes in deliverDecryptedBytes.
     */
    private final TextCodec cryptoService;
    /**
     * Its encrypt is called with a StringDecoderState in decryptAndDeliverFile, and the returned
     * bytes are what is then decoded.
     */
    private final PgpMessageEncryptor encodingService;
    /**
     * Its decrypt turns DecryptionParams into plaintext bytes in decryptAndDeliver.
     */
    private final PgpMessageDecryptor cipherService;

    static {
        // The three tables are filled before any decode helper can run. The counters start at pace
        // 0 and step 1, which the parity examples in later methods assume.
        initKeyTableChars();
        stateA = 0;
        stateB = 1;
        initKeyTableShorts();
        initKeyTableBytes();
        paceCounter = 0;
        stepCounter = 1;
        seedValue = 1888964280;
    }

    /**
     * Stores the references as given. A null collaborator only fails later, when the method that
     * uses it runs.
     */
    public Storage(PreferenceStore3 mobileFileRepository, AppInfoBuilder clientEncryptionKeyProvider, TextCodec mobileCryptoService, PgpMessageEncryptor encodingService, PgpMessageDecryptor cipherService) {
        this.fileRepository = mobileFileRepository;
        this.keyProvider = clientEncryptionKeyProvider;
        this.cryptoService = mobileCryptoService;
        this.encodingService = encodingService;
        this.cipherService = cipherService;
    }

    /**
     * Public, so any call replaces the shared table for every instance. keyTableOffset is set here
     * but never read by the shown decoders.
     */
    public static void initKeyTableBytes() {
        keyTableBytes = new byte[]{};
        keyTableOffset = 220;
    }

    public static void initKeyTableShorts() {
        keyTableShorts = new short[]{};
        keyTableShortOffset = 74;
    }

    /**
     * Forwards to decryptResult and sets stepCounter around the call. From the initial state,
     * paceCounter 0 gives stepCounter 99, and decryptResult then computes 0 + 35 = 35, which is
     * odd, so it takes its normal path.
     */
    public static SingleSource decryptResultStatic(final Storage storage, final Pair2 result) {
        stepCounter = (paceCounter + 99) % 128;
        SingleSource response = storage.decryptResult(result);
        stepCounter = (paceCounter + 41) % 128;
        return response;
    }

    /**
     * Lazy: nothing is read or decrypted until the returned Single is subscribed. The RequestData
     * for the profile is mapped through ProcessBoundFunction together with the encrypted string.
     * Only the counter update runs at call time.
     */
    public Single<String> decryptAsync(final ProfileId profile, final String encryptedData) {
        Single flow = fileRepository.getValue(profile.getProfileId()).map(new ProcessBoundFunction(this, encryptedData));
        paceCounter = (stepCounter + 99) % 128;
        return flow;
    }

    /**
     * Builds a StringDecoderState from the input bytes in StringDecoder.charset plus the request
     * body. It adds byte and char keys, runs encodingService.encrypt, decodes the bytes to text
     * and emits it. Any Exception goes to onError instead. After either outcome the parity of
     * paceCounter + 31 is checked; if even, a NullPointerException is thrown after the callback
     * has already fired.
     */
    private void decryptAndDeliverFile(final String encryptedData, final RequestData requestData, final SingleEmitter callback) {
        delivery:
        {
            try {
                final StringDecoderState.StringDecoderBuilder builder = new StringDecoderState.StringDecoderBuilder(encryptedData.getBytes(StringDecoder.charset), requestData.getBody());
                // Despite its name, this call returns the byte key. The char key comes separately
                // from dispatchCall, with the flag from requestData.isRetryable.
                final byte[] keyBytes = requestData.getCallback().isRetryable();
                final Object[] keyArgs = {this, requestData.isRetryable()};
                // DispatchSeed is read twice, and the second read is passed first. The last two
                // constants are the pair that sends dispatchCall to readKeyChars with Boolean
                // arguments.
                int seed = DispatchSeed.value();
                int secondSeed = DispatchSeed.value();
                int salt = DispatchSalt.value();
                final StringDecoderState secretParams = builder
                        .withKeys(keyBytes, (char[]) dispatchCall(TickSource.read(), keyArgs, secondSeed, seed, salt, -1601771433, 1601771434)).build();
                final byte[] decryptedBytes = encodingService.encrypt(secretParams);
                String decryptedString = cryptoService.decodeBytes(decryptedBytes);
                callback.onSuccess(decryptedString);
            }
            catch (Exception e) {
                callback.onError(e);
                // Leaves the block before the stepCounter update, but the parity check below still
                // runs after onError.
                break delivery;
            }
            // Reached only after onSuccess. From paceCounter 0, stepCounter becomes 75. The check
            // below then computes 31, which is odd, so the method returns normally.
            stepCounter = (paceCounter + 75) % 128;
        }
        int counter = paceCounter + 31;
        stepCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Deferred: PayloadSubscriber runs with this instance, the request data and the bytes only
     * when the Single is subscribed.
     */
    private Single<String> createByteFlow(final byte[] bytes, final RequestData requestData) {
        PayloadSubscriber subscriber = new PayloadSubscriber(this, requestData, bytes);
        Single flow = Single.create(subscriber);
        stepCounter = (paceCounter + 41) % 128;
        return flow;
    }

    /**
     * Fills length*3+1 bytes. The first is seed+98; each next byte subtracts table[position], with
     * position starting at start+4 and advanced before each read. With length 0 a single byte is
     * written and the table is never read. new String(bytes, 0) uses high byte 0, so each byte
     * becomes a char from 0 to 255.
     */
    private static String decodeKeyString(byte length, int start, short seed) {
        byte[] table = keyTableChars;
        int value = seed + 98;
        int last = length * 3;
        int position = start + 4;
        byte[] output = new byte[last + 1];
        int index;
        // Only when the table is absent is the start value reduced by the position. Otherwise both
        // branches start at index 0.
        if (table == null) {
            value = -position + value;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            output[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(output, 0);
            }

            index++;
            value = -table[position] + value;
        }
    }

    /**
     * Output size is 1 - 2*length, so length must be 0 or negative. Length 0 gives a one-char
     * string of seed*312+305 without reading the table. A negative length -n writes 2n+1 chars,
     * each adding table[position] starting at start*2+4.
     */
    private static void decodeKeyA(short seed, short start, byte length, Object[] result) {
        int doubledLength = length * 2;
        int value = seed * 312 + 305;
        byte[] table = keyTableBytes;
        int position = start * 2 + 4;
        char[] output = new char[1 - doubledLength];
        int last = 0 - doubledLength;
        int index;
        // Without a table the start value is replaced by last + position and the position skips
        // one entry.
        if (table == null) {
            value = last + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            output[index] = (char) value;
            if (index == last) {
                result[0] = new String(output);
                return;
            }

            index++;
            value += table[position];
            position++;
        }
    }

    // Decodes an obfuscated string by shifting each char through a reflected transform, then optionally rotating and reversing it.
    private static void decryptChars(boolean reverse, String input, int rotation, int shift, int length, Object[] result) {
        try {
            // Advances the shared stateA from stateB. stateB is written only on the reverse pass.
            stateA = (stateB + 53) % 128;
            // A null input leaves source null, so the first char read below fails unless length is
            // 0.
            char[] source = (char[]) (input != null ? input.toCharArray() : input);
            DecodeState state = new DecodeState();
            // Sized by length, not by the input. The input must hold at least length chars, or
            // reading source[index] throws.
            char[] decoded = new char[length];
            // valueB is the loop index. Only the reflected advance call changes it, so the loop
            // relies on that call to move forward.
            state.valueB = 0;
            Throwable failure;
            decoding:
            while (true) {
                int index = state.valueB;
                if (index >= length) {
                    // Rotates left by rotation: the first rotation chars move to the end. With
                    // length 5 and rotation 2, "abcde" becomes "cdeab". A rotation greater than
                    // length makes arraycopy throw.
                    if (rotation > 0) {
                        state.valueA = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int tail = state.valueA;
                        System.arraycopy(copy, 0, decoded, length - tail, tail);
                        int head = state.valueA;
                        System.arraycopy(copy, head, decoded, 0, length - head);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc". The same reflected
                    // advance call steps the index here too.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.valueB = 0;
                        stateB = (stateA + 31) % 128;
                        while (true) {
                            int position = state.valueB;
                            if (position >= length) {
                                decoded = reversed;
                                break;
                            }
                            stateB = (stateA + 69) % 128;
                            reversed[position] = decoded[length - position - 1];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                // Looks the advance method up by a fixed id. On a miss it resolves
                                // it from ids built from platform calls on constant arguments and
                                // a name from decodeKeyString of length 0.
                                Object advance = ReflectionCache.getCached(246067354);
                                if (advance == null) {
                                    int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2293;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int memberId = 47
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    char flag = (char) TextUtils.getOffsetAfter("", 0);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    advance = ReflectionCache.resolveMethod(classId, memberId, flag, 603579671, false,
                                            decodeKeyString(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            }
                            catch (Throwable e) {
                                // Leaves both loops. The code after the loop rethrows the cause or
                                // the throwable itself.
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Adds shift to the source char with 16-bit char wraparound and keeps the raw
                // source char in valueC. The reflected transform below then replaces the char.
                char current = decoded[index] = (char) (shift + (state.valueC = source[index]));
                int seed = seedValue;
                char transformed;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = seed;
                    transformArgs[0] = (int) current;
                    // Same cache-then-resolve pattern as the advance lookup. This one takes two
                    // ints: the shifted char and seedValue.
                    Object transform = ReflectionCache.getCached(-1544088965);
                    if (transform == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classId = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 2009;
                        int memberId = 47 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char flag = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        String methodName = decodeKeyString(zero, minusOne, (byte) -minusOne);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        transform = ReflectionCache.resolveMethod(classId, memberId, flag, -1901836298, false, methodName, parameterTypes);
                    }
                    // The result is unboxed from Character. A null or non-Character result throws
                    // here and is caught below.
                    transformed = (Character) ((Method) transform).invoke(null, transformArgs);
                }
                catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = transformed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.getCached(246067354);
                    if (advance == null) {
                        int classId = 2293 - TextUtils.indexOf("", "", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int memberId = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char flag = (char) Drawable.resolveOpacity(0, 0);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        advance = ReflectionCache.resolveMethod(classId, memberId, flag, 603579671, false,
                                decodeKeyString(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // The loop moves to the next char only when advance succeeds. Any throwable
                    // from it falls through to the break with failure set.
                    continue;
                }
                catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflection wraps errors in InvocationTargetException, so the wrapped cause is thrown
            // when present and the caller sees the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared) {
            // Rethrows any checked throwable unchanged, without declaring it. Callers see the same
            // exception type.
            throw Storage.rethrow(undeclared);
        }
    }

    // Chooses between readKeyChars and createDecodeFlow from the mixed arguments.
    public static Object dispatchCall(int selector, Object[] args, int arg1, int arg2, int arg3, int arg4, int arg5) {
        // These three bitwise terms are derived from arg2, arg4 and arg5. They feed both mixed
        // sums in the predicate below.
        int notArg4 = ~arg4;
        int notArg5 = ~arg5;
        int notArg2 = ~arg2;
        int termOne = ~(notArg5 | notArg2) | notArg4;
        int termTwo = ~(notArg5 | arg4 | arg2);
        int termThree = ~(arg2 | arg4) | (~(notArg4 | notArg2) | notArg5);
        // Callers pass Boolean args with the constants -1601771433 and 1601771434, and String args
        // with -201633450 and 201633450. The predicate must choose the method matching that args
        // shape, or the cast in the chosen method throws ClassCastException.
        int mixed = M_2.t(selector, -2032430997, 62936680 * arg3 + (arg5 + arg4 + arg1));
        // A result other than 1 from M_2.g selects createDecodeFlow; exactly 1 selects
        // readKeyChars.
        if (M_2.g(mixed, 1798373376,
                selector * -816965221 + (arg3 * 1188219112 + (arg1 * 1175660433
                + (termThree * 774 + (termTwo * -774 + (termOne * -774 + (arg4 * 1175659659 + (arg5 * 1175661207 - 43826732))))))),
                914292736,
                2040594432 * mixed + (-222822400 * selector + (-264241152 * arg3 + (-1507328000 * arg1 + (1030695846 * termThree
                + (-1030695846 * termTwo + (termOne * -1030695846 + (1756943451 * arg4 + (-476632153 * arg5 + 797966336))))))))) != 1) {
            return createDecodeFlow(args);
        }
        return readKeyChars(args);
    }

    /**
     * On success it decrypts with cipherService, decodes with StringDecoder.charset, emits and
     * returns. On an Exception it runs a reflective state check before calling onError. A
     * non-Exception error from the main path, or any failure inside that check, is rethrown by the
     * outer catch, so the callback gets no signal in those cases.
     */
    private void decryptAndDeliver(final RequestData requestData, final byte[] encryptedData, final SingleEmitter callback) {
        try {
            try {
                Object[] keyArgs = {this, requestData.isRetryable()};
                int seed = DispatchSeed.value();
                int secondSeed = DispatchSeed.value();
                int salt = DispatchSalt.value();
                char[] keyChars = (char[]) dispatchCall(TickSource.read(), keyArgs, secondSeed, seed, salt, -1601771433, 1601771434);
                final DecryptionParams secretParams = new DecryptionParams.Builder(encryptedData, requestData.getCallback().isRetryable(), keyChars)
                        .withBody(requestData.getBody()).build();
                final byte[] decryptedBytes = cipherService.decrypt(secretParams);
                String decryptedString = new String(decryptedBytes, StringDecoder.charset);
                callback.onSuccess(decryptedString);
                return;
            }
            catch (Exception e) {
                // Reads a static long field resolved by reflection. A value of -1 means nothing is
                // recorded yet and forces the rebuild path.
                Object cachedLongField = ReflectionCache.getCached(2014496097);
                if (cachedLongField == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 732;
                    int memberId = 48 - View.resolveSize(0, 0);
                    char flag = (char) TextUtils.indexOf("", "", 0, 0);
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    Object[] fieldName = new Object[1];
                    decodeKeyA(one, zero, (byte) zero, fieldName);
                    cachedLongField = ReflectionCache.resolveMethod(classId, memberId, flag, 1430360300, false, (String) fieldName[0], null);
                }
                long lastCheck = ((Field) cachedLongField).getLong(null);
                Object[] state;
                check:
                {
                    if (lastCheck != -1L) {
                        int offset = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        int shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 295;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int length = 23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] className = new Object[1];
                        decryptChars(true, "",
                                offset, shift, length, className);
                        Class<?> targetClass = Class.forName(((String) className[0]).intern());
                        int offset2 = View.combineMeasuredStates(0, 0) + 6;
                        int shift2 = 298 - TextUtils.indexOf("", '0', 0, 0);
                        int length2 = TextUtils.getTrimmedLength("") + 15;
                        Object[] methodName = new Object[1];
                        decryptChars(false, "", offset2,
                                shift2, length2, methodName);
                        // The cached array is reused only while stored value + 1873 is at least
                        // the value returned by the reflected static method. With stored 10000,
                        // current 11000 passes since 11873 >= 11000, and current 12000 fails and
                        // falls through to the rebuild.
                        if (lastCheck + 1873L >= (Long) targetClass.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null)) {
                            stepCounter = (paceCounter + 79) % 128;
                            Object cachedArrayField = ReflectionCache.getCached(1726357545);
                            if (cachedArrayField == null) {
                                int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 733;
                                int memberId = ImageFormat.getBitsPerPixel(0) + 49;
                                char flag = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] fieldName = new Object[1];
                                decodeKeyA(zero, zeroCopy, (byte) zeroCopy, fieldName);
                                cachedArrayField = ReflectionCache.resolveMethod(classId, memberId, flag, 1270183332, false, (String) fieldName[0], null);
                            }
                            Object[] cachedState = (Object[]) ((Field) cachedArrayField).get(null);
                            // Keeps the four-slot layout: int[1] at 0, a String at 1, int[1] at 2
                            // and int[1] at 3. Slots 0, 1 and 3 are copied from the cached array,
                            // and slot 2 is recomputed.
                            state = new Object[4];
                            int[] firstSlot = (int[]) (state[0] = new int[1]);
                            state[2] = new int[1];
                            int[] lastSlot = (int[]) (state[3] = new int[1]);
                            int cachedLast = ((int[]) cachedState[3])[0];
                            int cachedFirst = ((int[]) cachedState[0])[0];
                            String cachedName = (String) cachedState[1];
                            lastSlot[0] = cachedLast;
                            firstSlot[0] = cachedFirst;
                            state[1] = cachedName;
                            int identityHashCode = System.identityHashCode(this);
                            int inverted = ~(0x19be3a4c | identityHashCode);
                            int mixed = IntMixer.mix(~(identityHashCode | 0xf404b657)
                                    | (~(0xe641c5b3 | identityHashCode) | 0x9ba0808), 407,
                                    (inverted | (~(~identityHashCode | 0xbfb49a8) | 0x9ba0808)) * 407
                                    + ((0xe4008413 | inverted) * -814 + 644052812), -756934311);
                            // A 32-bit xorshift step with shifts 13, 17 and 5, applied to the mix
                            // of this object's identity hash. The same steps derive slot 2 in the
                            // branches below.
                            int shifted = mixed ^ mixed << 13;
                            int shiftedAgain = shifted ^ shifted >>> 17;
                            ((int[]) state[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                            // Skips the rebuild below. Execution goes straight to the comparison
                            // of slots 0 and 3.
                            break check;
                        }
                    }
                    int offset = TextUtils.getCapsMode("", 0, 0) + 1;
                    int shift = 295 - TextUtils.indexOf("", "", 0, 0);
                    int length = 26 - Gravity.getAbsoluteGravity(0, 0);
                    Object[] className = new Object[1];
                    decryptChars(true, "",
                            offset, shift, length, className);
                    Class<?> targetClass = Class.forName(((String) className[0]).intern());
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
                    int shift2 = 302 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int length2 = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] methodName = new Object[1];
                    decryptChars(false, "",
                            offset2, shift2, length2, methodName);
                    Context context = (Context) targetClass.getMethod(((String) methodName[0]).intern()).invoke(null, null);
                    if (context != null) {
                        stepCounter = (paceCounter + 55) % 128;
                        // A ContextWrapper with no base context is treated as no context. Any
                        // other context is replaced by its application context.
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                            stepCounter = (paceCounter + 113) % 128;
                        }
                    }
                    int offset3 = 7 - TextUtils.lastIndexOf("", '0');
                    int shift3 = (ViewConfiguration.getTouchSlop() >> 8) + 294;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
                    Object[] otherClassName = new Object[1];
                    decryptChars(true, "", offset3,
                            shift3, length3, otherClassName);
                    Class<?> otherTargetClass = Class.forName(((String) otherClassName[0]).intern());
                    int offset4 = TextUtils.indexOf("", "", 0, 0) + 15;
                    int shift4 = 298 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int length4 = ExpandableListView.getPackedPositionGroup(0L) + 16;
                    Object[] otherMethodName = new Object[1];
                    decryptChars(false, "", offset4,
                            shift4, length4, otherMethodName);
                    // Calls a static method with this instance as its only argument. intValue
                    // unboxes the result, so a null result throws here.
                    Integer lookupResult = (Integer) otherTargetClass.getMethod(((String) otherMethodName[0]).intern(), Object.class)
                            .invoke(null, this);
                    lookupResult.intValue();
                    byte one;
                    byte zero;
                    byte zeroCopy;
                    byte zeroCopy2;
                    try {
                        Object[] stateArgs = new Object[4];
                        stateArgs[3] = -756934311;
                        stateArgs[2] = 0;
                        stateArgs[1] = lookupResult;
                        stateArgs[0] = context;
                        one = (byte) 1;
                        byte oneCopy = (byte) one;
                        Object[] stateClassName = new Object[1];
                        decodeKeyShorts(one, oneCopy, (byte) oneCopy, stateClassName);
                        Class<?> stateClass = Class.forName((String) stateClassName[0]);
                        zero = (byte) 0;
                        zeroCopy = (byte) zero;
                        zeroCopy2 = (byte) zeroCopy;
                        Object[] stateMethodName = new Object[1];
                        decodeKeyShorts(zero, zeroCopy, zeroCopy2, stateMethodName);
                        String stateMethod = (String) stateMethodName[0];
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Context.class;
                        Class<Integer> intType = int.class;
                        parameterTypes[1] = intType;
                        parameterTypes[2] = intType;
                        parameterTypes[3] = intType;
                        // Builds a new state array from the context, the looked-up int, 0 and the
                        // constant -756934311. A null context is passed through as-is.
                        state = (Object[]) stateClass.getMethod(stateMethod, parameterTypes).invoke(null, stateArgs);
                    }
                    catch (Throwable lookupError) {
                        // Unwraps the reflection wrapper so the original error propagates to the
                        // outer catch.
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                    // Only with a context is the new array stored back in the static field and the
                    // timestamp field refreshed. Without one, the array is used for this call
                    // only.
                    if (context != null) {
                        Object cachedArrayField = ReflectionCache.getCached(1726357545);
                        if (cachedArrayField == null) {
                            int classId = 733 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int memberId = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48;
                            char flag = (char) (android.os.Process.myPid() >> 22);
                            Object[] fieldName = new Object[1];
                            // zero, zeroCopy and zeroCopy2 are assigned in the try above, and its
                            // catch always rethrows, so they are set when this runs.
                            decodeKeyA(zero, zeroCopy, zeroCopy2, fieldName);
                            cachedArrayField = ReflectionCache.resolveMethod(classId, memberId, flag, 1270183332, false, (String) fieldName[0], null);
                        }
                        ((Field) cachedArrayField).set(null, state);
                        Long currentValue;
                        try {
                            int offset5 = 5 - View.combineMeasuredStates(0, 0);
                            int shift5 = (android.os.Process.myTid() >> 22) + 295;
                            int length5 = 21 - MotionEvent.axisFromString("");
                            Object[] className5 = new Object[1];
                            decryptChars(true, "",
                                    offset5, shift5, length5, className5);
                            Class<?> valueClass = Class.forName(((String) className5[0]).intern());
                            float maxVolume = AudioTrack.getMaxVolume();
                            int offset6 = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int shift6 = 299 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int length6 = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] methodName6 = new Object[1];
                            decryptChars(false, "",
                                    offset6, shift6, length6, methodName6);
                            currentValue = (Long) valueClass.getDeclaredMethod(((String) methodName6[0]).intern()).invoke(null);
                            currentValue.longValue();
                        }
                        catch (Exception lookupError) {
                            // Any failure reading the current value becomes a plain
                            // RuntimeException with no message and no cause.
                            throw new RuntimeException();
                        }
                        Object cachedLongFieldAgain = ReflectionCache.getCached(2014496097);
                        if (cachedLongFieldAgain == null) {
                            int classId = 732 - TextUtils.lastIndexOf("", '0', 0);
                            int memberId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48;
                            char flag = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            byte zeroFromOne = (byte) (one - 1);
                            Object[] fieldName = new Object[1];
                            decodeKeyA(one, zeroFromOne, (byte) zeroFromOne, fieldName);
                            cachedLongFieldAgain = ReflectionCache.resolveMethod(classId, memberId, flag, 1430360300, false, (String) fieldName[0], null);
                        }
                        ((Field) cachedLongFieldAgain).set(null, currentValue);
                    }
                }
                // Equal first and last slots skip the reflected (long, long) call. Unequal slots
                // invoke it before the refreshed copy is built.
                int first = ((int[]) state[0])[0];
                int last = ((int[]) state[3])[0];
                if (last == first) {
                    Object[] refreshed = new Object[4];
                    int[] refreshedFirst = (int[]) (refreshed[0] = new int[1]);
                    refreshed[2] = new int[1];
                    int[] refreshedLast = (int[]) (refreshed[3] = new int[1]);
                    int stateMix = ((int[]) state[2])[0];
                    int stateLast = ((int[]) state[3])[0];
                    int stateFirst = ((int[]) state[0])[0];
                    String stateName = (String) state[1];
                    refreshedLast[0] = stateLast;
                    refreshedFirst[0] = stateFirst;
                    refreshed[1] = stateName;
                    int identityHashCode = System.identityHashCode(this);
                    int scrambled = HashMixer.combine(~(~identityHashCode | 0xa3417e1) | 0xf64530dc, 381,
                            (0xfe7537fd | identityHashCode) * -381 - 240000570, 1267444474, stateMix);
                    int shifted = scrambled ^ scrambled << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) refreshed[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                } else {
                    // Shift binds tighter than XOR, so the constant moves into the high 32 bits
                    // first. The int first ^ last is sign-extended to long before the XOR. With
                    // first 1 and last 3 the low word is 2 and the high word is the constant. A
                    // negative first ^ last inverts the high word.
                    long packed = first ^ last ^ (long) 705218415 << 32;
                    long marker = 705218411;
                    try {
                        Object[] targetArgs = new Object[2];
                        targetArgs[1] = marker;
                        targetArgs[0] = packed;
                        int offset = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int shift = Color.alpha(0) + 295;
                        int length = 60 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] className = new Object[1];
                        decryptChars(true, "",
                                offset, shift, length, className);
                        Class<?> targetClass = Class.forName(((String) className[0]).intern());
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] methodName = new Object[1];
                        decodeKeyShorts(zero, zeroCopy, (byte) zeroCopy, methodName);
                        String targetMethod = (String) methodName[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = long.class;
                        targetClass.getMethod(targetMethod, parameterTypes).invoke(null, targetArgs);
                    }
                    catch (Throwable lookupError) {
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                    Object[] refreshed = new Object[4];
                    int[] refreshedFirst = (int[]) (refreshed[0] = new int[1]);
                    refreshed[2] = new int[1];
                    int[] refreshedLast = (int[]) (refreshed[3] = new int[1]);
                    int stateMix = ((int[]) state[2])[0];
                    int stateLast = ((int[]) state[3])[0];
                    int stateFirst = ((int[]) state[0])[0];
                    String stateName = (String) state[1];
                    refreshedLast[0] = stateLast;
                    refreshedFirst[0] = stateFirst;
                    refreshed[1] = stateName;
                    int identityHashCode = System.identityHashCode(this);
                    int scrambled = HashMixer.combine(~(~identityHashCode | 0x1ddff2ee) | 0x101d020a, 576,
                            (~(0x101d022a | identityHashCode) | 0xdc2f0c4) * 576 + 388334051, -157435648, stateMix);
                    int shifted = scrambled ^ scrambled << 13;
                    int shiftedAgain = shifted ^ shifted >>> 17;
                    ((int[]) refreshed[2])[0] = shiftedAgain ^ shiftedAgain << 5;
                    paceCounter = (stepCounter + 25) % 128;
                }
                // The original decryption exception is reported only after the whole check
                // completes without throwing.
                callback.onError(e);
                return;
            }
        }
        catch (Throwable undeclared) {
            throw Storage.rethrow(undeclared);
        }
    }

    /**
     * Gets key chars the same way as decryptAndDeliverFile: args of this and the flag, plus the
     * constants that route dispatchCall to readKeyChars.
     */
    private char[] readCharBuffer(final boolean isRetryable) {
        Object[] keyArgs = {this, isRetryable};
        int seed = DispatchSeed.value();
        int secondSeed = DispatchSeed.value();
        int salt = DispatchSalt.value();
        return (char[]) dispatchCall(TickSource.read(), keyArgs, secondSeed, seed, salt, -1601771433, 1601771434);
    }

    /**
     * Odd stepCounter + 77 builds the flow and then throws NullPointerException. From stepCounter
     * 1, 78 is even and the flow is built. createDecryptedFlow writes only paceCounter, so
     * stepCounter + 85 is then even as well and the flow is returned.
     */
    private SingleSource decryptFlow(final String data, final RequestData requestData) {
        int counter = stepCounter + 77;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            createDecryptedFlow(data, requestData);
            throw null;
        }
        final Single<String> flow = createDecryptedFlow(data, requestData);
        int nextCounter = stepCounter + 85;
        paceCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return flow;
    }

    /**
     * Expects args of Storage and Boolean; a null flag throws on unboxing. True returns the
     * primary key's chars at once. False returns the secondary key's chars, but first an odd
     * stepCounter + 91 raises ArithmeticException. From stepCounter 1, 92 is even, so the chars
     * are returned.
     */
    private static Object readKeyChars(Object[] args) {
        Storage storage = (Storage) args[0];
        if ((Boolean) args[1]) {
            paceCounter = (stepCounter + 49) % 128;
            return storage.keyProvider.getPrimaryKey().toCharArray();
        }
        char[] chars = storage.keyProvider.getSecondaryKey().toCharArray();
        int counter = stepCounter + 91;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 22 / 0;
        }
        return chars;
    }

    /**
     * Expects args of Storage and String. The CallbackSubscriber runs only on subscription.
     * Parity: stepCounter 1 gives 78, which is even, so the flow is returned.
     */
    private static Object createDecodeFlow(Object[] args) {
        Storage storage = (Storage) args[0];
        String data = (String) args[1];
        CallbackSubscriber subscriber = new CallbackSubscriber(storage, data);
        Single flow = Single.create(subscriber);
        int counter = stepCounter + 77;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return flow;
    }

    /**
     * Parity is fixed before delivery, and the throw comes after it. From stepCounter 1 the sum is
     * 4, which is even, so nothing is thrown after deliverDecryptedBytes.
     */
    public static void decryptStringAndDeliver(final Storage storage, final String data, final SingleEmitter callback) {
        int counter = stepCounter + 3;
        paceCounter = counter % 128;
        int parity = counter % 2;
        storage.deliverDecryptedBytes(data, callback);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * From paceCounter 0 the sum is 83, which is odd, so decryptFlow's result is returned. An even
     * sum calls decryptFlow and then throws NullPointerException.
     */
    public static SingleSource decryptFlowStatic(final Storage storage, final String data, final RequestData requestData) {
        int counter = paceCounter + 83;
        stepCounter = counter % 128;
        if (counter % 2 == 0) {
            storage.decryptFlow(data, requestData);
            throw null;
        }
        return storage.decryptFlow(data, requestData);
    }

    /**
     * Any throw from the parity check comes after decryptAndDeliver has already signalled the
     * callback.
     */
    public static void decryptAndDeliverStaticBytes(final Storage storage, final RequestData requestData, final byte[] encryptedData, final SingleEmitter callback) {
        stepCounter = (paceCounter + 59) % 128;
        storage.decryptAndDeliver(requestData, encryptedData, callback);
        int counter = stepCounter + 35;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both parity branches decode the text and emit the bytes. Even parity then leaves the block
     * and updates paceCounter. Odd parity continues to a NullPointerException that is caught and
     * sent to onError after onSuccess; RxJava's create emitter does not pass a second terminal
     * signal downstream. From stepCounter 1, 54 is even.
     */
    private void deliverDecryptedBytes(final String encodedText, final SingleEmitter callback) {
        int counter = stepCounter + 53;
        paceCounter = counter % 128;
        int parity = counter % 2;
        delivery:
        {
            Exception error;
            try {
                if (parity == 0) {
                    final byte[] decodedBytes = cryptoService.decodeText(encodedText);
                    callback.onSuccess(decodedBytes);
                    break delivery;
                }
                final byte[] decodedBytes = cryptoService.decodeText(encodedText);
                callback.onSuccess(decodedBytes);
            }
            catch (Exception e) {
                // A decode failure is reported once, and the method returns without the
                // paceCounter update at the end.
                error = e;
                callback.onError(error);
                return;
            }
            try {
                throw null;
            }
            catch (Exception e) {
                error = e;
            }
            callback.onError(error);
            return;
        }
        paceCounter = (stepCounter + 37) % 128;
    }

    /**
     * MemorySubscriber gets this instance, the data and the request, and runs only on
     * subscription. From stepCounter 1, 40 is even, so the flow is returned.
     */
    private Single<String> createDecryptedFlow(final String data, final RequestData requestData) {
        MemorySubscriber subscriber = new MemorySubscriber(this, data, requestData);
        Single flow = Single.create(subscriber);
        int counter = stepCounter + 39;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return flow;
    }

    /**
     * The pair must hold a byte[] first and a RequestData second, or the casts throw
     * ClassCastException. From paceCounter 0, 35 is odd and the flow is returned. An even sum
     * builds it and then raises ArithmeticException.
     */
    private SingleSource decryptResult(final Pair2 result) {
        int counter = paceCounter + 35;
        stepCounter = counter % 128;
        if (counter % 2 == 0) {
            Single<String> flow = createByteFlow((byte[]) result.getFirst(), (RequestData) result.getSecond());
            int trap = 22 / 0;
            return flow;
        }
        return createByteFlow((byte[]) result.getFirst(), (RequestData) result.getSecond());
    }

    /**
     * Forwards to decryptAndDeliverFile, setting paceCounter before and after the call. A throw
     * from the callee skips the second update.
     */
    public static void decryptAndDeliverStatic(final Storage storage, final String encryptedData, final RequestData requestData, final SingleEmitter callback) {
        paceCounter = (stepCounter + 39) % 128;
        storage.decryptAndDeliverFile(encryptedData, requestData, callback);
        paceCounter = (stepCounter + 95) % 128;
    }

    public static void initKeyTableChars() {
        keyTableChars = new byte[]{};
        keyTableCharOffset = 87;
    }

    /**
     * Output size is length*44+1. Reading starts at position 48 - start*44, and the first char is
     * 953 - seed*854. Each later char adds the table step at the current position plus 189. With
     * length 0 only one char is written and the table is never read.
     */
    private static void decodeKeyShorts(byte length, short start, short seed, Object[] result) {
        short[] table = keyTableShorts;
        int size = length * 44 + 1;
        int position = 48 - start * 44;
        int value = 953 - seed * 854;
        char[] output = new char[size];
        decoding:
        {
            int step;
            int index;
            // Without a table the start value becomes the first step. The value is reset to the
            // output size, and the loop writes index 0 itself.
            if (table == null) {
                step = value;
                index = 0;
                value = size;
            } else {
                int current = 0;
                index = current + 1;
                output[current] = (char) value;
                if (index == size) {
                    break decoding;
                }
                step = table[position];
            }
            while (true) {
                position++;
                value = value + step + 189;
                int current = index;
                index = current + 1;
                output[current] = (char) value;
                if (index == size) {
                    break;
                }
                step = table[position];
            }
        }
        result[0] = new String(output);
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees the
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Dispatches with String args and the constants for createDecodeFlow, expecting a Single back.
     * It zips that Single with the profile's RequestData into a pair and maps the pair through
     * ResponseMapper4. An odd stepCounter + 77 raises ArithmeticException after the flow is built.
     */
    public Single<String> decryptToFlow(final ProfileId profile, final String encodedData) {
        Object[] args = {this, encodedData};
        // Time is read on both sides of the uid read. The uid goes in as arg1 and the two time
        // readings as arg2 and arg3.
        int firstTime = TaskRunnable.readTime();
        int uid = TransactionPayload2.getUid();
        int secondTime = TaskRunnable.readTime();
        final Single result = (Single) dispatchCall(ResultMapper8.getElapsedRealtime(), args, uid, firstTime, secondTime, -201633450, 201633450);
        final Single<RequestData> repoData = fileRepository.getValue(profile.getProfileId());
        Single flow = Single.zip(result, repoData, PairFactory.INSTANCE).map(new ResponseMapper4(this));
        int counter = stepCounter + 77;
        paceCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
        }
        return flow;
    }

    /**
     * Uses the same dispatch and constants as decryptToFlow, with the record key as the String
     * arg. The untyped result is cast to Single<byte[]> unchecked.
     */
    private Single<byte[]> fetchBytesFlow(final String recordKey) {
        Object[] args = {this, recordKey};
        int firstTime = TaskRunnable.readTime();
        int uid = TransactionPayload2.getUid();
        int secondTime = TaskRunnable.readTime();
        return (Single) dispatchCall(ResultMapper8.getElapsedRealtime(), args, uid, firstTime, secondTime, -201633450, 201633450);
    }
}
