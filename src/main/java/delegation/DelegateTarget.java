package delegation;

/**
 * What a lifecycle handler hands its work to.
 */
public interface DelegateTarget {
}
