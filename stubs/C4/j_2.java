// Stands in for RxJava 3's Maybe.filter observer under a shrunk name: passes on an item that the predicate accepts, else completes.
package C4;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;

public class j_2 implements MaybeObserver<Object> {
    private final MaybeObserver<Object> downstream;
    private final Predicate<Object> predicate;

    @SuppressWarnings("unchecked")
    public j_2(MaybeObserver<?> downstream, Object predicate, int kind) {
        this.downstream = (MaybeObserver<Object>) downstream;
        this.predicate = (Predicate<Object>) predicate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    /**
     * Unlike RxJava's filter observer, which hands downstream itself, onSubscribe passes the
     * upstream disposable straight through.
     */
    @Override
    public void onSuccess(Object value) {
        boolean accepted;
        try {
            accepted = predicate.test(value);
        } catch (Throwable e) {
            downstream.onError(e);
            return;
        }
        if (accepted) {
            downstream.onSuccess(value);
        } else {
            downstream.onComplete();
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
}
