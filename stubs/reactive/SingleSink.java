// Stand-in for RxJava's SingleObserver under a renamed name: onValue is its onSuccess.
package reactive;

import app.rx.Subscription;

public interface SingleSink {
    void onSubscribe(Subscription subscription);

    void onValue(Object value);

    void onError(Throwable error);
}
