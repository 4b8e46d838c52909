/*
 * Implements one RegistrationFlow action. subscribe() starts from the observable that
 * Callbacks.observe(profileId) returns, extends it twice through f(...) with functions obtained
 * from SchedulerHolder.dispatch() and UserClient.dispatch(), and hands j(...) an action pairing a
 * ResultObserver and a CallbackRunner with the scheduler from q4.b_2.a(). The static dispatch() is
 * the shared entry point: one branch calls onSuccess() on the VoidErrorCallback in args[0], and
 * the other returns the resultFactory of the RequestHandler2 in args[0] through extractResult().
 * createResult(), notifySuccess() and notifyFailure() only build the argument array and seeds for
 * it, and stepIndex and guardIndex are static, shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Scheduler;
import r4.b_2;
import r4.g_2;

import callback.VoidErrorCallback;

public final class RequestHandler2 implements RegistrationFlow.RegistrationAction {

    public static int memoryCounter, cachedMemory;
    private static int stepIndex = 1;
    private static int guardIndex;

    /**
     * The four collaborators are stored as given: requestFactory and channel become args for the
     * two chained dispatch calls, resultFactory is what extractResult() returns, and
     * observableFactory supplies the starting observable.
     */
    private final SchedulerHolder requestFactory;
    private final UserClient channel;
    private final ThrowableErrorMapper resultFactory;
    private final Callbacks observableFactory;

    public RequestHandler2(SchedulerHolder requestFactory, UserClient channel,
                            ThrowableErrorMapper resultFactory, Callbacks observableFactory) {
        this.requestFactory = requestFactory;
        this.channel = channel;
        this.resultFactory = resultFactory;
        this.observableFactory = observableFactory;
    }

    // Reads the resultFactory field of the handler passed as args[0].
    private static Object extractResult(Object[] args) {
        RequestHandler2 self = (RequestHandler2) args[0];
        int guard = guardIndex;
        // 2(a | b) - (a ^ b) equals a + b, so mixed is guardIndex + 79; from 0 that is 79, which
        // is odd, so the mapper is returned.
        int mixed = ((guard | 0x4f) << 1) - (guard ^ 0x4f);
        stepIndex = mixed % 128;
        int parity = mixed % 2;
        // The field is read before the parity test, so a null args[0] raises NullPointerException
        // on either branch.
        ThrowableErrorMapper mapper = self.resultFactory;
        if (parity == 0) {
            throw null;
        }
        return mapper;
    }

    /**
     * ResultObserver.handleError() makes the same dispatch call with the same two constant seeds
     * and casts the result to this mapper type.
     */
    public static final ThrowableErrorMapper createResult(RequestHandler2 self) {
        Object[] args = {self};
        int startElapsed = NullCheckPredicate.cachedProcessStartTime();
        return (ThrowableErrorMapper) dispatch(
                TickSource.nextCount(), -3500621, args,
                NonEmptyFilter.getUptime(), 3500622,
                startElapsed,
                ThreadIdConsumer.currentThreadId());
    }

    @Override
    @SuppressLint("CheckResult")
    public void subscribe(WorkflowStep authMethod, ProfileId profileId, Utf8ByteString body,
                          VoidErrorCallback voidErrorCallback) {
        // The two f(...) calls are applied in order, so the function from SchedulerHolder is
        // attached before the one from UserClient.
        b_2 observable = this.observableFactory.observe(profileId);
        Object[] chainArgs = {requestFactory};
        // cachedMillis and uptime are sampled before the call, while getUid() and getFreeMemory()
        // are read inline in argument order.
        int cachedMillis = ProfileServiceProvider.nextSample();
        int uptime = SetSuccessConsumer.uptimeSample();
        b_2 observable2 = observable.f((g_2) SchedulerHolder.dispatch(
                ArgumentIndex.getUid(),
                BiometricErrorConsumer.getFreeMemory(),
                chainArgs,
                uptime,
                -1607385924,
                cachedMillis,
                1607385926));
        // channel and profileId reach UserClient.dispatch as a two-element array, in that order.
        Object[] entityArgs = {channel, profileId};
        int uid = UidKeyedCallable.sampleUid();
        int deregistrationUptime = DeregistrationSuccessHandler.sampleUptime();
        int pid = ServiceFactory3.getPid();
        b_2 observable3 = observable2.f((g_2) UserClient.dispatch(
                TickSource.nextThreadId(),
                8686501,
                uid,
                entityArgs,
                -8686495,
                deregistrationUptime,
                pid));
        Scheduler scheduler = q4.b_2.a();
        // The same voidErrorCallback goes to both CallbackRunner and ResultObserver;
        // ResultObserver also keeps this handler so it can reach resultFactory when it maps an
        // error.
        CallbackRunner runnable = new CallbackRunner(voidErrorCallback);
        ResultObserver resultObserver = new ResultObserver(voidErrorCallback, this);
        A4.b_2 action = new A4.b_2(resultObserver, runnable, 2);
        // A NullPointerException is rethrown unchanged, and any other Throwable is passed to
        // M_2.j, whose result is thrown in its place.
        try {
            observable3.j(new k_2(action, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw M_2.j(th, th, "Actually not, but can't pass out an exception otherwise...", th);
        }
        int step = stepIndex;
        int ored = step | 0x7b;
        int doubled = ored << 1;
        // negated is -(stepIndex ^ 0x7b), and the XOR-plus-doubled-AND sum adds doubled and
        // negated, so guardIndex becomes (stepIndex + 123) % 128.
        int negated = -(~(step & 0x7b) & ored);
        guardIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
    }

    public static int nextMemoryReading() {
        int i = memoryCounter;
        memoryCounter = i + 1;
        // Reads totalMemory() on calls whose pre-increment count is a multiple of 5045889 (call 0,
        // then call 5045889) and returns the cached int otherwise.
        return (i % 5045889 == 0) ? (cachedMemory = (int) Runtime.getRuntime().totalMemory()) : cachedMemory;
    }

    public static void notifySuccess(VoidErrorCallback voidErrorCallback) {
        Object[] args = {voidErrorCallback};
        int processId = ProcessIdSupplier.getProcessId();
        // processId is read into a local first, but ProcessIdSupplier.getProcessId() is also
        // called inline as the fourth argument, so the pid is fetched twice.
        dispatch(CpuTimeErrorMapper.elapsedCpu(), 620501288, args,
                ProcessIdSupplier.getProcessId(), -620501288,
                processId,
                NullCheckPredicate.cachedProcessStartTime());
    }

    private static final void notifyFailure(VoidErrorCallback voidErrorCallback) {
        Object[] args = {voidErrorCallback};
        int processId = ProcessIdSupplier.getProcessId();
        // Builds the same arguments and seeds as notifySuccess(), so dispatch() chooses its branch
        // in the same way.
        dispatch(CpuTimeErrorMapper.elapsedCpu(), 620501288, args,
                ProcessIdSupplier.getProcessId(), -620501288,
                processId,
                NullCheckPredicate.cachedProcessStartTime());
    }

    // Opaque predicate: any result but 1 reports success to the callback in args[0],
    // 1 returns the result mapper of the handler in args[0].
    public static Object dispatch(int seedA, int seedB, Object[] args, int seedC, int seedD,
                                  int seedE, int seedF) {
        int orDE = seedD | seedE;
        int notB = ~seedB;
        int notE = ~seedE;
        int bothSet = ~(notB | notE);
        int mixed = ~(seedE | notB) | ~(notE | seedD);
        // bothSet, mixed and orDE are bitwise mixes of seedB, seedD and seedE that feed only the
        // sums given to M_2.g.
        int tag = M_2.t(seedF, -1243605516, 1389894630 * seedC + (seedD + seedB + seedA));
        if (M_2.g(tag, 182059008,
                seedF * -147040884 + (seedC * -349388198 + (seedA * -88671137
                + (mixed * 12 + (bothSet * 12 + (orDE * -12 + (seedB * -88671149 + (seedD * -88671125 - 261777699))))))), -132513792,
                -1553596416 * tag + (-548405248 * seedF + (1607991296 * seedC + (-1889271808 * seedA + (1543273332 * mixed
                + (bothSet * 1543273332 + (-1543273332 * orDE + (862422157 * seedB + (-345998475 * seedD + 1335230464))))))))) != 1) {
            VoidErrorCallback cb = (VoidErrorCallback) args[0];
            int guard = guardIndex;
            // The doubled OR minus the XOR makes stepIndex equal to guardIndex + 51.
            stepIndex = (((guard ^ 0x33 | guard & 0x33) << 1) - (~guard & 0x33 | guard & ~0x33)) % 128;
            // onSuccess() runs between the two index updates, so code it calls back into sees the
            // new stepIndex but the old guardIndex; afterwards guardIndex becomes (stepIndex + 69)
            // % 128.
            cb.onSuccess();
            int step = stepIndex;
            int xored = step ^ 0x45;
            int carry = (step & 0x45) << 1;
            guardIndex = ((xored ^ carry) + ((carry & xored) << 1)) % 128;
            return null;
        }
        return extractResult(args);
    }
}
