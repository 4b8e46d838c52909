/*
 * Writes network-call attributes into a JSON object, choosing keys by protocol prefix and marking
 * failures from the statusCode and message inherited from NetworkErrorBase. The same object that
 * is passed in is filled and returned.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkErrorAttributes extends NetworkErrorBase {

    public NetworkErrorAttributes(String protocol) {
        super(protocol);
    }

    @Override
    public final JSONObject addAttributes(JSONObject json) throws JSONException {
        // The match is on a prefix, so "https" is reported as "http", and below "wss" is reported
        // as "ws".
        if (this.protocol.startsWith("http")) {
            json.put("network.protocol.name", "http");
            int code = this.statusCode;
            // Codes from 400 to 599 count as failed requests. For example, 404 with message "Not
            // Found" gives status 404, both error flags and that reason phrase.
            if (code >= 400 && code <= 599) {
                json.put("http.response.status_code", code);
                json.put("characteristics.has_error", true);
                json.put("characteristics.has_failed_request", true);
                String reason = this.message;
                if (reason != null) {
                    json.put("http.response.reason_phrase", reason);
                }
            } else if (code < 0 && this.message != null) {
                json.put("characteristics.has_error", true);
                json.put("characteristics.has_failed_request", true);
                json.put("characteristics.has_exception", true);
                json.put("exception.message", this.message);
            } else if (code < 0) {
                json.put("http.response.status_code", 0);
                json.put("http.response.reason_phrase", "");
            } else {
                json.put("http.response.status_code", code);
                String reason = this.message;
                if (reason != null) {
                    json.put("http.response.reason_phrase", reason);
                }
            }
        } else if (this.protocol.startsWith("ws")) {
            json.put("network.protocol.name", "ws");
            int code = this.statusCode;
            if (code == 1000 || code == 1001) {
                json.put("websocket.connection.status_code", code);
            } else if (code >= 1002 && code <= 4999) {
                json.put("websocket.connection.status_code", code);
                json.put("characteristics.has_error", true);
                json.put("characteristics.has_failed_request", true);
            } else {
                json.put("characteristics.has_error", true);
                json.put("characteristics.has_failed_request", true);
            }
        } else {
            // For any other protocol the name is written verbatim, with no status or error keys.
            json.put("network.protocol.name", this.protocol);
        }
        return json;
    }
}
