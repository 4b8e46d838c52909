package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

/** A no-argument probe that the dispatchers take as noise: the process id, as IntMixer gives it. */
public final class ProbeCache {
    private ProbeCache() {
    }

    public static int read() {
        return IntMixer.sample();
    }
}
