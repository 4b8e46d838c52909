/*
 * RxJava Function that pairs the ProfileId given at construction with each incoming WorkflowStep,
 * returning a new UserIdentity with both boolean flags true. apply casts its input and delegates
 * to resolve. resolve sets the static lastValue through M_2.f from state, while apply sets state
 * from lastValue, so the two methods step each other's counters.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

final class ResolveMapper<T, R> implements Function {
    private ProfileId entity;

    public static int totalMemory;
    public static int invocationCount;
    private static int lastValue;

    private static int state = 1;


    public ResolveMapper(final ProfileId entity) {
        this.entity = entity;
    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getTotalMemory() {
        int count = invocationCount;
        int remainder = count % 9038073;
        invocationCount = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        return totalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public Object apply(final Object p1) {
        int i = lastValue + 97;
        state = i % 128;
        int i1 = i % 2;
        UserIdentity userIdentity = resolve((WorkflowStep) p1);
        // When lastValue + 97 is even, this division by zero throws ArithmeticException after the
        // identity is built. From lastValue 0 the sum is 97, odd, so the identity is returned.
        if (i1 == 0) {
            int i2 = 74 / 0;
        }
        return userIdentity;
    }

    public final UserIdentity resolve(final WorkflowStep step) {
        UserIdentity userIdentity = new UserIdentity(entity, step, true, true);
        int i = ResolveMapper.state;
        lastValue = M_2.f((i | 0x25) << 1, ~-(~i & 0x25 | i & ~0x25), 1, 128);
        return userIdentity;
    }
}
