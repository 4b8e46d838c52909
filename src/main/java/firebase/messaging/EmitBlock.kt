package firebase.messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The coroutine that waits [delayMillis] and then runs [block]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun EmitBlock(delayMillis: Long, block: DelayedCallback, completion: Any?): Function2<Any?, Any?, Any?> {
    val emit: suspend CoroutineScope.() -> Unit = {
        delay(delayMillis)
        block.invoke()
    }
    return emit as Function2<Any?, Any?, Any?>
}
