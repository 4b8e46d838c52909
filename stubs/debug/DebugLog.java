// Stand-in for the Timber log under a renamed name: logs a line under the tag TagLog set.
package debug;

import android.util.Log;

import tags.TagLog;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log() {
        Log.d(String.valueOf(TagLog.tag), "");
    }
}
