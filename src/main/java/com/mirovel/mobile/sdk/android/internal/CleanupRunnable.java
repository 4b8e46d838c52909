package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class CleanupRunnable implements Action {

    private final AccountProfileLoader owner;


    public CleanupRunnable(AccountProfileLoader owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        AccountProfileLoader.accessClearPendingKeys(this.owner);
    }

    public static int callCounter;

    public static int totalMemory;

    // Returns the cached total memory, refreshed only when the call counter is a multiple of the modulus.
    public static int getTotalMemory() {
        // Refreshes on the first call and every 6259331 calls after that. totalMemory is in bytes,
        // so the int cast wraps negative past 2^31 bytes (2 GiB).
        int count = callCounter;
        int remainder = count % 6259331;
        callCounter = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        return totalMemory = (int)Runtime.getRuntime().totalMemory();
    }

}
