// Stands in for RxJava 3's ObservableSource under its shrunk name.
package r4;

public interface w_2<T> {
}
