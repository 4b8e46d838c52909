package com.mirovel.mobile.sdk.android.internal;

import r4.c_2;
import r4.e_2;

/**
 * Completable source of EventRouter's challenge step: on subscribe it hands the emitter to
 * EventRouter.resolveChallenge.
 */
class ConfigurationCheckSource implements e_2 {
    private final EventRouter owner;

    public ConfigurationCheckSource(EventRouter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(c_2 emitter) {
        EventRouter.resolveChallenge(owner, emitter);
    }
}
