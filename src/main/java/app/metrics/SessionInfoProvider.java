package app.metrics;

import app.cache.MetricsCache;
import capture.CaptureSettings;
import kotlinx.coroutines.internal.c_2;
import session.SessionIdGenerator;
import session.StatusMonitor;

/**
 * Keeps the session's device and network metrics that events are enriched with; the metrics
 * updater replaces them as they change.
 */
public final class SessionInfoProvider {
    public volatile MetricsCache metrics = new MetricsCache();
    public final CaptureSettings settings;
    public final SessionIdGenerator sessionIdGenerator;
    public final Object messaging;
    public final StatusMonitor monitor;
    public final c_2 scope;

    /** messaging is the agent's messaging component, which supplies the device's data. */
    public SessionInfoProvider(CaptureSettings settings, SessionIdGenerator sessionIdGenerator, Object messaging,
            StatusMonitor monitor, c_2 scope) {
        this.settings = settings;
        this.sessionIdGenerator = sessionIdGenerator;
        this.messaging = messaging;
        this.monitor = monitor;
        this.scope = scope;
    }
}
