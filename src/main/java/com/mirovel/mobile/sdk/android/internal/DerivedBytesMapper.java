/*
 * Turns a byte array emitted by a reactive chain into a key-factory lookup: apply casts its input
 * to byte[] and passes it to mapBytes, which packs the repository's key factory, the profile id
 * and the bytes into an array for Result.dispatch. The two static counters are shared by all
 * instances and are stepped on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DerivedBytesMapper<T, R> implements Function {

    private static int stateFlag = 1;
    private static int stateIndex;

    private ProfileRepository repository;
    private ProfileId profileId;

    public DerivedBytesMapper(ProfileRepository repository, ProfileId profileId) {
        this.repository = repository;
        this.profileId = profileId;
    }

    @Override
    public Object apply(Object o) {
        // (s & 0x39) + ((s ^ 0x39) | (s & 0x39)) equals s + 0x39, so stateIndex becomes (stateFlag
        // + 57) % 128; from the initial stateFlag of 1 that is 58.
        int s = stateFlag;
        int n = s & 0x39;
        stateIndex = (n + (s ^ 0x39 | n)) % 128;
        f_2 result = mapBytes((byte[]) o);
        int s2 = stateIndex;
        stateFlag = M_2.f(s2 & 0x55, ~-(-(s2 | 0x55)), 1, 128);
        return result;
    }

    public final f_2 mapBytes(byte[] rawKey) {
        int s = stateFlag;
        int n = s & ~0x6d | ~s & 0x6d;
        int n2 = (s & 0x6d) << 1;
        // The xor plus twice the and is s + 0x6d, so stateIndex gets (stateFlag + 109) % 128, and
        // the parity of the sum picks the branch; from stateFlag 1 the sum is 110, which is even.
        int n3 = ((n | n2) << 1) - (n2 ^ n);
        stateIndex = n3 % 128;
        if (n3 % 2 != 0) {
            Object[] args = new Object[3];
            args[0] = ProfileRepository.keyFactoryOf(repository);
            args[1] = profileId;
            args[2] = rawKey;
            int n4 = TickSource.value();
            int n5 = RequestProvider5.elapsedCpuTime();
            int n6 = TickSource.value();
            b_2 result = (b_2) Result.dispatch(TickSource.value(), -282687814, n5, 282687816, n6, n4, args);
            int n7 = 2 / 0;
            return result;
        }
        // The order is key factory, profile id, raw bytes.
        Object[] args = new Object[3];
        args[0] = ProfileRepository.keyFactoryOf(repository);
        args[1] = profileId;
        args[2] = rawKey;
        int n4 = TickSource.value();
        int n5 = RequestProvider5.elapsedCpuTime();
        int n6 = TickSource.value();
        return (b_2) Result.dispatch(TickSource.value(), -282687814, n5, 282687816, n6, n4, args);
    }
}
