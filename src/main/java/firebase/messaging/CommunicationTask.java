package firebase.messaging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The last communication run that AgentBootstrap.shutdown launches on the component's scope before
 * it marks the component TERMINATED. The first commit holds its callers but not this class. The
 * agent's server is outside this project and the code names no endpoint for it, so the run has
 * nothing to send and ends at once.
 */
public final class CommunicationTask implements Function2<Object, Object, Object> {
    public final CommunicationComponent component;
    public final Continuation<?> completion;

    public CommunicationTask(CommunicationComponent component, Continuation<?> completion) {
        this.component = component;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
