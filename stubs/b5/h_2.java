// Stands in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal) under its shrunk name: c is
// the two-argument invoke.
package b5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object c(Object first, Object second);

    public Object invoke(Object first, Object second) {
        return c(first, second);
    }
}
