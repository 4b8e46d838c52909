package app.enrichment;

import attributemap.AttributeMap;

/**
 * Implemented by RumAttributeProvider, which builds a fresh map on every call.
 */
public interface AttributeProvider {
    AttributeMap buildAttributes();
}
