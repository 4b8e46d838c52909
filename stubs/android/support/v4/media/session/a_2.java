// Stand-in for a shrunk class of merged library helpers (Kotlin's stream copy and createFailure, Room's bind
// placeholders), with only the members called.
package android.support.v4.media.session;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class a_2 {
    private a_2() {
    }

    /** Appends count bind placeholders, separated by commas: 3 gives "?,?,?". */
    public static void k(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** Copies in to out. */
    public static long x(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Kotlin's createFailure: the failed result of exception. */
    public static results.Failure y(Throwable exception) {
        return new results.Failure(exception);
    }
}
