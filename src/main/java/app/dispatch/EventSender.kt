package app.dispatch

import app.metrics.SessionInfo
import app.enrichment.RumAttributeProvider
import org.json.JSONObject

class EventSender(
    val store: EventDispatcher,
    val json: JSONObject,
    val startTime: Any?,
    val sessionInfo: SessionInfo
) {
    /**
     * Attaches the session's RUM attributes, then dispatches the event at startTime.
     */
    suspend fun send() {
        val factory = listOf(RumAttributeProvider(sessionInfo))
        // startTime must be a Number and is converted to Long.
        store.dispatchEnriched(json, (startTime as Number).toLong(), W4.F_2.c, factory)
    }
}
