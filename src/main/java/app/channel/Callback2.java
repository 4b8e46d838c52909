package app.channel;

/**
 * The reply to a share call.
 */
public interface Callback2 {
    void success();

    void error(String code, String message, Object details);

    void notAvailable(String code);
}
