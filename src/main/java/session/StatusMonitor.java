/*
 * Holds a connectivity provider, an untyped analytics object and a kind value, all fixed at
 * construction, with no behaviour of its own.
 */
package session;

import connectivity.ConnectivityProvider;

/**
 * Watches the device's connectivity for the session's metrics.
 */
public final class StatusMonitor {
    public final ConnectivityProvider connectivity;
    public final Object analytics;
    public final int kind;

    public StatusMonitor(ConnectivityProvider connectivity, Object analytics, int kind) {
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.kind = kind;
    }
}
