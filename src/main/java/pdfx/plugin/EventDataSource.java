package pdfx.plugin;

import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;

/**
 * The agent's stored events, reached through the event-database plug-in (the PdfPlugin built on
 * the OneAgentDatabase).
 */
public final class EventDataSource {
    public final PdfPlugin eventDao;

    public EventDataSource(PdfPlugin eventDao) {
        this.eventDao = eventDao;
    }

    /** Stores the event as a new row; the database assigns its id. */
    public void insert(QueuedEvent event) {
        ((OneAgentDatabase_Impl) eventDao.target).insertEvent(event.payload, event.timestamp, event.size);
    }
}
