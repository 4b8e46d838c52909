/*
 * Holds one server configuration of the third format as an immutable value. Equality, hashing and
 * the text form all use both the timestamp and the settings string.
 */
package configv3;

import java.util.Objects;

/**
 * A server configuration of the third format: when the server made it, and its settings.
 */
public final class ServerConfigV3 {
    public final long timestamp;
    public final String settings;

    public ServerConfigV3(long timestamp, String settings) {
        this.timestamp = timestamp;
        this.settings = settings;
    }

    @Override
    public boolean equals(Object other) {
        // Two configs are equal only when the timestamps and the settings both match.
        // Objects.equals makes two null settings count as equal.
        return other instanceof ServerConfigV3 && ((ServerConfigV3) other).timestamp == timestamp
                && Objects.equals(((ServerConfigV3) other).settings, settings);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp) * 31 + Objects.hashCode(settings);
    }

    @Override
    public String toString() {
        return "ServerConfigV3(timestamp=" + timestamp + ", settings=" + settings + ")";
    }
}
