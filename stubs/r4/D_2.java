// Stands in for RxJava 3's Single under its shrunk name; its operators hand on to io.reactivex.rxjava3.core.Single.
package r4;

import io.reactivex.rxjava3.core.Single;

public class D_2<T> implements H_2<T> {
    protected final Single<T> single;

    public D_2(Single<T> single) {
        this.single = single;
    }

    /** The RxJava 3 single behind a source of this package. */
    @SuppressWarnings("unchecked")
    static <T> Single<T> unwrap(H_2<T> source) {
        return ((D_2<T>) source).single;
    }

    /** Single.error. */
    public static <T> D_2<T> e(Throwable error) {
        return new D_2<>(Single.error(error));
    }

    /** Single.just. */
    public static <T> D_2<T> i(T item) {
        return new D_2<>(Single.just(item));
    }

    /** Single.compose. */
    @SuppressWarnings("unchecked")
    public final D_2<T> d(I_2 transformer) {
        return new D_2<>(unwrap((H_2<T>) transformer.apply(this)));
    }

    /** Single.toObservable. */
    public final r_2<T> r() {
        return new r_2<>(single.toObservable());
    }
}
