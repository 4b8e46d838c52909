// Stand-in for an RxJava observer under a renamed name: holds its upstream subscription.
package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Subscription;

public final class ShareObserver extends AtomicReference<Subscription> {
}
