/*
 * Runs EventCore.queue::flush on one background thread every interval seconds once start is
 * called, with the first run after one full interval.
 */
package reporting;

import app.flutter.bridge.EventCore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Sends the stored events to the endpoint every interval seconds once started.
 */
public final class Reporter {
    public final long interval;
    private ScheduledExecutorService executor;

    public Reporter(long interval) {
        this.interval = interval;
    }

    public synchronized void start() {
        // The null check under the lock makes repeated start calls keep the first executor rather
        // than schedule a second flush loop.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleWithFixedDelay(EventCore.queue::flush, interval, interval, TimeUnit.SECONDS);
        }
    }
}
