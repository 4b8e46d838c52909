// Stands in for RxJava 3's Maybe.switchIfEmpty(SingleSource) observer under a renamed name: an empty maybe subscribes the other single.
package operators;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class SubscribeTask implements MaybeObserver<Object> {
    private final SingleObserver<Object> downstream;
    private final r4.H_2<Object> other;

    @SuppressWarnings("unchecked")
    public SubscribeTask(SingleObserver<?> downstream, r4.H_2<?> other, int kind) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.other = (r4.H_2<Object>) other;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onComplete() {
        // Unlike RxJava's switchIfEmpty, the fallback is subscribed even after disposal and its
        // Disposable is dropped in onSubscribe, so disposing cannot stop it.
        r4.D_2.unwrap(other).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
