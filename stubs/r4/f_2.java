// Stands in for RxJava 3's CompletableSource under its shrunk name; every wrapper of this package is one.
package r4;

public interface f_2 extends io.reactivex.rxjava3.core.CompletableSource {
}
