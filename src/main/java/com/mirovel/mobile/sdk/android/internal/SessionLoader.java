package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateLoader;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCodeAlt;

import java.lang.reflect.Method;

import q4.b_2;

import r4.D_2;

import callback.ErrorOnlyCallbackC;

/**
 * Builds the transaction-authentication flow. authenticate chains the login state from
 * ConfigRepository through TruePredicate, AllocationCounter and BooleanToObservableMapper, then
 * hands results to AuthenticateOtpConsumer and errors to ExecutorLookup. Those helpers reach back
 * into this instance through static accessors such as getErrorTranslator, getLoadErrorC and
 * fetchTransactionObservable. Payloads come from decoding a string with TextCodec and parsing the
 * bytes as JSON into TransactionPayload2. The constructor builds the three error reporters once,
 * taking their messages from decodeString, which resolves its helper methods through
 * ReflectionCache and decodeName.
 */
public final class SessionLoader {
    /**
     * Source bytes for decodeName, assigned by initEncodedBytes from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Counters driving the opaque branch checks of the string decoder.
    private static int decodeSeed;
    private static int decodeMix;
    // Counters driving the opaque branch checks of the other members.
    private static int branchSeed;
    private static int branchMix;
    /**
     * decodeString first maps this table entry by entry through a reflectively resolved method. It
     * then indexes the table with each code adjusted by offset.
     */
    private static char[] decodeTable;
    /**
     * Passed through a second reflective method; the result is subtracted from every table entry
     * read during decoding.
     */
    private static int decodeKey;
    /**
     * decodeString takes the byte path when decodeFromBytes is set, otherwise the char path when
     * decodeFromChars is set, and otherwise the int codes. Each path returns as soon as it
     * finishes.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Source for the chain obtained reflectively in authenticate.
     */
    private final ObservableRequester authConfig;
    /**
     * These reporters are fixed at construction. loadErrorA and loadErrorB are wrapped with D_2.e
     * inside authenticate's chain, and loadErrorC is the one handed out by getLoadErrorC.
     */
    private final DelegateLoader loadErrorA;
    private final DelegateLoader loadErrorB;
    private final DelegateLoader loadErrorC;
    private final ConfigRepository configRepository;
    private final TextCodec decoder;
    private final JsonMapper2 preferenceSchema;
    private final OtpAuthenticator otpAuthenticator;
    private final ErrorTranslator3 errorTranslator;

    static {
        // initEncodedBytes runs first, so nameBytes is set before the constructor can call
        // decodeString and, through it, decodeName.
        initEncodedBytes();
        decodeSeed = 0;
        decodeMix = 1;
        branchSeed = 0;
        branchMix = 1;
        decodeTable = new char[]{};
        decodeKey = -80595167;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    public SessionLoader(final ObservableRequester authConfig, final ConfigRepository configRepository, final TextCodec decoder, final JsonMapper2 preferenceSchema,
            final OtpAuthenticator otpAuthenticator, final ErrorTranslator3 errorTranslator) {
        // Each message below is produced by decodeString and interned. Any failure during decoding
        // propagates out of the constructor.
        this.authConfig = authConfig;
        this.configRepository = configRepository;
        this.decoder = decoder;
        this.preferenceSchema = preferenceSchema;
        this.otpAuthenticator = otpAuthenticator;
        this.errorTranslator = errorTranslator;
        ErrorInfo3 deregisteredInfo = new ErrorInfo3(ErrorCodeAlt.DEVICE_DEREGISTERED);
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume picks the offset: a positive value gives 127, zero gives
        // 128 and a negative value 129.
        int offset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(null, "",
                null, offset, decoded);
        this.loadErrorA = deregisteredInfo.withMessage(((String) decoded[0]).intern()).newErrorReporter();
        ErrorCodeAlt notHandleable;
        // loadErrorB and loadErrorC share the NOT_HANDLEABLE code and differ only in their decoded
        // message.
        ErrorInfo3 notLoggedInInfo = new ErrorInfo3(notHandleable = ErrorCodeAlt.NOT_HANDLEABLE);
        float maxVolume1 = AudioTrack.getMaxVolume();
        int offset1 = 128 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
        Object[] decoded1 = new Object[1];
        decodeString(null, "",
                null, offset1, decoded1);
        this.loadErrorB = notLoggedInInfo.withMessage(((String) decoded1[0]).intern()).newErrorReporter();
        ErrorInfo3 unhandledInfo = new ErrorInfo3(notHandleable);
        // Any scroll bar size below 256 shifts to 0, giving offset 127.
        int offset2 = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decoded2 = new Object[1];
        decodeString(null, "",
                null, offset2, decoded2);
        this.loadErrorC = unhandledInfo.withMessage(((String) decoded2[0]).intern()).newErrorReporter();
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    private static void decodeString(String chars, String bytes, int[] codes, int offset, Object[] out) {
        // Any Throwable raised inside, checked or not, leaves through rethrowUnchecked, so callers
        // need no throws clause.
        try {
            Object encoded = bytes;
            int step = (decodeSeed + 23) % 128;
            decodeMix = step;
            // Only a non-null bytes argument becomes a byte array. The decoding path chosen later
            // reads the matching argument, so that argument must be non-null.
            if (bytes != null) {
                step += 107;
                decodeSeed = step % 128;
                encoded = bytes.getBytes("");
            }
            byte[] byteCodes = (byte[]) encoded;
            Object charSource;
            if (chars != null) {
                int i2 = decodeMix + 17;
                decodeSeed = i2 % 128;
                if (i2 % 2 != 0) {
                    chars.toCharArray();
                    throw null;
                }
                charSource = chars.toCharArray();
            } else {
                charSource = chars;
            }
            char[] charCodes = (char[]) charSource;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = decodeTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Builds a new table by passing each char, widened to int, to a method cached
                // under a fixed ReflectionCache key. A null table skips this mapping.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.get(-1999282790);
                            // On a cache miss the method is resolved through
                            // ReflectionCache.resolve from values computed with platform calls
                            // plus a name built by decodeName. It is then invoked statically with
                            // one int.
                            if (method == null) {
                                int i3 = Color.alpha(0) + 876;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i4 = 48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char c2 = (char) TextUtils.getCapsMode("", 0, 0);
                                byte b = (byte) -1;
                                method = ReflectionCache.resolve(i3, i4, c2, -1517942761, false, decodeName(b, (byte) (b & 0x37), (byte) 0),
                                        new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure leaves the labelled block for the unwrapping code at its
                            // end rather than continuing with a partial table.
                            failure = e1;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                int key = SessionLoader.decodeKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.get(-1640205964);
                    if (method == null) {
                        int i2 = 525 - View.MeasureSpec.getMode(0);
                        int i3 = 95 - AndroidCharacter.getMirror('0');
                        char c1 = (char) (TextUtils.indexOf("", '0', 0) + 21847);
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 3);
                        method = ReflectionCache.resolve(i2, i3, c1, -1284561671, false, decodeName(b, b1, (byte) (b1 - 2)), new Class[]{intType});
                    }
                    // keyValue is what the reflective method returns for decodeKey, and it is
                    // subtracted from each decoded table entry.
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                if (decodeFromBytes) {
                    char[] result = new char[cursor.length = byteCodes.length];
                    cursor.position = 0;
                    decodeMix = (decodeSeed + 55) % 128;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        // Codes are read back to front: with length 3, positions 0, 1 and 2 read
                        // byteCodes[2], [1] and [0]. Each code plus offset indexes the table.
                        result[position] = (char) (table[byteCodes[last - position] + offset] - keyValue);
                        // Nothing else in this loop changes cursor.position, so this reflective
                        // call on the cursor is what moves the loop toward its exit.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int i3 = 1348 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 55;
                                char c1 = (char) TextUtils.getOffsetAfter("", 0);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = ReflectionCache.resolve(i3, i4, c1, -706982002, false, decodeName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                }
                if (decodeFromChars) {
                    decodeSeed = (decodeMix + 27) % 128;
                    char[] result = new char[cursor.length = charCodes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.length;
                        if (position >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        // Same reversed walk over the chars, except that offset is subtracted from
                        // each code before indexing.
                        result[position] = (char) (table[charCodes[last - position] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.get(-124839421);
                            if (method == null) {
                                int i3 = 1347 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int i4 = 55 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char c1 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = ReflectionCache.resolve(i3, i4, c1, -706982002, false, decodeName(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                }
                // Fallback over the int codes; it also subtracts offset, but unlike the other two
                // paths it advances cursor.position itself.
                char[] result = new char[cursor.length = codes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int last = cursor.length;
                    if (position >= last) {
                        break;
                    }
                    last--;
                    result[position] = (char) (table[codes[last - position] - offset] - keyValue);
                    position++;
                    cursor.position = position;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the callee in InvocationTargetException.
            // Rethrowing the cause when present therefore surfaces the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private final D_2<TransactionPayload2> fetchTransaction(final String string) {
        MemoryCallable callable = new MemoryCallable(this, string);
        // Binds a MemoryCallable to this instance and the string, and passes it to d_2 with the
        // argument 2. It returns only when branchSeed + 53 is odd.
        d_2 observable = new d_2(callable, 2);
        int i = branchSeed + 53;
        branchMix = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public static final ErrorTranslator3 getErrorTranslator(final SessionLoader instance) {
        // Used by ExecutorLookup. It returns only when i + 23 is even, that is, when the updated
        // branchMix is odd.
        int i = branchMix = (branchSeed + 49) % 128;
        ErrorTranslator3 errorTranslator = instance.errorTranslator;
        int i1 = i + 23;
        branchSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return errorTranslator;
    }

    public static final OtpAuthenticator getOtpAuthenticator(final SessionLoader instance) {
        // Unlike the other accessors, this one has no throwing branch; it only updates branchMix
        // before and after reading the field.
        int seed = SessionLoader.branchSeed;
        branchMix = (seed + 101) % 128;
        OtpAuthenticator otpAuthenticator = instance.otpAuthenticator;
        branchMix = (seed + 75) % 128;
        return otpAuthenticator;
    }

    public static final DelegateLoader getLoadErrorC(final SessionLoader instance) {
        // Used by BooleanToObservableMapper. It returns only when branchSeed + 35 is odd.
        int seed = SessionLoader.branchSeed;
        branchMix = (seed + 119) % 128;
        DelegateLoader loadErrorC = instance.loadErrorC;
        int i = seed + 35;
        branchMix = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return loadErrorC;
    }

    public static final D_2 fetchTransactionObservable(final SessionLoader instance, final String string) {
        // Static bridge that lets BooleanToObservableMapper reach the private fetchTransaction.
        branchMix = (branchSeed + 25) % 128;
        D_2<TransactionPayload2> observable = instance.fetchTransaction(string);
        int i = branchMix + 87;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public static TransactionPayload2 loadTransaction(final SessionLoader instance, final String string) {
        // Fetches and parses the payload before the parity check, so decoding or parsing errors
        // surface first. The call completes when branchMix + 103 is even. In that case branchSeed
        // is left even, so branchSeed + 101 is odd and the second check passes.
        int i = branchMix + 103;
        branchSeed = i % 128;
        int parity = i % 2;
        TransactionPayload2 payload = fetchTransactionSync(instance, string);
        if (parity != 0) {
            int trap = 53 / 0;
        }
        int i2 = branchSeed + 101;
        branchMix = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return payload;
    }

    @SuppressLint("CheckResult")
    public final void authenticate(final String remoteMessage, final ErrorOnlyCallbackC callback) {
        // The argument array and the two TickSource readings feed the reflective dispatch in the
        // next statement.
        Object[] dispatchArgs = {this.authConfig};
        int seed = TickSource.get();
        int salt = TickSource.get();
        // Obtains the authentication chain from the config through a reflective dispatch.
        D_2 pipeline = ((r4.b_2) ObservableRequester.invokeChain(TickSource.get(), TickSource.get(), dispatchArgs, seed, salt, 11460170, -11460169))
                .c(this.configRepository.observeLoginState())
                .f(TruePredicate.INSTANCE)
                .g(D_2.e(this.loadErrorA))
                .f(new AllocationCounter<>(remoteMessage))
                .g(D_2.e(this.loadErrorB))
                .g(new BooleanToObservableMapper<>(this, remoteMessage))
                .k(b_2.a());
        // AllocationCounter, TruePredicate and BooleanToObservableMapper each cast their item to
        // Boolean, so every stage above them must keep emitting Booleans. AllocationCounter
        // ignores the value and checks only remoteMessage.
        AuthenticateOtpConsumer onSuccess = new AuthenticateOtpConsumer<>(this, callback);
        ExecutorLookup onError = new ExecutorLookup<>(callback, this);
        // Success items go to AuthenticateOtpConsumer, and errors go to ExecutorLookup, which
        // translates them before calling callback.onError. The value returned by o is not kept,
        // which is why the CheckResult lint warning is suppressed.
        pipeline.o(new A4.b_2(onSuccess, onError, 3));
        branchMix = (branchSeed + 25) % 128;
    }

    private final TransactionPayload2 parsePayload(final byte[] bytes) {
        // Reads the decoded bytes as text in StringDecoder.CHARSET and maps the JSON onto
        // TransactionPayload2 through preferenceSchema.
        TransactionPayload2 payload = this.preferenceSchema.fromJson(new String(bytes, StringDecoder.CHARSET), TransactionPayload2.class);
        branchSeed = (branchMix + 13) % 128;
        return payload;
    }

    private static final TransactionPayload2 fetchTransactionSync(final SessionLoader instance, final String string) {
        // The result is returned from the final statement, which runs only when branchSeed + 65 is
        // odd.
        int i = branchSeed + 65;
        branchMix = i % 128;
        if (i % 2 == 0) {
            instance.parsePayload(instance.decoder.decode(string));
            throw null;
        }
        return instance.parsePayload(instance.decoder.decode(string));
    }

    // Builds a reflection lookup name from the encoded byte table.
    private static String decodeName(short start, short base, int count) {
        // With count c the name has 3c + 1 bytes. The first byte is base + 66, or length minus
        // (start + 4) when nameBytes is null, and each next byte subtracts the following source
        // byte starting at source[start + 5]. For count 1 the loop reads source[start + 5] to
        // source[start + 7], one byte fewer than it writes.
        int index = start + 4;
        int length = count * 3 + 1;
        byte[] source = nameBytes;
        int current = base + 66;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            current = -index + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) current;
            if (++position == length) {
                // The high-byte argument 0 makes each byte a char from 0 to 255.
                return new String(result, 0);
            }
            current = -source[index] + current;
        }
    }

    public static void initEncodedBytes() {
        // The static initializer calls this method before any other static setup.
        nameBytes = new byte[]{};
        nameSeed = 162;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause. Callers write throw rethrowUnchecked(...) so the compiler sees that path
        // end.
        throw (T) thrown;
    }
}
