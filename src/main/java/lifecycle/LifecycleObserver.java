package lifecycle;

import android.app.Application;

import callbacks.CallbackRegistry;

import pipeline.EventPipeline;
import pipeline.JobScheduler;

/**
 * Observes the application's lifecycle for the agent: the job scheduler, the event pipeline and the
 * callback registry, over the application. The first commit holds its callers but not this class.
 */
public final class LifecycleObserver {
    public final JobScheduler scheduler;
    public final EventPipeline pipeline;
    public final CallbackRegistry callbackRegistry;
    public final Application application;

    public LifecycleObserver(JobScheduler scheduler, EventPipeline pipeline, CallbackRegistry callbackRegistry,
            Application application) {
        this.scheduler = scheduler;
        this.pipeline = pipeline;
        this.callbackRegistry = callbackRegistry;
        this.application = application;
    }
}
