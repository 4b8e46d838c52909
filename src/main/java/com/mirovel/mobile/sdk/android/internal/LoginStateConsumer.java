package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.VoidCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class LoginStateConsumer<T> implements Consumer {
    public static int counter;
    public static int cachedFreeMemory;
    private static int stateA = 0;
    private static int stateB = 1;

    private UserAuthenticator3 owner;
    private ProfileId entity;
    private VoidCallback callback;

    public LoginStateConsumer(
            UserAuthenticator3 owner,
            ProfileId entity,
            VoidCallback callback) {
        this.owner = owner;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        stateB = (stateA + 119) % 128;
        Boolean bool = (Boolean) obj;
        this.handleResult(bool);
        stateB = (((stateA | 95) << 1) - (stateA ^ 95)) % 128;
    }

    public final void handleResult(boolean result) {
        int next = ((stateA | 39) << 1) - (stateA ^ 39);
        stateB = next % 128;
        if ((next % 2) == 0) {
            throw null;
        }
        int doubled;
        int difference;
        if (!result) {
            this.callback.onError(UserAuthenticator3.getLogoutError(this.owner));
            int current = stateA;
            doubled = (current | 0x28) << 1;
            difference = current ^ 0x28;
        } else {
            Object[] args = { this.owner, this.entity, this.callback };
            int time = TaskRunnable.readTime();
            UserAuthenticator3.dispatch(
                    PidRunnable.getPid(),
                    args,
                    -1001626028,
                    TickSource.getThreadPriority(),
                    time,
                    TransactionPayload2.getUid(),
                    1001626033);
            int current = stateA;
            doubled = (current | 0x6f) << 1;
            difference = (current ^ 0x6f) - 1;
        }
        stateB = M_2.f(doubled, difference, 1, 128);
        int last = stateA + 87;
        stateB = last % 128;
        if ((last % 2) == 0) {
            throw null;
        }
    }

    // Refreshes the cached free memory once every 9138541 calls.
    public static int getFreeMemory() {
        int calls = counter;
        int remainder = calls % 9138541;
        counter = calls + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}
