// Stands in for Kotlin's kotlin.collections.EmptyList under its shrunk name: c is the instance.
package W4;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class F_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final F_2 c = new F_2();

    private F_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
