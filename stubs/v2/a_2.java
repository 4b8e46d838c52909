// Stands in for a shrunk class of merged library helpers, with only the members called: h is a deep copy of
// an array of byte arrays (Bouncy Castle's Arrays.clone); i closes a resource after a failure (Kotlin's closeFinally);
// O reports an undeliverable error (RxJava 3's RxJavaPlugins.onError).
package v2;

import org.bouncycastle.util.Arrays;

public final class a_2 {
    private a_2() {
    }

    public static byte[][] h(byte[][] data) {
        return Arrays.clone(data);
    }

    public static void i(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void O(Throwable error) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
    }
}
