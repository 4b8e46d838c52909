/*
 * Loads a set of entities and hands them to a SetCallback. It composes a chain from three sources
 * in turn: one from the session requester, one produced through this class's dispatch, and the
 * network client's chain. The chain is then mapped through the conditional flow, collected into a
 * list and subscribed with success and error callbacks. load, getResultSink and getUserRepo pack
 * their arguments into an Object array and call dispatch, which mixes its int arguments into a
 * branch number and runs one of four private static implementations. Those implementations read
 * the loader from objArr[0] and also rewrite the shared static counters stateA and stateB.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.b_2;
import r4.r_2;

import callback.SetCallback;

public final class EntityLoader {

    /**
     * Class-wide counters shared by all instances; each private implementation derives one from
     * the other, with no synchronization.
     */
    private static int stateA = 1;
    /**
     * Cache filled by getThreadId; threadIdCalls counts how often that method has been called.
     */
    public static int threadIdCache;
    public static int threadIdCalls;
    private static int stateB;

    /**
     * All six collaborators are supplied once by the constructor and never reassigned.
     */
    private final ObservableRequester sessionStore;
    private final DatabaseRecovery credentials;
    private final ChainBuilder networkClient;
    private final ConditionalFlow mapper;
    private final HttpClient userRepo;
    private final ErrorMapper3 resultSink;

    public EntityLoader(final ObservableRequester sessionStore,
            final DatabaseRecovery credentials,
            final ChainBuilder networkClient,
            final ConditionalFlow mapper,
            final HttpClient userRepo,
            final ErrorMapper3 resultSink) {
        this.sessionStore = sessionStore;
        this.credentials = credentials;
        this.networkClient = networkClient;
        this.mapper = mapper;
        this.userRepo = userRepo;
        this.resultSink = resultSink;
    }

    /**
     * Returns the resultSink of the loader in objArr[0] as an Object, so dispatch can return it.
     */
    private static Object readResultSink(Object[] objArr) {
        EntityLoader entityLoader = (EntityLoader) objArr[0];
        int i = stateB;
        // ((i | 0x55) << 1) - (i ^ 0x55) equals i + 0x55, so a stateB of 0 gives 85, which is
        // stored in stateA.
        int i2 = ((i | 0x55) << 1) - (i ^ 0x55);
        int i3 = i2 % 128;
        stateA = i3;
        int parity = i2 % 2;
        ErrorMapper3 sink = entityLoader.resultSink;
        if (parity == 0) {
            throw null;
        }
        i3 += 123;
        stateB = i3 % 128;
        return sink;
    }

    /**
     * Passes the credentials to DatabaseRecovery.dispatch and attaches, through h, an
     * ErrorFallback for this loader; ErrorFallback.apply treats its input as a Throwable.
     */
    private static Object createRequest(Object[] objArr) {
        Object[] requestArgs = new Object[1];
        EntityLoader entityLoader = (EntityLoader) objArr[0];
        requestArgs[0] = entityLoader.credentials;
        int key = TickSource.current();
        int salt = TickSource.current();
        c_2 h = ((b_2) DatabaseRecovery.dispatch(-1032317600, TickSource.current(), TickSource.current(), 1032317600, key, requestArgs, salt))
                .h(new ErrorFallback<>(entityLoader));
        int i = stateB;
        int i1 = i & 0x21;
        // i2 reduces to i | 0x21 and i3 to i1 + i2, so a stateB of 0 gives 0 + 33 = 33.
        int i2 = -(-(i ^ 0x21 | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return h;
    }

    /**
     * Returns the userRepo of the loader in objArr[0] as an Object, so dispatch can return it.
     */
    private static Object readUserRepo(Object[] objArr) {
        EntityLoader entityLoader = (EntityLoader) objArr[0];
        int i = stateA;
        int i1 = i & 0x49;
        // (i & 0x49) + (i | 0x49) equals i + 0x49, so a stateA of 1 gives 74.
        int i2 = i1 + (i ^ 0x49 | i1);
        stateB = i2 % 128;
        int parity = i2 % 2;
        HttpClient repo = entityLoader.userRepo;
        if (parity != 0) {
            int trap = 2 / 0;
        }
        return repo;
    }

    /**
     * Builds and subscribes the whole load pipeline. objArr holds the loader and the SetCallback,
     * and null is returned because results reach the caller only through that callback.
     */
    private static Object loadEntities(Object[] objArr) {
        Object[] mapperArgs = new Object[1];
        Object[] sourceArgs = new Object[1];
        Object[] sessionArgs = new Object[1];
        EntityLoader entityLoader = (EntityLoader) objArr[0];
        SetCallback setCallback = (SetCallback) objArr[1];
        sessionArgs[0] = entityLoader.sessionStore;
        sourceArgs[0] = entityLoader;
        int sessionKey = TickSource.current();
        int sessionSalt = TickSource.current();
        // The session requester goes in a one-element array, the same packing every dispatch
        // target here expects.
        b_2 session = (b_2) ObservableRequester.invokeChain(TickSource.current(), TickSource.current(), sessionArgs, sessionKey, sessionSalt, 11460170, -11460169);
        int sourceKey = TickSource.current();
        int sourceSalt = TickSource.current();
        int sourceMask = TickSource.current();
        // Appends, in order, the source from dispatch with the constant pair createSource also
        // uses, then the network client's chain wrapped in a new b_2.
        b_2 chain = session.a((b_2) dispatch(TickSource.current(), 1006238748, sourceKey, sourceArgs, sourceMask, -1006238745, sourceSalt))
                .a(new b_2(entityLoader.networkClient.buildChain()));
        mapperArgs[0] = entityLoader.mapper;
        int mapperKey = TickSource.current();
        int mapperSalt = TickSource.current();
        int mapperMask = TickSource.current();
        // The mapper is fetched through ConditionalFlow.dispatch and applied to the chain before
        // the items are collected into one list.
        D_2 d = chain.d((r_2) ConditionalFlow.dispatch(TickSource.current(), mapperArgs, -258083077, mapperSalt, mapperKey, 258083077, mapperMask))
                .toList().k(q4.b_2.a());
        // Both callbacks share setCallback; the error callback also gets the loader.
        SuccessCallback successCallback = new SuccessCallback<>(setCallback);
        EntityLoaderErrorCallback errorCallback = new EntityLoaderErrorCallback<>(setCallback, entityLoader);
        d.o(new A4.b_2(successCallback, errorCallback, 3));
        int i = stateB;
        // The expression reduces to i + 0x27, so a stateB of 0 gives 39.
        int i1 = (i ^ 0x27) - ~-(-((i & 0x27) << 1)) - 1;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            int trap = 38 / 0;
        }
        return null;
    }

    /**
     * Static accessor; the uptime, priority and process-id values are passed as the int arguments
     * that dispatch mixes into its branch.
     */
    public static final ErrorMapper3 getResultSink(EntityLoader entityLoader) {
        Object[] args = {entityLoader};
        int providerKey = SdkResultProvider.getUptimeMillis();
        int first = DependencyFactory.currentPriority();
        int second = DependencyFactory.currentPriority();
        return (ErrorMapper3) dispatch(SessionFactory7.getProcessId(), 931582407, providerKey, args, second, -931582407, first);
    }

    /**
     * Same packing as getResultSink with a different constant pair; ErrorFallback.toErrorSingle
     * repeats this exact call.
     */
    public static final HttpClient getUserRepo(EntityLoader entityLoader) {
        Object[] args = {entityLoader};
        int key = TickSource.current();
        int salt = TickSource.current();
        int shared = DependencyFactory.currentPriority();
        return (HttpClient) dispatch(TickSource.current(), 417836809, key, args, shared, -417836807, salt);
    }

    /**
     * Entry point for loading. The value returned by dispatch is discarded, which the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    public final void load(SetCallback setCallback) {
        Object[] args = {this, setCallback};
        int key = TickSource.current();
        int seed = TickSource.current();
        int mask = TickSource.current();
        dispatch(TickSource.current(), 1303003725, key, args, mask, -1303003724, seed);
    }

    /**
     * Reads the thread id only when the call count is a multiple of 5160945. Call 0 reads it,
     * calls 1 to 5160944 return the cached value, and call 5160945 reads it again.
     */
    public static int getThreadId() {
        int calls = threadIdCalls;
        int remainder = calls % 5160945;
        threadIdCalls = calls + 1;
        if (remainder != 0) {
            return threadIdCache;
        }
        return threadIdCache = (int) Thread.currentThread().getId();
    }

    /**
     * Calls dispatch with the same constant pair loadEntities uses for its middle source, with
     * this loader as the only argument.
     */
    private b_2 createSource() {
        Object[] args = {this};
        int key = TickSource.current();
        int salt = TickSource.current();
        int mask = TickSource.current();
        return (b_2) dispatch(TickSource.current(), 1006238748, key, args, mask, -1006238745, salt);
    }

    // Routes to one of the private implementations by a value mixed from the arguments.
    public static Object dispatch(int selector, int first, int second, Object[] objArr, int third, int fourth, int fifth) {
        // The three masks mix first, second and fourth bitwise. They enter the second M_2.g
        // argument together with a linear combination of the raw values.
        int maskOne = ~(first | second) | fourth;
        int maskTwo = ~(~second | first) | fourth;
        int maskThree = ~fourth | first;
        int hash = M_2.t(selector, -634449194, 440753341 * third + (fourth + first + fifth));
        int branch = M_2.g(hash, 1390542848,
                selector * 448958498 + (third * -770690073 + (fifth * 892200819
                + (maskThree * 717 + (maskTwo * -717 + (maskOne * -717 + (first * 892200102 + (fourth * 892202253 + 1676176333))))))),
                -1042677760,
                353763328 * hash + (-180879360 * selector + (780402688 * third + (181665792 * fifth + (1603099839 * maskThree
                + (-1603099839 * maskTwo + (maskOne * -1603099839 + (-1421434046 * first + (-907101825 * fourth + 1075183616)))))))));
        // Branch 1 runs loadEntities, 2 runs readUserRepo, 3 runs createRequest, and any other
        // value runs readResultSink.
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    return readResultSink(objArr);
                }
                return createRequest(objArr);
            }
            return readUserRepo(objArr);
        }
        return loadEntities(objArr);
    }
}
