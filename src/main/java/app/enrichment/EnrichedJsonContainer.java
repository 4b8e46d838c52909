/*
 * Immutable value pairing an enriched JSON object with the list of attributes it overrode, with
 * field-based equality, hashing and string form.
 */
package app.enrichment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class EnrichedJsonContainer {
    public final JSONObject enrichedJson;
    public final List overriddenAttributes;

    /**
     * Only the list is null-checked, but hashCode dereferences enrichedJson too, so both must be
     * non-null for hashing.
     */
    public EnrichedJsonContainer(List list, JSONObject enrichedJson) {
        Intrinsics.checkNotNullParameter(list, "overriddenAttributes");
        this.enrichedJson = enrichedJson;
        this.overriddenAttributes = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrichedJsonContainer)) {
            return false;
        }
        EnrichedJsonContainer other = (EnrichedJsonContainer) obj;
        // JSONObject does not override equals, so two containers match only when they hold the
        // same JSONObject instance and equal lists.
        if (!Intrinsics.areEqual(this.enrichedJson, other.enrichedJson) || !Intrinsics.areEqual(this.overriddenAttributes, other.overriddenAttributes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With a JSON hash of 2 and a list hash of 5, the result is 2*31+5 = 67.
        return this.overriddenAttributes.hashCode() + (this.enrichedJson.hashCode() * 31);
    }

    public final String toString() {
        return "EnrichedJsonContainer(enrichedJson=" + this.enrichedJson + ", overriddenAttributes=" + this.overriddenAttributes + ")";
    }
}
