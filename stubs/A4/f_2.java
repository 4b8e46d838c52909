// Stands in for RxJava 3's CompletableEmitter implementation under a shrunk name: a = onComplete, b = onError.
package A4;

import io.reactivex.rxjava3.core.CompletableEmitter;

public class f_2 implements r4.c_2 {
    private final CompletableEmitter emitter;

    public f_2(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    public void a() {
        emitter.onComplete();
    }

    public void b(Throwable error) {
        emitter.onError(error);
    }
}
