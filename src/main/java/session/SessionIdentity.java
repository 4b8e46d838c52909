package session;

import app.session.Session;
import capture.DataCollection;

/**
 * A session as events name it: its id and its sequence number within the visit. current is the
 * running one, null before monitoring starts.
 */
public final class SessionIdentity extends Session {
    public static volatile SessionIdentity current;
    public final int sequence;
    public int state = 1;
    public boolean acceptsEvents = true;
    public DataCollection dataCollection = DataCollection.ALL;

    public SessionIdentity(long id, int sequence, boolean sampled) {
        super(id, sampled);
        this.sequence = sequence;
    }
}
