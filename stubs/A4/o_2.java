// Stands in for RxJava 3's Completable.toFlowable under a shrunk name: a = retry(times, predicate); hands on to io.reactivex.rxjava3.core.Completable.
package A4;

import io.reactivex.rxjava3.functions.Predicate;

public class o_2 {
    private final io.reactivex.rxjava3.core.Completable completable;

    public o_2(Object source, int kind) {
        this.completable = g_2.from(source, 8);
    }

    @SuppressWarnings("unchecked")
    public B4.m_2 a(long times, Object predicate) {
        return new B4.m_2(completable.retry(times, (Predicate<? super Throwable>) predicate));
    }
}
