// Stands in for Dagger's dagger.internal.DoubleCheck under its shrunk name: b caches a provider, a makes a Lazy.
package P3;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class b_2 {
    private b_2() {
    }

    public static <T> Provider<T> b(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static <T> Lazy<T> a(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
