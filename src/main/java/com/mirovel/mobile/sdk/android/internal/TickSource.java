package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

/**
 * The uptime probe that the dispatchers read beside the other probes: milliseconds since boot,
 * not counting deep sleep, cut to an int. Its callers name the same read in several ways.
 */
public final class TickSource {

    private TickSource() {
    }

    public static int getUptimeMillis() {
        return (int) SystemClock.uptimeMillis();
    }

    public static int tick() {
        return getUptimeMillis();
    }

    public static int value() {
        return getUptimeMillis();
    }

    public static int sample() {
        return getUptimeMillis();
    }

    public static int current() {
        return getUptimeMillis();
    }

    public static int next() {
        return getUptimeMillis();
    }

    public static int nextValue() {
        return getUptimeMillis();
    }

    public static int read() {
        return getUptimeMillis();
    }

    /** The same read as the Kotlin callers name it. */
    public static final class Counter {

        private Counter() {
        }

        public static int current() {
            return getUptimeMillis();
        }
    }
}
