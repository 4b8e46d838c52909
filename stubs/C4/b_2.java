// Stands in for RxJava 3's MaybeEmitter implementation under a shrunk name: a = onComplete, b = onError, c = onSuccess.
package C4;

import io.reactivex.rxjava3.core.MaybeEmitter;

public class b_2<T> implements r4.l_2<T> {
    private final MaybeEmitter<T> emitter;

    public b_2(MaybeEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a() {
        emitter.onComplete();
    }

    public void b(Throwable error) {
        emitter.onError(error);
    }

    public void c(T value) {
        emitter.onSuccess(value);
    }
}
