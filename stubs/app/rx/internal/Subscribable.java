// Stand-in for an RxJava observer under a renamed name: holds its upstream subscription.
package app.rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Subscription;

public final class Subscribable extends AtomicReference<Subscription> {
}
