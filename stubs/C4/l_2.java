// Stands in for RxJava 3's maybe mapping operators under a shrunk name (kind 0 flatMap, 2 onErrorResumeNext); hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public class l_2<T> extends r4.k_2<T> {
    public l_2(Maybe<T> maybe) {
        super(maybe);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public l_2(r4.o_2<?> source, Function function, int kind) {
        super(kind == 0
                ? unwrap((r4.k_2<Object>) source).flatMap(function)
                : unwrap((r4.k_2<T>) source).onErrorResumeNext(e -> unwrap((r4.k_2<T>) function.apply(e))));
    }
}
