/*
 * Coroutine body that collectStartup launches to dispatch one startup event. It holds the
 * collector, event and session. create makes a fresh instance with the given continuation, and c
 * builds one and runs invokeSuspend on it. invokeSuspend passes its argument to a_2.l0, calls the
 * collector's dispatcher.dispatchJsonEvent once and returns t_2.a without suspending.
 */
package app.dispatch;

import V4.t_2;

import app.metrics.SessionInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;

public final class StartupEventLambda extends b5.h_2 implements Function2<Object, Object, Object> {
    public final StartupEventCollector collector;
    public final JSONObject event;
    public final SessionInfo sessionInfo;

    public StartupEventLambda(StartupEventCollector startupEventCollector, JSONObject jSONObject,
            SessionInfo sessionInfo, Continuation continuation) {
        super(2, continuation);
        this.collector = startupEventCollector;
        this.event = jSONObject;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((StartupEventLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(t_2.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JSONObject event = this.event;
        SessionInfo sessionInfo = this.sessionInfo;
        return new StartupEventLambda(this.collector, event, sessionInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.l0(obj);
        // Session and start_time/duration checks happen inside dispatchJsonEvent, so an invalid
        // event is logged and discarded there rather than here.
        this.collector.dispatcher.dispatchJsonEvent(this.event, this.sessionInfo);
        return t_2.a;
    }
}
