/*
 * Wraps a call to KeyStoreBackup.exportKeyStore with captured arguments as a Callable, so it can
 * run on whichever thread executes call. It also holds a static helper that samples
 * SystemClock.uptimeMillis, truncated to int, on every 5873708th call and returns the cached value
 * otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class DecodeTask2 implements Callable {
    private final String text;
    private final char[] keyChars;
    private final char[] dataChars;
    private final KeyStoreBackup backup;

    public DecodeTask2(KeyStoreBackup keyStoreBackup, String str, char[] keyChars, char[] dataChars) {
        backup = keyStoreBackup;
        text = str;
        this.keyChars = keyChars;
        this.dataChars = dataChars;
    }

    @Override
    public Object call() {
        return KeyStoreBackup.exportKeyStore(backup, text, keyChars, dataChars);
    }
    public static int tickCount = 0;
    public static int lastTickMillis = 0;

    public static int nextTickValue() {
        int i = tickCount;
        // The first call, with tickCount 0, always samples, and so does each later call whose
        // count is a multiple of 5873708.
        int interval = i % 5873708;
        tickCount = i + 1;
        if (interval == 0) {
            lastTickMillis = (int) SystemClock.uptimeMillis();
            return lastTickMillis;
        }
        return lastTickMillis;
    }
}
