// Stands in for RxJava 3's SingleEmitter implementation under a shrunk name: a = onError, b = onSuccess.
package F4;

import io.reactivex.rxjava3.core.SingleEmitter;

public class c_2<T> implements r4.E_2<T> {
    private final SingleEmitter<T> emitter;

    public c_2(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void b(T value) {
        emitter.onSuccess(value);
    }
}
