// Stands in for RxJava 3's Completable under its shrunk name: a Completable whose shrunk operators hand on to the one it wraps.
package r4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

public class b_2 extends Completable implements f_2 {
    protected final Completable completable;

    public b_2(Completable completable) {
        this.completable = completable;
    }

    /** The RxJava 3 Completable behind this one. */
    public static Completable unwrap(b_2 source) {
        return source.completable;
    }

    /** Completable.subscribe(CompletableObserver). */
    public final void j(d_2 observer) {
        completable.subscribe(observer);
    }

    /** Completable.error. */
    public static A4.g_2 g(Throwable error) {
        return new A4.g_2(new b_2(Completable.error(error)), 8);
    }

    /** Completable.andThen(CompletableSource). */
    public final A4.c_2 a(f_2 next) {
        return new A4.c_2(completable.andThen(A4.g_2.from(next, 8)));
    }

    /** Completable.andThen(SingleSource). */
    public final <T> A4.q<T> c(H_2<T> next) {
        return new A4.q<>(completable.andThen(next));
    }

    /** Completable.andThen(ObservableSource). */
    public final <T> D4.b_2<T> d(w_2<T> next) {
        return new D4.b_2<>(completable.andThen(next));
    }

    /** Completable.blockingAwait. */
    public final void e() {
        completable.blockingAwait();
    }

    /** Completable.compose. */
    public final b_2 f(g_2 transformer) {
        return new b_2(A4.g_2.from(transformer.apply(this), 8));
    }

    /** Completable.onErrorResumeNext. */
    public final A4.c_2 h(Function<? super Throwable, ? extends f_2> fallback) {
        return new A4.c_2(completable.onErrorResumeNext(e -> A4.g_2.from(fallback.apply(e), 8)));
    }

    /** Completable.subscribe(). */
    public final Disposable i() {
        return completable.subscribe();
    }

    /** Completable.toSingleDefault. */
    public final <T> A4.q<T> m(T value) {
        return new A4.q<>(completable.toSingleDefault(value));
    }

    /** Completable.subscribeOn. */
    public final A4.c_2 l(Scheduler scheduler) {
        return new A4.c_2(completable.subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
