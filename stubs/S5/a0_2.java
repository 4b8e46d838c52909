// Stands in for Bouncy Castle's DEROutputStream under its shrunk name: a definite-length (DER) writer over the stream, of
// the given writer kind.
package S5;

import java.io.OutputStream;

public class a0_2 {
    public final OutputStream out;
    public final int kind;

    public a0_2(OutputStream out, int kind) {
        this.out = out;
        this.kind = kind;
    }
}
