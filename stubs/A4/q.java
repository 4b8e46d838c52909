// Stands in for an RxJava 3 single operator's result (zip, flatMap) under a shrunk name; hands on to io.reactivex.rxjava3.core.Single.
package A4;

import io.reactivex.rxjava3.core.Single;

public class q<T> extends r4.D_2<T> {
    public q(Single<T> single) {
        super(single);
    }
}
