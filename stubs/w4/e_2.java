// Stands in for RxJava 3's internal Functions.justFunction under a shrunk name: a function that returns the same value for any input.
package w4;

import io.reactivex.rxjava3.functions.Function;

public final class e_2 implements Function<Object, Object> {
    private final Object value;

    public e_2(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        return value;
    }
}
