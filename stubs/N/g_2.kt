// Stand-in for androidx DataStore under its shrunk name: getData is the stored value as a flow, and d
// (updateData, with its continuation passed by hand) stores what the suspending transform makes of the
// current value.
package N

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

interface g_2 {
    fun getData(): Flow<*>

    fun d(transform: Function2<*, *, *>, continuation: Continuation<Any?>): Any?
}
