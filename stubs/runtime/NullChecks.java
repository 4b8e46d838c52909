// Stand-in for Kotlin's Intrinsics under a shrunk name: hands on to kotlin-stdlib.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
