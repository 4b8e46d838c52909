// Stands in for RxJava 3's CompletableObserver under its shrunk name.
package r4;

public interface d_2 extends io.reactivex.rxjava3.core.CompletableObserver {
}
