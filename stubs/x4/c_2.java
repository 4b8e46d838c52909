// Stands in for RxJava 3's FuseToObservable under its shrunk name: a source that hands itself on as an observable.
package x4;

public interface c_2<T> {
    r4.r_2<T> b();
}
