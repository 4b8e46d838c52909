package timing;

/**
 * The clock that event times are taken from.
 */
public interface TimingHooks {
    long elapsedRealtime();
}
