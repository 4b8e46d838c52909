/*
 * Answers channel calls for a launcher: the constructor's id picks the operation and the
 * ReplyTarget gets the answer. Ids 0 to 3 run inside try/catch, so a value is wrapped by
 * AttributeFactory and any Throwable becomes an ErrorMapper reply. Id 4 hands the reply to a
 * ReplyCallback for the permission requester, or fails it at once. Other ids report whether
 * notifications are enabled. All branches read or write state held by LaunchState.
 */
package app.bridge3

import android.util.Log
import app.bridge2.ReplyCallback
import channel.ReplyTarget
import launch.LaunchState
import mapping.ErrorMapper
import messaging.CallHandler
import support.AttributeFactory
import support.LaunchCallback
import wrapping.ListenerWrapper
import x.L_2

class AsyncCallHandler(@JvmField val launcher: LaunchState, @JvmField val id: Int) : CallHandler {
    override fun onMessage(message: Any?, reply: ReplyTarget) {
        when (id) {
            0 -> {
                val list = try {
                    // launchPayload is read at call time, so later calls see later values; a
                    // failure while reading or wrapping still produces a reply.
                    AttributeFactory.wrap(launcher.launchPayload)
                } catch (e: Throwable) {
                    ErrorMapper.wrapError(e)
                }
                reply.reply(list)
            }

            1 -> {
                val list = try {
                    // A pending callback is wrapped and dispatched with a LaunchCallback tagged 1.
                    // With none, only a verbose log is written. Either way the reply is a wrapped
                    // null.
                    val pending = launcher.pendingLaunchCallbackDtx
                    if (pending != null) {
                        val wrapped = ListenerWrapper.wrap(pending)
                        val callback = LaunchCallback(launcher, 1)
                        launcher.eventDispatcher.dispatch(wrapped, callback)
                    } else {
                        Log.v(
                            LaunchState.TAG,
                            "Ignoring this method because it is used in a separate listener (`BackgroundFlutterAppLauncher.kt`), when the Flutter app is launched manually."
                        )
                    }
                    AttributeFactory.wrap(null)
                } catch (e: Throwable) {
                    ErrorMapper.wrapError(e)
                }
                reply.reply(list)
            }

            2 -> {
                val list = try {
                    // Ids 2 and 3 only set dtxHasActivity to true and to false, then reply with a
                    // wrapped null.
                    launcher.dtxHasActivity = true
                    AttributeFactory.wrap(null)
                } catch (e: Throwable) {
                    ErrorMapper.wrapError(e)
                }
                reply.reply(list)
            }

            3 -> {
                val list = try {
                    launcher.dtxHasActivity = false
                    AttributeFactory.wrap(null)
                } catch (e: Throwable) {
                    ErrorMapper.wrapError(e)
                }
                reply.reply(list)
            }

            4 -> {
                // The message must be a list holding at least eight Booleans in this order. A
                // wrong type or a short list throws here, outside any try, so no reply is sent.
                val args = message as List<Any?>
                val alert = args[0] as Boolean
                val badge = args[1] as Boolean
                val sound = args[2] as Boolean
                val criticalAlert = args[3] as Boolean
                val provisional = args[4] as Boolean
                val providesAppNotificationSettings = args[5] as Boolean
                val announcement = args[6] as Boolean
                val carPlay = args[7] as Boolean
                val cb = ReplyCallback(reply, 18)
                val requester = launcher.permissionRequester
                // With no permissionRequester, the callback gets an IllegalAccessException failure
                // immediately, so the caller still receives an answer.
                if (requester != null) {
                    requester.invoke(cb)
                } else {
                    cb.invoke(
                        Result.failure<Boolean>(
                            IllegalAccessException("requestPermission was called but there was no activity. This should only be called when the user has the app in the foreground.")
                        )
                    )
                }
            }

            else -> {
                val context = launcher.appContext
                // appContext must be set; a null context throws from !! before any reply.
                val areNotificationsEnabled = L_2(context!!).b.areNotificationsEnabled()
                // The Result is built as success, so exceptionOrNull is null and the reply carries
                // the wrapped Boolean.
                val result = Result.success(areNotificationsEnabled)
                val error = result.exceptionOrNull()
                if (error != null) {
                    reply.reply(ErrorMapper.wrapError(error))
                } else {
                    reply.reply(AttributeFactory.wrap(result.getOrNull()))
                }
            }
        }
    }
}
