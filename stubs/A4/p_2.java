// Stands in for RxJava 3's toObservable operators under a shrunk name (kind 0 of a completable, 1 of a maybe); hands on to RxJava 3.
package A4;

public class p_2<T> extends r4.r_2<T> {
    @SuppressWarnings("unchecked")
    public p_2(Object source, int kind) {
        super(kind == 1
                ? r4.k_2.unwrap((r4.k_2<T>) source).toObservable()
                : g_2.from(source, 8).<T>toObservable());
    }
}
