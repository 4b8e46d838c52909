package pdfx.plugin;

import android.database.Cursor;

import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import room.RoomQuery;

/**
 * Runs an events query on the event-database plug-in's database and reads each row as a
 * QueuedEvent (the table keeps no sending flag, so rows read as not being sent). kind names the
 * query: 1 is the events with the given ids.
 */
public final class EventQueryCallable implements Callable<List<QueuedEvent>> {
    public final PdfPlugin plugin;
    public final RoomQuery query;
    public final int kind;

    public EventQueryCallable(PdfPlugin plugin, RoomQuery query, int kind) {
        this.plugin = plugin;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<QueuedEvent> call() {
        List<QueuedEvent> events = new ArrayList<>();
        try (Cursor cursor = ((OneAgentDatabase_Impl) plugin.target).query(query.toSqlQuery())) {
            int id = cursor.getColumnIndexOrThrow("id");
            int payload = cursor.getColumnIndexOrThrow("payload");
            int timestamp = cursor.getColumnIndexOrThrow("timestamp");
            int size = cursor.getColumnIndexOrThrow("size");
            while (cursor.moveToNext()) {
                events.add(new QueuedEvent(cursor.getLong(id), cursor.getString(payload), cursor.getLong(timestamp),
                        false, cursor.getInt(size)));
            }
        }
        return events;
    }
}
