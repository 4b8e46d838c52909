package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.functions.Function1

/** Runs each element taken from a channel: a job (a suspend function) of the dispatch scope. */
class ChannelAction(@JvmField val kind: Int, completion: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(element: Any?) {
        (element as suspend () -> Unit)()
    }
}

/** A channel and what runs its elements. */
class ChannelPipe(@JvmField val channel: Channel<Any?>, @JvmField val action: ChannelAction, @JvmField val kind: Int)

/** The coroutine that takes the pipe's elements in order and runs each before the next. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ChannelBlock(pipe: ChannelPipe, completion: Any?): Function2<Any?, Any?, Any?> {
    val block: suspend CoroutineScope.() -> Unit = {
        for (element in pipe.channel) {
            pipe.action.run(element)
        }
    }
    return block as Function2<Any?, Any?, Any?>
}

/** The coroutine that hands the scope to block. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun LaunchBlock(scope: Any?, block: Function1<Any?, Any?>, completion: Any?): Function2<Any?, Any?, Any?> {
    val launched: suspend CoroutineScope.() -> Unit = { block.invoke(scope) }
    return launched as Function2<Any?, Any?, Any?>
}
