// Stands in for RxJava 3's Maybe.toSingle observer under a shrunk name: an empty maybe gives the default item, or NoSuchElementException when there is none.
package A4;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.NoSuchElementException;

public class l_2 implements MaybeObserver<Object> {
    private final SingleObserver<Object> downstream;
    private final Object defaultItem;

    @SuppressWarnings("unchecked")
    public l_2(SingleObserver<?> downstream, Object defaultItem, int kind) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.defaultItem = defaultItem;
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
        if (defaultItem != null) {
            downstream.onSuccess(defaultItem);
        } else {
            downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
