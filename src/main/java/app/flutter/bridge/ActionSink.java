/*
 * Turns each call on an action into an EventCore event stamped with the action's id, so every
 * event of one action can be grouped by that id. The enter event uses the start time passed in,
 * while every later event is stamped by now().
 */
package app.flutter.bridge;

/**
 * An entered action: its enter event is recorded at once, each report is an event inside it, and
 * leaving records its end and sends what is stored.
 */
public final class ActionSink implements EventSink {
    public final String name;
    public final int id;

    /**
     * startTime is used as given, so the enter event may predate construction; the name and id set
     * here label every later event.
     */
    public ActionSink(String name, int id, long startTime) {
        this.name = name;
        this.id = id;
        EventCore.record(EventType.ENTER_ACTION, name, id, startTime, null);
    }

    /**
     * Every report after entering takes its timestamp from ClockOffset rather than System time.
     */
    static long now() {
        return ClockOffset.INSTANCE.nowMillis();
    }

    @Override
    public void setTag(String tag) {
        EventCore.record(EventType.NAMED_EVENT, tag, id, now(), null);
    }

    @Override
    public String getTag() {
        return EventCore.requestTag(id);
    }

    @Override
    public void addField(String key, String value) {
        EventCore.record(EventType.VALUE_STRING, key, id, now(), value);
    }

    @Override
    public void cancel() {
    }

    /**
     * LEAVE_ACTION is recorded before the queue is flushed, so the leave event goes out in the
     * same send.
     */
    @Override
    public void flush() {
        EventCore.record(EventType.LEAVE_ACTION, name, id, now(), null);
        EventCore.queue.flush();
    }

    /**
     * The message goes in the name slot and the numeric code, as text, in the value slot.
     */
    @Override
    public void reportCode(int code, String message) {
        EventCore.record(EventType.ERROR, message, id, now(), String.valueOf(code));
    }

    @Override
    public void reportDouble(String key, double value) {
        EventCore.record(EventType.VALUE_DOUBLE, key, id, now(), String.valueOf(value));
    }

    /**
     * status becomes the event name and duration its value, recorded as VALUE_INT.
     */
    @Override
    public void reportTimed(long duration, String status) {
        EventCore.record(EventType.VALUE_INT, status, id, now(), String.valueOf(duration));
    }
}
