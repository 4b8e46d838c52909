package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.os.SystemClock;

/**
 * Opens the app's plain SharedPreferences files by name from the held Context; the encrypted ones
 * go through PreferencesLoader. Callers reach it through dispatch (or load, its Kotlin callers'
 * name) with args [loader, name]; the one operation they use is selected by the pair
 * (-1452066117, 1452066118).
 */
public final class ContextPreferencesLoader {
    public static int cachedValue;
    public static int sampleCounter;
    private final Context context;

    public ContextPreferencesLoader(Context context) {
        this.context = context;
    }

    public static Object dispatch(int selector, int pid, Object[] args, int seed, int selectorMirror, int threads, int cpuTime) {
        ContextPreferencesLoader loader = (ContextPreferencesLoader) args[0];
        return loader.context.getSharedPreferences((String) args[1], Context.MODE_PRIVATE);
    }

    public static Object load(int selector, int pid, Object[] args, int seed, int selectorMirror, int threads, int cpuTime) {
        return dispatch(selector, pid, args, seed, selectorMirror, threads, cpuTime);
    }

    // Refreshes the cached uptime only every 7000000th call.
    public static int sampleValue() {
        int count = sampleCounter++;
        return count % 7000000 != 0 ? cachedValue : (cachedValue = (int) SystemClock.uptimeMillis());
    }
}
