/*
 * Lets CipherKeyWrapper.getCipher run as a Callable over a held key wrapper and ProfileId, and
 * caches the process start time as an int that is re-read only at a fixed call interval.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.concurrent.Callable;

class DeviceTimeTask implements Callable {

    public static int startRealtimeCached = 0;

    public static int callCount = 0;

    private final CipherKeyWrapper userManager;

    private final ProfileId entity;

    public DeviceTimeTask(CipherKeyWrapper keyWrapper, ProfileId id) {
        userManager = keyWrapper;
        entity = id;
    }

    public static int getStartRealtime() {
        int count = callCount;
        int remainder = count % 9885475;
        callCount = count + 1;
        // Only counts that are multiples of 9885475, including 0, re-read the start time.
        if (remainder != 0) {
            return startRealtimeCached;
        }
        int startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        startRealtimeCached = startElapsedRealtime;
        return startElapsedRealtime;
    }

    @Override
    public Object call() {
        return CipherKeyWrapper.getCipher(userManager, entity);
    }
}
