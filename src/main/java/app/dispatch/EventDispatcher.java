/*
 * Enriches JSON RUM events with automatic and protected attributes and trims overlong values. It
 * then throttles the events, updates event counters, checks each event against a size limit and
 * hands it to an EventSink. dispatch resolves a session and runs the pipeline synchronously
 * through dispatchEnriched. dispatchTimedEvent and dispatchJsonEvent check the session and
 * required fields, then submit a job to dispatchScope. The pipeline reads the current server
 * configuration and capture state on each event, and across calls it shares the eventModifiers
 * queue, the EventCounters and the throttler's lock.
 */
package app.dispatch;

import agent.AgentContext;
import agent.AgentRuntime;

import agentstate.AgentState;

import androidx.datastore.preferences.protobuf.M_2;

import app.client.SessionInfoResolver;

import app.dispatch2.DelegatingHandler;

import app.enrichment.EnrichedJsonContainer;
import app.enrichment.EnrichmentAttribute;
import app.enrichment.RumAttributeProvider;
import app.enrichment.WebContext;

import app.helpers.AppHelpers;

import app.metrics.SessionInfo;
import app.metrics.SessionInfoProvider;

import app.telemetry.OffsetClock;

import capture.CaptureSettings;

import lifecycle.ActiveState;

import logging.AgentLog;

import pdfx.plugin.EventDataSource;

import rules.EnrichmentRules;

import app.sharing.DispatchScope;

import server.ServerConfiguration;

import serverconfig.ServerConfigDataSource;

import session.SessionInformationSupplier;

import statistics.EventCounters;
import statistics.ViewContext;

import throttling.EventThrottler;

import W4.F_2;
import W4.q;
import W4.t_2;
import W4.v_2;

import X4.e_2;

import q5.E_2;
import kotlin.text.Regex;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDispatcher implements AgentContext {
    public final AppConfiguration applicationInfo;
    public final EventDataSource eventDatabaseDataSource;
    public final SessionInfoProvider sessionInfoProvider;
    public final kotlinx.coroutines.internal.c_2 externalScope;
    public final EventCounters eventStatistics;
    public final ServerConfigDataSource serverConfigDataSource;
    public final CaptureSettings captureSettings;
    public final EventThrottler eventThrottler;
    public final DispatchScope dispatchScope;
    /**
     * Starts empty and nothing here adds to it; enrichment passes it to a_2.n, and as a
     * ConcurrentLinkedQueue it can be appended to from another thread while a pass iterates it.
     */
    public final ConcurrentLinkedQueue eventModifiers;

    public EventDispatcher(AppConfiguration applicationInfo, OffsetClock clock, EventDataSource eventDatabaseDataSource,
            SessionInfoProvider sessionInfoProvider, kotlinx.coroutines.internal.c_2 externalScope,
            EventCounters eventStatistics, ServerConfigDataSource serverConfigurationDataSource,
            CaptureSettings captureSettings, EventThrottler eventThrottler, DispatchScope dispatchScope,
            SessionInformationSupplier sessionInformationProvider) {
        this.applicationInfo = applicationInfo;
        this.eventDatabaseDataSource = eventDatabaseDataSource;
        this.sessionInfoProvider = sessionInfoProvider;
        this.externalScope = externalScope;
        this.eventStatistics = eventStatistics;
        this.serverConfigDataSource = serverConfigurationDataSource;
        this.captureSettings = captureSettings;
        this.eventThrottler = eventThrottler;
        this.dispatchScope = dispatchScope;
        this.eventModifiers = new ConcurrentLinkedQueue<>();
    }

    /**
     * Runs the whole pipeline on one event: capture gate, auto attributes (custom values win),
     * protected attributes (always win), string trimming, optional web-context merge and
     * modifiers, overridden-field bookkeeping, throttling, counters, then a size check that calls
     * EventSink only if the event fits. Any Throwable, including a checked JSONException, leaves
     * through sneakyThrow unchanged.
     */
    public static void dispatchEnriched(EventDispatcher dispatcher, JSONObject rumEvent,
            long initialTimestampMillis, F_2 moreAttributes, List rumAttributes, TaskRunner getCustomProvider,
            WebContext webContext, int defaults) {
        try {
            // bit 0x10 selects the default attribute provider, bit 0x20 drops the web context
            Function0 customProvider = (defaults & 0x10) != 0 ? new TaskRunner(dispatcher, 0) : getCustomProvider;
            WebContext context;
            if ((defaults & 0x20) != 0) {
                context = null;
            } else {
                context = webContext;
            }
            // Configuration and capture state are read anew on every event, so a change applies to
            // the next dispatch; when capture is off or the state is not an enabled ActiveState,
            // nothing is enriched and only the final log runs.
            ServerConfiguration serverConfiguration = (ServerConfiguration) dispatcher.serverConfigDataSource.current;
            AgentState captureState = (AgentState) dispatcher.captureSettings.state;
            if (serverConfiguration.capture && captureState instanceof ActiveState
                    && !((ActiveState) captureState).disabled) {
                e_2 attributes = t_2.b();
                attributes.addAll((Collection) customProvider.invoke());
                attributes.addAll(moreAttributes);
                // The view context is optional; when eventStatistics has none, no view attribute
                // is added.
                ViewContext viewContext = dispatcher.eventStatistics.viewContext;
                if (viewContext != null) {
                    attributes.add(new RumAttributeProvider(viewContext));
                }
                e_2 protectedMap = t_2.a(attributes);
                DelegatingHandler delegatingHandler = new DelegatingHandler(protectedMap);
                e_2 protectedMap2 = t_2.b();
                // The protected set is the application ID plus the caller's rumAttributes; it is
                // applied after custom values, so an event cannot override these keys.
                String appId = dispatcher.applicationInfo.applicationId;
                protectedMap2.add(new RumAttributeProvider(appId));
                protectedMap2.addAll(rumAttributes);
                e_2 protectedMap3 = t_2.a(protectedMap2);
                DelegatingHandler delegatingHandler2 = new DelegatingHandler(protectedMap3);
                ConcurrentLinkedQueue eventModifiers = dispatcher.eventModifiers;
                j5.j_2.e(rumEvent, "rumEvent");
                j5.j_2.e(eventModifiers, "eventModifiers");
                AgentLog.debug("dtxEnrichment", "rum event: " + rumEvent);
                TreeMap integrationMap = delegatingHandler.collectAttributes();
                JSONObject json = AppHelpers.deepCopyJson(rumEvent);
                // The list carries only keys, so each string entry is recorded with value
                // "unknown"; a non-string entry is logged and dropped.
                JSONArray overriddenArray = json.optJSONArray("dt.support.api.overridden_fields");
                List overridden;
                if (overriddenArray == null) {
                    overridden = new ArrayList<>();
                } else {
                    ArrayList existing = new ArrayList<>();
                    int length = overriddenArray.length();
                    for (int index = 0; index < length; index++) {
                        if (overriddenArray.get(index) instanceof String) {
                            String string = overriddenArray.getString(index);
                            j5.j_2.d(string, "getString(...)");
                            existing.add(new EnrichmentAttribute(string, "unknown"));
                        } else {
                            AgentLog.debug("dtxEnrichment",
                                    "dropped existing overridden_key because it was no String: "
                                    + overriddenArray.get(index));
                        }
                    }
                    overridden = existing;
                }
                // Removed before merging so the list key is not compared as a custom value; it is
                // rebuilt at the end from the overridden list.
                json.remove("dt.support.api.overridden_fields");
                // For each auto attribute, a differing value already present in the event is kept
                // as a custom override; an absent value or an equal one gets the attribute's value
                // written.
                for (Map.Entry entry : (Set<Map.Entry>) integrationMap.entrySet()) {
                    String key = (String) entry.getKey();
                    EnrichmentAttribute attribute = (EnrichmentAttribute) entry.getValue();
                    Object customValue = json.opt(key);
                    if (customValue != null && !customValue.equals(attribute.value)) {
                        AgentLog.debug("dtxEnrichment",
                                "auto-enrichment value overwritten: " + attribute + " is overwritten with custom value: "
                                + customValue);
                        // Only tracked keys are recorded. An entry with the same key is replaced
                        // in place, otherwise the attribute is appended, so a key appears at most
                        // once even if the incoming list already named it.
                        if (EnrichmentRules.trackedOverrideKeys.contains(key)) {
                            Iterator iterator = overridden.iterator();
                            int position = 0;
                            String attributeKey;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                attributeKey = attribute.key;
                                if (!hasNext) {
                                    position = -1;
                                    break;
                                }
                                // The match is on attribute.key, the attribute's own key, not on
                                // the map key of the current entry.
                                if (((EnrichmentAttribute) iterator.next()).key.equals(attributeKey)) {
                                    break;
                                }
                                position++;
                            }
                            if (position >= 0) {
                                AgentLog.debug("dtxEnrichment",
                                        "key '" + attributeKey + "' already in overridden keys list. Replacing it.");
                                overridden.set(position, attribute);
                            } else {
                                overridden.add(attribute);
                            }
                        }
                    } else {
                        json.put(key, attribute.value);
                    }
                }
                // Protected attributes overwrite unconditionally; a clash with an existing key is
                // only logged.
                for (Map.Entry entry2 : (Set<Map.Entry>) delegatingHandler2.collectAttributes().entrySet()) {
                    String key = (String) entry2.getKey();
                    EnrichmentAttribute attribute = (EnrichmentAttribute) entry2.getValue();
                    if (json.has(key)) {
                        AgentLog.debug("dtxEnrichment",
                                "protected attribute integration: encountered key '" + key
                                + "' which is protected and will be overwritten with " + attribute);
                    }
                    json.put(key, attribute.value);
                }
                EnrichedJsonContainer enrichedJsonContainer = new EnrichedJsonContainer(overridden, json);
                Regex keyPattern = EnrichmentRules.keyPattern;
                // Replacing the value of a key that already exists does not change the key set, so
                // the put inside this loop is safe during iteration.
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // The stack trace is exempt here because crash-type events size it later by
                    // bytes instead of characters.
                    if (j5.j_2.a(key, "exception.stack_trace")) {
                        continue;
                    }
                    Object value = json.get(key);
                    if (value instanceof String) {
                        String text = (String) value;
                        // Example: a 7000-character string is replaced with E_2.G(5000, text) and
                        // logged as trimmed from length 7000; a 5000-character string is left
                        // alone.
                        if (text.length() > 5000) {
                            AgentLog.debug("dtxEnrichment",
                                    M_2.q("sanitation: value of key '", key,
                                    "' is too long and thus is trimmed; original length: ").append(text.length())
                                    .append("; ").toString());
                            json.put(key, E_2.G(5000, text));
                        }
                    }
                }
                AgentLog.debug("dtxEnrichment",
                        "rum event after basic enrichment: overridden attributes: " + overridden + "; event: " + json);
                EnrichedJsonContainer enrichedJsonContainerN;
                // With a web context, its fields are merged into a copy of the enriched JSON,
                // excluding F_2.c, before the modifiers run; without one, only the modifiers run.
                if (context != null) {
                    JSONObject source = context.fields;
                    JSONObject target = AppHelpers.deepCopyJson(enrichedJsonContainer.enrichedJson);
                    AppHelpers.mergeJsonExcluding(target, source, F_2.c);
                    enrichedJsonContainerN = android.support.v4.media.session.a_2.n(
                            android.support.v4.media.session.a_2.U(enrichedJsonContainer, target, false),
                            eventModifiers);
                } else {
                    if (context != null) {
                        throw new V4.j_2(0);
                    }
                    enrichedJsonContainerN = android.support.v4.media.session.a_2.n(enrichedJsonContainer,
                            eventModifiers);
                }
                List overriddenAttributes = enrichedJsonContainerN.overriddenAttributes;
                String string = String.valueOf(overriddenAttributes);
                JSONObject event = enrichedJsonContainerN.enrichedJson;
                AgentLog.debug("dtxEnrichment",
                        "rum event after modifications: overridden attributes: " + string + "; event: " + event);
                // Modifiers may have written this key; any copy is dropped so the list reflects
                // overriddenAttributes alone.
                if (event.remove("dt.support.api.overridden_fields") != null) {
                    AgentLog.debug("dtxEnrichment",
                            "protected attribute integration: encountered key 'dt.support.api.overridden_fields' which is protected and will be removed");
                }
                // Example: overridden attributes with keys "a" and "b" produce the JSON array
                // ["a","b"]; an empty list leaves the key absent.
                if (!overriddenAttributes.isEmpty()) {
                    int capacity = v_2.h(overriddenAttributes, 10);
                    ArrayList overriddenKeys = new ArrayList<>(capacity);
                    Iterator iterator = overriddenAttributes.iterator();
                    while (iterator.hasNext()) {
                        overriddenKeys.add(((EnrichmentAttribute) iterator.next()).key);
                    }
                    event = event.put("dt.support.api.overridden_fields", new JSONArray(overriddenKeys));
                    j5.j_2.b(event);
                }
                // Keeps the flag consistent with the content: it is set when event properties
                // exist and removed when the flag is true but none exist.
                if (AppHelpers.hasEventProperties(event)
                        && !AppHelpers.optBooleanValue(event, "characteristics.has_event_properties")) {
                    event.put("characteristics.has_event_properties", true);
                } else if (AppHelpers.optBooleanValue(event, "characteristics.has_event_properties")
                        && !AppHelpers.hasEventProperties(event)) {
                    event.remove("characteristics.has_event_properties");
                }
                AgentLog.debug("dtxEnrichment", "rum event after full enrichment: " + event);
                EventThrottler eventThrottler = dispatcher.eventThrottler;
                // Classification and acquisition happen under the throttler's lock, so concurrent
                // dispatches cannot interleave between these two steps.
                ReentrantLock lock = eventThrottler.lock;
                lock.lock();
                boolean accepted;
                try {
                    accepted = eventThrottler.tryAcquire(EventThrottler.classify(eventThrottler.rules, event));
                } finally {
                    lock.unlock();
                }
                // A throttled event returns before the counters, so dropped events are not
                // counted.
                if (!accepted) {
                    AgentLog.debug("dtxDispatchingEvents", "event is dropped by throttling");
                    return;
                }
                EventCounters eventCounters = dispatcher.eventStatistics;
                boolean hasRequest = event.optBoolean("characteristics.has_request");
                boolean hasError = event.optBoolean("characteristics.has_error");
                boolean hasException = event.optBoolean("characteristics.has_exception");
                boolean hasFailedRequest = event.optBoolean("characteristics.has_failed_request");
                // A missing status code defaults to -1, which falls through to the last branch of
                // the request classification.
                int statusCode = event.optInt("http.response.status_code", -1);
                eventCounters.crashed = eventCounters.crashed || event.optBoolean("characteristics.has_crash");
                if (hasException) {
                    eventCounters.exceptionCount++;
                }
                if (hasError) {
                    eventCounters.errorCount++;
                }
                // Example: status 404 counts as a client error and 503 as a server error. Status
                // 200 or 700 counts as a failed request only if has_failed_request is set. A
                // missing status (-1) counts as an unknown-status failure if the request failed or
                // threw.
                if (hasRequest) {
                    if (400 <= statusCode && statusCode < 500) {
                        eventCounters.clientErrorCount++;
                    } else if (500 <= statusCode && statusCode < 600) {
                        eventCounters.serverErrorCount++;
                    } else if (statusCode >= 0 && statusCode < 400 || 600 <= statusCode && statusCode <= Integer.MAX_VALUE) {
                        if (hasFailedRequest) {
                            eventCounters.failedRequestCount++;
                        }
                    } else if (hasFailedRequest || hasException) {
                        eventCounters.unknownStatusFailureCount++;
                    }
                }
                // Both size paths pass the byte length of the exact string they send, together
                // with the timestamp given to this method.
                EventSink callback = new EventSink(dispatcher, initialTimestampMillis);
                // Events that are not a crash, ANR or exception are sent whole or dropped; nothing
                // is trimmed to make them fit.
                if (!AppHelpers.optBooleanValue(event, "characteristics.has_crash")
                        && !AppHelpers.optBooleanValue(event, "characteristics.has_anr")
                        && !AppHelpers.optBooleanValue(event, "characteristics.has_exception")) {
                    String jSONObject = event.toString();
                    j5.j_2.d(jSONObject, "toString(...)");
                    byte[] bytes = jSONObject.getBytes(q5.c_2.b);
                    j5.j_2.d(bytes, "getBytes(...)");
                    int length = bytes.length;
                    // The product is computed as a long, so a large kilobyte setting does not
                    // overflow int before the comparison.
                    long maxBytes = serverConfiguration.maxEventSizeKb * 1024L;
                    if (length <= maxBytes) {
                        callback.invoke(length, jSONObject);
                        return;
                    }
                    AgentLog.debug("dtxDispatchingEvents",
                            "event is dropped because it is too big: " + length + " bytes (max: " + maxBytes + " bytes)");
                    return;
                }
                // crash, ANR and exception events use their own size limit, minus the payload envelope
                Charset charset = q5.c_2.b;
                // The prefix is 36 characters and the suffix 3, so the envelope takes 39 and a 64
                // KB limit leaves 65536 - 39 = 65497 for the event.
                byte[] prefix = "{\"data_version\":1,\"data\":{\"events\":[".getBytes(charset);
                j5.j_2.d(prefix, "getBytes(...)");
                int prefixLength = prefix.length;
                byte[] suffix = "]}}".getBytes(charset);
                j5.j_2.d(suffix, "getBytes(...)");
                int envelopeLength = prefixLength + suffix.length;
                int maxCrashPayloadBytes = serverConfiguration.maxCrashEventSizeKb * 1024 - envelopeLength;
                // The exception message is cut to 5000 characters before the payload is measured,
                // so only the stack trace is left to shrink.
                if (event.has("exception.message")) {
                    String message = event.getString("exception.message");
                    if (message.length() > 5000) {
                        event.put("exception.message", E_2.G(5000, message));
                        AgentLog.debug("dtxDispatchingEvents", "trimmed exception message to 5000 characters");
                    }
                }
                String jSONObject2 = event.toString();
                j5.j_2.d(jSONObject2, "toString(...)");
                byte[] bytes2 = jSONObject2.getBytes(charset);
                j5.j_2.d(bytes2, "getBytes(...)");
                int payloadLength = bytes2.length;
                // A crash, ANR or exception event without a stack trace is dropped even if it
                // would fit.
                if (!event.has("exception.stack_trace")) {
                    AgentLog.debug("dtxDispatchingEvents",
                            "encountered crash/anr/exception event without stacktrace, dropping event");
                    return;
                }
                if (payloadLength <= maxCrashPayloadBytes) {
                    callback.invoke(payloadLength, jSONObject2);
                    return;
                }
                String stackTrace = event.getString("exception.stack_trace");
                j5.j_2.d(stackTrace, "getString(...)");
                byte[] bytes3 = stackTrace.getBytes(charset);
                j5.j_2.d(bytes3, "getBytes(...)");
                int stackTraceLength = bytes3.length;
                // The end index is the stack trace's byte length minus how far the payload exceeds
                // the limit. Example: a 20000-byte trace in a payload 4500 bytes over the limit
                // gives 15500.
                byte[] truncated = q.g(bytes3, 0, stackTraceLength - (payloadLength - maxCrashPayloadBytes));
                String truncatedString = new String(truncated, charset);
                int index = truncatedString.length() - 1;
                CharSequence sequence;
                // drop replacement characters left by a multi-byte character cut in half
                trimmed: {
                    if (index >= 0) {
                        while (true) {
                            int previous = index - 1;
                            if (truncatedString.charAt(index) != '\ufffd') {
                                index++;
                                sequence = truncatedString.subSequence(0, index);
                                break trimmed;
                            }
                            if (previous < 0) {
                                break;
                            }
                            index = previous;
                        }
                    }
                    sequence = "";
                }
                String substring = sequence.toString();
                event.put("exception.stack_trace", substring);
                byte[] bytes4 = substring.getBytes(charset);
                j5.j_2.d(bytes4, "getBytes(...)");
                AgentLog.debug("dtxDispatchingEvents",
                        "trimmed stacktrace to a length of " + bytes4.length + " bytes (original: " + stackTraceLength
                        + " bytes)");
                // The event is serialized again after the replacement, and the callback receives
                // this final string's byte length.
                String jSONObject3 = event.toString();
                j5.j_2.d(jSONObject3, "toString(...)");
                byte[] bytes5 = jSONObject3.getBytes(charset);
                j5.j_2.d(bytes5, "getBytes(...)");
                callback.invoke(bytes5.length, jSONObject3);
                return;
            }
            // Reached only when the capture gate fails; every other path returns inside the if
            // block.
            AgentLog.debug("dtxDispatchingEvents", "event not dispatched because capture is off: " + serverConfiguration);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stamps start_time and duration on the caller's rumEvent itself. It sets is_api_reported only
     * for API-generated events and removes any earlier flag otherwise. The event is then submitted
     * as a SendEventsJob on dispatchScope, so this method returns before that job runs.
     */
    public final void dispatchTimedEvent(JSONObject rumEvent, long startTimestampMillis, long eventDurationNano,
            SessionInfo sessionInformationMetrics, boolean isApiGenerated) {
        try {
            j5.j_2.e(sessionInformationMetrics, "sessionInformationMetrics");
            // An event for SessionInfo.NONE is discarded before rumEvent is modified.
            if (sessionInformationMetrics.equals(SessionInfo.NONE)) {
                AgentLog.debug("dtxDispatchingEvents", "session is null, discarding event");
                return;
            }
            rumEvent.put("start_time", startTimestampMillis);
            rumEvent.put("duration", eventDurationNano);
            if (isApiGenerated) {
                rumEvent.put("characteristics.is_api_reported", true);
            } else {
                rumEvent.remove("characteristics.is_api_reported");
            }
            SendEventsJob sendEventsJob = new SendEventsJob(this, rumEvent, startTimestampMillis,
                    sessionInformationMetrics, null);
            dispatchScope.submit(sendEventsJob);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Accepts a prebuilt event only if start_time and duration are both Integer or Long. Example:
     * a start_time of 1.5 (a Double) or "100" (a String) is logged and the event discarded. A
     * valid event is submitted as an EventSender on dispatchScope.
     */
    public final void dispatchJsonEvent(JSONObject jsonObject, SessionInfo sessionInformationMetrics) {
        j5.j_2.e(jsonObject, "jsonObject");
        j5.j_2.e(sessionInformationMetrics, "sessionInformationMetrics");
        if (sessionInformationMetrics.equals(SessionInfo.NONE)) {
            AgentLog.debug("dtxDispatchingEvents", "session is null, discarding event");
            return;
        }
        Object objOpt = jsonObject.opt("start_time");
        Object objOpt2 = jsonObject.opt("duration");
        if (!(objOpt instanceof Long) && !(objOpt instanceof Integer)) {
            AgentLog.debug("dtxDispatchingEvents", "The given JSON event must have a valid start_time! json: " + jsonObject);
            return;
        }
        if (!(objOpt2 instanceof Long) && !(objOpt2 instanceof Integer)) {
            AgentLog.debug("dtxDispatchingEvents", "The given JSON event must have a valid duration! json: " + jsonObject);
            return;
        }
        // The raw start_time object, Integer or Long, is passed on without conversion.
        EventSender eventSender = new EventSender(this, jsonObject, objOpt, sessionInformationMetrics);
        dispatchScope.submit(eventSender);
    }

    /**
     * A null session is resolved from AgentRuntime.current; a session equal to NONE is discarded.
     * Otherwise the event runs through dispatchEnriched on the calling thread, and a missing
     * start_time makes getLong throw.
     */
    public final void dispatch(JSONObject rumEvent, SessionInfo sessionInformation) {
        try {
            SessionInfo session = sessionInformation;
            if (sessionInformation == null) {
                session = SessionInfoResolver.resolve(AgentRuntime.current);
            }
            if (j5.j_2.a(session, SessionInfo.NONE)) {
                AgentLog.debug("dtxDispatchingEvents", "session is null, discarding event");
            } else {
                // 48 is 0x30, so both flag bits are set: the default TaskRunner provider replaces
                // the null provider and the web context is dropped. The session attribute goes
                // into the protected list, so it overrides any session value in the event.
                dispatchEnriched(this, rumEvent, rumEvent.getLong("start_time"), F_2.c,
                        t_2.c(new RumAttributeProvider(session)), null, null, 48);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
