/*
 * Bundles several unrelated jobs behind one component: tracking-event parameters, a transport
 * event built from required properties, request headers and sending for a messaging bundle,
 * merging of state and configuration updates, an event uploader built from providers, and tint
 * color lists for drawables. The six untyped fields are shared by all of these jobs. Each method
 * casts them to the type it needs, so a caller must fill them with matching objects first, and a
 * mismatch fails with ClassCastException. sendWithHeaders calls putRequestHeaders before sending,
 * and onStateChanged always ends by calling updateConfiguration.
 */
package firebase.messaging

import agentcomm.AgentCore
import logging.AgentLog
import agentstate.AgentState
import analytics.TrackEvent
import android.app.Application
import android.content.Context
import contexts.ContextFactory
import throttling.DefaultProvider
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.R
import appcontext.ContextHolder
import appinstance.AppInstance
import appstate.AppContextHolder
import backend.Backends
import blocking.TaskAwait
import clocks.ClockSource
import codes.HeartbeatCodes
import components.Component
import configv3.ServerConfigV3
import continuations.RpcContinuation
import core.LazyValue
import core.Tracker
import debug.DebugLog
import dispatch.StateListener
import dispatch.TaskCallback
import dispatch.TaskExecutor
import event.Payload
import event.TransportEvent
import graphics.ColorBlend
import guard.SyncGuard
import heartbeat.HeartbeatSource
import dagger.internal.Provider as ValueProvider
import installations.InstallationToken
import installations.Installations
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import metadata.AppMetadata
import persistence.EventQueue
import providers.LazyProvider
import rpc.IpcRequest
import rpc.MessengerIpc
import rpc.ResultUnwrapper
import rpc.Rpc
import rpc.RpcExecutor
import scheduling.EventUploader
import scheduling.UploadScheduler
import serverconfig.ServerConfig
import snapshot.StateSnapshot
import tags.TagLog
import tasks.CompletableTask
import useragent.UserAgentSource
import widget.DrawableManager
import widget.DrawableSupport
import widget.ThemeAttrs
import widget.TintManager
import wrappers.PackageWrappers

class FirebaseMessagingComponent : Component<Any> {

    /**
     * Read as a String, HashMap, Installations, ServerConfigV3, provider of a SyncGuard or
     * IntArray, depending on the method.
     */
    @JvmField
    var autoMetadata: Any? = null

    /**
     * Read as a Context, Long event time, LazyProvider, AgentState or LazyValue, depending on the
     * method; onStateChanged also writes it.
     */
    @JvmField
    var context: Any? = null

    /**
     * Read as an Int, AppMetadata, Mutex, provider of Backends or IntArray, depending on the
     * method.
     */
    @JvmField
    var primaryIds: Any? = null

    /**
     * Read as a Payload, Rpc, AtomicBoolean or provider of an EventQueue, depending on the method.
     */
    @JvmField
    var encodedPayload: Any? = null

    /**
     * Read as a PackageInfo, Long, LazyProvider, ServerConfig, provider of an Executor or
     * IntArray; onStateChanged replaces it with newer configs.
     */
    @JvmField
    var uptimeMillis: Any? = null

    /**
     * Read as a Tracker, String, AppInstance, StateListener or ContextHolder, depending on the
     * method.
     */
    @JvmField
    var transportName: Any? = null

    // The agent's device data, set by AgentBootstrap.
    @JvmField
    var contextFactory: ContextFactory? = null

    @JvmField
    var application: Application? = null

    @JvmField
    var defaultProvider: DefaultProvider? = null

    @JvmField
    var manufacturer: String? = null

    @JvmField
    var model: String? = null

    @JvmField
    var osRelease: String? = null

    /**
     * Writes autoMetadata, a version string and the app name into the event at indices 36, 37 and
     * 38, then passes the event to the tracker held in transportName.
     */
    fun addTrackingParams(event: TrackEvent) {
        TagLog.setTag("PIWIK:DownloadTrackingHelper")
        DebugLog.log()
        val s = getAppName()
        val pInfo = uptimeMillis as PackageInfo
        // The label is used only when it is neither null nor empty. For example, "My App" becomes
        // "MyApp", while a label of only spaces becomes "" and the package name is used instead.
        val appName = if (s != "" && getAppName() != null) {
            getAppName()
        } else {
            pInfo.packageName
        }
        event.set(36, autoMetadata as String?)
        // Example: versionName 1.2 and versionCode 7 give "version 1.2 (7)".
        event.set(
            37,
            "version " + pInfo.versionName + " (" + pInfo.versionCode.toString() + ")"
        )
        event.set(38, appName)
        (transportName as Tracker).track(event)
        TagLog.setTag("PIWIK:DownloadTrackingHelper")
        DebugLog.log()
    }

    /**
     * Returns the application label with every whitespace character removed, or null if loading
     * the label throws. The context cast sits outside the try, so a wrong field type is not
     * caught.
     */
    fun getAppName(): String? {
        val context = context as Context
        return try {
            val nonSpaceApplicationLabel =
                context.applicationInfo.loadLabel(context.packageManager).toString()
                    .replace("\\s".toRegex(), "")
            nonSpaceApplicationLabel
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The returned task is the continuation, not ws. It runs on the shared TaskExecutor with a
     * TaskCallback built with 3 whose owner is this component.
     */
    fun attachInterceptor(ws: CompletableTask): CompletableTask {
        val callback = TaskCallback(3)
        callback.owner = this
        return ws.continueWith(TaskExecutor.INSTANCE, callback)
    }

    /**
     * Collects the name of every missing required property, each prefixed by a space, and throws
     * once listing them all. primaryIds is the only property allowed to be null. Example: null
     * transportName and uptimeMillis give "Missing required properties: transportName
     * uptimeMillis".
     */
    fun build(): TransportEvent {
        var missing = if ((transportName as String?) == null) {
            " transportName"
        } else {
            ""
        }
        if ((encodedPayload as Payload?) == null) {
            missing = missing + " encodedPayload"
        }
        // context holds the event time here, so its absence is reported as eventMillis.
        if ((context as Long?) == null) {
            missing = missing + " eventMillis"
        }
        if ((uptimeMillis as Long?) == null) {
            missing = missing + " uptimeMillis"
        }
        if ((autoMetadata as HashMap<*, *>?) == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportEvent(
            transportName as String?,
            primaryIds as Int?,
            encodedPayload as Payload?,
            context as Long?,
            uptimeMillis as Long?,
            autoMetadata as HashMap<*, *>?
        )
    }

    /**
     * Puts the default request attributes for the given parameters in a [Bundle].
     */
    fun putRequestHeaders(
        senderId: String?,
        scope: String?,
        extras: Bundle
    ) {

        extras.putString("scope", scope)
        extras.putString("sender", senderId)
        // subtype repeats the sender id.
        extras.putString("subtype", senderId)

        val app = transportName as AppInstance
        // ensureAlive is called before the options are read, and again before the name is read
        // further down.
        app.ensureAlive()
        val appId: String? = app.options.appId

        extras.putString("gmp_app_id", appId)

        val dm = primaryIds as AppMetadata
        // The package's version code is looked up only while the cached value is 0, under the
        // metadata object's lock, so concurrent callers don't query it twice. If the package is
        // absent, the value stays 0 and the lookup is retried on the next call.
        val version: Int = synchronized(dm) {
            if (dm.gmsVersionCode == 0) {
                val packageInfo = dm.getPackageInfo("com.google.android.gms")
                if (packageInfo != null) {
                    dm.gmsVersionCode = packageInfo.versionCode
                }
            }
            dm.gmsVersionCode
        }
        extras.putString("gmsv", version.toString())
        extras.putString("osv", Build.VERSION.SDK_INT.toString())
        extras.putString("app_ver", (primaryIds as AppMetadata).getAppVersionCode())

        val versionMetadata = primaryIds as AppMetadata
        // appVersionName is filled on demand under the same lock. If it is still null afterwards,
        // app_ver_name is put as null.
        val versionName: String? = synchronized(versionMetadata) {
            if ((versionMetadata.appVersionName as String?) == null) {
                versionMetadata.populateAppVersionInfo()
            }
            versionMetadata.appVersionName as String?
        }

        extras.putString("app_ver_name", versionName)

        val f: AppInstance = transportName as AppInstance
        f.ensureAlive()
        // The placeholder is kept when SHA-1 is unavailable, so the header is always present.
        var appIdHash = "[HASH-ERROR]"
        try {
            val bytes = f.name.toByteArray()
            val digest = MessageDigest.getInstance("SHA-1").digest(bytes)
            // URL-safe Base64 of the 20-byte SHA-1 digest, without padding or line breaks, is
            // always 27 characters long.
            appIdHash =
                Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (_: NoSuchAlgorithmException) {
        }

        extras.putString("firebase-app-name-hash", appIdHash)
        try {
            // Blocks the calling thread until the token task finishes. ExecutionException and
            // InterruptedException are only logged, and the header is left out. The id lookup
            // below has no such guard, so its exceptions reach the caller.
            val fisAuthToken = (TaskAwait.await(
                (autoMetadata as Installations).getToken()
            ) as InstallationToken).token
            if (!TextUtils.isEmpty(fisAuthToken)) {
                extras.putString("Goog-Firebase-Installations-Auth", fisAuthToken)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }
        extras.putString(
            "appid",
            TaskAwait.await((autoMetadata as Installations).getId()) as String?
        )
        extras.putString("cliv", "fcm-23.0.0")

        // If either provider yields nothing, both client headers are skipped and the method
        // returns without failing.
        val heartbeat = (uptimeMillis as LazyProvider<*>).get() as HeartbeatSource?
        val userAgent = (context as LazyProvider<*>).get() as UserAgentSource?
        if (heartbeat == null || userAgent == null) {
            return
        }
        val stats = heartbeat.getHeartbeatCode("fire-iid")
        // When getHeartbeatCode returns 1, neither client header is added. Any other value is
        // converted through HeartbeatCodes.code and sent together with the user agent.
        if (stats == 1) {
            return
        }
        extras.putString(
            "Firebase-Client-Log-Type",
            HeartbeatCodes.code(stats).toString()
        )
        extras.putString("Firebase-Client", userAgent.getUserAgent())
    }

    /**
     * If filling the headers is interrupted or fails, a task already failed with that exception is
     * returned and nothing is sent. Otherwise the cached version code picks the channel: below
     * 12000000 the Rpc request path, and otherwise the messenger IPC with a fresh request id.
     */
    fun sendWithHeaders(to: String?, msgId: String?, data: Bundle): CompletableTask {
        try {
            putRequestHeaders(to, msgId, data)
        } catch (e: InterruptedException) {
            val taskCompletionSource = CompletableTask()
            taskCompletionSource.setException(e)
            return taskCompletionSource
        } catch (e: ExecutionException) {
            val taskCompletionSource = CompletableTask()
            taskCompletionSource.setException(e)
            return taskCompletionSource
        }

        val messenger = encodedPayload as Rpc
        val rpcMetadata = messenger.metadata

        // Version code of Google Play services, looked up once and cached.
        val gmsVersion: Int = synchronized(rpcMetadata) {
            // Same cache-while-zero rule as in putRequestHeaders, but on the metadata owned by the
            // Rpc. A missing package is logged and leaves the value at 0.
            if (rpcMetadata.gmsVersionCode == 0) {
                val packageInfo: PackageInfo? = try {
                    PackageWrappers.of(rpcMetadata.context as Context).context.packageManager
                        .getPackageInfo("com.google.android.gms", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("Metadata", "Failed to find package " + e)
                    null
                }
                if (packageInfo != null) {
                    rpcMetadata.gmsVersionCode = packageInfo.versionCode
                }
            }
            rpcMetadata.gmsVersionCode
        }

        return if (gmsVersion < 12000000) {
            // A service type of 0 makes the result an already failed task with
            // MISSING_INSTANCEID_SERVICE, and no request is sent.
            if (messenger.metadata.getServiceType() != 0) {
                messenger.sendRequest(data)
                    .continueWithTask(RpcExecutor.INSTANCE, RpcContinuation(messenger, data, 17, false))
            } else {
                val exception = IOException("MISSING_INSTANCEID_SERVICE")
                val taskCompletionSource = CompletableTask()
                taskCompletionSource.setException(exception)
                taskCompletionSource
            }
        } else {
            val ipc = MessengerIpc.getInstance(messenger.context)
            // The id is read and then incremented under the IPC object's lock, so two concurrent
            // sends never share an id. For example, starting at 5, two calls get 5 and 6.
            val requestId = synchronized(ipc) {
                ipc.nextRequestId++
            }
            ipc.send(IpcRequest(requestId, 1, data, 1))
                .continueWith(RpcExecutor.INSTANCE, ResultUnwrapper.INSTANCE)
        }
    }

    /**
     * A null update does nothing. The listener is told at most once per call, even when both state
     * and config changed. The v3 configuration is then always passed on with notify set.
     */
    suspend fun onStateChanged(update: StateSnapshot?) {
        var hasChanged = false
        if (update == null) {
            return
        }
        // compareAndSet stands left of || and so runs on every call. The flag is therefore cleared
        // even when the state also differs, which forces a replacement only the first time.
        if ((encodedPayload as AtomicBoolean).compareAndSet(true, false) ||
            update.state != (context as AgentState?)
        ) {
            context = update.state
            hasChanged = true
        }
        val newConfig = update.config
        if (newConfig != null) {
            val oldConfig = uptimeMillis as ServerConfig
            // Only a strictly newer timestamp replaces the config. With old 100, new 100 changes
            // nothing, while new 101 replaces it.
            if (newConfig.timestamp > oldConfig.timestamp) {
                uptimeMillis = newConfig
                hasChanged = true
            }
        }

        if (hasChanged) {
            AgentLog.debug(
                "dtxCommunication",
                "updated server configuration" + "; state: " + (context as AgentState?) +
                    ", config: " + (uptimeMillis as ServerConfig?)
            )
            (transportName as StateListener).onUpdate(context as AgentState, uptimeMillis as ServerConfig)
        }

        updateConfiguration(update.configV3, true)
    }

    /**
     * Replaces the stored v3 configuration under the mutex held in primaryIds. Then, only if
     * notify is true and the value changed, it pushes the configuration to the communication
     * manager after the lock is released.
     */
    suspend fun updateConfiguration(newConfig: ServerConfigV3?, notify: Boolean) {
        var configUpdated = false

        val lock = primaryIds as Mutex
        lock.lock()
        try {
            val currentConfig = autoMetadata as ServerConfigV3?

            // Only a configuration at least as new as the current one is taken.
            val testConfig = if (newConfig == null) {
                AgentLog.debug("dtxCommunication", "updated configuration v3 is null, ignoring update")
                currentConfig
            } else if (newConfig.timestamp < currentConfig!!.timestamp) {
                currentConfig
            } else {
                newConfig
            }

            // != uses equals, so an incoming configuration equal to the current one is neither
            // stored nor announced.
            if (currentConfig != testConfig) {
                autoMetadata = testConfig

                configUpdated = true
            }
        } finally {
            lock.unlock()
        }

        // Notification happens after unlock, so applyConfiguration never runs while the mutex is
        // held.
        if (!notify || !configUpdated) {
            return
        }
        AgentLog.debug(
            "dtxCommunication",
            "updated server configuration v3; config: " + (autoMetadata as ServerConfigV3?)
        )
        val config = autoMetadata as ServerConfigV3?
        val manager = AgentCore.communicationManager
        manager.applyConfiguration(AppContextHolder.get(), config, false)
        // A pending notification is delivered as connected only when the manager has both a timer
        // and a listener. notifyPending is cleared either way, so a pending flag does not outlive
        // a configuration push.
        if (manager.notifyPending && manager.timer != null && manager.connectionListener != null) {
            AgentLog.debug(
                "dtxLegacyCommunication",
                "config received from OneAgent, notify connection state: connected == true, restartTimer == false"
            )
            manager.connectionListener!!.notifyConnection(true)
        }
        manager.notifyPending = false
    }

    /**
     * Builds a new EventUploader on each call, taking every dependency from its provider at that
     * moment; the clock is always a ClockSource made with 15.
     */
    override fun get(): Any {
        return EventUploader(
            (transportName as ContextHolder).context as Context,
            (primaryIds as ValueProvider<*>).get() as Backends,
            (encodedPayload as ValueProvider<*>).get() as EventQueue,
            (context as LazyValue<*>).get() as UploadScheduler,
            (uptimeMillis as ValueProvider<*>).get() as Executor,
            (autoMetadata as ValueProvider<*>).get() as SyncGuard,
            ClockSource(15)
        )
    }

    companion object {
        @JvmStatic
        fun containsId(ints: IntArray, id: Int): Boolean {
            // Linear scan; an empty array gives false.
            for (i in ints) {
                if (i == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            // Fills four state and color pairs in the order disabled, pressed, focused, default.
            // ColorStateList uses the first entry whose states match, so the empty default set
            // must stay last or it would match every state.
            val states = arrayOfNulls<IntArray>(4)
            val colors = IntArray(4)

            val colorControlHighlight = ThemeAttrs.getColor(context, 2130968663)
            val disabledColor = ThemeAttrs.getDisabledColor(context, 2130968661)

            // Disabled State
            states[0] = ThemeAttrs.DISABLED
            colors[0] = disabledColor

            // Pressed State
            states[1] = ThemeAttrs.PRESSED
            // Pressed and focused both use the highlight color composited over the base color.
            colors[1] = ColorBlend.composite(colorControlHighlight, baseColor)

            // Focused State
            states[2] = ThemeAttrs.FOCUSED
            colors[2] = ColorBlend.composite(colorControlHighlight, baseColor)

            // Default enabled state.
            states[3] = ThemeAttrs.EMPTY
            colors[3] = baseColor

            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun applyTint(
            drawable: Drawable,
            tintColor: Int,
            mode: PorterDuff.Mode?
        ) {
            var tintable = drawable
            // Mutates only when DrawableSupport allows it; otherwise the filter is set on the
            // drawable instance as passed in.
            if (DrawableSupport.canSafelyMutate(tintable)) {
                tintable = tintable.mutate()
            }
            val mode = if (mode == null) DrawableManager.DEFAULT_TINT_MODE else mode
            // The filter lookup is serialized on the DrawableManager class object.
            val filter: PorterDuffColorFilter = synchronized(DrawableManager::class.java) {
                TintManager.getColorFilter(tintColor, mode)
            }
            tintable.colorFilter = filter
        }
    }


    /**
     * Specific drawable ids are checked first, then the id arrays in primaryIds, uptimeMillis and
     * autoMetadata in that order. An id present in several arrays gets the first matching list,
     * and an unmatched id gives null.
     */
    fun resolveColorStateList(context: Context, id: Int): ColorStateList? {
        if (id == R.drawable.abc_edit_text_material) {
            return context.getColorStateList(R.color.abc_tint_edittext)
        } else if (id == R.drawable.abc_switch_track_mtrl_alpha) {
            return context.getColorStateList(R.color.abc_tint_switch_track)
        } else if (id == R.drawable.abc_switch_thumb_material) {
            return resolveSwitchThumbStateColorList(context)
        } else if (id == R.drawable.abc_btn_default_mtrl_shape) {
            return resolveDefaultButtonStateColorList(context)
        } else if (id == R.drawable.abc_btn_borderless_material) {
            return resolveBorderlessButtonStateColorList(context)
        } else if (id == R.drawable.abc_btn_colored_material) {
            return resolveColoredButtonStateColorList(context)
        } else if (id == R.drawable.abc_spinner_mtrl_am_alpha || id == R.drawable.abc_spinner_textfield_background_material) {
            return context.getColorStateList(R.color.abc_tint_spinner)
        } else if (containsId(primaryIds as IntArray, id)) {
            return ThemeAttrs.getColorStateList(context, R.attr.colorControlNormal)
        } else if (containsId(uptimeMillis as IntArray, id)) {
            return context.getColorStateList(R.color.abc_tint_default)
        } else if (containsId(autoMetadata as IntArray, id)) {
            return context.getColorStateList(R.color.abc_tint_btn_checkable)
        } else if (id == R.drawable.abc_seekbar_thumb_material) {
            return context.getColorStateList(R.color.abc_tint_seek_thumb)
        }
        return null
    }

    fun putMetadata(
        key: String?,
        value: String?
    ) {
        // A null autoMetadata throws with the message shown, and a value that is not a map fails
        // the cast. Repeated keys overwrite earlier values.
        val map = autoMetadata as HashMap<String?, String?>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        map.put(key, value)
    }

    /**
     * When the theme's thumb color is stateful, its own disabled and default colors are reused;
     * otherwise both come from the plain thumb attribute. Checked always uses
     * colorControlActivated.
     */
    private fun resolveSwitchThumbStateColorList(context: Context): ColorStateList {
        val states = arrayOfNulls<IntArray>(3)
        val colors = IntArray(3)
        val thumbColor = ThemeAttrs.getColorStateList(context, R.attr.colorSwitchThumbNormal)
        if (thumbColor != null && thumbColor.isStateful) {
            // Use dynamic attribute value's enabled state
            states[0] = ThemeAttrs.DISABLED
            // getColorForState returns 0 when no entry of the thumb list matches the disabled
            // state.
            colors[0] = thumbColor.getColorForState(states[0], 0)
            states[1] = ThemeAttrs.CHECKED
            colors[1] = ThemeAttrs.getColor(context, R.attr.colorControlActivated)
            states[2] = ThemeAttrs.EMPTY
            colors[2] = thumbColor.defaultColor
        } else {
            // Else use this hard-coded default
            states[0] = ThemeAttrs.DISABLED
            colors[0] = ThemeAttrs.getDisabledColor(context, R.attr.colorSwitchThumbNormal)
            states[1] = ThemeAttrs.CHECKED
            colors[1] = ThemeAttrs.getColor(context, R.attr.colorControlActivated)
            states[2] = ThemeAttrs.EMPTY
            colors[2] = ThemeAttrs.getColor(context, R.attr.colorSwitchThumbNormal)
        }
        return ColorStateList(states, colors)
    }

    private fun resolveDefaultButtonStateColorList(context: Context): ColorStateList {
        return createColorStateList(context, ThemeAttrs.getColor(context, R.attr.colorButtonNormal))
    }

    private fun resolveColoredButtonStateColorList(context: Context): ColorStateList {
        return createColorStateList(context, ThemeAttrs.getColor(context, R.attr.colorAccent))
    }

    private fun resolveBorderlessButtonStateColorList(context: Context): ColorStateList {
        // A base of 0 makes the default state color 0, while pressed and focused still get the
        // highlight composited over it.
        return createColorStateList(context, 0)
    }

}
