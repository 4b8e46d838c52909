package com.mirovel.mobile.sdk.android.internal;

/**
 * The connect, read and write timeout, in seconds, of every client that HttpClientFactory builds.
 */
public final class TimeoutConfig {
    private final long timeoutSeconds;

    public TimeoutConfig(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
