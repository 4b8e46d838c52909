/*
 * Runs an authentication request as an RxJava Single with retries. Each wrapper packs its
 * arguments into an Object array and passes it to dispatch, together with a pair of key integers
 * and values sampled from TickSource and EntityCollector. dispatch computes a route from these and
 * calls one of the private implementations. createFlow leads to a chain that first runs
 * ElapsedTimeCallable, then flatMaps the resulting string through StringMapper into the
 * SessionManager, and wraps the whole chain in retry, where ObserverSource calls back into
 * dispatch for each decision. The static sequence and errorCode counters are rewritten modulo 128
 * in most steps and are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import kotlin.Pair;

import io.reactivex.rxjava3.core.Single;

public final class AuthFlowController {
    /**
     * Call counter for sampleMemory; totalMemory holds the last value it read.
     */
    public static int memoryCounter;
    /**
     * Shared step counter starting at 1; several methods take a parity test from it and write
     * errorCode from it, and others write it back from errorCode.
     */
    private static int sequence = 1;
    public static int totalMemory;
    private static int errorCode;
    /**
     * Source of the string that readClientId returns through nextId.
     */
    private final IdSource client;
    /**
     * Returned unchanged by the route-2 branch of dispatch; StringMapper calls loadSession on it.
     */
    private final SessionManager repository;

    public AuthFlowController(IdSource client, SessionManager memoryLimitSource) {
        this.client = client;
        this.repository = memoryLimitSource;
    }

    /**
     * Takes {controller, attempt count, throwable} and forwards the same three values to dispatch
     * under the key pair -588386691/588386692, the pair handleError uses, returning its Boolean.
     * With sequence 1, i1 = 0 + 117 = 117 and i2 = ~117 + 234 = 116, so errorCode becomes 116 and
     * the else branch runs.
     */
    private static Object delegateRetryDecision(Object[] os) {
        AuthFlowController controller = (AuthFlowController) os[0];
        int intValue = ((Number) os[1]).intValue();
        Throwable e = (Throwable) os[2];
        int current = sequence;
        int i1 = (current & 0x74) + (current | 0x74);
        int i2 = ~i1 + (i1 << 1);
        errorCode = i2 % 128;
        boolean booleanValue;
        if (i2 % 2 != 0) {
            Object[] args = {controller, intValue, e};
            int signal = TickSource.sample();
            int tag = EntityCollector.refreshCachedValue();
            int load = TickSource.sample();
            booleanValue = (Boolean) dispatch(TickSource.sample(), -588386691, signal, tag, load, 588386692, args);
            int i3 = 80 / 0;
        } else {
            Object[] args = {controller, intValue, e};
            int signal = TickSource.sample();
            int tag = EntityCollector.refreshCachedValue();
            int load = TickSource.sample();
            booleanValue = (Boolean) dispatch(TickSource.sample(), -588386691, signal, tag, load, 588386692, args);
        }
        return booleanValue;
    }

    /**
     * Builds the Single for createFlow: fromCallable defers ElapsedTimeCallable until
     * subscription, and flatMap passes its result to a StringMapper bound to this controller and
     * header, so each resubscription made by retry runs both steps again.
     */
    private static Object buildFlow(Object[] os) {
        AuthFlowController controller = (AuthFlowController) os[0];
        AuthHeader authHeader = (AuthHeader) os[1];
        ElapsedTimeCallable elapsedTimeCallable = new ElapsedTimeCallable(controller);
        Single chained = Single.fromCallable(elapsedTimeCallable).flatMap(new StringMapper<>(controller, authHeader));
        ObserverSource retryTest = new ObserverSource(controller);
        // The retry wrapper encloses the chain, and ObserverSource decides on each failure
        // whether to retry.
        Single result = chained.retry(retryTest);
        // i3 equals sequence + 107, because xor plus twice the and is plain addition, so the
        // Single is returned when sequence is odd; with sequence 1, i3 = 108 and errorCode becomes
        // 108.
        int current = sequence;
        int i1 = current & ~0x6b | ~current & 0x6b;
        int i2 = (current & 0x6b) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        errorCode = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Routes to an implementation chosen from the key arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] os) {
        // i6 to i10 are bitwise mixes of i1, i2 and i5 that, together with i, i3 and i4, enter the
        // route computed through M_2 on the next lines.
        int i6 = ~i5;
        int i7 = ~i1;
        int i8 = ~(~i2 | i7) | i6;
        int i9 = i5 | i7;
        int i10 = ~(i2 | (i6 | i7)) | ~(i1 | i5);
        int t = M_2.t(i, -609071723, 2049387148 * i4 + (i1 + i5 + i3));
        int route = M_2.g(t, 2020605952,
                i * 126640917 + (i4 * -616405876 + (i3 * 335896449
                + (i10 * 933 + (i9 * -1866 + (i8 * 933 + (i5 * 335898315 + (i1 * 335895516 - 1139737737))))))),
                -544210944,
                -1334837248 * t + (-895483904 * i + (-243269632 * i4 + (-1205862400 * i3 + (1605645861 * i10
                + (1083675574 * i9 + (i8 * 1605645861 + (2005429323 * i5 + (1483459036 * i1 - 1284505600)))))))));
        // Route values 1 to 5 pick, in order, retryDecision, the repository branch,
        // delegateRetryDecision, readClientId and buildFlow, and any other value falls through to
        // isRetryableError. Each caller must therefore pass the array shape its target casts, for
        // example {controller, Throwable} for isRetryableError.
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    if (route != 4) {
                        if (route != 5) {
                            return isRetryableError(os);
                        }
                        return buildFlow(os);
                    }
                    return readClientId(os);
                }
                return delegateRetryDecision(os);
            }
            // Route 2 expects {controller} and returns its SessionManager; createRepository and
            // StringMapper cast the result to SessionManager, and this is the only branch that
            // returns one.
            AuthFlowController controller = (AuthFlowController) os[0];
            int current = errorCode;
            int i11 = current & 0x23;
            int i12 = -(-(current ^ 0x23 | i11));
            sequence = ((i11 & i12) + (i11 | i12)) % 128;
            SessionManager repository = controller.repository;
            int i13 = current & 0x3d;
            // The mask-and-shift sum adds 0x3d, so sequence becomes (errorCode + 61) % 128;
            // errorCode 116 gives 177 % 128 = 49.
            sequence = (((current | 0x3d) & ~i13) + (i13 << 1)) % 128;
            return repository;
        }
        return retryDecision(os);
    }

    /**
     * Expects {controller} and returns the controller's IdSource.nextId() string; getTag and
     * readTag cast to String, and this is the only branch returning one. i3 is errorCode + 121, so
     * errorCode 0 sets sequence to 121.
     */
    private static Object readClientId(Object[] os) {
        AuthFlowController controller = (AuthFlowController) os[0];
        int current = errorCode;
        int i = current & 0x79;
        int i1 = (current | 0x79) & ~i;
        int i2 = i << 1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        String s = controller.client.nextId();
        if (i4 == 0) {
            int i5 = 64 / 0;
        }
        return s;
    }

    /**
     * Takes {controller, attempt count, throwable} and returns true only when two conditions hold:
     * the count matches the value the parity test picks, and the nested dispatch returns true.
     * That nested call uses isRetryable's key pair on {controller, throwable}.
     */
    private static Object retryDecision(Object[] os) {
        boolean z = false;
        AuthFlowController controller = (AuthFlowController) os[0];
        int intValue = ((Number) os[1]).intValue();
        Throwable e = (Throwable) os[2];
        int current = sequence;
        int i1 = current & 0x65;
        int i2 = i1 + (current ^ 0x65 | i1);
        int i3 = i2 % 128;
        errorCode = i3;
        // With sequence 1, i1 = 1 and i2 = 1 + 101 = 102, which is even, so the count must be 1;
        // an odd i2 requires a count of 0.
        if (i2 % 2 != 0 ? intValue == 0 : intValue == 1) {
            sequence = IntMixer.sumMod(i3 ^ 0x3c, (i3 & 0x3c) << 1, 1, 128);
            Object[] args = {controller, e};
            int state = TickSource.sample();
            int counter = TickSource.sample();
            int tick = TickSource.sample();
            if ((Boolean) dispatch(TickSource.sample(), -435503102, state, counter, tick, 435503102, args)) {
                int i5 = sequence;
                int i6 = (((i5 ^ 0x5d | i5 & 0x5d) << 1) - (~i5 & 0x5d | i5 & ~0x5d)) % 128;
                errorCode = i6;
                int i7 = (i6 ^ 0x25 | i6 & 0x25) << 1;
                int i8 = -(~i6 & 0x25 | i6 & ~0x25);
                sequence = ((i7 ^ i8) + ((i7 & i8) << 1)) % 128;
                z = true;
            } else {
                errorCode = (sequence + 15) % 128;
            }
        } else {
            errorCode = (sequence + 15) % 128;
        }
        // The block through i35 is derived only from intValue and fixed constants and never
        // changes z.
        int i4 = ~intValue;
        int i5 = ~(i4 & 0x630f287d | (~i4 & 0x630f287d | 0x9cf0d782 & i4));
        int i6 = i5 & 0xc60c102 | 0xc60c102 ^ i5;
        int i7 = 0xdcf9dfcb ^ intValue;
        int i8 = ~intValue;
        int i9 = 0xdcf9dfcb & intValue;
        int i10 = ~(i7 & i9 | i7 ^ i9);
        int i11 = i6 ^ i10;
        int i12 = i6 & i10;
        int i13 = -(-((i12 & i11 | i11 ^ i12) * -502));
        int i14 = (0x2f151ab9 & i13) + (i13 | 0x2f151ab9);
        int i15 = 0x630f287d & i8;
        int i16 = (0x630f287d | i8) & ~i15;
        int i17 = i15 & i16 | i16 ^ i15;
        int i18 = 0xdcf9dfcb & intValue;
        int i19 = (0xdcf9dfcb | intValue) & ~i18;
        int i20 = i19 & i18 | i19 ^ i18;
        int i21 = -~-(-((~(i17 & 0x4c69c94b | i17 ^ 0x4c69c94b) | (i20 | ~i20) & ~i20) * 502));
        int i22 = (i14 ^ i21) + ((i21 & i14) << 1);
        int i23 = ~i22 + (i22 << 1);
        int i24 = 0x6f7fdbeb & i8 | 0x90802414 & intValue;
        int i25 = 0x6f7fdbeb & intValue;
        int i26 = ~(i25 & i24 | i24 ^ i25) * 521 - 1802833080;
        int i27 = 0xe5f9aeb ^ i8;
        int i28 = 0xe5f9aeb & i8;
        int i29 = i28 & i27 | i27 ^ i28;
        int i30 = i29 ^ 0x636bc903;
        int i31 = i29 & 0x636bc903;
        int i32 = ~(i31 & i30 | i30 ^ i31);
        int i33 = ~i32 & 0x24b8803 | 0xfdb477fc & i32;
        int i34 = i32 & 0x24b8803;
        int i35 = (i34 & i33 | i33 ^ i34) * 521;
        if (i23 > ((i26 | i35) << 1) - (i26 ^ i35)) {
            throw null;
        }
        return z;
    }

    /**
     * Packs the controller alone and casts the dispatch result to SessionManager, using the same
     * key pair -1737963142/1737963144 as StringMapper.mapToResult.
     */
    public static final SessionManager createRepository(AuthFlowController authFlowController) {
        Object[] os = {authFlowController};
        int tag = EntityCollector.refreshCachedValue();
        int clock = TickSource.sample();
        int cycle = TickSource.sample();
        return (SessionManager) dispatch(TickSource.sample(), -1737963142, tag, clock, cycle, 1737963144, os);
    }

    // Refreshes the cached value once every 9236741 calls.
    public static int sampleMemory() {
        // The first call sees counter 0 and reads Runtime.totalMemory; later calls return the
        // stored value until the counter reaches the next multiple. The long is narrowed to int,
        // so sizes above Integer.MAX_VALUE keep only their low 32 bits.
        int counter = memoryCounter;
        memoryCounter = counter + 1;
        if (counter % 9236741 != 0) {
            return totalMemory;
        }
        int totalMemory2 = (int) Runtime.getRuntime().totalMemory();
        totalMemory = totalMemory2;
        return totalMemory2;
    }

    /**
     * getTag and readTag send the same key pair 1369940915/-1369940911 and cast the result to
     * String; unlike the other wrappers, their first argument comes from
     * EntityCollector.refreshCachedValue rather than TickSource.sample.
     */
    public static String getTag(AuthFlowController authFlowController) {
        Object[] os = {authFlowController};
        int clock = TickSource.sample();
        int cycle = TickSource.sample();
        int tag = EntityCollector.refreshCachedValue();
        return (String) dispatch(EntityCollector.refreshCachedValue(), 1369940915, clock, cycle, tag, -1369940911, os);
    }

    private static final String readTag(AuthFlowController authFlowController) {
        Object[] os = {authFlowController};
        int clock = TickSource.sample();
        int cycle = TickSource.sample();
        int tag = EntityCollector.refreshCachedValue();
        return (String) dispatch(EntityCollector.refreshCachedValue(), 1369940915, clock, cycle, tag, -1369940911, os);
    }

    /**
     * Expects {controller, throwable} and returns true only for a MappedException whose
     * getErrorType is OTP_ERROR. Any other throwable, including null, yields false, since
     * instanceof is false for null. With sequence 1, i1 = 1 + 25 = 26, so the even path runs.
     */
    private static Object isRetryableError(Object[] os) {
        boolean z = false;
        AuthFlowController controller = (AuthFlowController) os[0];
        Throwable th = (Throwable) os[1];
        int current = sequence;
        int i1 = (current & 0x19) + (current | 0x19);
        errorCode = i1 % 128;
        if (i1 % 2 != 0) {
            boolean z1 = th instanceof MappedException;
            throw null;
        }
        if (!(th instanceof MappedException) || ((MappedException) th).getErrorType() != MappedException.ErrorType.OTP_ERROR) {
            int i2 = sequence;
            int i3 = i2 & 0xb;
            errorCode = M_2.f((i2 ^ 0xb | i3) << 1, ~-((i2 | 0xb) & ~i3), 1, 128);
        } else {
            int i2 = sequence;
            errorCode = IntMixer.sumMod(i2 ^ 0x54, (i2 & 0x54) << 1, 1, 128);
            z = true;
        }
        int i2 = sequence;
        // i3 equals sequence + 7, so the result is returned when sequence is odd.
        int i3 = ((i2 | 7) << 1) - (i2 ^ 7);
        errorCode = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * The cast to Single matches buildFlow, the only branch returning a Single; subscribing runs
     * the id step, the session load and any retries.
     */
    public final Single<Pair<String, SessionResponse>> createFlow(AuthHeader authHeader) {
        Object[] os = {this, authHeader};
        int clock = TickSource.sample();
        int counter = TickSource.sample();
        int tick = TickSource.sample();
        return (Single) dispatch(TickSource.sample(), 751056666, clock, counter, tick, -751056661, os);
    }

    /**
     * Used by ObserverSource.testError with the same key pair; the {controller, count, throwable}
     * shape matches retryDecision and delegateRetryDecision.
     */
    public static final boolean shouldRetryAttempt(AuthFlowController authFlowController, int i, Throwable th) {
        Object[] os = {authFlowController, i, th};
        int tag = EntityCollector.refreshCachedValue();
        int phase = TickSource.sample();
        int drift = TickSource.sample();
        return (Boolean) dispatch(TickSource.sample(), -1713965174, tag, phase, drift, 1713965177, os);
    }

    /**
     * Its key pair is the one retryDecision uses for its nested check, with the {controller,
     * throwable} shape that isRetryableError reads.
     */
    private final boolean isRetryable(Throwable th) {
        Object[] os = {this, th};
        int state = TickSource.sample();
        int counter = TickSource.sample();
        int tick = TickSource.sample();
        return (Boolean) dispatch(TickSource.sample(), -435503102, state, counter, tick, 435503102, os);
    }

    /**
     * Sends the same key pair and array shape as the inner call of delegateRetryDecision.
     */
    private final boolean handleError(int i, Throwable th) {
        Object[] os = {this, i, th};
        int signal = TickSource.sample();
        int tag = EntityCollector.refreshCachedValue();
        int load = TickSource.sample();
        return (Boolean) dispatch(TickSource.sample(), -588386691, signal, tag, load, 588386692, os);
    }
}
