package pipeline;

import app.bootstrap.DeferredValueSupplier;
import app.dispatch.StartupEventCollector;
import app.telemetry.OffsetClock;

import messaging.MessageBridge;

import modules.ModuleLoader;

import session.SessionIdGenerator;

/**
 * Schedules the lifecycle jobs: the offset clock, the module loader, the startup event collector,
 * the session id generator, the message bridge and the supplier of the pipeline's handle. mode is
 * 0 from API 29 on and 1 below, the same mode as the supplier's. The first commit holds its callers
 * but not this class.
 */
public final class JobScheduler {
    public final OffsetClock clock;
    public final ModuleLoader moduleLoader;
    public final StartupEventCollector startupEventCollector;
    public final SessionIdGenerator sessionIdGenerator;
    public final MessageBridge messageBridge;
    public final DeferredValueSupplier handleSupplier;
    public final int mode;

    public JobScheduler(OffsetClock clock, ModuleLoader moduleLoader, StartupEventCollector startupEventCollector,
            SessionIdGenerator sessionIdGenerator, MessageBridge messageBridge, DeferredValueSupplier handleSupplier,
            int mode) {
        this.clock = clock;
        this.moduleLoader = moduleLoader;
        this.startupEventCollector = startupEventCollector;
        this.sessionIdGenerator = sessionIdGenerator;
        this.messageBridge = messageBridge;
        this.handleSupplier = handleSupplier;
        this.mode = mode;
    }
}
