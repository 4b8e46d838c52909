/*
 * Refreshes session metrics in a loop until the coroutine scope is cancelled. Each pass reads the
 * current default session, copies fresh device, network and session fields into cfg.metrics, and
 * saves them. It then waits cfg.interval.
 */
package app.metrics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.log
import sessionquery.current
import sessionstore.SessionKeys

/**
 * Loop that keeps updating the metrics and storing them while the scope is active.
 */
internal suspend fun CoroutineScope.updateMetrics(cfg: SessionInfoProvider) {
    while (isActive) {
        val session = SessionKeys.DEFAULT.current()
        // Without a session the pass only logs, and the delay still runs, so the loop does not
        // spin.
        if (session == Session.NONE) {
            log("dtxStorage", "cannot update metrics without a session")
        } else {
            cfg.metrics = cfg.metrics.copy(
                orientation = cfg.environment.run { application.resources.configuration.orientation },
                deviceId = cfg.config.device.deviceId(),
                sessionID = session.sessionId,
                userTag = session.userTag,
                mobileNet = cfg.environment.connections.i().network.typeName(),
                netMCC = session.netMcc,
                netMNC = session.netMnc
            )
            log("dtxStorage", "updated and stored metrics")
            cfg.settings.save(cfg.metrics)
        }
        delay(cfg.interval)
    }
}
