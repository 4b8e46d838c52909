package app.log;

import android.util.Log;

/**
 * The monitoring plug-in's log.
 */
public final class DebugLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The agent version that each event names. */
    public static String version() {
        return "8.331.1.1004";
    }
}
