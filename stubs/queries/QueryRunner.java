// Stand-in for Room's CoroutinesRoom.execute under its shrunk name: runs the query at once on the
// calling thread and returns its result, as a suspend function that doesn't suspend.
package queries;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class QueryRunner {
    private QueryRunner() {
    }

    public static Object execute(Object database, CancellationSignal signal, Callable<?> callable, Object continuation) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw QueryRunner.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
