// Stands in for RxJava 3's ObservableRefCount under a shrunk name: connects a replayed observable while it has observers.
package E4;

public class L1_2<T> extends r4.r_2<T> {
    public L1_2(K4.a_2<T> connectable) {
        super(connectable.connectable.refCount());
    }
}
