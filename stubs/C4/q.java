// Stands in for RxJava 3's Maybe.just under a shrunk name.
package C4;

import io.reactivex.rxjava3.core.Maybe;

public class q<T> extends r4.k_2<T> {
    public q(T item) {
        super(Maybe.just(item));
    }
}
