// Stands in for a shrunk class of merged library helpers, with only the members called here: D is RxJava 3's
// Exceptions.throwIfFatal, as the subscribeActual catch blocks use it.
package a;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class b_2 {
    private b_2() {
    }

    public static void D(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
