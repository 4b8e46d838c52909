package rules;

import java.util.Set;

import kotlin.text.Regex;

/**
 * Which automatically enriched keys are reported as overridden when an event brings its own value,
 * and the form of a valid attribute key.
 */
public final class EnrichmentRules {
    public static final Set<String> trackedOverrideKeys = Set.of("dt.rum.instance.id", "dt.rum.sid",
            "view.instance_id", "view.detected_name", "view.name");
    public static final Regex keyPattern = new Regex("^[a-z][a-z0-9_]*(\\.[a-z0-9_]+)*$");

    private EnrichmentRules() {
    }
}
