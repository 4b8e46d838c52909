// Stand-in for RxJava's MaybeObserver under a renamed name: onValue is its onSuccess.
package reactive;

import app.rx.Subscription;

public interface MaybeSink {
    void onSubscribe(Subscription subscription);

    void onValue(Object value);

    void onError(Throwable error);

    void onComplete();
}
