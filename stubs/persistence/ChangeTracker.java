// Stand-in for Room's InvalidationTracker under a renamed name: refreshTask runs when a
// transaction has ended; nothing observes the tables here, so it only clears refreshPending.
package persistence;

import com.dynatrace.agent.storage.db.OneAgentDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChangeTracker {
    public final OneAgentDatabase database;
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);
    public final Runnable refreshTask = () -> refreshPending.set(false);

    public ChangeTracker(OneAgentDatabase database) {
        this.database = database;
    }
}
