// Stands in for RxJava 3's Single.cache under a shrunk name; hands on to io.reactivex.rxjava3.core.Single.
package F4;

public class b_2<T> extends r4.D_2<T> {
    public b_2(r4.H_2<T> source) {
        super(unwrap(source).cache());
    }
}
