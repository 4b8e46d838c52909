package security;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import p1.m_2;

/**
 * The application id that requests of the agent are signed for. It also reads the bp3Config sections
 * of a v3 server configuration: g takes the environment's and e the app's into the settings, f the
 * dynamic ones into the builder's settings. A later value replaces an earlier one of the same name.
 */
public final class TrustedSignatures {
    public final String applicationId;

    public TrustedSignatures(String applicationId) {
        this.applicationId = applicationId;
    }

    public void g(m_2 builder, JSONObject settings, JSONObject environmentConfig) throws JSONException {
        copy(environmentConfig, settings);
    }

    public void e(m_2 builder, JSONObject settings, JSONObject appConfig) throws JSONException {
        copy(appConfig, settings);
    }

    public void f(m_2 builder, JSONObject dynamicConfig) throws JSONException {
        copy(dynamicConfig, builder.j.settings);
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
