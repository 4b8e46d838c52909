package util;

import android.os.Process;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The agent's log and process helpers, and the counter that actions and sessions take ids from.
 */
public final class AgentUtils {
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    private AgentUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static boolean isIsolatedProcess() {
        return Process.isIsolated();
    }
}
