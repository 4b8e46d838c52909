// Stand-in for RxJava's Observer under a renamed name.
package app.rx;

public interface Observer {
    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
