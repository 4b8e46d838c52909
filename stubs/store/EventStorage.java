// Stand-in for Firebase datatransport's EventStore under its shrunk name.
package store;

public interface EventStorage {
}
