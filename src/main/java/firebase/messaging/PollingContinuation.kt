package firebase.messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While [scope] is active, waits for the receiver's poll interval and then runs [block].
 */
suspend fun StateUpdater.poll(block: Consumer, scope: CoroutineScope) {
    while (scope.isActive) {
        // The delay comes before each run, so block never runs at once on entry.
        delay(timeMillis = pollIntervalMillis)
        block.invoke()
    }
}
