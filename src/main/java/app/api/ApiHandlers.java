package app.api;

import app.flutter.bridge.CrashRecord;
import app.flutter.bridge.ErrorRecord;
import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventType;
import app.log.DebugLog;

/**
 * Kind 12 answers the ErrorApi, kind 13 the FlutterVersionInfoApi and kind 14 the ViewApi.
 */
public final class ApiHandlers {
    public final int kind;

    public ApiHandlers(int kind) {
        this.kind = kind;
    }

    public final void reportError(ErrorRecord error) {
        EventCore.record(EventType.ERROR, error.errorMessage, 0, error.timestamp, String.valueOf(error.fatal));
    }

    public final void reportErrorInAction(String tag, ErrorRecord error) {
        EventCore.action(tag).reportCode(Boolean.TRUE.equals(error.fatal) ? 1 : 0, error.errorMessage);
    }

    /** A crash is sent at once, as the app may not live to send it later. */
    public final void reportCrash(CrashRecord crash) {
        EventCore.record(EventType.CRASH, crash.stackTrace, 0, crash.timestamp, String.valueOf(crash.fatal));
        EventCore.queue.flush();
    }

    public final String getFlutterVersionInfo() {
        return DebugLog.version();
    }
}
