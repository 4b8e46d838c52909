/*
 * Runs as a suspend function: it logs the event and inserts it through the dispatcher's
 * eventDatabaseDataSource, without using the scope.
 */
package app.dispatch

import logging.AgentLog
import pdfx.plugin.QueuedEvent
import kotlinx.coroutines.CoroutineScope

class EventStorer(
    val store: EventDispatcher,
    val event: QueuedEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = store.eventDatabaseDataSource
        AgentLog.debug("dtxDispatchingEvents", "storing event: $event")
        dataSource.insert(event)
    }
}
