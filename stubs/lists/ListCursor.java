// Stands in for the iterator of Kotlin's list builder (ListBuilder.Itr) under a shrunk name.
package lists;

import java.util.ListIterator;

public interface ListCursor extends ListIterator<Object> {
}
