package throttle;

import android.util.Log;

/**
 * The log of events that throttling dropped.
 */
public final class ThrottleLog {
    private ThrottleLog() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
