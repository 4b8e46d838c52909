/*
 * Suspend lambda that sends one JSON event through EventDispatcher.dispatchEnriched. It attaches
 * RumAttributeProvider attributes for the stored SessionInfo and forwards a WebContext as the
 * metrics argument. create copies all five captured values into a job bound to a new continuation.
 * invoke runs that copy immediately, and since invokeSuspend never suspends, it always returns
 * Unit after the one dispatch.
 */
package app.dispatch;

import W4.t_2;
import W4.F_2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.enrichment.RumAttributeProvider;
import app.enrichment.WebContext;
import app.metrics.SessionInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SendEventsWithMetricsJob extends SuspendLambda implements Function1<Object, Object> {
    public final SessionInfo event;
    public final WebContext metrics;
    public final EventDispatcher owner;
    public final JSONObject json;
    public final long timestamp;

    public SendEventsWithMetricsJob(EventDispatcher dispatcher, JSONObject json, long timestamp, SessionInfo event, WebContext metrics, Continuation continuation) {
       super(1, continuation);
       this.owner = dispatcher;
       this.json = json;
       this.timestamp = timestamp;
       this.event = event;
       this.metrics = metrics;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendEventsWithMetricsJob(this.owner, this.json, this.timestamp, this.event, this.metrics, continuation);
    }

    @Override
    public final Object invoke(Object object) {
       return ((SendEventsWithMetricsJob) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.l0(result);
        F_2 defaults = F_2.c;
        List attributes = t_2.c(new RumAttributeProvider(this.event));
        // Unlike the listener job, no cache task is passed; the WebContext goes in the metrics
        // slot, with 16 as the last argument.
        EventDispatcher.dispatchEnriched(this.owner, this.json, this.timestamp, defaults, attributes, null, this.metrics, 16);
        return Unit.INSTANCE;
    }
}
