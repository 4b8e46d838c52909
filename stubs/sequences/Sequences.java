// Stand-in for Kotlin's Iterator.asSequence under a renamed name.
package sequences;

import java.util.Iterator;

public final class Sequences {
    private Sequences() {
    }

    public static OnceSequence asSequence(Iterator<?> iterator) {
        return new OnceSequence(iterator);
    }
}
