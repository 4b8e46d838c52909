/*
 * Holds the collaborators for a session fetch and, in fetch, assembles a chain. The chain starts
 * from ObservableRequester.invokeChain and then adds ConfigRepository's observeLoggedIn stream,
 * IdentityPredicate, PairFilter, SourceMapper and three prebuilt error callbacks. It ends in
 * SuccessHandler and ErrorHandler for the caller's listener. Those helper classes reach the
 * private fields only through the static accessors getUserStore, getDeviceRegistrar,
 * getTokenStorage and getSource. The constructor builds each error message with decodeString,
 * whose tables are set in the static initializer, so that initializer must have run before any
 * instance exists.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.q;

import C4.m_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import callback.ErrorOnlyCallbackB;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.TokenLoader;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import kotlin.Pair;

import r4.D_2;
import r4.b_2;
import r4.k_2;

public final class SessionFetcher {
    /**
     * Passed as the sole element of the argument array that fetch gives to
     * ObservableRequester.invokeChain.
     */
    private final ObservableRequester repository;
    /**
     * Source of the remembered flag read by PairFilter and of the profile and credentials read by
     * buildCredentialPair.
     */
    private final ProfileStore tokenStorage;

    private final ConfigRepository sessionProvider;
    /**
     * Receiver of requestData calls made by SuccessHandler through getUserStore.
     */
    private final ErrorHandler3 userStore;
    /**
     * Maps each failure to what ErrorHandler passes on to the listener's onError.
     */
    private final ErrorMapper5 deviceRegistrar;

    /**
     * Callbacks built once in the constructor, each carrying its ErrorCode and decoded message.
     * fetch wires them into the chain.
     */
    private final TokenLoader deregisteredError;
    private final TokenLoader notAuthenticatedError;
    private final TokenLoader statelessError;

    /**
     * Counters that the accessors and fetch rewrite on every call, each kept in the range 0 to 127
     * by % 128.
     */
    private static int readIndex;
    private static int writeIndex;
    /**
     * Byte table read by decodeBytes. It is assigned in initDecodeTables.
     */
    private static byte[] encodedBytes;
    private static int keySeed;
    /**
     * Character table and offset used by decodeString to turn each input position into an output
     * char.
     */
    private static char[] keyChars;
    private static int keyOffset;
    private static int recentState;
    private static int stateCounter;
    private static boolean useForward;
    private static boolean useReverse;

    static {
        // Runs first so that encodedBytes exists before any other static is assigned.
        initDecodeTables();
        stateCounter = 0;
        recentState = 1;
        writeIndex = 0;
        readIndex = 1;
        keyChars = new char[]{};
        keyOffset = -80595406;
        // With useReverse true, decodeString always takes its first branch. The forward and index
        // branches run only if these flags are cleared.
        useForward = true;
        useReverse = true;
    }

    public SessionFetcher(ObservableRequester repository, ProfileStore tokenStorage, ConfigRepository sessionProvider, ErrorHandler3 userStore, ErrorMapper5 deviceRegistrar) {
        this.repository = repository;
        this.tokenStorage = tokenStorage;
        this.sessionProvider = sessionProvider;
        this.userStore = userStore;
        this.deviceRegistrar = deviceRegistrar;

        ErrorResult deregistered = new ErrorResult(ErrorCode.DEVICE_DEREGISTERED);
        // For any fling velocity below 65536 the shift yields 0, so the offset is 127.
        int deregisteredOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        Object[] deregisteredOut = new Object[1];
        decodeString(null, "", null, deregisteredOffset, deregisteredOut);
        // Interning makes equal decoded messages share one String instance before they are
        // attached to the callback.
        this.deregisteredError = deregistered.withMessage(((String) deregisteredOut[0]).intern()).createCallback();

        ErrorResult notAuthenticated = new ErrorResult(ErrorCode.USER_NOT_AUTHENTICATED);
        // Any edge slop below 65536 shifts to 0, giving 127.
        int notAuthenticatedOffset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] notAuthenticatedOut = new Object[1];
        decodeString(null, "", null, notAuthenticatedOffset, notAuthenticatedOut);
        this.notAuthenticatedError = notAuthenticated.withMessage(((String) notAuthenticatedOut[0]).intern()).createCallback();

        ErrorResult stateless = new ErrorResult(ErrorCode.STATELESS_SESSION);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Uses the sign of the scroll friction: positive gives 127, zero gives 128 and negative
        // gives 129.
        int statelessOffset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] statelessOut = new Object[1];
        decodeString(null, "", null, statelessOffset, statelessOut);
        this.statelessError = stateless.withMessage(((String) statelessOut[0]).intern()).createCallback();
    }

    // Decodes an obfuscated string through the character table and stores it in out[0].
    private static void decodeString(String key, String data, int[] indices, int offset, Object[] out) {
        try {
            // Bytes of data are indexed in the reverse branch.
            byte[] dataBytes = data != null ? data.getBytes("") : null;
            char[] keyChars2;
            // A null key leaves keyChars2 null, and only the forward branch reads it.
            if (key != null) {
                int mixed = recentState + 87;
                stateCounter = mixed % 128;
                if (mixed % 2 != 0) {
                    keyChars2 = key.toCharArray();
                    int sink = 15 / 0;
                } else {
                    keyChars2 = key.toCharArray();
                }
            } else {
                keyChars2 = null;
            }
            DecodeCursor cursor = new DecodeCursor();
            // Each table char is replaced by the result of a method found through ReflectionCache.
            // A miss on lookup falls back to resolve, and the copy is used for the rest of the
            // decode.
            char[] charTable = keyChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (charTable != null) {
                    int mixed = recentState + 105;
                    stateCounter = mixed % 128;
                    int length = charTable.length;
                    char[] newChars = new char[length];
                    int start;
                    if (mixed % 2 != 0) {
                        start = 1;
                    } else {
                        start = 0;
                    }
                    for (int i = start; i < length; i++) {
                        char c = charTable[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.lookup(-1999282790);
                            if (method == null) {
                                int first = (ViewConfiguration.getScrollBarSize() >> 8) + 876;
                                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
                                char marker = (char) Color.argb(0, 0, 0, 0);
                                method = ReflectionCache.resolve(first, second, marker, -1517942761, false,
                                        decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{intType});
                            }
                            // Any failure inside the reflective call jumps out of the whole decode
                            // block to the rethrow logic at its end.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        newChars[i] = decoded;
                    }
                    charTable = newChars;
                }
                // The offset is run through a second reflective method, and its result is
                // subtracted from every output char.
                int mask = keyOffset;
                int maskedKey;
                try {
                    Object[] args = {mask};
                    Object method = ReflectionCache.lookup(-1640205964);
                    if (method == null) {
                        int first = TextUtils.indexOf("", '0') + 526;
                        int second = TextUtils.indexOf("", "", 0, 0) + 47;
                        char marker = (char) (View.MeasureSpec.getSize(0) + 21846);
                        method = ReflectionCache.resolve(first, second, marker, -1284561671, false,
                                decodeBytes((byte) 53, (byte) 0, (byte) 0), new Class[]{intType});
                    }
                    maskedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }

                if (useReverse) {
                    recentState = (stateCounter + 95) % 128;
                    // The output length equals the number of data bytes, and the cursor starts at
                    // position 0.
                    char[] chars = new char[cursor.limit = dataBytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.limit;
                        if (position >= last) {
                            out[0] = new String(chars);
                            return;
                        }
                        last--;
                        // Reads the data bytes from last to first. With limit 3, position 0 reads
                        // dataBytes[2], shifts it by offset into the table and subtracts
                        // maskedKey.
                        chars[position] = (char) (charTable[dataBytes[last - position] + offset] - maskedKey);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int first = TextUtils.getOffsetAfter("", 0) + 1347;
                                int second = Color.red(0) + 55;
                                char marker = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                method = ReflectionCache.resolve(first, second, marker, -706982002, false,
                                        decodeBytes((byte) 55, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }

                // Reached only when useReverse is false. It mirrors the reverse branch but reads
                // key chars and subtracts offset instead of adding it.
                if (useForward) {
                    int mixed = recentState + 97;
                    stateCounter = mixed % 128;
                    char[] chars;
                    if (mixed % 2 != 0) {
                        chars = new char[cursor.limit = keyChars2.length];
                    } else {
                        chars = new char[cursor.limit = keyChars2.length];
                    }
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int last = cursor.limit;
                        if (position >= last) {
                            String resultStr = new String(chars);
                            stateCounter = (recentState + 63) % 128;
                            out[0] = resultStr;
                            return;
                        }
                        stateCounter = (recentState + 61) % 128;
                        last--;
                        chars[position] = (char) (charTable[keyChars2[last - position] - offset] - maskedKey);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.lookup(-124839421);
                            if (method == null) {
                                int first = Color.argb(0, 0, 0, 0) + 1347;
                                long currentMillis = SystemClock.currentThreadTimeMillis();
                                int second = 56 - (currentMillis < -1L ? -1 : currentMillis == -1L ? 0 : 1);
                                char marker = (char) Color.blue(0);
                                method = ReflectionCache.resolve(first, second, marker, -706982002, false,
                                        decodeBytes((byte) 55, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }

                // Reached only when both branch flags are false. It builds the output from the
                // indices array.
                int position = 0;
                char[] chars = new char[cursor.limit = indices.length];
                while (true) {
                    cursor.position = position;
                    position = cursor.position;
                    int last = cursor.limit;
                    if (position >= last) {
                        break;
                    }
                    int mixed = recentState + 37;
                    stateCounter = mixed % 128;
                    if (mixed % 2 != 0) {
                        chars[position] = (char) (charTable[indices[last % position] - offset] << maskedKey);
                        continue;
                    }
                    last--;
                    chars[position] = (char) (charTable[indices[last - position] - offset] - maskedKey);
                    position++;
                }
                out[0] = new String(chars);
                return;
            }
            // A wrapped cause, such as one an InvocationTargetException carries from a reflective
            // call, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Every Throwable, checked or not, leaves the method unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Static accessor for SuccessHandler, which needs the private user store.
     */
    public static final ErrorHandler3 getUserStore(SessionFetcher inst) {
        int current = writeIndex;
        readIndex = (current + 99) % 128;
        ErrorHandler3 store = inst.userStore;
        readIndex = (current + 107) % 128;
        return store;
    }

    /**
     * Static accessor for ErrorHandler, which needs the private error mapper.
     */
    public static final ErrorMapper5 getDeviceRegistrar(SessionFetcher inst) {
        int mixed = readIndex = (writeIndex + 115) % 128;
        ErrorMapper5 registrar = inst.deviceRegistrar;
        writeIndex = (mixed + 105) % 128;
        return registrar;
    }

    /**
     * Static accessor for PairFilter. The store is read on each call.
     */
    public static final ProfileStore getTokenStorage(SessionFetcher inst) {
        int current = readIndex;
        writeIndex = (current + 45) % 128;
        ProfileStore state = inst.tokenStorage;
        int mixed = current + 63;
        writeIndex = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return state;
    }

    /**
     * Returns a pair only when both the profile and the credentials are present in the store. If
     * either one is null, the result is null.
     */
    private static final Pair<ProfileId, Utf8ByteString> buildCredentialPair(SessionFetcher inst) {
        ProfileId profile = inst.tokenStorage.getUserProfile();
        Utf8ByteString creds = inst.tokenStorage.getCredentials();
        if (profile != null) {
            int mixed = readIndex + 37;
            writeIndex = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            if (creds != null) {
                return new Pair<>(profile, creds);
            }
        }
        writeIndex = (readIndex + 19) % 128;
        return null;
    }

    /**
     * Public wrapper around buildCredentialPair. It passes on a null result unchanged.
     */
    public static Pair<ProfileId, Utf8ByteString> getCredentialPair(SessionFetcher inst) {
        int mixed = writeIndex + 3;
        readIndex = mixed % 128;
        int parity = mixed % 2;
        Pair<ProfileId, Utf8ByteString> pair = buildCredentialPair(inst);
        if (parity == 0) {
            int sink = 57 / 0;
        }
        int next = writeIndex + 113;
        readIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Static accessor used by SourceMapper, so each mapped item gets a fresh source.
     */
    public static final k_2 getSource(SessionFetcher inst) {
        writeIndex = (readIndex + 107) % 128;
        k_2 source = inst.createSource();
        writeIndex = (readIndex + 111) % 128;
        return source;
    }

    /**
     * Each call wraps a new UidTask2 bound to this fetcher in a new m_2, so no source object is
     * shared between calls.
     */
    private final k_2 createSource() {
        UidTask2 task = new UidTask2(this);
        m_2 obs = new m_2(task);
        int mixed = readIndex + 69;
        writeIndex = mixed % 128;
        if (mixed % 2 != 0) {
            int sink = 41 / 0;
        }
        return obs;
    }

    /**
     * The return value of the final o call is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    public final void fetch(ErrorOnlyCallbackB listener) {
        Object[] args = {repository};
        // The current thread id and CPU time travel with the constants into invokeChain, together
        // with the repository.
        int pid = EntityLoader.getThreadId();
        int cpuTime = TickSource.getCpuTime();
        // In order, the chain takes the login-state stream, then IdentityPredicate followed by
        // deregisteredError, then PairFilter followed by statelessError.
        q step5 = ((b_2) ObservableRequester.invokeChain(TickSource.key(), TickSource.token(), args, pid, cpuTime, 11460170, -11460169))
                .c(sessionProvider.observeLoggedIn())
                .f(IdentityPredicate.INSTANCE)
                .g(D_2.e(deregisteredError))
                .f(new PairFilter<>(this))
                .g(D_2.e(statelessError));
        SourceMapper flatMap = new SourceMapper<>(this);
        // SourceMapper comes next, followed by notAuthenticatedError. Reordering these steps
        // changes which error callback follows which check.
        D_2 step7 = new C4.e_2(step5, flatMap, 3).g(D_2.e(notAuthenticatedError)).k(q4.b_2.a());

        // The success and error consumers are both built for the same listener, so every outcome
        // reaches it through onError, directly or from requestData.
        SuccessHandler onSuccess = new SuccessHandler<>(this, listener);
        ErrorHandler handler = new ErrorHandler<>(listener, this);
        step7.o(new A4.b_2(onSuccess, handler, 3));
        int mixed = readIndex + 115;
        writeIndex = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }

    // Builds a short lookup name from the encoded byte table.
    private static String decodeBytes(short seed, short start, byte count) {
        // The first output byte is derived from seed, and each later byte is the previous one
        // minus the next table entry, starting at index start * 3 + 4.
        int value = 121 - seed;
        byte[] keyData = encodedBytes;
        int scaled = count * 4;
        int index = start * 3 + 4;
        // The array length is 1 - 4 * count. With count 0 it holds one byte, and the loop is
        // skipped by the break right after that byte.
        byte[] result = new byte[1 - scaled];
        int end = 0 - scaled;
        fill: {
            int step;
            int pos;
            if (keyData == null) {
                value = index;
                step = end;
                pos = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                pos = current + 1;
                if (current == end) {
                    break fill;
                }
                step = keyData[index];
            }
            while (true) {
                index++;
                value += -step;
                int current = pos;
                result[current] = (byte) value;
                pos = current + 1;
                if (current == end) {
                    break;
                }
                step = keyData[index];
            }
        }
        // This String constructor sets each char's high byte to the given value 0, so each byte
        // becomes one char.
        return new String(result, 0);
    }

    /**
     * Public, so calling it again resets encodedBytes and keySeed for later decodes.
     */
    public static void initDecodeTables() {
        encodedBytes = new byte[]{};
        keySeed = 31;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
