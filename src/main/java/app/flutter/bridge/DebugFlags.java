/*
 * Process-wide flags: started begins false, and debugEnabled gates DispatcherGate's warning logs.
 */
package app.flutter.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DebugFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static boolean debugEnabled;
}
