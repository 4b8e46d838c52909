package enrichment;

/**
 * An attribute that enrichment adds to an event. Attributes order by key, so a set holds one per
 * key. A reserved one leaves a value that the event already has under its key.
 */
public final class EnrichmentAttribute implements Comparable<EnrichmentAttribute> {
    public enum Rule {
        OVERWRITE, KEEP;

        public boolean isReserved() {
            return this == KEEP;
        }
    }

    public final String key;
    public final Object value;
    public final Rule rule;

    EnrichmentAttribute(String key, Object value, Rule rule) {
        this.key = key;
        this.value = value;
        this.rule = rule;
    }

    /** An attribute whose value replaces the event's own. */
    public static EnrichmentAttribute of(Object value, String key) {
        return new EnrichmentAttribute(key, value, Rule.OVERWRITE);
    }

    /** An attribute that the event's own value under key takes precedence over. */
    public static EnrichmentAttribute ofValue(Object value, String key) {
        return new EnrichmentAttribute(key, value, Rule.KEEP);
    }

    @Override
    public int compareTo(EnrichmentAttribute other) {
        return key.compareTo(other.key);
    }
}
