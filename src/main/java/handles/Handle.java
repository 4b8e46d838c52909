package handles;

/**
 * What the event pipeline's job scheduler works through.
 */
public interface Handle {
}
