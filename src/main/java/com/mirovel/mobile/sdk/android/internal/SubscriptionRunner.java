/*
 * Runs an authentication flow. A completable from the gateway is chained with the repository's
 * observable, and on completion AuthenticationManager.authenticate is called with the request, the
 * optional string array and the error callback. Every entry point packs its arguments into an
 * Object[] and calls dispatch, which computes a route from the key ints. Route 1 starts the
 * factory observable and authenticates, route 2 copies the string array and dispatches again,
 * route 3 returns the session store, and any other route subscribes to the chain. The static
 * counters value and valueA are shared and change on every route.
 */
package com.mirovel.mobile.sdk.android.internal;

import W4.ListUtils;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import java.util.Collection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import callback.TwoEntityErrorCallback;

import y3.AuthRequest;

public final class SubscriptionRunner {
    private static int value = 1;
    /**
     * callCount and cachedUptime are shared by all callers of uptimeTick.
     */
    public static int callCount;
    public static int cachedUptime;
    private static int valueA;
    /**
     * Its chain is the first step that must complete before the repository stream runs.
     */
    private final ObservableRequester gateway;
    private final ConditionalFlow repository;
    private final ObservableRequestFactory scheduler;
    /**
     * Performs the final authenticate call once the chain completes.
     */
    private final AuthenticationManager handler;
    private final ErrorMapper10 sessionStore;

    public SubscriptionRunner(ObservableRequester authConfig, ConditionalFlow componentHolder2, ObservableRequestFactory observableRequestFactory, AuthenticationManager authenticationManager, ErrorMapper10 errorMapper10) {
        this.gateway = authConfig;
        this.repository = componentHolder2;
        this.scheduler = observableRequestFactory;
        this.handler = authenticationManager;
        this.sessionStore = errorMapper10;
    }

    /**
     * Uses the same key pair as startSubscriptionStatic, so both reach the same route.
     */
    private static final void relaySubscription(SubscriptionRunner subscriptionRunner, AuthRequest authRequest, String[] strArr, TwoEntityErrorCallback twoEntityErrorCallback) {
        Object[] objArr = {subscriptionRunner, authRequest, strArr, twoEntityErrorCallback};
        int i = TickSource.tick();
        int i1 = TickSource.tick();
        dispatch(TickSource.tick(), i, objArr, 836800561, -836800559, TickSource.tick(), i1);
    }

    public static final ErrorMapper10 getSessionStore(SubscriptionRunner subscriptionRunner) {
        Object[] objArr = {subscriptionRunner};
        int i = TickSource.tick();
        int i1 = TickSource.tick();
        return (ErrorMapper10) dispatch(TickSource.tick(), i, objArr, -1268405889, 1268405892, TickSource.tick(), i1);
    }

    /**
     * Copies strArr into a new array through ListUtils before dispatching again, so later steps
     * never see the caller's array. A null array is passed on as null.
     */
    private static Object startSubscription(Object[] objArr) {
        SubscriptionRunner subscriptionRunner = (SubscriptionRunner) objArr[0];
        AuthRequest authRequest = (AuthRequest) objArr[1];
        String[] strArr = (String[]) objArr[2];
        TwoEntityErrorCallback twoEntityErrorCallback = (TwoEntityErrorCallback) objArr[3];
        int i = (valueA + 103) % 128;
        value = i;
        String[] filtered;
        if (strArr != null) {
            int i1 = (i ^ 0xd) + ((i & 0xd) << 1);
            valueA = i1 % 128;
            int i2 = i1 % 2;
            Collection collection = ListUtils.asCollection(strArr);
            if (i2 != 0) {
                int i3 = 44 / 0;
            }
            filtered = (String[]) collection.toArray(new String[0]);
            int i3 = valueA;
            int i4 = i3 & 0x55;
            int i5 = (i3 ^ 0x55 | i4) << 1;
            int i6 = -((i3 | 0x55) & ~i4);
            value = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        } else {
            valueA = ((i ^ 0x37) + ((i & 0x37) << 1)) % 128;
            filtered = null;
        }
        Object[] args = {subscriptionRunner, authRequest, filtered, twoEntityErrorCallback};
        int round = TickSource.tick();
        int turn = TickSource.tick();
        // Dispatches with the same keys as subscribeTask, passing the copied array along to the
        // chain-building route.
        dispatch(TickSource.tick(), round, args, 1107254274, -1107254273, TickSource.tick(), turn);
        int i1 = valueA;
        value = ((i1 & 0x15) + (i1 | 0x15)) % 128;
        return null;
    }

    // Selects the operation to run from the key arguments.
    public static Object dispatch(int salt, int seed, Object[] args, int keyLow, int keyHigh, int mix, int pad) {
        // These masks are derived from the keys and seed and feed into the route calculation, so
        // changing any key int can change which route runs.
        int notLow = ~keyLow;
        int maskA = keyHigh | notLow | ~seed;
        int notHigh = ~keyHigh;
        int maskB = ~(seed | notLow) | ~(notLow | notHigh);
        int mixed = M_2.t(mix, 1942122663, -92689393 * salt + (keyLow + keyHigh + pad));
        int route = M_2.g(mixed, 173867008,
                mix * -1279783457 + (salt * 439444615 + (pad * 1048061961
                + (maskB * 307 + (notHigh * 307 + (maskA * -307 + (keyHigh * 1048062268 + (keyLow * 1048061654 + 1366922925))))))),
                -1898250240,
                -592117760 * mixed + (-742522880 * mix + (-1056047104 * salt + (-669908992 * pad
                + (-4778405 * maskB + (notHigh * -4778405 + (4778405 * maskA + (-674687396 * keyHigh + (-665130586 * keyLow - 357761024)))))))));
        // Route 1 authenticates directly, 2 copies the array, 3 reads the session store, and any
        // other value builds and subscribes the chain.
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    Object[] repositoryArgs = new Object[1];
                    Object[] gatewayArgs = new Object[1];
                    SubscriptionRunner subscriptionRunner = (SubscriptionRunner) args[0];
                    AuthRequest authRequest = (AuthRequest) args[1];
                    String[] strArr = (String[]) args[2];
                    TwoEntityErrorCallback twoEntityErrorCallback = (TwoEntityErrorCallback) args[3];
                    gatewayArgs[0] = subscriptionRunner.gateway;
                    int hop = TickSource.tick();
                    int link = TickSource.tick();
                    // The gateway's chain comes back as a CompletableSource, and wrapping it lets
                    // it be sequenced with andThen.
                    Completable chainStep = Completable.wrap((CompletableSource) ObservableRequester.invokeChain(TickSource.tick(), TickSource.tick(), gatewayArgs, hop, link, 11460170, -11460169));
                    repositoryArgs[0] = subscriptionRunner.repository;
                    int run = TickSource.tick();
                    int loop = LoopCounter.tick();
                    int spin = TickSource.tick();
                    // The repository observable runs only after the gateway step completes. Its
                    // items are ignored, so only completion or error reaches the observer.
                    Completable completion = chainStep.andThen((Observable) ConditionalFlow.dispatch(TickSource.tick(), repositoryArgs, -258083077, loop, run, 258083077, spin))
                            .ignoreElements();
                    Scheduler observeScheduler = q4.b_2.a();
                    // On completion, ConfigRunnable gets the runner, request, array and callback,
                    // so authentication can continue from there.
                    ConfigRunnable onComplete = new ConfigRunnable(subscriptionRunner, authRequest, strArr, twoEntityErrorCallback);
                    SubscriptionRunnerErrorConsumer onError = new SubscriptionRunnerErrorConsumer<>(twoEntityErrorCallback, subscriptionRunner);
                    A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
                    try {
                        // A NullPointerException is rethrown unchanged, and any other throwable is
                        // wrapped by M_2.j before it leaves.
                        completion.subscribe(new A4.k_2(observer, observeScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
                    }
                    int i12 = valueA;
                    int i13 = i12 & 0x61;
                    int i14 = -(-(i12 | 0x61));
                    value = (((i13 | i14) << 1) - (i14 ^ i13)) % 128;
                    return null;
                }
                // Route 3 has no side effects beyond the counters, and it returns the sessionStore
                // field.
                return readSessionStore(args);
            }
            return startSubscription(args);
        }
        // Route 1 starts the factory observable without keeping its disposable and then calls
        // authenticate synchronously.
        SubscriptionRunner subscriptionRunner = (SubscriptionRunner) args[0];
        AuthRequest authRequest = (AuthRequest) args[1];
        String[] strArr = (String[]) args[2];
        TwoEntityErrorCallback twoEntityErrorCallback = (TwoEntityErrorCallback) args[3];
        int i10 = value;
        int i11 = i10 & 0x15;
        valueA = M_2.f(i11, ~-(-(i10 ^ 0x15 | i11)), 1, 128);
        subscriptionRunner.scheduler.toObservable().subscribe();
        subscriptionRunner.handler.authenticate(authRequest, strArr, twoEntityErrorCallback);
        int i12 = valueA;
        value = (-2 - ~((i12 & 0x74) + (i12 | 0x74))) % 128;
        return null;
    }

    private static Object readSessionStore(Object[] objArr) {
        SubscriptionRunner subscriptionRunner = (SubscriptionRunner) objArr[0];
        int i = valueA;
        int i1 = i & ~0x25 | ~i & 0x25;
        int i2 = (i & 0x25) << 1;
        int i3 = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        value = i3;
        ErrorMapper10 errorMapper10 = subscriptionRunner.sessionStore;
        int i4 = (i3 | 0x25) << 1;
        int i5 = -(i3 & ~0x25 | ~i3 & 0x25);
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        valueA = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return errorMapper10;
    }

    private final void subscribeTask(AuthRequest authRequest, String[] strArr, TwoEntityErrorCallback twoEntityErrorCallback) {
        Object[] objArr = {this, authRequest, strArr, twoEntityErrorCallback};
        int round = TickSource.tick();
        int turn = TickSource.tick();
        dispatch(TickSource.tick(), round, objArr, 1107254274, -1107254273, TickSource.tick(), turn);
    }

    /**
     * Reads SystemClock.uptimeMillis only when callCount is a multiple of 6812957, and returns the
     * cached int otherwise. The first call reads the clock, calls 2 through 6812957 reuse that
     * value, and the next call after them reads it again.
     */
    public static int uptimeTick() {
        int i = callCount;
        int i1 = i % 6812957;
        callCount = i + 1;
        if (i1 != 0) {
            return cachedUptime;
        }
        // The long uptime is cast to int, so only its low 32 bits are cached.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    /**
     * Public static form of relaySubscription that uses the same key pair.
     */
    public static void startSubscriptionStatic(SubscriptionRunner subscriptionRunner, AuthRequest authRequest, String[] strArr, TwoEntityErrorCallback twoEntityErrorCallback) {
        Object[] objArr = {subscriptionRunner, authRequest, strArr, twoEntityErrorCallback};
        int i = TickSource.tick();
        int i1 = TickSource.tick();
        dispatch(TickSource.tick(), i, objArr, 836800561, -836800559, TickSource.tick(), i1);
    }

    @SuppressLint("CheckResult")
    public final void subscribeObserver(AuthRequest authRequest, String[] strArr, TwoEntityErrorCallback twoEntityErrorCallback) {
        Object[] objArr = {this, authRequest, strArr, twoEntityErrorCallback};
        int beat = TickSource.tick();
        int cycle = TickSource.tick();
        dispatch(TickSource.tick(), beat, objArr, -721891777, 721891777, TickSource.tick(), cycle);
    }
}
