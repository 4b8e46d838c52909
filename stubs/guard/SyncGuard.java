// Stand-in for Firebase datatransport's synchronization guard under a renamed name.
package guard;

public final class SyncGuard {
}
