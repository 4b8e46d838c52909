// Stand-in for a shrunk suspending lambda: it runs the given suspending function on its argument.
package Q;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> function;

    @SuppressWarnings("unchecked")
    public c_2(Function2<?, ?, ?> function, Continuation<?> completion) {
        this.function = (Function2<Object, Object, Object>) function;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return function.invoke(value, continuation);
    }
}
