// Stands in for RxJava 3's Completable under its shrunk name; its operators hand on to io.reactivex.rxjava3.core.Completable.
package r4;

import io.reactivex.rxjava3.core.Completable;

public class b_2 implements f_2 {
    protected final Completable completable;

    public b_2(Completable completable) {
        this.completable = completable;
    }

    /** Completable.subscribe(CompletableObserver). */
    public final void j(d_2 observer) {
        completable.subscribe(observer);
    }
}
