// Stands in for RxJava 3's ObservableEmitter implementation under a shrunk name: a = onComplete, b = onError, c = onNext.
package E4;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class c0_2<T> implements r4.t_2<T> {
    private final ObservableEmitter<T> emitter;

    public c0_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a() {
        emitter.onComplete();
    }

    public void b(Throwable error) {
        emitter.onError(error);
    }

    public void c(T value) {
        emitter.onNext(value);
    }
}
