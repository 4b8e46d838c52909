/*
 * Suspend lambda that sends one JSON event through EventDispatcher.dispatchEnriched with two
 * sources of attributes. The first is a RumAttributeProvider over the stored SessionInfo. The
 * second is a deferred TaskRunner bound to the listener's MetricsCache. invoke clones the job for
 * the given continuation through create and runs it straight away. Because the body never
 * suspends, each call completes in one pass.
 */
package app.dispatch;

import W4.t_2;
import W4.F_2;
import app.cache.MetricsCache;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.enrichment.RumAttributeProvider;
import app.metrics.SessionInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SendEventsWithListenerJob extends SuspendLambda implements Function1<Object, Object> {
    public final EventDispatcher owner;
    public final MetricsCache listener;
    public final JSONObject json;
    public final long timestamp;
    public final SessionInfo event;

    public SendEventsWithListenerJob(EventDispatcher dispatcher, JSONObject json, long timestamp, SessionInfo event, MetricsCache listener, Continuation continuation) {
        super(1, continuation);
        this.owner = dispatcher;
        this.json = json;
        this.timestamp = timestamp;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SendEventsWithListenerJob(owner, json, timestamp, event, listener, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((SendEventsWithListenerJob) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.l0(result);
        F_2 defaults = F_2.c;
        List attributes = t_2.c(new RumAttributeProvider(event));
        // Kind 1 makes the runner cast its payload to MetricsCache and, when invoked, return t_2.c
        // over a CacheAttributeProvider built with that cache and 1. The listener must therefore
        // be non-null and of that exact type.
        TaskRunner cacheTask = new TaskRunner(listener, 1);
        // The cache task fills the slot that SendEventsJob leaves null, metrics stay null, and the
        // last argument is 32.
        EventDispatcher.dispatchEnriched(owner, json, timestamp, defaults, attributes, cacheTask, null, 32);
        return Unit.INSTANCE;
    }
}
