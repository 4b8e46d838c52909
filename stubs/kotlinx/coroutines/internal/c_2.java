// Stands in for kotlinx.coroutines' ContextScope under its shrunk name: c is the scope's context,
// whose f(key) is get(key).
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class c_2 implements CoroutineScope {
    public final Context c;

    public c_2(CoroutineContext context) {
        this.c = new Context(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return c.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + c.context + ")";
    }

    /** The scope's CoroutineContext with its get under the shrunk name. */
    public static final class Context {
        public final CoroutineContext context;

        Context(CoroutineContext context) {
            this.context = context;
        }

        public <E extends CoroutineContext.Element> E f(CoroutineContext.Key<E> key) {
            return context.get(key);
        }
    }
}
