// Stands in for an RxJava 3 single operator's result under a shrunk name; hands on to io.reactivex.rxjava3.core.Single.
package F4;

import io.reactivex.rxjava3.core.Single;

public class g_2<T> extends r4.D_2<T> {
    public g_2(Single<T> single) {
        super(single);
    }
}
