// Stands in for a kotlinx.coroutines internal service interface under its shrunk name; its implementers add no members.
package kotlinx.coroutines.internal;

public interface p_2 {
}
