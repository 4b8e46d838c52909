// Stands in for RxJava 3's ObservableEmitter under its shrunk name.
package r4;

public interface t_2<T> {
}
