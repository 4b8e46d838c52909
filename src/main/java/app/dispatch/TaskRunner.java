/*
 * Runs one of several unrelated tasks when invoked. kind picks the task and payload is an untyped
 * object whose class must match that kind, or the cast throws ClassCastException. Kinds 0 and 1
 * return attribute lists built from a MetricsCache. Kind 2 returns a share-provider authority
 * string. Kind 3 destroys a background Flutter engine and finishes the receiver's pending
 * broadcast. Any other kind, including negatives, builds a configured SQLite open helper.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import W4.t_2;
import app.cache.MetricsCache;
import kotlin.Unit;
import app.database.DatabaseOpenConfig;
import app.database.FrameworkSQLiteOpenHelper;
import app.enrichment.CacheAttributeProvider;
import host.HostActivity;
import app.messaging.FlutterBackgroundHandler;
import app.sqlite.CursorFactory;
import app.storage.DatabaseDirectories;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function0;

import pdfx.plugin.PdfPlugin;

import uk.orth.push.FirebaseMessagingReceiver;

public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // kind selects which task runs on payload
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects the dispatcher itself and reaches through its
                    // sessionInfoProvider to the metrics cache. It passes 0 to the provider where
                    // kind 1 passes 1.
                    MetricsCache metricsCache = ((EventDispatcher) this.payload).sessionInfoProvider.metrics;
                    return t_2.c(new CacheAttributeProvider(metricsCache, 0));
                }
            case 1:
                {
                    MetricsCache cache = (MetricsCache) this.payload;
                    return t_2.c(new CacheAttributeProvider(cache, 1));
                }
            case 2:
                {
                    PdfPlugin plugin = (PdfPlugin) this.payload;
                    // Falls back to plugin.target when documents is null. For package com.example.app
                    // the result is "com.example.app.flutter.share_provider".
                    Context context = (HostActivity) plugin.documents;
                    return Intrinsics.stringPlus((context == null ? (Context) plugin.target : context).getPackageName(), ".flutter.share_provider");
                }
            case 3:
                {
                    FlutterBackgroundHandler handler = (FlutterBackgroundHandler) this.payload;
                    Log.i(FlutterBackgroundHandler.TAG,
                            "Manually launched Flutter application has finished processing message. Destroying FlutterEngine and finishing asynchronous Broadcast Receiver");
                    // The engine is destroyed first, then the receiver's pending broadcast is
                    // completed.
                    handler.engine.destroy();
                    FirebaseMessagingReceiver receiver = handler.receiver;
                    BroadcastReceiver.PendingResult pendingResult = receiver.a;
                    // pendingResult may already be null. Clearing the field afterwards means a
                    // repeated run finds null and does not call finish a second time.
                    if (pendingResult != null) {
                        pendingResult.finish();
                    }
                    receiver.a = null;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Helper creation is deferred to invoke, so nothing touches the database files
                    // until the runner is called.
                    DatabaseOpenConfig config = (DatabaseOpenConfig) this.payload;
                    SQLiteOpenHelper helper;
                    // A null name, which SQLiteOpenHelper treats as an in-memory database, keeps
                    // the name as given, and so does a disabled flag. Only a named database with
                    // useNoBackupDirectory set is opened by absolute path under the directory from
                    // getDatabaseDirectory.
                    if (config.name == null || !config.useNoBackupDirectory) {
                        helper = new FrameworkSQLiteOpenHelper(config.context, config.name, new CursorFactory(21), config.callback, config.useAppFramework);
                    } else {
                        File noBackupFilesDir = DatabaseDirectories.getDatabaseDirectory(config.context);
                        File databaseFile = new File(noBackupFilesDir, config.name);
                        helper = new FrameworkSQLiteOpenHelper(config.context, databaseFile.getAbsolutePath(), new CursorFactory(21), config.callback, config.useAppFramework);
                    }
                    // The write-ahead-logging choice is applied in both branches, after
                    // construction.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
        }
    }
}
