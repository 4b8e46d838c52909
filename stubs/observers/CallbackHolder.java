// Stands in for RxJava 3's Single.ignoreElement observer under a renamed name: hands a single's success on as completion.
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class CallbackHolder implements SingleObserver<Object> {
    private final CompletableObserver downstream;

    public CallbackHolder(CompletableObserver downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
