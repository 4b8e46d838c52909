// Stands in for Kotlin's list builder type (kotlin.collections.builders.ListBuilder) under a
// shrunk name; X4.e_2 is its implementation.
package lists;

import java.util.List;

public interface AttributeMap extends List<Object> {
    @Override
    ListCursor listIterator(int index);
}
