/*
 * Builds authorization requests for a SigningTransaction and denies a TransactionMessage, routing
 * every operation through dispatch. Each entry point packs its arguments into an Object[] and adds
 * two fixed keys and four runtime samples. dispatch turns these through M_2.t and M_2.g into a
 * selector: 1 runs doRequestAuth, 2 calls onSuccess on a PushDenyCallback, 3 runs
 * requestAuthIndirect, 4 runs denyImpl, and any other value returns the error mapper. Callers cast
 * the result, so each key pair must land on the branch matching its args and return type.
 * primaryState and secondaryState are shared counters that each branch advances by adding a
 * constant modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import io.reactivex.rxjava3.core.Scheduler;
import r4.b_2;

import callback.PushDenyCallback;

public final class TokenRequestHandler {
    private static int primaryState = 1;
    public static int callCount;
    private static int secondaryState;
    public static int cachedValue;
    /**
     * authRequestHandler and requestFactory are read only in doRequestAuth, authHandler only in
     * denyImpl, and errorMapper only in getErrorMapperImpl.
     */
    private final AuthRequestHandler4 authRequestHandler;
    private final AuthHandler authHandler;
    private final RequestFactory requestFactory;
    private final MirovelDenyMobileAuthWithPushRequestErrorMapper errorMapper;

    public TokenRequestHandler(AuthRequestHandler4 authRequestHandler, AuthHandler authHandler, RequestFactory requestFactory, MirovelDenyMobileAuthWithPushRequestErrorMapper errorMapper) {
        this.authRequestHandler = authRequestHandler;
        this.authHandler = authHandler;
        this.requestFactory = requestFactory;
        this.errorMapper = errorMapper;
    }

    private static Object doRequestAuth(Object[] args) {
        TokenRequestHandler tokenRequestHandler = (TokenRequestHandler) args[0];
        SigningTransaction signingTransaction = (SigningTransaction) args[1];
        // The bit steps equal primaryState + 21, so primaryState 1 gives 22 and the even branch
        // runs.
        int state = primaryState;
        int next = ((state | 0x15) << 1) - (state ^ 0x15);
        secondaryState = next % 128;
        if (next % 2 == 0) {
            // requestFactory builds the request from the whole transaction, which is then sent
            // with the transaction's entity and id; the handler's result is wrapped in a new b_2.
            ProfileId profileId = signingTransaction.getEntity();
            String transactionId = signingTransaction.getTransactionId();
            TokenPayload request = tokenRequestHandler.requestFactory.createRequest(signingTransaction);
            b_2 result = new b_2(tokenRequestHandler.authRequestHandler.requestAuth(profileId, transactionId, request));
            // Again a plain addition, secondaryState + 25, so 22 becomes 47.
            int current = secondaryState;
            int overlap = current & 0x19;
            primaryState = (((current ^ 0x19 | overlap) << 1) - ((current | 0x19) & ~overlap)) % 128;
            return result;
        }
        ProfileId profileId = signingTransaction.getEntity();
        String transactionId = signingTransaction.getTransactionId();
        TokenPayload request = tokenRequestHandler.requestFactory.createRequest(signingTransaction);
        tokenRequestHandler.authRequestHandler.requestAuth(profileId, transactionId, request);
        throw null;
    }

    // Routes the call to one of the handlers by an opaque selector computed from the keys and samples.
    public static Object dispatch(int firstKey, int secondKey, int firstSample, Object[] args, int secondSample, int thirdSample, int fourthSample) {
        int notSecondKey = ~secondKey;
        int notFirstSample = ~firstSample;
        int keyMask = ~(notSecondKey | firstKey);
        int notFirstKey = ~firstKey;
        int keyBlend = notFirstKey | secondKey;
        int sampleMask = ~(firstSample | keyBlend);
        int firstMix = ~(notSecondKey | notFirstSample) | keyMask | sampleMask;
        int secondMix = sampleMask | ~(notSecondKey | notFirstKey | notFirstSample);
        int thirdMix = ~keyBlend | keyMask;
        int tag = M_2.t(fourthSample, -1595597844, -573665793 * secondSample + (secondKey + firstKey + thirdSample));
        int selector = M_2.g(tag, 1827733504,
                fourthSample * -1943733020 + (secondSample * 1405922725 + (thirdSample * 2143800411
                + (thirdMix * 162 + (secondMix * 324 + (firstMix * -324 + (firstKey * 2143800249 + (secondKey * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * tag + (833617920 * fourthSample + (1316749312 * secondSample + (-377225216 * thirdSample + (-1410634874 * thirdMix
                + (1473697548 * secondMix + (-1473697548 * firstMix + (1033409659 * firstKey + (-1787860089 * secondKey + 959184896)))))))));
        // Checked in order 1, 2, 3, 4, so any selector outside 1..4, negative values included,
        // falls through to getErrorMapperImpl.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        return getErrorMapperImpl(args);
                    }
                    return denyImpl(args);
                }
                return requestAuthIndirect(args);
            }
            // Branch 2 expects a single PushDenyCallback in args[0] and calls onSuccess with no
            // transaction work; the state updates are (s ^ 23) + 2(s & 23) = s + 23 before and
            // current + 65 after.
            PushDenyCallback pushDenyCallback = (PushDenyCallback) args[0];
            int state = primaryState;
            int xored = state ^ 0x17;
            int shifted = (state & 0x17) << 1;
            secondaryState = ((xored ^ shifted) + ((shifted & xored) << 1)) % 128;
            pushDenyCallback.onSuccess();
            int current = primaryState;
            int flipped = current & ~0x41 | ~current & 0x41;
            int carry = -(-((current & 0x41) << 1));
            secondaryState = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
            return null;
        }
        return doRequestAuth(args);
    }

    private static Object getErrorMapperImpl(Object[] args) {
        TokenRequestHandler tokenRequestHandler = (TokenRequestHandler) args[0];
        int state = primaryState;
        int overlap = state & 0x63;
        // The expression simplifies to (state & 99) + (state | 99) = state + 99, so primaryState 1
        // gives secondaryState 100.
        int next = overlap - ~-(-(state ^ 0x63 | overlap)) - 1;
        secondaryState = next % 128;
        int parity = next % 2;
        MirovelDenyMobileAuthWithPushRequestErrorMapper mapper = tokenRequestHandler.errorMapper;
        if (parity != 0) {
            throw null;
        }
        return mapper;
    }

    private static Object denyImpl(Object[] args) {
        TokenRequestHandler tokenRequestHandler = (TokenRequestHandler) args[0];
        TransactionMessage transactionMessage = (TransactionMessage) args[1];
        PushDenyCallback pushDenyCallback = (PushDenyCallback) args[2];
        // fetchTransaction's result is mapped through TransactionRequestMapper, which holds this
        // handler, before subscription.
        b_2 chainStep = tokenRequestHandler.authHandler.fetchTransaction(transactionMessage).h(new TransactionRequestMapper<Object, Object>(tokenRequestHandler));
        Scheduler scheduler = q4.b_2.a();
        SessionRunnable2 sessionRunnable2 = new SessionRunnable2(pushDenyCallback);
        // The same callback goes to both the runnable and the error consumer, which are combined
        // in A4.b_2 and subscribed through k_2 with the scheduler from q4.b_2.a().
        PushDenyErrorConsumer<Object> errorConsumer = new PushDenyErrorConsumer<Object>(pushDenyCallback, tokenRequestHandler);
        A4.b_2 actionCallback = new A4.b_2(errorConsumer, sessionRunnable2, 2);
        // A NullPointerException from subscription is rethrown unchanged; any other Throwable is
        // passed through M_2.j and the result thrown.
        try {
            chainStep.j(new k_2(actionCallback, scheduler));
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw M_2.j(throwable, throwable, "Actually not, but can't pass out an exception otherwise...", throwable);
        }
        int state = secondaryState;
        // (state & 107) + (state | 107) equals state + 107, so secondaryState 20 gives 127.
        int next = (state & 0x6b) + (state | 0x6b);
        primaryState = next % 128;
        if (next % 2 == 0) {
            int trap = 61 / 0;
        }
        return null;
    }

    /**
     * Sends branch-2 args, so onSuccess fires directly without touching any transaction;
     * invokeSuccess does the same with identical keys.
     */
    public static void notifySuccess(PushDenyCallback pushDenyCallback) {
        Object[] args = {pushDenyCallback};
        int memoryReading = EntityProvider.nextMemoryReading();
        int stateId = TickSource.nextStateId();
        dispatch(1824877106, -1824877104, memoryReading, args, ChannelProvider.elapsedCpuTime(), stateId, RandomSourceProvider.processId());
    }

    /**
     * Dispatches the handler alone and casts the result to the mapper type, so this key pair has
     * to reach the default branch that returns errorMapper.
     */
    public static final MirovelDenyMobileAuthWithPushRequestErrorMapper accessErrorMapper(TokenRequestHandler tokenRequestHandler) {
        Object[] args = {tokenRequestHandler};
        int errorId = PreferencesErrorMapper.nextId();
        int cpuTime = ChannelProvider.elapsedCpuTime();
        return (MirovelDenyMobileAuthWithPushRequestErrorMapper) dispatch(-759778919, 759778919, errorId, args, ProviderBundle.nextFreeMemory(), cpuTime, StartTimeCallable.getStartTime());
    }

    @SuppressLint("CheckResult")
    public final void deny(TransactionMessage transactionMessage, PushDenyCallback pushDenyCallback) {
        Object[] args = {this, transactionMessage, pushDenyCallback};
        int elapsed = ResultMapper.startElapsedRealtime();
        int freeMemory = ProviderBundle.nextFreeMemory();
        dispatch(1597027784, -1597027780, elapsed, args, RandomSourceProvider.processId(), freeMemory, ResultMapper.startElapsedRealtime());
    }

    private static Object requestAuthIndirect(Object[] args) {
        // Forwards only the first two args and re-dispatches with the key pair requestAuth uses;
        // if that pair selected branch 3 again, the two would recurse.
        Object[] forwarded = {(TokenRequestHandler) args[0], (SigningTransaction) args[1]};
        int state = primaryState;
        // (state ^ 27) + 2(state & 27) is state + 27.
        secondaryState = ((state ^ 0x1b) + ((state & 0x1b) << 1)) % 128;
        int elapsed = ResolverTimeCallable.getElapsedRealtime();
        int stateId = TickSource.nextStateId();
        b_2 result = (b_2) dispatch(-1077659356, 1077659357, elapsed, forwarded, ChannelProvider.elapsedCpuTime(), stateId, EntityProvider.nextMemoryReading());
        int current = secondaryState;
        // Simplifies to current + 117, since -~x - 1 equals x.
        int next = (current & ~0x75 | ~current & 0x75) - ~((current & 0x75) << 1) - 1;
        primaryState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Refreshes the cached value only once every 9552950 calls.
    public static int nextUptime() {
        int count = callCount;
        int remainder = count % 9552950;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // Narrowing to int keeps the low 32 bits of uptime, which turn negative past 2^31
        // milliseconds.
        return cachedValue = (int) SystemClock.uptimeMillis();
    }

    /**
     * Both doRequestAuth and requestAuthIndirect accept these two args and return a b_2, so either
     * selector satisfies the cast.
     */
    public static final b_2 accessRequestAuth(TokenRequestHandler tokenRequestHandler, SigningTransaction signingTransaction) {
        Object[] args = {tokenRequestHandler, signingTransaction};
        int errorId = PreferencesErrorMapper.nextId();
        int startTime = StartTimeCallable.getStartTime();
        return (b_2) dispatch(982375804, -982375801, errorId, args, TickSource.next(), startTime, RandomSourceProvider.processId());
    }

    /**
     * Private twin of notifySuccess, using the same keys and samples.
     */
    private static final void invokeSuccess(PushDenyCallback pushDenyCallback) {
        Object[] args = {pushDenyCallback};
        int memoryReading = EntityProvider.nextMemoryReading();
        int stateId = TickSource.nextStateId();
        dispatch(1824877106, -1824877104, memoryReading, args, ChannelProvider.elapsedCpuTime(), stateId, RandomSourceProvider.processId());
    }

    /**
     * Builds the same two-element args as accessRequestAuth, but with the key pair that
     * requestAuthIndirect also uses.
     */
    private final b_2 requestAuth(SigningTransaction signingTransaction) {
        Object[] args = {this, signingTransaction};
        int elapsed = ResolverTimeCallable.getElapsedRealtime();
        int stateId = TickSource.nextStateId();
        return (b_2) dispatch(-1077659356, 1077659357, elapsed, args, ChannelProvider.elapsedCpuTime(), stateId, EntityProvider.nextMemoryReading());
    }
}
