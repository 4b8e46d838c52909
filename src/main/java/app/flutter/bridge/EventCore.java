package app.flutter.bridge;

import android.content.Context;

import provider.ProviderInfo;
import session.SessionIdentity;
import com.dynatrace.agent.storage.db.OneAgentDatabase_Impl;
import nl.cz.app.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The monitoring core: recorded events are stored in the agent's database, and queue.flush sends
 * what is stored to the configured endpoint, one beacon line each, deleting what the endpoint
 * accepted. Storing and sending run in order on the database's query executor.
 */
public final class EventCore {
    public static final String tag = "dtxEventCore";
    public static volatile EventConfiguration configuration = new EventConfiguration();
    public static final EventCore queue = new EventCore();
    public static volatile OneAgentDatabase_Impl database;
    public static volatile Context context;
    static final Map<String, EventSink> actions = new ConcurrentHashMap<>();
    static final AtomicInteger ids = new AtomicInteger(1);

    /**
     * Applies the settings; only the first start of the process opens the database and begins a
     * session. Returns whether this call started monitoring.
     */
    public static synchronized boolean start(Context context, SettingsRecord settings) {
        EventConfiguration config = new EventConfiguration();
        config.appId = settings.appId;
        config.settings = settings;
        config.privacy = configuration.privacy;
        config.user = configuration.user;
        config.endpoint = context.getString(R.string.monitoring_endpoint);
        config.session = configuration.session;
        configuration = config;
        EventCore.context = context.getApplicationContext();
        FlutterBridge.bundleId = context.getPackageName();
        FlutterBridge.instance = new FlutterBridge(new ProviderInfo(settings.appId, ProviderInfo.Status.ACTIVE));
        if (!DebugFlags.started.compareAndSet(false, true)) {
            return false;
        }
        database = new OneAgentDatabase_Impl(context, "oneagent.db");
        newSession();
        return true;
    }

    public static void newSession() {
        SessionIdentity session = new SessionIdentity(System.currentTimeMillis(), 1, true);
        SessionIdentity.current = session;
        configuration.session = session;
    }

    public static void enterAction(ActionRecord record) {
        actions.put(record.tag, new ActionSink(record.name, ids.getAndIncrement(), record.timestamp));
    }

    /** The open action of tag, or one that drops every call. */
    public static EventSink action(String tag) {
        EventSink action = actions.get(tag);
        return action != null ? action : NoOpSink.INSTANCE;
    }

    /** Removes the open action of tag and returns it, or one that drops every call. */
    public static EventSink closeAction(String tag) {
        EventSink action = actions.remove(tag);
        return action != null ? action : NoOpSink.INSTANCE;
    }

    /** The tag that joins a web request to the action of actionId (0: none) in this session. */
    public static String requestTag(int actionId) {
        EventConfiguration config = configuration;
        return config.session == null ? "" : "MT_3_" + config.session.id + "_" + actionId + "_" + config.appId;
    }

    /** Records an event of type in the action of parent (0: none). */
    public static void record(EventType type, String name, int parent, long time, String value) {
        TimedEvent event = new TimedActionEvent(name, parent, type, time, configuration.session, 0, false);
        event.value = value;
        enqueue(event, event.priority);
    }

    /**
     * Stores the event while monitoring captures; a priority above 0 sends it at once.
     */
    public static void enqueue(TimedEvent event, int priority) {
        OneAgentDatabase_Impl db = database;
        if (!CaptureState.isCapturing() || event.session == null) {
            return;
        }
        String params = event.buildParams().toString();
        db.internalQueryExecutor.execute(() -> db.insertEvent(params, event.time,
                params.getBytes(StandardCharsets.UTF_8).length));
        if (priority > 0) {
            queue.flush();
        }
    }

    /** Sends every stored event to the endpoint. */
    public final void flush() {
        OneAgentDatabase_Impl db = database;
        if (db == null) {
            return;
        }
        db.internalQueryExecutor.execute(() -> {
            List<Object[]> events = db.events();
            if (events.isEmpty()) {
                return;
            }
            StringBuilder body = new StringBuilder();
            for (Object[] event : events) {
                body.append(event[1]).append('\n');
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(configuration.endpoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // kept for the next flush unless the endpoint took them
                if (connection.getResponseCode() / 100 == 2) {
                    db.deleteEventsUpTo((Long) events.get(events.size() - 1)[0]);
                }
                connection.disconnect();
            } catch (IOException e) {
                app.log.DebugLog.warn(tag, "sending events failed: " + e);
            }
        });
    }
}
