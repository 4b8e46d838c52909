// Stand-in for kotlin-stdlib's closeFinally (kotlin.io.CloseableKt) under the name its callers use.
package app.helpers;

import java.io.Closeable;

public final class IOExceptionUtils {
    /** Closes the resource; a failure while closing is added to cause, when there is one. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
