package bridge;

import java.util.Map;

/**
 * An HTTP response as the Dart side gets it: headers, body, whether it succeeded, and its status.
 */
public final class ErrorHandler {
    public final Map headers;
    public final String body;
    public final boolean successful;
    public final long statusCode;

    public ErrorHandler(Map headers, String body, boolean successful, long statusCode) {
        this.headers = headers;
        this.body = body;
        this.successful = successful;
        this.statusCode = statusCode;
    }
}
