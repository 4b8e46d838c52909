package statistics;

import org.json.JSONObject;

/**
 * What happened in the current view, counted as events are dispatched and summed up when the view
 * closes.
 */
public final class EventCounters {
    public ViewContext viewContext;
    public JSONObject extraData;
    public long startTime;
    public int errorCount;
    public int exceptionCount;
    public int clientErrorCount;
    public int serverErrorCount;
    public int failedRequestCount;
    public int unknownStatusFailureCount;
    public boolean crashed;
}
