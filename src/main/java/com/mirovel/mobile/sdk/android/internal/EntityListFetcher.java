/*
 * Requests a list of transaction messages and delivers them to a SetErrorCallback as a set ordered
 * by a comparator, or as an error. Each public method packs its arguments into an Object array and
 * calls dispatch with a fixed selector pair plus runtime samples. dispatch turns these into a
 * branch that returns a field, compares two messages, or builds and subscribes the request chain.
 * The chain starts from the client and passes through an EntityListRequester, the scheduler object
 * from SchedulerHolder, a SortedEntitySetMapper and b_2.a(), then ends in a success and an error
 * forwarder. The static dispatchIndex and dispatchState counters are shared by all branches and
 * are updated on each call, always reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.util.Comparator;

import q4.b_2;

import r4.D_2;
import r4.I_2;

import callback.SetErrorCallback;

public final class EntityListFetcher {

    /**
     * Value cached by getStartTime; it stays zero until the first call of that method.
     */
    public static int startTime;
    /**
     * Shared with dispatchState. Each branch derives one counter from the other, so the order of
     * calls decides the values.
     */
    private static int dispatchIndex;
    /**
     * Counts getStartTime calls and picks the ones that refresh startTime.
     */
    public static int callCount;
    private static int dispatchState = 1;

    private final ApiCallWrapper repository;
    private final RequestFactory2 client;
    private final SdkErrorMapper errorMapper;
    private final SchedulerHolder requestFactory;
    /**
     * Set to EntityComparator.INSTANCE in the constructor. It is handed out by resolveComparator
     * to order the message set.
     */
    private final Comparator<TransactionMessage> comparator;

    public EntityListFetcher(final ApiCallWrapper repository, final RequestFactory2 client, final SdkErrorMapper errorMapper, final SchedulerHolder requestFactory) {
        this.repository = repository;
        this.client = client;
        this.errorMapper = errorMapper;
        this.requestFactory = requestFactory;
        this.comparator = EntityComparator.INSTANCE;
    }

    // Mixes the arguments into a branch number: 1 to 4 read a field or compare two
    // messages, any other value starts the query for the sorted message set.
    public static Object dispatch(int selector, int selectorOffset, int firstNoise, int secondNoise, int thirdNoise, Object[] args, int fourthNoise) {
        int notSelector = ~selector;
        int notSecondNoise = ~secondNoise;
        // majority is the bitwise majority of selector, secondNoise and selectorOffset. neither is
        // set where secondNoise is clear and selector is set. All three terms feed the branch
        // number.
        int majority = ~(notSelector | notSecondNoise) | ~(notSelector | selectorOffset) | ~(notSecondNoise | selectorOffset);
        int neither = ~(secondNoise | notSelector);
        int mixed = selectorOffset | neither | ~(notSecondNoise | selector);
        // The branch depends on all seven integers through M_2.t and M_2.g. Each wrapper's fixed
        // selector pair must therefore keep reaching the branch whose result type the wrapper
        // casts to.
        int hash = M_2.t(thirdNoise, 1930545336, 1997535707 * fourthNoise + (selectorOffset + selector + firstNoise));
        int branch = M_2.g(hash, -2139684864,
                thirdNoise * 931574424 + (fourthNoise * 1502648999 + (firstNoise * -2054694363
                + (mixed * 890 + (neither * -890 + (majority * -890 + (selector * -2054693473 + (selectorOffset * -2054695253 + 138751921))))))),
                -174260224,
                392888320 * hash + (-2070937600 * thirdNoise + (-1408630784 * fourthNoise + (1262354432 * firstNoise + (-1679707278 * mixed
                + (1679707278 * neither + (majority * 1679707278 + (-417352845 * selector + (-1352905585 * selectorOffset + 1468203008)))))))));
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    if (branch != 4) {
                        // Expects args[0] to be the fetcher and args[1] the observer, in the order
                        // subscribe packs them.
                        Object[] requestArgs = new Object[1];
                        Object[] clientArgs = new Object[1];
                        EntityListFetcher entityListFetcher = (EntityListFetcher) args[0];
                        SetErrorCallback observer = (SetErrorCallback) args[1];
                        clientArgs[0] = entityListFetcher.client;
                        int threadId = TickSource.getThreadId();
                        int bootElapsed = BootClock.getBootElapsed();
                        // The client goes into a one-element array for RequestFactory2.dispatch,
                        // and the result is treated as a D_2 that the rest of the chain builds on.
                        D_2 execute = ((D_2) RequestFactory2.dispatch(SuccessHandler.getUid(), threadId, 634924956, -634924954, TidTask.currentTid(), clientArgs, bootElapsed))
                                .g(new EntityListRequester<>(entityListFetcher));
                        requestArgs[0] = entityListFetcher.requestFactory;
                        int threadPriority = ModelStringMapper.sample();
                        int cachedValue = AuthenticatorProvider.getCachedValue();
                        // The fetcher's SchedulerHolder is wrapped the same way, and the object
                        // SchedulerHolder.dispatch returns is passed on as an I_2.
                        D_2 sorted = execute.d((I_2) SchedulerHolder.dispatch(TripleProvider.currentThreadId(), BiometricErrorConsumer.getFreeMemory(), requestArgs, cachedValue, -1547560091, threadPriority,
                                1547560091)).j(new SortedEntitySetMapper<>(entityListFetcher)).k(b_2.a());
                        SuccessForwarder successForwarder = new SuccessForwarder<>(observer);
                        // Successes reach observer.onSuccess through SuccessForwarder. Errors go
                        // to EntityListErrorForwarder, which also receives the fetcher.
                        EntityListErrorForwarder errorForwarder = new EntityListErrorForwarder<>(observer, entityListFetcher);
                        sorted.o(new A4.b_2(successForwarder, errorForwarder, 3));
                        int state = dispatchState;
                        // The subscribe branch returns null, and subscribe discards the result.
                        dispatchIndex = M_2.f(state & 0x39, ~(state | 0x39), 1, 128);
                        return null;
                    }
                    // This branch expects two TransactionMessage objects in args.
                    return compareEntries(args);
                }
                return resolveRepository(args);
            }
            return resolveComparator(args);
        }
        return resolveErrorMapper(args);
    }

    private static Object resolveComparator(Object[] objArr) {
        EntityListFetcher entityListFetcher = (EntityListFetcher) objArr[0];
        int index = dispatchIndex;
        // flipped plus carry equals index + 0x23, and the next line's formula also reduces to that
        // plain sum; with index 0, sum is 35 and dispatchState becomes 35.
        int flipped = index & ~0x23 | ~index & 0x23;
        int carry = -(-((index & 0x23) << 1));
        int sum = ((flipped | carry) << 1) - (carry ^ flipped);
        dispatchState = sum % 128;
        int parity = sum % 2;
        Comparator<TransactionMessage> comparator = entityListFetcher.comparator;
        if (parity == 0) {
            int trap = 48 / 0;
        }
        return comparator;
    }

    private static Object compareEntries(Object[] objArr) {
        TransactionMessage transactionMessage = (TransactionMessage) objArr[0];
        TransactionMessage transactionMessage2 = (TransactionMessage) objArr[1];
        int index = dispatchIndex;
        int doubled = (index | 0x25) << 1;
        int negated = -(~index & 0x25 | index & ~0x25);
        // The sum reduces to index + 0x25; index 10 gives 47.
        dispatchState = ((doubled & negated) + (negated | doubled)) % 128;
        // The sign of the timestamp difference orders the messages, and equal timestamps give 0.
        int result = (int) (transactionMessage.getTimestamp() - transactionMessage2.getTimestamp());
        int state = dispatchState;
        // Reduces to state + 0x57; state 47 gives 134, which is stored as 6.
        int next = ((state | 0x57) << 1) - (state ^ 0x57);
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Object resolveRepository(Object[] objArr) {
        EntityListFetcher entityListFetcher = (EntityListFetcher) objArr[0];
        int state = dispatchState;
        // Adding (state & 0x2a) to (state | 0x2a) gives state + 42, and -2 - ~x equals x - 1, so
        // next is state + 41; state 1 gives 42.
        int next = -2 - ~((state & 0x2a) + (state | 0x2a));
        dispatchIndex = next % 128;
        int parity = next % 2;
        ApiCallWrapper repository = entityListFetcher.repository;
        if (parity != 0) {
            throw null;
        }
        return repository;
    }

    private static Object resolveErrorMapper(Object[] objArr) {
        EntityListFetcher entityListFetcher = (EntityListFetcher) objArr[0];
        int state = dispatchState;
        int index = M_2.f((state ^ 0x1f | state & 0x1f) << 1, ~-(~state & 0x1f | state & ~0x1f), 1, 128);
        dispatchIndex = index;
        SdkErrorMapper errorMapper = entityListFetcher.errorMapper;
        int flipped = index & ~0x17 | ~index & 0x17;
        int carry = (index & 0x17) << 1;
        // Reduces to index + 0x17; index 5 gives 28.
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        dispatchState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return errorMapper;
    }

    /**
     * Returns the instance's SdkErrorMapper through dispatch. The cast holds only if the selector
     * pair reaches that branch.
     */
    public static final SdkErrorMapper getErrorMapper(EntityListFetcher entityListFetcher) {
        Object[] args = {entityListFetcher};
        int cpuTime = TickSource.nextCpuTime();
        int tid = CallableTask13.getTid();
        int uptime = ObservableRequester.getUptime();
        return (SdkErrorMapper) dispatch(127192993, -127192992, tid, cpuTime, ListenerTask.nextCachedValue(), args, uptime);
    }

    /**
     * Returns the instance's comparator through dispatch. SortedEntitySetMapper uses the same
     * selector pair.
     */
    public static final Comparator getComparator(EntityListFetcher entityListFetcher) {
        Object[] args = {entityListFetcher};
        int elapsed = FlutterRegistrationCallback.sample();
        int pid = SubscriptionHandler.getPid();
        int uid = ClientProvider2.getUid();
        return (Comparator) dispatch(-963985389, 963985391, pid, elapsed, TickSource.nextId(), args, uid);
    }

    // Refreshes the cached start time once every 7088693 calls.
    public static int getStartTime() {
        int count = callCount;
        int remainder = count % 7088693;
        callCount = count + 1;
        if (remainder != 0) {
            return startTime;
        }
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    /**
     * Returns the instance's ApiCallWrapper through dispatch.
     */
    public static final ApiCallWrapper getRepository(EntityListFetcher entityListFetcher) {
        Object[] args = {entityListFetcher};
        int threadPriority = PublicKeyHolder.readThreadPriority();
        int tid = CallableTask13.getTid();
        int uid = ClientProvider2.getUid();
        return (ApiCallWrapper) dispatch(12837746, -12837743, tid, threadPriority, ElapsedSeedSource.nextElapsedSeed(), args, uid);
    }

    /**
     * Compares two messages through dispatch, with the same selector pair and samples as
     * compareEntities.
     */
    private static final int compareMessages(TransactionMessage transactionMessage, TransactionMessage transactionMessage2) {
        Object[] args = {transactionMessage, transactionMessage2};
        int sequence = TickSource.nextSequence();
        int cpuTime = TickSource.nextCpuTime();
        int threadId = TargetRunnable.getThreadId();
        return ((Integer) dispatch(1742949974, -1742949970, cpuTime, sequence, FlutterRegistrationCallback.sample(), args, threadId)).intValue();
    }

    /**
     * Public form of compareMessages, with an identical body. It returns the difference of the two
     * timestamps.
     */
    public static int compareEntities(TransactionMessage transactionMessage, TransactionMessage transactionMessage2) {
        Object[] args = {transactionMessage, transactionMessage2};
        int sequence = TickSource.nextSequence();
        int cpuTime = TickSource.nextCpuTime();
        int threadId = TargetRunnable.getThreadId();
        return ((Integer) dispatch(1742949974, -1742949970, cpuTime, sequence, FlutterRegistrationCallback.sample(), args, threadId)).intValue();
    }

    /**
     * Starts the request asynchronously. The outcome reaches the observer only through the
     * forwarders, never through a return value.
     */
    @SuppressLint("CheckResult")
    public final void subscribe(final SetErrorCallback observer) {
        Object[] args = {this, observer};
        int threadId = TargetRunnable.getThreadId();
        int cpuTime = TickSource.nextCpuTime();
        int start = ThreadStats.getActiveThreadCount();
        dispatch(-263882962, 263882962, cpuTime, threadId, FlutterRegistrationCallback.sample(), args, start);
    }
}
