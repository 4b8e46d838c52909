// Stand-in for RxJava's CompletableObserver under a renamed name.
package app.rx;

public interface CompletableObserver {
    void onSubscribe(Subscription subscription);

    void onError(Throwable error);

    void onComplete();
}
