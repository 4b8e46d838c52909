package messaging;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import navigation.NavigationEvent;

import statistics.EventCounters;
import statistics.ViewContext;

import app.telemetry.OffsetClock;

/**
 * Follows the views the user goes through; pendingEvent is the navigation not yet sent. It is the
 * message bridge on the agent's clock that AgentBootstrap hands the navigation plug-in.
 */
public final class NavigationTracker extends MessageBridge {
    public final AtomicReference<NavigationEvent> pendingEvent = new AtomicReference<>();
    private final EventCounters counters;

    public NavigationTracker(OffsetClock clock, EventCounters counters) {
        super(clock);
        this.counters = counters;
    }

    /** Makes the view current as a new instance, and records a navigation to it. */
    public void startView(String name, String detectedName, boolean complete) {
        counters.viewContext = new ViewContext(name, detectedName, UUID.randomUUID().toString());
        NavigationEvent event = new NavigationEvent();
        event.complete = complete;
        pendingEvent.set(event);
    }
}
