// Stand-in for a Dagger provider under a shrunk name.
package supply;

public interface ItemSource<T> extends javax.inject.Provider<T> {
}
