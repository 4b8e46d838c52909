package messaging;

import app.flutter.bridge.ActionRecord;
import app.flutter.bridge.EventCore;
import app.telemetry.OffsetClock;

/**
 * Joins the plug-in's channels to the monitoring core. Kind 11 answers the ActionApi; kind 13
 * carries the native configuration stream, with its dispatcher in state and the stream's receiver
 * in target while the Dart side listens.
 */
public class MessageBridge implements MessagingSetup {
    public final int kind;
    public Object state;
    public Object target;

    public MessageBridge(int kind) {
        this.kind = kind;
    }

    /** The agent's bridge for its lifecycle handlers, timed by clock. */
    public MessageBridge(OffsetClock clock) {
        this.kind = 0;
        this.state = clock;
    }

    public final void enterAction(ActionRecord action) {
        EventCore.enterAction(action);
    }

    public final void leaveAction(String tag) {
        EventCore.closeAction(tag).flush();
    }

    public final void cancelAction(String tag) {
        EventCore.closeAction(tag).cancel();
    }

    public final void reportEventInAction(String tag, String name) {
        EventCore.action(tag).setTag(name);
    }

    public final void reportErrorInAction(String tag, String name, int code) {
        EventCore.action(tag).reportCode(code, name);
    }

    public final void reportStringValue(String tag, String name, String value) {
        EventCore.action(tag).addField(name, value);
    }

    public final void reportIntValue(String tag, String name, long value) {
        EventCore.action(tag).reportTimed(value, name);
    }

    public final void reportDoubleValue(String tag, String name, double value) {
        EventCore.action(tag).reportDouble(name, value);
    }

    public final String getRequestTag(String tag) {
        return EventCore.action(tag).getTag();
    }

    /** The tag of a web request that no action encloses. */
    public final String getRequestTagForInterceptor(String url) {
        return EventCore.requestTag(0);
    }
}
