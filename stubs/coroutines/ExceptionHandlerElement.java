// Stands in for kotlinx.coroutines' CoroutineExceptionHandler under a renamed interface: elements
// register under its real key, and handleException takes the exception alone.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandlerElement {
    CoroutineContext.Key<CoroutineExceptionHandler> KEY = CoroutineExceptionHandler.Key;

    void handleException(Throwable exception) throws Exception;
}
