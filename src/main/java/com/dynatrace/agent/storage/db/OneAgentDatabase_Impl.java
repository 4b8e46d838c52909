package com.dynatrace.agent.storage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import config.DatabaseConfig;
import delegate.OpenDelegate;
import persistence.ChangeTracker;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import sqlite.SqlQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import pdfx.plugin.PdfPlugin;

/**
 * The agent's database on Android's SQLite: one table of recorded events, each kept until it has
 * been sent. Every call runs off the main thread.
 */
public final class OneAgentDatabase_Impl extends OneAgentDatabase {
    private PdfPlugin eventDao;

    public OneAgentDatabase_Impl(Context context, String name) {
        this.internalOpenHelper = createOpenHelper(new DatabaseConfig(context, name));
        this.internalQueryExecutor = Executors.newSingleThreadExecutor()::execute;
    }

    // Built on first use; every later call returns the same DAO.
    @Override
    public synchronized PdfPlugin d() {
        if (eventDao == null) {
            eventDao = new PdfPlugin(this);
        }
        return eventDao;
    }

    @Override
    public ChangeTracker createInvalidationTracker() {
        return new ChangeTracker(this);
    }

    @Override
    public OpenDelegate createOpenDelegate() {
        return db -> db.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "payload TEXT NOT NULL, timestamp INTEGER NOT NULL, size INTEGER NOT NULL)", new Object[0]);
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        OpenDelegate delegate = createOpenDelegate();
        SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                delegate.createAllTables(new SqlDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return () -> {
            SqlDatabase db = new SqlDatabase(helper.getWritableDatabase());
            this.database = db;
            return db;
        };
    }

    public final void insertEvent(String payload, long timestamp, int size) {
        assertNotMainThread();
        SqlDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO events (payload, timestamp, size) VALUES (?, ?, ?)", new Object[]{payload, timestamp, size});
            db.setTransactionSuccessful();
        } finally {
            endTransactionAndRefresh();
        }
    }

    /** The stored events, oldest first, as pairs of id and payload. */
    public final List<Object[]> events() {
        List<Object[]> events = new ArrayList<>();
        try (Cursor cursor = query(new SqlQuery("SELECT id, payload FROM events ORDER BY id", null))) {
            while (cursor.moveToNext()) {
                events.add(new Object[]{cursor.getLong(0), cursor.getString(1)});
            }
        }
        return events;
    }

    public final void deleteEventsUpTo(long id) {
        assertNotMainThread();
        SqlDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM events WHERE id <= ?", new Object[]{id});
            db.setTransactionSuccessful();
        } finally {
            endTransactionAndRefresh();
        }
    }
}
