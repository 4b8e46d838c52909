// Stands in for RxJava 3's maybe operators under a shrunk name (kind 0 a maybe after a completable, 3 Single.flatMapMaybe); hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public class e_2<T> extends r4.k_2<T> {
    @SuppressWarnings("unchecked")
    public e_2(Object source, Object other, int kind) {
        super(kind == 0
                ? A4.g_2.from(other, 8).andThen(unwrap((r4.k_2<T>) source))
                : r4.D_2.unwrap((r4.H_2<Object>) source).flatMapMaybe(
                        v -> unwrap((r4.k_2<T>) ((Function<Object, Object>) other).apply(v))));
    }
}
