// Stands in for RxJava 3's Completable.cache under a shrunk name; hands on to io.reactivex.rxjava3.core.Completable.
package A4;

public class e_2 extends r4.b_2 {
    public e_2(r4.f_2 source) {
        super(g_2.from(source, 8).cache());
    }
}
