// Stand-in for Kotlin's empty list under its shrunk name: EMPTY is the immutable empty list.
package collections;

import java.util.Collections;
import java.util.List;

public final class MergeStrategy {
    public static final List EMPTY = Collections.emptyList();
}
