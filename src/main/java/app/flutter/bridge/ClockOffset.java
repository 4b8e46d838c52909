/*
 * Estimates wall-clock time from the monotonic elapsed-realtime clock, using offsets captured once
 * when the class loads and shared through INSTANCE.
 */
package app.flutter.bridge;

import android.os.SystemClock;

import app.resource.TimeInfo;

import java.util.concurrent.TimeUnit;

public final class ClockOffset {
    public static final TimeInfo TIMING_OFFSET;
    public static final ClockOffset INSTANCE;
    public final TimeInfo offset;

    public ClockOffset(TimeInfo offset) {
        this.offset = offset;
    }

    /**
     * Adds the stored millisecond offset to the elapsed time; if the wall clock read 1,000,000
     * while elapsed was 400, the offset is 999,600, and a later elapsed 1,400 yields 1,001,000.
     */
    public final long nowMillis() {
        long millis = this.offset.timestamp;
        return SystemClock.elapsedRealtime() + millis;
    }

    static {
        // offset of the wall clock against the elapsed-realtime clock, in millis and in nanos
        long nowMillis = System.currentTimeMillis();
        long nowElapsedMillis = SystemClock.elapsedRealtime();
        long nowElapsedNanos = SystemClock.elapsedRealtimeNanos();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.timestamp = nowMillis - nowElapsedMillis;
        // The duration field is reused to hold the same offset in nanoseconds.
        timeInfo.duration = TimeUnit.MILLISECONDS.toNanos(nowMillis) - nowElapsedNanos;
        TIMING_OFFSET = timeInfo;
        INSTANCE = new ClockOffset(TIMING_OFFSET);
    }
}
