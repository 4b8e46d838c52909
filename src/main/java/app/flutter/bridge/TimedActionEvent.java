/*
 * TimedEvent subtype with no added state or behaviour; its constructor forwards all seven
 * arguments unchanged.
 */
package app.flutter.bridge;

import app.session.Session;

public final class TimedActionEvent extends TimedEvent {
    public TimedActionEvent(String eventId, int type, EventType eventType, long timestamp, Session session, int linkKind, boolean webviewFlag) {
        super(eventId, type, eventType, timestamp, session, linkKind, webviewFlag);
    }
}
