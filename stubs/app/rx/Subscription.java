// Stand-in for RxJava's Disposable under a renamed name: a subscription that can be cancelled.
package app.rx;

public interface Subscription {
    void dispose();

    boolean isDisposed();
}
