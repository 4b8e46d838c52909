package enrichment;

import session.SessionIdentity;

/**
 * The parts of an event built from a JSON payload.
 */
public final class EventBuilder {
    public SessionIdentity session;
    public int provider;
    public String name;
    public String payload;
    public boolean sendNow;
}
