// Stands in for RxJava 3's Maybe.fromCallable under a shrunk name; hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

import io.reactivex.rxjava3.core.Maybe;
import java.util.concurrent.Callable;

public class m_2<T> extends r4.k_2<T> {
    public m_2(Callable<? extends T> callable) {
        super(Maybe.fromCallable(callable));
    }
}
