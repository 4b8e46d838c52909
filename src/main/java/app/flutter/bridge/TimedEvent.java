package app.flutter.bridge;

import app.log.DebugLog;
import app.session.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A recorded event: its name, the action that encloses it (index, 0 for none), what it tells
 * (path), when it happened, its session, and the configuration it was recorded under. value is set
 * afterwards by the events that carry one.
 */
public class TimedEvent {
    public final String name;
    public final int index;
    public final EventType path;
    public final long time;
    public final Session session;
    public final int priority;
    public final boolean flag;
    public final EventConfiguration config = EventCore.configuration;
    public String value;

    public TimedEvent(String name, int index, EventType path, long time, Session session, int priority, boolean flag) {
        this.name = name;
        this.index = index;
        this.path = path;
        this.time = time;
        this.session = session;
        this.priority = priority;
        this.flag = flag;
    }

    /** The event as beacon parameters. */
    public StringBuilder buildParams() {
        StringBuilder params = new StringBuilder("et=").append(path).append("&na=").append(encode(name))
                .append("&it=").append(DebugLog.version()).append("&pa=").append(index)
                .append("&sn=").append(session.id).append("&t0=").append(time);
        if (value != null) {
            params.append("&vl=").append(encode(value));
        }
        return params;
    }

    static String encode(String text) {
        return URLEncoder.encode(String.valueOf(text), StandardCharsets.UTF_8);
    }
}
