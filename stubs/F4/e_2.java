// Stands in for RxJava 3's Single.doOnSuccess under a shrunk name (kind 1); hands on to io.reactivex.rxjava3.core.Single.
package F4;

import io.reactivex.rxjava3.functions.Consumer;

public class e_2<T> extends r4.D_2<T> {
    @SuppressWarnings("unchecked")
    public e_2(r4.H_2<T> source, Object consumer, int kind) {
        super(unwrap(source).doOnSuccess((Consumer<? super T>) consumer));
    }
}
