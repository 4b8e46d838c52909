// Stands in for RxJava 3's Maybe.flatMapCompletable observer under a shrunk name: maps the maybe's item to a completable and hands its end on.
package C4;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the maybe's item to a completable and passes that completable's end on. Unlike RxJava's
 * observer, onSubscribe here never calls downstream.onSubscribe.
 */
public class i_2 implements MaybeObserver<Object>, Disposable {
    private final CompletableObserver downstream;
    private final Function<Object, Object> mapper;
    private final SerialDisposable upstream = new SerialDisposable();

    @SuppressWarnings("unchecked")
    public i_2(CompletableObserver downstream, Object mapper, int kind) {
        this.downstream = downstream;
        this.mapper = (Function<Object, Object>) mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream.replace(d);
    }

    @Override
    public void onSuccess(Object value) {
        try {
            // A null mapper result becomes an IllegalArgumentException error here, where RxJava
            // signals a NullPointerException.
            A4.g_2.from(mapper.apply(value), 8).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    upstream.replace(d);
                }

                @Override
                public void onComplete() {
                    downstream.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    downstream.onError(e);
                }
            });
        } catch (Throwable e) {
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
