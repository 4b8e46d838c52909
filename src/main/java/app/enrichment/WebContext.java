/*
 * Value wrapper around a JSONObject of collected web fields, whose string form always reports
 * hasException=false.
 */
package app.enrichment;

import org.json.JSONObject;

public final class WebContext {
    public final JSONObject fields;

    public WebContext(JSONObject fields) {
        this.fields = fields;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WebContext) && this.fields.equals(((WebContext) obj).fields);
    }

    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so the hash is fields.hashCode()*31 +
        // 1237.
        return Boolean.hashCode(false) + (this.fields.hashCode() * 31);
    }

    public final String toString() {
        return "WebContext(fields=" + this.fields + ", hasException=false)";
    }
}
