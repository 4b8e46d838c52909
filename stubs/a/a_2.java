// Stands in for Dagger's dagger.internal.Preconditions under its shrunk name: k is checkNotNullFromProvides.
package a;

import dagger.internal.Preconditions;

public final class a_2 {
    private a_2() {
    }

    public static <T> T k(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
