package firebase.messaging;

/**
 * The work that polling runs after each interval.
 */
public interface Consumer {
    void invoke();
}
