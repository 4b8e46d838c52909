/*
 * Accumulator for the collectInto call in ConnectedDeviceCollector; it adds each UserIdentity item
 * into the HashSet being built.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.HashSet;

import io.reactivex.rxjava3.functions.BiConsumer;

import auth.BiometricCredential;

final class SetAccumulator<T1, T2> implements BiConsumer {

    /**
     * Holds no state, so this one shared instance can serve every collection.
     */
    public static final SetAccumulator INSTANCE = new SetAccumulator<>();

    public SetAccumulator() {
    }

    @Override
    public void accept(Object o, Object o2) {
        // A container that is not a HashSet, or an item that is not a UserIdentity, makes these
        // casts throw ClassCastException.
        add((HashSet) o, (UserIdentity) o2);
    }

    public final void add(HashSet<BiometricCredential> set, UserIdentity userIdentity) {
        // This compiles only because UserIdentity is a BiometricCredential; HashSet keeps one copy
        // of items that are equal by equals.
        set.add(userIdentity);
    }
}
