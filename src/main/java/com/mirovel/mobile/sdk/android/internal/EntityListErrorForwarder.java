package com.mirovel.mobile.sdk.android.internal;

import callback.SetErrorCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports failures to the observer only after the owner's error mapper translates them.
 */
final class EntityListErrorForwarder<T> implements Consumer {

    private static int dispatchState = 1;

    private static int dispatchIndex;

    public static int callCount;

    public static int cpuTime;

    private SetErrorCallback observer;

    private EntityListFetcher owner;

    public EntityListErrorForwarder(SetErrorCallback observer, EntityListFetcher owner) {
        this.observer = observer;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        // The index is state plus 29, wrapped at 128: state 100 gives 1.
        int next = dispatchState + 29;
        dispatchIndex = next % 128;
        int parity = next % 2;
        forwardError((Throwable) obj);
        if (parity != 0) {
            throw null;
        }
        int index = dispatchIndex;
        int overlap = index & 0xd;
        // Adds 13 to the index: index 30 gives 43.
        dispatchState = (overlap + (index ^ 0xd | overlap)) % 128;
    }

    public final void forwardError(Throwable th) {
        int state = dispatchState;
        // With the next two lines this adds 71: state 1 gives index 72.
        int doubled = (state ^ 0x47 | state & 0x47) << 1;
        int negated = -(~state & 0x47 | state & ~0x47);
        dispatchIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        SetErrorCallback callback = this.observer;
        Object[] args = {owner};
        int cpu = TickSource.nextCpuTime();
        int tid = CallableTask13.getTid();
        int uptime = ObservableRequester.getUptime();
        // The observer never receives the raw throwable, only the result of translate.
        callback.onError(((SdkErrorMapper) EntityListFetcher.dispatch(127192993, -127192992, tid, cpu, ListenerTask.nextCachedValue(), args, uptime)).translate(th));
        int current = dispatchState;
        // These steps add 65 to the state: state 1 gives 66.
        int shifted = (current | 0x41) << 1;
        int inverted = -(~current & 0x41 | current & ~0x41);
        int sum = (shifted & inverted) + (inverted | shifted);
        dispatchIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    // Refreshes the cached CPU time once every 5241097 calls.
    public static int getCpuTime() {
        int count = callCount;
        int remainder = count % 5241097;
        callCount = count + 1;
        if (remainder != 0) {
            return cpuTime;
        }
        return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }
}
