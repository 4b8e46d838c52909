package enrichment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import startup.StartupConfig;

/**
 * Merges a hybrid app's start event into the agent's own startup event.
 */
public final class ClientHelper {
    private ClientHelper() {
    }

    /** Copies each of keys that event holds into startupEvent, replacing what it had. */
    public static void mergeEvent(JSONObject startupEvent, JSONObject event, List<?> keys, StartupConfig config)
            throws JSONException {
        for (Object key : keys) {
            String name = String.valueOf(key);
            if (event.has(name)) {
                startupEvent.put(name, event.get(name));
            }
        }
    }
}
