// Stands in for Kotlin's kotlin.Unit under its shrunk name: a is the instance.
package V4;

import kotlin.Unit;

public final class t_2 {
    public static final Unit a = Unit.INSTANCE;

    private t_2() {
    }
}
