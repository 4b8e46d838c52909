// Stands in for Kotlin's kotlin.collections.builders.ListBuilder under its shrunk name: a list that
// build() makes read-only; its iterators are lists.ListCursor.
package X4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import lists.AttributeMap;
import lists.ListCursor;

public final class e_2 extends ArrayList<Object> implements AttributeMap {
    private boolean built;

    public e_2 build() {
        built = true;
        return this;
    }

    /**
     * After build, only add, addAll and iterator edits throw, unlike Kotlin's ListBuilder, which
     * rejects every mutator; remove, set and clear still change this list.
     */
    private void checkMutable() {
        if (built) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        checkMutable();
        return super.addAll(elements);
    }

    @Override
    public ListCursor listIterator(int index) {
        ListIterator<Object> it = super.listIterator(index);
        return new ListCursor() {
            public boolean hasNext() { return it.hasNext(); }
            public Object next() { return it.next(); }
            public boolean hasPrevious() { return it.hasPrevious(); }
            public Object previous() { return it.previous(); }
            public int nextIndex() { return it.nextIndex(); }
            public int previousIndex() { return it.previousIndex(); }
            public void remove() { checkMutable(); it.remove(); }
            public void set(Object e) { checkMutable(); it.set(e); }
            public void add(Object e) { checkMutable(); it.add(e); }
        };
    }
}
