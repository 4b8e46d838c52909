// Stands in for RxJava 3's mixed observable operators under a shrunk name (Completable.andThen(ObservableSource), kind 1 Single.flatMapObservable); hands on to RxJava 3.
package D4;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class b_2<T> extends r4.r_2<T> {
    public b_2(io.reactivex.rxjava3.core.Observable<T> observable) {
        super(observable);
    }

    @SuppressWarnings("unchecked")
    public b_2(r4.H_2<?> source, Object mapper, int kind) {
        super(r4.D_2.unwrap((r4.H_2<Object>) source).flatMapObservable(
                v -> (ObservableSource<T>) ((Function<Object, Object>) mapper).apply(v)));
    }
}
