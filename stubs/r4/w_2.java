// Stands in for RxJava 3's ObservableSource under its shrunk name; every wrapper of this package is one.
package r4;

public interface w_2<T> extends io.reactivex.rxjava3.core.ObservableSource<T> {
}
