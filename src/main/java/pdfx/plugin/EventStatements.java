package pdfx.plugin;

import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;

/** One of the event table's prepared statements on database, picked by kind (0 to 3). */
public final class EventStatements {
    public final OneAgentDatabase_Impl database;
    public final int kind;

    public EventStatements(OneAgentDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
