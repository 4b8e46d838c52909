// Stand-in for Kotlin's constrained-once sequence under a renamed name: its iterator can be taken
// once.
package sequences;

import java.util.Iterator;

public final class OnceSequence {
    private Iterator<?> source;

    public OnceSequence(Iterator<?> source) {
        this.source = source;
    }

    public synchronized Iterator<?> iterator() {
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterator<?> it = source;
        source = null;
        return it;
    }
}
