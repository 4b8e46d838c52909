package core;

/**
 * Told when a timed action ends.
 */
public interface ActionListener {
    void onActionEnded(TimedAction action);
}
