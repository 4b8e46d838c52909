/*
 * Reacts to a Boolean result by asking the handler's SessionUserManager to fetch user info for the
 * stored ProfileId, passing the error callback along. Both accept and handleResult advance the
 * static seed and counter around that call, and currentProcessId caches the process id between
 * refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.CallbackWithError;

import io.reactivex.rxjava3.functions.Consumer;

final class DeviceSuccessConsumer<T> implements Consumer {
    private static int seed;
    public static int processId;
    private static int counter = 1;
    public static int callCount;
    private DeviceRequestHandler handler;
    private ProfileId profileId;
    private CallbackWithError errorListener;

    public DeviceSuccessConsumer(final DeviceRequestHandler handler,
                           final ProfileId profileId,
                           final CallbackWithError errorListener) {
        this.handler = handler;
        this.profileId = profileId;
        this.errorListener = errorListener;
    }

    // Refreshes the cached process id every 5778234 calls
    public static int currentProcessId() {
        int calls = callCount;
        int remainder = calls % 5778234;
        callCount = calls + 1;
        // callCount starts at 0, so call 0 reads myPid, and later calls in the period return
        // processId.
        if (remainder != 0) {
            return processId;
        }
        return processId = android.os.Process.myPid();
    }

    @Override
    public void accept(Object loggedIn) {
        int current = counter;
        int shared = current & 0x47;
        int doubled = (current ^ 0x47 | shared) << 1;
        int negated = -((current | 0x47) & ~shared);
        // These lines reduce to counter + 71, wrapped at 128: counter 1 gives seed 72.
        seed = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        // A non-Boolean argument throws ClassCastException here.
        handleResult((Boolean) loggedIn);
        int latest = seed;
        int common = latest & 0x73;
        int combined = latest ^ 0x73 | common;
        int sum = (common ^ combined) + ((combined & common) << 1);
        // This sums seed and 115: seed 72 gives 187, so counter becomes 59 and the sum is odd.
        counter = sum % 128;
        if (sum % 2 == 0) {
            int trap = 32 / 0;
        }
    }

    public final void handleResult(final Boolean loggedIn) {
        int current = counter;
        int shared = current & 0x45;
        int combined = current ^ 0x45 | shared;
        int sum = (shared ^ combined) + ((combined & shared) << 1);
        // This is counter + 69: counter 1 gives 70, even parity, so the fetch at the end of the
        // method runs.
        seed = sum % 128;
        int parity = sum % 2;
        SessionUserManager tokenHandler = DeviceRequestHandler.getTokenHandler(handler);
        ProfileId profileId = this.profileId;
        if (parity != 0) {
            tokenHandler.fetchUserInfo(profileId, errorListener);
            int trap = 53 / 0;
            return;
        }
        tokenHandler.fetchUserInfo(profileId, errorListener);
    }
}
