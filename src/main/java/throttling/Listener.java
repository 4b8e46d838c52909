package throttling;

/** Receives the summary of the events that throttling dropped. */
public interface Listener {
    void logSummary(String summary);

    void ignoreSummary(String summary);
}
