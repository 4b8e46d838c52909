// Stand-in for Firebase datatransport's DefaultScheduler under its shrunk name: it holds what
// scheduling an event upload needs (Firebase is not rebuilt here).
package dispatch;

import backends.BackendLookup;

import guard.StorageGuard;

import java.util.concurrent.Executor;

import store.EventStorage;

import work.UploadScheduler;

public final class EventScheduler {
    public final Executor executor;
    public final BackendLookup backendLookup;
    public final UploadScheduler uploadScheduler;
    public final EventStorage eventStorage;
    public final StorageGuard storageGuard;

    public EventScheduler(Executor executor, BackendLookup backendLookup, UploadScheduler uploadScheduler,
            EventStorage eventStorage, StorageGuard storageGuard) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.uploadScheduler = uploadScheduler;
        this.eventStorage = eventStorage;
        this.storageGuard = storageGuard;
    }
}
