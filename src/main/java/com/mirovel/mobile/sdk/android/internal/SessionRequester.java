/*
 * Starts an SDK session and reports the outcome to an ErrorOnlyCallbackG. requestSession fails at
 * once with NOT_STATELESS_SESSION unless the profile store reports isRemembered. Otherwise it
 * chains the repository's logged-in stream, LoggedInFilter, the prebuilt DEVICE_DEREGISTERED
 * error, a RequesterCompletableMapper and the result of RequestChain.dispatch. It then subscribes
 * with TaskRunnable7 for success and Logger for failure. Error messages are rebuilt at run time by
 * decode, whose per-character helpers are looked up in ReflectionCache and resolved by reflection
 * on a miss, with names built by methodName from nameTable.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import callback.ErrorOnlyCallbackG;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode5;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.b_2;

public final class SessionRequester {
    /**
     * Byte deltas that methodName walks when building reflective method names.
     */
    private static byte[] nameTable;
    private static int decodeKey;
    /**
     * Used only through its isRemembered flag, which gates requestSession.
     */
    private final ProfileStore connectivityChecker;
    private final RequestChain requestFactory;
    private final ErrorConverter sessionStore;
    private final TokenStore tokenProvider;
    private final ConfigRepository repository;
    /**
     * DEVICE_DEREGISTERED error built once in the constructor and handed into the logged-in chain
     * by each requestSession.
     */
    private final MirovelError error;

    static {
        // initNameTable runs first so nameTable is set before methodName can read it. decodeKey is
        // the fixed key passed with every character to the first decode helper.
        initNameTable();
        decodeKey = 1888964194;
    }

    public SessionRequester(final ProfileStore connectivityChecker,
                            final RequestChain requestFactory,
                            final ErrorConverter sessionStore,
                            final TokenStore tokenProvider,
                            final ConfigRepository repository) {
        this.connectivityChecker = connectivityChecker;
        this.requestFactory = requestFactory;
        this.sessionStore = sessionStore;
        this.tokenProvider = tokenProvider;
        this.repository = repository;
        // The decode parameters come from platform calls on constant inputs that reduce to fixed
        // values. The packed position of group 0 is 0, so its sign test gives 0 and rotation is
        // 35; Color.blue(0) is 0, so offset is 123.
        final ErrorReporter2 deregisteredError = new ErrorReporter2(ErrorCode5.DEVICE_DEREGISTERED);
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final int rotation = 35 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        final int offset = 123 - Color.blue(0);
        final int length = 146 - (byte) KeyEvent.getModifierMetaStateMask();
        final Object[] decoded = new Object[1];
        decode(true, "",
                rotation, offset, length, decoded);
        // The decoded text is interned and becomes the message of the error kept in the error
        // field.
        this.error = deregisteredError.withMessage(((String) decoded[0]).intern()).build();
    }

    // Decodes an encoded message into out[0]; the per-character transform and the index advance are resolved reflectively.
    private static void decode(final boolean reverse, final String encoded, final int rotation, final int offset,
                               final int length, final Object[] out) {
        try {
            final char[] source = encoded != null ? encoded.toCharArray() : null;
            final DecodeCursor state = new DecodeCursor();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                final int position = state.index;
                // Each output char starts as the source char plus offset. state.current keeps the
                // raw source char, and the shifted value goes with decodeKey to the first helper,
                // whose Character result replaces it.
                final char shifted = chars[position] = (char) (offset + (state.current = source[position]));
                final int key = decodeKey;
                final char decodedChar;
                try {
                    final Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // Helpers are fetched from ReflectionCache by fixed id. Only on a miss is the
                    // Method resolved, with class parameters computed from platform calls on
                    // constant inputs such as TextUtils.indexOf on empty strings.
                    Object method = ReflectionCache.get(-1544088965);
                    if (method == null) {
                        final int classIndex = TextUtils.indexOf("", "", 0, 0) + 2009;
                        final int classLength = MotionEvent.axisFromString("") + 48;
                        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        final char classKey = (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1);
                        final byte zero = (byte) 0;
                        final String name = methodName(zero, zero, (byte) (zero + 1));
                        final Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = ReflectionCache.resolve(classIndex, classLength, classKey, -1901836298, false, name,
                                parameterTypes);
                    }
                    // Method.invoke wraps exceptions thrown by the helper in
                    // InvocationTargetException, so unwrap rethrows the underlying cause instead.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                chars[position] = decodedChar;
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The second helper gets the cursor as both arguments and is what advances
                    // state.index. The loop has no increment of its own, so it ends only through
                    // that helper.
                    Object method = ReflectionCache.get(246067354);
                    if (method == null) {
                        final int classIndex = ExpandableListView.getPackedPositionType(0L) + 2293;
                        final int classLength = 47 - Drawable.resolveOpacity(0, 0);
                        final char classKey = (char) TextUtils.getOffsetBefore("", 0);
                        final byte zero = (byte) 0;
                        method = ReflectionCache.resolve(classIndex, classLength, classKey, 603579671, false,
                                methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            // A positive rotation shifts chars left by that many places with wraparound. For
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab". Rotation must not
            // exceed length, or System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation;
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so the order matters: "cdeab" then becomes "baedc".
            // The index is again advanced only by the reflective helper.
            if (reverse) {
                final char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    final int position = state.index;
                    reversed[position] = chars[length - position - 1];
                    try {
                        final Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.get(246067354);
                        if (method == null) {
                            final int classIndex = 2292 - TextUtils.indexOf("", '0', 0);
                            final int classLength = 46 - (byte) KeyEvent.getModifierMetaStateMask();
                            final char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                            final byte zero = (byte) 0;
                            method = ReflectionCache.resolve(classIndex, classLength, classKey, 603579671, false,
                                    methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Static accessor that lets Logger reach the requester's error converter.
     */
    public static final ErrorConverter getSessionStore(final SessionRequester requester) {
        return requester.sessionStore;
    }

    public static final TokenStore getTokenProvider(final SessionRequester requester) {
        return requester.tokenProvider;
    }

    private static void startSession(final ErrorOnlyCallbackG callback) {
        callback.onSuccess();
    }

    @SuppressLint("CheckResult")
    public final void requestSession(final ErrorOnlyCallbackG callback) {
        // Without isRemembered, the callback gets NOT_STATELESS_SESSION synchronously and nothing
        // is subscribed.
        if (!connectivityChecker.isRemembered()) {
            final ErrorReporter2 sessionError = new ErrorReporter2(ErrorCode5.NOT_STATELESS_SESSION);
            final float maxVolume = AudioTrack.getMaxVolume();
            // Each sign test yields -1, 0 or 1, so rotation falls in 29 to 31 and length in 66 to
            // 68.
            final int rotation = 30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            final int offset = ExpandableListView.getPackedPositionType(0L) + 127;
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final int length = 67 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            final Object[] decoded = new Object[1];
            decode(true, "",
                    rotation, offset, length, decoded);
            callback.onError(sessionError.withMessage(((String) decoded[0]).intern()).build());
            return;
        }

        // The logged-in stream passes through LoggedInFilter, the prebuilt deregistered error and
        // a mapper bound to this requester, in that order.
        final b_2 loggedInSession = repository.observeLoggedIn()
                .f(LoggedInFilter.INSTANCE)
                .g(D_2.e(error))
                .h(new RequesterCompletableMapper<>(this));
        final Object[] args = {requestFactory};
        // RequestChain.dispatch gets the request factory as its only entry in args, plus fixed ids
        // and values from memory, cache and clock helpers. Its result is cast to b_2 and chained
        // after the logged-in stage.
        final int cachedValue = ResultCallable3.nextCachedValue();
        final int freeMemory = HolderProvider.freeMemory();
        final int elapsedRealtime = ElapsedTimeCallable2.readElapsedRealtime();
        final b_2 session = loggedInSession.a((b_2) RequestChain.dispatch(1117953996, -1117953996, freeMemory,
                ResultCallable3.nextCachedValue(), elapsedRealtime, cachedValue, args));
        final Scheduler scheduler = q4.b_2.a();
        // Success goes to TaskRunnable7 and failure to Logger, and both are wrapped in one A4.b_2
        // observer.
        final TaskRunnable7 onComplete = new TaskRunnable7(callback);
        final Logger<Object> onError = new Logger<>(callback, this);
        final A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
        try {
            // A NullPointerException from subscribing propagates as is. Any other Throwable is
            // passed to M_2.j, and its result is thrown.
            session.j(new k_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw androidx.datastore.preferences.protobuf.M_2.j(e, e,
                    "", e);
        }
    }

    /**
     * Reports success straight to the callback through startSession, without running any request.
     */
    public static void notifySessionStarted(final ErrorOnlyCallbackG callback) {
        startSession(callback);
    }

    // Builds a reflective method name from the name table.
    private static String methodName(final byte lengthSeed, final short offsetSeed, final int valueSeed) {
        // The first byte is valueSeed + 98, and each later byte subtracts the next table entry
        // from the previous one. Length is 1 - 2 * lengthSeed, so the zero lengthSeed used here
        // gives one byte, which is written before the table is read.
        int value = valueSeed + 98;
        int position = offsetSeed * 4 + 4;
        final int length = 1 - lengthSeed * 2;
        final byte[] table = nameTable;
        final byte[] name = new byte[length];
        int count = 0;
        // With no table, the start value is lowered by the start position and the position moves
        // one past it.
        if (table == null) {
            final int next = position + 1;
            value = -position + value;
            position = next;
        }
        while (true) {
            final int written = count + 1;
            name[count] = (byte) value;
            if (written == length) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                return new String(name, 0);
            }
            final byte delta = table[position];
            position++;
            value = -delta + value;
            count = written;
        }
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
    }

    private static Throwable unwrap(final Throwable thrown) {
        // Prefers the cause, so reflective wrappers give way to the real exception; a throwable
        // with no cause is returned itself.
        final Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
