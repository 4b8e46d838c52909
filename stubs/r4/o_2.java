// Stands in for RxJava 3's MaybeSource under its shrunk name; every wrapper of this package is one.
package r4;

public interface o_2<T> extends io.reactivex.rxjava3.core.MaybeSource<T> {
}
