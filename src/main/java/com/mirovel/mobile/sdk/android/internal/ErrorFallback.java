/*
 * Turns a Throwable into a follow-up value. It fetches the owning loader's HttpClient through
 * EntityLoader.dispatch, using the same arguments as getUserRepo, takes its completable and chains
 * b_2.g(th) onto it with a. apply is the Function entry point and only casts its input and
 * forwards it to toErrorSingle. Both methods rewrite the static counters stateA and stateB, and
 * getTotalMemory samples the runtime's total memory at a fixed call interval.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ErrorFallback<T, R> implements Function {

    private static int stateA;
    public static int callCount;
    public static int totalMemory;
    private static int stateB = 1;
    /**
     * Set once by the constructor; createRequest passes the loader that builds the request.
     */
    private EntityLoader owner;

    public ErrorFallback(EntityLoader entityLoader) {
        this.owner = entityLoader;
    }

    /**
     * Expects a Throwable; any other input fails the cast on the way to toErrorSingle.
     */
    @Override
    public Object apply(Object obj) {
        int i = stateB;
        // i1 is i ^ 0x11 and i2 is twice i & 0x11, so their sum is i + 0x11: a stateB of 1 gives
        // 18.
        int i1 = i & ~0x11 | ~i & 0x11;
        int i2 = -(-((i & 0x11) << 1));
        stateA = ((i1 & i2) + (i2 | i1)) % 128;
        f_2 errorSingle = toErrorSingle((Throwable) obj);
        int i3 = stateB + 9;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return errorSingle;
    }

    /**
     * Both branches make the same dispatch call and build the same value; which one runs depends
     * only on the parity of the derived counter.
     */
    public final f_2 toErrorSingle(Throwable th) {
        int i = stateB;
        // i1 is i + 0x16 and ~i1 + (i1 << 1) is i1 - 1, so a stateB of 1 gives 22, which is even
        // and takes the else branch.
        int i1 = ((i | 0x16) << 1) - (i ^ 0x16);
        int i2 = ~i1 + (i1 << 1);
        stateA = i2 % 128;
        c_2 a;
        if (i2 % 2 != 0) {
            Object[] args = {owner};
            int key = TickSource.current();
            int salt = TickSource.current();
            int shared = DependencyFactory.currentPriority();
            a = ((HttpClient) EntityLoader.dispatch(TickSource.current(), 417836809, key, args, shared, -417836807, salt)).completable().a(b_2.g(th));
            int trap = 85 / 0;
        } else {
            Object[] args = {owner};
            int key = TickSource.current();
            int salt = TickSource.current();
            int shared = DependencyFactory.currentPriority();
            a = ((HttpClient) EntityLoader.dispatch(TickSource.current(), 417836809, key, args, shared, -417836807, salt)).completable().a(b_2.g(th));
        }
        int i3 = stateB;
        // Reduces to i3 + 0x5F, so a stateB of 1 gives 96.
        int i4 = (i3 ^ 0x60) + ((i3 & 0x60) << 1) - 1;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return a;
    }

    /**
     * Reads Runtime.totalMemory on the first call and then on every 5553540th call, truncating the
     * long to int.
     */
    public static int getTotalMemory() {
        int calls = callCount;
        int remainder = calls % 5553540;
        callCount = calls + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
