// Stands in for Bouncy Castle's ASN1Primitive under its shrunk name: k writes the encoding to the writer (a
// ServiceAdapter of the writing kind), with its tag when withTag is set.
package S5;

import java.io.IOException;

public abstract class t_2 implements g_2 {
    public abstract void k(Object out, boolean withTag) throws IOException;

    @Override
    public t_2 b() {
        return this;
    }
}
