// Stand-in for Firebase datatransport's EventInternal under a renamed name: one event to send.
package event;

import java.util.HashMap;

public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final Payload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap<?, ?> metadata;

    /**
     * Takes null for any part without a check, unlike datatransport's EventInternal builder, which
     * throws when required parts are missing.
     */
    public TransportEvent(String transportName, Integer code, Payload payload, Long eventMillis, Long uptimeMillis,
            HashMap<?, ?> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
