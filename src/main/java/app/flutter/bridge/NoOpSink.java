/*
 * EventSink whose methods all do nothing, shared as the single INSTANCE.
 */
package app.flutter.bridge;

public final class NoOpSink implements EventSink {
    public static final NoOpSink INSTANCE = new NoOpSink();

    @Override
    public final void setTag(String tag) {
    }

    /**
     * getTag returns an empty string rather than null, and setTag never changes it.
     */
    @Override
    public final String getTag() {
        return "";
    }

    @Override
    public final void addField(String key, String value) {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void flush() {
    }

    /**
     * Reported codes, values and timings are discarded with no side effects.
     */
    @Override
    public final void reportCode(int code, String message) {
    }

    @Override
    public final void reportDouble(String key, double value) {
    }

    @Override
    public final void reportTimed(long duration, String status) {
    }
}
