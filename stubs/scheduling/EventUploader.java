// Stand-in for Firebase datatransport's Uploader under a renamed name: what uploads the queued
// events.
package scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import backend.Backends;
import clocks.ClockSource;
import guard.SyncGuard;
import persistence.EventQueue;

/**
 * Unlike datatransport's Uploader, this only holds its collaborators and has no upload method, so
 * nothing is sent.
 */
public final class EventUploader {
    public final Context context;
    public final Backends backends;
    public final EventQueue queue;
    public final UploadScheduler scheduler;
    public final Executor executor;
    public final SyncGuard guard;
    public final ClockSource clock;

    public EventUploader(Context context, Backends backends, EventQueue queue, UploadScheduler scheduler,
            Executor executor, SyncGuard guard, ClockSource clock) {
        this.context = context;
        this.backends = backends;
        this.queue = queue;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }
}
