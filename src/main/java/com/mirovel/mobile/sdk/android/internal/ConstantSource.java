/*
 * Acts as an RxJava Function that turns a Throwable into a failure value. handleError gets the
 * owning AuthRequest2's ErrorMapper14 through AuthRequest2.dispatch, converts the Throwable with
 * toFailure and passes the result to b_2.g. Both methods also update the static flowState from
 * flowSeed.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ConstantSource<T, R> implements Function {
    public static int cachedUid;
    private static int flowState;
    public static int uidCallCount;
    private static int flowSeed = 1;
    private AuthRequest2 authRequest2;

    public ConstantSource(AuthRequest2 authRequest2) {
        this.authRequest2 = authRequest2;
    }

    @Override
    public Object apply(Object obj) {
        // low plus (seed ^ 0x63 | low) equals seed + 0x63, so a flowSeed of 1 gives a flowState of
        // 100.
        int seed = flowSeed;
        int low = seed & 0x63;
        flowState = (low + (seed ^ 0x63 | low)) % 128;
        // obj must be a Throwable, since it is cast before use.
        f_2 result = handleError((Throwable) obj);
        int seed2 = flowSeed;
        int low2 = seed2 & 0x17;
        int rest = (seed2 | 0x17) & ~low2;
        int carry = low2 << 1;
        int next = ((rest | carry) << 1) - (rest ^ carry);
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final f_2 handleError(Throwable th) {
        int seed = flowSeed;
        // next equals seed + 0x2b.
        int next = (seed ^ 0x2b) + ((seed & 0x2b) << 1);
        flowState = next % 128;
        int parity = next % 2;
        Object[] args = {this.authRequest2};
        int cycle = TickSource.cycle();
        int beat = TickSource.beat();
        int gauge = TickSource.gauge();
        int beat2 = TickSource.beat();
        if (parity != 0) {
            // These keys match AuthRequest2.createErrorMapper, so dispatch returns the owner's
            // ErrorMapper14.
            g_2 failure = b_2.g(((ErrorMapper14) AuthRequest2.dispatch(903594024, beat2, args, cycle, -903594024, gauge, beat)).toFailure(th));
            int trap = 98 / 0;
            return failure;
        }
        return b_2.g(((ErrorMapper14) AuthRequest2.dispatch(903594024, beat2, args, cycle, -903594024, gauge, beat)).toFailure(th));
    }

    /**
     * Calls Process.myUid() only on call counts that are multiples of 8122508 and otherwise
     * returns cachedUid.
     */
    public static int getUid() {
        int calls = uidCallCount;
        int slot = calls % 8122508;
        uidCallCount = calls + 1;
        if (slot != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }
}
