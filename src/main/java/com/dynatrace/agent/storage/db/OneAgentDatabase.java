/*
 * Abstract base for a SQLite-backed database whose subclasses supply the open helper, open
 * delegate and change tracker. Queries and transactions all go through the open helper's writable
 * database. Queries are refused on the Android main thread, and outside a transaction on a thread
 * that carries a suspending transaction id. Ending the outermost transaction queues a single
 * refresh of the change tracker on the query executor. The internal open helper and query executor
 * must be assigned before these calls, otherwise the accessors throw.
 */
package com.dynatrace.agent.storage.db;

import android.database.Cursor;
import android.os.Looper;

import collections.EmptySetHolder;
import collections.MapFactory;
import collections.MergeStrategy;

import config.DatabaseConfig;

import delegate.OpenDelegate;

import executors.QueryExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pdfx.plugin.PdfPlugin;

import persistence.ChangeTracker;
import persistence.DelegatingOpenHelper;
import persistence.TransactionRunner;

import runtime.NullChecks;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import sqlite.SqlQuery;

public abstract class OneAgentDatabase {
   public volatile SqlDatabase database;
   /**
    * This runs during construction, before any subclass field initializers, so
    * createInvalidationTracker must not depend on subclass state.
    */
   public final ChangeTracker invalidationTracker = this.createInvalidationTracker();
   public SqlOpenHelper internalOpenHelper;
   public QueryExecutor internalQueryExecutor;
   public TransactionRunner transactionExecutor;
   public ArrayList callbacks;
   public final LinkedHashMap typeConverters = new LinkedHashMap<>();
   public final Map synchronizedTypeConverters = Collections.synchronizedMap(new LinkedHashMap<>());
   public final LinkedHashMap autoMigrationSpecsCache = new LinkedHashMap<>();
   public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
   /**
    * A non-null value marks a thread that inherited a suspending transaction, which query uses to
    * reject access outside that transaction.
    */
   public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();

   public final void assertNotMainThread() {
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
      }
   }

   /**
    * These defaults give no auto-migrations, required specs or type converters; subclasses
    * override them to add some.
    */
   public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return MergeStrategy.EMPTY;
   }

   public Set getRequiredAutoMigrationSpecs() {
      return EmptySetHolder.EMPTY;
   }

   public Map getTypeConverters() {
      return MapFactory.empty();
   }

   public final void endTransactionAndRefresh() {
      this.getOpenHelper().getWritableDatabase().endTransaction();
      // With nested transactions the database stays in a transaction until the outermost one ends,
      // so only that last end schedules a refresh.
      if (!this.getOpenHelper().getWritableDatabase().inTransaction()) {
         ChangeTracker tracker = this.invalidationTracker;
         // The flag flips from false to true just once, so several transactions ending in a row
         // queue only one refresh task while one is pending.
         if (tracker.refreshPending.compareAndSet(false, true)) {
            QueryExecutor executor = tracker.database.internalQueryExecutor;
            if (executor != null) {
               executor.execute(tracker.refreshTask);
            } else {
               NullChecks.throwUninitialized("internalQueryExecutor");
               throw null;
            }
         }
      }
   }

   public abstract ChangeTracker createInvalidationTracker();

   public abstract SqlOpenHelper createOpenHelper(DatabaseConfig configuration);

   public final SqlOpenHelper getOpenHelper() {
      SqlOpenHelper openHelper = this.internalOpenHelper;
      if (openHelper != null) {
         return openHelper;
      } else {
         NullChecks.throwUninitialized("internalOpenHelper");
         throw null;
      }
   }

   public abstract OpenDelegate createOpenDelegate();

   // The event DAO: the event-database plug-in built on this database.
   public abstract PdfPlugin d();

   public final boolean isOpen() {
      SqlDatabase currentDatabase = this.database;
      // Before the database is assigned this is null, so isOpen reports false instead of throwing.
      return currentDatabase != null && currentDatabase.isOpen();
   }

   public final Cursor query(SqlQuery query) {
      this.assertNotMainThread();
      // For example, a thread with a suspending transaction id whose own connection has no active
      // transaction is rejected here rather than querying outside that transaction.
      if (!this.getOpenHelper().getWritableDatabase().inTransaction() && this.suspendingTransactionId.get() != null) {
         throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
      } else {
         return this.getOpenHelper().getWritableDatabase().query(query);
      }
   }

   // Walks through wrapping open helpers until one of the requested type is found.
   public static Object unwrap(Class type, SqlOpenHelper openHelper) {
      // Recursion stops at the first helper of the requested type, or returns null at the first
      // helper that neither matches nor delegates.
      if (type.isInstance(openHelper)) {
         return openHelper;
      } else if (openHelper instanceof DelegatingOpenHelper) {
         return unwrap(type, ((DelegatingOpenHelper)openHelper).getDelegate());
      } else {
         return null;
      }
   }
}
