/*
 * Wraps a handler and a char array as an RxJava Action whose run hands both to
 * AuthenticationHandler.sendChallenge, and keeps a call-counted cache of the process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class CharWipeTask implements Action {
    public static int startTime;
    private final char[] characters;
    public static int callCount;

    private final AuthenticationHandler target;

    public CharWipeTask(AuthenticationHandler target, char[] characters) {
        this.target = target;
        this.characters = characters;
    }

    public static int getStartTime() {
        int count = callCount;
        int startTimeValue = count % 9358403;
        callCount = count + 1;
        // Call 0 and every 9358403rd call after it re-read the start time; all other calls return
        // the stored value.
        if (startTimeValue != 0) {
            return startTime;
        }

        startTime = (int) android.os.Process.getStartElapsedRealtime();
        return startTime;
    }

    @Override
    public void run() {
        AuthenticationHandler.sendChallenge(target, characters);
    }
}
