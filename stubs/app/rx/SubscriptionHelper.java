// Stand-in for RxJava's DisposableHelper under a renamed name: sets a subscription once; a second
// one is cancelled and reported as a protocol violation.
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    public static boolean setOnce(AtomicReference<Subscription> field, Subscription subscription) {
        if (subscription == null) {
            RxJavaPlugins.onError(new NullPointerException("subscription is null"));
            return false;
        }
        if (!field.compareAndSet(null, subscription)) {
            subscription.dispose();
            RxJavaPlugins.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    /** Like setOnce, for a field whose owner may be cancelled before the subscription comes. */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, Subscription subscription) {
        return setOnce(field, subscription);
    }
}
