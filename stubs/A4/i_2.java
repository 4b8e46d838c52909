// Stands in for RxJava 3's empty Completable under a shrunk name.
package A4;

import io.reactivex.rxjava3.core.Completable;

public class i_2 extends r4.b_2 {
    public static final i_2 c = new i_2();

    private i_2() {
        super(Completable.complete());
    }
}
