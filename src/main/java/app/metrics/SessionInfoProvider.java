package app.metrics;

import app.cache.MetricsCache;

/**
 * Keeps the session's device and network metrics that events are enriched with; the metrics
 * updater replaces them as they change.
 */
public final class SessionInfoProvider {
    public volatile MetricsCache metrics = new MetricsCache();
}
