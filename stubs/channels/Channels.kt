// Stand-in for kotlinx.coroutines' channel implementations under renamed names: a buffered channel
// (QueueChannel) and one that drops on overflow (OverflowChannel), each handing on to the library's
// Channel(); the overflow policies; the default buffer size.
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

enum class OverflowPolicy(@JvmField val overflow: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND), DROP_OLDEST(BufferOverflow.DROP_OLDEST), DROP_LATEST(BufferOverflow.DROP_LATEST)
}

open class QueueChannel(capacity: Int, overflow: BufferOverflow) : Channel<Any?> by Channel(capacity, overflow) {
    constructor(capacity: Int) : this(capacity, BufferOverflow.SUSPEND)

    companion object {
        @JvmField
        val MARKER = Any()
    }
}

class OverflowChannel(capacity: Int, policy: OverflowPolicy) : QueueChannel(capacity, policy.overflow)

object ChannelSpec {
    @JvmField
    val FACTORY = Any()
}

object ChannelDefaults {
    @JvmField
    val defaultCapacity = 64
}
