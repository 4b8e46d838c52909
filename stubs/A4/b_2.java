// Stands in for RxJava 3's callback observers under a shrunk name: kind 2 (onError, onComplete) for a completable, kind 3 (onSuccess, onError) for a single.
package A4;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public class b_2 extends AtomicReference<Disposable> implements r4.d_2, SingleObserver<Object>, Disposable {
    private final Object first;
    private final Object second;
    private final int kind;

    public b_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Unlike RxJava's setOnce, a second subscription is disposed without a protocol-violation
        // report.
        if (!compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onComplete() {
        run(kind == 2 ? second : first, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        run(first, value);
    }

    @Override
    public void onError(Throwable e) {
        run(kind == 2 ? first : second, e);
    }

    /**
     * Terminal events leave isDisposed false here; RxJava's callback observers mark themselves
     * disposed.
     */
    @SuppressWarnings("unchecked")
    private void run(Object callback, Object value) {
        try {
            if (callback instanceof Action) {
                ((Action) callback).run();
            } else if (callback instanceof Consumer) {
                ((Consumer<Object>) callback).accept(value);
            }
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void dispose() {
        Disposable d = getAndSet(this);
        if (d != null && d != this) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == this;
    }
}
