/*
 * Takes an accepted event's size and sanitized JSON, wraps them with the stored timestamp into a
 * QueuedEvent, and launches an EventStorer on the dispatcher's externalScope, so storing happens
 * off the caller's path.
 */
package app.dispatch;

import kotlin.Unit;
import coroutines.CoroutineBuilders;
import logging.AgentLog;

import pdfx.plugin.QueuedEvent;

import kotlin.jvm.functions.Function2;

public final class EventSink implements Function2 {
    public final EventDispatcher owner;
    public final long timestamp;

    public EventSink(EventDispatcher dispatcher, long timestamp) {
        this.owner = dispatcher;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object size, Object json) {
        // The arguments arrive untyped, so any caller passing something other than an Integer and
        // a String fails here with ClassCastException.
        int sizeInBytes = (Integer) size;
        String sanitizedJsonString = (String) json;
        String tag = "dtxDispatchingEvents";
        AgentLog.debug(tag, "event is accepted with size " + sizeInBytes + " bytes");
        QueuedEvent payload = new QueuedEvent(0L, sanitizedJsonString, this.timestamp, false,
                sizeInBytes);
        EventDispatcher dispatcher = this.owner;
        EventStorer task = new EventStorer(dispatcher, payload);
        CoroutineBuilders.launch(dispatcher.externalScope, null, task, 3);
        return Unit.INSTANCE;
    }
}
