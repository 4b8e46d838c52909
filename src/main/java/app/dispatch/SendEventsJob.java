/*
 * A one-shot suspend lambda that sends one JSON event through EventDispatcher.dispatchEnriched.
 * Its only attributes come from a RumAttributeProvider over the stored SessionInfo. invoke uses
 * create to build a fresh copy bound to the given continuation and runs invokeSuspend on it at
 * once. invokeSuspend never returns COROUTINE_SUSPENDED, so a single call always finishes with
 * Unit.
 */
package app.dispatch;

import W4.t_2;
import W4.F_2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.enrichment.RumAttributeProvider;
import app.metrics.SessionInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SendEventsJob extends SuspendLambda implements Function1<Object, Object> {
    public final SessionInfo event;
    public final EventDispatcher owner;
    public final JSONObject json;
    public final long timestamp;

    public SendEventsJob(EventDispatcher dispatcher, JSONObject json, long timestamp, SessionInfo event, Continuation continuation) {
       super(1, continuation);
       this.owner = dispatcher;
       this.json = json;
       this.timestamp = timestamp;
       this.event = event;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendEventsJob(this.owner, this.json, this.timestamp, this.event, continuation);
    }

    @Override
    public final Object invoke(Object object) {
       return ((SendEventsJob) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.l0(result);
        F_2 defaults = F_2.c;
        List attributes = t_2.c(new RumAttributeProvider(this.event));
        // Both the cache task and the web metrics are null here, and the last argument is 48. The
        // sibling jobs differ only in these slots: the listener job passes a cache task with 32,
        // and the metrics job passes metrics with 16.
        EventDispatcher.dispatchEnriched(this.owner, this.json, this.timestamp, defaults, attributes, null, null, 48);
        return Unit.INSTANCE;
    }
}
