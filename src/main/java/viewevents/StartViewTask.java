package viewevents;

import org.json.JSONObject;

import app.telemetry.OffsetClock;
import messaging.NavigationTracker;
import pdfx.plugin.PdfPlugin;
import statistics.EventCounters;

/**
 * Starts a view on the navigation plug-in (the PdfPlugin whose extra is the NavigationTracker,
 * pages the EventCounters and documents the OffsetClock): the current view is summed up and
 * closed, the new view becomes current from the given fields and its navigation is sent.
 */
public final class StartViewTask implements Runnable {
    public final PdfPlugin plugin;
    public final JSONObject fields;

    public StartViewTask(PdfPlugin plugin, JSONObject fields, Object continuation) {
        this.plugin = plugin;
        this.fields = fields;
    }

    @Override
    public void run() {
        PdfPlugin.closeViewSummary(plugin);
        ((NavigationTracker) plugin.extra).startView(fields.optString("view.name", null),
                fields.optString("view.detected_name", null), true);
        EventCounters counters = (EventCounters) plugin.pages;
        counters.startTime = ((OffsetClock) plugin.documents).currentElapsedTime();
        counters.extraData = fields;
        PdfPlugin.dispatchNavigationEvent(plugin);
    }
}
