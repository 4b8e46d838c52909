/*
 * Writes the agent's messages to Android's log: debug at debug level, log at info level.
 */
package logging;

import android.util.Log;

/** The agent's log. */
public final class AgentLog {
    private AgentLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
