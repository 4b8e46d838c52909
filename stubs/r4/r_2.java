// Stands in for RxJava 3's Observable under its shrunk name; its operators hand on to io.reactivex.rxjava3.core.Observable.
package r4;

import io.reactivex.rxjava3.core.Observable;

public class r_2<T> implements w_2<T> {
    protected final Observable<T> observable;

    public r_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> r_2<T> fromIterable(Iterable<? extends T> items) {
        return new r_2<>(Observable.fromIterable(items));
    }

    public static <T> r_2<T> error(Throwable error) {
        return new r_2<>(Observable.error(error));
    }

    public static <T> r_2<T> empty() {
        return new r_2<>(Observable.empty());
    }

    public final D_2<java.util.List<T>> toList() {
        return new D_2<>(observable.toList());
    }

    public final D_2<T> singleOrError() {
        return new D_2<>(observable.singleOrError());
    }

    public final b_2 ignoreElements() {
        return new b_2(observable.ignoreElements());
    }
}
