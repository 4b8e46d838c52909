package app.log;

import android.util.Log;

/**
 * The monitoring plug-in's log.
 */
public final class DebugLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The message on one line, as a beacon line carries it. */
    public static String sanitize(String message) {
        return message.replace('\n', ' ').replace('\r', ' ');
    }

    /** The agent version that each event names. */
    public static String version() {
        return "8.331.1.1004";
    }
}
