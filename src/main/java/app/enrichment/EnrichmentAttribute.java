/*
 * Immutable key-value pair with field-wise equality, hashing and a readable string form.
 */
package app.enrichment;

import kotlin.jvm.internal.Intrinsics;

public final class EnrichmentAttribute {
    public final String key;
    public final Object value;

    public EnrichmentAttribute(String str, Object obj) {
        this.key = str;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrichmentAttribute)) {
            return false;
        }
        EnrichmentAttribute enrichmentAttribute = (EnrichmentAttribute) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null keys or values still compare
        // without error.
        if (!Intrinsics.areEqual(this.key, enrichmentAttribute.key) || !Intrinsics.areEqual(this.value, enrichmentAttribute.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike equals, this needs both key and value non-null; a key hash of 1 and a value hash
        // of 2 give 1*31+2 = 33.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "EnrichmentAttribute(key=" + this.key + ", value=" + this.value + ")";
    }
}
