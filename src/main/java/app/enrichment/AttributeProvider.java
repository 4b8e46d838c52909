/*
 * Contract for objects that build an attribute map on request.
 */
package app.enrichment;

import lists.AttributeMap;

public interface AttributeProvider {
    AttributeMap buildAttributes();
}
