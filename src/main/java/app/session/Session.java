package app.session;

/**
 * A monitored visit: its id, and whether its events are sampled for sending.
 */
public class Session {
    public final long id;
    public final boolean sampled;

    public Session(long id, boolean sampled) {
        this.id = id;
        this.sampled = sampled;
    }
}
