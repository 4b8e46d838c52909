// Stands in for Bouncy Castle's SkeinEngine under its shrunk name, handing on to the library's engine:
// c.c is the state size and d the output size in bytes, e initialises with key parameters, i restarts a
// message, Z.f absorbs bytes, d(out, off) finishes. x and s are the initial and chaining state arrays and x1
// a one-byte buffer, as the Skein MAC reads them.
package z6;

import L6.b0_2;

import org.bouncycastle.crypto.digests.SkeinEngine;
import org.bouncycastle.crypto.params.SkeinParameters;

public class G_2 {
    public final Block c;
    public final int d;
    public final long[] x;
    public final long[] s;
    public final byte[] x1 = new byte[1];
    public Ubi Z;
    private final SkeinEngine engine;

    public G_2(int stateSizeBits, int outputSizeBits) {
        this.engine = new SkeinEngine(stateSizeBits, outputSizeBits);
        this.c = new Block(stateSizeBits / 8);
        this.d = outputSizeBits / 8;
        this.x = new long[stateSizeBits / 64];
        this.s = new long[stateSizeBits / 64];
    }

    public void e(b0_2 params) {
        engine.init(new SkeinParameters.Builder(params.c).build());
        Z = new Ubi();
    }

    /** Starts a new block of the given type; the library's reset starts a new message. */
    public void i(int type) {
        engine.reset();
    }

    public int d(byte[] out, int offset) {
        return engine.doFinal(out, offset);
    }

    public static final class Block {
        public final int c;

        Block(int sizeBytes) {
            this.c = sizeBytes;
        }
    }

    public final class Ubi {
        public void f(byte[] in, int offset, int length, long[] chain) {
            engine.update(in, offset, length);
        }
    }
}
