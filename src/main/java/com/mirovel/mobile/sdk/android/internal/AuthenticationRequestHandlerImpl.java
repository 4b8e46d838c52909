package com.mirovel.mobile.sdk.android.internal;

import A4.b_2;
import A4.k_2;

import app.pin.auth.PinAuthenticationHandler;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import callback.VoidCallback;

import com.mirovel.mobile.sdk.android.handlers.error.AuthenticationException;
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode8;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import v3.SessionInfo;

public final class AuthenticationRequestHandlerImpl implements requests.AuthenticationRequestHandlerImpl {
    private static byte[] decodeTable = null;
    private static int decodeKey = 0;
    static {
        initDecodeTable();
    }
    private static int stateLow = 0;
    private static int stateHigh = 1;
    private static int flagA = 0;
    private static int flagB = 1;
    private static int flagC = 1888964108;

    private UserAuthenticator3 owner;
    private ProfileId entity;
    private SessionInfo subscription;
    private VoidCallback callback;

    public AuthenticationRequestHandlerImpl(
            final UserAuthenticator3 owner,
            final ProfileId entity,
            final SessionInfo subscription,
            final VoidCallback callback) {
        this.owner = owner;
        this.entity = entity;
        this.subscription = subscription;
        this.callback = callback;
    }

    private static void decryptString(boolean reverse, String encoded, int shift, int offset, int length, Object[] result) {
        try {
            char[] sourceChars = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] outputChars = new char[length];
            state.valueB = 0;
            Throwable error;
            decode: while (true) {
                int index = state.valueB;
                if (index >= length) {
                    // Rotate the decoded characters by the given shift.
                    if (shift > 0) {
                        stateHigh = (stateLow + 37) % 128;
                        state.valueA = shift;
                        char[] temp = new char[length];
                        System.arraycopy(outputChars, 0, temp, 0, length);
                        int tailShift = state.valueA;
                        System.arraycopy(temp, 0, outputChars, length - tailShift, tailShift);
                        int headShift = state.valueA;
                        System.arraycopy(temp, headShift, outputChars, 0, length - headShift);
                    }
                    if (reverse) {
                        int next = stateHigh + 99;
                        stateLow = next % 128;
                        int parity = next % 2;
                        char[] reversed = new char[length];
                        state.valueB = 0;
                        while (true) {
                            int position = state.valueB;
                            if (position >= length) {
                                outputChars = reversed;
                                break;
                            }
                            reversed[position] = outputChars[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.get(246067354);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2292;
                                    int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    char third = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = ReflectionCache.resolve(first, second, third, 603579671, false,
                                            decodeString(zero, one, (byte) (one - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(outputChars);
                    return;
                }
                stateHigh = (stateLow + 119) % 128;
                char current = outputChars[index] = (char) (offset + (state.valueC = sourceChars[index]));
                int key = flagC;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.get(-1544088965);
                    if (method == null) {
                        int first = 2008 - TextUtils.lastIndexOf("", '0');
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int second = 48 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        char third = (char) (-16777216 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        String name = decodeString(zero, same, (byte) same);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = ReflectionCache.resolve(first, second, third, -1901836298, false, name, parameterTypes);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                outputChars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.get(246067354);
                    if (method == null) {
                        int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2293;
                        int second = View.resolveSizeAndState(0, 0, 0) + 47;
                        char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.resolve(first, second, third, 603579671, false,
                                decodeString(zero, one, (byte) (one - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void subscribeAndHandle(
            SessionInfo subscription,
            UserAuthenticator3 owner,
            ProfileId entity,
            final char[] pinChars,
            final VoidCallback callback) {

        flagA = (flagB + 105) % 128;
        subscribe(subscription, owner, entity, pinChars, callback);
        int next = flagA + 59;
        flagB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static final void subscribe(
            SessionInfo subscription,
            UserAuthenticator3 owner,
            ProfileId entity,
            char[] pinChars,
            VoidCallback callback) {
        flagA = (flagB + 91) % 128;
        ((PinAuthenticationHandler) subscription).closePinAuthentication();
        UserAuthenticator3.authenticateWithPin(owner, entity, pinChars, callback);
        int next = flagB + 21;
        flagA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void acceptAuthenticationRequest(char[] pinChars) {
        Object[] args = { UserAuthenticator3.getProfileRepository(this.owner), this.entity, pinChars };
        int seed = TickSource.sample();
        int key = TickSource.sample();
        int clock = TickSource.sample();
        Completable observable = ((Single) ProfileRepository.dispatch(
                args, key, 1286370540, UptimeSampler.getUptime(), seed, clock, -1286370535))
                .map(new EnvironmentCheckingMapper<>(this.owner, this.entity))
                .flatMapCompletable(new AuthResponseMapper<>(this.owner, this.entity, pinChars));
        Object[] modifierArgs = { this.owner, this.entity };
        int priority = TickSource.sample();
        Completable attached = observable.compose(((RequestHeaderModifier) UserAuthenticator3.dispatch(
                TickSource.sample(), modifierArgs, -198571667, TickSource.sample(), priority, PidRunnable.getPid(),
                198571670)).getValue());
        Scheduler callerThread = q4.b_2.a();
        AuthFlowRunnable runnable = new AuthFlowRunnable(
                this.subscription,
                this.owner,
                this.entity,
                pinChars,
                this.callback);
        AcceptRequestErrorConsumer consumer = new AcceptRequestErrorConsumer<>(
                this.owner,
                pinChars,
                this.entity,
                this.callback,
                this.subscription);
        b_2 handle = new b_2(consumer, runnable, 2);
        try {
            attached.subscribe(new k_2(handle, callerThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        int next = flagA + 75;
        flagB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void denyAuthenticationRequest() {
        ((PinAuthenticationHandler) this.subscription).closePinAuthentication();
        ErrorBuilder errorBuilder = new ErrorBuilder(ErrorCode8.ACTION_CANCELED);
        int shift = 16 - TextUtils.indexOf("", '0', 0);
        int offset = 208 - ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 36 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decryptString(false, "",
                shift, offset, length, result);
        final AuthenticationException error = errorBuilder
                .withLabel(((String) result[0]).intern()).newBuilder();
        this.callback.onError(error);
        int next = flagA + 77;
        flagB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static String decodeString(byte length, byte init, int offset) {
        int newLength = length * 3 + 1;
        int value = 99 - init;
        int index = 3 - offset * 4;
        final byte[] src = decodeTable;
        byte[] cArr = new byte[newLength];
        int i;
        if (src == null) {
            value = index + -newLength;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            index++;
            cArr[i] = (byte) value;
            if (next == newLength) {
                return new String(cArr, 0);
            }
            value += -src[index];
            i = next;
        }
    }

    public static void initDecodeTable() {
        byte[] table = new byte[] {};
        decodeTable = table;
        decodeKey = 249;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
