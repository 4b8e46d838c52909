/*
 * Builds and sends the two custom-registration requests through the injected ApiService and routes
 * any error of the returned Single through a mapper that receives this client. Fixed text, class
 * names and member names are produced at run time, either by decodeString or by the three
 * delta-table decoders, whose tables the static initializer fills first. decodeString passes each
 * character through methods fetched from ReflectionCache. completeCustomRegistration also keeps a
 * four-slot state array and a timestamp in static fields reached by reflection, and reuses the
 * array while the timestamp is recent. decodeString and the request methods advance static counter
 * pairs modulo 128, and an even counter sum sends some calls down a branch that throws.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import util.IntMixer;

import io.reactivex.rxjava3.core.Single;

import hashing.HashMixer;

/**
 * Only the two collaborators belong to an instance; the counters, tables and reflected fields are
 * static, so every instance shares them.
 */
public final class SdkRequestClient {
    /**
     * Delta table read by decodeChars; it is assigned by initCharDeltas during class
     * initialization.
     */
    private static byte[] charDeltas = null;
    private static int charDeltasKey = 0;
    /**
     * Delta table read by decodeBytes; it is assigned by initByteDeltas.
     */
    private static byte[] byteDeltas = null;
    /**
     * Delta table read by decodeShorts; it is assigned by initShortDeltas.
     */
    private static short[] shortDeltas = null;
    /**
     * Read in completeCustomRegistration, where masking it with 5 gives the first decodeShorts
     * argument; with the value 91 set by initShortDeltas, that argument is 1.
     */
    private static int shortDeltasKey;
    private static int byteDeltasKey = 0;
    /**
     * Counter pair used by decodeString; each update stays in 0..127 because of the modulo 128.
     */
    private static int decoderState;
    private static int decoderStep;
    private static int callState;
    /**
     * Counter pair used by the request methods, optionalValue and getErrorMapper, also kept in
     * 0..127.
     */
    private static int callStep;
    /**
     * decodeString XORs each value returned by the reflected step with this key and a fixed
     * constant to get the character value.
     */
    private static long decoderKey;
    private final ApiService apiService;
    /**
     * Exposed through the static getErrorMapper rather than read directly.
     */
    private final ErrorMapper13 errorMapper;

    static {
        shortDeltasKey = 0;
        // The tables must be assigned before anything can decode a name, so the init calls run
        // here, ahead of any use of the class.
        initByteDeltas();
        decoderState = 0;
        decoderStep = 1;
        initShortDeltas();
        initCharDeltas();
        callState = 0;
        callStep = 1;
        decoderKey = -953547063420489305L;
    }

    /**
     * Stores both collaborators as given, with no null check; a null apiService fails only when a
     * request is sent.
     */
    public SdkRequestClient(ApiService apiService, ErrorMapper13 errorMapper) {
        this.apiService = apiService;
        this.errorMapper = errorMapper;
    }

    // Decodes an encoded string through the reflected cipher steps and stores the result in out[0].
    private static void decodeString(String encoded, int key, Object[] out) {
        try {
            // When decoderState + 61 is even, throw null raises a NullPointerException, which
            // rethrow passes on; with decoderState 0 the sum is 61, so the decode proceeds.
            int i = decoderState + 61;
            decoderStep = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            // A null input gives a null array, so the chars.length read below throws a
            // NullPointerException.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The cursor carries the key and the shared index into every reflected call, and this
            // loop never increments index itself, so it advances only through changes the invoked
            // methods make to state.index.
            DecodeCursor state = new DecodeCursor();
            state.key = key;
            int length = chars.length;
            // First pass: one masked long per input character, kept at the same position.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // Once every input position has been visited, the second pass narrows each long to
                // a char and builds the result string in out[0].
                if (index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the unmasked value.
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The same cache id, -1917475685, is used in both passes, so both
                            // resolve the same advancing method.
                            Object method = ReflectionCache.getCached(-1595477738);
                            if (method == null) {
                                // normalizeMetaState(0) returns 0, so offset is 2669 and count is
                                // 47; the same call site in the first pass also reaches 2669 and
                                // 47, since a packed position of 0 has type 0 and a running device
                                // has a positive elapsedRealtime.
                                int offset = 2669 - KeyEvent.normalizeMetaState(0);
                                int count = KeyEvent.normalizeMetaState(0) + 47;
                                char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20366);
                                byte base = (byte) 0;
                                byte shift = (byte) base;
                                method = ReflectionCache.resolve(offset, count, seed, -1917475685, false,
                                        decodeBytes(base, shift, (byte) (shift + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failing invoke ends the pass, and the shared code after the loops
                            // unwraps and rethrows it.
                            failure = thrown;
                            break;
                        }
                        decoderStep = (decoderState + 99) % 128;
                    }
                    break;
                }
                decoderState = (decoderStep + 95) % 128;
                char ch = chars[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.getCached(1589416532);
                    if (method == null) {
                        // With the usual small ViewConfiguration values, both shifts come out 0,
                        // giving offset 2763 and count 48; a positive thread clock adds 1 to the
                        // seed, making it 37538.
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 2763;
                        int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char seed = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 37537);
                        byte base = (byte) 0;
                        byte shift = (byte) base;
                        method = ReflectionCache.resolve(offset, count, seed, 1945094105, false,
                                decodeBytes(base, shift, (byte) shift),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflected step takes the character code and the cursor twice and returns
                    // a boxed Long, which is unmasked below.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Each value is unmasked with decoderKey XOR the constant, and the XOR is
                // reversible for any key.
                values[index] = longValue ^ (decoderKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.getCached(-1595477738);
                    if (method == null) {
                        int offset = ExpandableListView.getPackedPositionType(0L) + 2669;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int count = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46;
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        char seed = (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 20365);
                        byte base = (byte) 0;
                        byte shift = (byte) base;
                        method = ReflectionCache.resolve(offset, count, seed, -1917475685, false,
                                decodeBytes(base, shift, (byte) (shift + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // After the cursor is advanced, the loop rereads state.index for the next
                    // character.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invoke wraps the callee's exception, so the cause is thrown when there is
            // one, and the wrapper is thrown otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged, without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns ValueSource.INSTANCE.get() when include is true and null otherwise; for example,
     * with callStep 1, callState becomes 50, then 50 + 59 = 109 is odd, so the value is returned
     * rather than the throwing branch being taken.
     */
    private final String optionalValue(boolean include) {
        int i = (callStep + 49) % 128;
        callState = i;
        if (include) {
            i += 59;
            callStep = i % 128;
            int parity = i % 2;
            ValueSource source = ValueSource.INSTANCE;
            if (parity == 0) {
                source.get();
                throw null;
            }
            return source.get();
        }
        return null;
    }

    /**
     * Static accessor for a client's mapper; a null client throws a NullPointerException when the
     * field is read.
     */
    public static final ErrorMapper13 getErrorMapper(SdkRequestClient client) {
        int i = callState = (callStep + 103) % 128;
        ErrorMapper13 mapper = client.errorMapper;
        callStep = (i + 65) % 128;
        return mapper;
    }

    public final Single<InitResponse> initCustomRegistration(String authorization, StringTriple identifier,
            String data) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // On a running device elapsedRealtime is positive, so the key is 15161, which is the same
        // key completeCustomRegistration uses for the same literal, so both requests carry the
        // same decoded first field.
        int key = 15162 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString("",
                key, out);
        // Interning makes repeated calls share one String instance for the decoded value.
        String decoded = ((String) out[0]).intern();
        String identifierValue = identifier.toString();
        InitRequest request = new InitRequest(decoded, identifierValue, data);
        ApiService service = apiService;
        // The service never receives a null authorization; a missing one is sent as an empty
        // string.
        if (authorization == null) {
            callState = (callStep + 105) % 128;
            authorization = "";
        }
        // onErrorResumeNext replaces an error with whatever Single the mapper returns for it, so
        // callers see mapped failures instead of raw service errors.
        Single single = service.initCustomRegistration(authorization, request).onErrorResumeNext(new SdkClientErrorMapper<>(this));
        callState = (callStep + 53) % 128;
        return single;
    }

    /**
     * Sends the completing request after refreshing the shared state array: the cached array is
     * reused while its timestamp is recent, and otherwise a new one is fetched by reflection and
     * stored with a fresh timestamp. The empty string replaces a null authorization, and an empty
     * array replaces null scopes.
     */
    public final Single<TokenResponse> completeCustomRegistration(String authorization,
            StringTriple identifier, ProfileId profileId, String data, String[] scopes, String value,
            boolean includeOptional) {
        try {
            callState = (callStep + 125) % 128;
            String identifierValue = identifier.toString();
            Object timestampField = ReflectionCache.getCached(-1899057026);
            String safeAuthorization = "";
            if (timestampField == null) {
                // Drawable.resolveOpacity(0, 0) and View.resolveSizeAndState(0, 0, 0) both give 0,
                // so offset 733 and count 48 match the other three lookups of the timestamp and
                // state fields.
                int offset = 733 - Drawable.resolveOpacity(0, 0);
                int count = 48 - View.resolveSizeAndState(0, 0, 0);
                char seed = (char) (MotionEvent.axisFromString("") + 1);
                byte base = (byte) 0;
                byte shift = (byte) base;
                Object[] name = new Object[1];
                decodeChars(base, shift, (byte) shift, name);
                timestampField = ReflectionCache.resolve(offset, count, seed, -1549933069, false, (String) name[0], null);
            }
            // getLong(null) reads a static long; the value -1 marks a timestamp that was never
            // set.
            long timestamp = ((Field) timestampField).getLong(null);
            Object[] state;
            // Reuses the cached state while it is recent enough, otherwise computes and caches a new one.
            resolved: {
                if (timestamp != -1L) {
                    int key = 47681 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] className = new Object[1];
                    decodeString("",
                            key, className);
                    Class<?> clockClass = Class.forName(((String) className[0]).intern());
                    int methodKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 317;
                    Object[] methodName = new Object[1];
                    decodeString("", methodKey,
                            methodName);
                    // Reuse holds while the stored time plus 2038 is at least the current reading:
                    // stored 10000 with a reading of 12000 reuses, and a reading of 12100
                    // recomputes.
                    if (timestamp + 2038L >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern())
                            .invoke(null)) {
                        Object stateField = ReflectionCache.getCached(1819633166);
                        if (stateField == null) {
                            int offset = 733 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 47;
                            char seed = (char) View.getDefaultSize(0, 0);
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            Object[] name = new Object[1];
                            decodeChars(base, shift, (byte) (shift + 1), name);
                            stateField = ReflectionCache.resolve(offset, count, seed, 1093022595, false,
                                    (String) name[0], null);
                        }
                        // The cached holders are copied into new single-int arrays, so work on
                        // this request never writes into the shared cached array.
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[4];
                        int[] first = new int[1];
                        state[0] = first;
                        state[2] = new int[1];
                        int[] last = new int[1];
                        state[3] = last;
                        int cachedLast = ((int[]) cached[3])[0];
                        int cachedFirst = ((int[]) cached[0])[0];
                        String cachedName = (String) cached[1];
                        last[0] = cachedLast;
                        first[0] = cachedFirst;
                        state[1] = cachedName;
                        // Slot 2 gets a value derived from this instance's identity hash through
                        // IntMixer and then a 13/17/5 xorshift.
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = IntMixer.mix(~(identityHashCode | 0x788bb1c) | 0x104300c0 | ~(inverted | 0xfd7fefe3),
                                988, (~(0x17cbbbdc | inverted) | ~(0xfd7fefe3 | identityHashCode)) * 988 + 2067196031,
                                705325525);
                        int shifted = mixed ^ mixed << 13;
                        int shifted2 = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = shifted2 ^ shifted2 << 5;
                        break resolved;
                    }
                }
                // Recompute path: the authorization length, 0 when it is null, and a constant are
                // passed to a reflected static int,int method that returns the new four-slot
                // array.
                int length = authorization != null ? authorization.length() : 0;
                callStep = (callState + 51) % 128;
                byte base;
                try {
                    Object[] args = new Object[2];
                    args[1] = 705325525;
                    args[0] = length;
                    int key = TextUtils.getTrimmedLength("") + 3623;
                    Object[] className = new Object[1];
                    decodeString("",
                            key, className);
                    Class<?> targetClass = Class.forName(((String) className[0]).intern());
                    base = (byte) 0;
                    byte shift = (byte) (base - 1);
                    Object[] methodName = new Object[1];
                    decodeShorts(base, shift, (short) (shift & 0x67), methodName);
                    String name = (String) methodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    state = (Object[]) targetClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the reflective wrapper so the callee's own exception leaves this
                    // method.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object stateField = ReflectionCache.getCached(1819633166);
                if (stateField == null) {
                    int offset = 732 - ExpandableListView.getPackedPositionChild(0L);
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the count is
                    // -16777168 + 16777216 = 48, the same as the other lookups.
                    int count = -16777168 - Color.rgb(0, 0, 0);
                    char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte shift = (byte) base;
                    Object[] name = new Object[1];
                    decodeChars(base, shift, (byte) (shift + 1), name);
                    stateField = ReflectionCache.resolve(offset, count, seed, 1093022595, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, state);
                Long now;
                try {
                    int key = 47681 - Color.red(0);
                    Object[] className = new Object[1];
                    decodeString("",
                            key, className);
                    Class<?> clockClass = Class.forName(((String) className[0]).intern());
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int methodKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 316;
                    Object[] methodName = new Object[1];
                    decodeString("", methodKey,
                            methodName);
                    now = (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null);
                    now.getClass();
                } catch (Exception e) {
                    // Any failure reading the clock becomes a RuntimeException without a cause, so
                    // the original error is lost.
                    throw new RuntimeException();
                }
                Object timestampTarget = ReflectionCache.getCached(-1899057026);
                if (timestampTarget == null) {
                    // getPackedPositionChild(0L) returns -1 for a group position, so the offset is
                    // 733.
                    int offset = ExpandableListView.getPackedPositionChild(0L) + 734;
                    int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48;
                    char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    byte shift = (byte) base;
                    Object[] name = new Object[1];
                    decodeChars(base, shift, (byte) shift, name);
                    timestampTarget = ReflectionCache.resolve(offset, count, seed, -1549933069, false,
                            (String) name[0], null);
                }
                ((Field) timestampTarget).set(null, now);
            }
            int firstValue = ((int[]) state[0])[0];
            int lastValue = ((int[]) state[3])[0];
            // Slot 0 equal to slot 3 selects the plain branch; otherwise their difference is
            // reported through a reflected long,long method before a new array is derived.
            if (lastValue == firstValue) {
                Object[] next = new Object[4];
                int[] nextFirst = new int[1];
                next[0] = nextFirst;
                next[2] = new int[1];
                int[] nextLast = new int[1];
                next[3] = nextLast;
                int seedValue = ((int[]) state[2])[0];
                int stateLast = ((int[]) state[3])[0];
                int stateFirst = ((int[]) state[0])[0];
                String stateName = (String) state[1];
                nextLast[0] = stateLast;
                nextFirst[0] = stateFirst;
                next[1] = stateName;
                // The new slot 2 mixes the identity hash with the previous slot 2, followed by the
                // same xorshift.
                int masked = ~System.identityHashCode(this) | 0xfffeefd3;
                int scrambled = HashMixer.mix(masked, -828, (~masked | 0xdc400d0) * -828 - 1874509865,
                        57691728, seedValue);
                int shifted = scrambled ^ scrambled << 13;
                int shifted2 = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = shifted2 ^ shifted2 << 5;
            } else {
                new ArrayList<>().add((String) state[1]);
                // The int XOR is sign-extended before it is combined with the shifted constant, so
                // a negative difference also flips every high bit: first 5 and last 3 give low
                // bits 6.
                long packed = (long) -564732965 << 32 ^ (firstValue ^ lastValue);
                long marker = -564732981;
                try {
                    Object[] args = new Object[2];
                    args[1] = marker;
                    args[0] = packed;
                    // With shortDeltasKey at 91, base is 91 & 5 = 1 and shift is -1, so
                    // decodeShorts reads from index 3 and builds a name of 41 characters.
                    byte base = (byte) (shortDeltasKey & 5);
                    byte shift = (byte) -base;
                    Object[] className = new Object[1];
                    decodeShorts(base, shift, (short) (shift + 1), className);
                    Class<?> reportClass = Class.forName((String) className[0]);
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeShorts(zero, (byte) (zero | 0x27), (short) 259, methodName);
                    String name = (String) methodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    reportClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] next = new Object[4];
                int[] nextFirst = new int[1];
                next[0] = nextFirst;
                next[2] = new int[1];
                int[] nextLast = new int[1];
                next[3] = nextLast;
                int seedValue = ((int[]) state[2])[0];
                int stateLast = ((int[]) state[3])[0];
                int stateFirst = ((int[]) state[0])[0];
                String stateName = (String) state[1];
                nextLast[0] = stateLast;
                nextFirst[0] = stateFirst;
                next[1] = stateName;
                // In this branch the new slot 2 is seeded from the calling thread's id instead of
                // the identity hash.
                int myTid = android.os.Process.myTid();
                int inverted = ~myTid;
                int mixed = IntMixer.mix(~(myTid | 0x12f91a78) | ~(inverted | 0xfac9d62b), 950,
                        (~(inverted | 0x12f91a78) | ~(myTid | 0xfac9d62b)) * -950
                        + ((~(0x53629d4 | inverted) | ~(0xed06e587 | myTid)) * 1900 - 61213759), seedValue);
                int shifted = mixed ^ mixed << 13;
                int shifted2 = shifted ^ shifted >>> 17;
                ((int[]) next[2])[0] = shifted2 ^ shifted2 << 5;
            }
            String profileIdValue = profileId.getProfileId();
            String[] scopeValues;
            // Both parity cases give an empty array, so a null scopes argument is never forwarded;
            // only the callStep update differs.
            if (scopes == null) {
                int i = callState + 83;
                callStep = i % 128;
                scopeValues = i % 2 == 0 ? new String[0] : new String[0];
            } else {
                scopeValues = scopes;
            }
            // The optional field is filled only when includeOptional is true, and is null
            // otherwise.
            String optional = optionalValue(includeOptional);
            // combineMeasuredStates(0, 0) is 0, so the key is 15161, as in initCustomRegistration.
            int key = 15161 - View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decodeString("",
                    key, out);
            String decoded = ((String) out[0]).intern();
            TokenRequest request = new TokenRequest(decoded, identifierValue, profileIdValue, value, data, scopeValues,
                    optional);
            ApiService service = apiService;
            // A null authorization leaves the default empty string in place; only the counter
            // moves.
            if (authorization == null) {
                callState = (callStep + 17) % 128;
            } else {
                safeAuthorization = authorization;
            }
            // Errors are mapped by ClientRequestErrorMapper, not the mapper used for the init
            // request.
            return service.completeCustomRegistration(safeAuthorization, request)
                    .onErrorResumeNext(new ClientRequestErrorMapper<>(this));
        } catch (Throwable thrown) {
            // Checked exceptions from reflection and from the rethrown causes leave here
            // undeclared.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a name from the byte delta table.
    private static String decodeBytes(int indexSeed, byte lengthSeed, byte valueSeed) {
        // The length is 1 - 2 * lengthSeed, so lengthSeed must be 0 or negative; for example, -2
        // gives 5 bytes. Each following byte adds the next table delta, starting at index 4 - 3 *
        // indexSeed.
        int value = 109 - valueSeed;
        int index = 3 - indexSeed * 3;
        int doubled = lengthSeed * 2;
        byte[] table = byteDeltas;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor uses 0 as the high byte of each char, so
                // each byte maps to a char from 0 to 255.
                return new String(result, 0);
            }
            position++;
            value += table[index];
        }
    }

    // Rebuilds a name from the char delta table and stores it in out[0].
    private static void decodeChars(short indexSeed, byte lengthSeed, byte valueSeed, Object[] out) {
        // The length is 1 - 4 * lengthSeed, so lengthSeed -1 gives 5 chars. The first char is 1030
        // - 624 * valueSeed, and each later char adds one table byte.
        int length = 1 - lengthSeed * 4;
        int value = 1030 - valueSeed * 624;
        byte[] table = charDeltas;
        int index = 4 - indexSeed * 4;
        char[] chars = new char[length];
        int position;
        if (table == null) {
            int current = index;
            index++;
            value = current + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (char) value;
            // The char at the last position is written before the check, so the table is read only
            // length - 1 times.
            if (next == length) {
                out[0] = new String(chars);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Rebuilds a name from the short delta table and stores it in out[0].
    private static void decodeShorts(int lengthSeed, short indexSeed, int valueSeed, Object[] out) {
        // The length is 40 * lengthSeed + 1 and the start value is 2 * valueSeed + 99. Each step
        // applies value - delta + 574, so a delta of 574 repeats a char and a delta of 570 adds 4.
        int index = indexSeed + 4;
        short[] table = shortDeltas;
        int value = valueSeed * 2 + 99;
        int last = lengthSeed * 40;
        char[] chars = new char[last + 1];
        int position;
        if (table == null) {
            value = value + -index + 574;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (char) value;
            if (position == last) {
                out[0] = new String(chars);
                return;
            }
            index++;
            short delta = table[index];
            position++;
            value = value + -delta + 574;
        }
    }

    /**
     * Replaces the char table and its key; the static initializer calls it before any decoder
     * runs.
     */
    public static void initCharDeltas() {
        charDeltas = new byte[]{};
        charDeltasKey = 129;
    }

    /**
     * Replaces the short table and its key; completeCustomRegistration reads the key.
     */
    public static void initShortDeltas() {
        shortDeltas = new short[]{};
        shortDeltasKey = 91;
    }

    /**
     * Replaces the byte table and its key; it runs first in the static initializer.
     */
    public static void initByteDeltas() {
        byteDeltas = new byte[]{};
        byteDeltasKey = 102;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(x) and so end the method
        // for the compiler.
        throw (T) thrown;
    }
}
