// Stands in for Kotlin's createListBuilder()/build() under a shrunk name.
package common;

import X4.e_2;
import lists.AttributeMap;

public final class AttributeMapFactory {
    private AttributeMapFactory() {
    }

    public static AttributeMap create() {
        return new e_2();
    }

    public static AttributeMap build(AttributeMap map) {
        return ((e_2) map).build();
    }
}
