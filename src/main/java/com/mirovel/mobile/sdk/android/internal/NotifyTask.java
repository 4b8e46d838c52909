package com.mirovel.mobile.sdk.android.internal;

import u4.a_2;

class NotifyTask implements a_2 {

    private final ConfigRepository owner;

    public NotifyTask(ConfigRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigRepository.clearSession(this.owner);
    }

    public static int callCounter;
    public static int cachedTid;

    public static int currentTid() {
        if (callCounter++ % 9451090 != 0) {
            return cachedTid;
        }
        return cachedTid = android.os.Process.myTid();
    }
}
