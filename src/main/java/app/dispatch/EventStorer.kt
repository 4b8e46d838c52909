package app.dispatch

import app.logging.AgentLog
import app.session.ErrorHandler
import kotlinx.coroutines.CoroutineScope

class EventStorer(
    val store: EventDispatcher,
    val event: ErrorHandler
) {
    /**
     * Logs the event, then inserts it through the dispatcher's data source.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataSource = store.eventDataSource
        AgentLog.debug("dtxDispatchingEvents", "storing event: $event")
        dataSource.insert(event)
    }
}
