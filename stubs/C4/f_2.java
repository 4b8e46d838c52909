// Stands in for RxJava 3's empty Maybe under a shrunk name.
package C4;

import io.reactivex.rxjava3.core.Maybe;

public class f_2 extends r4.k_2<Object> {
    public static final f_2 c = new f_2();

    private f_2() {
        super(Maybe.empty());
    }
}
