// Stands in for RxJava 3's Single.onErrorReturn under a shrunk name (kind 2: an item from the supplier, else the given value); hands on to io.reactivex.rxjava3.core.Single.
package E4;

import io.reactivex.rxjava3.functions.Function;

public class I1_2<T> extends r4.D_2<T> {
    @SuppressWarnings("unchecked")
    public I1_2(r4.H_2<T> source, Object supplier, T value, int kind) {
        super(supplier != null
                ? unwrap(source).onErrorReturn((Function<Throwable, ? extends T>) supplier)
                : unwrap(source).onErrorReturnItem(value));
    }
}
