/*
 * Defers one stored-string lookup to subscription time: each subscribe call passes the owner and
 * key captured at construction, plus that subscriber's emitter, to
 * Storage.decryptStringAndDeliver, so the lookup reruns for every subscriber.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

class CallbackSubscriber implements SingleOnSubscribe {
    private final Storage owner;
    private final String key;

    public static int callCount;
    public static int cachedStartTime;

    // Returns the cached value and refreshes it once every 5375721 calls.
    public static int nextStartTime() {
        // Only a pre-increment count divisible by 5375721 reloads: call 0 reads the process start
        // uptime, and calls 1 to 5375720 reuse it.
        int call = callCount; callCount = call + 1; if (call % 5375721 != 0) { return cachedStartTime; }
        cachedStartTime = (int) android.os.Process.getStartUptimeMillis(); return cachedStartTime;
    }

public CallbackSubscriber(final Storage com_mirovel_mobile_sdk_android_storage_SecureIntSharedPreference, final String _string) {

        this.owner=com_mirovel_mobile_sdk_android_storage_SecureIntSharedPreference;
        this.key=_string;

    }

@Override
public void subscribe(SingleEmitter paramE) {

        Storage.decryptStringAndDeliver(owner, key, paramE);

}

}
