// Stand-in for RxJava's internal observers that hold their upstream subscription (set once through
// SubscriptionHelper) and pass signals on to downstream, under a renamed name.
package observers;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.Subscription;
import reactive.MaybeSink;

public class ForwardingObserver extends AtomicReference<Subscription> {
    public final MaybeSink downstream;

    public ForwardingObserver(MaybeSink downstream) {
        this.downstream = downstream;
    }
}
