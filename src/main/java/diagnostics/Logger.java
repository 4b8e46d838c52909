/*
 * Sends the agent's diagnostic messages to Android's log at debug level, under the caller's tag.
 */
package diagnostics;

import android.util.Log;

/**
 * The agent's diagnostic log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
