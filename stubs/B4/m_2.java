// Stands in for RxJava 3's Flowable.retry result under a shrunk name; holds the retried io.reactivex.rxjava3.core.Completable.
package B4;

import io.reactivex.rxjava3.core.Completable;

public class m_2 extends r4.b_2 {
    public m_2(Completable completable) {
        super(completable);
    }
}
