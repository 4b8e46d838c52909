package messaging;

/**
 * The bridge that lifecycle handlers report through.
 */
public interface MessagingSetup {
}
