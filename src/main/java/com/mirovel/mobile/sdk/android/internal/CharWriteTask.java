/*
 * An RxJava Action that stores a Component, a char array and an error-only callback when it is
 * built, and hands all three to Component.submitPinStatic when it runs. It also offers a sampled
 * process-id lookup whose two static fields are shared by every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackE;

import io.reactivex.rxjava3.functions.Action;

class CharWriteTask implements Action {

    public static int cachedPid;
    public static int pidSampleCount;
    private final Component owner;
    /**
     * Only the reference is kept and the array is not copied, so changes the caller makes before
     * run() reach submitPinStatic.
     */
    private final char[] chars;
    private final ErrorOnlyCallbackE callback;

    public CharWriteTask(final Component owner, final char[] chars, final ErrorOnlyCallbackE callback) {
        this.owner = owner;
        this.chars = chars;
        this.callback = callback;
    }

    // Refreshes the cached process id only once every 7414843 calls.
    public static int sampledPid() {
        // The count is read before it is incremented, so the very first call (count 0) fetches a
        // live pid and caches it.
        int count = pidSampleCount;
        int remainder = count % 7414843;
        pidSampleCount = count + 1;
        if (remainder != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public void run() {
        Component.submitPinStatic(owner, chars, callback);
    }

}
