package firebase.messaging;

import app.flutter.bridge.ClockOffset;
import app.flutter.bridge.EventCore;
import app.flutter.bridge.EventType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kind 2 answers the monitoring plug-in's WebRequestApi: a request is timed from its start to its
 * stop under the tag that joins it to its action.
 */
public final class MessagingHandler {
    public final int kind;
    public final Map<String, Long> started = new ConcurrentHashMap<>();

    public MessagingHandler(int kind) {
        this.kind = kind;
    }

    public final void startWebRequestTiming(String requestTag, String url) {
        started.put(requestTag, ClockOffset.INSTANCE.nowMillis());
    }

    /** Records the request with its response code and duration; an unknown tag fails. */
    public final void stopWebRequestTiming(String requestTag, String url, int responseCode, String responseMessage) {
        long start = started.remove(requestTag);
        EventCore.record(EventType.WEB_REQUEST, url, 0, start,
                responseCode + "," + (ClockOffset.INSTANCE.nowMillis() - start) + "," + responseMessage);
    }
}
