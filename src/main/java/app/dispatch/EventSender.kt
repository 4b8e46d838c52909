/*
 * Runs as a suspend function: it wraps sessionInfo in a one-element RumAttributeProvider list and
 * passes the JSON to EventDispatcher.dispatchEnriched, so startTime must be a non-null Number.
 */
package app.dispatch

import app.metrics.SessionInfo
import app.enrichment.RumAttributeProvider
import org.json.JSONObject

class EventSender(
    val store: EventDispatcher,
    val json: JSONObject,
    val startTime: Any?,
    val sessionInfo: SessionInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        val factory = listOf(RumAttributeProvider(sessionInfo))
        EventDispatcher.dispatchEnriched(store, json, (startTime as Number).toLong(), W4.F_2.c, factory, null, null, 48)
    }
}
