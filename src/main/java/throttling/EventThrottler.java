package throttling;

import app.telemetry.OffsetClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Lets at most limit events of each class through per minute. An event's class is the first of the
 * rules' characteristics that it has, else "other". When a minute ends with dropped events, their
 * counts go to the listener.
 */
public final class EventThrottler {
    public final ReentrantLock lock = new ReentrantLock();
    public final List<String> rules = List.of("characteristics.has_crash", "characteristics.has_anr",
            "characteristics.has_exception", "characteristics.has_error", "characteristics.has_request");
    public final OffsetClock clock;
    public final int limit;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final Listener listener;
    final Map<String, int[]> counts = new HashMap<>();
    long windowStart = Long.MIN_VALUE;

    public EventThrottler(OffsetClock clock, int limit, kotlinx.coroutines.internal.c_2 scope, Listener listener) {
        this.clock = clock;
        this.limit = limit;
        this.scope = scope;
        this.listener = listener;
    }

    public static String classify(List<String> rules, JSONObject event) {
        for (String characteristic : rules) {
            if (event.optBoolean(characteristic)) {
                return characteristic;
            }
        }
        return "other";
    }

    /** Counts an event of type; false when its class is over the limit in this minute. */
    public boolean tryAcquire(String type) {
        long now = clock.currentElapsedTime();
        if (now - windowStart >= 60_000L) {
            StringBuilder dropped = new StringBuilder();
            for (Map.Entry<String, int[]> entry : counts.entrySet()) {
                if (entry.getValue()[1] > 0) {
                    dropped.append(entry.getKey()).append('=').append(entry.getValue()[1]).append(' ');
                }
            }
            if (dropped.length() > 0) {
                listener.logSummary("dropped events: " + dropped.toString().trim());
            }
            counts.clear();
            windowStart = now;
        }
        int[] count = counts.computeIfAbsent(type, key -> new int[2]);
        if (count[0] < limit) {
            count[0]++;
            return true;
        }
        count[1]++;
        return false;
    }
}
