// Stands in for Bouncy Castle's DLOutputStream under its shrunk name: a definite-length (DL) writer over the stream, of
// the given writer kind.
package S5;

import java.io.OutputStream;

public class o0_2 {
    public final OutputStream out;
    public final int kind;

    public o0_2(OutputStream out, int kind) {
        this.out = out;
        this.kind = kind;
    }
}
