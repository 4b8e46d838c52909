/*
 * Maps a Throwable to a failure value for RxJava. apply casts its input and delegates to apply0.
 * apply0 fetches the owning loader's ErrorMapper14 through PreferencesLoader.dispatch, using the
 * key pair createFactory uses, converts the error with toFailure and passes the result through
 * b_2.g.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class PreferencesErrorMapper<T, R> implements Function {
    private static int counterA;
    private static int stateB = 1;
    public static int counterB;
    public static int cachedId;
    private PreferencesLoader owner;
    public PreferencesErrorMapper(PreferencesLoader owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) {
        int current = counterA;
        int low = current & 0x75;
        int combined = -(-(current ^ 0x75 | low));
        int nextState = (low & combined) + (combined | low);
        stateB = nextState % 128;
        int parity = nextState % 2;
        // Any input that is not a Throwable fails here with a ClassCastException.
        Throwable error = (Throwable) value;
        if (parity == 0) {
            apply0(error);
            throw null;
        }
        return apply0(error);
    }

    public final f_2 apply0(Throwable input) {
        int current = counterA;
        int low = current & 0x31;
        int combined = -(-(current ^ 0x31 | low));
        int nextState = (low & combined) + (combined | low);
        stateB = nextState % 128;
        int parity = nextState % 2;
        Object[] args = {owner};
        // These four TickSource values only feed dispatch's mixing arithmetic. The fixed keys
        // 1244358057 and -1244358056 match those in createFactory.
        int a11 = TickSource.getMaxMemory();
        int priority = TickSource.getThreadPriority();
        int cachedCode = TickSource.getCodeValue();
        int tickValue = TickSource.nextTickValue();
        if (parity == 0) {
            b_2.g(((ErrorMapper14) PreferencesLoader.dispatch(a11, 1244358057, tickValue, -1244358056, cachedCode, priority, args)).toFailure(input));
            throw null;
        }
        return b_2.g(((ErrorMapper14) PreferencesLoader.dispatch(a11, 1244358057, tickValue, -1244358056, cachedCode, priority, args)).toFailure(input));
    }

    // Refreshes the cached id only every 6791295th call.
    public static int nextId() {
        int idCounter = counterB;
        // With counterB starting at 0, the first call fetches a fresh id from i_2.d(). The next
        // 6791294 calls return cachedId, and call 6791296 fetches again.
        int mod = idCounter % 6791295;
        counterB++;
        if (mod != 0) {
            return cachedId;
        } else {
            return cachedId = i_2.d();
        }
    }
}
