// Stands in for RxJava 3's maybe sources under a shrunk name (kind 0 create, 1 error, 2 from a single); hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

public class c_2<T> extends r4.k_2<T> {
    @SuppressWarnings("unchecked")
    public c_2(Object source, int kind) {
        super(kind == 0 ? Maybe.create((MaybeOnSubscribe<T>) source)
                : kind == 1 ? Maybe.<T>error((Throwable) source)
                : r4.D_2.unwrap((r4.H_2<T>) source).toMaybe());
    }
}
