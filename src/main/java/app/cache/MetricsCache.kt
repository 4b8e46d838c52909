package app.cache

/**
 * The device and session metrics that events are enriched with, as last updated.
 */
data class MetricsCache(
    val orientation: Int = 0,
    val deviceId: String? = null,
    val sessionID: String? = null,
    val userTag: String? = null,
    val mobileNet: String? = null,
    val netMCC: String? = null,
    val netMNC: String? = null
)
