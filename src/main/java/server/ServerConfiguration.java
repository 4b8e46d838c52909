package server;

/**
 * What the server allows: whether events are captured, and the size limits of an ordinary event and
 * of a crash, ANR or exception event, in KB.
 */
public final class ServerConfiguration {
    public final boolean capture;
    public final int maxEventSizeKb;
    public final int maxCrashEventSizeKb;

    public ServerConfiguration(boolean capture, int maxEventSizeKb, int maxCrashEventSizeKb) {
        this.capture = capture;
        this.maxEventSizeKb = maxEventSizeKb;
        this.maxCrashEventSizeKb = maxCrashEventSizeKb;
    }

    @Override
    public String toString() {
        return "ServerConfiguration(capture=" + capture + ", maxEventSizeKb=" + maxEventSizeKb
                + ", maxCrashEventSizeKb=" + maxCrashEventSizeKb + ")";
    }
}
