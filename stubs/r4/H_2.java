// Stands in for RxJava 3's SingleSource under its shrunk name; every wrapper of this package is one.
package r4;

public interface H_2<T> extends io.reactivex.rxjava3.core.SingleSource<T> {
}
