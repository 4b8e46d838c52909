// Stands in for RxJava 3's completable operators under a shrunk name (kind 3 observeOn a scheduler); hands on to io.reactivex.rxjava3.core.Completable.
package A4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

public class c_2 extends r4.b_2 {
    public c_2(Completable completable) {
        super(completable);
    }

    public c_2(Object source, Scheduler scheduler, int kind) {
        super(kind == 3 ? g_2.from(source, 8).observeOn(scheduler) : g_2.from(source, 8).subscribeOn(scheduler));
    }
}
