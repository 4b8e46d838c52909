/*
 * Builds and runs a reactive request flow for a profile and reports its outcome to callbacks.
 * Every entry point packs its inputs into an Object[] and calls the static dispatch, which
 * computes a selector from its integer arguments and runs one of four operations: executeRequest,
 * emitError, a single over the ProfileStore, or buildChain. buildChain reads the stored
 * credentials and then links the collaborators' operators into one r4.b_2. subscribe and
 * toObservable both get an r4.k_2 source from dispatch and pair it with a StateSource over this
 * instance. The static state and stateSeed values are shared by all instances and rewritten on
 * most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import C4.m_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import callback.ErrorOnlyCallback;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import java.util.Objects;

import q4.b_2;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.d_2;
import r4.f_2;

public class ObservableRequestFactory {
    /**
     * Counts getMaxMemory calls so the runtime is queried only when the count is a multiple of
     * 8444290.
     */
    public static int callCount;
    /**
     * Last value read from Runtime.maxMemory(), returned between refreshes.
     */
    public static int cachedMaxMemory;
    private static int state = 1;
    private final UserClient requestFactory;
    /**
     * Supplies the credentials for buildChain and backs the single built in dispatch case 3.
     */
    private final ProfileStore apiClient;
    private final SchedulerHolder interceptor;
    private final RequestFactory2 tokenStore;
    /**
     * Sends the request in executeRequest.
     */
    private final TokenRequestGateway entityMapper;
    /**
     * Converts every Throwable to an SDK exception before it reaches an ErrorOnlyCallback.
     */
    private final ErrorMapper7 errorMapper;
    /**
     * Wrapped in a HeapStatsRunnable as the last stage of buildChain.
     */
    private final StoredValue scheduler;

    /**
     * No argument is checked here; ProfileStore and StoredValue are checked with requireNonNull
     * only when a chain is built.
     */
    public ObservableRequestFactory(
            final ProfileStore apiClient,
            final RequestFactory2 tokenStore,
            final TokenRequestGateway entityMapper,
            final ErrorMapper7 errorMapper,
            final StoredValue scheduler,
            final UserClient requestFactory,
            final SchedulerHolder interceptor
    ) {
        this.apiClient = apiClient;
        this.tokenStore = tokenStore;
        this.entityMapper = entityMapper;
        this.errorMapper = errorMapper;
        this.scheduler = scheduler;
        this.requestFactory = requestFactory;
        this.interceptor = interceptor;
    }

    private void handleError(final ErrorOnlyCallback callback, final Throwable e) {
        // Packs this, the callback and the error in the three-slot order that emitError reads.
        dispatch(-1417445358, TickSource.getProcessUid(), 1417445360, RequestMapper.getCachedIndex(), MemoryReportProvider.readFreeMemory(), new Object[] {this, callback, e}, TickSource.getProcessUid());
    }

    /**
     * Reads args as [factory, callback, error] and passes the mapped error to callback.onError;
     * the null return is what dispatch hands back to its caller.
     */
    private static Object emitError(Object[] args) {
        ObservableRequestFactory observableRequestFactory = (ObservableRequestFactory) args[0];
        ErrorOnlyCallback errorOnlyCallback = (ErrorOnlyCallback) args[1];
        Throwable e = (Throwable) args[2];
        int step = state + 119;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            errorOnlyCallback.onError(observableRequestFactory.errorMapper.toSdkException(e));
            int trap = 19 / 0;
        } else {
            errorOnlyCallback.onError(observableRequestFactory.errorMapper.toSdkException(e));
        }
        int current = state;
        int sum = (current & 0x5b) + (current | 0x5b);
        stateSeed = sum % 128;
        if (sum % 2 != 0) {
            int trap = 65 / 0;
        }
        return null;
    }

    private static Object executeRequest(Object[] args) {
        // Expects four slots in the order factory, credential bytes, ProfileId, StringTriple; a
        // different type in any slot fails with ClassCastException.
        ObservableRequestFactory observableRequestFactory = (ObservableRequestFactory) args[0];
        Utf8ByteString registrationCallback = (Utf8ByteString) args[1];
        ProfileId profileId = (ProfileId) args[2];
        StringTriple userIdentifier = (StringTriple) args[3];
        int step = state + 30;
        int next = ~step + (step << 1);
        stateSeed = next % 128;
        int parity = next % 2;
        TokenRequestGateway mirovelRequestGateway = observableRequestFactory.entityMapper;
        // A null ProfileId fails here with NullPointerException, before any request is sent.
        String profileIdValue = profileId.getProfileId();
        if (parity != 0) {
            new r4.b_2(mirovelRequestGateway.sendRequest(userIdentifier, registrationCallback, profileIdValue));
            throw null;
        }
        // The gateway gets the user identifier, the credential bytes and the plain profile id
        // string, and its result is wrapped as an r4.b_2.
        return new r4.b_2(mirovelRequestGateway.sendRequest(userIdentifier, registrationCallback, profileIdValue));
    }

    // Selects the operation to run from the mixed key arguments.
    public static Object dispatch(int key, int entropy, int keyOffset, int jitter, int mixin, Object[] args, int seed) {
        // The three terms are pure bitwise mixes of key, keyOffset and mixin and feed only the
        // selector computation.
        int notKey = ~key;
        int firstTerm = ~(notKey | mixin);
        int secondTerm = ~(notKey | ~mixin | keyOffset) | ~(keyOffset | key | mixin);
        int notOffset = ~keyOffset;
        int thirdTerm = ~(mixin | key) | (~(notOffset | mixin) | ~(notOffset | key));
        // Java int multiplication wraps silently, so large products in these sums change the
        // selector but never throw.
        int mixed = M_2.t(seed, 1466394737, 1698977638 * entropy + (keyOffset + key + jitter));
        int selector = M_2.g(mixed, -429457408,
                seed * -2013897159 + (entropy * 552005654 + (jitter * -1787955639
                + (thirdTerm * 441 + (secondTerm * -441 + (firstTerm * -441 + (key * -1787955198 + (keyOffset * -1787956080 - 1478154965))))))),
                -402587648,
                925827072 * mixed + (1859780608 * seed + (1553727488 * entropy + (-1183186944 * jitter + (67104753 * thirdTerm
                + (-67104753 * secondTerm + (firstTerm * -67104753 + (-1116082190 * key + (-1250291696 * keyOffset - 490274816)))))))));
        // Case 1 needs four args, case 2 three, case 3 one, and the default two, so each caller's
        // array must match the operation its key selects.
        switch (selector) {
            case 1:
                return executeRequest(args);
            case 2:
                return emitError(args);
            case 3:
                // Case 3 reads only args[0].
                ProfileStore profileStore = ((ObservableRequestFactory) args[0]).apiClient;
                Objects.requireNonNull(profileStore);
                m_2 single = new m_2(new ResultCallable5(profileStore));
                int current = state;
                stateSeed = i_2.B(current ^ 0x6c, (current & 0x6c) << 1, 1, 128);
                return single;
            // Any selector other than 1, 2 or 3, zero and negatives included, builds the full
            // chain from [factory, ProfileId].
            default:
                return buildChain(args);
        }
    }

    /**
     * Returns nothing, so the caller cannot dispose the subscription. Completion goes to
     * SuccessRunnable5 and errors go to ErrorConsumer10, which also holds this instance.
     */
    @SuppressLint("CheckResult")
    public void subscribe(ErrorOnlyCallback errorOnlyCallback) {
        r4.k_2 source = (r4.k_2) dispatch(-503861916, MemoryReportProvider.readFreeMemory(), 503861919, TickSource.getProcessUid(), EntityProvider2.getMixedValue(), new Object[] {this}, TickSource.getProcessUid());
        StateSource stateSource = new StateSource(this);
        Scheduler observeScheduler = b_2.a();
        // The callback is checked only after the source has been built by dispatch.
        Objects.requireNonNull(errorOnlyCallback);
        SuccessRunnable5 onSuccess = new SuccessRunnable5(errorOnlyCallback);
        ErrorConsumer10 onError = new ErrorConsumer10(this, errorOnlyCallback);
        A4.b_2 observer = new A4.b_2(onError, onSuccess, 2);
        // Subscribes the observer; failures are rethrown wrapped in a NullPointerException.
        try {
            d_2 scheduledObserver = new A4.k_2(observer, observeScheduler);
            try {
                C4.i_2 subscription = new C4.i_2(scheduledObserver, stateSource, 0);
                // onSubscribe reaches the observer before source.d attaches the subscription, so
                // the observer holds its subscription before any signal can arrive.
                scheduledObserver.onSubscribe(subscription);
                source.d(subscription);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Any other throwable is first passed to a.b_2.D and v2.a_2.O, then set as the
                // cause of the rethrown NullPointerException.
                a.b_2.D(e);
                v2.a_2.O(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // In the outer layer, any throwable that is not a NullPointerException is handed to
            // M_2.j, and the result is thrown.
            throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
        // Only stateSeed is rewritten here; the subscription is already in place.
        int current = state;
        int low = current & 0x39;
        int merged = -(-(current ^ 0x39 | low));
        stateSeed = ((low ^ merged) + ((merged & low) << 1)) % 128;
    }

    /**
     * Companion to state: most methods read one of the pair and write the other.
     */
    private static int stateSeed;

    /**
     * The value is read on call 0 and then once every 8444290 calls. For example, calls 1 to
     * 8444289 return the cached value and call 8444290 reads it again. The int cast truncates any
     * maximum above Integer.MAX_VALUE.
     */
    public static int getMaxMemory() {
        int i = callCount;
        int remainder = i % 8444290;
        callCount = i + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }

    private r4.b_2 buildRequest(final ProfileId profileId) {
        // Packs [this, profileId], the two-slot shape that buildChain reads.
        return (r4.b_2) dispatch(1704234286, SdkInstanceProvider.cachedUptimeMillis(), -1704234286, ResourceRepository.startElapsedTime(), MemoryReportProvider.readFreeMemory(), new Object[] {this, profileId}, FailureMapper2.getTotalMemory());
    }

    private static Object buildChain(Object[] args) {
        // Fresh argument arrays are built on each call, so concurrent builds never share them.
        Object[] interceptorArgs = new Object[1];
        Object[] userClientArgs = new Object[2];
        Object[] tokenStoreArgs = new Object[1];
        ObservableRequestFactory observableRequestFactory = (ObservableRequestFactory) args[0];
        ProfileId profileId = (ProfileId) args[1];
        // The credentials are read once, while the chain is being assembled, not each time the
        // chain runs.
        Utf8ByteString registrationCallback = new Utf8ByteString(observableRequestFactory.apiClient.getCredentials());
        ProfileStore profileStore = observableRequestFactory.apiClient;
        Objects.requireNonNull(profileStore);
        r4.b_2 tokens = new g_2(new g_2(new TaskRunnable8(profileStore), 2), 8);
        tokenStoreArgs[0] = observableRequestFactory.tokenStore;
        // The tokenStore's dispatch supplies the D_2 operator. ResultMapper7 then captures this
        // factory, the credentials and the ProfileId for the next mapping step.
        r4.b_2 modernTokenFromLegacy = tokens.c((D_2) RequestFactory2.dispatch(TidTask.currentTid(), SuccessHandler.getUid(), 634924956, -634924954, BootClock.getBootElapsed(), tokenStoreArgs, TickSource.getThreadId()))
                .h(new ResultMapper7(observableRequestFactory, registrationCallback, profileId));
        userClientArgs[0] = observableRequestFactory.requestFactory;
        userClientArgs[1] = profileId;
        // UserClient.dispatch, given [requestFactory, profileId], supplies the operator that
        // flat-maps the previous result.
        r4.b_2 flatMap = modernTokenFromLegacy.f((r4.g_2) UserClient.dispatch(TickSource.nextThreadId(), 8686501, UidKeyedCallable.sampleUid(), userClientArgs, -8686495, DeregistrationSuccessHandler.sampleUptime(), PidProvider.getPid()));
        interceptorArgs[0] = observableRequestFactory.interceptor;
        // SchedulerHolder.dispatch, given [interceptor], supplies a second flat-map stage after
        // the user-client stage.
        r4.b_2 intercepted = flatMap.f((r4.g_2) SchedulerHolder.dispatch(ArgumentIndex.getUid(), BiometricErrorConsumer.getFreeMemory(), interceptorArgs, SetSuccessConsumer.uptimeSample(), -1607385924, ProfileServiceProvider.nextSample(), 1607385926));
        StoredValue reflectionDispatcher = observableRequestFactory.scheduler;
        Objects.requireNonNull(reflectionDispatcher);
        c_2 chain = new c_2(intercepted, new HeapStatsRunnable(reflectionDispatcher), 1);
        int current = stateSeed;
        int low = current & 0x57;
        int merged = current ^ 0x57 | low;
        int sum = (low ^ merged) + ((merged & low) << 1);
        state = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return chain;
    }

    /**
     * Builds the same source that subscribe uses but subscribes nothing, leaving the caller in
     * control of when the work runs.
     */
    public r4.b_2 toObservable() {
        r4.k_2 source = (r4.k_2) dispatch(-503861916, MemoryReportProvider.readFreeMemory(), 503861919, TickSource.getProcessUid(), EntityProvider2.getMixedValue(), new Object[] {this}, TickSource.getProcessUid());
        StateSource stateSource = new StateSource(this);
        c_2 mapped = new c_2(source, stateSource, 6);
        g_2 observable = new g_2(mapped, 8);
        int step = state + 75;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            int trap = 25 / 0;
        }
        return observable;
    }

    private f_2 createSingle(final Utf8ByteString registrationCallback, final ProfileId profileId, final StringTriple userIdentifier) {
        // Packs the four slots in the order executeRequest reads them.
        return (f_2) dispatch(-1695800359, JsonMapper.getPid(), 1695800360, SdkInstanceProvider.cachedUptimeMillis(), MemoryReportProvider.readFreeMemory(), new Object[] {this, registrationCallback, profileId, userIdentifier}, CredentialLoadCallable.currentTid());
    }

    public static r4.b_2 createRequest(ObservableRequestFactory observableRequestFactory, ProfileId profileId) {
        // Static form of buildRequest for callers that hold a factory reference.
        return (r4.b_2) dispatch(1704234286, SdkInstanceProvider.cachedUptimeMillis(), -1704234286, ResourceRepository.startElapsedTime(), MemoryReportProvider.readFreeMemory(), new Object[] {observableRequestFactory, profileId}, FailureMapper2.getTotalMemory());
    }

    public static void notifyError(ObservableRequestFactory observableRequestFactory, ErrorOnlyCallback errorOnlyCallback, Throwable e) {
        // Static form of handleError, with the same dispatch arguments and slot order.
        dispatch(-1417445358, TickSource.getProcessUid(), 1417445360, RequestMapper.getCachedIndex(), MemoryReportProvider.readFreeMemory(), new Object[] {observableRequestFactory, errorOnlyCallback, e}, TickSource.getProcessUid());
    }

    public static f_2 createSingleFrom(ObservableRequestFactory observableRequestFactory, Utf8ByteString registrationCallback, ProfileId profileId, StringTriple userIdentifier) {
        return (f_2) dispatch(-1695800359, JsonMapper.getPid(), 1695800360, SdkInstanceProvider.cachedUptimeMillis(), MemoryReportProvider.readFreeMemory(), new Object[] {observableRequestFactory, registrationCallback, profileId, userIdentifier}, CredentialLoadCallable.currentTid());
    }

    private r4.k_2 getApiClient() {
        // Uses the same dispatch arguments and one-element array as subscribe and toObservable.
        return (r4.k_2) dispatch(-503861916, MemoryReportProvider.readFreeMemory(), 503861919, TickSource.getProcessUid(), EntityProvider2.getMixedValue(), new Object[] {this}, TickSource.getProcessUid());
    }
}
