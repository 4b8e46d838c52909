// Stand-in for androidx DataStore's single-process store under its shrunk name, kept in memory: s is the
// value as a flow, and d runs the suspending transform on the current value and stores its result.
package N

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

class G_2(initial: Any?) {
    @JvmField
    val s = MutableStateFlow(initial)

    @Suppress("UNCHECKED_CAST")
    fun d(transform: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val update = transform as suspend (Any?) -> Any?
        val block: suspend () -> Any? = {
            val value = update(s.value)
            s.value = value
            value
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
