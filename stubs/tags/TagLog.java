// Stand-in for the Timber log's tag under a renamed name: the tag of the next log line.
package tags;

public final class TagLog {
    public static volatile String tag;

    private TagLog() {
    }

    public static void setTag(String value) {
        tag = value;
    }
}
