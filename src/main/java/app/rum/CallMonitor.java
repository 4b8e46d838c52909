package app.rum;

import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventType;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Records the outcome of each monitored HTTP call as a web request event: its status code, or the
 * failure.
 */
public final class CallMonitor {
    public static final String tag = "dtxCallMonitor";

    private CallMonitor() {
    }

    public static void onCallFailure(Call call, IOException e) {
        EventCore.record(EventType.WEB_REQUEST, call.request().url().toString(), 0, System.currentTimeMillis(),
                String.valueOf(e));
    }

    public static void onCallResponse(Call call, Response response) {
        EventCore.record(EventType.WEB_REQUEST, call.request().url().toString(), 0, System.currentTimeMillis(),
                String.valueOf(response.code()));
    }
}
