package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * The filter of ContentStore.observeNames: passes each stored profile that ContentStore.isNotInList
 * finds outside the given names.
 */
class ModelEntityFilter implements Predicate {
    private final List names;

    public ModelEntityFilter(final List names) {
        this.names = names;
    }

    @Override
    public boolean test(final Object entry) {
        return ContentStore.isNotInList(names, (ProfileId) entry);
    }
}
