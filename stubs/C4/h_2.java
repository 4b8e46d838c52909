// Stands in for RxJava 3's maybe operators under a shrunk name (kind 0 filter, 2 doOnSuccess, 4 switchIfEmpty); hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public class h_2<T> extends r4.k_2<T> {
    public h_2(Maybe<T> maybe) {
        super(maybe);
    }

    @SuppressWarnings("unchecked")
    public h_2(r4.o_2<T> source, Object other, int kind) {
        super(apply(unwrap((r4.k_2<T>) source), other, kind));
    }

    @SuppressWarnings("unchecked")
    private static <T> Maybe<T> apply(Maybe<T> source, Object other, int kind) {
        switch (kind) {
            case 0:
                return source.filter((Predicate<? super T>) other);
            case 2:
                return source.doOnSuccess((Consumer<? super T>) other);
            default:
                return source.switchIfEmpty(unwrap((r4.k_2<T>) other));
        }
    }
}
