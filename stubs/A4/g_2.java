// Stands in for RxJava 3's completable sources under a shrunk name (kind 0 create, 2 from an action, 7 concat of an array, others wrap a source); hands on to io.reactivex.rxjava3.core.Completable.
package A4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import java.util.concurrent.Callable;

public class g_2 extends r4.b_2 {
    public g_2(Object source, int kind) {
        super(from(source, kind));
    }

    /** The completable that a source, an action or (kind 7) an array of sources stands for. */
    public static Completable from(Object source, int kind) {
        if (source instanceof r4.f_2[]) {
            r4.f_2[] sources = (r4.f_2[]) source;
            Completable[] all = new Completable[sources.length];
            for (int i = 0; i < sources.length; i++) {
                all[i] = from(sources[i], 8);
            }
            return kind == 7 ? Completable.concatArray(all) : Completable.mergeArray(all);
        }
        if (source instanceof r4.b_2) {
            return r4.b_2.unwrap((r4.b_2) source);
        }
        if (source instanceof r4.D_2) {
            return r4.D_2.unwrap((r4.D_2<?>) source).ignoreElement();
        }
        if (source instanceof r4.k_2) {
            return r4.k_2.unwrap((r4.k_2<?>) source).ignoreElement();
        }
        if (source instanceof r4.r_2) {
            return r4.r_2.unwrap((r4.r_2<?>) source).ignoreElements();
        }
        if (source instanceof r4.e_2) {
            return Completable.create(e -> ((r4.e_2) source).subscribe(new f_2(e)));
        }
        if (source instanceof CompletableSource) {
            return Completable.wrap((CompletableSource) source);
        }
        if (source instanceof Action) {
            return Completable.fromAction((Action) source);
        }
        if (source instanceof Runnable) {
            return Completable.fromRunnable((Runnable) source);
        }
        if (source instanceof Callable) {
            return Completable.fromCallable((Callable<?>) source);
        }
        return Completable.error(new IllegalArgumentException("not a completable source: " + source));
    }
}
