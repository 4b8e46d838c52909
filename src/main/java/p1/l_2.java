package p1;

import org.json.JSONObject;

/**
 * The settings of a v3 server configuration: a() starts an empty set of settings, which the parser
 * fills, and an l_2 holds them.
 */
public final class l_2 {
    public final JSONObject settings;

    public l_2(JSONObject settings) {
        this.settings = settings;
    }

    public static JSONObject a() {
        return new JSONObject();
    }
}
