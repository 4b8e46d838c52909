// Stands in for RxJava 3's Observable under its shrunk name; its operators hand on to io.reactivex.rxjava3.core.Observable.
package r4;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public class r_2<T> implements w_2<T> {
    protected final Observable<T> observable;

    public r_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** The RxJava 3 Observable behind this one. */
    public static <T> Observable<T> unwrap(r_2<T> source) {
        return source.observable;
    }

    public static <T> r_2<T> fromIterable(Iterable<? extends T> items) {
        return new r_2<>(Observable.fromIterable(items));
    }

    /** Observable.create. */
    public static <T> r_2<T> create(io.reactivex.rxjava3.core.ObservableOnSubscribe<T> source) {
        return new r_2<>(Observable.create(source));
    }

    public static <T> r_2<T> error(Throwable error) {
        return new r_2<>(Observable.error(error));
    }

    public static <T> r_2<T> empty() {
        return new r_2<>(Observable.empty());
    }

    /** Observable.just. */
    public static <T> r_2<T> just(T item) {
        return new r_2<>(Observable.just(item));
    }

    /** Observable.just of four items. */
    public static <T> r_2<T> just(T item1, T item2, T item3, T item4) {
        return new r_2<>(Observable.just(item1, item2, item3, item4));
    }

    /** Observable.collectInto. */
    public final <U> D_2<U> collectInto(U initial, io.reactivex.rxjava3.functions.BiConsumer<? super U, ? super T> collector) {
        return new D_2<>(observable.collectInto(initial, collector));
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

    public final K4.a_2<T> replay() {
        return new K4.a_2<>(observable.replay());
    }

    public final <R> r_2<R> map(Function<? super T, ? extends R> mapper) {
        return new r_2<>(observable.map(mapper));
    }

    public final r_2<T> filter(Predicate<? super T> predicate) {
        return new r_2<>(observable.filter(predicate));
    }

    public final D_2<T> firstOrError() {
        return new D_2<>(observable.firstOrError());
    }

    public final D_2<Boolean> contains(Object item) {
        return new D_2<>(observable.any(v -> java.util.Objects.equals(v, item)));
    }

    public final r_2<T> subscribeOn(Scheduler scheduler) {
        return new r_2<>(observable.subscribeOn(scheduler));
    }

    @SuppressWarnings("unchecked")
    public final r_2<T> switchIfEmpty(w_2<? extends T> other) {
        return new r_2<>(observable.switchIfEmpty(unwrap((r_2<T>) other)));
    }

    @SuppressWarnings("unchecked")
    public final r_2<T> onErrorResumeNext(Function<? super Throwable, ? extends w_2<? extends T>> fallback) {
        return new r_2<>(observable.onErrorResumeNext(e -> unwrap((r_2<T>) fallback.apply(e))));
    }

    /** Observable.flatMap. */
    public final <R> r_2<R> flatMap(Function<? super T, ? extends w_2<? extends R>> mapper) {
        return new r_2<>(observable.flatMap(mapper));
    }

    public final b_2 flatMapCompletable(Function<? super T, ? extends f_2> mapper) {
        return new b_2(observable.flatMapCompletable(v -> A4.g_2.from(mapper.apply(v), 8)));
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
