// Stand-in for Kotlin's empty set under its shrunk name: EMPTY is the immutable empty set.
package collections;

import java.util.Collections;
import java.util.Set;

public final class EmptySetHolder {
    public static final Set EMPTY = Collections.emptySet();
}
