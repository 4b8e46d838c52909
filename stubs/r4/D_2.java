// Stands in for RxJava 3's Single under its shrunk name: a Single whose shrunk operators hand on to the one it wraps.
package r4;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

public class D_2<T> extends Single<T> implements H_2<T> {
    protected final Single<T> single;

    public D_2(Single<T> single) {
        this.single = single;
    }

    /** The RxJava 3 single behind a source of this package. */
    @SuppressWarnings("unchecked")
    public static <T> Single<T> unwrap(H_2<T> source) {
        return source instanceof D_2 ? ((D_2<T>) source).single : Single.wrap(source);
    }

    /** Single.error. */
    public static <T> F4.d_2<T> e(Throwable error) {
        return new F4.d_2<>(Single.<T>error(error));
    }

    /** Single.just. */
    public static <T> F4.d_2<T> i(T item) {
        return new F4.d_2<>(Single.just(item));
    }

    /** Single.compose. */
    @SuppressWarnings("unchecked")
    public final D_2<T> d(I_2 transformer) {
        return new D_2<>(unwrap((H_2<T>) transformer.apply(this)));
    }

    /** Single.toObservable. */
    public final r_2<T> r() {
        return new r_2<>(single.toObservable());
    }

    /** Single.zip of two sources. */
    public static <A, B, R> A4.q<R> s(SingleSource<A> first, SingleSource<B> second, BiFunction<? super A, ? super B, ? extends R> zipper) {
        return new A4.q<>(Single.zip(first, second, zipper));
    }

    /** Single.flatMap. */
    @SuppressWarnings("unchecked")
    public final <R> F4.g_2<R> g(Function<? super T, ? extends H_2<? extends R>> mapper) {
        return new F4.g_2<>(single.flatMap(v -> Single.wrap((io.reactivex.rxjava3.core.SingleSource<R>) mapper.apply(v))));
    }

    /** Single.filter. */
    public final C4.h_2<T> f(io.reactivex.rxjava3.functions.Predicate<? super T> predicate) {
        return new C4.h_2<>(single.filter(predicate));
    }

    /** Single.flatMapCompletable. */
    public final b_2 h(Function<? super T, ? extends f_2> mapper) {
        return new b_2(single.flatMapCompletable(mapper));
    }

    /** Single.map. */
    public final <R> F4.g_2<R> j(Function<? super T, ? extends R> mapper) {
        return new F4.g_2<>(single.map(mapper));
    }

    /** Single.observeOn. */
    public final D_2<T> k(Scheduler scheduler) {
        return new D_2<>(single.observeOn(scheduler));
    }

    /** Single.onErrorResumeNext. */
    @SuppressWarnings("unchecked")
    public final F4.g_2<T> l(Function<? super Throwable, ? extends H_2<? extends T>> fallback) {
        return new F4.g_2<>(single.onErrorResumeNext(e -> unwrap((H_2<T>) fallback.apply(e))));
    }

    /** Single.onErrorReturnItem. */
    public final D_2<T> m(T item) {
        return new D_2<>(single.onErrorReturnItem(item));
    }

    /** Single.blockingGet. */
    public final T c() {
        return single.blockingGet();
    }

    /** Single.subscribe(SingleObserver). */
    public final void o(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }

    /** Single.subscribeOn. */
    public final F4.i_2<T> q(Scheduler scheduler) {
        return new F4.i_2<>(single.subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
