package configv3;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import p1.l_2;
import p1.m_2;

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

    /** The configuration that builder holds, with its settings as JSON text. */
    public ServerConfigV3(m_2 builder) {
        this(builder.o, builder.j.settings.toString());
    }

    /** A builder that starts from this configuration; the flag is not used here. */
    public m_2 a(boolean copy) {
        m_2 builder = new m_2();
        builder.o = timestamp;
        try {
            builder.j = new l_2(new JSONObject(settings));
        } catch (JSONException e) {
            throw new IllegalStateException("settings of " + this + " are not a JSON object", e);
        }
        return builder;
    }

    @Override
    public boolean equals(Object other) {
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
