package handlers;

/**
 * The kinds of user interaction that handlers record.
 */
public enum HandlerType {
    TOUCH
}
