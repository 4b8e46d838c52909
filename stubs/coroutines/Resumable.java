// Stand-in for kotlinx.coroutines' CancellableContinuation under a renamed name, with resumeOn for
// its resumeUndispatched: it resumes the continuation in the current thread without dispatching.
package coroutines;

import coroutine.AppInfo;

import kotlinx.coroutines.CancellableContinuation;

public interface Resumable extends CancellableContinuation<Object> {
    default void resumeOn(AppInfo dispatcher, Object value) {
        resumeUndispatched(dispatcher, value);
    }
}
