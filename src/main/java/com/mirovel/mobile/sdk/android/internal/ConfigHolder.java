/*
 * Links a user's stored profile state to outgoing requests and to callback delivery. execute takes
 * the current profile from profileStore, runs it through the Entity mapper classes with the
 * caller's string, and delivers the outcome to an ErrorOnlyCallbackD on a scheduler. Requests go
 * out through requestHandler with fresh credentials, and ErrorRecoveryFunction deletes the
 * profile's stored key when an AuthException2 reports CLEANUP_REQUIRED. resolverSettings holds
 * per-profile entries keyed by the profile id string, which enableFlag writes and isFlagSet and
 * verifyProfile read. Error messages come from decodeString, and the static flow counters are
 * shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;
import A4.q;

import F4.c_2;
import F4.d_2;
import F4.g_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.ChainedError;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.E_2;
import r4.H_2;
import r4.b_2;
import r4.f_2;

import callback.ErrorOnlyCallbackD;

public class ConfigHolder {

    /**
     * Delta table read by decodeName; initDecodeTables sets it to an empty array, so it is
     * non-null after class initialisation.
     */
    private static byte[] nameTable = null;
    /**
     * Its low three bits give decodeName's first-byte argument in decodeString, and that value
     * minus one gives the length argument.
     */
    private static int nameSeed;
    /**
     * decodeFlowStep + 77 is taken mod 128 into decodeFlowIndex, and its parity picks how
     * decodeString combines each value with decodeKey.
     */
    private static int decodeFlowIndex;
    private static int decodeFlowStep;
    /**
     * Static and shared by every ConfigHolder; methods advance these mod 128, which keeps them in
     * 0..127, and several wrappers branch on the parity of the sum before the mod.
     */
    private static int flowIndex;
    private static int flowStep;
    /**
     * Mixed into every value decodeString computes: through | and + on one branch, and through ^
     * on the other.
     */
    private static long decodeKey;
    /**
     * Supplies the credentials for each request and the current user profile.
     */
    private final ProfileStore profileStore;
    private final RequestHandler4 requestHandler;
    /**
     * Package-private so the inner ErrorRecoveryFunction can delete entries through its owner.
     */
    final PreferenceStore3 resolverSettings;
    /**
     * Turns any Throwable into the error object passed to callbacks in reportError.
     */
    private final ThrowableErrorMapper2 errorMapper;

    /**
     * Stores the collaborators as given without null checks, so a null argument only fails when a
     * method first uses it.
     */
    public ConfigHolder(final ProfileStore profileStore, final RequestHandler4 requestHandler, final PreferenceStore3 cacheStore, final ThrowableErrorMapper2 errorMapper) {
        this.profileStore = profileStore;
        this.requestHandler = requestHandler;
        resolverSettings = cacheStore;
        this.errorMapper = errorMapper;
    }

    /**
     * Inner (non-static) class, so each instance is bound to the ConfigHolder that created it;
     * dispatch makes one per request with that request's ProfileId.
     */
    public final class ErrorRecoveryFunction implements r4.g_2 {
        public static int counter;
        public static int memoryValue;
        /**
         * These counters belong to this class and hide the outer class's fields of the same names
         * inside it.
         */
        private static int flowStep = 1;
        private static int flowIndex;
        private ConfigHolder owner = ConfigHolder.this;
        private final ProfileId profileId;

        public ErrorRecoveryFunction(final ProfileId profileId) {
            this.profileId = profileId;
        }

        /**
         * Static entry point that lets other classes reach the private recover.
         */
        public static f_2 callRecover(final ErrorRecoveryFunction errorRecoveryFunction, final Throwable th) {
            return errorRecoveryFunction.recover(th);
        }

        // Refreshes the cached value roughly once every 9472474 calls.
        public static int memorySeed() {
            // Example: with counter 0, i2 is 0, so the first call reads maxMemory; calls at
            // counter 1 through 9472473 return the cached value; counter 9472474 reads again.
            // After counter wraps past Integer.MAX_VALUE the remainder turns negative but is still
            // 0 at multiples. The long from maxMemory is truncated to int.
            int i = counter;
            int i2 = i % 9472474;
            counter = i + 1;
            if (i2 != 0) {
                return memoryValue;
            }
            return memoryValue = (int) Runtime.getRuntime().maxMemory();
        }

        // Clears the stored flag for this profile before passing the error on when the failure type asks for it.
        private f_2 recover(final Throwable th) {
            ErrorRecoveryFunction.flowIndex = (ErrorRecoveryFunction.flowStep + 25) % 128;
            // Default result built from the throwable alone; it is returned as is for other
            // throwables and for other failure types.
            b_2 b2 = b_2.g(th);
            if (th instanceof AuthException2) {
                ErrorRecoveryFunction.flowStep = (ErrorRecoveryFunction.flowIndex + 125) % 128;
                if (((AuthException2) th).getFailureType() == AuthException2.AuthFailureType.CLEANUP_REQUIRED) {
                    int index = ErrorRecoveryFunction.flowIndex;
                    ErrorRecoveryFunction.flowStep = (((index | 0x49) << 1) - (index ^ 0x49)) % 128;
                    // Same key format that enableFlag writes and isFlagSet reads, so this removes
                    // the profile's stored entry.
                    b_2 clear = owner.resolverSettings.deleteKey(profileId.getProfileId());
                    // A null from deleteKey raises NullPointerException here, before it is passed
                    // to A4.g_2.
                    Objects.requireNonNull(clear);
                    // The result is built from both the deletion and a fresh b_2.g(th), so the
                    // original throwable is not dropped when cleanup runs.
                    b2 = new A4.g_2(clear, 8).a(b_2.g(th));
                    int step = ErrorRecoveryFunction.flowStep;
                    ErrorRecoveryFunction.flowIndex = ((step ^ 0x61) + ((step & 0x61) << 1)) % 128;
                }
            }
            int step = ErrorRecoveryFunction.flowStep;
            int i = step & 5;
            ErrorRecoveryFunction.flowIndex = M_2.f(i, ~(step ^ 5 | i), 1, 128);
            return b2;
        }

        @Override
        public f_2 apply(final b_2 b2) {
            // FailureMapper receives this instance, which gives it access to the profileId and its
            // owner.
            A4.c_2 result = b2.h(new FailureMapper(this));
            int index = ErrorRecoveryFunction.flowIndex;
            int i = index & 0x33;
            int i1 = i + (index ^ 0x33 | i);
            ErrorRecoveryFunction.flowStep = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return result;
        }
    }

    /**
     * Example: with flowIndex 0, i is 31, which is odd, so enableFlag runs once and its result is
     * returned.
     */
    public static f_2 callEnableFlag(final ConfigHolder configHolder, final ProfileId profileId) {
        int i = flowIndex + 31;
        flowStep = i % 128;
        if (i % 2 == 0) {
            configHolder.enableFlag(profileId);
            throw null;
        }
        f_2 result = configHolder.enableFlag(profileId);
        int i1 = flowIndex + 57;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 66 / 0;
        }
        return result;
    }

    private f_2 enableFlag(final ProfileId profileId) {
        flowStep = (flowIndex + 5) % 128;
        // Stores true under the profile id string; recover's deleteKey removes this same key.
        b_2 b2 = resolverSettings.putBoolean(profileId.getProfileId(), true);
        flowStep = (flowIndex + 53) % 128;
        return b2;
    }

    /**
     * Packs the arguments in the {holder, profileId, str} order that dispatch's direct branch
     * casts; 1704741933 and -1704741933 go in as i2 and i4.
     */
    private D_2<ProfileId> performRequest(final ProfileId profileId, final String str) {
        Object[] objArr = {this, profileId, str};
        int seed = TickSource.next();
        int salt = TickSource.next();
        return (D_2) dispatch(seed, TickSource.next(), 1704741933, objArr, TickSource.next(), -1704741933, salt);
    }

    /**
     * The callback always receives the errorMapper conversion, never the raw throwable.
     */
    private void reportError(final ErrorOnlyCallbackD n_2Var, final Throwable th) {
        int i = flowIndex + 87;
        flowStep = i % 128;
        if (i % 2 == 0) {
            n_2Var.onError(errorMapper.convert(th));
            int i1 = 95 / 0;
        } else {
            n_2Var.onError(errorMapper.convert(th));
        }
        flowStep = (flowIndex + 59) % 128;
    }

    public static void callEmitCurrentProfile(final ConfigHolder configHolder, final E_2 emitter) {
        int i = flowIndex + 29;
        flowStep = i % 128;
        int i1 = i % 2;
        configHolder.emitCurrentProfile(emitter);
        if (i1 == 0) {
            throw null;
        }
        flowIndex = (flowStep + 61) % 128;
    }

    public boolean isFlagSet(final ProfileId profileId) {
        flowStep = (flowIndex + 33) % 128;
        // The value from c() is cast to Boolean and unboxed, so a null there throws
        // NullPointerException.
        boolean value = (Boolean) resolverSettings.getFlag(profileId.getProfileId()).m(Boolean.FALSE).c();
        flowIndex = (flowStep + 57) % 128;
        return value;
    }

    private D_2<ProfileId> verifyProfile(final ProfileId profileId) {
        // Boolean.FALSE is passed to m before BooleanResultMapper5, which is given the profileId,
        // maps the result.
        g_2 mapped = resolverSettings.containsKey(profileId.getProfileId()).m(Boolean.FALSE).g(new BooleanResultMapper5(profileId));
        flowIndex = (flowStep + 105) % 128;
        return mapped;
    }

    public static D_2 callVerifyProfile(final ConfigHolder configHolder, final ProfileId profileId) {
        int i = flowIndex + 49;
        flowStep = i % 128;
        if (i % 2 == 0) {
            configHolder.verifyProfile(profileId);
            throw null;
        }
        return configHolder.verifyProfile(profileId);
    }

    /**
     * Static wrapper that lets other classes reach requireEnrolled.
     */
    public static H_2 callRequireEnrolled(final ProfileId profileId, final Boolean bool) {
        flowIndex = (flowStep + 61) % 128;
        H_2 result = requireEnrolled(profileId, bool);
        flowStep = (flowIndex + 125) % 128;
        return result;
    }

    private static H_2 requireEnrolled(final ProfileId profileId, final Boolean bool) {
        // Unboxing means a null bool throws NullPointerException here.
        if (!bool) {
            // A false result becomes a MOBILE_AUTHENTICATION_NOT_ENROLLED ChainedError whose
            // message decodeString writes into out[0], interned before use.
            ChainedErrorBuilder builder = new ChainedErrorBuilder(ErrorCode.MOBILE_AUTHENTICATION_NOT_ENROLLED);
            int key = 47491 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out = new Object[1];
            decodeString("",
                    key, out);
            return D_2.e(builder.withMessage(((String) out[0]).intern()).buildError());
        }
        flowIndex = (flowStep + 27) % 128;
        // A true result yields the same profileId it was given.
        d_2 single = D_2.i(profileId);
        flowStep = (flowIndex + 65) % 128;
        return single;
    }

    /**
     * Packs {holder, str, profileId}, the order reorderAndDispatch expects, unlike
     * performRequest's order.
     */
    public static H_2 callRequestFor(final ConfigHolder configHolder, final String str, final ProfileId profileId) {
        flowIndex = (flowStep + 77) % 128;
        Object[] objArr = {configHolder, str, profileId};
        int seed = TickSource.next();
        int salt = TickSource.next();
        H_2 result = (H_2) dispatch(seed, TickSource.next(), 364495735, objArr, TickSource.next(), -364495734, salt);
        int i1 = flowIndex + 125;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 34 / 0;
        }
        return result;
    }

    // Opaque-predicate dispatcher: either sends the request for {holder, profileId, str}
    // or reorders the arguments and dispatches again.
    public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
        // The bit terms i6, i11 and i12 come from i, i2 and i4; together with M_2.t they feed
        // M_2.g, whose result alone picks the branch. The TickSource values differ between calls,
        // while the constant pairs come from the caller.
        int i6 = ~(i2 | i4 | i);
        int i7 = ~i2;
        int i8 = ~i4;
        int i9 = ~(i7 | i8);
        int i10 = ~i;
        int i11 = ~(i7 | i10) | i9 | ~(i8 | i10);
        int i12 = i10 | i9;
        int t = M_2.t(i3, -719480883, 105149790 * i1 + (i2 + i4 + i5));
        if (M_2.g(t, 1086324736,
                i3 * -1121784475 + (i1 * -759332242 + (i5 * 910058489
                + (i12 * 484 + (i11 * 484 + (i6 * -484 + (i4 * 910058005 + (i2 * 910058005 + 1460508013))))))),
                -1925185536,
                -155189248 * t + (1702887424 * i3 + (-654311424 * i1 + (2071986176 * i5 + (-1798143484 * i12
                + (i11 * -1798143484 + (1798143484 * i6 + (-424837635 * i4 + (i2 * -424837635 + 281018368))))))))) != 1) {
            // This branch needs objArr in {holder, profileId, str} order; any other order fails
            // the casts with ClassCastException.
            ConfigHolder configHolder = (ConfigHolder) objArr[0];
            ProfileId profileId = (ProfileId) objArr[1];
            String str = (String) objArr[2];
            // Credentials are fetched again for every request. Failures go through a new
            // ErrorRecoveryFunction for this profile, and m(profileId) is applied to the result.
            q result = configHolder.requestHandler.sendRequest(configHolder.profileStore.getCredentials(), str).f(configHolder.new ErrorRecoveryFunction(profileId)).m(profileId);
            flowIndex = (flowStep + 79) % 128;
            return result;
        }
        // Otherwise the arguments are taken as {holder, str, profileId} and reordered.
        return reorderAndDispatch(objArr);
    }

    /**
     * emitter must be a c_2, or the casts below throw ClassCastException.
     */
    private void emitCurrentProfile(final E_2 emitter) {
        flowStep = (flowIndex + 57) % 128;
        ProfileId profile = profileStore.getUserProfile();
        // Exactly one of a(error) or b(profile) is called on each run, depending on whether a user
        // profile is stored.
        if (profile == null) {
            ChainedErrorBuilder builder = new ChainedErrorBuilder(ErrorCode.USER_NOT_AUTHENTICATED);
            int key = 31181 - TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decodeString("",
                    key, out);
            ChainedError error = builder.withMessage(((String) out[0]).intern()).buildError();
            ((c_2) emitter).a(error);
        } else {
            ((c_2) emitter).b(profile);
        }
        int i = flowIndex + 81;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static wrapper so classes such as error consumers can reach the private reportError.
     */
    public static void callReportError(final ConfigHolder configHolder, final ErrorOnlyCallbackD n_2Var, final Throwable th) {
        int i = flowStep + 45;
        flowIndex = i % 128;
        int i1 = i % 2;
        configHolder.reportError(n_2Var, th);
        if (i1 != 0) {
            throw null;
        }
        int i2 = flowStep + 41;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @SuppressLint("CheckResult")
    public void execute(final String str, final ErrorOnlyCallbackD n_2Var) {
        // The chain starts from currentProfile, applies EntityTimeMapper, then EntityTokenMapper
        // with str, then EntityUserMapper through h, and then l with O4.e_2.c.
        b_2 b2 = currentProfile().g(new EntityTimeMapper(this)).g(new EntityTokenMapper(this, str)).h(new EntityUserMapper(this)).l(O4.e_2.c);
        Scheduler scheduler = q4.b_2.a();
        // A null callback fails here, before the consumers are built or anything is subscribed.
        Objects.requireNonNull(n_2Var);
        SuccessRunnable successRunnable = new SuccessRunnable(n_2Var);
        // The error consumer gets this holder as well as the callback; the success runnable gets
        // only the callback.
        ErrorCallbackConsumer2 errorConsumer = new ErrorCallbackConsumer2(this, n_2Var);
        A4.b_2 observer = new A4.b_2(errorConsumer, successRunnable, 2);
        try {
            // The observer is wrapped in k_2 together with the scheduler from q4.b_2.a() before it
            // is passed to j.
            b2.j(new k_2(observer, scheduler));
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th) {
            throw M_2.j(th, th, "", th);
        }
        int i = flowStep + 83;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same arguments and constants as callRequestFor, in the {this, str, profileId} order.
     */
    private H_2 requestFor(final String str, final ProfileId profileId) {
        Object[] objArr = {this, str, profileId};
        int seed = TickSource.next();
        int salt = TickSource.next();
        return (H_2) dispatch(seed, TickSource.next(), 364495735, objArr, TickSource.next(), -364495734, salt);
    }

    private D_2<ProfileId> currentProfile() {
        // A new EventPublisher is built on each call, so each execute starts from its own source
        // bound to this holder.
        EventPublisher eventPublisher = new EventPublisher(this);
        d_2 single = new d_2(eventPublisher, 0);
        flowIndex = (flowStep + 19) % 128;
        return single;
    }

    // Turns {holder, str, profileId} into {holder, profileId, str} and dispatches again.
    private static Object reorderAndDispatch(final Object[] objArr) {
        // The casts require objArr[1] to be a String and objArr[2] a ProfileId; otherwise
        // ClassCastException is thrown.
        Object[] args = new Object[3];
        args[0] = (ConfigHolder) objArr[0];
        String str = (String) objArr[1];
        args[1] = (ProfileId) objArr[2];
        args[2] = str;
        flowIndex = (flowStep + 79) % 128;
        int seed = TickSource.next();
        int salt = TickSource.next();
        // Dispatches again with performRequest's constant pair and the {holder, profileId, str}
        // order.
        D_2 result = (D_2) dispatch(seed, TickSource.next(), 1704741933, args, TickSource.next(), -1704741933, salt);
        int i = flowStep + 105;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds s*3+1 bytes. The first byte is b2+108, and each later byte adds the next table entry,
     * starting at index 4-4i. When s is 0 only one byte is written and the table is never read.
     */
    private static String decodeName(byte b2, short s, int i) {
        byte[] table = nameTable;
        int value = b2 + 108;
        int position = 4 - i * 4;
        int size = s * 3 + 1;
        byte[] bytes = new byte[size];
        int index;
        // Only reached when nameTable is null: value becomes size plus the old position, and
        // position moves up by one. A table read in this state would throw NullPointerException.
        if (table == null) {
            int previous = position;
            position++;
            value = size + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The deprecated hibyte constructor gives each char the byte's low eight bits with
                // a high byte of 0.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    public static void initDecodeTables() {
        // nameSeed is set here, after the static block assigns 0, so this value is the one that
        // remains.
        nameTable = new byte[]{};
        nameSeed = 201;
    }

    static {
        nameSeed = 0;
        // Order matters: initDecodeTables must run after nameSeed = 0, or its value would be
        // overwritten.
        initDecodeTables();
        decodeFlowIndex = 0;
        decodeFlowStep = 1;
        flowIndex = 0;
        flowStep = 1;
        decodeKey = 1479611110859558562L;
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(String s, int key, Object[] out) {
        try {
            decodeFlowIndex = (decodeFlowStep + 101) % 128;
            // A null s leaves chars null, so chars.length throws NullPointerException, which the
            // outer catch rethrows.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            DecodeCursor state = new DecodeCursor();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            // Neither loop increments state.index; each pass moves forward only through the
            // reflected method invoked with (state, state).
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // The first pass is done once state.index reaches the input length; the second
                // pass then copies values into result.
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    int i = decodeFlowIndex + 83;
                    while (true) {
                        decodeFlowStep = i % 128;
                        int position = state.index;
                        if (position >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // Each long is truncated to its low 16 bits to form the char.
                        result[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The method is looked up by id in ReflectionCache; on a miss it is
                            // resolved with a name from decodeName and two Object parameters, then
                            // invoked statically with state in both slots.
                            Object method = ReflectionCache.lookup(-1595477738);
                            if (method == null) {
                                float length1 = PointF.length(0.0F, 0.0F);
                                int i1 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 2669;
                                int i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
                                char c = (char) (20366 - Color.argb(0, 0, 0, 0));
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                method = ReflectionCache.resolve(i1, i2, c, -1917475685, false, decodeName(b2, b3, (byte) b3),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e2) {
                            failure = e2;
                            break;
                        }
                        i = decodeFlowIndex + 79;
                    }
                    break;
                }
                int i = decodeFlowStep + 77;
                decodeFlowIndex = i % 128;
                // An odd sum takes the + combination, an even one the ^ combination; both call the
                // same per-character method keyed 1589416532.
                int i1 = i % 2;
                Class<Integer> intType = int.class;
                if (i1 != 0) {
                    char c1 = chars[index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c1;
                        Object method = ReflectionCache.lookup(1589416532);
                        if (method == null) {
                            int i2 = 2763 - Color.blue(0);
                            int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                            char c2 = (char) (37538 - Gravity.getAbsoluteGravity(0, 0));
                            byte b2 = (byte) (nameSeed & 7);
                            byte b3 = (byte) (b2 - 1);
                            method = ReflectionCache.resolve(i2, i3, c2, 1945094105, false, decodeName(b2, b3, (byte) b3),
                                    new Class[]{intType, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        failure = e2;
                        break;
                    }
                    // Adds decodeKey OR the constant to the reflected method's result.
                    values[index] = longValue + (decodeKey | 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(-1595477738);
                        if (method == null) {
                            int i2 = 2669 - TextUtils.indexOf("", "");
                            int i3 = ExpandableListView.getPackedPositionType(0L) + 47;
                            char c2 = (char) (20366 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b2 = (byte) 0;
                            byte b3 = (byte) b2;
                            method = ReflectionCache.resolve(i2, i3, c2, -1917475685, false, decodeName(b2, b3, (byte) b3),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Goes back to re-read state.index, which the invoked method is expected
                        // to have moved.
                        continue;
                    } catch (Throwable e2) {
                        failure = e2;
                    }
                } else {
                    char c1 = chars[index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c1;
                        Object method = ReflectionCache.lookup(1589416532);
                        if (method == null) {
                            int i2 = 2763 - (android.os.Process.myPid() >> 22);
                            int i3 = 48 - KeyEvent.normalizeMetaState(0);
                            char c2 = (char) (TextUtils.getOffsetBefore("", 0) + 37538);
                            byte b2 = (byte) (nameSeed & 7);
                            byte b3 = (byte) (b2 - 1);
                            method = ReflectionCache.resolve(i2, i3, c2, 1945094105, false, decodeName(b2, b3, (byte) b3),
                                    new Class[]{intType, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        failure = e2;
                        break;
                    }
                    // XORs the result with decodeKey XOR the same constant.
                    values[index] = longValue ^ (decodeKey ^ 0x61b89ad2dfdac3e5L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(-1595477738);
                        if (method == null) {
                            int i2 = TextUtils.indexOf("", '0', 0, 0) + 2670;
                            int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 47;
                            char c2 = (char) (TextUtils.indexOf("", "", 0) + 20366);
                            byte b2 = (byte) 0;
                            byte b3 = (byte) b2;
                            method = ReflectionCache.resolve(i2, i3, c2, -1917475685, false, decodeName(b2, b3, (byte) b3),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e2) {
                        failure = e2;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every failure, checked or not, leaves this method unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime, so checked exceptions pass
        // without being declared; the return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
