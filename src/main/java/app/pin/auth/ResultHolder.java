package app.pin.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the Dart side's reply to a call from the SDK; the id tells the calls apart, the reply is not used. */
public final class ResultHolder implements Function1<Object, Unit> {
    public final int id;

    public ResultHolder(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Object reply) {
        return Unit.INSTANCE;
    }
}
