// Stand-in for the monitoring agent's JSON helper under its shrunk name: b reads a number as a Long, or
// null when the name is missing or not a number.
package N0;

import org.json.JSONObject;

public final class h_2 {
    private h_2() {
    }

    public static Long b(JSONObject json, String name) {
        Object value = json.opt(name);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
