/*
 * Turns a channel reply into a Result and, as a ValueProvider, throws instead of providing a
 * value. Both id branches of onReply use the same rule. A list of more than one element is an
 * error, a shorter list is success, and anything else is a connection error named by fail.
 */
package app.bridge3

import errors.OperationError
import mapping.ErrorMapper
import messaging.MessageListener
import provider.ValueProvider

class ChannelHandler(@JvmField val fail: String, @JvmField val id: Int) : MessageListener, ValueProvider {

    /**
     * The function argument is dropped; only fail and id are kept.
     */
    constructor(function: Function1<*, *>, fail: String, id: Int) : this(fail, id)

    override fun onReply(reply: Any?) {
        when (id) {
            0 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        // Error replies carry code, message and an optional details string at
                        // indices 0, 1 and 2.
                        Result.failure<Unit>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?))
                    } else {
                        Result.success(Unit)
                    }
                } else {
                    // A null reply also lands here, because null is not a List.
                    Result.failure<Unit>(ErrorMapper.connectionError(fail))
                }
            }

            else -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        Result.failure<Unit>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?))
                    } else {
                        Result.success(Unit)
                    }
                } else {
                    Result.failure<Unit>(ErrorMapper.connectionError(fail))
                }
            }
        }
    }

    override fun provide(): Any {
        when (id) {
            // Every id, including the else branch, throws OperationError with fail and 4, so
            // provide never returns.
            2 -> throw OperationError(fail, 4)
            3 -> throw OperationError(fail, 4)
            4 -> throw OperationError(fail, 4)
            else -> throw OperationError(fail, 4)
        }
    }
}
