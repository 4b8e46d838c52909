package pipeline;

import app.dispatch.EventDispatcher;
import app.sharing.DispatchScope;
import app.telemetry.OffsetClock;

import delegation.DelegateTarget;

import messaging.MessageBridge;

import pdfx.plugin.PdfPlugin;

import session.SessionIdGenerator;

/**
 * The pipeline that lifecycle events pass through to the dispatcher: the offset clock, the event
 * dispatcher, the session id generator, the shared dispatch scope, the message bridge and the
 * network listener. The lifecycle handler that AgentBootstrap builds hands its work to it, and the
 * job scheduler reads its handle through DeferredValueSupplier. The first commit holds its callers
 * but not this class.
 */
public final class EventPipeline implements DelegateTarget {
    public final OffsetClock clock;
    public final EventDispatcher dispatcher;
    public final SessionIdGenerator sessionIdGenerator;
    public final DispatchScope dispatchScope;
    public final MessageBridge messageBridge;
    public final PdfPlugin networkListener;
    // The handle that the job scheduler works through; none until one is set.
    public Object handle;

    public EventPipeline(OffsetClock clock, EventDispatcher dispatcher, SessionIdGenerator sessionIdGenerator,
            DispatchScope dispatchScope, MessageBridge messageBridge, PdfPlugin networkListener) {
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.sessionIdGenerator = sessionIdGenerator;
        this.dispatchScope = dispatchScope;
        this.messageBridge = messageBridge;
        this.networkListener = networkListener;
    }
}
