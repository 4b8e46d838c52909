// Stands in for RxJava 3's ConnectableObservable under a shrunk name; hands on to io.reactivex.rxjava3.observables.ConnectableObservable.
package K4;

import io.reactivex.rxjava3.observables.ConnectableObservable;

public class a_2<T> {
    public final ConnectableObservable<T> connectable;

    public a_2(ConnectableObservable<T> connectable) {
        this.connectable = connectable;
    }
}
