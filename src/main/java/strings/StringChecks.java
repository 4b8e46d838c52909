package strings;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's string equality (Intrinsics.areEqual) as the compiler moved it out of its callers. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean matches(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }
}
