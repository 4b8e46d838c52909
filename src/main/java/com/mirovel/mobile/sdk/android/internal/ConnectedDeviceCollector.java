/*
 * Gathers the biometric credentials tied to a profile into a set by draining the
 * AuthenticatorManager's item stream for that profile. It also offers a cached read of the process
 * start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import collections.EmptySetHolder;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.HashSet;
import java.util.Set;

import auth.BiometricCredential;

public final class ConnectedDeviceCollector {

    /**
     * Static, so all instances and callers share this cache and counter; getStartUptime updates
     * both.
     */
    public static int cachedUptime;
    public static int callCount;

    private final AuthenticatorManager source;

    public ConnectedDeviceCollector(final AuthenticatorManager source) {
        this.source = source;
    }

    // Refreshes the cached process start uptime only every 6814031 calls.
    public static int getStartUptime() {
        final int i = callCount;
        callCount = i + 1;
        // A counter value of 0 triggers a refresh, so the first call reads the real value and
        // calls 1 to 6814030 reuse it.
        if (i % 6814031 == 0)
            cachedUptime = (int) Process.getStartUptimeMillis();
        return cachedUptime;
    }

    public final Set<BiometricCredential> collectConnected(final ProfileId profileId) {
        Set connected;
        // A null profile yields the shared empty set without touching the source.
        if (profileId == null) {
            connected = EmptySetHolder.EMPTY;
        } else {
            // Each item from the source's stream for this profile is added to a fresh HashSet
            // through SetAccumulator.
            connected = (Set) this.source.getItemsObservable(profileId).collectInto(new HashSet<>(), SetAccumulator.INSTANCE).m(new HashSet<>()).c();
        }
        return connected;
    }
}
