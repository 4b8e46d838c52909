// Stand-in for RxJava's Emitter-side observer under a renamed name: receives a subscription, items
// and an error.
package app.rx;

public interface SubscriberSink {
    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable error);
}
