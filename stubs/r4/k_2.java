// Stands in for RxJava 3's Maybe under its shrunk name; its operators hand on to io.reactivex.rxjava3.core.Maybe.
package r4;

import io.reactivex.rxjava3.core.Maybe;

public class k_2<T> implements o_2<T> {
    protected final Maybe<T> maybe;

    public k_2(Maybe<T> maybe) {
        this.maybe = maybe;
    }
}
