// Stand-in for Firebase datatransport's SynchronizationGuard under its shrunk name.
package guard;

public interface StorageGuard {
}
