// Stands in for an RxJava 3 single operator's result (zip, flatMap, Maybe.toSingle) under a shrunk name; hands on to io.reactivex.rxjava3.core.Single.
package A4;

import io.reactivex.rxjava3.core.Single;

public class q<T> extends r4.D_2<T> {
    public q(Single<T> single) {
        super(single);
    }

    /** Maybe.toSingle with a default item (kind 2). */
    @SuppressWarnings("unchecked")
    public q(Object source, T defaultItem, int kind) {
        super(defaultItem == null
                ? r4.k_2.unwrap((r4.k_2<T>) source).toSingle()
                : r4.k_2.unwrap((r4.k_2<T>) source).defaultIfEmpty(defaultItem));
    }
}
