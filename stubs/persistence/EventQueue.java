// Stand-in for Firebase datatransport's event store under a renamed name.
package persistence;

public final class EventQueue {
}
