package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Boolean to the chain step from fetchUserProfileFor for the profile captured at
 * construction.
 */
@SuppressWarnings("ConstantConditions")
final class FlagProfileMapper<T, R> implements Function {
    private static int stateCounter = 1;
    private static int flipState;

    public static int callCounter;
    public static int cachedTid;

    private UserAuthenticator3 outerClient;
    private ProfileId entity;

    // Caches the thread id, refreshing it every 9522294 calls.
    public static int currentTid() {
        int c = callCounter++;
        if (c % 9522294 == 0) {
            cachedTid = (int) android.os.Process.myTid();
            return cachedTid;
        } else {
            return cachedTid;
        }
    }

    public FlagProfileMapper(UserAuthenticator3 outerClient, ProfileId entity) {
        this.outerClient = outerClient;
        this.entity = entity;
    }

    @Override
    public Object apply(Object o) {
        int state = FlagProfileMapper.flipState;
        int inner = 99;
        // parity equals flipState + 99; the starting flipState of 0 gives 99.
        int parity = (state ^ inner) - ~((state & inner) << 1) - 1;
        stateCounter = parity % 128;
        int remainder = parity % 2;
        // Unboxing throws NullPointerException for a null o and ClassCastException for a
        // non-Boolean.
        boolean flag = (Boolean) o;

        if (remainder == 0) {
            buildFromFlag(flag);
            throw null;
        }
        return buildFromFlag(flag);
    }

    public final CompletableSource buildFromFlag(boolean flag) {
        int state = FlagProfileMapper.flipState;
        int inner = 45;
        int mix = state & inner;
        int complement = -(-(state ^ inner | mix));
        // This equals flipState + 45.
        stateCounter = ((mix & complement) + (complement | mix)) % 128;

        Completable result = UserAuthenticator3.fetchUserProfileFor(this.outerClient, this.entity, flag);

        state = FlagProfileMapper.flipState;
        int inner2 = 75;
        int lowBits = state & inner2;
        int highBits = state ^ inner2 | lowBits;
        // localParity equals flipState + 75.
        int localParity = (lowBits ^ highBits) + ((highBits & lowBits) << 1);
        stateCounter = localParity % 128;
        if (localParity % 2 == 0) {
            throw null;
        }
        return result;
    }

}
