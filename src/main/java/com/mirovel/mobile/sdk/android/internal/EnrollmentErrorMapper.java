/*
 * Turns a Throwable into an error value for use as an RxJava Function. apply casts its input and
 * passes it to handleError, which gets the owner's ErrorMapper15 through
 * SdkRequestHandler2.dispatch, maps the error and wraps the result with D_2.e. The static sIndex
 * and sState are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class EnrollmentErrorMapper<T, R> implements Function {
    private static int sIndex = 1;
    public static int sCallCount;
    public static int sPriority;
    private static int sState;
    private SdkRequestHandler2 owner;

    public EnrollmentErrorMapper(SdkRequestHandler2 owner) {
        this.owner = owner;
    }

    // Refreshes the cached thread priority only once every 9767842 calls.
    public static int getThreadPriority() {
        int count = sCallCount;
        int remainder = count % 9767842;
        sCallCount = count + 1;
        if (remainder != 0) {
            return sPriority;
        }
        return sPriority = Thread.currentThread().getPriority();
    }

    @Override
    public Object apply(Object o) {
        int index = sIndex;
        int xored = index ^ 0x79;
        // With sIndex at 1, xored is 120 and shifted is 242. Since (a & b) + (a | b) equals a + b,
        // sum is 242 - 120 = 122, so sState becomes 122 and the even parity returns handleError's
        // result.
        int shifted = (index & 0x79 | xored) << 1;
        int negated = -xored;
        int sum = (shifted & negated) + (shifted | negated);
        sState = sum % 128;
        int parity = sum % 2;
        Throwable e = (Throwable) o;
        if (parity != 0) {
            handleError(e);
            throw null;
        }
        return handleError(e);
    }

    public final H_2 handleError(Throwable e) {
        int index = sIndex;
        sState = (-2 - ~((index ^ 0x7a) + ((index & 0x7a) << 1))) % 128;
        Object[] args = {owner};
        int mask = TickSource.value();
        int bias = TickSource.readCpuTime();
        int salt = SaltSource.nextMaxThreads();
        // This uses the same key and offset as SdkRequestHandler2.getHandler, and the result is
        // cast to ErrorMapper15, so dispatch must return one here.
        d_2 error = D_2.e(((ErrorMapper15) SdkRequestHandler2.dispatch(TickSource.readCpuTime(), salt, 1842544236, args, mask, -1842544236, bias)).mapError(e));
        int currentIndex = sIndex;
        int xored = currentIndex ^ 5;
        int shifted = (currentIndex & 5) << 1;
        sState = ((xored & shifted) + (shifted | xored)) % 128;
        return error;
    }
}
