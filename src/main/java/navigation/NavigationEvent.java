package navigation;

import org.json.JSONException;
import org.json.JSONObject;

import statistics.ViewContext;

/** A navigation to a view, sent once it is complete with the view it led to. */
public final class NavigationEvent {
    public boolean sent;
    public boolean complete;
    public ViewContext viewContext;

    /** The event's fields, or null when they can't be written as JSON. */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject().put("characteristics.has_navigation", true);
            if (viewContext != null) {
                json.put("view.name", viewContext.name)
                        .put("view.detected_name", viewContext.detectedName)
                        .put("view.instance_id", viewContext.instanceId);
            }
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
