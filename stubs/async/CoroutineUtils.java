// Stands in for kotlinx.coroutines' CoroutineScope(context) under a renamed class: the scope gets a
// Job when the context has none, so it can be cancelled.
package async;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.c_2;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static c_2 createScope(CoroutineContext context) {
        return new c_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
