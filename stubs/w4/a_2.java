// Stands in for RxJava 3's internal empty callbacks under a shrunk name: an action that does nothing, or an error consumer that hands the error to RxJavaPlugins.
package w4;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 implements Action, Consumer<Throwable> {
    private final int kind;

    a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 1) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }
}
