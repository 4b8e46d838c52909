package app.tasks;

/**
 * A share request: its code (0 answers the target's callback) and its target.
 */
public final class ShareRequest {
    public final int code;
    public final Object target;

    public ShareRequest(int code, Object target) {
        this.code = code;
        this.target = target;
    }
}
