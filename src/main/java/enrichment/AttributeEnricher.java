package enrichment;

import scrambler.IntScrambler;

/**
 * Enriches an event's attributes; scrambler holds the pattern that attribute keys in the reserved
 * "dt." namespace must match to be kept.
 */
public final class AttributeEnricher {
    public static final String logTag = "dtxAttributeEnricher";
    public final IntScrambler scrambler;

    public AttributeEnricher(IntScrambler scrambler) {
        this.scrambler = scrambler;
    }
}
