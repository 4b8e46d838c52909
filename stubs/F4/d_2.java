// Stands in for RxJava 3's single sources under a shrunk name (kind 0 create, 1 error, 2 fromCallable); hands on to io.reactivex.rxjava3.core.Single.
package F4;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public class d_2<T> extends r4.D_2<T> {
    public d_2(Single<T> single) {
        super(single);
    }

    @SuppressWarnings("unchecked")
    public d_2(Object source, int kind) {
        super(kind == 0
                ? Single.<T>create(e -> ((r4.G_2<T>) source).subscribe(new c_2<T>(e)))
                : kind == 1 ? Single.<T>error((Throwable) source)
                : Single.<T>fromCallable((Callable<T>) source));
    }
}
