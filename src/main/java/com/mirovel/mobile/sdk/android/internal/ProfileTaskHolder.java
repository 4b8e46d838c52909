package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * The action of ContentStore.clearProfiles: removes every stored entry of the given store.
 */
class ProfileTaskHolder implements Action {
    private final ContentStore store;

    public ProfileTaskHolder(final ContentStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        ContentStore.clearAllEntries(store);
    }
}
