package scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs the submitted jobs one after another, in the order submitted, on the given scope.
 */
class DispatchScope(scope: CoroutineScope, val kind: Int) {
    private val jobs = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (job in jobs) {
                job()
            }
        }
    }

    fun submit(job: suspend () -> Unit) {
        jobs.trySend(job)
    }
}
