// Stands in for RxJava 3's Maybe under its shrunk name: a Maybe whose shrunk operators hand on to the one it wraps.
package r4;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

public class k_2<T> extends Maybe<T> implements o_2<T> {
    protected final Maybe<T> maybe;

    public k_2(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    /** The RxJava 3 Maybe behind this one. */
    public static <T> Maybe<T> unwrap(k_2<T> source) {
        return source.maybe;
    }

    /** Maybe.blockingGet. */
    public final T a() {
        return maybe.blockingGet();
    }

    /** Maybe.map. */
    public final <R> C4.l_2<R> c(Function<? super T, ? extends R> mapper) {
        return new C4.l_2<>(maybe.map(mapper));
    }

    /** Maybe.subscribe(MaybeObserver). */
    public final void d(io.reactivex.rxjava3.core.MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }

    /** Maybe.subscribeOn. */
    public final C4.h_2<T> f(Scheduler scheduler) {
        return new C4.h_2<>(maybe.subscribeOn(scheduler));
    }

    /** Maybe.switchIfEmpty(SingleSource). */
    public final A4.q<T> g(H_2<T> other) {
        return new A4.q<>(maybe.switchIfEmpty(D_2.unwrap(other)));
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
