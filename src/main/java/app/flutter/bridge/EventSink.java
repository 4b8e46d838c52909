package app.flutter.bridge;

/**
 * An action that the Dart side entered: each call records an event in it, until flush leaves it
 * or cancel drops it.
 */
public interface EventSink {
    /** Reports a named event in the action. */
    void setTag(String tag);

    /** The request tag that joins a web request to the action. */
    String getTag();

    void addField(String key, String value);

    void cancel();

    void flush();

    void reportCode(int code, String message);

    void reportDouble(String key, double value);

    void reportTimed(long duration, String status);
}
