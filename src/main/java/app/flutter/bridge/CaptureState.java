package app.flutter.bridge;

/**
 * Whether monitoring records events: from its start on.
 */
public final class CaptureState {
    public static boolean isCapturing() {
        return DebugFlags.started.get() && EventCore.database != null;
    }
}
