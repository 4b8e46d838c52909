/*
 * Five callbacks share one class: it turns a finished web request into a queued RUM event, reads
 * stored events with their metadata from SQLite, derives a string from the app's Context, hands a
 * read task to a k2.g_2, and turns a reply into a Result. Each method casts source and target to
 * the types it needs, so an instance works only for the method its constructor arguments fit.
 * execute builds the instance that apply expects, and mode is read only by deliverResult.
 */
package app.rum

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import app.bridge3.ChannelError
import app.dispatch.EventDispatcher
import app.dispatch.WebRequestEventTask
import app.errors.ErrorMapper
import app.flutter.bridge.CollectionLevel
import app.flutter.bridge.DispatcherCallback
import app.helpers.SessionInfoFactory
import app.logging.AgentLog
import app.reply.ReplyCallback
import app.telemetry.WebRequestEventBuilder
import app.util.ListenerWrapper
import com.google.firebase.FirebaseCommonRegistrar
import messaging.MessageListener
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Shared callback implementation; which role it plays depends on the wrapped
 * [source] and [target] objects and, for replies, on [mode].
 */
class EventTask(
    val source: Any?,
    val target: Any?,
    val mode: Int
) : DispatcherCallback, MessageListener, O2.d_2, l2.b_2, k2.e_2 {
    /**
     * Needs source to be a WebContext and target a RequestInfo; nothing is enqueued when privacy
     * rules forbid EVENT_API collection or when no event is built.
     */
    override fun accept(dispatcher: EventDispatcher) {
        val context = source as WebContext
        val properties = context.session
        if (!properties.privacyRules.isAllowed(CollectionLevel.EVENT_API)) {
            AgentLog.debug(
                "dtxEventGeneration",
                "auto web request event shouldn't be collected, because of data collection level: " + CollectionLevel.EVENT_API
            )
            return
        }
        val request = target as RequestInfo
        val url = ListenerWrapper.parseUrl(request.url().toString())
        val protocol = WebRequestEventBuilder("auto")
        protocol.entry = null
        protocol.w3cTraceContext = null
        protocol.serverTimingEntry = null
        protocol.url = url.value
        protocol.requestKind = request.requestKind
        protocol.protocol = request.url().protocol
        protocol.method = request.method()
        protocol.responseCode = request.responseCode
        protocol.responseStatus = request.responseStatus
        val entry = context.entry
        val w3cTraceContext = context.w3cTraceContext
        val serverTimingEntry = context.serverTimingEntry
        protocol.entry = entry
        protocol.w3cTraceContext = w3cTraceContext
        protocol.serverTimingEntry = serverTimingEntry
        // build can return null, and the log line before the check prints the result either way.
        val event = protocol.build()
        AgentLog.debug("dtxEventGeneration", "auto web request event is generated: $event")
        if (event == null) {
            AgentLog.debug("dtxEventGeneration", "invalid RUM Request event for url " + request.url().toString())
            return
        }
        // requestStart and requestEnd act as offsets from sessionStart: with sessionStart 1000,
        // requestStart 250 and requestEnd 400, start_time is 1250 and duration is 150.
        val extras = context.requestStart
        val startTime = properties.sessionStart + extras
        val durationMs = (context.requestEnd - extras)
        val info = SessionInfoFactory.from(properties)
        val fieldMap = request.fieldMap()
        event.put("start_time", startTime)
        event.put("duration", durationMs)
        // The event is not sent here; a WebRequestEventTask carrying it with the same start time,
        // session info and field map is queued on the dispatcher.
        dispatcher.queue.enqueue(WebRequestEventTask(dispatcher, event, startTime, info, fieldMap, null))
    }

    // Loads the events of a transport context and attaches their stored metadata.
    override fun apply(input: Any?): Any {
        val database = input as SQLiteDatabase
        val eventTable = source as k2.g_2
        val eventBuilders = ArrayList<k2.b_2>()
        val listAttribute = target as e2.b_2
        // The value from k2.g_2.d becomes the context_id filter; if it is null the events query is
        // skipped and eventBuilders stays empty.
        val tableName = k2.g_2.d(database, listAttribute)

        if (tableName != null) {
            // The last argument is the row limit, taken from eventTable.x.b.
            val cursor = database.query(
                "events",
                arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                "context_id = ?", arrayOf(tableName.toString()),
                null,
                null,
                null,
                eventTable.x.b.toString()
            )
            // eventBuilders is handed to i2.b_2, and the rest of the method works on whatever it
            // holds after loader.apply; finally closes the cursor even if loading throws.
            val loader: k2.e_2 = i2.b_2(eventTable, eventBuilders, listAttribute)
            try {
                loader.apply(cursor)
            } finally {
                cursor.close()
            }
        }
        val metadata = HashMap<Long, MutableSet<k2.f_2>>()
        // The IN list is built from each entry's a, comma separated: ids 4, 7 and 9 give event_id
        // IN (4,7,9).
        val unfinished = StringBuilder("event_id IN (")
        for (index in eventBuilders.indices) {
            unfinished.append(eventBuilders[index].a)
            if (index < eventBuilders.size - 1) {
                unfinished.append(',')
            }
        }
        unfinished.append(')')
        val cursor2 = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            unfinished.toString(),
            null,
            null,
            null,
            null
        )
        try {
            // Rows are grouped by event_id into one HashSet per id, created on that id's first
            // row.
            while (cursor2.moveToNext()) {
                val eventId = cursor2.getLong(0)
                var entries = metadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadata[eventId] = entries
                }
                entries.add(k2.f_2(cursor2.getString(1), cursor2.getString(2)))
            }
        } finally {
            cursor2.close()
        }
        // Events with no metadata rows stay as they are; for the rest, a builder from event.c.c()
        // gets every stored pair and the entry is replaced in place through the iterator by a new
        // k2.b_2 with the same id and b.
        val iterator = eventBuilders.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadata.containsKey(event.a)) {
                continue
            }
            val builder = event.c.c()
            val eventId = event.a
            val entries = metadata[eventId]
            for (entry in entries!!) {
                val name = entry.a
                val value = entry.b
                builder.a(name, value)
            }
            iterator.set(k2.b_2(eventId, event.b, builder.c()))
        }
        return eventBuilders
    }

    override fun b(input: O2.s_2): Any {
        val context = input.a(Context::class.java) as Context
        // The string is chosen by the code in (target as F5.a_2).c and then paired with source,
        // cast to String, in an f3.a_2.
        val value = when ((target as F5.a_2).c) {
            18 -> {
                val info = context.applicationInfo
                info?.targetSdkVersion?.toString() ?: ""
            }
            19 -> {
                val info2 = context.applicationInfo
                info2?.minSdkVersion?.toString() ?: ""
            }
            20 -> {
                val sdk = Build.VERSION.SDK_INT
                // The checks run in this order and the first match wins, so a device reporting
                // both the television and watch features gives "tv"; embedded is checked only when
                // SDK_INT is at least 26, and no match gives an empty string.
                when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> {
                        "tv"
                    }
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> {
                        "watch"
                    }
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> {
                        "auto"
                    }
                    sdk >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> {
                        "embedded"
                    }
                    else -> {
                        ""
                    }
                }
            }
            else -> {
                // Any other code uses the installer package name passed through
                // FirebaseCommonRegistrar.a, or an empty string when no installer is recorded.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) {
                    FirebaseCommonRegistrar.a(installerPackageName)
                } else {
                    ""
                }
            }
        }
        return f3.a_2(source as String, value)
    }

    override fun execute(): Any {
        val packet = (source as j2.i_2).c as k2.g_2
        // The new task has the source and target types that apply casts to; packet.f's result is
        // returned as an Iterable.
        val block = EventTask(packet, target as e2.b_2, 5)
        return packet.f(block) as Iterable<*>
    }

    override fun deliverResult(result: Any?) {
        // With mode 1, source is the Result callback itself; any other mode treats it as a
        // ReplyCallback and uses its invoke.
        val function: (Result<Unit>) -> Unit =
            if (mode == 1) source as (Result<Unit>) -> Unit else (source as ReplyCallback)::invoke
        // A list of more than one element is an error reply whose first two strings and possibly
        // null third element become a ChannelError; a shorter list means success.
        if (result is List<*>) {
            if (result.size > 1) {
                val lib = result[0] as String
                val version = result[1] as String
                val digest = result[2] as String?
                function(Result.failure(ChannelError(lib, version, digest)))
            } else {
                function(Result.success(Unit))
            }
        } else {
            // Any result that is not a list, null included, fails with the error
            // ErrorMapper.errorFor builds from target as a String.
            val name = target as String
            function(Result.failure(ErrorMapper.errorFor(name)))
        }
    }
}
