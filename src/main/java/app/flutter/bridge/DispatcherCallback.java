/*
 * Receives the EventDispatcher once DispatcherGate lets an event through.
 */
package app.flutter.bridge;

import app.dispatch.EventDispatcher;

public interface DispatcherCallback {
    void accept(EventDispatcher dispatcher);
}
