package app.sharing;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Subscription;

/**
 * A completable's observer: holds the upstream subscription.
 */
public final class Completable extends AtomicReference<Subscription> {
}
