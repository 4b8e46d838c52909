package writers;

import app.enrichment.EnrichmentAttribute;

import java.util.List;

/**
 * Adds enrichment attributes to a provider's list: put takes any value, putString skips a missing
 * string.
 */
public final class AttributeWriter {
    private AttributeWriter() {
    }

    public static void put(Object value, String key, List<Object> map) {
        map.add(new EnrichmentAttribute(key, value));
    }

    public static void putString(List<Object> map, String key, String value) {
        if (value != null) {
            map.add(new EnrichmentAttribute(key, value));
        }
    }
}
