/*
 * Turns a Throwable into a reactive source that carries a mapped error, and is passed to the l
 * step of the challenge pipeline in SessionManager.loadSession. apply casts its argument and
 * delegates to mapError. mapError gets the HttpErrorMapper through SessionManager.dispatch and
 * wraps its mapThrowable result with D_2.e. getPriority and getPid cache the thread priority and
 * the process id, re-reading them only at fixed call intervals. flagState and cachedValue are
 * static and shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ProcessIdProvider<T, R> implements Function {
    public static int counter;
    public static int priority;
    private SessionManager sessionManager;
    private static int cachedValue = 1;
    private static int flagState;

    /**
     * Reads the current thread's priority only when counter is a multiple of 6766803, including
     * the first call, when counter is 0. Every other call returns the value stored last time.
     */
    public static int getPriority() {
        int tmp = counter;
        if ((tmp % 6766803) == 0) {
            counter = tmp + 1;
            priority = Thread.currentThread().getPriority();
            return priority;
        }
        counter = tmp + 1;
        return priority;
    }

    public ProcessIdProvider(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object apply(Object obj) {
        int val1 = cachedValue;
        int val2 = val1 & 0x59;
        // flagState is set before mapError runs, because mapError derives cachedValue from it.
        flagState = M_2.f(val2, ~-(-(val1 ^ 0x59 | val2)), 1, 128);
        H_2 result = mapError((Throwable) obj);
        // cachedValue is read again here because mapError overwrote it.
        int val3 = cachedValue;
        int val4 = val3 & 0x67;
        flagState = M_2.f(val4, ~-(-(val3 ^ 0x67 | val4)), 1, 128);
        return result;
    }

    public final H_2 mapError(Throwable th) {
        int f = flagState;
        int a = f & 0x6b;
        // a minus ~(f | 0x6b) minus 1 simplifies to f + 107. For example, flagState 0 gives sum
        // 107, cachedValue 107 and g 1.
        int sum = a - ~-(-(f ^ 0x6b | a)) - 1;
        cachedValue = sum % 128;
        int g = sum % 2;
        // dispatch reads the SessionManager from index 0.
        Object[] args = {sessionManager};
        // These four samples only feed dispatch's selection arithmetic; the same constants appear
        // in SessionManager.storageOf(SessionManager).
        int maxMemory = MaxMemoryHolder.getMaxMemory();
        int sampled = SampledValueCache.getSampledValue();
        int uid = UidProbe2.getUid();
        int uptime = DeregistrationRunnable.sample();
        if (g == 0) {
            D_2.e(((HttpErrorMapper) SessionManager.dispatch(-1309640275, sampled, uptime, 1309640275, maxMemory, uid, args)).mapThrowable(th));
            throw null;
        }
        // The cast expects dispatch to select the HttpErrorMapper field for these constants.
        return D_2.e(((HttpErrorMapper) SessionManager.dispatch(-1309640275, sampled, uptime, 1309640275, maxMemory, uid, args)).mapThrowable(th));
    }

    public static int cachedPid;
    public static int callCount;

    // Re-reads the process id only once every 5015226 calls.
    public static int getPid() {
        // callCount starts at 0, so the first call reads the real process id.
        int count = callCount;
        int remainder = count % 5015226;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }
}
