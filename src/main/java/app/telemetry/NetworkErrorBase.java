package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request's outcome by protocol: its status code (negative when none came) and the reason or
 * exception message; subclasses write it into an event as attributes.
 */
public abstract class NetworkErrorBase {
    public final String protocol;
    public int statusCode = -1;
    public String message;

    public NetworkErrorBase(String protocol) {
        this.protocol = protocol;
    }

    public abstract JSONObject addAttributes(JSONObject json) throws JSONException;
}
