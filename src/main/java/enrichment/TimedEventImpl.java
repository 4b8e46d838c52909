package enrichment;

import app.flutter.bridge.EventType;
import app.flutter.bridge.TimedEvent;

/**
 * An event built from a JSON payload: its value is the payload, and one to send now has priority 1.
 */
public final class TimedEventImpl extends TimedEvent {
    public TimedEventImpl(EventBuilder builder) {
        super(builder.name, 0, EventType.BIZ_EVENT, System.currentTimeMillis(), builder.session,
                builder.sendNow ? 1 : 0, builder.sendNow);
        this.value = builder.payload;
    }
}
